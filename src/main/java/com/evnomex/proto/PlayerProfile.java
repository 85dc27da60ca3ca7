package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message PlayerProfile: a compact message (see CompactMessage) over the descriptor of Report in ProtoPlayer. */
public final class PlayerProfile extends CompactMessage {
    private static final PlayerProfile DEFAULT_INSTANCE = new PlayerProfile();

    private PlayerProfile() {
    }

    PlayerProfile(PlayerProfile.Builder builder) {
        super(builder);
    }

    public static PlayerProfile getDefaultInstance() { return DEFAULT_INSTANCE; }
    public PlayerProfile getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Descriptor getDescriptor() { return ProtoPlayer.playerProfileDescriptor; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.playerProfileFieldAccessorTable; }
    public static PlayerProfile.Builder newBuilder() { return new PlayerProfile.Builder(); }
    public static PlayerProfile.Builder newBuilder(PlayerProfile prototype) { return newBuilder().mergeFrom(prototype); }
    public PlayerProfile.Builder newBuilderForType() { return newBuilder(); }
    public PlayerProfile.Builder toBuilder() { return newBuilder(this); }
    public static PlayerProfile parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static PlayerProfile parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public long getTime() { return g(1, 0L); }
    public boolean hasTime() { return h(1); }
    public long getWinner() { return g(2, 0L); }
    public boolean hasWinner() { return h(2); }
    public long getLoser() { return g(3, 0L); }
    public boolean hasLoser() { return h(3); }
    public long getAggressor() { return g(4, 0L); }
    public boolean hasAggressor() { return h(4); }
    public long getVictim() { return g(5, 0L); }
    public boolean hasVictim() { return h(5); }
    public Amount getCorps1() { return g(6, Amount.getDefaultInstance()); }
    public boolean hasCorps1() { return h(6); }
    public Amount getCorps2() { return g(7, Amount.getDefaultInstance()); }
    public boolean hasCorps2() { return h(7); }
    public Amount getLost1() { return g(8, Amount.getDefaultInstance()); }
    public boolean hasLost1() { return h(8); }
    public Amount getLost2() { return g(9, Amount.getDefaultInstance()); }
    public boolean hasLost2() { return h(9); }
    public Amount getResurrection1() { return g(10, Amount.getDefaultInstance()); }
    public boolean hasResurrection1() { return h(10); }
    public Amount getResurrection2() { return g(11, Amount.getDefaultInstance()); }
    public boolean hasResurrection2() { return h(11); }
    public int getReputation1() { return g(12, 0); }
    public boolean hasReputation1() { return h(12); }
    public int getReputation2() { return g(13, 0); }
    public boolean hasReputation2() { return h(13); }
    public CityResultResp getTrophy() { return g(14, CityResultResp.getDefaultInstance()); }
    public boolean hasTrophy() { return h(14); }
    public List<BattleCourse> getBattleCourseList() { return l(15); }
    public BattleCourse getBattleCourse(int index) { return getBattleCourseList().get(index); }
    public int getBattleCourseCount() { return l(15).size(); }
    public BuildItem getEngageLocation() { return g(16, BuildItem.getDefaultInstance()); }
    public boolean hasEngageLocation() { return h(16); }
    public long getTaskId() { return g(17, 0L); }
    public boolean hasTaskId() { return h(17); }
    public String getAggressorName() { return g(18, ""); }
    public boolean hasAggressorName() { return h(18); }
    public String getVictimName() { return g(19, ""); }
    public boolean hasVictimName() { return h(19); }
    public TerrainType getDestType() { return g(20, TerrainType.NIHIL); }
    public boolean hasDestType() { return h(20); }
    public String getCity1Name() { return g(21, ""); }
    public boolean hasCity1Name() { return h(21); }
    public String getCity2Name() { return g(22, ""); }
    public boolean hasCity2Name() { return h(22); }
    public BuildItem getCity1Pos() { return g(23, BuildItem.getDefaultInstance()); }
    public boolean hasCity1Pos() { return h(23); }
    public BuildItem getCity2Pos() { return g(24, BuildItem.getDefaultInstance()); }
    public boolean hasCity2Pos() { return h(24); }
    public int getAvatarId1() { return g(25, 0); }
    public boolean hasAvatarId1() { return h(25); }
    public int getAvatarId2() { return g(26, 0); }
    public boolean hasAvatarId2() { return h(26); }
    public int getLevel1() { return g(27, 0); }
    public boolean hasLevel1() { return h(27); }
    public int getLevel2() { return g(28, 0); }
    public boolean hasLevel2() { return h(28); }
    public BattleArray getBattleArray1() { return g(29, BattleArray.BA_NONE); }
    public boolean hasBattleArray1() { return h(29); }
    public BattleArray getBattleArray2() { return g(30, BattleArray.BA_NONE); }
    public boolean hasBattleArray2() { return h(30); }
    public FactionType getConcernment() { return g(31, FactionType.FC_PLAYER); }
    public boolean hasConcernment() { return h(31); }
    public boolean getIsChangeHands() { return g(32, false); }
    public boolean hasIsChangeHands() { return h(32); }
    public int getDestLoyalty() { return g(33, 0); }
    public boolean hasDestLoyalty() { return h(33); }
    public int getBattlefieldDistance() { return g(34, 0); }
    public boolean hasBattlefieldDistance() { return h(34); }
    public Amount getCapitulant() { return g(35, Amount.getDefaultInstance()); }
    public boolean hasCapitulant() { return h(35); }
    public boolean getIsUseLurkMarch() { return g(36, false); }
    public boolean hasIsUseLurkMarch() { return h(36); }
    public boolean getIsUseSkeletonKey() { return g(37, false); }
    public boolean hasIsUseSkeletonKey() { return h(37); }
    public int getSkeletonKeyLevel() { return g(38, 0); }
    public boolean hasSkeletonKeyLevel() { return h(38); }
    public boolean getIsWinnerUsePersuasion() { return g(39, false); }
    public boolean hasIsWinnerUsePersuasion() { return h(39); }
    public int getWinnerPersuasionLevel() { return g(40, 0); }
    public boolean hasWinnerPersuasionLevel() { return h(40); }
    public SkillLevel getTacLv1() { return g(41, SkillLevel.UNLEARNED); }
    public boolean hasTacLv1() { return h(41); }
    public SkillLevel getTacLv2() { return g(42, SkillLevel.UNLEARNED); }
    public boolean hasTacLv2() { return h(42); }
    public BuildItem getPosition() { return getCity1Pos(); }
    public long getActionId() { return getId(); }
    public java.util.List<BattleCourse> getParamsList() { return getBattleCourseList(); }

