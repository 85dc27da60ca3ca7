/*
 * Holds one wealth-ranking row as seven optional fields at indexes 0 to 6 of the shared value
 * array. The message reads them through g and h, which give a default when a field is unset. The
 * nested Builder writes them through s and c, and buildPartial snapshots its array into a new
 * message. Parsing and merging go through protobuf's reflective code, which finds the accessors
 * through the ProtoPlayer table that both classes return.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message RankWealthEntry: a compact message (see CompactMessage) over the descriptor of RankInfoAnswer.SuperRichInfo in ProtoPlayer. */
public final class RankWealthEntry extends CompactMessage {
    /**
     * Built by the no-argument constructor with an empty value array, so every getter returns its
     * default and every has method returns false.
     */
    private static final RankWealthEntry DEFAULT_INSTANCE = new RankWealthEntry();

    private RankWealthEntry() {
    }

    /**
     * Copies the builder's values through snapshot, so later changes to the builder do not reach
     * this message.
     */
    RankWealthEntry(RankWealthEntry.Builder builder) {
        super(builder);
    }

    public static RankWealthEntry getDefaultInstance() { return DEFAULT_INSTANCE; }
    public RankWealthEntry getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.rankWealthEntryFieldAccessorTable; }
    public static RankWealthEntry.Builder newBuilder() { return new RankWealthEntry.Builder(); }
    public static RankWealthEntry.Builder newBuilder(RankWealthEntry prototype) { return newBuilder().mergeFrom(prototype); }
    public RankWealthEntry.Builder newBuilderForType() { return newBuilder(); }
    public RankWealthEntry.Builder toBuilder() { return newBuilder(this); }
    /**
     * buildParsed reports a missing required field as InvalidProtocolBufferException, where build
     * would throw UninitializedMessageException.
     */
    public static RankWealthEntry parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static RankWealthEntry parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * Each index is the field's position in the descriptor. getOrder returns 0 when index 1 is
     * unset, so an unset rank and a rank of 0 only differ through hasOrder.
     */
    public long getPlayerId() { return g(0, 0L); }
    public boolean hasPlayerId() { return h(0); }
    public int getOrder() { return g(1, 0); }
    public boolean hasOrder() { return h(1); }
    public String getName() { return g(2, ""); }
    public boolean hasName() { return h(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    public boolean getIsVip() { return g(4, false); }
    public boolean hasIsVip() { return h(4); }
    public int getCopperMoney() { return g(5, 0); }
    public boolean hasCopperMoney() { return h(5); }
    public int getAvatarId() { return g(6, 0); }
    public boolean hasAvatarId() { return h(6); }
    /**
     * Aliases over the fields above: getPlayerName and getSubtitle both return the name at index
     * 2, getRank the order, and getCopper the copper money.
     */
    public String getPlayerName() { return getName(); }
    public int getCopper() { return getCopperMoney(); }
    public int getRank() { return getOrder(); }
    public boolean isVip() { return getIsVip(); }
    public String getSubtitle() { return getName(); }

    /**
     * Each setter must use the same index as the message getter of that field, or the message
     * would read the value as another field.
     */
    public static final class Builder extends CompactBuilder<RankWealthEntry, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.rankWealthEntryFieldAccessorTable; }
        public RankWealthEntry getDefaultInstanceForType() { return RankWealthEntry.getDefaultInstance(); }
        public RankWealthEntry buildPartial() { return new RankWealthEntry(this); }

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
        /**
         * A null name throws NullPointerException in s. clearName nulls the slot, so getName
         * returns the empty string again.
         */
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
        public int getCopperMoney() { return g(5, 0); }
        public boolean hasCopperMoney() { return h(5); }
        public Builder setCopperMoney(int value) { return s(5, value); }
        public Builder clearCopperMoney() { return c(5); }
        public int getAvatarId() { return g(6, 0); }
        public boolean hasAvatarId() { return h(6); }
        public Builder setAvatarId(int value) { return s(6, value); }
        public Builder clearAvatarId() { return c(6); }
    }
}
