/*
 * Mutable side of JobReq: setters and clearers write slots 0 to 2 through the inherited helpers,
 * and buildPartial hands the builder to JobReq's package-private constructor. Alias setters at the
 * end forward to the named setters, so several call styles land on the same three slots.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of JobReq (see CompactBuilder). */
public final class JobReqBuilder extends CompactBuilder<JobReq, JobReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.jobReqFieldAccessorTable; }
    public JobReq getDefaultInstanceForType() { return JobReq.getDefaultInstance(); }
    public JobReq buildPartial() { return new JobReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public JobReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public JobReqBuilder clearCmd() { return c(0); }
    /**
     * A MessageBuilder argument is built here before it is stored, so a null argument throws
     * NullPointerException at value.build().
     */
    public JobReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public int getJobId() { return g(1, 0); }
    public boolean hasJobId() { return h(1); }
    public JobReqBuilder setJobId(int value) { return s(1, value); }
    public JobReqBuilder clearJobId() { return c(1); }
    public long getCurCityId() { return g(2, 0L); }
    public boolean hasCurCityId() { return h(2); }
    public JobReqBuilder setCurCityId(long value) { return s(2, value); }
    public JobReqBuilder clearCurCityId() { return c(2); }
    public JobReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public JobReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * setType and setActivityId are aliases of setJobId(int), and both write the job id in slot 1.
     */
    public JobReqBuilder setType(int value) { return setJobId(value); }
    public JobReqBuilder setActivityId(int value) { return setJobId(value); }
    public JobReqBuilder setContentId(long value) { return setCurCityId(value); }
    /**
     * Overload resolution picks the slot: setJobId(5) calls the int method and writes the job id
     * in slot 1, while setJobId(5L) calls this long method and writes the current-city id in slot
     * 2, as setContentId and setQueueId do.
     */
    public JobReqBuilder setJobId(long value) { return setCurCityId(value); }
    public JobReqBuilder setQueueId(long value) { return setCurCityId(value); }
}
