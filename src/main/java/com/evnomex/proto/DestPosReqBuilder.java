/*
 * Builder for DestPosReq that reads, sets and clears slots 0 and 1 and wraps itself in a
 * DestPosReq through buildPartial. Besides setCmd and setDestPos it offers alias setters, so the
 * same slot can be written under more than one name.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of DestPosReq (see CompactBuilder). */
public final class DestPosReqBuilder extends CompactBuilder<DestPosReq, DestPosReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.destPosReqFieldAccessorTable; }
    public DestPosReq getDefaultInstanceForType() { return DestPosReq.getDefaultInstance(); }
    public DestPosReq buildPartial() { return new DestPosReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public DestPosReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public DestPosReqBuilder clearCmd() { return c(0); }
    public DestPosReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public BuildItem getDestPos() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasDestPos() { return h(1); }
    public DestPosReqBuilder setDestPos(BuildItem value) { return s(1, value); }
    public DestPosReqBuilder clearDestPos() { return c(1); }
    /**
     * Both setHeader overloads are aliases that write the Cmd slot; a later setCmd or setHeader
     * replaces the earlier value.
     */
    public DestPosReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public DestPosReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * Calls build on the given BuildItemBuilder and stores the result as DestPos.
     */
    public DestPosReqBuilder setPos(BuildItemBuilder value) { return setDestPos(value.build()); }
}
