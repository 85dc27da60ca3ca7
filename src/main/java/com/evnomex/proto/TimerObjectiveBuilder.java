/*
 * Gathers the TimerObjective fields: the scalar slots 0 and 2 through set and clear, and the Troop
 * list in slot 1 through setForce, addForce and clearForce. buildPartial hands the builder to
 * TimerObjective's package-private constructor, and every setter returns this builder for
 * chaining.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of TimerObjective (see CompactBuilder). */
public final class TimerObjectiveBuilder extends CompactBuilder<TimerObjective, TimerObjectiveBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TimerObjective_fieldAccessorTable; }
    public TimerObjective getDefaultInstanceForType() { return TimerObjective.getDefaultInstance(); }
    public TimerObjective buildPartial() { return new TimerObjective(this); }

    public int getCost() { return g(0, 0); }
    public boolean hasCost() { return h(0); }
    public TimerObjectiveBuilder setCost(int value) { return s(0, value); }
    public TimerObjectiveBuilder clearCost() { return c(0); }
    public List<Troop> getForceList() { return l(1); }
    public Troop getForce(int index) { return getForceList().get(index); }
    public int getForceCount() { return l(1).size(); }
    /**
     * setForce passes an index along with the Troop to a, while addForce passes only the Troop.
     */
    public TimerObjectiveBuilder setForce(int index, Troop value) { return a(1, index, value); }
    public TimerObjectiveBuilder addForce(Troop value) { return a(1, value); }
    /**
     * clearForce uses c on slot 1, the same call the scalar clear methods use on their slots.
     */
    public TimerObjectiveBuilder clearForce() { return c(1); }
    public long getSaveTime() { return g(2, 0L); }
    public boolean hasSaveTime() { return h(2); }
    public TimerObjectiveBuilder setSaveTime(long value) { return s(2, value); }
    public TimerObjectiveBuilder clearSaveTime() { return c(2); }
}
