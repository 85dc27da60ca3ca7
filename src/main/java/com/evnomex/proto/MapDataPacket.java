/*
 * Wraps a message with four fields: a nested command message in slot 0, a result code in slot 1,
 * and repeated ConfigValue and ItemInfo lists in slots 2 and 3. Instances come from the nested
 * Builder, whose buildPartial passes the builder to the package-private constructor, or from
 * parseFrom, which feeds bytes or a stream through a fresh builder's mergeFrom and buildParsed.
 * The message and its Builder name the same slot number for each field, so a change to one side's
 * numbers must be made on the other as well.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message MapDataPacket: a compact message (see CompactMessage) over the descriptor of UseItemAns in ProtoPlayer. */
public final class MapDataPacket extends CompactMessage {
    /**
     * Single shared instance made by the private no-arg constructor; getDefaultInstance,
     * getDefaultInstanceForType and the Builder's getDefaultInstanceForType all hand back this
     * same object.
     */
    private static final MapDataPacket DEFAULT_INSTANCE = new MapDataPacket();

    private MapDataPacket() {
    }

    MapDataPacket(MapDataPacket.Builder builder) {
        super(builder);
    }

    public static MapDataPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MapDataPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.mapDataPacketFieldAccessorTable; }
    public static MapDataPacket.Builder newBuilder() { return new MapDataPacket.Builder(); }
    /**
     * Starts from an empty builder and merges the prototype into it; toBuilder uses this with the
     * current message to get a builder preloaded with its fields.
     */
    public static MapDataPacket.Builder newBuilder(MapDataPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public MapDataPacket.Builder newBuilderForType() { return newBuilder(); }
    public MapDataPacket.Builder toBuilder() { return newBuilder(this); }
    /**
     * Each call starts from a new builder, so nothing from an earlier parse carries over; the byte
     * form declares InvalidProtocolBufferException and the stream form IOException.
     */
    public static MapDataPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static MapDataPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Passes ResultCode.OK as g's second argument for slot 1; hasErrCode asks h about the same
     * slot.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public List<ConfigValue> getUseEffectsList() { return l(2); }
    /**
     * The index goes straight to List.get, so a value outside 0 to getUseEffectsCount() minus one
     * throws IndexOutOfBoundsException.
     */
    public ConfigValue getUseEffects(int index) { return getUseEffectsList().get(index); }
    public int getUseEffectsCount() { return l(2).size(); }
    public List<ItemInfo> getItemsList() { return l(3); }
    public ItemInfo getItems(int index) { return getItemsList().get(index); }
    public int getItemsCount() { return l(3).size(); }
    /**
     * getResult and getErrorCode are alternate names that read the same slot-1 result code, and
     * getItemList likewise returns getItemsList; none of them is a further field.
     */
    public ResultCode getResult() { return getErrCode(); }
    public java.util.List<ItemInfo> getItemList() { return getItemsList(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    public static final class Builder extends CompactBuilder<MapDataPacket, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.mapDataPacketFieldAccessorTable; }
        public MapDataPacket getDefaultInstanceForType() { return MapDataPacket.getDefaultInstance(); }
        /**
         * Constructs the message directly from this builder's current state through
         * MapDataPacket's package-private constructor.
         */
        public MapDataPacket buildPartial() { return new MapDataPacket(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build() on the given builder before storing the result in slot 0, so a null
         * argument throws NullPointerException here.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public List<ConfigValue> getUseEffectsList() { return l(2); }
        public ConfigValue getUseEffects(int index) { return getUseEffectsList().get(index); }
        public int getUseEffectsCount() { return l(2).size(); }
        public Builder setUseEffects(int index, ConfigValue value) { return a(2, index, value); }
        public Builder addUseEffects(ConfigValue value) { return a(2, value); }
        public Builder clearUseEffects() { return c(2); }
        public List<ItemInfo> getItemsList() { return l(3); }
        /**
         * Same bound as on the message side: List.get throws IndexOutOfBoundsException outside 0
         * to getItemsCount() minus one.
         */
        public ItemInfo getItems(int index) { return getItemsList().get(index); }
        public int getItemsCount() { return l(3).size(); }
        public Builder setItems(int index, ItemInfo value) { return a(3, index, value); }
        public Builder addItems(ItemInfo value) { return a(3, value); }
        public Builder clearItems() { return c(3); }
    }
}
