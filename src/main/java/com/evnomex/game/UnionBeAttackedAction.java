package com.evnomex.game;

import java.io.Serializable;

/**
 * An attack coming at one of the alliance's places: it arrives duration milliseconds after
 * startTime (milliseconds of System.nanoTime()).
 */
public class UnionBeAttackedAction implements Serializable {
	public long id;
	public long attackerId;
	public String attackerName = "";
	public int state;
	public long startTime;
	public long duration;
	/** The alliance city attacked, the place of the battle. */
	public String targetName = "";
	public Inventory troops = new Inventory();
}
