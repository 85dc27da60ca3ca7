/*
 * Reads a reply holding a command header, a result code, a resource demand, a status message, a
 * task id, a remaining time, production and amount lists, and a skill type, level and free points,
 * each at a fixed index from 0 to 10. The nested Builder fills the same indexes and passes itself
 * to the package-private constructor through buildPartial, while parseFrom merges the input into a
 * new Builder and ends with buildParsed. A block of alias getters maps further names onto the
 * error code, remaining time, task id, amount list and demand.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message BuildResponse: a compact message (see CompactMessage) over the descriptor of UpgradeAnswer in ProtoPlayer. */
public final class BuildResponse extends CompactMessage {
    /**
     * Shared empty reply, used by both default-instance getters.
     */
    private static final BuildResponse DEFAULT_INSTANCE = new BuildResponse();

    private BuildResponse() {
    }

    BuildResponse(BuildResponse.Builder builder) {
        super(builder);
    }

    public static BuildResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public BuildResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.buildResponseFieldAccessorTable; }
    public static BuildResponse.Builder newBuilder() { return new BuildResponse.Builder(); }
    /**
     * Merges the prototype into a new Builder; toBuilder passes this message.
     */
    public static BuildResponse.Builder newBuilder(BuildResponse prototype) { return newBuilder().mergeFrom(prototype); }
    public BuildResponse.Builder newBuilderForType() { return newBuilder(); }
    public BuildResponse.Builder toBuilder() { return newBuilder(this); }
    public static BuildResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static BuildResponse parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public ResNeedInfo getResDemand() { return g(2, ResNeedInfo.getDefaultInstance()); }
    public boolean hasResDemand() { return h(2); }
    public StatusResp getStatus() { return g(3, StatusResp.getDefaultInstance()); }
    public boolean hasStatus() { return h(3); }
    /**
     * The task id at index 4 is also returned by getId and getJobId, so a task id of 88 reads as
     * 88 through all three.
     */
    public long getTaskId() { return g(4, 0L); }
    public boolean hasTaskId() { return h(4); }
    /**
     * The remaining time at index 5 backs three aliases, getDuration, getFinishTime and
     * getTotalTime. A remaining time of 300 makes each of them return 300, since none of them adds
     * or subtracts anything.
     */
    public long getRemainTime() { return g(5, 0L); }
    public boolean hasRemainTime() { return h(5); }
    /**
     * Production entries sit at index 6 and amounts at index 7, one higher than in BuildOpResp, so
     * the same getter names use different indexes in the two messages, and code moved between them
     * needs its indexes checked.
     */
    public List<ResourceEntry2> getResProductList() { return l(6); }
    /**
     * List.get throws IndexOutOfBoundsException for an index below 0 or at or above
     * getResProductCount.
     */
    public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
    public int getResProductCount() { return l(6).size(); }
    public List<ResourceEntry> getResAmountList() { return l(7); }
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(7).size(); }
    /**
     * Skill type at index 8 is paired with ChestAbility.OPEN_TREASURE_CHEST as the second
     * argument, and the Builder passes the same pair.
     */
    public ChestAbility getSkillType() { return g(8, ChestAbility.OPEN_TREASURE_CHEST); }
    public boolean hasSkillType() { return h(8); }
    public int getSkillLevel() { return g(9, 0); }
    public boolean hasSkillLevel() { return h(9); }
    public int getUndistSkillPoints() { return g(10, 0); }
    public boolean hasUndistSkillPoints() { return h(10); }
    /**
     * getResult, getResultCode and getErrorCode all forward to getErrCode, so they can never
     * disagree.
     */
    public ResultCode getResult() { return getErrCode(); }
    public long getDuration() { return getRemainTime(); }
    public ResultCode getResultCode() { return getErrCode(); }
    public long getFinishTime() { return getRemainTime(); }
    public long getId() { return getTaskId(); }
    public long getJobId() { return getTaskId(); }
    /**
     * getResource and getResourceCount read the amount list at index 7, not the production list.
     */
    public ResourceEntry getResource(int index) { return getResAmount(index); }
    public int getResourceCount() { return getResAmountCount(); }
    /**
     * Result data is the resource demand at index 2 under another name.
     */
    public ResNeedInfo getResultData() { return getResDemand(); }
    public long getTotalTime() { return getRemainTime(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Builder for this reply, with no alias setters; its indexes 0 to 10 mirror the getters above
     * and must change with them.
     */
    public static final class Builder extends CompactBuilder<BuildResponse, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.buildResponseFieldAccessorTable; }
        public BuildResponse getDefaultInstanceForType() { return BuildResponse.getDefaultInstance(); }
        public BuildResponse buildPartial() { return new BuildResponse(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build on the header builder and stores the result at index 0; a null argument
         * throws NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public ResNeedInfo getResDemand() { return g(2, ResNeedInfo.getDefaultInstance()); }
        public boolean hasResDemand() { return h(2); }
        public Builder setResDemand(ResNeedInfo value) { return s(2, value); }
        public Builder clearResDemand() { return c(2); }
        public StatusResp getStatus() { return g(3, StatusResp.getDefaultInstance()); }
        public boolean hasStatus() { return h(3); }
        public Builder setStatus(StatusResp value) { return s(3, value); }
        public Builder clearStatus() { return c(3); }
        public long getTaskId() { return g(4, 0L); }
        public boolean hasTaskId() { return h(4); }
        /**
         * getId and getJobId on the built reply return what setTaskId wrote, since the Builder has
         * no setter under those names.
         */
        public Builder setTaskId(long value) { return s(4, value); }
        public Builder clearTaskId() { return c(4); }
        public long getRemainTime() { return g(5, 0L); }
        public boolean hasRemainTime() { return h(5); }
        /**
         * One setter drives the three time aliases of the built reply: setRemainTime(60) makes
         * getDuration, getFinishTime and getTotalTime each return 60.
         */
        public Builder setRemainTime(long value) { return s(5, value); }
        public Builder clearRemainTime() { return c(5); }
        public List<ResourceEntry2> getResProductList() { return l(6); }
        public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
        public int getResProductCount() { return l(6).size(); }
        public Builder setResProduct(int index, ResourceEntry2 value) { return a(6, index, value); }
        public Builder addResProduct(ResourceEntry2 value) { return a(6, value); }
        public Builder clearResProduct() { return c(6); }
        public List<ResourceEntry> getResAmountList() { return l(7); }
        public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
        public int getResAmountCount() { return l(7).size(); }
        public Builder setResAmount(int index, ResourceEntry value) { return a(7, index, value); }
        public Builder addResAmount(ResourceEntry value) { return a(7, value); }
        public Builder clearResAmount() { return c(7); }
        public ChestAbility getSkillType() { return g(8, ChestAbility.OPEN_TREASURE_CHEST); }
        public boolean hasSkillType() { return h(8); }
        /**
         * Skill fields use indexes 8 to 10, after the two lists at 6 and 7.
         */
        public Builder setSkillType(ChestAbility value) { return s(8, value); }
        public Builder clearSkillType() { return c(8); }
        public int getSkillLevel() { return g(9, 0); }
        public boolean hasSkillLevel() { return h(9); }
        public Builder setSkillLevel(int value) { return s(9, value); }
        public Builder clearSkillLevel() { return c(9); }
        public int getUndistSkillPoints() { return g(10, 0); }
        public boolean hasUndistSkillPoints() { return h(10); }
        public Builder setUndistSkillPoints(int value) { return s(10, value); }
        public Builder clearUndistSkillPoints() { return c(10); }
    }
}
