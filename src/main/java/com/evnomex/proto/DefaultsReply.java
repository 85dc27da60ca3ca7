/*
 * DefaultsReply holds four slots at indexes 0 to 3: Cmd, ErrCode, Leader and Knapsack. Each is
 * read through g and h, with a fallback per slot. The nested Builder sets and clears the same
 * slots and wraps itself in a new message through buildPartial. newBuilder, toBuilder and
 * parseFrom all start from an empty Builder. Message and Builder both name
 * ProtoPlayer.leaderFieldAccessorTable.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message DefaultsReply: a compact message (see CompactMessage) over the descriptor of PlayerInfoAnswer in ProtoPlayer. */
public final class DefaultsReply extends CompactMessage {
    /**
     * Shared instance from the private constructor; both default-instance methods return it.
     */
    private static final DefaultsReply DEFAULT_INSTANCE = new DefaultsReply();

    private DefaultsReply() {
    }

    /**
     * Used by Builder.buildPartial; the builder is handed straight to CompactMessage.
     */
    DefaultsReply(DefaultsReply.Builder builder) {
        super(builder);
    }

    public static DefaultsReply getDefaultInstance() { return DEFAULT_INSTANCE; }
    public DefaultsReply getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.leaderFieldAccessorTable; }
    public static DefaultsReply.Builder newBuilder() { return new DefaultsReply.Builder(); }
    public static DefaultsReply.Builder newBuilder(DefaultsReply prototype) { return newBuilder().mergeFrom(prototype); }
    public DefaultsReply.Builder newBuilderForType() { return newBuilder(); }
    public DefaultsReply.Builder toBuilder() { return newBuilder(this); }
    /**
     * Input is merged into an empty Builder and finished with buildParsed. Malformed bytes are
     * reported as InvalidProtocolBufferException, and the stream overload also passes on
     * IOException.
     */
    public static DefaultsReply parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static DefaultsReply parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * ResultCode.OK is the fallback value passed with ErrCode's slot index.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public HeroInfo2 getLeader() { return g(2, HeroInfo2.getDefaultInstance()); }
    public boolean hasLeader() { return h(2); }
    public TreasureBox getKnapsack() { return g(3, TreasureBox.getDefaultInstance()); }
    public boolean hasKnapsack() { return h(3); }
    /**
     * Five aliases follow with no slots of their own. getResult and getErrorCode read ErrCode,
     * while getHero, getPlayerStatus and getRankInfo all read Leader. Each therefore returns
     * exactly what the underlying getter returns.
     */
    public ResultCode getResult() { return getErrCode(); }
    public HeroInfo2 getHero() { return getLeader(); }
    public HeroInfo2 getPlayerStatus() { return getLeader(); }
    public HeroInfo2 getRankInfo() { return getLeader(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Builder for DefaultsReply; it has setters only for the four real slots, none for the alias
     * names.
     */
    public static final class Builder extends CompactBuilder<DefaultsReply, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.leaderFieldAccessorTable; }
        public DefaultsReply getDefaultInstanceForType() { return DefaultsReply.getDefaultInstance(); }
        public DefaultsReply buildPartial() { return new DefaultsReply(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Overload that calls build on the given MessageBuilder and stores the outcome in slot 0.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public HeroInfo2 getLeader() { return g(2, HeroInfo2.getDefaultInstance()); }
        public boolean hasLeader() { return h(2); }
        public Builder setLeader(HeroInfo2 value) { return s(2, value); }
        public Builder clearLeader() { return c(2); }
        public TreasureBox getKnapsack() { return g(3, TreasureBox.getDefaultInstance()); }
        public boolean hasKnapsack() { return h(3); }
        public Builder setKnapsack(TreasureBox value) { return s(3, value); }
        public Builder clearKnapsack() { return c(3); }
    }
}
