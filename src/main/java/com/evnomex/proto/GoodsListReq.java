/*
 * Describes a paged goods query in eleven slots. They hold a header (index 0), page number and
 * maximum count, a player id, four boolean type filters for equipment, props, treasure and
 * resources, an item type, a resource type and a config number. It shares
 * ProtoPlayer.goodsListReqFieldAccessorTable with GoodsListReqBuilder and offers getHeader as a
 * second name for getCmd. Messages come from the builder's buildPartial or from parseFrom, which
 * builds each result from a new builder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message GoodsListReq: a compact message (see CompactMessage) over the descriptor of GoodsReq in ProtoPlayer. */
public final class GoodsListReq extends CompactMessage {
    private static final GoodsListReq DEFAULT_INSTANCE = new GoodsListReq();

    private GoodsListReq() {
    }

    GoodsListReq(GoodsListReqBuilder builder) {
        super(builder);
    }

    public static GoodsListReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public GoodsListReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.goodsListReqFieldAccessorTable; }
    public static GoodsListReqBuilder newBuilder() { return new GoodsListReqBuilder(); }
    public static GoodsListReqBuilder newBuilder(GoodsListReq prototype) { return newBuilder().mergeFrom(prototype); }
    public GoodsListReqBuilder newBuilderForType() { return newBuilder(); }
    public GoodsListReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * The byte-array overload declares InvalidProtocolBufferException, while the stream overload
     * declares the broader IOException.
     */
    public static GoodsListReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static GoodsListReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public int getPageNo() { return g(1, 0); }
    public boolean hasPageNo() { return h(1); }
    public int getMaxCount() { return g(2, 0); }
    public boolean hasMaxCount() { return h(2); }
    public long getPlayerId() { return g(3, 0L); }
    public boolean hasPlayerId() { return h(3); }
    public boolean getIsEquipType() { return g(4, false); }
    public boolean hasIsEquipType() { return h(4); }
    public boolean getIsPropType() { return g(5, false); }
    public boolean hasIsPropType() { return h(5); }
    public boolean getIsTreasureType() { return g(6, false); }
    public boolean hasIsTreasureType() { return h(6); }
    /**
     * The enum getters pass ItemType.IT_UNKNOWN and ResourceType.RT_UNKNOWN as fallbacks with
     * their index. hasItemType and hasResType read the same indices, 7 and 9.
     */
    public ItemType getItemType() { return g(7, ItemType.IT_UNKNOWN); }
    public boolean hasItemType() { return h(7); }
    public boolean getIsResType() { return g(8, false); }
    public boolean hasIsResType() { return h(8); }
    public ResourceType getResType() { return g(9, ResourceType.RT_UNKNOWN); }
    public boolean hasResType() { return h(9); }
    public int getCfgNo() { return g(10, 0); }
    public boolean hasCfgNo() { return h(10); }
    /**
     * Returns exactly what getCmd returns for slot 0.
     */
    public MessageBuilderFactory getHeader() { return getCmd(); }
}
