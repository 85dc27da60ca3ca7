/*
 * Mutable builder for HowManyReq whose getters, setters and clearers use the same three indices as
 * the message: 0 command, 1 city id, 2 count. Each setter and clearer returns the builder so calls
 * can chain. buildPartial hands the builder to HowManyReq's package-private constructor, and the
 * accessor table is the same ProtoPlayer table the message uses.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of HowManyReq (see CompactBuilder). */
public final class HowManyReqBuilder extends CompactBuilder<HowManyReq, HowManyReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.howManyReqFieldAccessorTable; }
    public HowManyReq getDefaultInstanceForType() { return HowManyReq.getDefaultInstance(); }
    public HowManyReq buildPartial() { return new HowManyReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public HowManyReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public HowManyReqBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the given builder at this moment and stores that result at index 0, the
     * slot the factory overload writes.
     */
    public HowManyReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    public HowManyReqBuilder setCityId(long value) { return s(1, value); }
    public HowManyReqBuilder clearCityId() { return c(1); }
    public int getHowMany() { return g(2, 0); }
    public boolean hasHowMany() { return h(2); }
    public HowManyReqBuilder setHowMany(int value) { return s(2, value); }
    public HowManyReqBuilder clearHowMany() { return c(2); }
    /**
     * Alias that writes index 1, so it replaces any city id set earlier and setCityId replaces it;
     * there is no separate player id slot.
     */
    public HowManyReqBuilder setPlayerId(long value) { return setCityId(value); }
    /**
     * Both setRequest overloads forward to the matching setCmd and so write the index 0 command
     * slot.
     */
    public HowManyReqBuilder setRequest(MessageBuilderFactory value) { return setCmd(value); }
    public HowManyReqBuilder setRequest(MessageBuilder value) { return setCmd(value); }
}
