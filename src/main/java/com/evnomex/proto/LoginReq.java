/*
 * Read-only request with a MessageBuilderFactory header at index 0, a long player id at index 1, a
 * session key string at index 2 and a repeated ConfigValue list at index 3. It is built with
 * JoinReqBuilder, which the package-private constructor takes. parseFrom, newBuilder(prototype)
 * and toBuilder each start from a new JoinReqBuilder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message LoginReq: a compact message (see CompactMessage) over the descriptor of JoinGame in ProtoPlayer. */
public final class LoginReq extends CompactMessage {
    /**
     * Single shared instance from the private constructor; both default-instance methods return
     * it.
     */
    private static final LoginReq DEFAULT_INSTANCE = new LoginReq();

    private LoginReq() {
    }

    /**
     * Package-private, so only code in com.evnomex.proto can make instances from a JoinReqBuilder.
     */
    LoginReq(JoinReqBuilder builder) {
        super(builder);
    }

    public static LoginReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public LoginReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * Reflection goes through ProtoPlayer's loginReqFieldAccessorTable, so the indices here must
     * follow that descriptor's field order.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.loginReqFieldAccessorTable; }
    public static JoinReqBuilder newBuilder() { return new JoinReqBuilder(); }
    public static JoinReqBuilder newBuilder(LoginReq prototype) { return newBuilder().mergeFrom(prototype); }
    public JoinReqBuilder newBuilderForType() { return newBuilder(); }
    public JoinReqBuilder toBuilder() { return newBuilder(this); }
    public static LoginReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    /**
     * A new builder per call; stream read failures surface as IOException.
     */
    public static LoginReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
    public String getSessionKey() { return g(2, ""); }
    public boolean hasSessionKey() { return h(2); }
    /**
     * The list at index 3 has no has-method; getArgsCount gives its size, and getArgs throws
     * IndexOutOfBoundsException outside 0 to size - 1.
     */
    public List<ConfigValue> getArgsList() { return l(3); }
    public ConfigValue getArgs(int index) { return getArgsList().get(index); }
    public int getArgsCount() { return l(3).size(); }
}
