/*
 * Status record for one activity content, with four fields at indices 0 to 3. They are an activity
 * id and a content id as ints, a JobStatus and a remaining count. The message only reads these
 * fields. Its nested Builder writes them and creates the message in buildPartial, and parseFrom
 * and toBuilder both go through that Builder. Message and Builder use the same accessor table and
 * indices.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ActivityRecord: a compact message (see CompactMessage) over the descriptor of MyActivities.ActivityStatus in ProtoPlayer. */
public final class ActivityRecord extends CompactMessage {
    /**
     * Shared empty instance, returned by both default-instance getters and by the Builder's
     * getDefaultInstanceForType.
     */
    private static final ActivityRecord DEFAULT_INSTANCE = new ActivityRecord();

    private ActivityRecord() {
    }

    /**
     * Package-private constructor, fed by Builder.buildPartial.
     */
    ActivityRecord(ActivityRecord.Builder builder) {
        super(builder);
    }

    public static ActivityRecord getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ActivityRecord getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.activityRecordFieldAccessorTable; }
    public static ActivityRecord.Builder newBuilder() { return new ActivityRecord.Builder(); }
    /**
     * Fresh builder merged with the prototype; toBuilder calls this with the current message.
     */
    public static ActivityRecord.Builder newBuilder(ActivityRecord prototype) { return newBuilder().mergeFrom(prototype); }
    public ActivityRecord.Builder newBuilderForType() { return newBuilder(); }
    public ActivityRecord.Builder toBuilder() { return newBuilder(this); }
    /**
     * Each parseFrom starts a fresh builder, so parsed fields do not mix with another builder's
     * state.
     */
    public static ActivityRecord parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ActivityRecord parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getActivityId() { return g(0, 0); }
    public boolean hasActivityId() { return h(0); }
    public int getContentId() { return g(1, 0); }
    public boolean hasContentId() { return h(1); }
    /**
     * Passes JobStatus.JS_UNKNOWN along with index 2; getState returns the same value through this
     * getter.
     */
    public JobStatus getStatus() { return g(2, JobStatus.JS_UNKNOWN); }
    public boolean hasStatus() { return h(2); }
    /**
     * The remaining count is a plain int at index 3, with no range check in this class.
     */
    public int getRemainNum() { return g(3, 0); }
    public boolean hasRemainNum() { return h(3); }
    public JobStatus getState() { return getStatus(); }

    /**
     * Builder whose setters and clears return Builder so calls chain. buildPartial wraps the
     * current state in a new ActivityRecord.
     */
    public static final class Builder extends CompactBuilder<ActivityRecord, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.activityRecordFieldAccessorTable; }
        public ActivityRecord getDefaultInstanceForType() { return ActivityRecord.getDefaultInstance(); }
        public ActivityRecord buildPartial() { return new ActivityRecord(this); }

        public int getActivityId() { return g(0, 0); }
        public boolean hasActivityId() { return h(0); }
        public Builder setActivityId(int value) { return s(0, value); }
        public Builder clearActivityId() { return c(0); }
        public int getContentId() { return g(1, 0); }
        public boolean hasContentId() { return h(1); }
        public Builder setContentId(int value) { return s(1, value); }
        public Builder clearContentId() { return c(1); }
        public JobStatus getStatus() { return g(2, JobStatus.JS_UNKNOWN); }
        public boolean hasStatus() { return h(2); }
        /**
         * Writes index 2, the same index that getStatus and the message's getState read.
         */
        public Builder setStatus(JobStatus value) { return s(2, value); }
        public Builder clearStatus() { return c(2); }
        public int getRemainNum() { return g(3, 0); }
        public boolean hasRemainNum() { return h(3); }
        public Builder setRemainNum(int value) { return s(3, value); }
        public Builder clearRemainNum() { return c(3); }
    }
}
