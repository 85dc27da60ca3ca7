/*
 * Builds Score values. setWho and clearWho act on index 0, getWho and hasWho read it with the same
 * arguments Score uses, and buildPartial wraps this builder in a new Score.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Score (see CompactBuilder). */
public final class ScoreBuilder extends CompactBuilder<Score, ScoreBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Score_fieldAccessorTable; }
    public Score getDefaultInstanceForType() { return Score.getDefaultInstance(); }
    public Score buildPartial() { return new Score(this); }

    public String getWho() { return g(0, ""); }
    public boolean hasWho() { return h(0); }
    public ScoreBuilder setWho(String value) { return s(0, value); }
    public ScoreBuilder clearWho() { return c(0); }
}
