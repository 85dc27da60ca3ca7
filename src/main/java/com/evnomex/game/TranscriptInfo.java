package com.evnomex.game;

import java.io.Serializable;

/**
 * The player's transcript (campaign) state: the highest open chapter and the power left.
 */
public class TranscriptInfo implements Serializable {
	public int maxChapter;
	public int physicalPower;
}
