package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message CitySyncInfo: a compact message (see CompactMessage) over the descriptor of VarDatPackReq in ProtoPlayer. */
public final class CitySyncInfo extends CompactMessage {
    private static final CitySyncInfo DEFAULT_INSTANCE = new CitySyncInfo();

    private CitySyncInfo() {
    }

    CitySyncInfo(CitySyncInfo.Builder builder) {
        super(builder);
    }

    public static CitySyncInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CitySyncInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Descriptor getDescriptor() { return ProtoPlayer.citySyncInfoDescriptor; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.citySyncInfoFieldAccessorTable; }
    public static CitySyncInfo.Builder newBuilder() { return new CitySyncInfo.Builder(); }
    public static CitySyncInfo.Builder newBuilder(CitySyncInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public CitySyncInfo.Builder newBuilderForType() { return newBuilder(); }
    public CitySyncInfo.Builder toBuilder() { return newBuilder(this); }
    public static CitySyncInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CitySyncInfo parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    public boolean getSyncRes() { return g(2, false); }
    public boolean hasSyncRes() { return h(2); }
    public boolean getSyncProd() { return g(3, false); }
    public boolean hasSyncProd() { return h(3); }
    public boolean getSyncQueue() { return g(4, false); }
    public boolean hasSyncQueue() { return h(4); }
    public boolean getSyncReputation() { return g(5, false); }
    public boolean hasSyncReputation() { return h(5); }
    public boolean getSyncPlayerLevel() { return g(6, false); }
    public boolean hasSyncPlayerLevel() { return h(6); }
    public boolean getSyncCorps() { return g(7, false); }
    public boolean hasSyncCorps() { return h(7); }
    public List<BattleArray> getSyncBattleArrayList() { return l(8); }
    public BattleArray getSyncBattleArray(int index) { return getSyncBattleArrayList().get(index); }
    public int getSyncBattleArrayCount() { return l(8).size(); }
    public List<ChestAbility> getSyncSkillList() { return l(9); }
    public ChestAbility getSyncSkill(int index) { return getSyncSkillList().get(index); }
    public int getSyncSkillCount() { return l(9).size(); }
    public List<ResearchType> getSyncTechList() { return l(10); }
    public ResearchType getSyncTech(int index) { return getSyncTechList().get(index); }
    public int getSyncTechCount() { return l(10).size(); }
    public List<Long> getSyncBuildingIdsList() { return l(11); }
    public long getSyncBuildingIds(int index) { return getSyncBuildingIdsList().get(index); }
    public int getSyncBuildingIdsCount() { return l(11).size(); }

    public static final class Builder extends CompactBuilder<CitySyncInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.citySyncInfoFieldAccessorTable; }
        public CitySyncInfo getDefaultInstanceForType() { return CitySyncInfo.getDefaultInstance(); }
        public CitySyncInfo buildPartial() { return new CitySyncInfo(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public long getCityId() { return g(1, 0L); }
        public boolean hasCityId() { return h(1); }
        public Builder setCityId(long value) { return s(1, value); }
        public Builder clearCityId() { return c(1); }
        public boolean getSyncRes() { return g(2, false); }
        public boolean hasSyncRes() { return h(2); }
        public Builder setSyncRes(boolean value) { return s(2, value); }
        public Builder clearSyncRes() { return c(2); }
        public boolean getSyncProd() { return g(3, false); }
        public boolean hasSyncProd() { return h(3); }
        public Builder setSyncProd(boolean value) { return s(3, value); }
        public Builder clearSyncProd() { return c(3); }
        public boolean getSyncQueue() { return g(4, false); }
        public boolean hasSyncQueue() { return h(4); }
        public Builder setSyncQueue(boolean value) { return s(4, value); }
        public Builder clearSyncQueue() { return c(4); }
        public boolean getSyncReputation() { return g(5, false); }
        public boolean hasSyncReputation() { return h(5); }
        public Builder setSyncReputation(boolean value) { return s(5, value); }
        public Builder clearSyncReputation() { return c(5); }
        public boolean getSyncPlayerLevel() { return g(6, false); }
        public boolean hasSyncPlayerLevel() { return h(6); }
        public Builder setSyncPlayerLevel(boolean value) { return s(6, value); }
        public Builder clearSyncPlayerLevel() { return c(6); }
        public boolean getSyncCorps() { return g(7, false); }
        public boolean hasSyncCorps() { return h(7); }
        public Builder setSyncCorps(boolean value) { return s(7, value); }
        public Builder clearSyncCorps() { return c(7); }
        public List<BattleArray> getSyncBattleArrayList() { return l(8); }
        public BattleArray getSyncBattleArray(int index) { return getSyncBattleArrayList().get(index); }
        public int getSyncBattleArrayCount() { return l(8).size(); }
        public Builder setSyncBattleArray(int index, BattleArray value) { return a(8, index, value); }
        public Builder addSyncBattleArray(BattleArray value) { return a(8, value); }
        public Builder clearSyncBattleArray() { return c(8); }
        public List<ChestAbility> getSyncSkillList() { return l(9); }
        public ChestAbility getSyncSkill(int index) { return getSyncSkillList().get(index); }
        public int getSyncSkillCount() { return l(9).size(); }
        public Builder setSyncSkill(int index, ChestAbility value) { return a(9, index, value); }
        public Builder addSyncSkill(ChestAbility value) { return a(9, value); }
        public Builder clearSyncSkill() { return c(9); }
        public List<ResearchType> getSyncTechList() { return l(10); }
        public ResearchType getSyncTech(int index) { return getSyncTechList().get(index); }
        public int getSyncTechCount() { return l(10).size(); }
        public Builder setSyncTech(int index, ResearchType value) { return a(10, index, value); }
        public Builder addSyncTech(ResearchType value) { return a(10, value); }
        public Builder clearSyncTech() { return c(10); }
        public List<Long> getSyncBuildingIdsList() { return l(11); }
        public long getSyncBuildingIds(int index) { return getSyncBuildingIdsList().get(index); }
        public int getSyncBuildingIdsCount() { return l(11).size(); }
        public Builder setSyncBuildingIds(int index, long value) { return a(11, index, value); }
        public Builder addSyncBuildingIds(long value) { return a(11, value); }
        public Builder clearSyncBuildingIds() { return c(11); }
    }
}
