/*
 * Assembles HeroReply messages from three indexed slots: 0 for the header, 1 for the result code
 * with fallback OK, and 2 for the hero. buildPartial copies each slot into the matching field of a
 * new message. Its mask gives one bit to every slot, because this reply has no repeated list,
 * unlike the list-carrying replies.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of HeroReply (see CompactBuilder): build() fills the message's own fields. */
public final class ActorRespBuilder extends CompactBuilder<HeroReply, ActorRespBuilder> {
    static ActorRespBuilder create() { return new ActorRespBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.heroReplyFieldAccessorTable; }
    public HeroReply getDefaultInstanceForType() { return HeroReply.getDefaultInstance(); }
    /**
     * Bits follow slot order as 0x1, 0x2 and 0x4. If only the code and hero checks are true, the
     * mask is 0x2 | 0x4 = 0x6.
     */
    public HeroReply buildPartial() {
        HeroReply result = new HeroReply(this);
        int bitField0 = 0;
        result.head = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField0 |= 0x1;
        result.code = g(1, ResultCode.OK);
        if (h(1)) bitField0 |= 0x2;
        result.hero = g(2, HeroInfo.getDefaultInstance());
        if (h(2)) bitField0 |= 0x4;
        result.bitField0 = bitField0;
        return result;
    }

    public MessageBuilderFactory getHead() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHead() { return h(0); }
    public ActorRespBuilder setHead(MessageBuilderFactory value) { return s(0, value); }
    public ActorRespBuilder clearHead() { return c(0); }
    /**
     * Calls build() on the MessageBuilder and stores its result in slot 0, so a null argument
     * throws before anything is stored.
     */
    public ActorRespBuilder setHead(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getCode() { return g(1, ResultCode.OK); }
    public boolean hasCode() { return h(1); }
    public ActorRespBuilder setCode(ResultCode value) { return s(1, value); }
    public ActorRespBuilder clearCode() { return c(1); }
    public HeroInfo getHero() { return g(2, HeroInfo.getDefaultInstance()); }
    public boolean hasHero() { return h(2); }
    public ActorRespBuilder setHero(HeroInfo value) { return s(2, value); }
    public ActorRespBuilder clearHero() { return c(2); }
}
