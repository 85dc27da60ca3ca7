/*
 * Builds Troop messages. A Troop holds six fields: unit type, equipment stats (EquipStats),
 * expenditure (ResCost), number, level and id, and each field has get, has, set and clear methods.
 * buildPartial passes this builder to new Troop(this), and internalGetFieldAccessorTable returns
 * ProtoPlayer.troopFieldAccessorTable, which has to match the table Troop uses for the same six
 * indices. The trailing setters are second names: setCount, setAmount and setNum all forward to
 * setNumber at index 3, and setUnitType forwards to setType at index 0.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Troop (see CompactBuilder). */
public final class ArmyEntryBuilder extends CompactBuilder<Troop, ArmyEntryBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.troopFieldAccessorTable; }
    public Troop getDefaultInstanceForType() { return Troop.getDefaultInstance(); }
    /**
     * Troop's constructor must accept an ArmyEntryBuilder for this to compile; the new message is
     * built from this builder.
     */
    public Troop buildPartial() { return new Troop(this); }

    public UnitType getType() { return g(0, UnitType.FOOTMAN); }
    public boolean hasType() { return h(0); }
    public ArmyEntryBuilder setType(UnitType value) { return s(0, value); }
    public ArmyEntryBuilder clearType() { return c(0); }
    public EquipStats getAttr() { return g(1, EquipStats.getDefaultInstance()); }
    public boolean hasAttr() { return h(1); }
    public ArmyEntryBuilder setAttr(EquipStats value) { return s(1, value); }
    public ArmyEntryBuilder clearAttr() { return c(1); }
    public ResCost getExpenditure() { return g(2, ResCost.getDefaultInstance()); }
    public boolean hasExpenditure() { return h(2); }
    public ArmyEntryBuilder setExpenditure(ResCost value) { return s(2, value); }
    public ArmyEntryBuilder clearExpenditure() { return c(2); }
    public int getNumber() { return g(3, 0); }
    public boolean hasNumber() { return h(3); }
    public ArmyEntryBuilder setNumber(int value) { return s(3, value); }
    public ArmyEntryBuilder clearNumber() { return c(3); }
    public int getLevel() { return g(4, 0); }
    public boolean hasLevel() { return h(4); }
    public ArmyEntryBuilder setLevel(int value) { return s(4, value); }
    public ArmyEntryBuilder clearLevel() { return c(4); }
    public long getId() { return g(5, 0L); }
    public boolean hasId() { return h(5); }
    public ArmyEntryBuilder setId(long value) { return s(5, value); }
    public ArmyEntryBuilder clearId() { return c(5); }
    /**
     * setCount, setAmount and setNum all reach index 3 through setNumber. Calling setCount(5) and
     * then setNum(8) therefore writes the same field twice rather than two fields.
     */
    public ArmyEntryBuilder setCount(int value) { return setNumber(value); }
    public ArmyEntryBuilder setAmount(int value) { return setNumber(value); }
    public ArmyEntryBuilder setUnitType(UnitType value) { return setType(value); }
    public ArmyEntryBuilder setNum(int value) { return setNumber(value); }
}
