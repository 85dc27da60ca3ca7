/*
 * Holds six indexed fields read through getters and has-methods: an int at slot 0, a TaskType at
 * 1, a long time at 2, two int counts at 3 and 4, and a JobStatus at 5. The nested Builder mirrors
 * each getter and adds a setter and a clearer per slot, and its buildPartial hands itself to the
 * package-private constructor. Messages also come from parseFrom, which merges bytes or a stream
 * into a fresh builder and calls buildParsed. The message and its Builder return the same accessor
 * table from ProtoPlayer, and their slot numbers and passed defaults match one for one.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message AchievementInfo: a compact message (see CompactMessage) over the descriptor of Job in ProtoPlayer. */
public final class AchievementInfo extends CompactMessage {
    /**
     * Shared default returned by getDefaultInstance and getDefaultInstanceForType; the Builder
     * also reports this object as its default.
     */
    private static final AchievementInfo DEFAULT_INSTANCE = new AchievementInfo();

    private AchievementInfo() {
    }

    AchievementInfo(AchievementInfo.Builder builder) {
        super(builder);
    }

    public static AchievementInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public AchievementInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.achievementInfoFieldAccessorTable; }
    public static AchievementInfo.Builder newBuilder() { return new AchievementInfo.Builder(); }
    /**
     * Starts from an empty builder and merges the prototype into it; toBuilder passes the current
     * message here, giving a builder that starts with this message's fields.
     */
    public static AchievementInfo.Builder newBuilder(AchievementInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public AchievementInfo.Builder newBuilderForType() { return newBuilder(); }
    public AchievementInfo.Builder toBuilder() { return newBuilder(this); }
    public static AchievementInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static AchievementInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getCfgNo() { return g(0, 0); }
    public boolean hasCfgNo() { return h(0); }
    /**
     * The values passed with slots 1 and 5 are TaskType.JT_ANY and JobStatus.JS_UNKNOWN, the same
     * values the Builder's getters pass, so both sides read these enum slots alike.
     */
    public TaskType getType() { return g(1, TaskType.JT_ANY); }
    public boolean hasType() { return h(1); }
    public long getLastTime() { return g(2, 0L); }
    public boolean hasLastTime() { return h(2); }
    public int getAchieveTimes() { return g(3, 0); }
    public boolean hasAchieveTimes() { return h(3); }
    public int getTotalTimes() { return g(4, 0); }
    public boolean hasTotalTimes() { return h(4); }
    public JobStatus getStatus() { return g(5, JobStatus.JS_UNKNOWN); }
    public boolean hasStatus() { return h(5); }

    /**
     * Each setter and clearer returns Builder, so calls can be chained, as in
     * newBuilder().setCfgNo(3).setTotalTimes(5).build().
     */
    public static final class Builder extends CompactBuilder<AchievementInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.achievementInfoFieldAccessorTable; }
        public AchievementInfo getDefaultInstanceForType() { return AchievementInfo.getDefaultInstance(); }
        public AchievementInfo buildPartial() { return new AchievementInfo(this); }

        public int getCfgNo() { return g(0, 0); }
        public boolean hasCfgNo() { return h(0); }
        public Builder setCfgNo(int value) { return s(0, value); }
        public Builder clearCfgNo() { return c(0); }
        public TaskType getType() { return g(1, TaskType.JT_ANY); }
        public boolean hasType() { return h(1); }
        public Builder setType(TaskType value) { return s(1, value); }
        public Builder clearType() { return c(1); }
        public long getLastTime() { return g(2, 0L); }
        public boolean hasLastTime() { return h(2); }
        public Builder setLastTime(long value) { return s(2, value); }
        public Builder clearLastTime() { return c(2); }
        public int getAchieveTimes() { return g(3, 0); }
        public boolean hasAchieveTimes() { return h(3); }
        public Builder setAchieveTimes(int value) { return s(3, value); }
        public Builder clearAchieveTimes() { return c(3); }
        public int getTotalTimes() { return g(4, 0); }
        public boolean hasTotalTimes() { return h(4); }
        public Builder setTotalTimes(int value) { return s(4, value); }
        public Builder clearTotalTimes() { return c(4); }
        public JobStatus getStatus() { return g(5, JobStatus.JS_UNKNOWN); }
        public boolean hasStatus() { return h(5); }
        public Builder setStatus(JobStatus value) { return s(5, value); }
        public Builder clearStatus() { return c(5); }
    }
}
