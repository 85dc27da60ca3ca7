/*
 * Hero record over fifteen slots, read through ProtoPlayer's queue accessor table. Slots 0 to 2
 * hold id, name and player id, and slots 3 to 8 six int stats. Slots 9, 10 and 14 are lists of
 * SoldierInfo, SkillInfo and EquipInfo, slot 11 a single SoldierInfo, and slots 12 and 13 two int
 * point counts. The outer class only reads; values enter through the nested Builder, whose
 * buildPartial passes itself to the package-private constructor. Parsing, copying and toBuilder
 * all start from newBuilder, and getExperience is a derived view of slot 7 rather than a slot of
 * its own.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message HeroInfo2: a compact message (see CompactMessage) over the descriptor of Leader in ProtoPlayer. */
public final class HeroInfo2 extends CompactMessage {
    /**
     * Built once at class load by the private constructor; both default-instance getters return
     * it.
     */
    private static final HeroInfo2 DEFAULT_INSTANCE = new HeroInfo2();

    private HeroInfo2() {
    }

    /**
     * Builder.buildPartial calls this with itself, and the builder goes on to CompactMessage as
     * is.
     */
    HeroInfo2(HeroInfo2.Builder builder) {
        super(builder);
    }

    public static HeroInfo2 getDefaultInstance() { return DEFAULT_INSTANCE; }
    public HeroInfo2 getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.queueFieldAccessorTable; }
    public static HeroInfo2.Builder newBuilder() { return new HeroInfo2.Builder(); }
    /**
     * toBuilder goes through here, handing this message to mergeFrom on a new Builder.
     */
    public static HeroInfo2.Builder newBuilder(HeroInfo2 prototype) { return newBuilder().mergeFrom(prototype); }
    public HeroInfo2.Builder newBuilderForType() { return newBuilder(); }
    public HeroInfo2.Builder toBuilder() { return newBuilder(this); }
    /**
     * Declares InvalidProtocolBufferException; the stream overload declares the wider IOException.
     */
    public static HeroInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static HeroInfo2 parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    /**
     * The name slot takes an empty string as its second argument. The numeric slots take 0 or 0L
     * by type: long for slots 0 and 2, int for 3 to 8, 12 and 13.
     */
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public long getPlayerId() { return g(2, 0L); }
    public boolean hasPlayerId() { return h(2); }
    public int getAttack() { return g(3, 0); }
    public boolean hasAttack() { return h(3); }
    public int getDefense() { return g(4, 0); }
    public boolean hasDefense() { return h(4); }
    public int getSpeed() { return g(5, 0); }
    public boolean hasSpeed() { return h(5); }
    public int getLucky() { return g(6, 0); }
    public boolean hasLucky() { return h(6); }
    public int getReputation() { return g(7, 0); }
    public boolean hasReputation() { return h(7); }
    public int getLevel() { return g(8, 0); }
    public boolean hasLevel() { return h(8); }
    /**
     * The three repeated slots, 9, 10 and 14, each come with a list getter, an indexed getter and
     * a count; none has a has-check.
     */
    public List<SoldierInfo> getLearnedBattleArrayList() { return l(9); }
    /**
     * Indexes the list from slot 9; an index below 0 or not below getLearnedBattleArrayCount
     * throws IndexOutOfBoundsException under the List contract.
     */
    public SoldierInfo getLearnedBattleArray(int index) { return getLearnedBattleArrayList().get(index); }
    public int getLearnedBattleArrayCount() { return l(9).size(); }
    public List<SkillInfo> getLearnedSkillList() { return l(10); }
    public SkillInfo getLearnedSkill(int index) { return getLearnedSkillList().get(index); }
    public int getLearnedSkillCount() { return l(10).size(); }
    /**
     * Slot 11 holds one SoldierInfo, kept apart from the SoldierInfo list in slot 9.
     */
    public SoldierInfo getCurBattleArray() { return g(11, SoldierInfo.getDefaultInstance()); }
    public boolean hasCurBattleArray() { return h(11); }
    public int getUndistAttrPoints() { return g(12, 0); }
    public boolean hasUndistAttrPoints() { return h(12); }
    public int getUndistSkillPoints() { return g(13, 0); }
    public boolean hasUndistSkillPoints() { return h(13); }
    public List<EquipInfo> getEquipsList() { return l(14); }
    public EquipInfo getEquips(int index) { return getEquipsList().get(index); }
    public int getEquipsCount() { return l(14).size(); }
    /**
     * Reads slot 7 through getReputation and widens the int to long, so a reputation of 1200
     * yields 1200L and a negative one stays negative. The Builder has no setExperience; the value
     * is set with setReputation.
     */
    public long getExperience() { return getReputation(); }

    /**
     * Nested builder whose fifteen slots, indexes and second arguments repeat the outer getters
     * pair for pair; keep both in step when a field changes.
     */
    public static final class Builder extends CompactBuilder<HeroInfo2, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.queueFieldAccessorTable; }
        public HeroInfo2 getDefaultInstanceForType() { return HeroInfo2.getDefaultInstance(); }
        /**
         * Hands the builder to the HeroInfo2 constructor instead of copying fields into named
         * members.
         */
        public HeroInfo2 buildPartial() { return new HeroInfo2(this); }

        public long getId() { return g(0, 0L); }
        public boolean hasId() { return h(0); }
        /**
         * The setters are typed to return Builder, so calls such as setId(7).setLevel(3) compile
         * as a chain.
         */
        public Builder setId(long value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public String getName() { return g(1, ""); }
        public boolean hasName() { return h(1); }
        public Builder setName(String value) { return s(1, value); }
        public Builder clearName() { return c(1); }
        public long getPlayerId() { return g(2, 0L); }
        public boolean hasPlayerId() { return h(2); }
        public Builder setPlayerId(long value) { return s(2, value); }
        public Builder clearPlayerId() { return c(2); }
        public int getAttack() { return g(3, 0); }
        public boolean hasAttack() { return h(3); }
        public Builder setAttack(int value) { return s(3, value); }
        public Builder clearAttack() { return c(3); }
        public int getDefense() { return g(4, 0); }
        public boolean hasDefense() { return h(4); }
        public Builder setDefense(int value) { return s(4, value); }
        public Builder clearDefense() { return c(4); }
        public int getSpeed() { return g(5, 0); }
        public boolean hasSpeed() { return h(5); }
        public Builder setSpeed(int value) { return s(5, value); }
        public Builder clearSpeed() { return c(5); }
        public int getLucky() { return g(6, 0); }
        public boolean hasLucky() { return h(6); }
        public Builder setLucky(int value) { return s(6, value); }
        public Builder clearLucky() { return c(6); }
        public int getReputation() { return g(7, 0); }
        public boolean hasReputation() { return h(7); }
        public Builder setReputation(int value) { return s(7, value); }
        public Builder clearReputation() { return c(7); }
        public int getLevel() { return g(8, 0); }
        public boolean hasLevel() { return h(8); }
        public Builder setLevel(int value) { return s(8, value); }
        public Builder clearLevel() { return c(8); }
        public List<SoldierInfo> getLearnedBattleArrayList() { return l(9); }
        public SoldierInfo getLearnedBattleArray(int index) { return getLearnedBattleArrayList().get(index); }
        public int getLearnedBattleArrayCount() { return l(9).size(); }
        /**
         * The set form passes a position in slot 9 along with the value; the add form passes only
         * the value.
         */
        public Builder setLearnedBattleArray(int index, SoldierInfo value) { return a(9, index, value); }
        public Builder addLearnedBattleArray(SoldierInfo value) { return a(9, value); }
        public Builder clearLearnedBattleArray() { return c(9); }
        public List<SkillInfo> getLearnedSkillList() { return l(10); }
        public SkillInfo getLearnedSkill(int index) { return getLearnedSkillList().get(index); }
        public int getLearnedSkillCount() { return l(10).size(); }
        public Builder setLearnedSkill(int index, SkillInfo value) { return a(10, index, value); }
        public Builder addLearnedSkill(SkillInfo value) { return a(10, value); }
        public Builder clearLearnedSkill() { return c(10); }
        /**
         * Same slot 11 and second argument as the outer getCurBattleArray.
         */
        public SoldierInfo getCurBattleArray() { return g(11, SoldierInfo.getDefaultInstance()); }
        public boolean hasCurBattleArray() { return h(11); }
        public Builder setCurBattleArray(SoldierInfo value) { return s(11, value); }
        public Builder clearCurBattleArray() { return c(11); }
        public int getUndistAttrPoints() { return g(12, 0); }
        public boolean hasUndistAttrPoints() { return h(12); }
        public Builder setUndistAttrPoints(int value) { return s(12, value); }
        public Builder clearUndistAttrPoints() { return c(12); }
        public int getUndistSkillPoints() { return g(13, 0); }
        public boolean hasUndistSkillPoints() { return h(13); }
        public Builder setUndistSkillPoints(int value) { return s(13, value); }
        public Builder clearUndistSkillPoints() { return c(13); }
        /**
         * Slot 14 follows the same list pattern as slots 9 and 10: setEquips takes a position,
         * addEquips none.
         */
        public List<EquipInfo> getEquipsList() { return l(14); }
        public EquipInfo getEquips(int index) { return getEquipsList().get(index); }
        public int getEquipsCount() { return l(14).size(); }
        public Builder setEquips(int index, EquipInfo value) { return a(14, index, value); }
        public Builder addEquips(EquipInfo value) { return a(14, value); }
        public Builder clearEquips() { return c(14); }
    }
}
