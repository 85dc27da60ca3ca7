/*
 * Collects the four TileNameReq fields in slots 0 to 3 through set and clear methods that each
 * return this builder for chaining. buildPartial then hands the builder to the TileNameReq
 * constructor. It reads the same ProtoPlayer accessor table as the message, and its getters use
 * the same slots and defaults.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of TileNameReq (see CompactBuilder). */
public final class TileNameReqBuilder extends CompactBuilder<TileNameReq, TileNameReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.tileNameReqFieldAccessorTable; }
    public TileNameReq getDefaultInstanceForType() { return TileNameReq.getDefaultInstance(); }
    public TileNameReq buildPartial() { return new TileNameReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public TileNameReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public TileNameReqBuilder clearCmd() { return c(0); }
    /**
     * Takes an unfinished MessageBuilder and calls build on it first, so the cmd slot receives a
     * MessageBuilderFactory as with the other overload; a null value raises NullPointerException
     * here.
     */
    public TileNameReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public int getTileId() { return g(1, 0); }
    public boolean hasTileId() { return h(1); }
    public TileNameReqBuilder setTileId(int value) { return s(1, value); }
    public TileNameReqBuilder clearTileId() { return c(1); }
    public String getName() { return g(2, ""); }
    public boolean hasName() { return h(2); }
    public TileNameReqBuilder setName(String value) { return s(2, value); }
    public TileNameReqBuilder clearName() { return c(2); }
    public long getCityId() { return g(3, 0L); }
    public boolean hasCityId() { return h(3); }
    public TileNameReqBuilder setCityId(long value) { return s(3, value); }
    public TileNameReqBuilder clearCityId() { return c(3); }
    /**
     * Both setHeader overloads write the cmd slot exactly as setCmd does; there is no separate
     * header field.
     */
    public TileNameReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public TileNameReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * setType writes slot 1, so it and setTileId overwrite each other's value.
     */
    public TileNameReqBuilder setType(int value) { return setTileId(value); }
}
