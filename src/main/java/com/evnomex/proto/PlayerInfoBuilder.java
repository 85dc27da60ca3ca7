/*
 * Builds HeroInfo messages from slots 0 to 23 under ProtoPlayer's anchorFieldAccessorTable. Slot 6
 * is a list of TechInfo and each of the others holds a single value. buildPartial reads the slots
 * into the new HeroInfo's own fields, ORs a presence bit into a local bitField0 for each scalar it
 * copies, then stores the mask on the result. Accessor names do not always match the HeroInfo
 * field a slot lands in: getHeroLevel's slot 10 goes to speed, getIsOnline's slot 12 to locked,
 * getIsNewcomerGuideFinished's slot 22 to enabled and the studied-tech list to entries.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of HeroInfo (see CompactBuilder): build() fills the message's own fields. */
public final class PlayerInfoBuilder extends CompactBuilder<HeroInfo, PlayerInfoBuilder> {
    /**
     * Package-level factory that just calls the implicit constructor.
     */
    static PlayerInfoBuilder create() { return new PlayerInfoBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.anchorFieldAccessorTable; }
    public HeroInfo getDefaultInstanceForType() { return HeroInfo.getDefaultInstance(); }
    /**
     * The mask is built in a local and assigned last; for example, if only slots 0, 1 and 5 are
     * present, the bits are 0x1, 0x2 and 0x20, so bitField0 ends as 0x23.
     */
    public HeroInfo buildPartial() {
        HeroInfo result = new HeroInfo(this);
        int bitField0 = 0;
        result.timestamp = g(0, 0L);
        if (h(0)) bitField0 |= 0x1;
        result.name = g(1, "");
        if (h(1)) bitField0 |= 0x2;
        result.description = g(2, "");
        if (h(2)) bitField0 |= 0x4;
        // the Actor's level (field 7), as the first commit's table names it and getLevel's callers read it
        result.level = g(7, 0);
        if (h(7)) bitField0 |= 0x8;
        result.rank = g(4, 0);
        if (h(4)) bitField0 |= 0x10;
        result.experience = g(5, 0L);
        if (h(5)) bitField0 |= 0x20;
        // The TechInfo list in slot 6 takes no bit, so from slot 8 onward each slot n sets bit 1
        // << (n - 1); slot 12, for example, sets 0x800.
        result.entries = l(6);
        result.power = g(7, 0);
        if (h(7)) bitField0 |= 0x40;
        result.attack = g(8, 0);
        if (h(8)) bitField0 |= 0x80;
        result.defense = g(9, 0);
        if (h(9)) bitField0 |= 0x100;
        result.speed = g(10, 0);
        if (h(10)) bitField0 |= 0x200;
        result.label = g(11, "");
        if (h(11)) bitField0 |= 0x400;
        // Boolean slots pass false along with their slot number, and the enum slot 14 passes
        // AllianceRole.AA_INDEPENDENT.
        result.locked = g(12, false);
        if (h(12)) bitField0 |= 0x800;
        result.remark = g(13, "");
        if (h(13)) bitField0 |= 0x1000;
        result.state = g(14, AllianceRole.AA_INDEPENDENT);
        if (h(14)) bitField0 |= 0x2000;
        result.stock = g(15, 0);
        if (h(15)) bitField0 |= 0x4000;
        result.cost = g(16, 0);
        if (h(16)) bitField0 |= 0x8000;
        result.duration = g(17, 0);
        if (h(17)) bitField0 |= 0x10000;
        result.cooldown = g(18, 0);
        if (h(18)) bitField0 |= 0x20000;
        // The three long time slots, 19 to 21, pass 0L and set 0x40000, 0x80000 and 0x100000 when
        // present.
        result.startTime = g(19, 0L);
        if (h(19)) bitField0 |= 0x40000;
        result.endTime = g(20, 0L);
        if (h(20)) bitField0 |= 0x80000;
        result.deadline = g(21, 0L);
        if (h(21)) bitField0 |= 0x100000;
        result.enabled = g(22, false);
        if (h(22)) bitField0 |= 0x200000;
        result.sortOrder = g(23, 0);
        if (h(23)) bitField0 |= 0x400000;
        // The single assignment after all the slot reads puts the whole mask on the result at
        // once.
        result.bitField0 = bitField0;
        return result;
    }

