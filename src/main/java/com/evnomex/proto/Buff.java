/*
 * Represents a Buff message with four fields: strings at indexes 0 and 3, a BuildItem at index 1
 * and an int at index 2. Each field has a getter and a has-check that pass the same index.
 * Instances come from BuffBuilder.buildPartial through the package-private constructor, from
 * parsing, or from the shared default.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Buff: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Buff extends CompactMessage {
    /**
     * Made once, with the private empty constructor, and returned by both default-instance
     * getters.
     */
    private static final Buff DEFAULT_INSTANCE = new Buff();

    private Buff() {
    }

    Buff(BuffBuilder builder) {
        super(builder);
    }

    public static Buff getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Buff getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Buff_fieldAccessorTable; }
    public static BuffBuilder newBuilder() { return new BuffBuilder(); }
    public static BuffBuilder newBuilder(Buff prototype) { return newBuilder().mergeFrom(prototype); }
    public BuffBuilder newBuilderForType() { return newBuilder(); }
    public BuffBuilder toBuilder() { return newBuilder(this); }
    /**
     * Both parse methods fill a fresh builder with mergeFrom and finish with buildParsed; bad
     * bytes surface as the declared InvalidProtocolBufferException.
     */
    public static Buff parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Buff parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public String getConqueror() { return g(0, ""); }
    public boolean hasConqueror() { return h(0); }
    public BuildItem getWhere() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasWhere() { return h(1); }
    public int getTerraLevel() { return g(2, 0); }
    public boolean hasTerraLevel() { return h(2); }
    public String getTerraName() { return g(3, ""); }
    public boolean hasTerraName() { return h(3); }
    /**
     * getLevel reads index 2 like getTerraLevel, and getValue reads index 0 like getConqueror.
     */
    public int getLevel() { return getTerraLevel(); }
    public String getValue() { return getConqueror(); }
}