    public static final class Builder extends CompactBuilder<PlayerProfile, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.playerProfileFieldAccessorTable; }
        public PlayerProfile getDefaultInstanceForType() { return PlayerProfile.getDefaultInstance(); }
        public PlayerProfile buildPartial() { return new PlayerProfile(this); }

        public long getId() { return g(0, 0L); }
        public boolean hasId() { return h(0); }
        public Builder setId(long value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public long getTime() { return g(1, 0L); }
        public boolean hasTime() { return h(1); }
        public Builder setTime(long value) { return s(1, value); }
        public Builder clearTime() { return c(1); }
        public long getWinner() { return g(2, 0L); }
        public boolean hasWinner() { return h(2); }
        public Builder setWinner(long value) { return s(2, value); }
        public Builder clearWinner() { return c(2); }
        public long getLoser() { return g(3, 0L); }
        public boolean hasLoser() { return h(3); }
        public Builder setLoser(long value) { return s(3, value); }
        public Builder clearLoser() { return c(3); }
        public long getAggressor() { return g(4, 0L); }
        public boolean hasAggressor() { return h(4); }
        public Builder setAggressor(long value) { return s(4, value); }
        public Builder clearAggressor() { return c(4); }
        public long getVictim() { return g(5, 0L); }
        public boolean hasVictim() { return h(5); }
        public Builder setVictim(long value) { return s(5, value); }
        public Builder clearVictim() { return c(5); }
        public Amount getCorps1() { return g(6, Amount.getDefaultInstance()); }
        public boolean hasCorps1() { return h(6); }
        public Builder setCorps1(Amount value) { return s(6, value); }
        public Builder clearCorps1() { return c(6); }
        public Builder setCorps1(ForceInfoBuilder value) { return s(6, value.build()); }
        public Amount getCorps2() { return g(7, Amount.getDefaultInstance()); }
        public boolean hasCorps2() { return h(7); }
        public Builder setCorps2(Amount value) { return s(7, value); }
        public Builder clearCorps2() { return c(7); }
        public Builder setCorps2(ForceInfoBuilder value) { return s(7, value.build()); }
        public Amount getLost1() { return g(8, Amount.getDefaultInstance()); }
        public boolean hasLost1() { return h(8); }
        public Builder setLost1(Amount value) { return s(8, value); }
        public Builder clearLost1() { return c(8); }
        public Builder setLost1(ForceInfoBuilder value) { return s(8, value.build()); }
        public Amount getLost2() { return g(9, Amount.getDefaultInstance()); }
        public boolean hasLost2() { return h(9); }
        public Builder setLost2(Amount value) { return s(9, value); }
        public Builder clearLost2() { return c(9); }
        public Builder setLost2(ForceInfoBuilder value) { return s(9, value.build()); }
        public Amount getResurrection1() { return g(10, Amount.getDefaultInstance()); }
        public boolean hasResurrection1() { return h(10); }
        public Builder setResurrection1(Amount value) { return s(10, value); }
        public Builder clearResurrection1() { return c(10); }
        public Builder setResurrection1(ForceInfoBuilder value) { return s(10, value.build()); }
        public Amount getResurrection2() { return g(11, Amount.getDefaultInstance()); }
        public boolean hasResurrection2() { return h(11); }
        public Builder setResurrection2(Amount value) { return s(11, value); }
        public Builder clearResurrection2() { return c(11); }
        public Builder setResurrection2(ForceInfoBuilder value) { return s(11, value.build()); }
        public int getReputation1() { return g(12, 0); }
        public boolean hasReputation1() { return h(12); }
        public Builder setReputation1(int value) { return s(12, value); }
        public Builder clearReputation1() { return c(12); }
        public int getReputation2() { return g(13, 0); }
        public boolean hasReputation2() { return h(13); }
        public Builder setReputation2(int value) { return s(13, value); }
        public Builder clearReputation2() { return c(13); }
        public CityResultResp getTrophy() { return g(14, CityResultResp.getDefaultInstance()); }
        public boolean hasTrophy() { return h(14); }
        public Builder setTrophy(CityResultResp value) { return s(14, value); }
        public Builder clearTrophy() { return c(14); }
        public Builder setTrophy(CityResultResp.Builder value) { return s(14, value.build()); }
        public List<BattleCourse> getBattleCourseList() { return l(15); }
        public BattleCourse getBattleCourse(int index) { return getBattleCourseList().get(index); }
        public int getBattleCourseCount() { return l(15).size(); }
        public Builder setBattleCourse(int index, BattleCourse value) { return a(15, index, value); }
        public Builder addBattleCourse(BattleCourse value) { return a(15, value); }
        public Builder clearBattleCourse() { return c(15); }
        public Builder addBattleCourse(BattleCourse.Builder value) { return a(15, value.build()); }
        public BuildItem getEngageLocation() { return g(16, BuildItem.getDefaultInstance()); }
        public boolean hasEngageLocation() { return h(16); }
        public Builder setEngageLocation(BuildItem value) { return s(16, value); }
        public Builder clearEngageLocation() { return c(16); }
        public Builder setEngageLocation(BuildItemBuilder value) { return s(16, value.build()); }
        public long getTaskId() { return g(17, 0L); }
        public boolean hasTaskId() { return h(17); }
        public Builder setTaskId(long value) { return s(17, value); }
        public Builder clearTaskId() { return c(17); }
        public String getAggressorName() { return g(18, ""); }
        public boolean hasAggressorName() { return h(18); }
        public Builder setAggressorName(String value) { return s(18, value); }
        public Builder clearAggressorName() { return c(18); }
        public String getVictimName() { return g(19, ""); }
        public boolean hasVictimName() { return h(19); }
        public Builder setVictimName(String value) { return s(19, value); }
        public Builder clearVictimName() { return c(19); }
        public TerrainType getDestType() { return g(20, TerrainType.NIHIL); }
        public boolean hasDestType() { return h(20); }
        public Builder setDestType(TerrainType value) { return s(20, value); }
        public Builder clearDestType() { return c(20); }
        public String getCity1Name() { return g(21, ""); }
        public boolean hasCity1Name() { return h(21); }
        public Builder setCity1Name(String value) { return s(21, value); }
        public Builder clearCity1Name() { return c(21); }
        public String getCity2Name() { return g(22, ""); }
        public boolean hasCity2Name() { return h(22); }
        public Builder setCity2Name(String value) { return s(22, value); }
        public Builder clearCity2Name() { return c(22); }
        public BuildItem getCity1Pos() { return g(23, BuildItem.getDefaultInstance()); }
        public boolean hasCity1Pos() { return h(23); }
        public Builder setCity1Pos(BuildItem value) { return s(23, value); }
        public Builder clearCity1Pos() { return c(23); }
        public Builder setCity1Pos(BuildItemBuilder value) { return s(23, value.build()); }
        public BuildItem getCity2Pos() { return g(24, BuildItem.getDefaultInstance()); }
        public boolean hasCity2Pos() { return h(24); }
        public Builder setCity2Pos(BuildItem value) { return s(24, value); }
        public Builder clearCity2Pos() { return c(24); }
        public Builder setCity2Pos(BuildItemBuilder value) { return s(24, value.build()); }
        public int getAvatarId1() { return g(25, 0); }
        public boolean hasAvatarId1() { return h(25); }
        public Builder setAvatarId1(int value) { return s(25, value); }
        public Builder clearAvatarId1() { return c(25); }
        public int getAvatarId2() { return g(26, 0); }
        public boolean hasAvatarId2() { return h(26); }
        public Builder setAvatarId2(int value) { return s(26, value); }
        public Builder clearAvatarId2() { return c(26); }
        public int getLevel1() { return g(27, 0); }
        public boolean hasLevel1() { return h(27); }
        public Builder setLevel1(int value) { return s(27, value); }
        public Builder clearLevel1() { return c(27); }
        public int getLevel2() { return g(28, 0); }
        public boolean hasLevel2() { return h(28); }
        public Builder setLevel2(int value) { return s(28, value); }
        public Builder clearLevel2() { return c(28); }
        public BattleArray getBattleArray1() { return g(29, BattleArray.BA_NONE); }
        public boolean hasBattleArray1() { return h(29); }
        public Builder setBattleArray1(BattleArray value) { return s(29, value); }
        public Builder clearBattleArray1() { return c(29); }
        public BattleArray getBattleArray2() { return g(30, BattleArray.BA_NONE); }
        public boolean hasBattleArray2() { return h(30); }
        public Builder setBattleArray2(BattleArray value) { return s(30, value); }
        public Builder clearBattleArray2() { return c(30); }
        public FactionType getConcernment() { return g(31, FactionType.FC_PLAYER); }
        public boolean hasConcernment() { return h(31); }
        public Builder setConcernment(FactionType value) { return s(31, value); }
        public Builder clearConcernment() { return c(31); }
        public boolean getIsChangeHands() { return g(32, false); }
        public boolean hasIsChangeHands() { return h(32); }
        public Builder setIsChangeHands(boolean value) { return s(32, value); }
        public Builder clearIsChangeHands() { return c(32); }
        public int getDestLoyalty() { return g(33, 0); }
        public boolean hasDestLoyalty() { return h(33); }
        public Builder setDestLoyalty(int value) { return s(33, value); }
        public Builder clearDestLoyalty() { return c(33); }
        public int getBattlefieldDistance() { return g(34, 0); }
        public boolean hasBattlefieldDistance() { return h(34); }
        public Builder setBattlefieldDistance(int value) { return s(34, value); }
        public Builder clearBattlefieldDistance() { return c(34); }
        public Amount getCapitulant() { return g(35, Amount.getDefaultInstance()); }
        public boolean hasCapitulant() { return h(35); }
        public Builder setCapitulant(Amount value) { return s(35, value); }
        public Builder clearCapitulant() { return c(35); }
        public Builder setCapitulant(ForceInfoBuilder value) { return s(35, value.build()); }
        public boolean getIsUseLurkMarch() { return g(36, false); }
        public boolean hasIsUseLurkMarch() { return h(36); }
        public Builder setIsUseLurkMarch(boolean value) { return s(36, value); }
        public Builder clearIsUseLurkMarch() { return c(36); }
        public boolean getIsUseSkeletonKey() { return g(37, false); }
        public boolean hasIsUseSkeletonKey() { return h(37); }
        public Builder setIsUseSkeletonKey(boolean value) { return s(37, value); }
        public Builder clearIsUseSkeletonKey() { return c(37); }
        public int getSkeletonKeyLevel() { return g(38, 0); }
        public boolean hasSkeletonKeyLevel() { return h(38); }
        public Builder setSkeletonKeyLevel(int value) { return s(38, value); }
        public Builder clearSkeletonKeyLevel() { return c(38); }
        public boolean getIsWinnerUsePersuasion() { return g(39, false); }
        public boolean hasIsWinnerUsePersuasion() { return h(39); }
        public Builder setIsWinnerUsePersuasion(boolean value) { return s(39, value); }
        public Builder clearIsWinnerUsePersuasion() { return c(39); }
        public int getWinnerPersuasionLevel() { return g(40, 0); }
        public boolean hasWinnerPersuasionLevel() { return h(40); }
        public Builder setWinnerPersuasionLevel(int value) { return s(40, value); }
        public Builder clearWinnerPersuasionLevel() { return c(40); }
        public SkillLevel getTacLv1() { return g(41, SkillLevel.UNLEARNED); }
        public boolean hasTacLv1() { return h(41); }
        public Builder setTacLv1(SkillLevel value) { return s(41, value); }
        public Builder clearTacLv1() { return c(41); }
        public SkillLevel getTacLv2() { return g(42, SkillLevel.UNLEARNED); }
        public boolean hasTacLv2() { return h(42); }
        public Builder setTacLv2(SkillLevel value) { return s(42, value); }
        public Builder clearTacLv2() { return c(42); }
    }
}
