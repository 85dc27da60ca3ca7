/*
 * Assembles a ChestOpenRequests message. Each field has a getter, a presence check, a setter and a
 * clearer, and all four pass one fixed index from 0 to 4 to the inherited g, h, s and c.
 * buildPartial hands the builder to the message's package-private constructor. The setters at the
 * end are aliases that forward to the indexed setters, so either name writes the same field.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of ChestOpenRequests (see CompactBuilder). */
public final class ChestOpenRequestBuilder extends CompactBuilder<ChestOpenRequests, ChestOpenRequestBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.chestOpenRequestsFieldAccessorTable; }
    public ChestOpenRequests getDefaultInstanceForType() { return ChestOpenRequests.getDefaultInstance(); }
    public ChestOpenRequests buildPartial() { return new ChestOpenRequests(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ChestOpenRequestBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public ChestOpenRequestBuilder clearCmd() { return c(0); }
    /**
     * Calls value.build() first and passes the resulting message to index 0, so a null value
     * throws NullPointerException before s is reached.
     */
    public ChestOpenRequestBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getCasterId() { return g(1, 0L); }
    public boolean hasCasterId() { return h(1); }
    public ChestOpenRequestBuilder setCasterId(long value) { return s(1, value); }
    public ChestOpenRequestBuilder clearCasterId() { return c(1); }
    public ChestAbility getSkill() { return g(2, ChestAbility.OPEN_TREASURE_CHEST); }
    public boolean hasSkill() { return h(2); }
    public ChestOpenRequestBuilder setSkill(ChestAbility value) { return s(2, value); }
    public ChestOpenRequestBuilder clearSkill() { return c(2); }
    public long getTargetId() { return g(3, 0L); }
    public boolean hasTargetId() { return h(3); }
    public ChestOpenRequestBuilder setTargetId(long value) { return s(3, value); }
    public ChestOpenRequestBuilder clearTargetId() { return c(3); }
    public long getCurCityId() { return g(4, 0L); }
    public boolean hasCurCityId() { return h(4); }
    public ChestOpenRequestBuilder setCurCityId(long value) { return s(4, value); }
    public ChestOpenRequestBuilder clearCurCityId() { return c(4); }
    /**
     * setAbility, setChestId, setCityId, setHeader and setPlayerId keep no state of their own;
     * each forwards to one of the setters above, e.g. setChestId(7) goes through setTargetId(7)
     * and ends as s(3, 7).
     */
    public ChestOpenRequestBuilder setAbility(ChestAbility value) { return setSkill(value); }
    public ChestOpenRequestBuilder setChestId(long value) { return setTargetId(value); }
    public ChestOpenRequestBuilder setCityId(long value) { return setCurCityId(value); }
    public ChestOpenRequestBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public ChestOpenRequestBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public ChestOpenRequestBuilder setPlayerId(long value) { return setCasterId(value); }
}
