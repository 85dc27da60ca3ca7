/*
 * A troop entry with six fields in slots 0 to 5: a unit type, an EquipStats attr, a ResCost
 * expenditure, number, level and id. It is built and parsed through ArmyEntryBuilder and read with
 * getter and has-method pairs plus four alias getters. TimerObjective holds Troop values in its
 * force list.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Troop: a compact message (see CompactMessage) over the descriptor of ForcesBranch in ProtoPlayer. */
public final class Troop extends CompactMessage {
    /**
     * Shared empty instance returned by both default-instance methods.
     */
    private static final Troop DEFAULT_INSTANCE = new Troop();

    private Troop() {
    }

    /**
     * The builder is ArmyEntryBuilder; newBuilder, newBuilderForType and toBuilder all return that
     * type.
     */
    Troop(ArmyEntryBuilder builder) {
        super(builder);
    }

    public static Troop getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Troop getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.troopFieldAccessorTable; }
    public static ArmyEntryBuilder newBuilder() { return new ArmyEntryBuilder(); }
    public static ArmyEntryBuilder newBuilder(Troop prototype) { return newBuilder().mergeFrom(prototype); }
    public ArmyEntryBuilder newBuilderForType() { return newBuilder(); }
    public ArmyEntryBuilder toBuilder() { return newBuilder(this); }
    public static Troop parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Troop parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * The type defaults to UnitType.FOOTMAN; attr and expenditure default to their classes'
     * default instances.
     */
    public UnitType getType() { return g(0, UnitType.FOOTMAN); }
    public boolean hasType() { return h(0); }
    public EquipStats getAttr() { return g(1, EquipStats.getDefaultInstance()); }
    public boolean hasAttr() { return h(1); }
    public ResCost getExpenditure() { return g(2, ResCost.getDefaultInstance()); }
    public boolean hasExpenditure() { return h(2); }
    public int getNumber() { return g(3, 0); }
    public boolean hasNumber() { return h(3); }
    public int getLevel() { return g(4, 0); }
    public boolean hasLevel() { return h(4); }
    public long getId() { return g(5, 0L); }
    public boolean hasId() { return h(5); }
    /**
     * getCount forwards to getNumber, and getUnitType and getValue both forward to getType.
     */
    public int getCount() { return getNumber(); }
    public UnitType getUnitType() { return getType(); }
    /**
     * Forwards to getId, so it returns the slot 5 long rather than a separate field.
     */
    public long getEndTime() { return getId(); }
    public UnitType getValue() { return getType(); }
}
