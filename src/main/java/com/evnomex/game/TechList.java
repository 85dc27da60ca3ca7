package com.evnomex.game;

import java.util.ArrayList;

/**
 * The player's techs by type, as the server reported them.
 */
public class TechList {
	private final ArrayList<BuildingInfo> techs = new ArrayList<BuildingInfo>();

	/** Adds the tech, or replaces the one of the same type. */
	public synchronized void addTech(BuildingInfo tech) {
		for (int i = 0; i < techs.size(); i++) {
			if (techs.get(i).id == tech.id) {
				techs.set(i, tech);
				return;
			}
		}
		techs.add(tech);
	}

	/** The tech of this type, or null when it is not learned. */
	public synchronized BuildingInfo getTech(int type) {
		for (BuildingInfo tech : techs) {
			if (tech.id == type) {
				return tech;
			}
		}
		return null;
	}

	public synchronized void clear() {
		techs.clear();
	}
}
