/*
 * Assembles a TaskInfo over slots 0 to 5, matching the readers on TaskInfo and sharing its
 * accessor table. buildPartial passes the builder to the TaskInfo constructor. Each of the six
 * fields has its own get, has, set and clear method, so any of the three message payloads can be
 * set or cleared on its own.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of TaskInfo (see CompactBuilder). */
public final class TaskInfoBuilder extends CompactBuilder<TaskInfo, TaskInfoBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TaskInfo_fieldAccessorTable; }
    public TaskInfo getDefaultInstanceForType() { return TaskInfo.getDefaultInstance(); }
    /**
     * The result is made from this builder's current contents, so later setter calls on the
     * builder happen after that message was constructed.
     */
    public TaskInfo buildPartial() { return new TaskInfo(this); }

    public long getTaskId() { return g(0, 0L); }
    public boolean hasTaskId() { return h(0); }
    public TaskInfoBuilder setTaskId(long value) { return s(0, value); }
    public TaskInfoBuilder clearTaskId() { return c(0); }
    public long getRemainTime() { return g(1, 0L); }
    public boolean hasRemainTime() { return h(1); }
    public TaskInfoBuilder setRemainTime(long value) { return s(1, value); }
    public TaskInfoBuilder clearRemainTime() { return c(1); }
    public int getPhase() { return g(2, 0); }
    public boolean hasPhase() { return h(2); }
    public TaskInfoBuilder setPhase(int value) { return s(2, value); }
    public TaskInfoBuilder clearPhase() { return c(2); }
    /**
     * AttackReq.getDefaultInstance() is the fallback, so check hasAtkDat before treating the
     * payload as given, and clearAtkDat resets it to unset.
     */
    public AttackReq getAtkDat() { return g(3, AttackReq.getDefaultInstance()); }
    public boolean hasAtkDat() { return h(3); }
    public TaskInfoBuilder setAtkDat(AttackReq value) { return s(3, value); }
    public TaskInfoBuilder clearAtkDat() { return c(3); }
    public SetupReq getUpgDat() { return g(4, SetupReq.getDefaultInstance()); }
    public boolean hasUpgDat() { return h(4); }
    public TaskInfoBuilder setUpgDat(SetupReq value) { return s(4, value); }
    public TaskInfoBuilder clearUpgDat() { return c(4); }
    public BarrackReq getTrainDat() { return g(5, BarrackReq.getDefaultInstance()); }
    public boolean hasTrainDat() { return h(5); }
    public TaskInfoBuilder setTrainDat(BarrackReq value) { return s(5, value); }
    public TaskInfoBuilder clearTrainDat() { return c(5); }
}
