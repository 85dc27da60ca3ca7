/*
 * Assembles HeroUpdate messages from two indexed slots, 0 for the header and 1 for the HeroInfo.
 * buildPartial copies both slots into the new message's head and hero fields, together with a
 * presence mask. setHeader and setInfo are extra entry points that forward to setHead and setHero,
 * so every write ends up in one of the same two slots.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of HeroUpdate (see CompactBuilder): build() fills the message's own fields. */
public final class ActorReqBuilder extends CompactBuilder<HeroUpdate, ActorReqBuilder> {
    static ActorReqBuilder create() { return new ActorReqBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.heroUpdateFieldAccessorTable; }
    public HeroUpdate getDefaultInstanceForType() { return HeroUpdate.getDefaultInstance(); }
    /**
     * Mask bits are 0x1 from h(0) and 0x2 from h(1). A builder whose only true check is the hero
     * gives 0x2; one where both are true gives 0x3.
     */
    public HeroUpdate buildPartial() {
        HeroUpdate result = new HeroUpdate(this);
        int bitField0 = 0;
        result.head = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField0 |= 0x1;
        result.hero = g(1, HeroInfo.getDefaultInstance());
        if (h(1)) bitField0 |= 0x2;
        result.bitField0 = bitField0;
        return result;
    }

    public MessageBuilderFactory getHead() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHead() { return h(0); }
    public ActorReqBuilder setHead(MessageBuilderFactory value) { return s(0, value); }
    public ActorReqBuilder clearHead() { return c(0); }
    public ActorReqBuilder setHead(MessageBuilder value) { return s(0, value.build()); }
    public HeroInfo getHero() { return g(1, HeroInfo.getDefaultInstance()); }
    public boolean hasHero() { return h(1); }
    public ActorReqBuilder setHero(HeroInfo value) { return s(1, value); }
    public ActorReqBuilder clearHero() { return c(1); }
    public ActorReqBuilder setHeader(MessageBuilderFactory value) { return setHead(value); }
    public ActorReqBuilder setHeader(MessageBuilder value) { return setHead(value); }
    /**
     * Builds the PlayerInfoBuilder and stores the result as the hero in slot 1, so a null argument
     * throws before anything is stored.
     */
    public ActorReqBuilder setInfo(PlayerInfoBuilder value) { return setHero(value.build()); }
}
