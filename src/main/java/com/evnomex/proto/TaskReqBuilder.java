/*
 * Assembles TaskReq values with a command at position 0 and a task id at position 1, the same
 * positions TaskReq reads, against ProtoPlayer.taskReqFieldAccessorTable. Setters and clears
 * return this builder so calls chain. The last three methods are alternative names for the two
 * setters.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of TaskReq (see CompactBuilder). */
public final class TaskReqBuilder extends CompactBuilder<TaskReq, TaskReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.taskReqFieldAccessorTable; }
    public TaskReq getDefaultInstanceForType() { return TaskReq.getDefaultInstance(); }
    public TaskReq buildPartial() { return new TaskReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public TaskReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public TaskReqBuilder clearCmd() { return c(0); }
    /**
     * Builds the MessageBuilder first and stores the result at position 0; a null argument throws
     * NullPointerException from value.build().
     */
    public TaskReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getTaskId() { return g(1, 0L); }
    public boolean hasTaskId() { return h(1); }
    public TaskReqBuilder setTaskId(long value) { return s(1, value); }
    public TaskReqBuilder clearTaskId() { return c(1); }
    /**
     * Both setHeader forms write the command exactly as the matching setCmd does, including
     * building a MessageBuilder first.
     */
    public TaskReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public TaskReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * Writes its argument into the task id at position 1, the same as setTaskId; the message has
     * no separate field for it.
     */
    public TaskReqBuilder setPlayerId(long value) { return setTaskId(value); }
}
