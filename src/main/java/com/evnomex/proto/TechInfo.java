/*
 * Records one researched technology as an id at position 0, a ResearchType at position 1 and a
 * level at position 2. These are held in an immutable CompactMessage with a nested Builder, and
 * both use ProtoPlayer.techInfoFieldAccessorTable and the same positions. Messages come from three
 * sources: Builder.buildPartial, parseFrom, or the shared default instance. parseFrom merges the
 * input into a new Builder before buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TechInfo: a compact message (see CompactMessage) over the descriptor of Tech in ProtoPlayer. */
public final class TechInfo extends CompactMessage {
    /**
     * Single empty instance, made through the private constructor and returned by both
     * default-instance getters.
     */
    private static final TechInfo DEFAULT_INSTANCE = new TechInfo();

    private TechInfo() {
    }

    TechInfo(TechInfo.Builder builder) {
        super(builder);
    }

    public static TechInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TechInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.techInfoFieldAccessorTable; }
    public static TechInfo.Builder newBuilder() { return new TechInfo.Builder(); }
    /**
     * Starts from an empty Builder and merges the prototype in; toBuilder is this call on the
     * current message.
     */
    public static TechInfo.Builder newBuilder(TechInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public TechInfo.Builder newBuilderForType() { return newBuilder(); }
    public TechInfo.Builder toBuilder() { return newBuilder(this); }
    /**
     * Bytes that cannot be parsed surface as InvalidProtocolBufferException; the InputStream form
     * declares IOException.
     */
    public static TechInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TechInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    /**
     * Keep the ResearchType.LUMBER_HARVESTING argument identical to the one in Builder.getType so
     * message and builder agree for the same position.
     */
    public ResearchType getType() { return g(1, ResearchType.LUMBER_HARVESTING); }
    public boolean hasType() { return h(1); }
    public int getLevel() { return g(2, 0); }
    public boolean hasLevel() { return h(2); }

    /**
     * Mutable side of TechInfo; each setter and clear returns this Builder so calls chain, and
     * buildPartial hands the Builder to the package-level TechInfo constructor.
     */
    public static final class Builder extends CompactBuilder<TechInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.techInfoFieldAccessorTable; }
        public TechInfo getDefaultInstanceForType() { return TechInfo.getDefaultInstance(); }
        public TechInfo buildPartial() { return new TechInfo(this); }

        public long getId() { return g(0, 0L); }
        public boolean hasId() { return h(0); }
        public Builder setId(long value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public ResearchType getType() { return g(1, ResearchType.LUMBER_HARVESTING); }
        public boolean hasType() { return h(1); }
        public Builder setType(ResearchType value) { return s(1, value); }
        public Builder clearType() { return c(1); }
        public int getLevel() { return g(2, 0); }
        public boolean hasLevel() { return h(2); }
        public Builder setLevel(int value) { return s(2, value); }
        public Builder clearLevel() { return c(2); }
    }
}
