package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Formation (see CompactBuilder). */
public final class FormationBuilder extends CompactBuilder<Formation, FormationBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Formation_fieldAccessorTable; }
    public Formation getDefaultInstanceForType() { return Formation.getDefaultInstance(); }
    public Formation buildPartial() { return new Formation(this); }

    public int getWhichLevel() { return g(0, 0); }
    public boolean hasWhichLevel() { return h(0); }
    public FormationBuilder setWhichLevel(int value) { return s(0, value); }
    public FormationBuilder clearWhichLevel() { return c(0); }
    public AdvanceType getValue() { return g(1, AdvanceType.AT_ADV_LUMBER); }
    public boolean hasValue() { return h(1); }
    public FormationBuilder setValue(AdvanceType value) { return s(1, value); }
    public FormationBuilder clearValue() { return c(1); }
}
