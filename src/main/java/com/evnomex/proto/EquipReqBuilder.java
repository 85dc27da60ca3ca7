/*
 * Mutable counterpart of EquipReq. Its setters and clears work on index 0 (cmd) and index 1
 * (equip) and return an EquipReqBuilder so calls can chain. buildPartial passes the builder itself
 * to EquipReq's package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of EquipReq (see CompactBuilder). */
public final class EquipReqBuilder extends CompactBuilder<EquipReq, EquipReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipReqFieldAccessorTable; }
    public EquipReq getDefaultInstanceForType() { return EquipReq.getDefaultInstance(); }
    public EquipReq buildPartial() { return new EquipReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public EquipReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public EquipReqBuilder clearCmd() { return c(0); }
    /**
     * Calls build on the given builder at the moment of setting. A null argument fails with
     * NullPointerException before s is reached.
     */
    public EquipReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public EquipInfo getEquip() { return g(1, EquipInfo.getDefaultInstance()); }
    public boolean hasEquip() { return h(1); }
    public EquipReqBuilder setEquip(EquipInfo value) { return s(1, value); }
    public EquipReqBuilder clearEquip() { return c(1); }
    /**
     * Both setHeader overloads only forward to setCmd, so header and cmd name the same slot at
     * index 0.
     */
    public EquipReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public EquipReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
