package com.evnomex.game;

import app.util.BuildQueue;

import java.io.Serializable;

/**
 * An empty building place of the city, as the build screens get it: where it is, whose city it
 * is, the building types that may go there and the type chosen.
 */
public class BuildingInfo2 implements Serializable {

	/** The building chosen for the place: the one building offered there. */
	public class Detail implements Serializable {
		public int buildingType = -1;

		public void setBuildingType(int type) {
			buildingType = type;
			queue.add(type);
		}
	}

	public long id;
	public int region;
	public int x;
	public long ownerId;
	public String name = "";
	public String description = "";
	/** The building types that may be built here. */
	public BuildQueue queue = new BuildQueue();
	public Detail detail = new Detail();
}
