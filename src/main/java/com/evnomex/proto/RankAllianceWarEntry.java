/*
 * Holds one alliance row of a war-record ranking in nine slots: alliance id 0, order 1, name 2,
 * level 3, chieftain name 4, wins 5, losses 6, total 7 and VIP flag 8. A row is parsed by running
 * a new Builder through mergeFrom and then buildParsed. It can also be built by
 * Builder.buildPartial, which passes the builder to the package-private constructor. The message
 * getters and the Builder share ProtoPlayer.rankAllianceWarEntryFieldAccessorTable and the same
 * slot numbers, so any slot change must be made on both sides.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message RankAllianceWarEntry: a compact message (see CompactMessage) over the descriptor of RankInfoAnswer.AllianceMilitaryAchievementInfo in ProtoPlayer. */
public final class RankAllianceWarEntry extends CompactMessage {
    /**
     * Single shared default instance, returned by every default-instance getter in this file, the
     * Builder's included.
     */
    private static final RankAllianceWarEntry DEFAULT_INSTANCE = new RankAllianceWarEntry();

    private RankAllianceWarEntry() {
    }

    RankAllianceWarEntry(RankAllianceWarEntry.Builder builder) {
        super(builder);
    }

    public static RankAllianceWarEntry getDefaultInstance() { return DEFAULT_INSTANCE; }
    public RankAllianceWarEntry getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.rankAllianceWarEntryFieldAccessorTable; }
    public static RankAllianceWarEntry.Builder newBuilder() { return new RankAllianceWarEntry.Builder(); }
    /**
     * Copies start from an empty builder merged with the prototype; toBuilder uses this path with
     * the message itself.
     */
    public static RankAllianceWarEntry.Builder newBuilder(RankAllianceWarEntry prototype) { return newBuilder().mergeFrom(prototype); }
    public RankAllianceWarEntry.Builder newBuilderForType() { return newBuilder(); }
    public RankAllianceWarEntry.Builder toBuilder() { return newBuilder(this); }
    /**
     * The byte-array overload declares InvalidProtocolBufferException; this stream overload
     * declares the wider IOException.
     */
    public static RankAllianceWarEntry parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static RankAllianceWarEntry parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getAllianceId() { return g(0, 0L); }
    public boolean hasAllianceId() { return h(0); }
    public int getOrder() { return g(1, 0); }
    public boolean hasOrder() { return h(1); }
    public String getName() { return g(2, ""); }
    public boolean hasName() { return h(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    public String getChieftainName() { return g(4, ""); }
    public boolean hasChieftainName() { return h(4); }
    /**
     * Wins, losses and total sit in three separate slots and nothing here adds them, so a row with
     * winNum 3 and loseNum 2 reports its stored totalNum, not a computed 5.
     */
    public int getWinNum() { return g(5, 0); }
    public boolean hasWinNum() { return h(5); }
    public int getLoseNum() { return g(6, 0); }
    public boolean hasLoseNum() { return h(6); }
    public int getTotalNum() { return g(7, 0); }
    public boolean hasTotalNum() { return h(7); }
    public boolean getIsVip() { return g(8, false); }
    public boolean hasIsVip() { return h(8); }
    /**
     * The aliases add no storage: getAllianceName reads slot 2, getLeaderName slot 4, getRank slot
     * 1, getTotalPoints slot 7 through getTotalNum, and isVip slot 8.
     */
    public String getAllianceName() { return getName(); }
    public String getLeaderName() { return getChieftainName(); }
    public int getRank() { return getOrder(); }
    public int getTotalPoints() { return getTotalNum(); }
    public boolean isVip() { return getIsVip(); }

    public static final class Builder extends CompactBuilder<RankAllianceWarEntry, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.rankAllianceWarEntryFieldAccessorTable; }
        public RankAllianceWarEntry getDefaultInstanceForType() { return RankAllianceWarEntry.getDefaultInstance(); }
        /**
         * Passes this builder to the package-private constructor, which passes it on to
         * CompactMessage.
         */
        public RankAllianceWarEntry buildPartial() { return new RankAllianceWarEntry(this); }

        public long getAllianceId() { return g(0, 0L); }
        public boolean hasAllianceId() { return h(0); }
        public Builder setAllianceId(long value) { return s(0, value); }
        public Builder clearAllianceId() { return c(0); }
        public int getOrder() { return g(1, 0); }
        public boolean hasOrder() { return h(1); }
        public Builder setOrder(int value) { return s(1, value); }
        public Builder clearOrder() { return c(1); }
        public String getName() { return g(2, ""); }
        public boolean hasName() { return h(2); }
        public Builder setName(String value) { return s(2, value); }
        public Builder clearName() { return c(2); }
        public int getLevel() { return g(3, 0); }
        public boolean hasLevel() { return h(3); }
        public Builder setLevel(int value) { return s(3, value); }
        public Builder clearLevel() { return c(3); }
        public String getChieftainName() { return g(4, ""); }
        public boolean hasChieftainName() { return h(4); }
        public Builder setChieftainName(String value) { return s(4, value); }
        public Builder clearChieftainName() { return c(4); }
        public int getWinNum() { return g(5, 0); }
        public boolean hasWinNum() { return h(5); }
        public Builder setWinNum(int value) { return s(5, value); }
        public Builder clearWinNum() { return c(5); }
        public int getLoseNum() { return g(6, 0); }
        public boolean hasLoseNum() { return h(6); }
        public Builder setLoseNum(int value) { return s(6, value); }
        public Builder clearLoseNum() { return c(6); }
        /**
         * setTotalNum is independent of setWinNum and setLoseNum; a caller that needs the total to
         * match the two counts must set it as well.
         */
        public int getTotalNum() { return g(7, 0); }
        public boolean hasTotalNum() { return h(7); }
        public Builder setTotalNum(int value) { return s(7, value); }
        public Builder clearTotalNum() { return c(7); }
        public boolean getIsVip() { return g(8, false); }
        public boolean hasIsVip() { return h(8); }
        /**
         * The VIP flag is slot 8 here, after the three counters, unlike slot 4 in PrestigeEntry or
         * slot 6 in RankAllianceEntry.
         */
        public Builder setIsVip(boolean value) { return s(8, value); }
        public Builder clearIsVip() { return c(8); }
    }
}
