/*
 * Assembles TerraObjective values over the BattleStateProto TerraObjective accessor table, using
 * the message's positions: cost 0, resource list 1, seller 2. The resource list has indexed set,
 * add and clear methods, and the scalar fields have set and clear. All mutators return this
 * builder for chaining, and buildPartial passes it to the TerraObjective constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of TerraObjective (see CompactBuilder). */
public final class TerraObjectiveBuilder extends CompactBuilder<TerraObjective, TerraObjectiveBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TerraObjective_fieldAccessorTable; }
    public TerraObjective getDefaultInstanceForType() { return TerraObjective.getDefaultInstance(); }
    public TerraObjective buildPartial() { return new TerraObjective(this); }

    public int getCost() { return g(0, 0); }
    public boolean hasCost() { return h(0); }
    public TerraObjectiveBuilder setCost(int value) { return s(0, value); }
    public TerraObjectiveBuilder clearCost() { return c(0); }
    public List<ResourceEntry> getResList() { return l(1); }
    /**
     * Same List.get indexing as the message, so the index must lie between zero and getResCount()
     * minus one.
     */
    public ResourceEntry getRes(int index) { return getResList().get(index); }
    public int getResCount() { return l(1).size(); }
    /**
     * setRes passes a list index together with field position 1, while addRes passes only the
     * value; clearRes acts on the whole field.
     */
    public TerraObjectiveBuilder setRes(int index, ResourceEntry value) { return a(1, index, value); }
    public TerraObjectiveBuilder addRes(ResourceEntry value) { return a(1, value); }
    public TerraObjectiveBuilder clearRes() { return c(1); }
    public String getSeller() { return g(2, ""); }
    public boolean hasSeller() { return h(2); }
    public TerraObjectiveBuilder setSeller(String value) { return s(2, value); }
    public TerraObjectiveBuilder clearSeller() { return c(2); }
}
