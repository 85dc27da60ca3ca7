package com.evnomex.game;

/**
 * The alliance's troops: those it holds and those the player has given.
 */
public class ArmyStorage {
	public Inventory soldiers = new Inventory();
}
