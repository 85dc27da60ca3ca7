/*
 * Response message with four fields at indices 0 to 3: a nested command message, a ResultCode, a
 * list of ActivityInfo and a list of ActivityRecord. Alias getters sit on top. The message is
 * read-only. Its nested Builder, reached through newBuilder, toBuilder or parseFrom, sets the same
 * indices and creates the message in buildPartial. The two lists are independent, and nothing here
 * links an ActivityRecord to an ActivityInfo.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ActivityListResponse: a compact message (see CompactMessage) over the descriptor of MyActivities in ProtoPlayer. */
public final class ActivityListResponse extends CompactMessage {
    /**
     * Shared empty instance, also returned by the Builder's getDefaultInstanceForType.
     */
    private static final ActivityListResponse DEFAULT_INSTANCE = new ActivityListResponse();

    private ActivityListResponse() {
    }

    /**
     * Package-private constructor, fed by Builder.buildPartial.
     */
    ActivityListResponse(ActivityListResponse.Builder builder) {
        super(builder);
    }

    public static ActivityListResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ActivityListResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.activityListResponseFieldAccessorTable; }
    public static ActivityListResponse.Builder newBuilder() { return new ActivityListResponse.Builder(); }
    /**
     * Fresh builder merged with the prototype; toBuilder uses it with this message.
     */
    public static ActivityListResponse.Builder newBuilder(ActivityListResponse prototype) { return newBuilder().mergeFrom(prototype); }
    public ActivityListResponse.Builder newBuilderForType() { return newBuilder(); }
    public ActivityListResponse.Builder toBuilder() { return newBuilder(this); }
    /**
     * Bad bytes surface as InvalidProtocolBufferException; the stream version declares the wider
     * IOException to cover read failures.
     */
    public static ActivityListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ActivityListResponse parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * getResultCode and getErrorCode both return this same index-1 value.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    /**
     * Index 2; getActivities returns this same list. The count is the list size, 0 when empty.
     */
    public List<ActivityInfo> getAliveActivitiesList() { return l(2); }
    /**
     * An index outside 0 to count-1 throws IndexOutOfBoundsException under List.get's contract;
     * the same holds for getMyActivities.
     */
    public ActivityInfo getAliveActivities(int index) { return getAliveActivitiesList().get(index); }
    public int getAliveActivitiesCount() { return l(2).size(); }
    /**
     * Index 3; getRecords returns this same list.
     */
    public List<ActivityRecord> getMyActivitiesList() { return l(3); }
    public ActivityRecord getMyActivities(int index) { return getMyActivitiesList().get(index); }
    public int getMyActivitiesCount() { return l(3).size(); }
    public ResultCode getResultCode() { return getErrCode(); }
    public java.util.List<ActivityInfo> getActivities() { return getAliveActivitiesList(); }
    public java.util.List<ActivityRecord> getRecords() { return getMyActivitiesList(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Builder whose setters and clears return Builder so calls chain. It shares the accessor table
     * and field indices with the message.
     */
    public static final class Builder extends CompactBuilder<ActivityListResponse, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.activityListResponseFieldAccessorTable; }
        public ActivityListResponse getDefaultInstanceForType() { return ActivityListResponse.getDefaultInstance(); }
        public ActivityListResponse buildPartial() { return new ActivityListResponse(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build() on the given builder first, so a null argument throws NullPointerException
         * before index 0 changes.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public List<ActivityInfo> getAliveActivitiesList() { return l(2); }
        public ActivityInfo getAliveActivities(int index) { return getAliveActivitiesList().get(index); }
        public int getAliveActivitiesCount() { return l(2).size(); }
        /**
         * setAliveActivities passes a position and addAliveActivities does not. Both write index
         * 2, the list that getAliveActivitiesList and clearAliveActivities use.
         */
        public Builder setAliveActivities(int index, ActivityInfo value) { return a(2, index, value); }
        public Builder addAliveActivities(ActivityInfo value) { return a(2, value); }
        public Builder clearAliveActivities() { return c(2); }
        public List<ActivityRecord> getMyActivitiesList() { return l(3); }
        public ActivityRecord getMyActivities(int index) { return getMyActivitiesList().get(index); }
        public int getMyActivitiesCount() { return l(3).size(); }
        /**
         * setMyActivities and addMyActivities both write index 3; only the setter passes a
         * position.
         */
        public Builder setMyActivities(int index, ActivityRecord value) { return a(3, index, value); }
        public Builder addMyActivities(ActivityRecord value) { return a(3, value); }
        public Builder clearMyActivities() { return c(3); }
    }
}
