package com.evnomex.game;

import com.evnomex.proto.NotifyPacket;

/**
 * The player's transcript (campaign) state: the power left and how much more can be bought, the
 * place reached (chapter, section; the highest open chapter and gate) and the challenges left.
 */
public class ResearchList {
	public int physicalPower;
	public int buyableCount;
	public int maxBuyCount;
	/** The power after a purchase that the server has not confirmed yet. */
	public int pendingPower;
	public int chapter;
	public int section;
	public int maxChapter;
	public int gateLevel;
	/** Challenges left. */
	public int points;

	public void setPendingPower(int power) {
		pendingPower = power;
	}

	/** Takes the place reached, the power and the purchases left from the server's answer. */
	public void applyNotify(NotifyPacket info) {
		chapter = info.getCurChapter();
		section = info.getCurSection();
		maxChapter = info.getCurChapter();
		gateLevel = info.getCurSection();
		physicalPower = info.getVigor();
		buyableCount = info.getRemainNum();
	}
}
