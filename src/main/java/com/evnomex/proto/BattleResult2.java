/*
 * Exposes one response message through five numbered slots: slot 0 holds a command message, slot 1
 * a ResultCode, and slots 2 to 4 lists of TreasureInfo, EquipInfo and ResourceEntry. Instances
 * come from Builder.buildPartial or from the shared default instance. Parsing fills a fresh
 * Builder and finishes it with buildParsed. The message and its Builder read the same ProtoPlayer
 * accessor table and use the same slot numbers. A set of alias getters forwards to those five
 * slots under other names.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message BattleResult2: a compact message (see CompactMessage) over the descriptor of OpenTreasureChestAnswer in ProtoPlayer. */
public final class BattleResult2 extends CompactMessage {
    /**
     * Made with the private no-argument constructor; both getDefaultInstance methods hand out this
     * same object.
     */
    private static final BattleResult2 DEFAULT_INSTANCE = new BattleResult2();

    private BattleResult2() {
    }

    BattleResult2(BattleResult2.Builder builder) {
        super(builder);
    }

    public static BattleResult2 getDefaultInstance() { return DEFAULT_INSTANCE; }
    public BattleResult2 getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.battleResult2FieldAccessorTable; }
    public static BattleResult2.Builder newBuilder() { return new BattleResult2.Builder(); }
    public static BattleResult2.Builder newBuilder(BattleResult2 prototype) { return newBuilder().mergeFrom(prototype); }
    public BattleResult2.Builder newBuilderForType() { return newBuilder(); }
    public BattleResult2.Builder toBuilder() { return newBuilder(this); }
    /**
     * Both parse methods merge into a fresh builder and finish with buildParsed, so an exception
     * thrown by mergeFrom or buildParsed leaves nothing returned.
     */
    public static BattleResult2 parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static BattleResult2 parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * The slot numbers here must stay equal to the Builder's: 0 is the command, 1 the error code
     * (with ResultCode.OK given as the second argument), 2 treasures, 3 equips and 4 resource
     * amounts.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public List<TreasureInfo> getTreasureList() { return l(2); }
    public TreasureInfo getTreasure(int index) { return getTreasureList().get(index); }
    public int getTreasureCount() { return l(2).size(); }
    public List<EquipInfo> getEquipsList() { return l(3); }
    public EquipInfo getEquips(int index) { return getEquipsList().get(index); }
    public int getEquipsCount() { return l(3).size(); }
    public List<ResourceEntry> getResAmountList() { return l(4); }
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(4).size(); }
    /**
     * The aliases from here on add no slots. getResult and getErrorCode return the error code.
     * getBuildingCount, getHeroCount and getItemCount all return the treasure count, so a message
     * with three treasures reports 3 from each of them. The list aliases return the equips and
     * resource-amount lists.
     */
    public ResultCode getResult() { return getErrCode(); }
    public int getBuildingCount() { return getTreasureCount(); }
    public java.util.List<EquipInfo> getEquipList() { return getEquipsList(); }
    public int getHeroCount() { return getTreasureCount(); }
    public int getItemCount() { return getTreasureCount(); }
    public java.util.List<ResourceEntry> getResourceList() { return getResAmountList(); }
    public java.util.List<ResourceEntry> getRewards() { return getResAmountList(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    public static final class Builder extends CompactBuilder<BattleResult2, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.battleResult2FieldAccessorTable; }
        public BattleResult2 getDefaultInstanceForType() { return BattleResult2.getDefaultInstance(); }
        public BattleResult2 buildPartial() { return new BattleResult2(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * This overload takes a MessageBuilder: build() is called on it, and the result goes to
         * slot 0, the same slot the other setCmd fills. A null argument throws
         * NullPointerException at value.build().
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public List<TreasureInfo> getTreasureList() { return l(2); }
        public TreasureInfo getTreasure(int index) { return getTreasureList().get(index); }
        public int getTreasureCount() { return l(2).size(); }
        /**
         * setTreasure passes the index to a, while addTreasure omits it. The same pairing holds
         * for equips at slot 3 and resource amounts at slot 4.
         */
        public Builder setTreasure(int index, TreasureInfo value) { return a(2, index, value); }
        public Builder addTreasure(TreasureInfo value) { return a(2, value); }
        public Builder clearTreasure() { return c(2); }
        public List<EquipInfo> getEquipsList() { return l(3); }
        public EquipInfo getEquips(int index) { return getEquipsList().get(index); }
        public int getEquipsCount() { return l(3).size(); }
        public Builder setEquips(int index, EquipInfo value) { return a(3, index, value); }
        public Builder addEquips(EquipInfo value) { return a(3, value); }
        public Builder clearEquips() { return c(3); }
        public List<ResourceEntry> getResAmountList() { return l(4); }
        public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
        public int getResAmountCount() { return l(4).size(); }
        public Builder setResAmount(int index, ResourceEntry value) { return a(4, index, value); }
        public Builder addResAmount(ResourceEntry value) { return a(4, value); }
        public Builder clearResAmount() { return c(4); }
    }
}
