/*
 * Collects up to 27 values for one BattleState in slots 0 to 26, and in buildPartial copies every
 * slot into the message's fields together with a presence bitmask. Each slot has a getter, a has
 * method, a setter and a clear method, all keyed by the same slot number that buildPartial reads.
 * A slot renumbered in one place must therefore be renumbered in all of them. The slots follow the
 * field order of the BattleState descriptor in BattleStateProto, while the presence bits follow a
 * different order, laid out where they are set.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of BattleState (see CompactBuilder): build() fills the message's own fields. */
public final class BattleStateBuilder extends CompactBuilder<BattleState, BattleStateBuilder> {
    static BattleStateBuilder create() { return new BattleStateBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_BattleState_fieldAccessorTable; }
    public BattleState getDefaultInstanceForType() { return BattleState.getDefaultInstance(); }
    /**
     * Every slot is read with g, whether it was set or not, together with a second argument of the
     * field's type (0L, 0, an enum constant, an empty string or a default instance). The h result
     * for the same slot decides one presence bit.
     */
    public BattleState buildPartial() {
        // The message is created from this builder first, and the field writes below come after
        // its constructor, so for these 27 fields the values written here are the ones the message
        // keeps.
        BattleState result = new BattleState(this);
        // Presence bits collect in this local and reach the message only at the end, in a single
        // write.
        int bitField = 0;
        result.timestamp_ = g(0, 0L);
        // Slots 0 to 5 set bits 0 to 5 in slot order; for example, slot 4 (name) sets 0x10, which
        // is 1 << 4.
        if (h(0)) bitField |= 0x00000001;
        result.level_ = g(1, 0);
        if (h(1)) bitField |= 0x00000002;
        result.state_ = g(2, StarLevel.AES_UNKNOWN);
        if (h(2)) bitField |= 0x00000004;
        result.duration_ = g(3, 0L);
        if (h(3)) bitField |= 0x00000008;
        result.name_ = g(4, "");
        if (h(4)) bitField |= 0x00000010;
        result.mode_ = g(5, AllianceRole.AA_INDEPENDENT);
        if (h(5)) bitField |= 0x00000020;
        result.deployment_ = g(6, Deployment.getDefaultInstance());
        // Slots 6 to 11 do not continue at bit 6 but take bits 21 to 26. Slot 6 (deployment) sets
        // 0x00200000, which is 1 << 21, and slot 11 (achievement) sets 0x04000000, which is 1 <<
        // 26.
        if (h(6)) bitField |= 0x00200000;
        result.replay_ = g(7, Replay.getDefaultInstance());
        if (h(7)) bitField |= 0x00400000;
        result.score_ = g(8, Score.getDefaultInstance());
        if (h(8)) bitField |= 0x00800000;
        result.reward_ = g(9, CommanderLuckyEvent.getDefaultInstance());
        if (h(9)) bitField |= 0x01000000;
        result.mission_ = g(10, Mission.getDefaultInstance());
        if (h(10)) bitField |= 0x02000000;
        result.achievement_ = g(11, Achievement.getDefaultInstance());
        if (h(11)) bitField |= 0x04000000;
        result.stats_ = g(12, Stats.getDefaultInstance());
        // Slots 12 to 21 take bits 11 to 20: slot 12 (stats) sets 0x800, which is 1 << 11, and
        // slot 21 (resources) sets 0x00100000, which is 1 << 20.
        if (h(12)) bitField |= 0x00000800;
        result.modifiers_ = g(13, Modifiers.getDefaultInstance());
        if (h(13)) bitField |= 0x00001000;
        result.loadout_ = g(14, Loadout.getDefaultInstance());
        if (h(14)) bitField |= 0x00002000;
        result.terrain_ = g(15, Terrain.getDefaultInstance());
        if (h(15)) bitField |= 0x00004000;
        result.weather_ = g(16, Weather.getDefaultInstance());
        if (h(16)) bitField |= 0x00008000;
        result.objective_ = g(17, Objective.getDefaultInstance());
        if (h(17)) bitField |= 0x00010000;
        result.timer_ = g(18, Timer2.getDefaultInstance());
        if (h(18)) bitField |= 0x00020000;
        result.targeting_ = g(19, Targeting.getDefaultInstance());
        if (h(19)) bitField |= 0x00040000;
        result.morale_ = g(20, Morale.getDefaultInstance());
        if (h(20)) bitField |= 0x00080000;
        result.resources_ = g(21, Resources.getDefaultInstance());
        if (h(21)) bitField |= 0x00100000;
        result.equipment_ = g(22, Equipment.getDefaultInstance());
        // Slots 22 to 26 fill the remaining bits 6 to 10: slot 22 (equipment) sets 0x40 and slot
        // 26 (cooldown) sets 0x400. With this, every bit from 0 to 26 is used exactly once, so a
        // new slot needs bit 27 or higher, and reordering these lines must keep each slot on its
        // own bit.
        if (h(22)) bitField |= 0x00000040;
        result.formation_ = g(23, Formation.getDefaultInstance());
        if (h(23)) bitField |= 0x00000080;
        result.skill_ = g(24, Skill.getDefaultInstance());
        if (h(24)) bitField |= 0x00000100;
        result.buff_ = g(25, Buff.getDefaultInstance());
        if (h(25)) bitField |= 0x00000200;
        result.cooldown_ = g(26, Cooldown.getDefaultInstance());
        if (h(26)) bitField |= 0x00000400;
        // The mask is assigned only after all 27 checks; without this line the message's bitField
        // would stay as its constructor left it.
        result.bitField = bitField;
        return result;
    }

