package com.evnomex.game;

import java.util.ArrayList;

/**
 * The ids of the current city's buildings that screens look up by type, set while CityData
 * loads: the main building (type 0), the barracks (13), types 6, 9 and 12, and every building of
 * types 15 and 16.
 */
public class KeyBuildings {
	public static long mainBuildingId;
	public static long barracksId;
	public static long type6BuildingId;
	public static long type9BuildingId;
	public static long type12BuildingId;
	public static final ArrayList<Long> type15BuildingIds = new ArrayList<Long>();
	public static final ArrayList<Long> type16BuildingIds = new ArrayList<Long>();

	public static void reset() {
		mainBuildingId = 0;
		barracksId = 0;
		type6BuildingId = 0;
		type9BuildingId = 0;
		type12BuildingId = 0;
		type15BuildingIds.clear();
		type16BuildingIds.clear();
	}
}
