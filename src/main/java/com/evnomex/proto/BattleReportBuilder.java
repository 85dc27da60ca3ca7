/*
 * Builds a PlayerProfile from forty-three slots, 0 to 42, where slot 15 holds a list of
 * BattleCourse entries and the others hold single values. Unlike the other builders here,
 * buildPartial does more than hand itself to the constructor. It copies each slot into a named
 * field of the result and sets a bit in one of two int masks for each single-value slot whose h
 * check is true. The accessors below share slot numbers with buildPartial, so a slot is tied to
 * its PlayerProfile field only by number, and the accessor names here need not match the field
 * names.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of PlayerProfile (see CompactBuilder): build() fills the message's own fields. */
public final class BattleReportBuilder extends CompactBuilder<PlayerProfile, BattleReportBuilder> {
    /**
     * Package-private, so only classes in this package can get a builder through it.
     */
    static BattleReportBuilder create() { return new BattleReportBuilder(); }
    /**
     * Points at the PlayerProfile table, matching the type buildPartial produces.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.playerProfileFieldAccessorTable; }
    public PlayerProfile getDefaultInstanceForType() { return PlayerProfile.getDefaultInstance(); }
    /**
     * The result is created from the builder first and its fields are assigned afterwards. The
     * assignments below therefore have the last word on each field, whatever the constructor did.
     */
    public PlayerProfile buildPartial() {
        PlayerProfile result = new PlayerProfile(this);
        // bitField0 carries slots 0 to 32 and bitField1 slots 33 to 42. Slot 15 is the list and
        // gets no bit, so slots 0 to 14 use bit n and slots 16 to 32 use bit n minus 1.
        int bitField0 = 0;
        int bitField1 = 0;
        // Each single slot follows the same two steps: copy the value with g, then set that slot's
        // mask bit when h is true for it. Adding a slot means adding both lines and choosing the
        // next free bit.
        result.userId = g(0, 0L);
        if (h(0)) bitField0 |= 0x00000001;
        result.level = g(1, 0L);
        if (h(1)) bitField0 |= 0x00000002;
        result.experience = g(2, 0L);
        if (h(2)) bitField0 |= 0x00000004;
        result.gold = g(3, 0L);
        if (h(3)) bitField0 |= 0x00000008;
        result.diamonds = g(4, 0L);
        if (h(4)) bitField0 |= 0x00000010;
        result.stamina = g(5, 0L);
        if (h(5)) bitField0 |= 0x00000020;
        // The six Amount slots, 6 to 11, take bits 0x40 through 0x800, one per slot.
        result.wallet = g(6, Amount.getDefaultInstance());
        if (h(6)) bitField0 |= 0x00000040;
        result.prestige = g(7, Amount.getDefaultInstance());
        if (h(7)) bitField0 |= 0x00000080;
        result.honor = g(8, Amount.getDefaultInstance());
        if (h(8)) bitField0 |= 0x00000100;
        result.fame = g(9, Amount.getDefaultInstance());
        if (h(9)) bitField0 |= 0x00000200;
        result.trophies = g(10, Amount.getDefaultInstance());
        if (h(10)) bitField0 |= 0x00000400;
        result.maxStamina = g(11, Amount.getDefaultInstance());
        if (h(11)) bitField0 |= 0x00000800;
        result.vipLevel = g(12, 0);
        if (h(12)) bitField0 |= 0x00001000;
        result.rank = g(13, 0);
        if (h(13)) bitField0 |= 0x00002000;
        result.terrain = g(14, CityResultResp.getDefaultInstance());
        if (h(14)) bitField0 |= 0x00004000;
        // The list in slot 15 goes to result.cards with no mask bit, through the same l(15) call
        // that getBattleCourseList makes.
        result.cards = l(15);
        // First slot after the list: slot 16 takes bit 15, 0x00008000, one below its slot number.
        result.reward = g(16, BuildItem.getDefaultInstance());
        if (h(16)) bitField0 |= 0x00008000;
        result.lastLoginTime = g(17, 0L);
        if (h(17)) bitField0 |= 0x00010000;
        result.nickname = g(18, "");
        if (h(18)) bitField0 |= 0x00020000;
        result.signature = g(19, "");
        if (h(19)) bitField0 |= 0x00040000;
        result.actionType = g(20, TerrainType.NIHIL);
        if (h(20)) bitField0 |= 0x00080000;
        result.guildName = g(21, "");
        if (h(21)) bitField0 |= 0x00100000;
        result.guildNotice = g(22, "");
        if (h(22)) bitField0 |= 0x00200000;
        // Slots 16, 23 and 24 are all BuildItem, so mixing up their numbers compiles but moves
        // reward, avatar and title data between fields.
        result.avatarItem = g(23, BuildItem.getDefaultInstance());
        if (h(23)) bitField0 |= 0x00400000;
        result.titleItem = g(24, BuildItem.getDefaultInstance());
        if (h(24)) bitField0 |= 0x00800000;
        // Slot 25 is exposed by the builder as getAvatarId1 but stored in result.soulCount.
        // Likewise slot 33 (getDestLoyalty) goes to dailyCount, slot 34 (getBattlefieldDistance)
        // to weeklyCount and slot 38 (getSkeletonKeyLevel) to pvpCount.
        result.soulCount = g(25, 0);
        if (h(25)) bitField0 |= 0x01000000;
        result.arenaScore = g(26, 0);
        if (h(26)) bitField0 |= 0x02000000;
        result.campaignStage = g(27, 0);
        if (h(27)) bitField0 |= 0x04000000;
        result.towerFloor = g(28, 0);
        if (h(28)) bitField0 |= 0x08000000;
        result.primaryAttr = g(29, BattleArray.BA_NONE);
        if (h(29)) bitField0 |= 0x10000000;
        result.secondaryAttr = g(30, BattleArray.BA_NONE);
        if (h(30)) bitField0 |= 0x20000000;
        result.faction = g(31, OwnerType.FC_PLAYER);
        if (h(31)) bitField0 |= 0x40000000;
        // Slot 32 sets 0x80000000, the sign bit of an int, so bitField0 is negative whenever this
        // slot's bit is set. Test the mask with bit operations, not with greater-than.
        result.tutorialDone = g(32, false);
        if (h(32)) bitField0 |= 0x80000000;
        // bitField1 starts over at bit 0 with slot 33, so slot n maps to bit n minus 33: slot 40
        // sets 0x00000080, bit 7, and slot 42 sets 0x00000200, bit 9.
        result.dailyCount = g(33, 0);
        if (h(33)) bitField1 |= 0x00000001;
        result.weeklyCount = g(34, 0);
        if (h(34)) bitField1 |= 0x00000002;
        result.vaultAmount = g(35, Amount.getDefaultInstance());
        if (h(35)) bitField1 |= 0x00000004;
        result.autoBattle = g(36, false);
        if (h(36)) bitField1 |= 0x00000008;
        result.soundEnabled = g(37, false);
        if (h(37)) bitField1 |= 0x00000010;
        result.pvpCount = g(38, 0);
        if (h(38)) bitField1 |= 0x00000020;
        result.firstRecharge = g(39, false);
        if (h(39)) bitField1 |= 0x00000040;
        result.achievementPoints = g(40, 0);
        if (h(40)) bitField1 |= 0x00000080;
        result.skillState = g(41, SkillLevel.UNLEARNED);
        if (h(41)) bitField1 |= 0x00000100;
        result.ultimateState = g(42, SkillLevel.UNLEARNED);
        if (h(42)) bitField1 |= 0x00000200;
        // Masks are assigned last from the locals and replace any mask the result had. Both start
        // at 0, so the bit of any slot whose h check was false ends up clear.
        result.bitField0 = bitField0;
        result.bitField1 = bitField1;
        return result;
    }

