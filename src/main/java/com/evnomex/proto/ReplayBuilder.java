/*
 * Builds Replay messages from two string slots, expeller at 0 and expellee at 1, matching the
 * numbers Replay reads. Each setter returns this builder for chaining, and buildPartial hands the
 * builder to the Replay constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Replay (see CompactBuilder). */
public final class ReplayBuilder extends CompactBuilder<Replay, ReplayBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Replay_fieldAccessorTable; }
    public Replay getDefaultInstanceForType() { return Replay.getDefaultInstance(); }
    public Replay buildPartial() { return new Replay(this); }

    public String getExpeller() { return g(0, ""); }
    public boolean hasExpeller() { return h(0); }
    public ReplayBuilder setExpeller(String value) { return s(0, value); }
    public ReplayBuilder clearExpeller() { return c(0); }
    /**
     * There is no setLevel here; Replay.getLevel reads this expellee slot.
     */
    public String getExpellee() { return g(1, ""); }
    public boolean hasExpellee() { return h(1); }
    public ReplayBuilder setExpellee(String value) { return s(1, value); }
    public ReplayBuilder clearExpellee() { return c(1); }
}
