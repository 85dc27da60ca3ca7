/*
 * Builds Amount messages, not a type named after this class, using ProtoPlayer's Amount accessor
 * table. It holds a long under number 0 and a list of Troop under number 1. buildPartial passes
 * the builder to Amount's constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of Amount (see CompactBuilder). */
public final class ForceInfoBuilder extends CompactBuilder<Amount, ForceInfoBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.amountFieldAccessorTable; }
    public Amount getDefaultInstanceForType() { return Amount.getDefaultInstance(); }
    public Amount buildPartial() { return new Amount(this); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public ForceInfoBuilder setId(long value) { return s(0, value); }
    public ForceInfoBuilder clearId() { return c(0); }
    public List<Troop> getForceList() { return l(1); }
    /**
     * Lookup goes through List.get, so an index outside 0 to getForceCount() minus 1 throws
     * IndexOutOfBoundsException.
     */
    public Troop getForce(int index) { return getForceList().get(index); }
    public int getForceCount() { return l(1).size(); }
    public ForceInfoBuilder setForce(int index, Troop value) { return a(1, index, value); }
    public ForceInfoBuilder addForce(Troop value) { return a(1, value); }
    public ForceInfoBuilder clearForce() { return c(1); }
    /**
     * The five ArmyEntryBuilder add methods are interchangeable. Each calls build() on its
     * argument and forwards the result to addForce, so a null argument throws
     * NullPointerException.
     */
    public ForceInfoBuilder addTroops(ArmyEntryBuilder value) { return addForce(value.build()); }
    public ForceInfoBuilder addEntry(ArmyEntryBuilder value) { return addForce(value.build()); }
    public ForceInfoBuilder addArmy(ArmyEntryBuilder value) { return addForce(value.build()); }
    public ForceInfoBuilder addTroop(ArmyEntryBuilder value) { return addForce(value.build()); }
    public ForceInfoBuilder addArmyEntry(ArmyEntryBuilder value) { return addForce(value.build()); }
}
