/*
 * Ranking response carrying a command header (slot 0), an error code (slot 1) and a ScoreType
 * (slot 2). After these come six pairs of slots, each pairing one entry (the MyPos getters) with a
 * list of the same type (the FirstNth getters): PrestigeEntry in 3 and 4, CbtScoreEntry in 5 and
 * 6, RankAllianceEntry in 7 and 8, RankAllianceWarEntry in 9 and 10, EquipEntry in 11 and 12,
 * RankWealthEntry in 13 and 14. The nested Builder writes the same fifteen slots, and its
 * buildPartial passes it to the package-private constructor. parseFrom runs new Builder, merge and
 * buildParsed. A block of alias getters maps other names onto these slots, and some names that
 * look alike reach different slots.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ListResponse: a compact message (see CompactMessage) over the descriptor of RankInfoAnswer in ProtoPlayer. */
public final class ListResponse extends CompactMessage {
    private static final ListResponse DEFAULT_INSTANCE = new ListResponse();

    private ListResponse() {
    }

    /**
     * Reached from Builder.buildPartial, which passes its builder to CompactMessage through this
     * constructor.
     */
    ListResponse(ListResponse.Builder builder) {
        super(builder);
    }

    public static ListResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ListResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.listResponseFieldAccessorTable; }
    public static ListResponse.Builder newBuilder() { return new ListResponse.Builder(); }
    public static ListResponse.Builder newBuilder(ListResponse prototype) { return newBuilder().mergeFrom(prototype); }
    public ListResponse.Builder newBuilderForType() { return newBuilder(); }
    public ListResponse.Builder toBuilder() { return newBuilder(this); }
    public static ListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ListResponse parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    /**
     * ScoreType.PT_PLAYER_PRESTIGE is the fallback passed with slot 2, in both the message and the
     * Builder.
     */
    public ScoreType getType() { return g(2, ScoreType.PT_PLAYER_PRESTIGE); }
    public boolean hasType() { return h(2); }
    /**
     * From slot 3 onward, each odd slot holds one entry with its type's default instance as
     * fallback, and the next even slot holds a list of the same type.
     */
    public PrestigeEntry getMyPosPp() { return g(3, PrestigeEntry.getDefaultInstance()); }
    public boolean hasMyPosPp() { return h(3); }
    /**
     * The list, indexed getter and count all read the List from l(4), so valid indexes run from 0
     * to getFirstNthPpCount() minus one; index 3 on a three-entry list throws
     * IndexOutOfBoundsException from List.get.
     */
    public List<PrestigeEntry> getFirstNthPpList() { return l(4); }
    public PrestigeEntry getFirstNthPp(int index) { return getFirstNthPpList().get(index); }
    public int getFirstNthPpCount() { return l(4).size(); }
    public CbtScoreEntry getMyPosPma() { return g(5, CbtScoreEntry.getDefaultInstance()); }
    public boolean hasMyPosPma() { return h(5); }
    /**
     * Slot 6 holds the CbtScoreEntry list that pairs with the single entry in slot 5, with the
     * same index range rule.
     */
    public List<CbtScoreEntry> getFirstNthPmaList() { return l(6); }
    public CbtScoreEntry getFirstNthPma(int index) { return getFirstNthPmaList().get(index); }
    public int getFirstNthPmaCount() { return l(6).size(); }
    public RankAllianceEntry getMyPosAp() { return g(7, RankAllianceEntry.getDefaultInstance()); }
    public boolean hasMyPosAp() { return h(7); }
    /**
     * Slot 8 holds the RankAllianceEntry list; the Prestige aliases below read it, not the
     * PrestigeEntry list in slot 4.
     */
    public List<RankAllianceEntry> getFirstNthApList() { return l(8); }
    public RankAllianceEntry getFirstNthAp(int index) { return getFirstNthApList().get(index); }
    public int getFirstNthApCount() { return l(8).size(); }
    public RankAllianceWarEntry getMyPosAma() { return g(9, RankAllianceWarEntry.getDefaultInstance()); }
    public boolean hasMyPosAma() { return h(9); }
    /**
     * Slot 10 holds the RankAllianceWarEntry list; the Score aliases below read it, not the
     * CbtScoreEntry list in slot 6.
     */
    public List<RankAllianceWarEntry> getFirstNthAmaList() { return l(10); }
    public RankAllianceWarEntry getFirstNthAma(int index) { return getFirstNthAmaList().get(index); }
    public int getFirstNthAmaCount() { return l(10).size(); }
    public EquipEntry getMyPosEss() { return g(11, EquipEntry.getDefaultInstance()); }
    public boolean hasMyPosEss() { return h(11); }
    /**
     * Slot 12 holds the EquipEntry list that the Equips aliases read.
     */
    public List<EquipEntry> getFirstNthEssList() { return l(12); }
    public EquipEntry getFirstNthEss(int index) { return getFirstNthEssList().get(index); }
    public int getFirstNthEssCount() { return l(12).size(); }
    public RankWealthEntry getMyPosSr() { return g(13, RankWealthEntry.getDefaultInstance()); }
    public boolean hasMyPosSr() { return h(13); }
    /**
     * Slot 14 holds the RankWealthEntry list, the last slot of the message.
     */
    public List<RankWealthEntry> getFirstNthSrList() { return l(14); }
    public RankWealthEntry getFirstNthSr(int index) { return getFirstNthSrList().get(index); }
    public int getFirstNthSrCount() { return l(14).size(); }
    /**
     * getEquips, getEquipsCount and getOwnerEquip read the EquipEntry slots 12 and 11.
     */
    public EquipEntry getEquips(int index) { return getFirstNthEss(index); }
    public int getEquipsCount() { return getFirstNthEssCount(); }
    public EquipEntry getOwnerEquip() { return getMyPosEss(); }
    /**
     * getOwnerPrestige reads the PrestigeEntry in slot 3, and getOwnerScore reads the
     * CbtScoreEntry in slot 5.
     */
    public PrestigeEntry getOwnerPrestige() { return getMyPosPp(); }
    public CbtScoreEntry getOwnerScore() { return getMyPosPma(); }
    /**
     * Singular and plural names reach different slots: getPrestigeCount and getPrestigeEntry read
     * the RankAllianceEntry list in slot 8, while getPrestiges and getPrestigesCount read the
     * PrestigeEntry list in slot 4.
     */
    public int getPrestigeCount() { return getFirstNthApCount(); }
    public RankAllianceEntry getPrestigeEntry(int index) { return getFirstNthAp(index); }
    public PrestigeEntry getPrestiges(int index) { return getFirstNthPp(index); }
    public int getPrestigesCount() { return getFirstNthPpCount(); }
    /**
     * In the same way, getScoreCount and getScoreEntry read the RankAllianceWarEntry list in slot
     * 10, while getScores and getScoresCount read the CbtScoreEntry list in slot 6.
     */
    public int getScoreCount() { return getFirstNthAmaCount(); }
    public RankAllianceWarEntry getScoreEntry(int index) { return getFirstNthAma(index); }
    public CbtScoreEntry getScores(int index) { return getFirstNthPma(index); }
    public int getScoresCount() { return getFirstNthPmaCount(); }
    /**
     * The Self getters read slots 7 (RankAllianceEntry), 9 (RankAllianceWarEntry) and 13
     * (RankWealthEntry), whereas the Owner getters read slots 3, 5 and 11, so getSelfPrestige and
     * getOwnerPrestige return different types.
     */
    public RankAllianceEntry getSelfPrestige() { return getMyPosAp(); }
    public RankAllianceWarEntry getSelfScore() { return getMyPosAma(); }
    public RankWealthEntry getSelfWealth() { return getMyPosSr(); }
    /**
     * getWealthCount and getWealthEntry read the RankWealthEntry list in slot 14.
     */
    public int getWealthCount() { return getFirstNthSrCount(); }
    public RankWealthEntry getWealthEntry(int index) { return getFirstNthSr(index); }
    /**
     * Returns what getErrCode returns; the Builder has no such alias.
     */
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Mirrors the message's slot layout one to one. Each single-entry slot has get, has, set and
     * clear, and each list slot has a list getter, indexed getter, count, indexed setter, appender
     * and clearer. None of the message's alias getters exist here, so code that uses those names
     * on a message must switch to the MyPos and FirstNth names when working on a Builder.
     */
    public static final class Builder extends CompactBuilder<ListResponse, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.listResponseFieldAccessorTable; }
        public ListResponse getDefaultInstanceForType() { return ListResponse.getDefaultInstance(); }
        /**
         * Passes this builder to ListResponse's package-private constructor, which passes it on to
         * CompactMessage.
         */
        public ListResponse buildPartial() { return new ListResponse(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public ScoreType getType() { return g(2, ScoreType.PT_PLAYER_PRESTIGE); }
        public boolean hasType() { return h(2); }
        /**
         * Writes the ScoreType into slot 2, the slot whose getter falls back to
         * PT_PLAYER_PRESTIGE.
         */
        public Builder setType(ScoreType value) { return s(2, value); }
        public Builder clearType() { return c(2); }
        public PrestigeEntry getMyPosPp() { return g(3, PrestigeEntry.getDefaultInstance()); }
        public boolean hasMyPosPp() { return h(3); }
        public Builder setMyPosPp(PrestigeEntry value) { return s(3, value); }
        public Builder clearMyPosPp() { return c(3); }
        public List<PrestigeEntry> getFirstNthPpList() { return l(4); }
        public PrestigeEntry getFirstNthPp(int index) { return getFirstNthPpList().get(index); }
        public int getFirstNthPpCount() { return l(4).size(); }
        /**
         * setFirstNthPp gives the index to the three-argument a, while addFirstNthPp uses the
         * two-argument form without one; each list slot below repeats this pattern with its own
         * slot number.
         */
        public Builder setFirstNthPp(int index, PrestigeEntry value) { return a(4, index, value); }
        public Builder addFirstNthPp(PrestigeEntry value) { return a(4, value); }
        public Builder clearFirstNthPp() { return c(4); }
        public CbtScoreEntry getMyPosPma() { return g(5, CbtScoreEntry.getDefaultInstance()); }
        public boolean hasMyPosPma() { return h(5); }
        public Builder setMyPosPma(CbtScoreEntry value) { return s(5, value); }
        public Builder clearMyPosPma() { return c(5); }
        public List<CbtScoreEntry> getFirstNthPmaList() { return l(6); }
        public CbtScoreEntry getFirstNthPma(int index) { return getFirstNthPmaList().get(index); }
        public int getFirstNthPmaCount() { return l(6).size(); }
        /**
         * CbtScoreEntry list in slot 6, paired with the single entry in slot 5.
         */
        public Builder setFirstNthPma(int index, CbtScoreEntry value) { return a(6, index, value); }
        public Builder addFirstNthPma(CbtScoreEntry value) { return a(6, value); }
        public Builder clearFirstNthPma() { return c(6); }
        public RankAllianceEntry getMyPosAp() { return g(7, RankAllianceEntry.getDefaultInstance()); }
        public boolean hasMyPosAp() { return h(7); }
        public Builder setMyPosAp(RankAllianceEntry value) { return s(7, value); }
        public Builder clearMyPosAp() { return c(7); }
        public List<RankAllianceEntry> getFirstNthApList() { return l(8); }
        public RankAllianceEntry getFirstNthAp(int index) { return getFirstNthApList().get(index); }
        public int getFirstNthApCount() { return l(8).size(); }
        /**
         * RankAllianceEntry list in slot 8, the slot the message's Prestige aliases read.
         */
        public Builder setFirstNthAp(int index, RankAllianceEntry value) { return a(8, index, value); }
        public Builder addFirstNthAp(RankAllianceEntry value) { return a(8, value); }
        public Builder clearFirstNthAp() { return c(8); }
        public RankAllianceWarEntry getMyPosAma() { return g(9, RankAllianceWarEntry.getDefaultInstance()); }
        public boolean hasMyPosAma() { return h(9); }
        public Builder setMyPosAma(RankAllianceWarEntry value) { return s(9, value); }
        public Builder clearMyPosAma() { return c(9); }
        public List<RankAllianceWarEntry> getFirstNthAmaList() { return l(10); }
        public RankAllianceWarEntry getFirstNthAma(int index) { return getFirstNthAmaList().get(index); }
        public int getFirstNthAmaCount() { return l(10).size(); }
        /**
         * RankAllianceWarEntry list in slot 10, the slot the message's Score aliases read.
         */
        public Builder setFirstNthAma(int index, RankAllianceWarEntry value) { return a(10, index, value); }
        public Builder addFirstNthAma(RankAllianceWarEntry value) { return a(10, value); }
        public Builder clearFirstNthAma() { return c(10); }
        public EquipEntry getMyPosEss() { return g(11, EquipEntry.getDefaultInstance()); }
        public boolean hasMyPosEss() { return h(11); }
        public Builder setMyPosEss(EquipEntry value) { return s(11, value); }
        public Builder clearMyPosEss() { return c(11); }
        public List<EquipEntry> getFirstNthEssList() { return l(12); }
        public EquipEntry getFirstNthEss(int index) { return getFirstNthEssList().get(index); }
        public int getFirstNthEssCount() { return l(12).size(); }
        /**
         * EquipEntry list in slot 12, the slot the message's Equips aliases read.
         */
        public Builder setFirstNthEss(int index, EquipEntry value) { return a(12, index, value); }
        public Builder addFirstNthEss(EquipEntry value) { return a(12, value); }
        public Builder clearFirstNthEss() { return c(12); }
        public RankWealthEntry getMyPosSr() { return g(13, RankWealthEntry.getDefaultInstance()); }
        public boolean hasMyPosSr() { return h(13); }
        public Builder setMyPosSr(RankWealthEntry value) { return s(13, value); }
        public Builder clearMyPosSr() { return c(13); }
        public List<RankWealthEntry> getFirstNthSrList() { return l(14); }
        public RankWealthEntry getFirstNthSr(int index) { return getFirstNthSrList().get(index); }
        public int getFirstNthSrCount() { return l(14).size(); }
        /**
         * RankWealthEntry list in slot 14, the highest slot; a new field would need a new slot
         * number here and in the message's getters.
         */
        public Builder setFirstNthSr(int index, RankWealthEntry value) { return a(14, index, value); }
        public Builder addFirstNthSr(RankWealthEntry value) { return a(14, value); }
        public Builder clearFirstNthSr() { return c(14); }
    }
}
