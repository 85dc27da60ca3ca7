package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message CountReq: a compact message (see CompactMessage) over the descriptor of SeekBlindly in ProtoPlayer. */
public final class CountReq extends CompactMessage {
    private static final CountReq DEFAULT_INSTANCE = new CountReq();

    private CountReq() {
    }

    CountReq(CountReq.Builder builder) {
        super(builder);
    }

    public static CountReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CountReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Descriptor getDescriptor() { return ProtoPlayer.countReqDescriptor; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.countReqFieldAccessorTable; }
    public static CountReq.Builder newBuilder() { return new CountReq.Builder(); }
    public static CountReq.Builder newBuilder(CountReq prototype) { return newBuilder().mergeFrom(prototype); }
    public CountReq.Builder newBuilderForType() { return newBuilder(); }
    public CountReq.Builder toBuilder() { return newBuilder(this); }
    public static CountReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CountReq parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public int getCount() { return g(1, 0); }
    public boolean hasCount() { return h(1); }

    public static final class Builder extends CompactBuilder<CountReq, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.countReqFieldAccessorTable; }
        public CountReq getDefaultInstanceForType() { return CountReq.getDefaultInstance(); }
        public CountReq buildPartial() { return new CountReq(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public int getCount() { return g(1, 0); }
        public boolean hasCount() { return h(1); }
        public Builder setCount(int value) { return s(1, value); }
        public Builder clearCount() { return c(1); }
    }
}
