/*
 * Mutable builder for Resources that sets or clears the BattleArray in slot 0 and the level in
 * slot 1. buildPartial passes the builder to the package-private Resources constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Resources (see CompactBuilder). */
public final class ResourcesBuilder extends CompactBuilder<Resources, ResourcesBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Resources_fieldAccessorTable; }
    public Resources getDefaultInstanceForType() { return Resources.getDefaultInstance(); }
    public Resources buildPartial() { return new Resources(this); }

    public BattleArray getBattleArray() { return g(0, BattleArray.BA_NONE); }
    public boolean hasBattleArray() { return h(0); }
    /**
     * Slot 0 is also what Resources.getValue returns on the built message.
     */
    public ResourcesBuilder setBattleArray(BattleArray value) { return s(0, value); }
    public ResourcesBuilder clearBattleArray() { return c(0); }
    public int getWhichLevel() { return g(1, 0); }
    public boolean hasWhichLevel() { return h(1); }
    public ResourcesBuilder setWhichLevel(int value) { return s(1, value); }
    public ResourcesBuilder clearWhichLevel() { return c(1); }
}
