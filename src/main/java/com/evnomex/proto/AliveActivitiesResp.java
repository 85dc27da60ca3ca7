package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message AliveActivitiesResp: a compact message (see CompactMessage) over the descriptor of MyActivities in ProtoPlayer. */
public final class AliveActivitiesResp extends CompactMessage {
    private static final AliveActivitiesResp DEFAULT_INSTANCE = new AliveActivitiesResp();

    private AliveActivitiesResp() {
    }

    AliveActivitiesResp(AliveActivitiesResp.Builder builder) {
        super(builder);
    }

    public static AliveActivitiesResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public AliveActivitiesResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Descriptor getDescriptor() { return ProtoPlayer.activityListResponseDescriptor; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.activityListResponseFieldAccessorTable; }
    public static AliveActivitiesResp.Builder newBuilder() { return new AliveActivitiesResp.Builder(); }
    public static AliveActivitiesResp.Builder newBuilder(AliveActivitiesResp prototype) { return newBuilder().mergeFrom(prototype); }
    public AliveActivitiesResp.Builder newBuilderForType() { return newBuilder(); }
    public AliveActivitiesResp.Builder toBuilder() { return newBuilder(this); }
    public static AliveActivitiesResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static AliveActivitiesResp parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public List<ActivityInfo> getAliveActivitiesList() { return l(2); }
    public ActivityInfo getAliveActivities(int index) { return getAliveActivitiesList().get(index); }
    public int getAliveActivitiesCount() { return l(2).size(); }
    public List<ActivityStatus> getMyActivitiesList() { return l(3); }
    public ActivityStatus getMyActivities(int index) { return getMyActivitiesList().get(index); }
    public int getMyActivitiesCount() { return l(3).size(); }

    public static final class Builder extends CompactBuilder<AliveActivitiesResp, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.activityListResponseFieldAccessorTable; }
        public AliveActivitiesResp getDefaultInstanceForType() { return AliveActivitiesResp.getDefaultInstance(); }
        public AliveActivitiesResp buildPartial() { return new AliveActivitiesResp(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public List<ActivityInfo> getAliveActivitiesList() { return l(2); }
        public ActivityInfo getAliveActivities(int index) { return getAliveActivitiesList().get(index); }
        public int getAliveActivitiesCount() { return l(2).size(); }
        public Builder setAliveActivities(int index, ActivityInfo value) { return a(2, index, value); }
        public Builder addAliveActivities(ActivityInfo value) { return a(2, value); }
        public Builder clearAliveActivities() { return c(2); }
        public Builder addAliveActivities(ActivityInfo.Builder value) { return a(2, value.build()); }
        public List<ActivityStatus> getMyActivitiesList() { return l(3); }
        public ActivityStatus getMyActivities(int index) { return getMyActivitiesList().get(index); }
        public int getMyActivitiesCount() { return l(3).size(); }
        public Builder setMyActivities(int index, ActivityStatus value) { return a(3, index, value); }
        public Builder addMyActivities(ActivityStatus value) { return a(3, value); }
        public Builder clearMyActivities() { return c(3); }
        public Builder addMyActivities(ActivityStatus.Builder value) { return a(3, value.build()); }
    }
}
