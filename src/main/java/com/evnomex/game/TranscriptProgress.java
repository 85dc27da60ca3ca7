package com.evnomex.game;

import java.io.Serializable;

/**
 * The player's place in the transcript (campaign): chapter, section and points.
 */
public class TranscriptProgress implements Serializable {
	public int chapter;
	public int section;
	public int points;
}
