/*
 * Defines the read side of the AlTech message: a technology type in slot 0 and a level in slot 1,
 * tied to BattleStateProto's AlTech accessor table. Filled instances come from
 * AlTechBuilder.buildPartial, and parseFrom runs bytes or a stream through a new AlTechBuilder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message AlTech: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class AlTech extends CompactMessage {
    /**
     * The shared empty instance returned by both default-instance getters.
     */
    private static final AlTech DEFAULT_INSTANCE = new AlTech();

    private AlTech() {
    }

    AlTech(AlTechBuilder builder) {
        super(builder);
    }

    public static AlTech getDefaultInstance() { return DEFAULT_INSTANCE; }
    public AlTech getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_AlTech_fieldAccessorTable; }
    public static AlTechBuilder newBuilder() { return new AlTechBuilder(); }
    public static AlTechBuilder newBuilder(AlTech prototype) { return newBuilder().mergeFrom(prototype); }
    public AlTechBuilder newBuilderForType() { return newBuilder(); }
    public AlTechBuilder toBuilder() { return newBuilder(this); }
    public static AlTech parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static AlTech parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * AT_ADV_LUMBER is the fallback for slot 0, the same one AlTechBuilder uses.
     */
    public AdvanceType getAlTechType() { return g(0, AdvanceType.AT_ADV_LUMBER); }
    public boolean hasAlTechType() { return h(0); }
    /**
     * The level falls back to 0 here and in the builder.
     */
    public int getAlTechLevel() { return g(1, 0); }
    public boolean hasAlTechLevel() { return h(1); }
    /**
     * getType and getCount are second names that return exactly what getAlTechType and
     * getAlTechLevel return, so the count is the level value.
     */
    public AdvanceType getType() { return getAlTechType(); }
    public int getCount() { return getAlTechLevel(); }
}
