/*
 * Cooldown is a message type with three fields at slot indexes 0 to 2: Where, TerraLevel and
 * TerraName. Each getter hands its slot index and a fallback value to g, and each has-method hands
 * the same index to h. Instances come through CooldownBuilder. newBuilder gives an empty builder,
 * while newBuilder(prototype) and toBuilder merge an existing message into one. Both parseFrom
 * overloads merge wire input into a fresh builder and finish with buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Cooldown: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Cooldown extends CompactMessage {
    /**
     * Shared instance made by the no-argument private constructor, not from a builder;
     * getDefaultInstance and getDefaultInstanceForType both return this same object.
     */
    private static final Cooldown DEFAULT_INSTANCE = new Cooldown();

    private Cooldown() {
    }

    /**
     * Package-private; CooldownBuilder.buildPartial calls it to turn a builder into a message.
     */
    Cooldown(CooldownBuilder builder) {
        super(builder);
    }

    public static Cooldown getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Cooldown getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Cooldown_fieldAccessorTable; }
    public static CooldownBuilder newBuilder() { return new CooldownBuilder(); }
    public static CooldownBuilder newBuilder(Cooldown prototype) { return newBuilder().mergeFrom(prototype); }
    public CooldownBuilder newBuilderForType() { return newBuilder(); }
    public CooldownBuilder toBuilder() { return newBuilder(this); }
    public static Cooldown parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Cooldown parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public BuildItem getWhere() { return g(0, BuildItem.getDefaultInstance()); }
    public boolean hasWhere() { return h(0); }
    public int getTerraLevel() { return g(1, 0); }
    public boolean hasTerraLevel() { return h(1); }
    public String getTerraName() { return g(2, ""); }
    public boolean hasTerraName() { return h(2); }
    /**
     * Alias with no slot of its own: it returns whatever getTerraLevel returns, and
     * CooldownBuilder has no setValue.
     */
    public int getValue() { return getTerraLevel(); }
}
