/*
 * Collects the ResourceEntry list in slot 0, then buildPartial passes the builder to the Stats
 * constructor. The readers mirror those on Stats and use the same slot and accessor table.
 * setResAmount, addResAmount and clearResAmount all change that one slot, so counts and indexes
 * read here track each change made before the build.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of Stats (see CompactBuilder). */
public final class StatsBuilder extends CompactBuilder<Stats, StatsBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Stats_fieldAccessorTable; }
    public Stats getDefaultInstanceForType() { return Stats.getDefaultInstance(); }
    public Stats buildPartial() { return new Stats(this); }

    public List<ResourceEntry> getResAmountList() { return l(0); }
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(0).size(); }
    public StatsBuilder setResAmount(int index, ResourceEntry value) { return a(0, index, value); }
    public StatsBuilder addResAmount(ResourceEntry value) { return a(0, value); }
    public StatsBuilder clearResAmount() { return c(0); }
}
