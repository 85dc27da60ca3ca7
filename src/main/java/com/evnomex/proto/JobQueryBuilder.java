/*
 * Builds JobQueryFactory values from a header at index 0 and a TaskType at index 1. buildPartial
 * hands the builder to JobQueryFactory's constructor. Most of the class is alternative names.
 * setHeader and setMessageBuilder each have two overloads that forward to setCmd, and setTaskType
 * forwards to setType.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of JobQueryFactory (see CompactBuilder). */
public final class JobQueryBuilder extends CompactBuilder<JobQueryFactory, JobQueryBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.jobQueryFactoryFieldAccessorTable; }
    public JobQueryFactory getDefaultInstanceForType() { return JobQueryFactory.getDefaultInstance(); }
    public JobQueryFactory buildPartial() { return new JobQueryFactory(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public JobQueryBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public JobQueryBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the argument, so null throws NullPointerException; the setHeader and
     * setMessageBuilder overloads that take a MessageBuilder end here as well.
     */
    public JobQueryBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    /**
     * TaskType.JT_ANY is the default passed for the type; hasType is the separate check for
     * whether a type was set.
     */
    public TaskType getType() { return g(1, TaskType.JT_ANY); }
    public boolean hasType() { return h(1); }
    public JobQueryBuilder setType(TaskType value) { return s(1, value); }
    public JobQueryBuilder clearType() { return c(1); }
    public JobQueryBuilder setTaskType(TaskType value) { return setType(value); }
    public JobQueryBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public JobQueryBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public JobQueryBuilder setMessageBuilder(MessageBuilderFactory value) { return setCmd(value); }
    public JobQueryBuilder setMessageBuilder(MessageBuilder value) { return setCmd(value); }
}
