/*
 * Models a two-field command message, a RequestType in slot 0 and a long id in slot 1, that other
 * messages in the package hold in their cmd slot. It is built by MessageBuilder, whose
 * buildPartial calls the package-private constructor, and parsed from bytes or a stream through a
 * fresh MessageBuilder. The long run of getters are aliases: each returns either getCmd or getId,
 * so no further fields stand behind them.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message MessageBuilderFactory: a compact message (see CompactMessage) over the descriptor of Instruction in ProtoBasis. */
public final class MessageBuilderFactory extends CompactMessage {
    /**
     * Single shared instance; other messages pass it as the second argument when reading their cmd
     * slot.
     */
    private static final MessageBuilderFactory DEFAULT_INSTANCE = new MessageBuilderFactory();

    private MessageBuilderFactory() {
    }

    /**
     * Reached from MessageBuilder.buildPartial in the same package.
     */
    MessageBuilderFactory(MessageBuilder builder) {
        super(builder);
    }

    public static MessageBuilderFactory getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MessageBuilderFactory getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoBasis.internal_static_com_evnomex_protocol_Instruction_fieldAccessorTable; }
    public static MessageBuilder newBuilder() { return new MessageBuilder(); }
    public static MessageBuilder newBuilder(MessageBuilderFactory prototype) { return newBuilder().mergeFrom(prototype); }
    public MessageBuilder newBuilderForType() { return newBuilder(); }
    public MessageBuilder toBuilder() { return newBuilder(this); }
    /**
     * Each parse starts from a new MessageBuilder; the byte form declares
     * InvalidProtocolBufferException and the stream form IOException.
     */
    public static MessageBuilderFactory parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static MessageBuilderFactory parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public RequestType getCmd() { return g(0, RequestType.NOP); }
    public boolean hasCmd() { return h(0); }
    public long getId() { return g(1, 0L); }
    public boolean hasId() { return h(1); }
    /**
     * getRequestType, getType, getCount, getX and getY all return the slot-0 RequestType;
     * getCount, getX and getY give a RequestType, not a number.
     */
    public RequestType getRequestType() { return getCmd(); }
    public RequestType getType() { return getCmd(); }
    public RequestType getCount() { return getCmd(); }
    /**
     * The six id getters from here to getCmdId all return the same slot-1 long as getId.
     */
    public long getJobId() { return getId(); }
    public long getTaskId() { return getId(); }
    public long getActionId() { return getId(); }
    public long getTargetId() { return getId(); }
    public long getOperationId() { return getId(); }
    public long getCmdId() { return getId(); }
    public RequestType getX() { return getCmd(); }
    public RequestType getY() { return getCmd(); }
}
