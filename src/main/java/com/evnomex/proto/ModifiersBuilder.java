/*
 * Fills the slot-0 Troop list for Modifiers and builds by passing itself to Modifiers'
 * package-private constructor; the slot number must stay the one Modifiers reads.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of Modifiers (see CompactBuilder). */
public final class ModifiersBuilder extends CompactBuilder<Modifiers, ModifiersBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Modifiers_fieldAccessorTable; }
    public Modifiers getDefaultInstanceForType() { return Modifiers.getDefaultInstance(); }
    public Modifiers buildPartial() { return new Modifiers(this); }

    public List<Troop> getForceList() { return l(0); }
    /**
     * The bounds check comes from List.get, which throws IndexOutOfBoundsException when the index
     * is out of range.
     */
    public Troop getForce(int index) { return getForceList().get(index); }
    public int getForceCount() { return l(0).size(); }
    public ModifiersBuilder setForce(int index, Troop value) { return a(0, index, value); }
    /**
     * No setter exists for the getItems alias; fill the list with setForce and addForce.
     */
    public ModifiersBuilder addForce(Troop value) { return a(0, value); }
    public ModifiersBuilder clearForce() { return c(0); }
}
