/*
 * Sets and clears the single int at index 0 of a Loadout; buildPartial passes the builder itself
 * to the Loadout constructor instead of copying values here.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Loadout (see CompactBuilder). */
public final class LoadoutBuilder extends CompactBuilder<Loadout, LoadoutBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Loadout_fieldAccessorTable; }
    public Loadout getDefaultInstanceForType() { return Loadout.getDefaultInstance(); }
    public Loadout buildPartial() { return new Loadout(this); }

    public int getHowMany() { return g(0, 0); }
    public boolean hasHowMany() { return h(0); }
    /**
     * Writes index 0, the same index Loadout.getHowMany reads, so the two must change together.
     */
    public LoadoutBuilder setHowMany(int value) { return s(0, value); }
    public LoadoutBuilder clearHowMany() { return c(0); }
}
