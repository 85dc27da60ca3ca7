/*
 * Assembles TargetingObjective values: cost in slot 0, a BuildItem location in slot 1 and a Troop
 * list in slot 2, with the same slot numbers and accessor table as the message's readers.
 * buildPartial passes the builder to the TargetingObjective constructor. The Troop list is changed
 * through setForce, addForce and clearForce.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of TargetingObjective (see CompactBuilder). */
public final class TargetingObjectiveBuilder extends CompactBuilder<TargetingObjective, TargetingObjectiveBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TargetingObjective_fieldAccessorTable; }
    public TargetingObjective getDefaultInstanceForType() { return TargetingObjective.getDefaultInstance(); }
    public TargetingObjective buildPartial() { return new TargetingObjective(this); }

    public int getCost() { return g(0, 0); }
    public boolean hasCost() { return h(0); }
    public TargetingObjectiveBuilder setCost(int value) { return s(0, value); }
    public TargetingObjectiveBuilder clearCost() { return c(0); }
    /**
     * Passes BuildItem.getDefaultInstance() as the fallback, so use hasWhere to learn whether a
     * location was set.
     */
    public BuildItem getWhere() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasWhere() { return h(1); }
    public TargetingObjectiveBuilder setWhere(BuildItem value) { return s(1, value); }
    public TargetingObjectiveBuilder clearWhere() { return c(1); }
    public List<Troop> getForceList() { return l(2); }
    /**
     * The index must be in 0..getForceCount()-1, or List.get throws IndexOutOfBoundsException.
     */
    public Troop getForce(int index) { return getForceList().get(index); }
    public int getForceCount() { return l(2).size(); }
    public TargetingObjectiveBuilder setForce(int index, Troop value) { return a(2, index, value); }
    public TargetingObjectiveBuilder addForce(Troop value) { return a(2, value); }
    public TargetingObjectiveBuilder clearForce() { return c(2); }
}
