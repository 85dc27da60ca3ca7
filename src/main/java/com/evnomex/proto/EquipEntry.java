/*
 * Holds one equipment ranking entry of nine fields at indexes 0 to 8, and defines its own nested
 * Builder instead of a separate builder class. The message side offers getters, has-checks and six
 * alias getters. Builder adds a setter and a clear for every field and produces messages through
 * buildPartial, which calls the package-private constructor. parseFrom and toBuilder both go
 * through a new Builder and mergeFrom. The message and Builder return the same
 * equipEntryFieldAccessorTable and must keep the same index for each field, or values set through
 * Builder would read back under another getter.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message EquipEntry: a compact message (see CompactMessage) over the descriptor of RankInfoAnswer.EquipStrengthenShowInfo in ProtoPlayer. */
public final class EquipEntry extends CompactMessage {
    /**
     * Single shared empty entry created by the private constructor; the nested Builder's
     * getDefaultInstanceForType returns it as well.
     */
    private static final EquipEntry DEFAULT_INSTANCE = new EquipEntry();

    private EquipEntry() {
    }

    /**
     * Takes the nested Builder; it is package-private, and buildPartial is the shown route that
     * calls it.
     */
    EquipEntry(EquipEntry.Builder builder) {
        super(builder);
    }

    public static EquipEntry getDefaultInstance() { return DEFAULT_INSTANCE; }
    public EquipEntry getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipEntryFieldAccessorTable; }
    public static EquipEntry.Builder newBuilder() { return new EquipEntry.Builder(); }
    public static EquipEntry.Builder newBuilder(EquipEntry prototype) { return newBuilder().mergeFrom(prototype); }
    public EquipEntry.Builder newBuilderForType() { return newBuilder(); }
    public EquipEntry.Builder toBuilder() { return newBuilder(this); }
    /**
     * Parsing errors arrive as InvalidProtocolBufferException for a byte array and as IOException
     * for a stream.
     */
    public static EquipEntry parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static EquipEntry parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getEquipId() { return g(0, 0L); }
    public boolean hasEquipId() { return h(0); }
    public int getOrder() { return g(1, 0); }
    public boolean hasOrder() { return h(1); }
    public String getName() { return g(2, ""); }
    public boolean hasName() { return h(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    public String getPlayerName() { return g(4, ""); }
    public boolean hasPlayerName() { return h(4); }
    public long getStrengthenTime() { return g(5, 0L); }
    public boolean hasStrengthenTime() { return h(5); }
    public int getCfgNo() { return g(6, 0); }
    public boolean hasCfgNo() { return h(6); }
    public boolean getIsVip() { return g(7, false); }
    public boolean hasIsVip() { return h(7); }
    public String getArtificer() { return g(8, ""); }
    public boolean hasArtificer() { return h(8); }
    /**
     * The six aliases read existing fields: strength level is the index-3 level, strength time is
     * the index-5 strengthen time, isVip is the index-7 flag, config id is the index-6 cfgNo,
     * maker is the index-8 artificer, and rank is the index-1 order.
     */
    public int getStrengthLevel() { return getLevel(); }
    public long getStrengthTime() { return getStrengthenTime(); }
    public boolean isVip() { return getIsVip(); }
    public int getConfigId() { return getCfgNo(); }
    public String getMaker() { return getArtificer(); }
    public int getRank() { return getOrder(); }

    /**
     * Unlike the outer message, this builder has none of the alias names, so callers use setLevel,
     * setCfgNo, setArtificer and the other base names.
     */
    public static final class Builder extends CompactBuilder<EquipEntry, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipEntryFieldAccessorTable; }
        public EquipEntry getDefaultInstanceForType() { return EquipEntry.getDefaultInstance(); }
        /**
         * Passes this Builder to the EquipEntry constructor; this method runs no check on which
         * fields were set.
         */
        public EquipEntry buildPartial() { return new EquipEntry(this); }

        /**
         * The indexes mirror the outer class: equip id 0, order 1, name 2, level 3, player name 4,
         * strengthen time 5, cfgNo 6, VIP flag 7, artificer 8.
         */
        public long getEquipId() { return g(0, 0L); }
        public boolean hasEquipId() { return h(0); }
        public Builder setEquipId(long value) { return s(0, value); }
        public Builder clearEquipId() { return c(0); }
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
        public String getPlayerName() { return g(4, ""); }
        public boolean hasPlayerName() { return h(4); }
        public Builder setPlayerName(String value) { return s(4, value); }
        public Builder clearPlayerName() { return c(4); }
        public long getStrengthenTime() { return g(5, 0L); }
        public boolean hasStrengthenTime() { return h(5); }
        public Builder setStrengthenTime(long value) { return s(5, value); }
        public Builder clearStrengthenTime() { return c(5); }
        public int getCfgNo() { return g(6, 0); }
        public boolean hasCfgNo() { return h(6); }
        public Builder setCfgNo(int value) { return s(6, value); }
        public Builder clearCfgNo() { return c(6); }
        public boolean getIsVip() { return g(7, false); }
        public boolean hasIsVip() { return h(7); }
        public Builder setIsVip(boolean value) { return s(7, value); }
        public Builder clearIsVip() { return c(7); }
        public String getArtificer() { return g(8, ""); }
        public boolean hasArtificer() { return h(8); }
        public Builder setArtificer(String value) { return s(8, value); }
        public Builder clearArtificer() { return c(8); }
    }
}
