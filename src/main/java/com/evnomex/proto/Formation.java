/*
 * Defines Formation, a message with a single int under number 0, read through inherited
 * CompactMessage helpers. Instances come from FormationBuilder through the package-private
 * constructor, or from parseFrom, which merges bytes or a stream into a fresh builder and then
 * calls buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Formation: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Formation extends CompactMessage {
    /**
     * Made with the private no-arg constructor and returned by both default-instance methods.
     */
    private static final Formation DEFAULT_INSTANCE = new Formation();

    private Formation() {
    }

    Formation(FormationBuilder builder) {
        super(builder);
    }

    public static Formation getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Formation getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Formation_fieldAccessorTable; }
    public static FormationBuilder newBuilder() { return new FormationBuilder(); }
    public static FormationBuilder newBuilder(Formation prototype) { return newBuilder().mergeFrom(prototype); }
    public FormationBuilder newBuilderForType() { return newBuilder(); }
    public FormationBuilder toBuilder() { return newBuilder(this); }
    public static Formation parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Formation parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getWhichLevel() { return g(0, 0); }
    public boolean hasWhichLevel() { return h(0); }
    /**
     * getValue is an alias for getWhichLevel and returns the int under number 0, for which g is
     * passed 0.
     */
    public int getValue() { return getWhichLevel(); }
}
