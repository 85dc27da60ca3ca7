package com.evnomex.game;

import java.io.Serializable;

/**
 * Troops of one type: those trained by a SpeedupItem, or a team of a march.
 */
public class TrainingEntry implements Serializable {
	public int typeId;
	public int count;
	public long cityId;

	public void copyFrom(TrainingEntry other) {
		typeId = other.typeId;
		count = other.count;
		cityId = other.cityId;
	}
}
