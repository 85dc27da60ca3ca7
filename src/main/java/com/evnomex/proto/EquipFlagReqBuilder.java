/*
 * Builds EquipFlagReq from its three fields using the same indexes as the message: 0 for the
 * header, 1 for the equipment and 2 for the flag. It ends in buildPartial, which calls the
 * message's package-private constructor. Alias setters at the end forward to setCmd and setFlag.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of EquipFlagReq (see CompactBuilder). */
public final class EquipFlagReqBuilder extends CompactBuilder<EquipFlagReq, EquipFlagReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipFlagReqFieldAccessorTable; }
    public EquipFlagReq getDefaultInstanceForType() { return EquipFlagReq.getDefaultInstance(); }
    public EquipFlagReq buildPartial() { return new EquipFlagReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public EquipFlagReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public EquipFlagReqBuilder clearCmd() { return c(0); }
    /**
     * Builds the given MessageBuilder immediately and stores that result at index 0; a null
     * argument throws NullPointerException at build().
     */
    public EquipFlagReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public EquipInfo getEquip() { return g(1, EquipInfo.getDefaultInstance()); }
    public boolean hasEquip() { return h(1); }
    public EquipFlagReqBuilder setEquip(EquipInfo value) { return s(1, value); }
    public EquipFlagReqBuilder clearEquip() { return c(1); }
    public ConsignState getFlag() { return g(2, ConsignState.FU_NONE); }
    public boolean hasFlag() { return h(2); }
    public EquipFlagReqBuilder setFlag(ConsignState value) { return s(2, value); }
    public EquipFlagReqBuilder clearFlag() { return c(2); }
    /**
     * Both setHeader overloads go to the matching setCmd, and setState goes to setFlag; the
     * equipment field has no alias.
     */
    public EquipFlagReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public EquipFlagReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public EquipFlagReqBuilder setState(ConsignState value) { return setFlag(value); }
}
