/*
 * Carries an int cost in slot 0, a BuildItem location in slot 1 and a repeated list of Troop
 * entries in slot 2. The message itself only reads these. TargetingObjectiveBuilder writes them,
 * and its buildPartial passes itself to the package-private constructor. Copies made with
 * newBuilder(prototype) and toBuilder, and both parseFrom overloads, go through a fresh builder,
 * the parsers finishing with buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message TargetingObjective: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class TargetingObjective extends CompactMessage {
    /**
     * A shared empty instance that the default-instance getters return.
     */
    private static final TargetingObjective DEFAULT_INSTANCE = new TargetingObjective();

    private TargetingObjective() {
    }

    TargetingObjective(TargetingObjectiveBuilder builder) {
        super(builder);
    }

    public static TargetingObjective getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TargetingObjective getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TargetingObjective_fieldAccessorTable; }
    public static TargetingObjectiveBuilder newBuilder() { return new TargetingObjectiveBuilder(); }
    public static TargetingObjectiveBuilder newBuilder(TargetingObjective prototype) { return newBuilder().mergeFrom(prototype); }
    public TargetingObjectiveBuilder newBuilderForType() { return newBuilder(); }
    public TargetingObjectiveBuilder toBuilder() { return newBuilder(this); }
    public static TargetingObjective parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TargetingObjective parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getCost() { return g(0, 0); }
    public boolean hasCost() { return h(0); }
    /**
     * BuildItem.getDefaultInstance() is the fallback passed for slot 1, so hasWhere is what shows
     * whether a location was actually given.
     */
    public BuildItem getWhere() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasWhere() { return h(1); }
    public List<Troop> getForceList() { return l(2); }
    /**
     * The index must be below getForceCount(), or List.get throws IndexOutOfBoundsException.
     */
    public Troop getForce(int index) { return getForceList().get(index); }
    public int getForceCount() { return l(2).size(); }
}
