/*
 * Fills the command header in slot 0 and the long task id in slot 1 of a TaskIdReq, then hands
 * itself to the TaskIdReq constructor in buildPartial. Both setHeader overloads forward to setCmd,
 * so a header set under either name lands in slot 0.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of TaskIdReq (see CompactBuilder). */
public final class TaskIdReqBuilder extends CompactBuilder<TaskIdReq, TaskIdReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.taskIdReqFieldAccessorTable; }
    public TaskIdReq getDefaultInstanceForType() { return TaskIdReq.getDefaultInstance(); }
    public TaskIdReq buildPartial() { return new TaskIdReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public TaskIdReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public TaskIdReqBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the given MessageBuilder and stores that result. A null argument throws
     * NullPointerException before slot 0 changes.
     */
    public TaskIdReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getTaskId() { return g(1, 0L); }
    public boolean hasTaskId() { return h(1); }
    public TaskIdReqBuilder setTaskId(long value) { return s(1, value); }
    public TaskIdReqBuilder clearTaskId() { return c(1); }
    public TaskIdReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public TaskIdReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
