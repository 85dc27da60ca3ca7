package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TroopsEscapeReport: a compact message (see CompactMessage) over the descriptor of TroopsEscapeReport in ProtoPlayer. */
public final class TroopsEscapeReport extends CompactMessage {
    private static final TroopsEscapeReport DEFAULT_INSTANCE = new TroopsEscapeReport();

    private TroopsEscapeReport() {
    }

    TroopsEscapeReport(TroopsEscapeReport.Builder builder) {
        super(builder);
    }

    public static TroopsEscapeReport getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TroopsEscapeReport getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.corpsMessageFieldAccessorTable; }
    public static TroopsEscapeReport.Builder newBuilder() { return new TroopsEscapeReport.Builder(); }
    public static TroopsEscapeReport.Builder newBuilder(TroopsEscapeReport prototype) { return newBuilder().mergeFrom(prototype); }
    public TroopsEscapeReport.Builder newBuilderForType() { return newBuilder(); }
    public TroopsEscapeReport.Builder toBuilder() { return newBuilder(this); }
    public static TroopsEscapeReport parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TroopsEscapeReport parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public long getTime() { return g(1, 0L); }
    public boolean hasTime() { return h(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    public Amount getDeserters() { return g(3, Amount.getDefaultInstance()); }
    public boolean hasDeserters() { return h(3); }
    public OwnerType getConcernment() { return g(4, OwnerType.FC_PLAYER); }
    public boolean hasConcernment() { return h(4); }
    public String getCityName() { return g(5, ""); }
    public boolean hasCityName() { return h(5); }
    public OwnerType getOwnerType() { return getConcernment(); }

    public static final class Builder extends CompactBuilder<TroopsEscapeReport, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.corpsMessageFieldAccessorTable; }
        public TroopsEscapeReport getDefaultInstanceForType() { return TroopsEscapeReport.getDefaultInstance(); }
        public TroopsEscapeReport buildPartial() { return new TroopsEscapeReport(this); }

        public long getId() { return g(0, 0L); }
        public boolean hasId() { return h(0); }
        public Builder setId(long value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public long getTime() { return g(1, 0L); }
        public boolean hasTime() { return h(1); }
        public Builder setTime(long value) { return s(1, value); }
        public Builder clearTime() { return c(1); }
        public long getCityId() { return g(2, 0L); }
        public boolean hasCityId() { return h(2); }
        public Builder setCityId(long value) { return s(2, value); }
        public Builder clearCityId() { return c(2); }
        public Amount getDeserters() { return g(3, Amount.getDefaultInstance()); }
        public boolean hasDeserters() { return h(3); }
        public Builder setDeserters(Amount value) { return s(3, value); }
        public Builder clearDeserters() { return c(3); }
        public OwnerType getConcernment() { return g(4, OwnerType.FC_PLAYER); }
        public boolean hasConcernment() { return h(4); }
        public Builder setConcernment(OwnerType value) { return s(4, value); }
        public Builder clearConcernment() { return c(4); }
        public String getCityName() { return g(5, ""); }
        public boolean hasCityName() { return h(5); }
        public Builder setCityName(String value) { return s(5, value); }
        public Builder clearCityName() { return c(5); }
    }
}
