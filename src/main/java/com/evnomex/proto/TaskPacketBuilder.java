/*
 * Builds TaskPacket values as a CompactBuilder over the TaskPacket field accessor table held by
 * BattleStateProto. It exposes four fields by position: command at 0, ally id at 1, ally name at 2
 * and audit result at 3. Each field has a getter, a presence test, a setter and a clear, and every
 * setter and clear returns this builder so calls chain. buildPartial hands the builder to
 * TaskPacket's package-level constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of TaskPacket (see CompactBuilder). */
public final class TaskPacketBuilder extends CompactBuilder<TaskPacket, TaskPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TaskPacket_fieldAccessorTable; }
    public TaskPacket getDefaultInstanceForType() { return TaskPacket.getDefaultInstance(); }
    /**
     * Passes this builder itself to the TaskPacket constructor, so the message is made from the
     * fields as they stand when this is called.
     */
    public TaskPacket buildPartial() { return new TaskPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public TaskPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public TaskPacketBuilder clearCmd() { return c(0); }
    /**
     * Convenience overload that builds the given MessageBuilder first and stores the result at
     * position 0, the same slot the other setCmd writes; a null argument throws
     * NullPointerException from value.build().
     */
    public TaskPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getAllyId() { return g(1, 0L); }
    public boolean hasAllyId() { return h(1); }
    public TaskPacketBuilder setAllyId(long value) { return s(1, value); }
    public TaskPacketBuilder clearAllyId() { return c(1); }
    public String getAllyName() { return g(2, ""); }
    public boolean hasAllyName() { return h(2); }
    public TaskPacketBuilder setAllyName(String value) { return s(2, value); }
    public TaskPacketBuilder clearAllyName() { return c(2); }
    public ApplyResult getAuditResult() { return g(3, ApplyResult.AR_UNKNOWN); }
    public boolean hasAuditResult() { return h(3); }
    public TaskPacketBuilder setAuditResult(ApplyResult value) { return s(3, value); }
    public TaskPacketBuilder clearAuditResult() { return c(3); }
}
