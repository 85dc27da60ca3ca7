package com.evnomex.game;

import java.io.Serializable;

/**
 * A timed state of the city or player, kept by SpeedupManager under its type: 212 protection,
 * 184 free war, 185 VIP, and the auto supply. It lasts duration seconds from startTime (seconds
 * of System.nanoTime()).
 */
public class CityEvent implements Serializable {
	public int type;
	public long cityId;
	public long playerId;
	public long startTime;
	public long duration;

	public void copyFrom(CityEvent other) {
		type = other.type;
		cityId = other.cityId;
		playerId = other.playerId;
		startTime = other.startTime;
		duration = other.duration;
	}
}
