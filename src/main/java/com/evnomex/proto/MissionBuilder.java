/*
 * Sets the commander and retiree strings for Mission, using the slots 0 and 1 that Mission reads,
 * and builds by passing itself to Mission's package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Mission (see CompactBuilder). */
public final class MissionBuilder extends CompactBuilder<Mission, MissionBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Mission_fieldAccessorTable; }
    public Mission getDefaultInstanceForType() { return Mission.getDefaultInstance(); }
    public Mission buildPartial() { return new Mission(this); }

    /**
     * Passes an empty string as g's second argument, matching Mission's own getters.
     */
    public String getCommander() { return g(0, ""); }
    public boolean hasCommander() { return h(0); }
    public MissionBuilder setCommander(String value) { return s(0, value); }
    public MissionBuilder clearCommander() { return c(0); }
    public String getRetiree() { return g(1, ""); }
    public boolean hasRetiree() { return h(1); }
    /**
     * No setters exist for the getLevel and getValue alias names; set those values through
     * setCommander and setRetiree.
     */
    public MissionBuilder setRetiree(String value) { return s(1, value); }
    public MissionBuilder clearRetiree() { return c(1); }
}
