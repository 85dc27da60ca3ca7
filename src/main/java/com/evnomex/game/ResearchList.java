package com.evnomex.game;

/**
 * The player's transcript power: what is left, how much more can be bought today and the most
 * that can be bought.
 */
public class ResearchList {
	public int physicalPower;
	public int buyableCount;
	public int maxBuyCount;
	/** The power after a purchase that the server has not confirmed yet. */
	public int pendingPower;

	public void setPendingPower(int power) {
		pendingPower = power;
	}
}
