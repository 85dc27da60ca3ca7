package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message CommonReq: a compact message (see CompactMessage) over the descriptor of CommonReq in ProtoBasis. */
public final class CommonReq extends CompactMessage {
    private static final CommonReq DEFAULT_INSTANCE = new CommonReq();

    private CommonReq() {
    }

    CommonReq(CommonReq.Builder builder) {
        super(builder);
    }

    public static CommonReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CommonReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Descriptor getDescriptor() { return ProtoBasis.internal_static_com_evnomex_protocol_CommonReq_descriptor; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoBasis.internal_static_com_evnomex_protocol_CommonReq_fieldAccessorTable; }
    public static CommonReq.Builder newBuilder() { return new CommonReq.Builder(); }
    public static CommonReq.Builder newBuilder(CommonReq prototype) { return newBuilder().mergeFrom(prototype); }
    public CommonReq.Builder newBuilderForType() { return newBuilder(); }
    public CommonReq.Builder toBuilder() { return newBuilder(this); }
    public static CommonReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CommonReq parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }

    public static final class Builder extends CompactBuilder<CommonReq, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoBasis.internal_static_com_evnomex_protocol_CommonReq_fieldAccessorTable; }
        public CommonReq getDefaultInstanceForType() { return CommonReq.getDefaultInstance(); }
        public CommonReq buildPartial() { return new CommonReq(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
    }
}
