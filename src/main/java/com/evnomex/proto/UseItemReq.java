/*
 * Protocol message for an item request: cmd at index 0, itemId at 1, cityId at 2, a list of
 * ConfigValue useArgs at 3 and itemCfgNo at 4. UseItemReqBuilder writes these indexes and its
 * buildPartial calls the package-private constructor here; parseFrom merges input into a fresh
 * builder and calls buildParsed. Both classes return ProtoPlayer.useItemReqFieldAccessorTable.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message UseItemReq: a compact message (see CompactMessage) over the descriptor of UseItemReq in ProtoPlayer. */
public final class UseItemReq extends CompactMessage {
    /**
     * Shared empty instance, made once by the private constructor.
     */
    private static final UseItemReq DEFAULT_INSTANCE = new UseItemReq();

    private UseItemReq() {
    }

    UseItemReq(UseItemReqBuilder builder) {
        super(builder);
    }

    public static UseItemReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public UseItemReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.useItemReqFieldAccessorTable; }
    public static UseItemReqBuilder newBuilder() { return new UseItemReqBuilder(); }
    public static UseItemReqBuilder newBuilder(UseItemReq prototype) { return newBuilder().mergeFrom(prototype); }
    public UseItemReqBuilder newBuilderForType() { return newBuilder(); }
    public UseItemReqBuilder toBuilder() { return newBuilder(this); }
    public static UseItemReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static UseItemReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getItemId() { return g(1, 0L); }
    public boolean hasItemId() { return h(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    /**
     * useArgs at index 3 is the only list field; it is read through l rather than g and has no has
     * method.
     */
    public List<ConfigValue> getUseArgsList() { return l(3); }
    /**
     * The index is into the list from getUseArgsList; List.get throws IndexOutOfBoundsException
     * when it is negative or not below getUseArgsCount.
     */
    public ConfigValue getUseArgs(int index) { return getUseArgsList().get(index); }
    public int getUseArgsCount() { return l(3).size(); }
    /**
     * itemCfgNo is an int with default argument 0, while itemId and cityId are longs with 0L.
     */
    public int getItemCfgNo() { return g(4, 0); }
    public boolean hasItemCfgNo() { return h(4); }
}
