package com.evnomex.game;

import engine.math.CityMarker;

import java.io.Serializable;

/**
 * One of the player's own military actions on its way (attack, scout, dispatch, envoy, explore):
 * it arrives duration milliseconds after startTime (milliseconds of System.nanoTime()).
 */
public class AttackRequest implements Serializable {
	public long id;
	/** One of ActionType's values. */
	public int type;
	/** The request code of the action's phase. */
	public int state;
	public int status;
	public long startTime;
	public long duration;
	public long fromCityId;
	public String fromName = "";
	public CityMarker fromPos = new CityMarker();
	public long targetId;
	public int targetType;
	public String targetName = "";
	/** The name to show for a target that has none. */
	public String targetAlias = "";
	public String targetDescription = "";
	public CityMarker targetPos = new CityMarker();
	public int terrainType;
	public int level;
	public long targetTime;
	public long firstDispatchTime;
	public long battleId;
	public int result;
	public long heroId;
	/** The battle stance (BattleStance number). */
	public int stance;
	public Inventory troops = new Inventory();
}
