/*
 * Carries an id check request as a read-only message built by CheckIdReqBuilder. It holds a
 * command header, an int user id and a session key string at indices 0 to 2. parseFrom chains a
 * new builder, mergeFrom and buildParsed, and getDefaultInstance returns one shared instance.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message CheckIdReq: a compact message (see CompactMessage) over the descriptor of CheckIdReq in ProtoPlayer. */
public final class CheckIdReq extends CompactMessage {
    private static final CheckIdReq DEFAULT_INSTANCE = new CheckIdReq();

    private CheckIdReq() {
    }

    /**
     * Package-private, so populated requests only come from CheckIdReqBuilder.buildPartial or
     * parsing.
     */
    CheckIdReq(CheckIdReqBuilder builder) {
        super(builder);
    }

    public static CheckIdReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CheckIdReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.sessionReqFieldAccessorTable; }
    public static CheckIdReqBuilder newBuilder() { return new CheckIdReqBuilder(); }
    public static CheckIdReqBuilder newBuilder(CheckIdReq prototype) { return newBuilder().mergeFrom(prototype); }
    public CheckIdReqBuilder newBuilderForType() { return newBuilder(); }
    public CheckIdReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * Malformed bytes throw InvalidProtocolBufferException. The stream overload declares
     * IOException.
     */
    public static CheckIdReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CheckIdReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * The user id is an int here, unlike the long ids used elsewhere in this package, so no value
     * above 2147483647 fits.
     */
    public int getUserId() { return g(1, 0); }
    public boolean hasUserId() { return h(1); }
    public String getSessionKey() { return g(2, ""); }
    public boolean hasSessionKey() { return h(2); }
}
