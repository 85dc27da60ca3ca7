/*
 * Assembles HeroListReply messages from three indexed slots: slot 0 holds the header, slot 1 the
 * result code and slot 2 the repeated hero list. buildPartial copies each slot into the matching
 * field of a new message, along with a bit mask built from the h checks on slots 0 and 1. Every
 * getter, setter, adder and clear method for a field uses the same slot index as buildPartial, so
 * renumbering a field in one place means renumbering it everywhere.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of HeroListReply (see CompactBuilder): build() fills the message's own fields. */
public final class ActorListRespBuilder extends CompactBuilder<HeroListReply, ActorListRespBuilder> {
    static ActorListRespBuilder create() { return new ActorListRespBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.heroListReplyFieldAccessorTable; }
    public HeroListReply getDefaultInstanceForType() { return HeroListReply.getDefaultInstance(); }
    /**
     * Bit 0x1 follows h(0) and bit 0x2 follows h(1). The hero list at slot 2 takes no bit, so the
     * mask is 0x3 when both checks are true and 0x2 when only the code check is true.
     */
    public HeroListReply buildPartial() {
        HeroListReply result = new HeroListReply(this);
        int bitField0 = 0;
        result.head = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField0 |= 0x1;
        result.code = g(1, ResultCode.OK);
        if (h(1)) bitField0 |= 0x2;
        result.heroes = l(2);
        result.bitField0 = bitField0;
        return result;
    }

    public MessageBuilderFactory getHead() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHead() { return h(0); }
    public ActorListRespBuilder setHead(MessageBuilderFactory value) { return s(0, value); }
    public ActorListRespBuilder clearHead() { return c(0); }
    /**
     * Calls build() on the given MessageBuilder and stores that result in slot 0, so a null
     * argument throws before anything is stored.
     */
    public ActorListRespBuilder setHead(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getCode() { return g(1, ResultCode.OK); }
    public boolean hasCode() { return h(1); }
    public ActorListRespBuilder setCode(ResultCode value) { return s(1, value); }
    public ActorListRespBuilder clearCode() { return c(1); }
    public List<HeroInfo> getHeroesList() { return l(2); }
    /**
     * Goes straight to List.get on the slot-2 list with no bounds check of its own; valid indexes
     * run from 0 to getHeroesCount() minus one.
     */
    public HeroInfo getHeroes(int index) { return getHeroesList().get(index); }
    public int getHeroesCount() { return l(2).size(); }
    public ActorListRespBuilder setHeroes(int index, HeroInfo value) { return a(2, index, value); }
    public ActorListRespBuilder addHeroes(HeroInfo value) { return a(2, value); }
    public ActorListRespBuilder clearHeroes() { return c(2); }
}
