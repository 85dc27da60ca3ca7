/*
 * Request holding a command header at index 0 and an int config number at index 1. Its builder
 * type is CommodityReqBuilder: the package-private constructor takes one, newBuilder and toBuilder
 * return one, and parseFrom merges input into one before buildParsed. The accessor table comes
 * from ProtoPlayer.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ItemCfgReq: a compact message (see CompactMessage) over the descriptor of CommodityByCfgNoReq in ProtoPlayer. */
public final class ItemCfgReq extends CompactMessage {
    /**
     * Shared instance returned by both default getters here.
     */
    private static final ItemCfgReq DEFAULT_INSTANCE = new ItemCfgReq();

    private ItemCfgReq() {
    }

    /**
     * Takes a CommodityReqBuilder, the same type that every newBuilder overload in this class
     * returns.
     */
    ItemCfgReq(CommodityReqBuilder builder) {
        super(builder);
    }

    public static ItemCfgReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ItemCfgReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.itemCfgReqFieldAccessorTable; }
    public static CommodityReqBuilder newBuilder() { return new CommodityReqBuilder(); }
    /**
     * Merges the prototype's values into a fresh CommodityReqBuilder, and toBuilder uses this to
     * give an editable copy.
     */
    public static CommodityReqBuilder newBuilder(ItemCfgReq prototype) { return newBuilder().mergeFrom(prototype); }
    public CommodityReqBuilder newBuilderForType() { return newBuilder(); }
    public CommodityReqBuilder toBuilder() { return newBuilder(this); }
    public static ItemCfgReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    /**
     * Merges the stream into a fresh builder and then calls buildParsed; an IOException from
     * reading or parsing reaches the caller.
     */
    public static ItemCfgReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Passes index 1 with 0 as the default, and hasItemCfgNo checks the same index through h.
     */
    public int getItemCfgNo() { return g(1, 0); }
    public boolean hasItemCfgNo() { return h(1); }
}
