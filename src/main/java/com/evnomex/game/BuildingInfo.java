package com.evnomex.game;

import com.evnomex.proto.TechInfo;

import java.io.Serializable;

/**
 * The level of one tech (or building) of the player: id is its type.
 */
public class BuildingInfo implements Serializable {
	public int id;
	public int level;

	public void update(TechInfo tech) {
		id = tech.getType().getNumber();
		level = tech.getLevel();
	}
}