    /**
     * Slot 0, a long that buildPartial copies into result.timestamp with bit 0x1.
     */
    public long getTimestamp() { return g(0, 0L); }
    public boolean hasTimestamp() { return h(0); }
    public PlayerInfoBuilder setTimestamp(long value) { return s(0, value); }
    public PlayerInfoBuilder clearTimestamp() { return c(0); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public PlayerInfoBuilder setName(String value) { return s(1, value); }
    public PlayerInfoBuilder clearName() { return c(1); }
    public String getDescription() { return g(2, ""); }
    public boolean hasDescription() { return h(2); }
    public PlayerInfoBuilder setDescription(String value) { return s(2, value); }
    public PlayerInfoBuilder clearDescription() { return c(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    public PlayerInfoBuilder setLevel(int value) { return s(3, value); }
    public PlayerInfoBuilder clearLevel() { return c(3); }
    public int getRank() { return g(4, 0); }
    public boolean hasRank() { return h(4); }
    public PlayerInfoBuilder setRank(int value) { return s(4, value); }
    public PlayerInfoBuilder clearRank() { return c(4); }
    public long getExperience() { return g(5, 0L); }
    public boolean hasExperience() { return h(5); }
    public PlayerInfoBuilder setExperience(long value) { return s(5, value); }
    public PlayerInfoBuilder clearExperience() { return c(5); }
    /**
     * Slot 6 as a list; getStudiedTech throws IndexOutOfBoundsException outside 0 to
     * getStudiedTechCount()-1, and buildPartial hands the list to result.entries.
     */
    public List<TechInfo> getStudiedTechList() { return l(6); }
    public TechInfo getStudiedTech(int index) { return getStudiedTechList().get(index); }
    public int getStudiedTechCount() { return l(6).size(); }
    public PlayerInfoBuilder setStudiedTech(int index, TechInfo value) { return a(6, index, value); }
    public PlayerInfoBuilder addStudiedTech(TechInfo value) { return a(6, value); }
    public PlayerInfoBuilder clearStudiedTech() { return c(6); }
    public int getPower() { return g(7, 0); }
    public boolean hasPower() { return h(7); }
    public PlayerInfoBuilder setPower(int value) { return s(7, value); }
    public PlayerInfoBuilder clearPower() { return c(7); }
    public int getAttack() { return g(8, 0); }
    public boolean hasAttack() { return h(8); }
    public PlayerInfoBuilder setAttack(int value) { return s(8, value); }
    public PlayerInfoBuilder clearAttack() { return c(8); }
    public int getDefense() { return g(9, 0); }
    public boolean hasDefense() { return h(9); }
    public PlayerInfoBuilder setDefense(int value) { return s(9, value); }
    public PlayerInfoBuilder clearDefense() { return c(9); }
    /**
     * Slot 10, whose value buildPartial copies into result.speed with bit 0x200.
     */
    public int getHeroLevel() { return g(10, 0); }
    public boolean hasHeroLevel() { return h(10); }
    public PlayerInfoBuilder setHeroLevel(int value) { return s(10, value); }
    public PlayerInfoBuilder clearHeroLevel() { return c(10); }
    public String getLabel() { return g(11, ""); }
    public boolean hasLabel() { return h(11); }
    public PlayerInfoBuilder setLabel(String value) { return s(11, value); }
    public PlayerInfoBuilder clearLabel() { return c(11); }
    /**
     * Slot 12; buildPartial copies it into result.locked and sets bit 0x800.
     */
    public boolean getIsOnline() { return g(12, false); }
    public boolean hasIsOnline() { return h(12); }
    public PlayerInfoBuilder setIsOnline(boolean value) { return s(12, value); }
    public PlayerInfoBuilder clearIsOnline() { return c(12); }
    public String getRemark() { return g(13, ""); }
    public boolean hasRemark() { return h(13); }
    public PlayerInfoBuilder setRemark(String value) { return s(13, value); }
    public PlayerInfoBuilder clearRemark() { return c(13); }
    /**
     * Slot 14 holds an AllianceRole, and AA_INDEPENDENT is the literal passed here, the same one
     * buildPartial uses for result.state.
     */
    public AllianceRole getState() { return g(14, AllianceRole.AA_INDEPENDENT); }
    public boolean hasState() { return h(14); }
    public PlayerInfoBuilder setState(AllianceRole value) { return s(14, value); }
    public PlayerInfoBuilder clearState() { return c(14); }
    public int getStock() { return g(15, 0); }
    public boolean hasStock() { return h(15); }
    public PlayerInfoBuilder setStock(int value) { return s(15, value); }
    public PlayerInfoBuilder clearStock() { return c(15); }
    public int getCost() { return g(16, 0); }
    public boolean hasCost() { return h(16); }
    public PlayerInfoBuilder setCost(int value) { return s(16, value); }
    public PlayerInfoBuilder clearCost() { return c(16); }
    public int getDuration() { return g(17, 0); }
    public boolean hasDuration() { return h(17); }
    public PlayerInfoBuilder setDuration(int value) { return s(17, value); }
    public PlayerInfoBuilder clearDuration() { return c(17); }
    public int getCooldown() { return g(18, 0); }
    public boolean hasCooldown() { return h(18); }
    public PlayerInfoBuilder setCooldown(int value) { return s(18, value); }
    public PlayerInfoBuilder clearCooldown() { return c(18); }
    /**
     * Slots 19 to 21 are long-valued, so these getters pass 0L and the setters take long; they map
     * to startTime, endTime and deadline.
     */
    public long getStartTime() { return g(19, 0L); }
    public boolean hasStartTime() { return h(19); }
    public PlayerInfoBuilder setStartTime(long value) { return s(19, value); }
    public PlayerInfoBuilder clearStartTime() { return c(19); }
    public long getEndTime() { return g(20, 0L); }
    public boolean hasEndTime() { return h(20); }
    public PlayerInfoBuilder setEndTime(long value) { return s(20, value); }
    public PlayerInfoBuilder clearEndTime() { return c(20); }
    public long getDeadline() { return g(21, 0L); }
    public boolean hasDeadline() { return h(21); }
    public PlayerInfoBuilder setDeadline(long value) { return s(21, value); }
    public PlayerInfoBuilder clearDeadline() { return c(21); }
    /**
     * Slot 22; buildPartial copies it into result.enabled and sets bit 0x200000.
     */
    public boolean getIsNewcomerGuideFinished() { return g(22, false); }
    public boolean hasIsNewcomerGuideFinished() { return h(22); }
    public PlayerInfoBuilder setIsNewcomerGuideFinished(boolean value) { return s(22, value); }
    public PlayerInfoBuilder clearIsNewcomerGuideFinished() { return c(22); }
    /**
     * The last slot, 23, maps to result.sortOrder and sets the highest bit used, 0x400000.
     */
    public int getSortOrder() { return g(23, 0); }
    public boolean hasSortOrder() { return h(23); }
    public PlayerInfoBuilder setSortOrder(int value) { return s(23, value); }
    public PlayerInfoBuilder clearSortOrder() { return c(23); }
}
