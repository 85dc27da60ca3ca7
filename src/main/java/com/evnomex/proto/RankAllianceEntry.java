/*
 * Holds one alliance row of a prestige ranking in seven slots: alliance id 0, order 1, name 2,
 * level 3, chieftain name 4, prestige 5 and VIP flag 6. A row is parsed by running a fresh Builder
 * through mergeFrom and then buildParsed. It can also be built by Builder.buildPartial, which
 * passes the builder into the package-private constructor. Both sides reference
 * ProtoPlayer.rankAllianceEntryFieldAccessorTable and keep the same slot numbers. The VIP flag
 * sits in slot 6 here, after prestige, not in slot 4 as in the player rows, so slot numbers cannot
 * be copied between entry types.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message RankAllianceEntry: a compact message (see CompactMessage) over the descriptor of RankInfoAnswer.AlliancePrestigeInfo in ProtoPlayer. */
public final class RankAllianceEntry extends CompactMessage {
    /**
     * Shared default instance; both default-instance getters and the Builder's
     * getDefaultInstanceForType return this object.
     */
    private static final RankAllianceEntry DEFAULT_INSTANCE = new RankAllianceEntry();

    private RankAllianceEntry() {
    }

    RankAllianceEntry(RankAllianceEntry.Builder builder) {
        super(builder);
    }

    public static RankAllianceEntry getDefaultInstance() { return DEFAULT_INSTANCE; }
    public RankAllianceEntry getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.rankAllianceEntryFieldAccessorTable; }
    public static RankAllianceEntry.Builder newBuilder() { return new RankAllianceEntry.Builder(); }
    /**
     * Merges the prototype into a new, empty builder; toBuilder below calls this with the message
     * itself.
     */
    public static RankAllianceEntry.Builder newBuilder(RankAllianceEntry prototype) { return newBuilder().mergeFrom(prototype); }
    public RankAllianceEntry.Builder newBuilderForType() { return newBuilder(); }
    public RankAllianceEntry.Builder toBuilder() { return newBuilder(this); }
    public static RankAllianceEntry parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static RankAllianceEntry parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getAllianceId() { return g(0, 0L); }
    public boolean hasAllianceId() { return h(0); }
    public int getOrder() { return g(1, 0); }
    public boolean hasOrder() { return h(1); }
    public String getName() { return g(2, ""); }
    public boolean hasName() { return h(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    /**
     * Slot 4 holds a second string, the chieftain name, separate from the alliance name in slot 2;
     * getLeaderName delegates here.
     */
    public String getChieftainName() { return g(4, ""); }
    public boolean hasChieftainName() { return h(4); }
    public int getPrestige() { return g(5, 0); }
    public boolean hasPrestige() { return h(5); }
    public boolean getIsVip() { return g(6, false); }
    public boolean hasIsVip() { return h(6); }
    /**
     * The aliases add no storage: getAllianceName reads slot 2, getLeaderName slot 4, getRank slot
     * 1 and isVip slot 6.
     */
    public String getAllianceName() { return getName(); }
    public String getLeaderName() { return getChieftainName(); }
    public int getRank() { return getOrder(); }
    public boolean isVip() { return getIsVip(); }

    public static final class Builder extends CompactBuilder<RankAllianceEntry, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.rankAllianceEntryFieldAccessorTable; }
        public RankAllianceEntry getDefaultInstanceForType() { return RankAllianceEntry.getDefaultInstance(); }
        /**
         * Hands this builder to the package-private constructor, which passes it on to
         * CompactMessage.
         */
        public RankAllianceEntry buildPartial() { return new RankAllianceEntry(this); }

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
        /**
         * Takes a String for slot 4, the same slot that getChieftainName and getLeaderName read on
         * the built message.
         */
        public Builder setChieftainName(String value) { return s(4, value); }
        public Builder clearChieftainName() { return c(4); }
        public int getPrestige() { return g(5, 0); }
        public boolean hasPrestige() { return h(5); }
        public Builder setPrestige(int value) { return s(5, value); }
        public Builder clearPrestige() { return c(5); }
        public boolean getIsVip() { return g(6, false); }
        public boolean hasIsVip() { return h(6); }
        /**
         * Writes slot 6, matching the message's getIsVip; in this type slot 4 is the chieftain
         * name, unlike in PrestigeEntry.
         */
        public Builder setIsVip(boolean value) { return s(6, value); }
        public Builder clearIsVip() { return c(6); }
    }
}
