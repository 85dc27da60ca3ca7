/*
 * Carries a wide result record over nineteen indexed slots, 0 through 18: a command header at slot
 * 0, a ResultCode at 1, one Amount at 7, five int slots and a long city id, and ten repeated lists
 * of entries, ids or info records. Single slots are read through a getter and a has-method; each
 * list slot has a List getter, an indexed getter and a count, all on the same slot number. The
 * nested Builder repeats every getter and adds set, add and clear per slot, and its buildPartial
 * passes it to the package-private constructor. The getters from getHeader onward are second names
 * for these slots, so one stored value can surface under several names.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ActionResult: a compact message (see CompactMessage) over the descriptor of VarDatPackAnswer in ProtoPlayer. */
public final class ActionResult extends CompactMessage {
    /**
     * Shared default built without a builder; both default getters and the Builder's
     * getDefaultInstanceForType return this object.
     */
    private static final ActionResult DEFAULT_INSTANCE = new ActionResult();

    private ActionResult() {
    }

    ActionResult(ActionResult.Builder builder) {
        super(builder);
    }

    public static ActionResult getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ActionResult getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.actionResultFieldAccessorTable; }
    public static ActionResult.Builder newBuilder() { return new ActionResult.Builder(); }
    /**
     * Starts from an empty builder and merges the prototype in; toBuilder passes this message,
     * giving a builder that starts with its fields.
     */
    public static ActionResult.Builder newBuilder(ActionResult prototype) { return newBuilder().mergeFrom(prototype); }
    public ActionResult.Builder newBuilderForType() { return newBuilder(); }
    public ActionResult.Builder toBuilder() { return newBuilder(this); }
    public static ActionResult parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ActionResult parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public List<ResourceEntry> getResAmountList() { return l(2); }
    /**
     * Indexed list getters go through the List getter of the same slot, so the index must lie from
     * 0 to the matching count minus one, as List.get requires.
     */
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(2).size(); }
    public List<ResourceEntry2> getResProductList() { return l(3); }
    public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
    public int getResProductCount() { return l(3).size(); }
    public List<Long> getTaskIdList() { return l(4); }
    /**
     * Returns the Long from slot 4's list as a primitive long by auto-unboxing.
     */
    public long getTaskId(int index) { return getTaskIdList().get(index); }
    public int getTaskIdCount() { return l(4).size(); }
    public int getReputation() { return g(5, 0); }
    public boolean hasReputation() { return h(5); }
    public int getPlayerLevel() { return g(6, 0); }
    public boolean hasPlayerLevel() { return h(6); }
    public Amount getCorps() { return g(7, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(7); }
    public List<SoldierInfo> getLearnedBattleArrayList() { return l(8); }
    public SoldierInfo getLearnedBattleArray(int index) { return getLearnedBattleArrayList().get(index); }
    public int getLearnedBattleArrayCount() { return l(8).size(); }
    public List<SkillInfo> getLearnedSkillList() { return l(9); }
    public SkillInfo getLearnedSkill(int index) { return getLearnedSkillList().get(index); }
    public int getLearnedSkillCount() { return l(9).size(); }
    public List<TechInfo> getStudiedTechList() { return l(10); }
    public TechInfo getStudiedTech(int index) { return getStudiedTechList().get(index); }
    public int getStudiedTechCount() { return l(10).size(); }
    public List<JobSlotInfo> getBuildingList() { return l(11); }
    public JobSlotInfo getBuilding(int index) { return getBuildingList().get(index); }
    public int getBuildingCount() { return l(11).size(); }
    public long getCityId() { return g(12, 0L); }
    public boolean hasCityId() { return h(12); }
    public List<TaskSlotInfo> getTasksList() { return l(13); }
    public TaskSlotInfo getTasks(int index) { return getTasksList().get(index); }
    public int getTasksCount() { return l(13).size(); }
    public List<ResourceEntry2> getConsumeRateList() { return l(14); }
    public ResourceEntry2 getConsumeRate(int index) { return getConsumeRateList().get(index); }
    public int getConsumeRateCount() { return l(14).size(); }
    public int getUndistAttrPoints() { return g(15, 0); }
    public boolean hasUndistAttrPoints() { return h(15); }
    public int getUndistSkillPoints() { return g(16, 0); }
    public boolean hasUndistSkillPoints() { return h(16); }
    public List<ResTileInfo> getInfluenceZoneList() { return l(17); }
    public ResTileInfo getInfluenceZone(int index) { return getInfluenceZoneList().get(index); }
    public int getInfluenceZoneCount() { return l(17).size(); }
    public int getLoyalty() { return g(18, 0); }
    public boolean hasLoyalty() { return h(18); }
    /**
     * Slot 0 answers to eight names: getCmd, getHeader, getTarget, getTask, getAction, getUpgrade,
     * getActionInfo and getResult all return the same MessageBuilderFactory.
     */
    public MessageBuilderFactory getHeader() { return getCmd(); }
    public MessageBuilderFactory getTarget() { return getCmd(); }
    public MessageBuilderFactory getTask() { return getCmd(); }
    /**
     * getArmy is the Amount at slot 7, the same object getCorps returns.
     */
    public Amount getArmy() { return getCorps(); }
    /**
     * getFinishedId and getFinishedIdCount read the long list at slot 4, the same one getTaskId
     * and getTaskIdCount read.
     */
    public long getFinishedId(int index) { return getTaskId(index); }
    public int getFinishedIdCount() { return getTaskIdCount(); }
    public MessageBuilderFactory getAction() { return getCmd(); }
    public MessageBuilderFactory getUpgrade() { return getCmd(); }
    public MessageBuilderFactory getActionInfo() { return getCmd(); }
    /**
     * The rate names split across two lists: getBonusRate and getBonusRateCount read slot 14
     * (getConsumeRate), while getRate and getRateCount read slot 3 (getResProduct); both lists
     * hold ResourceEntry2.
     */
    public ResourceEntry2 getBonusRate(int index) { return getConsumeRate(index); }
    public int getBonusRateCount() { return getConsumeRateCount(); }
    /**
     * getLevel returns slot 18, the loyalty value, not slot 6; the player level at slot 6 appears
     * again as getRewardCount.
     */
    public int getLevel() { return getLoyalty(); }
    public ResourceEntry2 getRate(int index) { return getResProduct(index); }
    public int getRateCount() { return getResProductCount(); }
    /**
     * getResource and getResourceCount read the ResourceEntry list at slot 2.
     */
    public ResourceEntry getResource(int index) { return getResAmount(index); }
    public int getResourceCount() { return getResAmountCount(); }
    public MessageBuilderFactory getResult() { return getCmd(); }
    /**
     * The four reward getters read four separate int slots: getRewardAmount slot 15,
     * getRewardCount slot 6, getRewardExtra slot 16 and getRewardLimit slot 5.
     */
    public int getRewardAmount() { return getUndistAttrPoints(); }
    public int getRewardCount() { return getPlayerLevel(); }
    public int getRewardExtra() { return getUndistSkillPoints(); }
    public int getRewardLimit() { return getReputation(); }
    /**
     * getSoldier and getSoldierCount read slot 8, and getTech and getTechCount read slot 10.
     */
    public SoldierInfo getSoldier(int index) { return getLearnedBattleArray(index); }
    public int getSoldierCount() { return getLearnedBattleArrayCount(); }
    public TechInfo getTech(int index) { return getStudiedTech(index); }
    public int getTechCount() { return getStudiedTechCount(); }
    /**
     * getErrorCode reads slot 1, the same ResultCode as getErrCode.
     */
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Mutable side of ActionResult with the same slot numbers and the same passed defaults; it has
     * no second names, so each slot is written only under its own name, and setCmd is overloaded
     * for a MessageBuilderFactory or a MessageBuilder.
     */
    public static final class Builder extends CompactBuilder<ActionResult, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.actionResultFieldAccessorTable; }
        public ActionResult getDefaultInstanceForType() { return ActionResult.getDefaultInstance(); }
        public ActionResult buildPartial() { return new ActionResult(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Stores value.build() in slot 0, so a null MessageBuilder throws NullPointerException
         * before slot 0 is written.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public List<ResourceEntry> getResAmountList() { return l(2); }
        public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
        public int getResAmountCount() { return l(2).size(); }
        /**
         * Each list slot gets a set that takes a position and a value, an add that takes only the
         * value, and a clear; the same pattern repeats at slots 3, 4, 8, 9, 10, 11, 13, 14 and 17.
         */
        public Builder setResAmount(int index, ResourceEntry value) { return a(2, index, value); }
        public Builder addResAmount(ResourceEntry value) { return a(2, value); }
        public Builder clearResAmount() { return c(2); }
        public List<ResourceEntry2> getResProductList() { return l(3); }
        public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
        public int getResProductCount() { return l(3).size(); }
        public Builder setResProduct(int index, ResourceEntry2 value) { return a(3, index, value); }
        /**
         * Entries added at slot 3 are what the built message returns from both getResProduct and
         * getRate.
         */
        public Builder addResProduct(ResourceEntry2 value) { return a(3, value); }
        public Builder clearResProduct() { return c(3); }
        public List<Long> getTaskIdList() { return l(4); }
        public long getTaskId(int index) { return getTaskIdList().get(index); }
        public int getTaskIdCount() { return l(4).size(); }
        public Builder setTaskId(int index, long value) { return a(4, index, value); }
        public Builder addTaskId(long value) { return a(4, value); }
        public Builder clearTaskId() { return c(4); }
        public int getReputation() { return g(5, 0); }
        public boolean hasReputation() { return h(5); }
        /**
         * Slot 5 is read back on the message as getReputation and getRewardLimit.
         */
        public Builder setReputation(int value) { return s(5, value); }
        public Builder clearReputation() { return c(5); }
        public int getPlayerLevel() { return g(6, 0); }
        public boolean hasPlayerLevel() { return h(6); }
        /**
         * Slot 6 is read back on the message as getPlayerLevel and getRewardCount.
         */
        public Builder setPlayerLevel(int value) { return s(6, value); }
        public Builder clearPlayerLevel() { return c(6); }
        public Amount getCorps() { return g(7, Amount.getDefaultInstance()); }
        public boolean hasCorps() { return h(7); }
        public Builder setCorps(Amount value) { return s(7, value); }
        public Builder clearCorps() { return c(7); }
        public List<SoldierInfo> getLearnedBattleArrayList() { return l(8); }
        public SoldierInfo getLearnedBattleArray(int index) { return getLearnedBattleArrayList().get(index); }
        public int getLearnedBattleArrayCount() { return l(8).size(); }
        public Builder setLearnedBattleArray(int index, SoldierInfo value) { return a(8, index, value); }
        public Builder addLearnedBattleArray(SoldierInfo value) { return a(8, value); }
        public Builder clearLearnedBattleArray() { return c(8); }
        public List<SkillInfo> getLearnedSkillList() { return l(9); }
        public SkillInfo getLearnedSkill(int index) { return getLearnedSkillList().get(index); }
        public int getLearnedSkillCount() { return l(9).size(); }
        public Builder setLearnedSkill(int index, SkillInfo value) { return a(9, index, value); }
        public Builder addLearnedSkill(SkillInfo value) { return a(9, value); }
        public Builder clearLearnedSkill() { return c(9); }
        public List<TechInfo> getStudiedTechList() { return l(10); }
        public TechInfo getStudiedTech(int index) { return getStudiedTechList().get(index); }
        public int getStudiedTechCount() { return l(10).size(); }
        public Builder setStudiedTech(int index, TechInfo value) { return a(10, index, value); }
        public Builder addStudiedTech(TechInfo value) { return a(10, value); }
        public Builder clearStudiedTech() { return c(10); }
        public List<JobSlotInfo> getBuildingList() { return l(11); }
        public JobSlotInfo getBuilding(int index) { return getBuildingList().get(index); }
        public int getBuildingCount() { return l(11).size(); }
        public Builder setBuilding(int index, JobSlotInfo value) { return a(11, index, value); }
        public Builder addBuilding(JobSlotInfo value) { return a(11, value); }
        public Builder clearBuilding() { return c(11); }
        public long getCityId() { return g(12, 0L); }
        public boolean hasCityId() { return h(12); }
        /**
         * Slot 12 is the only single long slot in the record; the other long values sit in the
         * task-id list at slot 4.
         */
        public Builder setCityId(long value) { return s(12, value); }
        public Builder clearCityId() { return c(12); }
        public List<TaskSlotInfo> getTasksList() { return l(13); }
        public TaskSlotInfo getTasks(int index) { return getTasksList().get(index); }
        public int getTasksCount() { return l(13).size(); }
        public Builder setTasks(int index, TaskSlotInfo value) { return a(13, index, value); }
        public Builder addTasks(TaskSlotInfo value) { return a(13, value); }
        public Builder clearTasks() { return c(13); }
        public List<ResourceEntry2> getConsumeRateList() { return l(14); }
        public ResourceEntry2 getConsumeRate(int index) { return getConsumeRateList().get(index); }
        public int getConsumeRateCount() { return l(14).size(); }
        public Builder setConsumeRate(int index, ResourceEntry2 value) { return a(14, index, value); }
        /**
         * Entries added at slot 14 are what the built message returns from getConsumeRate and
         * getBonusRate.
         */
        public Builder addConsumeRate(ResourceEntry2 value) { return a(14, value); }
        public Builder clearConsumeRate() { return c(14); }
        public int getUndistAttrPoints() { return g(15, 0); }
        public boolean hasUndistAttrPoints() { return h(15); }
        /**
         * Slots 15 and 16 are read back on the message as getRewardAmount and getRewardExtra
         * respectively.
         */
        public Builder setUndistAttrPoints(int value) { return s(15, value); }
        public Builder clearUndistAttrPoints() { return c(15); }
        public int getUndistSkillPoints() { return g(16, 0); }
        public boolean hasUndistSkillPoints() { return h(16); }
        public Builder setUndistSkillPoints(int value) { return s(16, value); }
        public Builder clearUndistSkillPoints() { return c(16); }
        public List<ResTileInfo> getInfluenceZoneList() { return l(17); }
        public ResTileInfo getInfluenceZone(int index) { return getInfluenceZoneList().get(index); }
        public int getInfluenceZoneCount() { return l(17).size(); }
        public Builder setInfluenceZone(int index, ResTileInfo value) { return a(17, index, value); }
        public Builder addInfluenceZone(ResTileInfo value) { return a(17, value); }
        public Builder clearInfluenceZone() { return c(17); }
        public int getLoyalty() { return g(18, 0); }
        public boolean hasLoyalty() { return h(18); }
        /**
         * Writes the slot that ActionResult.getLoyalty and ActionResult.getLevel both read.
         */
        public Builder setLoyalty(int value) { return s(18, value); }
        public Builder clearLoyalty() { return c(18); }
    }
}
