/*
 * Fills a RankInfoReq slot by slot and builds it through buildPartial, which hands this builder to
 * the package-private RankInfoReq constructor. It shares ProtoPlayer.rankReqFieldAccessorTable and
 * slot numbers 0 to 2 with RankInfoReq, so both must change together.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of RankInfoReq (see CompactBuilder). */
public final class RankInfoReqBuilder extends CompactBuilder<RankInfoReq, RankInfoReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.rankReqFieldAccessorTable; }
    public RankInfoReq getDefaultInstanceForType() { return RankInfoReq.getDefaultInstance(); }
    public RankInfoReq buildPartial() { return new RankInfoReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public RankInfoReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public RankInfoReqBuilder clearCmd() { return c(0); }
    /**
     * Builds the given MessageBuilder before storing the result in slot 0; a null argument throws
     * NullPointerException.
     */
    public RankInfoReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public ScoreType getType() { return g(1, ScoreType.PT_PLAYER_PRESTIGE); }
    public boolean hasType() { return h(1); }
    public RankInfoReqBuilder setType(ScoreType value) { return s(1, value); }
    public RankInfoReqBuilder clearType() { return c(1); }
    public int getFirstNth() { return g(2, 0); }
    public boolean hasFirstNth() { return h(2); }
    public RankInfoReqBuilder setFirstNth(int value) { return s(2, value); }
    public RankInfoReqBuilder clearFirstNth() { return c(2); }
    /**
     * The aliases write the same slots as the setters they call: setHeader goes through setCmd to
     * slot 0, setOffset through setFirstNth to slot 2, and setRankType through setType to slot 1.
     * So setOffset(20) and setFirstNth(20) store into the same slot.
     */
    public RankInfoReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public RankInfoReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public RankInfoReqBuilder setOffset(int value) { return setFirstNth(value); }
    public RankInfoReqBuilder setRankType(ScoreType value) { return setType(value); }
}
