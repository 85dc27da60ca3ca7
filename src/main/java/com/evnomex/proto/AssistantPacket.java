/*
 * Carries a command header and an assistant id at indices 0 and 1, read through typed getters.
 * Building goes through the separate AssistantPacketBuilder class, which newBuilder, toBuilder and
 * both parseFrom overloads use. Its accessor table is the static field
 * internal_static_pb_AssistantPacket_fieldAccessorTable on BattleStateProto rather than a
 * ProtoPlayer table, and AssistantPacketBuilder returns the same table.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message AssistantPacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class AssistantPacket extends CompactMessage {
    /**
     * Shared default instance returned by both default-instance methods on every call.
     */
    private static final AssistantPacket DEFAULT_INSTANCE = new AssistantPacket();

    private AssistantPacket() {
    }

    /**
     * Package-private and typed to AssistantPacketBuilder, whose buildPartial is the caller shown.
     */
    AssistantPacket(AssistantPacketBuilder builder) {
        super(builder);
    }

    public static AssistantPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public AssistantPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_AssistantPacket_fieldAccessorTable; }
    public static AssistantPacketBuilder newBuilder() { return new AssistantPacketBuilder(); }
    /**
     * Merges the prototype into a fresh AssistantPacketBuilder; toBuilder calls this with the
     * current message.
     */
    public static AssistantPacketBuilder newBuilder(AssistantPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public AssistantPacketBuilder newBuilderForType() { return newBuilder(); }
    public AssistantPacketBuilder toBuilder() { return newBuilder(this); }
    public static AssistantPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static AssistantPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getAssistantId() { return g(1, 0L); }
    public boolean hasAssistantId() { return h(1); }
}
