/*
 * Builder for Cooldown whose get, has, set and clear methods use the same slot indexes 0 to 2 as
 * the message's getters, so a field's index here must agree with the one in Cooldown. buildPartial
 * wraps the builder in a new Cooldown through its package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Cooldown (see CompactBuilder). */
public final class CooldownBuilder extends CompactBuilder<Cooldown, CooldownBuilder> {
    /**
     * Same accessor table as Cooldown, so builder and message are described by one table.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Cooldown_fieldAccessorTable; }
    public Cooldown getDefaultInstanceForType() { return Cooldown.getDefaultInstance(); }
    public Cooldown buildPartial() { return new Cooldown(this); }

    public BuildItem getWhere() { return g(0, BuildItem.getDefaultInstance()); }
    public boolean hasWhere() { return h(0); }
    public CooldownBuilder setWhere(BuildItem value) { return s(0, value); }
    public CooldownBuilder clearWhere() { return c(0); }
    public int getTerraLevel() { return g(1, 0); }
    public boolean hasTerraLevel() { return h(1); }
    public CooldownBuilder setTerraLevel(int value) { return s(1, value); }
    public CooldownBuilder clearTerraLevel() { return c(1); }
    public String getTerraName() { return g(2, ""); }
    public boolean hasTerraName() { return h(2); }
    public CooldownBuilder setTerraName(String value) { return s(2, value); }
    public CooldownBuilder clearTerraName() { return c(2); }
}
