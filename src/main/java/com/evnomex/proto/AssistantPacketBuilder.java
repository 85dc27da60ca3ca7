/*
 * Builds AssistantPacket messages, with get, has, set and clear methods for the command header at
 * index 0 and the assistant id at index 1. buildPartial passes this builder to AssistantPacket's
 * package-private constructor. The accessor table must be the same BattleStateProto table that
 * AssistantPacket returns.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of AssistantPacket (see CompactBuilder). */
public final class AssistantPacketBuilder extends CompactBuilder<AssistantPacket, AssistantPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_AssistantPacket_fieldAccessorTable; }
    public AssistantPacket getDefaultInstanceForType() { return AssistantPacket.getDefaultInstance(); }
    public AssistantPacket buildPartial() { return new AssistantPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public AssistantPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public AssistantPacketBuilder clearCmd() { return c(0); }
    /**
     * Calls value.build() before passing it on, so a null MessageBuilder throws
     * NullPointerException.
     */
    public AssistantPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getAssistantId() { return g(1, 0L); }
    public boolean hasAssistantId() { return h(1); }
    public AssistantPacketBuilder setAssistantId(long value) { return s(1, value); }
    public AssistantPacketBuilder clearAssistantId() { return c(1); }
    /**
     * setHeader overloads forward to the matching setCmd overload, and setId forwards to
     * setAssistantId; the MessageBuilder form of setHeader also calls build() first.
     */
    public AssistantPacketBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public AssistantPacketBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public AssistantPacketBuilder setId(long value) { return setAssistantId(value); }
}