    /**
     * Accessors from here on use the same slot numbers as buildPartial. Every single-value slot
     * has get, has, set and clear, and setters return this builder for chaining.
     */
    public long getUserId() { return g(0, 0L); }
    public boolean hasUserId() { return h(0); }
    public BattleReportBuilder setUserId(long value) { return s(0, value); }
    public BattleReportBuilder clearUserId() { return c(0); }
    public long getLevel() { return g(1, 0L); }
    public boolean hasLevel() { return h(1); }
    public BattleReportBuilder setLevel(long value) { return s(1, value); }
    public BattleReportBuilder clearLevel() { return c(1); }
    public long getExperience() { return g(2, 0L); }
    public boolean hasExperience() { return h(2); }
    public BattleReportBuilder setExperience(long value) { return s(2, value); }
    public BattleReportBuilder clearExperience() { return c(2); }
    public long getGold() { return g(3, 0L); }
    public boolean hasGold() { return h(3); }
    public BattleReportBuilder setGold(long value) { return s(3, value); }
    public BattleReportBuilder clearGold() { return c(3); }
    public long getDiamonds() { return g(4, 0L); }
    public boolean hasDiamonds() { return h(4); }
    public BattleReportBuilder setDiamonds(long value) { return s(4, value); }
    public BattleReportBuilder clearDiamonds() { return c(4); }
    public long getStamina() { return g(5, 0L); }
    public boolean hasStamina() { return h(5); }
    public BattleReportBuilder setStamina(long value) { return s(5, value); }
    public BattleReportBuilder clearStamina() { return c(5); }
    /**
     * Slots 6 to 11 all hold Amount, so swapping two slot numbers here still compiles; check each
     * against buildPartial, from wallet in slot 6 to maxStamina in slot 11.
     */
    public Amount getWallet() { return g(6, Amount.getDefaultInstance()); }
    public boolean hasWallet() { return h(6); }
    public BattleReportBuilder setWallet(Amount value) { return s(6, value); }
    public BattleReportBuilder clearWallet() { return c(6); }
    public Amount getPrestige() { return g(7, Amount.getDefaultInstance()); }
    public boolean hasPrestige() { return h(7); }
    public BattleReportBuilder setPrestige(Amount value) { return s(7, value); }
    public BattleReportBuilder clearPrestige() { return c(7); }
    public Amount getHonor() { return g(8, Amount.getDefaultInstance()); }
    public boolean hasHonor() { return h(8); }
    public BattleReportBuilder setHonor(Amount value) { return s(8, value); }
    public BattleReportBuilder clearHonor() { return c(8); }
    public Amount getFame() { return g(9, Amount.getDefaultInstance()); }
    public boolean hasFame() { return h(9); }
    public BattleReportBuilder setFame(Amount value) { return s(9, value); }
    public BattleReportBuilder clearFame() { return c(9); }
    public Amount getTrophies() { return g(10, Amount.getDefaultInstance()); }
    public boolean hasTrophies() { return h(10); }
    public BattleReportBuilder setTrophies(Amount value) { return s(10, value); }
    public BattleReportBuilder clearTrophies() { return c(10); }
    public Amount getMaxStamina() { return g(11, Amount.getDefaultInstance()); }
    public boolean hasMaxStamina() { return h(11); }
    public BattleReportBuilder setMaxStamina(Amount value) { return s(11, value); }
    public BattleReportBuilder clearMaxStamina() { return c(11); }
    public int getVipLevel() { return g(12, 0); }
    public boolean hasVipLevel() { return h(12); }
    public BattleReportBuilder setVipLevel(int value) { return s(12, value); }
    public BattleReportBuilder clearVipLevel() { return c(12); }
    public int getRank() { return g(13, 0); }
    public boolean hasRank() { return h(13); }
    public BattleReportBuilder setRank(int value) { return s(13, value); }
    public BattleReportBuilder clearRank() { return c(13); }
    /**
     * Slot 14 holds a CityResultResp, which buildPartial copies to result.terrain.
     */
    public CityResultResp getTerrain() { return g(14, CityResultResp.getDefaultInstance()); }
    public boolean hasTerrain() { return h(14); }
    public BattleReportBuilder setTerrain(CityResultResp value) { return s(14, value); }
    public BattleReportBuilder clearTerrain() { return c(14); }
    /**
     * Slot 15 is the only repeated slot and has no has method. getBattleCourse and
     * getBattleCourseCount both go through l(15), so an index outside 0 to size minus 1 throws
     * IndexOutOfBoundsException from List.get.
     */
    public List<BattleCourse> getBattleCourseList() { return l(15); }
    public BattleCourse getBattleCourse(int index) { return getBattleCourseList().get(index); }
    public int getBattleCourseCount() { return l(15).size(); }
    /**
     * Replacing and appending both call a on slot 15 and differ only in the extra index argument.
     */
    public BattleReportBuilder setBattleCourse(int index, BattleCourse value) { return a(15, index, value); }
    public BattleReportBuilder addBattleCourse(BattleCourse value) { return a(15, value); }
    public BattleReportBuilder clearBattleCourse() { return c(15); }
    public BuildItem getReward() { return g(16, BuildItem.getDefaultInstance()); }
    public boolean hasReward() { return h(16); }
    public BattleReportBuilder setReward(BuildItem value) { return s(16, value); }
    public BattleReportBuilder clearReward() { return c(16); }
    public long getLastLoginTime() { return g(17, 0L); }
    public boolean hasLastLoginTime() { return h(17); }
    public BattleReportBuilder setLastLoginTime(long value) { return s(17, value); }
    public BattleReportBuilder clearLastLoginTime() { return c(17); }
    public String getNickname() { return g(18, ""); }
    public boolean hasNickname() { return h(18); }
    public BattleReportBuilder setNickname(String value) { return s(18, value); }
    public BattleReportBuilder clearNickname() { return c(18); }
    public String getSignature() { return g(19, ""); }
    public boolean hasSignature() { return h(19); }
    public BattleReportBuilder setSignature(String value) { return s(19, value); }
    public BattleReportBuilder clearSignature() { return c(19); }
    public TerrainType getActionType() { return g(20, TerrainType.NIHIL); }
    public boolean hasActionType() { return h(20); }
    public BattleReportBuilder setActionType(TerrainType value) { return s(20, value); }
    public BattleReportBuilder clearActionType() { return c(20); }
    public String getGuildName() { return g(21, ""); }
    public boolean hasGuildName() { return h(21); }
    public BattleReportBuilder setGuildName(String value) { return s(21, value); }
    public BattleReportBuilder clearGuildName() { return c(21); }
    public String getGuildNotice() { return g(22, ""); }
    public boolean hasGuildNotice() { return h(22); }
    public BattleReportBuilder setGuildNotice(String value) { return s(22, value); }
    public BattleReportBuilder clearGuildNotice() { return c(22); }
    public BuildItem getAvatarItem() { return g(23, BuildItem.getDefaultInstance()); }
    public boolean hasAvatarItem() { return h(23); }
    public BattleReportBuilder setAvatarItem(BuildItem value) { return s(23, value); }
    public BattleReportBuilder clearAvatarItem() { return c(23); }
    public BuildItem getTitleItem() { return g(24, BuildItem.getDefaultInstance()); }
    public boolean hasTitleItem() { return h(24); }
    public BattleReportBuilder setTitleItem(BuildItem value) { return s(24, value); }
    public BattleReportBuilder clearTitleItem() { return c(24); }
    public int getAvatarId1() { return g(25, 0); }
    public boolean hasAvatarId1() { return h(25); }
    public BattleReportBuilder setAvatarId1(int value) { return s(25, value); }
    public BattleReportBuilder clearAvatarId1() { return c(25); }
    public int getArenaScore() { return g(26, 0); }
    public boolean hasArenaScore() { return h(26); }
    public BattleReportBuilder setArenaScore(int value) { return s(26, value); }
    public BattleReportBuilder clearArenaScore() { return c(26); }
    public int getCampaignStage() { return g(27, 0); }
    public boolean hasCampaignStage() { return h(27); }
    public BattleReportBuilder setCampaignStage(int value) { return s(27, value); }
    public BattleReportBuilder clearCampaignStage() { return c(27); }
    public int getTowerFloor() { return g(28, 0); }
    public boolean hasTowerFloor() { return h(28); }
    public BattleReportBuilder setTowerFloor(int value) { return s(28, value); }
    public BattleReportBuilder clearTowerFloor() { return c(28); }
    /**
     * Slots 29 and 30 are both BattleArray; buildPartial stores them as primaryAttr and
     * secondaryAttr.
     */
    public BattleArray getPrimaryAttr() { return g(29, BattleArray.BA_NONE); }
    public boolean hasPrimaryAttr() { return h(29); }
    public BattleReportBuilder setPrimaryAttr(BattleArray value) { return s(29, value); }
    public BattleReportBuilder clearPrimaryAttr() { return c(29); }
    public BattleArray getSecondaryAttr() { return g(30, BattleArray.BA_NONE); }
    public boolean hasSecondaryAttr() { return h(30); }
    public BattleReportBuilder setSecondaryAttr(BattleArray value) { return s(30, value); }
    public BattleReportBuilder clearSecondaryAttr() { return c(30); }
    public OwnerType getFaction() { return g(31, OwnerType.FC_PLAYER); }
    public boolean hasFaction() { return h(31); }
    public BattleReportBuilder setFaction(OwnerType value) { return s(31, value); }
    public BattleReportBuilder clearFaction() { return c(31); }
    /**
     * Slot 32 is the one whose mask bit is the sign bit of bitField0.
     */
    public boolean getTutorialDone() { return g(32, false); }
    public boolean hasTutorialDone() { return h(32); }
    public BattleReportBuilder setTutorialDone(boolean value) { return s(32, value); }
    public BattleReportBuilder clearTutorialDone() { return c(32); }
    /**
     * First slot kept in bitField1, at bit 0 (0x00000001).
     */
    public int getDestLoyalty() { return g(33, 0); }
    public boolean hasDestLoyalty() { return h(33); }
    public BattleReportBuilder setDestLoyalty(int value) { return s(33, value); }
    public BattleReportBuilder clearDestLoyalty() { return c(33); }
    public int getBattlefieldDistance() { return g(34, 0); }
    public boolean hasBattlefieldDistance() { return h(34); }
    public BattleReportBuilder setBattlefieldDistance(int value) { return s(34, value); }
    public BattleReportBuilder clearBattlefieldDistance() { return c(34); }
    public Amount getVaultAmount() { return g(35, Amount.getDefaultInstance()); }
    public boolean hasVaultAmount() { return h(35); }
    public BattleReportBuilder setVaultAmount(Amount value) { return s(35, value); }
    public BattleReportBuilder clearVaultAmount() { return c(35); }
    /**
     * Slots 32, 36, 37 and 39 are the boolean slots.
     */
    public boolean getAutoBattle() { return g(36, false); }
    public boolean hasAutoBattle() { return h(36); }
    public BattleReportBuilder setAutoBattle(boolean value) { return s(36, value); }
    public BattleReportBuilder clearAutoBattle() { return c(36); }
    public boolean getSoundEnabled() { return g(37, false); }
    public boolean hasSoundEnabled() { return h(37); }
    public BattleReportBuilder setSoundEnabled(boolean value) { return s(37, value); }
    public BattleReportBuilder clearSoundEnabled() { return c(37); }
    public int getSkeletonKeyLevel() { return g(38, 0); }
    public boolean hasSkeletonKeyLevel() { return h(38); }
    public BattleReportBuilder setSkeletonKeyLevel(int value) { return s(38, value); }
    public BattleReportBuilder clearSkeletonKeyLevel() { return c(38); }
    public boolean getFirstRecharge() { return g(39, false); }
    public boolean hasFirstRecharge() { return h(39); }
    public BattleReportBuilder setFirstRecharge(boolean value) { return s(39, value); }
    public BattleReportBuilder clearFirstRecharge() { return c(39); }
    public int getAchievementPoints() { return g(40, 0); }
    public boolean hasAchievementPoints() { return h(40); }
    public BattleReportBuilder setAchievementPoints(int value) { return s(40, value); }
    public BattleReportBuilder clearAchievementPoints() { return c(40); }
    /**
     * Slots 41 and 42 are SkillLevel. Slot 42 is the last one buildPartial copies, using bit 9 of
     * bitField1, so a new slot 43 would take bit 10.
     */
    public SkillLevel getSkillState() { return g(41, SkillLevel.UNLEARNED); }
    public boolean hasSkillState() { return h(41); }
    public BattleReportBuilder setSkillState(SkillLevel value) { return s(41, value); }
    public BattleReportBuilder clearSkillState() { return c(41); }
    public SkillLevel getUltimateState() { return g(42, SkillLevel.UNLEARNED); }
    public boolean hasUltimateState() { return h(42); }
    public BattleReportBuilder setUltimateState(SkillLevel value) { return s(42, value); }
    public BattleReportBuilder clearUltimateState() { return c(42); }
}
