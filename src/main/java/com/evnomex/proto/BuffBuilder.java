/*
 * Holds the four Buff fields while they are being set, using the same indexes as Buff: conqueror
 * 0, where 1, terra level 2, terra name 3. Each field has a getter, a has-check, a setter and a
 * clear. Setters and clears return BuffBuilder, so calls can be chained.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Buff (see CompactBuilder). */
public final class BuffBuilder extends CompactBuilder<Buff, BuffBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Buff_fieldAccessorTable; }
    public Buff getDefaultInstanceForType() { return Buff.getDefaultInstance(); }
    /**
     * Passes this builder to Buff's package-private constructor; the indexes here must match
     * Buff's getters, or a value set under one name would be read under another.
     */
    public Buff buildPartial() { return new Buff(this); }

    public String getConqueror() { return g(0, ""); }
    public boolean hasConqueror() { return h(0); }
    public BuffBuilder setConqueror(String value) { return s(0, value); }
    public BuffBuilder clearConqueror() { return c(0); }
    public BuildItem getWhere() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasWhere() { return h(1); }
    public BuffBuilder setWhere(BuildItem value) { return s(1, value); }
    public BuffBuilder clearWhere() { return c(1); }
    public int getTerraLevel() { return g(2, 0); }
    public boolean hasTerraLevel() { return h(2); }
    public BuffBuilder setTerraLevel(int value) { return s(2, value); }
    public BuffBuilder clearTerraLevel() { return c(2); }
    public String getTerraName() { return g(3, ""); }
    public boolean hasTerraName() { return h(3); }
    public BuffBuilder setTerraName(String value) { return s(3, value); }
    public BuffBuilder clearTerraName() { return c(3); }
}
