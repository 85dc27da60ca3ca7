/*
 * Holds one ranked player's entry as an immutable message with a nested Builder. The entry has an
 * id, order, name, level, VIP flag, win, lose and total counts, and an avatar id. The nine fields
 * occupy indices 0 to 8, and the message getters and the builder setters share those indices. An
 * entry built with setOrder(3) is read back through getOrder or its alias getRank. Several alias
 * getters at the end forward to these fields and store nothing of their own.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message CbtScoreEntry: a compact message (see CompactMessage) over the descriptor of RankInfoAnswer.PlayerMilitaryAchievementInfo in ProtoPlayer. */
public final class CbtScoreEntry extends CompactMessage {
    /**
     * Shared default entry. Every default-instance getter in this file and in its Builder returns
     * this one object.
     */
    private static final CbtScoreEntry DEFAULT_INSTANCE = new CbtScoreEntry();

    private CbtScoreEntry() {
    }

    /**
     * Package-private, so a populated entry only comes from Builder.buildPartial or from parsing
     * within this package.
     */
    CbtScoreEntry(CbtScoreEntry.Builder builder) {
        super(builder);
    }

    public static CbtScoreEntry getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CbtScoreEntry getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cbtScoreEntryFieldAccessorTable; }
    public static CbtScoreEntry.Builder newBuilder() { return new CbtScoreEntry.Builder(); }
    public static CbtScoreEntry.Builder newBuilder(CbtScoreEntry prototype) { return newBuilder().mergeFrom(prototype); }
    public CbtScoreEntry.Builder newBuilderForType() { return newBuilder(); }
    public CbtScoreEntry.Builder toBuilder() { return newBuilder(this); }
    /**
     * Chains a new builder, mergeFrom and buildParsed. Bad bytes raise
     * InvalidProtocolBufferException, and the stream overload declares IOException.
     */
    public static CbtScoreEntry parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CbtScoreEntry parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getPlayerId() { return g(0, 0L); }
    public boolean hasPlayerId() { return h(0); }
    public int getOrder() { return g(1, 0); }
    public boolean hasOrder() { return h(1); }
    public String getName() { return g(2, ""); }
    public boolean hasName() { return h(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    /**
     * Boolean field at index 4. isVip below forwards to this getter, so both names give the same
     * answer.
     */
    public boolean getIsVip() { return g(4, false); }
    public boolean hasIsVip() { return h(4); }
    public int getWinNum() { return g(5, 0); }
    public boolean hasWinNum() { return h(5); }
    public int getLoseNum() { return g(6, 0); }
    public boolean hasLoseNum() { return h(6); }
    /**
     * Index 7 is a stored count, not one computed at read time. With winNum 5 and loseNum 2,
     * getTotalNum and getTotalPoints return whatever was set at index 7, not 7.
     */
    public int getTotalNum() { return g(7, 0); }
    public boolean hasTotalNum() { return h(7); }
    public int getAvatarId() { return g(8, 0); }
    public boolean hasAvatarId() { return h(8); }
    /**
     * The aliases below hold no state. getPlayerName and getSubtitle both return the name at index
     * 2, getRank returns the order at index 1, getTotalPoints returns index 7, and isVip returns
     * index 4. Changing a base getter therefore changes its aliases.
     */
    public String getPlayerName() { return getName(); }
    public int getRank() { return getOrder(); }
    public int getTotalPoints() { return getTotalNum(); }
    public boolean isVip() { return getIsVip(); }
    public String getSubtitle() { return getName(); }

    /**
     * Builder over the same nine indices as the message getters. Each setter and clearer returns
     * Builder so calls can chain, and buildPartial passes the builder to the package-private
     * constructor.
     */
    public static final class Builder extends CompactBuilder<CbtScoreEntry, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cbtScoreEntryFieldAccessorTable; }
        public CbtScoreEntry getDefaultInstanceForType() { return CbtScoreEntry.getDefaultInstance(); }
        public CbtScoreEntry buildPartial() { return new CbtScoreEntry(this); }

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
        public int getWinNum() { return g(5, 0); }
        public boolean hasWinNum() { return h(5); }
        public Builder setWinNum(int value) { return s(5, value); }
        public Builder clearWinNum() { return c(5); }
        public int getLoseNum() { return g(6, 0); }
        public boolean hasLoseNum() { return h(6); }
        public Builder setLoseNum(int value) { return s(6, value); }
        public Builder clearLoseNum() { return c(6); }
        public int getTotalNum() { return g(7, 0); }
        public boolean hasTotalNum() { return h(7); }
        public Builder setTotalNum(int value) { return s(7, value); }
        public Builder clearTotalNum() { return c(7); }
        public int getAvatarId() { return g(8, 0); }
        public boolean hasAvatarId() { return h(8); }
        public Builder setAvatarId(int value) { return s(8, value); }
        public Builder clearAvatarId() { return c(8); }
    }
}
