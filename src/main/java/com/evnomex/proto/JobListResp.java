/*
 * Carries a job-listing response: a header, a ResultCode and a repeated list of AchievementInfo
 * entries at indices 0 to 2. Callers build one with the nested Builder, setting fields and adding
 * jobs one at a time. They read it back through the getters or the alias methods at the end of the
 * class. parseFrom rebuilds a message from bytes or a stream through a fresh builder.
 * getDefaultInstance returns a single shared empty instance.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message JobListResp: a compact message (see CompactMessage) over the descriptor of Jobs in ProtoPlayer. */
public final class JobListResp extends CompactMessage {
    /**
     * Shared empty response returned by both default-instance methods.
     */
    private static final JobListResp DEFAULT_INSTANCE = new JobListResp();

    private JobListResp() {
    }

    /**
     * Package-private, so outside callers obtain instances through the Builder or the static
     * factories.
     */
    JobListResp(JobListResp.Builder builder) {
        super(builder);
    }

    public static JobListResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public JobListResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.jobListRespFieldAccessorTable; }
    public static JobListResp.Builder newBuilder() { return new JobListResp.Builder(); }
    public static JobListResp.Builder newBuilder(JobListResp prototype) { return newBuilder().mergeFrom(prototype); }
    public JobListResp.Builder newBuilderForType() { return newBuilder(); }
    public JobListResp.Builder toBuilder() { return newBuilder(this); }
    /**
     * A new builder per parse keeps calls independent; malformed bytes raise
     * InvalidProtocolBufferException, stream errors IOException.
     */
    public static JobListResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static JobListResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    /**
     * getJobs(int) relies on List.get, so valid positions run from 0 to getJobsCount() - 1, and
     * every position fails on an empty list.
     */
    public List<AchievementInfo> getJobsList() { return l(2); }
    public AchievementInfo getJobs(int index) { return getJobsList().get(index); }
    public int getJobsCount() { return l(2).size(); }
    /**
     * getResult and getErrorCode both return the index-1 result code.
     */
    public ResultCode getResult() { return getErrCode(); }
    /**
     * getJobList, getItemsList and the no-argument getJobs all return the same list as
     * getJobsList. getJobs() and getJobs(int) are overloads: one returns the list, the other a
     * single element.
     */
    public java.util.List<AchievementInfo> getJobList() { return getJobsList(); }
    public java.util.List<AchievementInfo> getItemsList() { return getJobsList(); }
    /**
     * getJob returns the header at index 0, not an entry of the job list.
     */
    public MessageBuilderFactory getJob() { return getCmd(); }
    public java.util.List<AchievementInfo> getJobs() { return getJobsList(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    public static final class Builder extends CompactBuilder<JobListResp, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.jobListRespFieldAccessorTable; }
        public JobListResp getDefaultInstanceForType() { return JobListResp.getDefaultInstance(); }
        public JobListResp buildPartial() { return new JobListResp(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build() on the argument first, so a null MessageBuilder throws
         * NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public List<AchievementInfo> getJobsList() { return l(2); }
        public AchievementInfo getJobs(int index) { return getJobsList().get(index); }
        public int getJobsCount() { return l(2).size(); }
        /**
         * setJobs passes a position and addJobs does not; both target index 2. The Builder has
         * none of the message's aliases.
         */
        public Builder setJobs(int index, AchievementInfo value) { return a(2, index, value); }
        public Builder addJobs(AchievementInfo value) { return a(2, value); }
        public Builder clearJobs() { return c(2); }
    }
}
