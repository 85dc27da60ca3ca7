/*
 * Builds Equipment by setting or clearing howMany at index 0, and passes itself to Equipment's
 * package-private constructor in buildPartial.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Equipment (see CompactBuilder). */
public final class EquipmentBuilder extends CompactBuilder<Equipment, EquipmentBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Equipment_fieldAccessorTable; }
    public Equipment getDefaultInstanceForType() { return Equipment.getDefaultInstance(); }
    public Equipment buildPartial() { return new Equipment(this); }

    public int getHowMany() { return g(0, 0); }
    public boolean hasHowMany() { return h(0); }
    /**
     * Takes a primitive int, so there is no null case. It returns EquipmentBuilder for chaining.
     */
    public EquipmentBuilder setHowMany(int value) { return s(0, value); }
    public EquipmentBuilder clearHowMany() { return c(0); }
}
