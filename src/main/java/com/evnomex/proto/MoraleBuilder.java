/*
 * Sets the tech and level fields of Morale in the slots Morale reads and builds by handing itself
 * to Morale's package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Morale (see CompactBuilder). */
public final class MoraleBuilder extends CompactBuilder<Morale, MoraleBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Morale_fieldAccessorTable; }
    public Morale getDefaultInstanceForType() { return Morale.getDefaultInstance(); }
    public Morale buildPartial() { return new Morale(this); }

    /**
     * The second arguments match Morale's getters: AdvanceType.AT_ADV_LUMBER for tech and 0 for
     * whichLevel.
     */
    public AdvanceType getTech() { return g(0, AdvanceType.AT_ADV_LUMBER); }
    public boolean hasTech() { return h(0); }
    public MoraleBuilder setTech(AdvanceType value) { return s(0, value); }
    public MoraleBuilder clearTech() { return c(0); }
    public int getWhichLevel() { return g(1, 0); }
    public boolean hasWhichLevel() { return h(1); }
    /**
     * No setter exists for the getLevel or getValue alias names; use setWhichLevel and setTech.
     */
    public MoraleBuilder setWhichLevel(int value) { return s(1, value); }
    public MoraleBuilder clearWhichLevel() { return c(1); }
}
