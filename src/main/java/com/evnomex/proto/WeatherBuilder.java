/*
 * WeatherBuilder collects a cost and resource entries at positions 0 and 1, the same positions
 * Weather's getters read. buildPartial hands the builder to the Weather constructor, which takes
 * the values from it. Each setter returns the builder, so calls chain.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of Weather (see CompactBuilder). */
public final class WeatherBuilder extends CompactBuilder<Weather, WeatherBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Weather_fieldAccessorTable; }
    public Weather getDefaultInstanceForType() { return Weather.getDefaultInstance(); }
    public Weather buildPartial() { return new Weather(this); }

    public int getCost() { return g(0, 0); }
    public boolean hasCost() { return h(0); }
    public WeatherBuilder setCost(int value) { return s(0, value); }
    public WeatherBuilder clearCost() { return c(0); }
    public List<ResourceEntry> getResList() { return l(1); }
    public ResourceEntry getRes(int index) { return getResList().get(index); }
    public int getResCount() { return l(1).size(); }
    /**
     * setRes replaces the entry at index, while addRes appends a new one.
     */
    public WeatherBuilder setRes(int index, ResourceEntry value) { return a(1, index, value); }
    public WeatherBuilder addRes(ResourceEntry value) { return a(1, value); }
    public WeatherBuilder clearRes() { return c(1); }
}
