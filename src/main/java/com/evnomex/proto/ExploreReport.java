/*
 * Carries sixteen slots at indices 0 to 15: a cmd header, a ResultCode errCode, a repeated reap
 * list of ResourceEntry, message slots for corps, chest, dest and item, enum slots for event and
 * destType, and int, long and String scalars. The getters after hasItem add no data; each forwards
 * to one of those slots under another name. The nested Builder writes the same indices, and its
 * buildPartial hands it to the package-private constructor. parseFrom fills a fresh builder with
 * mergeFrom, then calls buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ExploreReport: a compact message (see CompactMessage) over the descriptor of Explore in ProtoPlayer. */
public final class ExploreReport extends CompactMessage {
    private static final ExploreReport DEFAULT_INSTANCE = new ExploreReport();

    private ExploreReport() {
    }

    ExploreReport(ExploreReport.Builder builder) {
        super(builder);
    }

    public static ExploreReport getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ExploreReport getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.exploreReportFieldAccessorTable; }
    public static ExploreReport.Builder newBuilder() { return new ExploreReport.Builder(); }
    public static ExploreReport.Builder newBuilder(ExploreReport prototype) { return newBuilder().mergeFrom(prototype); }
    public ExploreReport.Builder newBuilderForType() { return newBuilder(); }
    public ExploreReport.Builder toBuilder() { return newBuilder(this); }
    public static ExploreReport parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ExploreReport parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * cmd at index 0 backs getRequest and getRequestType further down, so all three return the
     * same value.
     */
    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * ResultCode.OK is the fallback argument. Pair this with hasErrCode when an explicit OK must
     * be told apart from a message that has no errCode.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    /**
     * reap is the only repeated field here. getReap and getReapCount read the same list, and an
     * index outside 0 to count minus 1 throws IndexOutOfBoundsException.
     */
    public List<ResourceEntry> getReapList() { return l(2); }
    public ResourceEntry getReap(int index) { return getReapList().get(index); }
    public int getReapCount() { return l(2).size(); }
    /**
     * corps at index 3 backs three aliases below: getMissionTarget, getAmount and getKilledTroops.
     */
    public Amount getCorps() { return g(3, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(3); }
    public TreasureItem getChest() { return g(4, TreasureItem.getDefaultInstance()); }
    public boolean hasChest() { return h(4); }
    /**
     * The enum fallbacks here are ExploreResult.NOTHING for event and, below, TerrainType.NIHIL
     * for destType.
     */
    public ExploreResult getEvent() { return g(5, ExploreResult.NOTHING); }
    public boolean hasEvent() { return h(5); }
    public int getPeopleNum() { return g(6, 0); }
    public boolean hasPeopleNum() { return h(6); }
    public String getFriend() { return g(7, ""); }
    public boolean hasFriend() { return h(7); }
    /**
     * taskId is a long at index 8. It backs getActionId, getMarchId, getReportId and getId, so all
     * four return the same number.
     */
    public long getTaskId() { return g(8, 0L); }
    public boolean hasTaskId() { return h(8); }
    public long getTime() { return g(9, 0L); }
    public boolean hasTime() { return h(9); }
    /**
     * dest at index 10 is a BuildItem and is also returned by getPosition.
     */
    public BuildItem getDest() { return g(10, BuildItem.getDefaultInstance()); }
    public boolean hasDest() { return h(10); }
    public int getMark() { return g(11, 0); }
    public boolean hasMark() { return h(11); }
    public TerrainType getDestType() { return g(12, TerrainType.NIHIL); }
    public boolean hasDestType() { return h(12); }
    public long getDuration() { return g(13, 0L); }
    public boolean hasDuration() { return h(13); }
    public long getMailId() { return g(14, 0L); }
    public boolean hasMailId() { return h(14); }
    /**
     * item at index 15 is the highest index used and is also returned by getBonusItem.
     */
    public ItemInfo getItem() { return g(15, ItemInfo.getDefaultInstance()); }
    public boolean hasItem() { return h(15); }
    /**
     * Every getter from here on is an alias that adds no slot of its own; getPosition, for
     * example, simply returns getDest.
     */
    public BuildItem getPosition() { return getDest(); }
    public ResultCode getResult() { return getErrCode(); }
    public ItemInfo getBonusItem() { return getItem(); }
    /**
     * getMissionId returns peopleNum, the int at index 6, so a report with peopleNum 12 answers 12
     * here.
     */
    public int getMissionId() { return getPeopleNum(); }
    public long getActionId() { return getTaskId(); }
    public long getMarchId() { return getTaskId(); }
    /**
     * getMissionCount, getResourcesCount and getRewardCount all equal getReapCount. getReward(int)
     * and getResources(int) index the same reap list.
     */
    public int getMissionCount() { return getReapCount(); }
    public Amount getMissionTarget() { return getCorps(); }
    public MessageBuilderFactory getRequest() { return getCmd(); }
    public ResourceEntry getReward(int index) { return getReap(index); }
    public Amount getAmount() { return getCorps(); }
    public Amount getKilledTroops() { return getCorps(); }
    /**
     * getMissionType returns destType, so it gets the same TerrainType.NIHIL fallback as
     * getDestType.
     */
    public TerrainType getMissionType() { return getDestType(); }
    public long getReportId() { return getTaskId(); }
    public MessageBuilderFactory getRequestType() { return getCmd(); }
    public ResourceEntry getResources(int index) { return getReap(index); }
    public int getResourcesCount() { return getReapCount(); }
    public int getRewardCount() { return getReapCount(); }
    public long getId() { return getTaskId(); }
    /**
     * getErrorCode and getResult both return errCode, with the same ResultCode.OK fallback.
     */
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Mirrors the sixteen message indices with get, has, set and clear for each slot, plus set,
     * add and clear for the reap list. It has none of the alias getters, so those names exist only
     * on built messages.
     */
    public static final class Builder extends CompactBuilder<ExploreReport, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.exploreReportFieldAccessorTable; }
        public ExploreReport getDefaultInstanceForType() { return ExploreReport.getDefaultInstance(); }
        public ExploreReport buildPartial() { return new ExploreReport(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build on the given builder at the moment of setting. A null builder throws
         * NullPointerException before s is reached.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public List<ResourceEntry> getReapList() { return l(2); }
        public ResourceEntry getReap(int index) { return getReapList().get(index); }
        public int getReapCount() { return l(2).size(); }
        /**
         * Takes a position in the reap list plus a value, while addReap takes only the value; both
         * target index 2.
         */
        public Builder setReap(int index, ResourceEntry value) { return a(2, index, value); }
        public Builder addReap(ResourceEntry value) { return a(2, value); }
        public Builder clearReap() { return c(2); }
        public Amount getCorps() { return g(3, Amount.getDefaultInstance()); }
        public boolean hasCorps() { return h(3); }
        public Builder setCorps(Amount value) { return s(3, value); }
        public Builder clearCorps() { return c(3); }
        public TreasureItem getChest() { return g(4, TreasureItem.getDefaultInstance()); }
        public boolean hasChest() { return h(4); }
        public Builder setChest(TreasureItem value) { return s(4, value); }
        public Builder clearChest() { return c(4); }
        public ExploreResult getEvent() { return g(5, ExploreResult.NOTHING); }
        public boolean hasEvent() { return h(5); }
        public Builder setEvent(ExploreResult value) { return s(5, value); }
        public Builder clearEvent() { return c(5); }
        public int getPeopleNum() { return g(6, 0); }
        public boolean hasPeopleNum() { return h(6); }
        public Builder setPeopleNum(int value) { return s(6, value); }
        public Builder clearPeopleNum() { return c(6); }
        public String getFriend() { return g(7, ""); }
        public boolean hasFriend() { return h(7); }
        /**
         * Unlike the numeric setters, this takes a reference type, and it passes the value to s
         * without any check in this method.
         */
        public Builder setFriend(String value) { return s(7, value); }
        public Builder clearFriend() { return c(7); }
        public long getTaskId() { return g(8, 0L); }
        public boolean hasTaskId() { return h(8); }
        public Builder setTaskId(long value) { return s(8, value); }
        public Builder clearTaskId() { return c(8); }
        public long getTime() { return g(9, 0L); }
        public boolean hasTime() { return h(9); }
        public Builder setTime(long value) { return s(9, value); }
        public Builder clearTime() { return c(9); }
        public BuildItem getDest() { return g(10, BuildItem.getDefaultInstance()); }
        public boolean hasDest() { return h(10); }
        public Builder setDest(BuildItem value) { return s(10, value); }
        public Builder clearDest() { return c(10); }
        public int getMark() { return g(11, 0); }
        public boolean hasMark() { return h(11); }
        public Builder setMark(int value) { return s(11, value); }
        public Builder clearMark() { return c(11); }
        public TerrainType getDestType() { return g(12, TerrainType.NIHIL); }
        public boolean hasDestType() { return h(12); }
        public Builder setDestType(TerrainType value) { return s(12, value); }
        public Builder clearDestType() { return c(12); }
        public long getDuration() { return g(13, 0L); }
        public boolean hasDuration() { return h(13); }
        public Builder setDuration(long value) { return s(13, value); }
        public Builder clearDuration() { return c(13); }
        public long getMailId() { return g(14, 0L); }
        public boolean hasMailId() { return h(14); }
        public Builder setMailId(long value) { return s(14, value); }
        public Builder clearMailId() { return c(14); }
        public ItemInfo getItem() { return g(15, ItemInfo.getDefaultInstance()); }
        public boolean hasItem() { return h(15); }
        public Builder setItem(ItemInfo value) { return s(15, value); }
        public Builder clearItem() { return c(15); }
    }
}
