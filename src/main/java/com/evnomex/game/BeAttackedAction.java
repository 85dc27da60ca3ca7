package com.evnomex.game;

import engine.math.CityMarker;

import java.io.Serializable;

/**
 * An attack coming at one of the player's cities or tiles: it arrives duration milliseconds after
 * startTime (milliseconds of System.nanoTime()).
 */
public class BeAttackedAction implements Serializable {
	public long id;
	public long attackerId;
	public String attackerName = "";
	public int state;
	public long startTime;
	public long duration;
	public String fromName = "";
	public CityMarker fromPos = new CityMarker();
	public String targetName = "";
	/** The tile attacked. */
	public UnionInfo target = new UnionInfo();
	public Inventory troops = new Inventory();
}
