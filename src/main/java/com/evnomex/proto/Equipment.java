/*
 * Carries a single int, howMany, at index 0, with getValue as an alias. Its field accessor table
 * comes from BattleStateProto rather than ProtoPlayer. EquipmentBuilder builds instances through
 * the package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Equipment: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Equipment extends CompactMessage {
    private static final Equipment DEFAULT_INSTANCE = new Equipment();

    private Equipment() {
    }

    Equipment(EquipmentBuilder builder) {
        super(builder);
    }

    public static Equipment getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Equipment getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * Must return the same table as EquipmentBuilder.internalGetFieldAccessorTable, so that
     * message and builder resolve index 0 the same way.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Equipment_fieldAccessorTable; }
    public static EquipmentBuilder newBuilder() { return new EquipmentBuilder(); }
    public static EquipmentBuilder newBuilder(Equipment prototype) { return newBuilder().mergeFrom(prototype); }
    public EquipmentBuilder newBuilderForType() { return newBuilder(); }
    public EquipmentBuilder toBuilder() { return newBuilder(this); }
    public static Equipment parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Equipment parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getHowMany() { return g(0, 0); }
    public boolean hasHowMany() { return h(0); }
    /**
     * Alias of getHowMany: a message built with setHowMany(3) yields 3 from both methods.
     */
    public int getValue() { return getHowMany(); }
}
