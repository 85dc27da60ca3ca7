/*
 * Holds one player row of a prestige ranking in seven slots: player id 0, order 1, name 2, level
 * 3, VIP flag 4, prestige 5 and avatar id 6. A row is parsed from bytes or a stream by running a
 * new Builder through mergeFrom and then buildParsed. It can also be built by
 * Builder.buildPartial, which passes the builder to the package-private constructor. Message
 * getters and Builder getters and setters use identical slot numbers and the same
 * ProtoPlayer.prestigeEntryFieldAccessorTable, so renumbering one side alone would make reads and
 * writes address different slots.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message PrestigeEntry: a compact message (see CompactMessage) over the descriptor of RankInfoAnswer.PlayerPrestigeInfo in ProtoPlayer. */
public final class PrestigeEntry extends CompactMessage {
    /**
     * Static and final, so getDefaultInstance, getDefaultInstanceForType and the Builder's
     * getDefaultInstanceForType return this same object on every call.
     */
    private static final PrestigeEntry DEFAULT_INSTANCE = new PrestigeEntry();

    private PrestigeEntry() {
    }

    PrestigeEntry(PrestigeEntry.Builder builder) {
        super(builder);
    }

    public static PrestigeEntry getDefaultInstance() { return DEFAULT_INSTANCE; }
    public PrestigeEntry getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.prestigeEntryFieldAccessorTable; }
    public static PrestigeEntry.Builder newBuilder() { return new PrestigeEntry.Builder(); }
    public static PrestigeEntry.Builder newBuilder(PrestigeEntry prototype) { return newBuilder().mergeFrom(prototype); }
    public PrestigeEntry.Builder newBuilderForType() { return newBuilder(); }
    public PrestigeEntry.Builder toBuilder() { return newBuilder(this); }
    /**
     * Both parseFrom overloads take the same builder path; the byte-array one declares only
     * InvalidProtocolBufferException, the stream one the wider IOException.
     */
    public static PrestigeEntry parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static PrestigeEntry parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getPlayerId() { return g(0, 0L); }
    public boolean hasPlayerId() { return h(0); }
    public int getOrder() { return g(1, 0); }
    public boolean hasOrder() { return h(1); }
    public String getName() { return g(2, ""); }
    public boolean hasName() { return h(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    /**
     * Slot 4 is the boolean flag; false is the second argument both here and in the Builder's
     * getIsVip.
     */
    public boolean getIsVip() { return g(4, false); }
    public boolean hasIsVip() { return h(4); }
    public int getPrestige() { return g(5, 0); }
    public boolean hasPrestige() { return h(5); }
    public int getAvatarId() { return g(6, 0); }
    public boolean hasAvatarId() { return h(6); }
    /**
     * The aliases add no storage: getPlayerName and getSubtitle both read slot 2, getRank reads
     * slot 1 through getOrder, and isVip reads slot 4 through getIsVip.
     */
    public String getPlayerName() { return getName(); }
    public int getRank() { return getOrder(); }
    public boolean isVip() { return getIsVip(); }
    public String getSubtitle() { return getName(); }

    /**
     * Every setter and clearer is typed to return this Builder, which allows chains such as
     * newBuilder().setPlayerId(7L).setOrder(1).setName(name).
     */
    public static final class Builder extends CompactBuilder<PrestigeEntry, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.prestigeEntryFieldAccessorTable; }
        public PrestigeEntry getDefaultInstanceForType() { return PrestigeEntry.getDefaultInstance(); }
        /**
         * Hands this builder straight to the package-private PrestigeEntry constructor, which
         * passes it on to CompactMessage.
         */
        public PrestigeEntry buildPartial() { return new PrestigeEntry(this); }

        public long getPlayerId() { return g(0, 0L); }
        public boolean hasPlayerId() { return h(0); }
        public Builder setPlayerId(long value) { return s(0, value); }
        public Builder clearPlayerId() { return c(0); }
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
        public boolean getIsVip() { return g(4, false); }
        public boolean hasIsVip() { return h(4); }
        public Builder setIsVip(boolean value) { return s(4, value); }
        public Builder clearIsVip() { return c(4); }
        public int getPrestige() { return g(5, 0); }
        public boolean hasPrestige() { return h(5); }
        public Builder setPrestige(int value) { return s(5, value); }
        public Builder clearPrestige() { return c(5); }
        public int getAvatarId() { return g(6, 0); }
        public boolean hasAvatarId() { return h(6); }
        public Builder setAvatarId(int value) { return s(6, value); }
        public Builder clearAvatarId() { return c(6); }
    }
}
