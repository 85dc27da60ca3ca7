/*
 * Fills Terrain's one repeated ResourceEntry field at position 0 over the same BattleStateProto
 * accessor table. It offers indexed set, add and clear methods that return this builder for
 * chaining, and buildPartial passes the builder to Terrain's constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of Terrain (see CompactBuilder). */
public final class TerrainBuilder extends CompactBuilder<Terrain, TerrainBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Terrain_fieldAccessorTable; }
    public Terrain getDefaultInstanceForType() { return Terrain.getDefaultInstance(); }
    public Terrain buildPartial() { return new Terrain(this); }

    public List<ResourceEntry> getResAmountList() { return l(0); }
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(0).size(); }
    /**
     * Passes a list index with the field position, while addResAmount passes only the value.
     */
    public TerrainBuilder setResAmount(int index, ResourceEntry value) { return a(0, index, value); }
    public TerrainBuilder addResAmount(ResourceEntry value) { return a(0, value); }
    public TerrainBuilder clearResAmount() { return c(0); }
}
