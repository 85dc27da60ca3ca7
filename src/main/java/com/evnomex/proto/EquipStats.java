/*
 * Holds six int stats at fixed indices 0 to 5: hp, attack, defence, speed, strikDis and
 * foodConsume. Every stat is read with 0 as the fallback argument and is paired with a has method.
 * The nested Builder mirrors the same indices with set and clear methods, and its buildPartial
 * hands the builder to the package-private constructor. parseFrom takes bytes or a stream into a
 * new builder, then calls buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message EquipStats: a compact message (see CompactMessage) over the descriptor of ForcesAttr in ProtoPlayer. */
public final class EquipStats extends CompactMessage {
    private static final EquipStats DEFAULT_INSTANCE = new EquipStats();

    private EquipStats() {
    }

    EquipStats(EquipStats.Builder builder) {
        super(builder);
    }

    public static EquipStats getDefaultInstance() { return DEFAULT_INSTANCE; }
    public EquipStats getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipStatsFieldAccessorTable; }
    public static EquipStats.Builder newBuilder() { return new EquipStats.Builder(); }
    public static EquipStats.Builder newBuilder(EquipStats prototype) { return newBuilder().mergeFrom(prototype); }
    public EquipStats.Builder newBuilderForType() { return newBuilder(); }
    public EquipStats.Builder toBuilder() { return newBuilder(this); }
    /**
     * The stream overload declares IOException, so callers must handle read errors from the
     * InputStream as well as parse errors.
     */
    public static EquipStats parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static EquipStats parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * Each stat getter passes 0 as the fallback. Callers who must tell a real zero from an unset
     * stat should also call the matching has method.
     */
    public int getHp() { return g(0, 0); }
    public boolean hasHp() { return h(0); }
    public int getAttack() { return g(1, 0); }
    public boolean hasAttack() { return h(1); }
    public int getDefence() { return g(2, 0); }
    public boolean hasDefence() { return h(2); }
    public int getSpeed() { return g(3, 0); }
    public boolean hasSpeed() { return h(3); }
    /**
     * StrikDis is the accessor name used for index 4 on both the message and the Builder. Renaming
     * it changes the public method names callers depend on.
     */
    public int getStrikDis() { return g(4, 0); }
    public boolean hasStrikDis() { return h(4); }
    public int getFoodConsume() { return g(5, 0); }
    public boolean hasFoodConsume() { return h(5); }

    /**
     * The setters take primitive int values, so none of them can receive null. Each returns a
     * Builder for chaining, and each clear method targets the same index as the setter beside it.
     */
    public static final class Builder extends CompactBuilder<EquipStats, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipStatsFieldAccessorTable; }
        public EquipStats getDefaultInstanceForType() { return EquipStats.getDefaultInstance(); }
        public EquipStats buildPartial() { return new EquipStats(this); }

        public int getHp() { return g(0, 0); }
        public boolean hasHp() { return h(0); }
        public Builder setHp(int value) { return s(0, value); }
        public Builder clearHp() { return c(0); }
        public int getAttack() { return g(1, 0); }
        public boolean hasAttack() { return h(1); }
        public Builder setAttack(int value) { return s(1, value); }
        public Builder clearAttack() { return c(1); }
        public int getDefence() { return g(2, 0); }
        public boolean hasDefence() { return h(2); }
        public Builder setDefence(int value) { return s(2, value); }
        public Builder clearDefence() { return c(2); }
        public int getSpeed() { return g(3, 0); }
        public boolean hasSpeed() { return h(3); }
        public Builder setSpeed(int value) { return s(3, value); }
        public Builder clearSpeed() { return c(3); }
        public int getStrikDis() { return g(4, 0); }
        public boolean hasStrikDis() { return h(4); }
        public Builder setStrikDis(int value) { return s(4, value); }
        public Builder clearStrikDis() { return c(4); }
        public int getFoodConsume() { return g(5, 0); }
        public boolean hasFoodConsume() { return h(5); }
        /**
         * foodConsume at index 5 is the highest index used by this message and its Builder.
         */
        public Builder setFoodConsume(int value) { return s(5, value); }
        public Builder clearFoodConsume() { return c(5); }
    }
}
