package com.evnomex.game;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.RowTable;
import com.evnomex.data.table.StringTable;

import java.util.HashMap;
import java.util.Random;

/**
 * The names shown for the game's numbered things: buildings, techs, battle arrays and stances,
 * troop types and map tiles (by terrain), read from the resource pack's tables.
 */
public class TextUtil {

	/** A row of a table whose first column is a number and that has a name column. */
	public static class NameRow {
		public String name;
	}

	private static final String[] TERRAIN_KEYS = {"wilds", "space", "forest", "stonemine", "farmland",
			"ironmine", "mountainfort", "mansion", "residence", "lakes"};
	private static final HashMap<String, RowTable<NameRow>> tables = new HashMap<String, RowTable<NameRow>>();
	private static final Random random = new Random();

	private static synchronized String name(String file, long key) {
		RowTable<NameRow> table = tables.get(file);
		if (table == null) {
			table = new RowTable<NameRow>(NameRow.class);
			table.load(ConfigManager.configPath + "/" + file + ".csv");
			tables.put(file, table);
		}
		NameRow row = table.get((int) key);
		return row == null || row.name == null ? "" : row.name;
	}

	/** The String table's text for this key, without the space that joins it to a following value. */
	private static String text(String key) {
		StringTable strings = ConfigManager.getInstance().getStringTable(false);
		String text = strings == null ? null : strings.get(key);
		return text == null ? "" : text.trim();
	}

	/** The name of the own city's building of this id, by its type (the id's own row when the city has none). */
	public static String getBuildingName(long id) {
		TreeNode building = GameManager.getInstance().getCityData().findBuilding(id);
		return name("Building", building != null ? building.width : id);
	}

	public static String getTechName(long type) {
		return name("Tech", type);
	}

	public static String getBattleArrayName(long type) {
		return name("BattleArray", type);
	}

	/** 0 offensive, 1 defensive. */
	public static String getBattleStanceName(int stance) {
		return text(stance == 0 ? "attack" : "defend");
	}

	public static String getTroopName(long type) {
		return name("Soldier", type);
	}

	/** The name of a map tile of this terrain. */
	public static String getTypeName(int terrain) {
		return terrain >= 0 && terrain < TERRAIN_KEYS.length ? text(TERRAIN_KEYS[terrain]) : "";
	}

	/** "Level 3". */
	public static String getLevelName(int level) {
		return text("level") + " " + level;
	}

	/** A random seed for a tile of this terrain that has none of its own. */
	public static int getSeed(int terrain) {
		return (terrain << 16) | random.nextInt(1 << 16);
	}
}
