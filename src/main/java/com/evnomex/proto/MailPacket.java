/*
 * Read-only reply with a command header at index 0, a ResultCode at index 1 and a repeated
 * GameServer list at index 2. Reflection goes through LoginProto's
 * serverListAnswerFieldAccessorTable. Instances come from MailPacketBuilder, and parseFrom starts
 * a new builder on each call. getErrorCode is an alias of getErrCode.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message MailPacket: a compact message (see CompactMessage) over the descriptor of ServerListAnswer in LoginProto. */
public final class MailPacket extends CompactMessage {
    /**
     * One shared instance from the private constructor, returned by both default-instance methods.
     */
    private static final MailPacket DEFAULT_INSTANCE = new MailPacket();

    private MailPacket() {
    }

    /**
     * Package-private, so only code in com.evnomex.proto can build instances from a
     * MailPacketBuilder.
     */
    MailPacket(MailPacketBuilder builder) {
        super(builder);
    }

    public static MailPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MailPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.serverListAnswerFieldAccessorTable; }
    public static MailPacketBuilder newBuilder() { return new MailPacketBuilder(); }
    public static MailPacketBuilder newBuilder(MailPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public MailPacketBuilder newBuilderForType() { return newBuilder(); }
    public MailPacketBuilder toBuilder() { return newBuilder(this); }
    public static MailPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static MailPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    /**
     * The server list at index 2 has no has-method; getServersCount is the list size.
     */
    public List<GameServer> getServersList() { return l(2); }
    /**
     * List.get throws IndexOutOfBoundsException when index is below 0 or at least
     * getServersCount().
     */
    public GameServer getServers(int index) { return getServersList().get(index); }
    public int getServersCount() { return l(2).size(); }
    public ResultCode getErrorCode() { return getErrCode(); }
}
