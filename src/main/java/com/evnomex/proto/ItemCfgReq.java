package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ItemCfgReq: a compact message (see CompactMessage) over the descriptor of CommodityByCfgNoReq in ProtoPlayer. */
public final class ItemCfgReq extends CompactMessage {
    private static final ItemCfgReq DEFAULT_INSTANCE = new ItemCfgReq();

    private ItemCfgReq() {
    }

    ItemCfgReq(ItemCfgReq.Builder builder) {
        super(builder);
    }

    public static ItemCfgReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ItemCfgReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Descriptor getDescriptor() { return ProtoPlayer.itemCfgReqDescriptor; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.itemCfgReqFieldAccessorTable; }
    public static ItemCfgReq.Builder newBuilder() { return new ItemCfgReq.Builder(); }
    public static ItemCfgReq.Builder newBuilder(ItemCfgReq prototype) { return newBuilder().mergeFrom(prototype); }
    public ItemCfgReq.Builder newBuilderForType() { return newBuilder(); }
    public ItemCfgReq.Builder toBuilder() { return newBuilder(this); }
    public static ItemCfgReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static ItemCfgReq parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public int getItemCfgNo() { return g(1, 0); }
    public boolean hasItemCfgNo() { return h(1); }

    public static final class Builder extends CompactBuilder<ItemCfgReq, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.itemCfgReqFieldAccessorTable; }
        public ItemCfgReq getDefaultInstanceForType() { return ItemCfgReq.getDefaultInstance(); }
        public ItemCfgReq buildPartial() { return new ItemCfgReq(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public int getItemCfgNo() { return g(1, 0); }
        public boolean hasItemCfgNo() { return h(1); }
        public Builder setItemCfgNo(int value) { return s(1, value); }
        public Builder clearItemCfgNo() { return c(1); }
    }
}
