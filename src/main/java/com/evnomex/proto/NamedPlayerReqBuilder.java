/*
 * Gathers the command header, name and player id of a NamedPlayerReq in slots 0, 1 and 2.
 * buildPartial turns them into a message through the package-private constructor. Every field has
 * get, has, set and clear methods that share one slot number, and the setters return this builder
 * so calls can be chained.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of NamedPlayerReq (see CompactBuilder). */
public final class NamedPlayerReqBuilder extends CompactBuilder<NamedPlayerReq, NamedPlayerReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.namedPlayerReqFieldAccessorTable; }
    public NamedPlayerReq getDefaultInstanceForType() { return NamedPlayerReq.getDefaultInstance(); }
    public NamedPlayerReq buildPartial() { return new NamedPlayerReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public NamedPlayerReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public NamedPlayerReqBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the argument first, so a null MessageBuilder throws NullPointerException.
     */
    public NamedPlayerReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public NamedPlayerReqBuilder setName(String value) { return s(1, value); }
    public NamedPlayerReqBuilder clearName() { return c(1); }
    public long getPlayerId() { return g(2, 0L); }
    public boolean hasPlayerId() { return h(2); }
    public NamedPlayerReqBuilder setPlayerId(long value) { return s(2, value); }
    public NamedPlayerReqBuilder clearPlayerId() { return c(2); }
    /**
     * Both setHeader overloads are other names for the matching setCmd overloads.
     */
    public NamedPlayerReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public NamedPlayerReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
