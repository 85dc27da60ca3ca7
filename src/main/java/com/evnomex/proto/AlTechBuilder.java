/*
 * Writes the two AlTech slots, type at 0 and level at 1, using the same fallbacks as the message.
 * It turns them into an AlTech by passing itself to the message's package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of AlTech (see CompactBuilder). */
public final class AlTechBuilder extends CompactBuilder<AlTech, AlTechBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_AlTech_fieldAccessorTable; }
    public AlTech getDefaultInstanceForType() { return AlTech.getDefaultInstance(); }
    /**
     * No fields are copied here, unlike in the hero builders; the AlTech constructor receives the
     * whole builder.
     */
    public AlTech buildPartial() { return new AlTech(this); }

    public AdvanceType getAlTechType() { return g(0, AdvanceType.AT_ADV_LUMBER); }
    public boolean hasAlTechType() { return h(0); }
    public AlTechBuilder setAlTechType(AdvanceType value) { return s(0, value); }
    public AlTechBuilder clearAlTechType() { return c(0); }
    public int getAlTechLevel() { return g(1, 0); }
    public boolean hasAlTechLevel() { return h(1); }
    public AlTechBuilder setAlTechLevel(int value) { return s(1, value); }
    public AlTechBuilder clearAlTechLevel() { return c(1); }
}
