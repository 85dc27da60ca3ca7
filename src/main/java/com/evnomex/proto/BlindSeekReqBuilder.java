/*
 * Collects the two fields of a CountReq: a command message at index 0 and an int count at index 1.
 * It produces the CountReq in buildPartial by passing itself to the CountReq constructor.
 * setHeader and setType hold no state of their own and forward to setCmd and setCount, so
 * setType(5) has the same effect as setCount(5).
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of CountReq (see CompactBuilder). */
public final class BlindSeekReqBuilder extends CompactBuilder<CountReq, BlindSeekReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.countReqFieldAccessorTable; }
    public CountReq getDefaultInstanceForType() { return CountReq.getDefaultInstance(); }
    public CountReq buildPartial() { return new CountReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public BlindSeekReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public BlindSeekReqBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the given builder at the moment of the call and stores that result in slot
     * 0; a null argument throws NullPointerException here.
     */
    public BlindSeekReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public int getCount() { return g(1, 0); }
    public boolean hasCount() { return h(1); }
    public BlindSeekReqBuilder setCount(int value) { return s(1, value); }
    public BlindSeekReqBuilder clearCount() { return c(1); }
    public BlindSeekReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public BlindSeekReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public BlindSeekReqBuilder setType(int value) { return setCount(value); }
}
