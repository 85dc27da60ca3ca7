/*
 * Holds two int counters, undistAttrPoints at index 0 and undistSkillPoints at index 1, and two
 * repeated fields: items of ItemCountInfo at index 2 and res of ResourceEntry at index 3. Besides
 * the get/has and list/element/count accessors, it carries alias getters that forward to those.
 * The nested Builder writes the same four indices, setting list elements by position or adding
 * them. Messages come from the shared default, from Builder.buildPartial, or from parseFrom via
 * mergeFrom and buildParsed on a fresh builder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ErrorPacket: a compact message (see CompactMessage) over the descriptor of ParamForUpgradeLevel in ProtoPlayer. */
public final class ErrorPacket extends CompactMessage {
    private static final ErrorPacket DEFAULT_INSTANCE = new ErrorPacket();

    private ErrorPacket() {
    }

    ErrorPacket(ErrorPacket.Builder builder) {
        super(builder);
    }

    public static ErrorPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ErrorPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.errorPacketFieldAccessorTable; }
    public static ErrorPacket.Builder newBuilder() { return new ErrorPacket.Builder(); }
    public static ErrorPacket.Builder newBuilder(ErrorPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public ErrorPacket.Builder newBuilderForType() { return newBuilder(); }
    public ErrorPacket.Builder toBuilder() { return newBuilder(this); }
    public static ErrorPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ErrorPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getUndistAttrPoints() { return g(0, 0); }
    public boolean hasUndistAttrPoints() { return h(0); }
    public int getUndistSkillPoints() { return g(1, 0); }
    public boolean hasUndistSkillPoints() { return h(1); }
    /**
     * Repeated fields have no has method; whether the list at index 2 holds anything is judged by
     * getItemsCount.
     */
    public List<ItemCountInfo> getItemsList() { return l(2); }
    /**
     * Indexes into the list returned by getItemsList. An index below 0, or not below
     * getItemsCount, throws IndexOutOfBoundsException under the List contract.
     */
    public ItemCountInfo getItems(int index) { return getItemsList().get(index); }
    /**
     * Reads the size of the list at index 2, the same list getItemsList exposes.
     */
    public int getItemsCount() { return l(2).size(); }
    public List<ResourceEntry> getResList() { return l(3); }
    public ResourceEntry getRes(int index) { return getResList().get(index); }
    public int getResCount() { return l(3).size(); }
    /**
     * getEntry, getItem, getEntryCount and getItemCount are plain aliases: entry forwards to res,
     * and item forwards to items.
     */
    public ResourceEntry getEntry(int index) { return getRes(index); }
    public ItemCountInfo getItem(int index) { return getItems(index); }
    public int getEntryCount() { return getResCount(); }
    public int getItemCount() { return getItemsCount(); }
    /**
     * Returns whatever getResList returns; no copy is made in this method.
     */
    public java.util.List<ResourceEntry> getResources() { return getResList(); }
    /**
     * getRewardAmount, getRewardExtra, getTotal and getVersion all return getUndistAttrPoints. A
     * message with undistAttrPoints 7 answers 7 from each of the four, and none of them reads
     * undistSkillPoints.
     */
    public int getRewardAmount() { return getUndistAttrPoints(); }
    public int getRewardExtra() { return getUndistAttrPoints(); }
    public int getTotal() { return getUndistAttrPoints(); }
    public int getVersion() { return getUndistAttrPoints(); }

    /**
     * Keeps the message's index layout: 0 and 1 for the int counters, 2 and 3 for the lists. Alias
     * getters exist only on the message.
     */
    public static final class Builder extends CompactBuilder<ErrorPacket, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.errorPacketFieldAccessorTable; }
        public ErrorPacket getDefaultInstanceForType() { return ErrorPacket.getDefaultInstance(); }
        public ErrorPacket buildPartial() { return new ErrorPacket(this); }

        public int getUndistAttrPoints() { return g(0, 0); }
        public boolean hasUndistAttrPoints() { return h(0); }
        public Builder setUndistAttrPoints(int value) { return s(0, value); }
        public Builder clearUndistAttrPoints() { return c(0); }
        public int getUndistSkillPoints() { return g(1, 0); }
        public boolean hasUndistSkillPoints() { return h(1); }
        public Builder setUndistSkillPoints(int value) { return s(1, value); }
        public Builder clearUndistSkillPoints() { return c(1); }
        public List<ItemCountInfo> getItemsList() { return l(2); }
        public ItemCountInfo getItems(int index) { return getItemsList().get(index); }
        public int getItemsCount() { return l(2).size(); }
        /**
         * setItems passes both an element position and the value, while addItems passes only the
         * value; both target index 2. The res methods below follow the same pattern on index 3.
         */
        public Builder setItems(int index, ItemCountInfo value) { return a(2, index, value); }
        public Builder addItems(ItemCountInfo value) { return a(2, value); }
        public Builder clearItems() { return c(2); }
        public List<ResourceEntry> getResList() { return l(3); }
        public ResourceEntry getRes(int index) { return getResList().get(index); }
        public int getResCount() { return l(3).size(); }
        public Builder setRes(int index, ResourceEntry value) { return a(3, index, value); }
        public Builder addRes(ResourceEntry value) { return a(3, value); }
        public Builder clearRes() { return c(3); }
    }
}
