/*
 * Builds Formation messages with one int property under number 0 and hands itself to Formation's
 * package-private constructor in buildPartial.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Formation (see CompactBuilder). */
public final class FormationBuilder extends CompactBuilder<Formation, FormationBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Formation_fieldAccessorTable; }
    public Formation getDefaultInstanceForType() { return Formation.getDefaultInstance(); }
    public Formation buildPartial() { return new Formation(this); }

    /**
     * Uses the same number and the same second argument to g as Formation.getWhichLevel.
     */
    public int getWhichLevel() { return g(0, 0); }
    public boolean hasWhichLevel() { return h(0); }
    public FormationBuilder setWhichLevel(int value) { return s(0, value); }
    public FormationBuilder clearWhichLevel() { return c(0); }
}
