package com.evnomex.game;

/**
 * The alliance's techs (bonuses) and battle array slots.
 */
public class UnionTech {
	public BonusManager bonusManager = new BonusManager();
	public SlotManager slotManager = new SlotManager();
}
