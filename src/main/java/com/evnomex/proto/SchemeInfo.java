/*
 * Read-only purchase scheme record holding an int id, a name, an int gold cost, an int effect
 * duration, a description, an int addYieldEffect and an int shrunkenTime in slots 0 to 6. A nested
 * Builder writes the same slots. Messages come from Builder.buildPartial, which passes the builder
 * to the package-private constructor. parseFrom merges input into a fresh builder and calls
 * buildParsed, while toBuilder merges this message into one. SchemeListRespBuilder collects these
 * records in its repeated schemes slot.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message SchemeInfo: a compact message (see CompactMessage) over the descriptor of PurchaseScheme in ProtoPlayer. */
public final class SchemeInfo extends CompactMessage {
    /**
     * Shared instance returned by both default-instance getters, made with the private
     * constructor.
     */
    private static final SchemeInfo DEFAULT_INSTANCE = new SchemeInfo();

    private SchemeInfo() {
    }

    SchemeInfo(SchemeInfo.Builder builder) {
        super(builder);
    }

    public static SchemeInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public SchemeInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.schemeInfoFieldAccessorTable; }
    public static SchemeInfo.Builder newBuilder() { return new SchemeInfo.Builder(); }
    /**
     * Starts from an empty builder and merges the prototype in; toBuilder is this call with this
     * message as the prototype.
     */
    public static SchemeInfo.Builder newBuilder(SchemeInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public SchemeInfo.Builder newBuilderForType() { return newBuilder(); }
    public SchemeInfo.Builder toBuilder() { return newBuilder(this); }
    /**
     * The byte overload throws InvalidProtocolBufferException and the stream overload IOException,
     * and both end in buildParsed.
     */
    public static SchemeInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static SchemeInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getSchemeId() { return g(0, 0); }
    public boolean hasSchemeId() { return h(0); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public int getGoldCost() { return g(2, 0); }
    public boolean hasGoldCost() { return h(2); }
    /**
     * Effect duration and shrunkenTime are ints here, whereas ResourceEntry2 keeps its remaining
     * effect time as a long.
     */
    public int getEffectLastTime() { return g(3, 0); }
    public boolean hasEffectLastTime() { return h(3); }
    public String getDesc() { return g(4, ""); }
    public boolean hasDesc() { return h(4); }
    /**
     * Same name and int type as ResourceEntry2's addYieldEffect, but here it sits in slot 5 rather
     * than slot 2.
     */
    public int getAddYieldEffect() { return g(5, 0); }
    public boolean hasAddYieldEffect() { return h(5); }
    public int getShrunkenTime() { return g(6, 0); }
    public boolean hasShrunkenTime() { return h(6); }

    /**
     * Mutable builder for SchemeInfo whose setters and clearers return Builder for chaining and
     * address slots 0 to 6 in the same order as the outer getters.
     */
    public static final class Builder extends CompactBuilder<SchemeInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.schemeInfoFieldAccessorTable; }
        public SchemeInfo getDefaultInstanceForType() { return SchemeInfo.getDefaultInstance(); }
        /**
         * Passes this builder to the outer constructor, which hands it on to CompactMessage.
         */
        public SchemeInfo buildPartial() { return new SchemeInfo(this); }

        public int getSchemeId() { return g(0, 0); }
        public boolean hasSchemeId() { return h(0); }
        public Builder setSchemeId(int value) { return s(0, value); }
        public Builder clearSchemeId() { return c(0); }
        public String getName() { return g(1, ""); }
        public boolean hasName() { return h(1); }
        public Builder setName(String value) { return s(1, value); }
        public Builder clearName() { return c(1); }
        public int getGoldCost() { return g(2, 0); }
        public boolean hasGoldCost() { return h(2); }
        public Builder setGoldCost(int value) { return s(2, value); }
        public Builder clearGoldCost() { return c(2); }
        public int getEffectLastTime() { return g(3, 0); }
        public boolean hasEffectLastTime() { return h(3); }
        public Builder setEffectLastTime(int value) { return s(3, value); }
        public Builder clearEffectLastTime() { return c(3); }
        public String getDesc() { return g(4, ""); }
        public boolean hasDesc() { return h(4); }
        public Builder setDesc(String value) { return s(4, value); }
        public Builder clearDesc() { return c(4); }
        public int getAddYieldEffect() { return g(5, 0); }
        public boolean hasAddYieldEffect() { return h(5); }
        public Builder setAddYieldEffect(int value) { return s(5, value); }
        public Builder clearAddYieldEffect() { return c(5); }
        public int getShrunkenTime() { return g(6, 0); }
        public boolean hasShrunkenTime() { return h(6); }
        public Builder setShrunkenTime(int value) { return s(6, value); }
        public Builder clearShrunkenTime() { return c(6); }
    }
}
