/*
 * Read-only record of a ResourceType, a double yield, an int addYieldEffect and a long
 * effectRemainTime in slots 0 to 3, with a nested Builder that writes the same slots. Because the
 * builder is a static nested class, callers refer to it as ResourceEntry2.Builder. buildPartial
 * passes the builder to the package-private constructor, and parseFrom chains newBuilder,
 * mergeFrom and buildParsed. The alias getters below map other names onto three of those slots,
 * some with a different result type.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ResourceEntry2: a compact message (see CompactMessage) over the descriptor of Productivity in ProtoPlayer. */
public final class ResourceEntry2 extends CompactMessage {
    /**
     * Shared instance returned by both default-instance getters, made with the private
     * constructor.
     */
    private static final ResourceEntry2 DEFAULT_INSTANCE = new ResourceEntry2();

    private ResourceEntry2() {
    }

    ResourceEntry2(ResourceEntry2.Builder builder) {
        super(builder);
    }

    public static ResourceEntry2 getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ResourceEntry2 getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.resourceEntry2FieldAccessorTable; }
    public static ResourceEntry2.Builder newBuilder() { return new ResourceEntry2.Builder(); }
    public static ResourceEntry2.Builder newBuilder(ResourceEntry2 prototype) { return newBuilder().mergeFrom(prototype); }
    public ResourceEntry2.Builder newBuilderForType() { return newBuilder(); }
    public ResourceEntry2.Builder toBuilder() { return newBuilder(this); }
    public static ResourceEntry2 parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ResourceEntry2 parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public ResourceType getType() { return g(0, ResourceType.RT_UNKNOWN); }
    public boolean hasType() { return h(0); }
    public double getYield() { return g(1, 0D); }
    public boolean hasYield() { return h(1); }
    public int getAddYieldEffect() { return g(2, 0); }
    public boolean hasAddYieldEffect() { return h(2); }
    public long getEffectRemainTime() { return g(3, 0L); }
    public boolean hasEffectRemainTime() { return h(3); }
    /**
     * getRate, getValue and getAmount all return the slot 1 yield unchanged as a double.
     */
    public double getRate() { return getYield(); }
    public double getValue() { return getYield(); }
    public double getAmount() { return getYield(); }
    /**
     * getBoostTime, getCooldownTime and getCooldownId all return the slot 3 effectRemainTime; none
     * of them reads a field of its own.
     */
    public long getBoostTime() { return getEffectRemainTime(); }
    public long getCooldownTime() { return getEffectRemainTime(); }
    /**
     * Widens the int from slot 2 to float, so 25 comes back as 25.0f. The int-to-float conversion
     * is exact only up to 2^24 in magnitude.
     */
    public float getBoostValue() { return getAddYieldEffect(); }
    public long getCooldownId() { return getEffectRemainTime(); }

    /**
     * Mutable builder for ResourceEntry2 whose setters and clearers address slots 0 to 3 in the
     * same order as the outer getters. It has no alias setters, so the alias names exist only on
     * the built message.
     */
    public static final class Builder extends CompactBuilder<ResourceEntry2, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.resourceEntry2FieldAccessorTable; }
        public ResourceEntry2 getDefaultInstanceForType() { return ResourceEntry2.getDefaultInstance(); }
        /**
         * Passes this builder to the outer constructor, which hands it on to the CompactMessage
         * super constructor.
         */
        public ResourceEntry2 buildPartial() { return new ResourceEntry2(this); }

        public ResourceType getType() { return g(0, ResourceType.RT_UNKNOWN); }
        public boolean hasType() { return h(0); }
        public Builder setType(ResourceType value) { return s(0, value); }
        public Builder clearType() { return c(0); }
        public double getYield() { return g(1, 0D); }
        public boolean hasYield() { return h(1); }
        public Builder setYield(double value) { return s(1, value); }
        public Builder clearYield() { return c(1); }
        public int getAddYieldEffect() { return g(2, 0); }
        public boolean hasAddYieldEffect() { return h(2); }
        public Builder setAddYieldEffect(int value) { return s(2, value); }
        public Builder clearAddYieldEffect() { return c(2); }
        public long getEffectRemainTime() { return g(3, 0L); }
        public boolean hasEffectRemainTime() { return h(3); }
        public Builder setEffectRemainTime(long value) { return s(3, value); }
        public Builder clearEffectRemainTime() { return c(3); }
    }
}
