/*
 * Mutable counterpart of Achievement that uses the same field table and the same slot numbers 0 to
 * 3, so a value set here at slot 2 is the one Achievement.getAmount reads. buildPartial hands the
 * builder itself to the Achievement constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Achievement (see CompactBuilder). */
public final class AchievementBuilder extends CompactBuilder<Achievement, AchievementBuilder> {
    /**
     * Returns the same table as Achievement; the slot numbers below line up with that message's
     * getters.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Achievement_fieldAccessorTable; }
    public Achievement getDefaultInstanceForType() { return Achievement.getDefaultInstance(); }
    public Achievement buildPartial() { return new Achievement(this); }

    public String getCommander() { return g(0, ""); }
    public boolean hasCommander() { return h(0); }
    public AchievementBuilder setCommander(String value) { return s(0, value); }
    public AchievementBuilder clearCommander() { return c(0); }
    public String getWhat() { return g(1, ""); }
    public boolean hasWhat() { return h(1); }
    public AchievementBuilder setWhat(String value) { return s(1, value); }
    public AchievementBuilder clearWhat() { return c(1); }
    public int getAmount() { return g(2, 0); }
    public boolean hasAmount() { return h(2); }
    public AchievementBuilder setAmount(int value) { return s(2, value); }
    public AchievementBuilder clearAmount() { return c(2); }
    public int getConsumedContribValue() { return g(3, 0); }
    public boolean hasConsumedContribValue() { return h(3); }
    public AchievementBuilder setConsumedContribValue(int value) { return s(3, value); }
    public AchievementBuilder clearConsumedContribValue() { return c(3); }
}