    /**
     * Slots map to BattleState descriptor fields in BattleStateProto by position: slots 0 to 5 are
     * field numbers 1 to 6, 6 to 11 are 100 to 105, 12 to 21 are 200 to 209, and 22 to 26 are 300
     * to 304. For example, slot 8 (getScore) is params_occupy_land, number 102.
     */
    public long getTimestamp() { return g(0, 0L); }
    public boolean hasTimestamp() { return h(0); }
    public BattleStateBuilder setTimestamp(long value) { return s(0, value); }
    public BattleStateBuilder clearTimestamp() { return c(0); }
    public int getLevel() { return g(1, 0); }
    public boolean hasLevel() { return h(1); }
    public BattleStateBuilder setLevel(int value) { return s(1, value); }
    public BattleStateBuilder clearLevel() { return c(1); }
    /**
     * Slot 2 is the descriptor's xstar field, number 3; slot 5 (getMode) is ally_auth, number 6.
     */
    public StarLevel getState() { return g(2, StarLevel.AES_UNKNOWN); }
    public boolean hasState() { return h(2); }
    public BattleStateBuilder setState(StarLevel value) { return s(2, value); }
    public BattleStateBuilder clearState() { return c(2); }
    public long getDuration() { return g(3, 0L); }
    public boolean hasDuration() { return h(3); }
    public BattleStateBuilder setDuration(long value) { return s(3, value); }
    public BattleStateBuilder clearDuration() { return c(3); }
    public String getName() { return g(4, ""); }
    public boolean hasName() { return h(4); }
    public BattleStateBuilder setName(String value) { return s(4, value); }
    public BattleStateBuilder clearName() { return c(4); }
    public AllianceRole getMode() { return g(5, AllianceRole.AA_INDEPENDENT); }
    public boolean hasMode() { return h(5); }
    public BattleStateBuilder setMode(AllianceRole value) { return s(5, value); }
    public BattleStateBuilder clearMode() { return c(5); }
    public Deployment getDeployment() { return g(6, Deployment.getDefaultInstance()); }
    public boolean hasDeployment() { return h(6); }
    public BattleStateBuilder setDeployment(Deployment value) { return s(6, value); }
    public BattleStateBuilder clearDeployment() { return c(6); }
    public Replay getReplay() { return g(7, Replay.getDefaultInstance()); }
    public boolean hasReplay() { return h(7); }
    public BattleStateBuilder setReplay(Replay value) { return s(7, value); }
    public BattleStateBuilder clearReplay() { return c(7); }
    public Score getScore() { return g(8, Score.getDefaultInstance()); }
    public boolean hasScore() { return h(8); }
    public BattleStateBuilder setScore(Score value) { return s(8, value); }
    public BattleStateBuilder clearScore() { return c(8); }
    /**
     * Slot 9 is params_lose_land, number 103, and its type is the CommanderLuckyEvent message
     * nested in BattleState.
     */
    public CommanderLuckyEvent getReward() { return g(9, CommanderLuckyEvent.getDefaultInstance()); }
    public boolean hasReward() { return h(9); }
    public BattleStateBuilder setReward(CommanderLuckyEvent value) { return s(9, value); }
    public BattleStateBuilder clearReward() { return c(9); }
    public Mission getMission() { return g(10, Mission.getDefaultInstance()); }
    public boolean hasMission() { return h(10); }
    public BattleStateBuilder setMission(Mission value) { return s(10, value); }
    public BattleStateBuilder clearMission() { return c(10); }
    public Achievement getAchievement() { return g(11, Achievement.getDefaultInstance()); }
    public boolean hasAchievement() { return h(11); }
    public BattleStateBuilder setAchievement(Achievement value) { return s(11, value); }
    public BattleStateBuilder clearAchievement() { return c(11); }
    public Stats getStats() { return g(12, Stats.getDefaultInstance()); }
    public boolean hasStats() { return h(12); }
    public BattleStateBuilder setStats(Stats value) { return s(12, value); }
    public BattleStateBuilder clearStats() { return c(12); }
    public Modifiers getModifiers() { return g(13, Modifiers.getDefaultInstance()); }
    public boolean hasModifiers() { return h(13); }
    public BattleStateBuilder setModifiers(Modifiers value) { return s(13, value); }
    public BattleStateBuilder clearModifiers() { return c(13); }
    public Loadout getLoadout() { return g(14, Loadout.getDefaultInstance()); }
    public boolean hasLoadout() { return h(14); }
    public BattleStateBuilder setLoadout(Loadout value) { return s(14, value); }
    public BattleStateBuilder clearLoadout() { return c(14); }
    public Terrain getTerrain() { return g(15, Terrain.getDefaultInstance()); }
    public boolean hasTerrain() { return h(15); }
    public BattleStateBuilder setTerrain(Terrain value) { return s(15, value); }
    public BattleStateBuilder clearTerrain() { return c(15); }
    public Weather getWeather() { return g(16, Weather.getDefaultInstance()); }
    public boolean hasWeather() { return h(16); }
    public BattleStateBuilder setWeather(Weather value) { return s(16, value); }
    public BattleStateBuilder clearWeather() { return c(16); }
    /**
     * Slots 17 to 19 hold the top-level Objective, Timer2 and Targeting messages, which
     * BattleStateProto wires by position in its static block, rather than types nested in
     * BattleState. They are params_speedup_trainning, params_recall_corps and params_upgrade_tech,
     * numbers 205 to 207.
     */
    public Objective getObjective() { return g(17, Objective.getDefaultInstance()); }
    public boolean hasObjective() { return h(17); }
    public BattleStateBuilder setObjective(Objective value) { return s(17, value); }
    public BattleStateBuilder clearObjective() { return c(17); }
    public Timer2 getTimer() { return g(18, Timer2.getDefaultInstance()); }
    public boolean hasTimer() { return h(18); }
    public BattleStateBuilder setTimer(Timer2 value) { return s(18, value); }
    public BattleStateBuilder clearTimer() { return c(18); }
    public Targeting getTargeting() { return g(19, Targeting.getDefaultInstance()); }
    public boolean hasTargeting() { return h(19); }
    public BattleStateBuilder setTargeting(Targeting value) { return s(19, value); }
    public BattleStateBuilder clearTargeting() { return c(19); }
    public Morale getMorale() { return g(20, Morale.getDefaultInstance()); }
    public boolean hasMorale() { return h(20); }
    public BattleStateBuilder setMorale(Morale value) { return s(20, value); }
    public BattleStateBuilder clearMorale() { return c(20); }
    public Resources getResources() { return g(21, Resources.getDefaultInstance()); }
    public boolean hasResources() { return h(21); }
    public BattleStateBuilder setResources(Resources value) { return s(21, value); }
    public BattleStateBuilder clearResources() { return c(21); }
    /**
     * For slots 22 to 26 the slot, the field number and the presence bit of one field are three
     * different numbers; for example, equipment is slot 22, field number 300 and bit 0x40.
     */
    public Equipment getEquipment() { return g(22, Equipment.getDefaultInstance()); }
    public boolean hasEquipment() { return h(22); }
    public BattleStateBuilder setEquipment(Equipment value) { return s(22, value); }
    public BattleStateBuilder clearEquipment() { return c(22); }
    public Formation getFormation() { return g(23, Formation.getDefaultInstance()); }
    public boolean hasFormation() { return h(23); }
    public BattleStateBuilder setFormation(Formation value) { return s(23, value); }
    public BattleStateBuilder clearFormation() { return c(23); }
    public Skill getSkill() { return g(24, Skill.getDefaultInstance()); }
    public boolean hasSkill() { return h(24); }
    public BattleStateBuilder setSkill(Skill value) { return s(24, value); }
    public BattleStateBuilder clearSkill() { return c(24); }
    public Buff getBuff() { return g(25, Buff.getDefaultInstance()); }
    public boolean hasBuff() { return h(25); }
    public BattleStateBuilder setBuff(Buff value) { return s(25, value); }
    public BattleStateBuilder clearBuff() { return c(25); }
    public Cooldown getCooldown() { return g(26, Cooldown.getDefaultInstance()); }
    public boolean hasCooldown() { return h(26); }
    public BattleStateBuilder setCooldown(Cooldown value) { return s(26, value); }
    public BattleStateBuilder clearCooldown() { return c(26); }
}
