/*
 * Builds Skill values. The string, BuildItem, int and string fields at indexes 0 to 3 each have
 * get, has, set and clear calls whose arguments match Skill. buildPartial passes this builder to
 * the Skill constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Skill (see CompactBuilder). */
public final class SkillBuilder extends CompactBuilder<Skill, SkillBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Skill_fieldAccessorTable; }
    public Skill getDefaultInstanceForType() { return Skill.getDefaultInstance(); }
    /**
     * Produces a Skill from the current state; this method runs no checks.
     */
    public Skill buildPartial() { return new Skill(this); }

    public String getLoser() { return g(0, ""); }
    public boolean hasLoser() { return h(0); }
    public SkillBuilder setLoser(String value) { return s(0, value); }
    public SkillBuilder clearLoser() { return c(0); }
    public BuildItem getWhere() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasWhere() { return h(1); }
    /**
     * Stores a BuildItem object at index 1. getWhere pairs that index with BuildItem's default
     * instance as the second argument.
     */
    public SkillBuilder setWhere(BuildItem value) { return s(1, value); }
    public SkillBuilder clearWhere() { return c(1); }
    public int getTerraLevel() { return g(2, 0); }
    public boolean hasTerraLevel() { return h(2); }
    public SkillBuilder setTerraLevel(int value) { return s(2, value); }
    public SkillBuilder clearTerraLevel() { return c(2); }
    public String getTerraName() { return g(3, ""); }
    public boolean hasTerraName() { return h(3); }
    public SkillBuilder setTerraName(String value) { return s(3, value); }
    public SkillBuilder clearTerraName() { return c(3); }
}
