/*
 * CorpsMessage carries six slots at indexes 0 to 5: Id, Time, CityId, Deserters, Concernment and
 * CityName. Each is read by handing its index, with a fallback value, to g and h. The nested
 * Builder sets and clears the same slots and turns itself into a message through buildPartial.
 * newBuilder, toBuilder and parseFrom all start from a fresh Builder. Message and Builder both
 * name ProtoPlayer.corpsMessageFieldAccessorTable.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message CorpsMessage: a compact message (see CompactMessage) over the descriptor of TroopsEscapeReport in ProtoPlayer. */
public final class CorpsMessage extends CompactMessage {
    /**
     * Shared instance made by the no-argument private constructor, not from a builder; both
     * default-instance methods return it.
     */
    private static final CorpsMessage DEFAULT_INSTANCE = new CorpsMessage();

    private CorpsMessage() {
    }

    /**
     * Called by Builder.buildPartial; the super call passes the builder on to CompactMessage.
     */
    CorpsMessage(CorpsMessage.Builder builder) {
        super(builder);
    }

    public static CorpsMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CorpsMessage getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.corpsMessageFieldAccessorTable; }
    public static CorpsMessage.Builder newBuilder() { return new CorpsMessage.Builder(); }
    /**
     * Starts from an empty Builder and merges prototype's fields into it; toBuilder calls this
     * with the current message.
     */
    public static CorpsMessage.Builder newBuilder(CorpsMessage prototype) { return newBuilder().mergeFrom(prototype); }
    public CorpsMessage.Builder newBuilderForType() { return newBuilder(); }
    public CorpsMessage.Builder toBuilder() { return newBuilder(this); }
    /**
     * Parsing goes through a Builder: the bytes are merged into an empty builder and buildParsed
     * produces the message, with malformed bytes reported as InvalidProtocolBufferException and
     * stream read errors as IOException.
     */
    public static CorpsMessage parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CorpsMessage parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public long getTime() { return g(1, 0L); }
    public boolean hasTime() { return h(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    public Amount getDeserters() { return g(3, Amount.getDefaultInstance()); }
    public boolean hasDeserters() { return h(3); }
    /**
     * The fallback passed to g for Concernment is the enum constant OwnerType.FC_PLAYER, not null.
     */
    public OwnerType getConcernment() { return g(4, OwnerType.FC_PLAYER); }
    public boolean hasConcernment() { return h(4); }
    public String getCityName() { return g(5, ""); }
    public boolean hasCityName() { return h(5); }
    /**
     * These three are aliases with no slots of their own: getOwnerType reads Concernment,
     * getSenderName reads CityName and getTroops reads Deserters. The Builder has no setters under
     * these names, so write the underlying fields instead.
     */
    public OwnerType getOwnerType() { return getConcernment(); }
    public String getSenderName() { return getCityName(); }
    public Amount getTroops() { return getDeserters(); }

    /**
     * Builder for CorpsMessage; every set and clear method returns a Builder, so calls can be
     * chained.
     */
    public static final class Builder extends CompactBuilder<CorpsMessage, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.corpsMessageFieldAccessorTable; }
        public CorpsMessage getDefaultInstanceForType() { return CorpsMessage.getDefaultInstance(); }
        /**
         * buildPartial checks no slots; it passes this builder straight to the message
         * constructor.
         */
        public CorpsMessage buildPartial() { return new CorpsMessage(this); }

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
