/*
 * Builder for KingdomInfoReq that writes slot 0 (command header) and slot 1 (player id).
 * buildPartial passes the builder to KingdomInfoReq's package-private constructor, and it returns
 * the same forcesBranchFieldAccessorTable as the message.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of KingdomInfoReq (see CompactBuilder). */
public final class KingdomInfoReqBuilder extends CompactBuilder<KingdomInfoReq, KingdomInfoReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.forcesBranchFieldAccessorTable; }
    public KingdomInfoReq getDefaultInstanceForType() { return KingdomInfoReq.getDefaultInstance(); }
    public KingdomInfoReq buildPartial() { return new KingdomInfoReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public KingdomInfoReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public KingdomInfoReqBuilder clearCmd() { return c(0); }
    /**
     * The MessageBuilder argument is built on the spot; null throws NullPointerException at
     * value.build().
     */
    public KingdomInfoReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
    public KingdomInfoReqBuilder setPlayerId(long value) { return s(1, value); }
    public KingdomInfoReqBuilder clearPlayerId() { return c(1); }
    /**
     * Aliases: setHeader writes slot 0 like setCmd, and setId writes the player id in slot 1 like
     * setPlayerId.
     */
    public KingdomInfoReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public KingdomInfoReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public KingdomInfoReqBuilder setId(long value) { return setPlayerId(value); }
}
