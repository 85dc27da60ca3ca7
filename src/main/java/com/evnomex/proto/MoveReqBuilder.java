/*
 * Collects the three fields of a MoveReq: a command header in slot 0, a city id in slot 1 and a
 * destination BuildItem in slot 2. buildPartial hands the builder to MoveReq's package-private
 * constructor. Each field has get, has, set and clear methods that share one slot number, and
 * every setter returns this builder so calls can be chained. setHeader and setPos are other names
 * that route through setCmd and setDestPos.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of MoveReq (see CompactBuilder). */
public final class MoveReqBuilder extends CompactBuilder<MoveReq, MoveReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.moveReqFieldAccessorTable; }
    public MoveReq getDefaultInstanceForType() { return MoveReq.getDefaultInstance(); }
    public MoveReq buildPartial() { return new MoveReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public MoveReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public MoveReqBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the given MessageBuilder before slot 0 is touched, so a null argument
     * throws NullPointerException.
     */
    public MoveReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    public MoveReqBuilder setCityId(long value) { return s(1, value); }
    public MoveReqBuilder clearCityId() { return c(1); }
    public BuildItem getDestPos() { return g(2, BuildItem.getDefaultInstance()); }
    public boolean hasDestPos() { return h(2); }
    public MoveReqBuilder setDestPos(BuildItem value) { return s(2, value); }
    public MoveReqBuilder clearDestPos() { return c(2); }
    public MoveReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public MoveReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public MoveReqBuilder setPos(BuildItem value) { return setDestPos(value); }
}
