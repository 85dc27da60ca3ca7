/*
 * Builds BattleArrayInfo messages. Slots 0 to 4 each have get, has, set and clear methods, and
 * buildPartial passes the builder to the BattleArrayInfo constructor. Three sets of alternative
 * names follow, all forwarding to the canonical accessors: plain setters, Points getters and the
 * lettered setAttrA to setAttrD. setHeader covers the command slot.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of BattleArrayInfo (see CompactBuilder). */
public final class BattleArrayInfoBuilder extends CompactBuilder<BattleArrayInfo, BattleArrayInfoBuilder> {
    /**
     * Same table that BattleArrayInfo.internalGetFieldAccessorTable returns, so that reflective
     * access on the builder and on the built message agrees.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.productivityFieldAccessorTable; }
    public BattleArrayInfo getDefaultInstanceForType() { return BattleArrayInfo.getDefaultInstance(); }
    public BattleArrayInfo buildPartial() { return new BattleArrayInfo(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public BattleArrayInfoBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public BattleArrayInfoBuilder clearCmd() { return c(0); }
    /**
     * Builds the given MessageBuilder at once; a null argument throws NullPointerException.
     */
    public BattleArrayInfoBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public int getToAttack() { return g(1, 0); }
    public boolean hasToAttack() { return h(1); }
    public BattleArrayInfoBuilder setToAttack(int value) { return s(1, value); }
    public BattleArrayInfoBuilder clearToAttack() { return c(1); }
    public int getToDefense() { return g(2, 0); }
    public boolean hasToDefense() { return h(2); }
    public BattleArrayInfoBuilder setToDefense(int value) { return s(2, value); }
    public BattleArrayInfoBuilder clearToDefense() { return c(2); }
    public int getToSpeed() { return g(3, 0); }
    public boolean hasToSpeed() { return h(3); }
    public BattleArrayInfoBuilder setToSpeed(int value) { return s(3, value); }
    public BattleArrayInfoBuilder clearToSpeed() { return c(3); }
    public int getToLucky() { return g(4, 0); }
    public boolean hasToLucky() { return h(4); }
    public BattleArrayInfoBuilder setToLucky(int value) { return s(4, value); }
    public BattleArrayInfoBuilder clearToLucky() { return c(4); }
    public BattleArrayInfoBuilder setAttack(int value) { return setToAttack(value); }
    public BattleArrayInfoBuilder setDefense(int value) { return setToDefense(value); }
    public BattleArrayInfoBuilder setLuck(int value) { return setToLucky(value); }
    public BattleArrayInfoBuilder setSpeed(int value) { return setToSpeed(value); }
    /**
     * Read-side aliases exist only on the builder; the message offers getAttack, getDefense,
     * getLuck and getSpeed instead.
     */
    public int getAttackPoints() { return getToAttack(); }
    public int getDefensePoints() { return getToDefense(); }
    public int getLuckPoints() { return getToLucky(); }
    public int getSpeedPoints() { return getToSpeed(); }
    /**
     * Lettered setters map A to slot 1, B to slot 2, C to slot 4 (luck) and D to slot 3 (speed).
     * So C and D do not follow the slot order.
     */
    public BattleArrayInfoBuilder setAttrA(int value) { return setToAttack(value); }
    public BattleArrayInfoBuilder setAttrB(int value) { return setToDefense(value); }
    public BattleArrayInfoBuilder setAttrC(int value) { return setToLucky(value); }
    public BattleArrayInfoBuilder setAttrD(int value) { return setToSpeed(value); }
    public BattleArrayInfoBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public BattleArrayInfoBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
