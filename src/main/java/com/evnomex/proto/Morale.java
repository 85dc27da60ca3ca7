/*
 * Holds an AdvanceType tech value in slot 0 and an int level in slot 1. MoraleBuilder fills them
 * and builds through the package-private constructor; parseFrom runs input through a fresh
 * builder, and toBuilder merges this message into a new one.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Morale: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Morale extends CompactMessage {
    /**
     * Single shared instance made by the private no-arg constructor and returned by both
     * default-instance getters.
     */
    private static final Morale DEFAULT_INSTANCE = new Morale();

    private Morale() {
    }

    Morale(MoraleBuilder builder) {
        super(builder);
    }

    public static Morale getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Morale getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Morale_fieldAccessorTable; }
    public static MoraleBuilder newBuilder() { return new MoraleBuilder(); }
    public static MoraleBuilder newBuilder(Morale prototype) { return newBuilder().mergeFrom(prototype); }
    public MoraleBuilder newBuilderForType() { return newBuilder(); }
    public MoraleBuilder toBuilder() { return newBuilder(this); }
    /**
     * Each call starts from a new builder; the byte form declares InvalidProtocolBufferException
     * and the stream form IOException.
     */
    public static Morale parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Morale parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * AdvanceType.AT_ADV_LUMBER is passed as g's second argument for slot 0, and 0 for the level
     * in slot 1.
     */
    public AdvanceType getTech() { return g(0, AdvanceType.AT_ADV_LUMBER); }
    public boolean hasTech() { return h(0); }
    public int getWhichLevel() { return g(1, 0); }
    public boolean hasWhichLevel() { return h(1); }
    /**
     * getLevel returns the int whichLevel and getValue the AdvanceType tech; both are alternate
     * names, not further fields.
     */
    public int getLevel() { return getWhichLevel(); }
    public AdvanceType getValue() { return getTech(); }
}
