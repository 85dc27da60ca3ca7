/*
 * Points ConfigManager at the shipped data pack and checks that its tables answer lookups by id,
 * level and key with the files' values. It also checks that unknown entries come back as null, and
 * that a CSV-backed gift table parses written rows and the pack's file. The class-level hook sets
 * the static configPath before any test calls getInstance, so every getter below reads from the
 * pack directory.
 */
package com.evnomex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evnomex.config.table.TechLevelTable;
import com.evnomex.data.config.ConfigEntry;
import com.evnomex.data.config.ItemTable;
import com.evnomex.data.table.SoldierStats;
import com.evnomex.data.table.StringTable;
import com.evnomex.game.ResourceCost;
import com.evnomex.newfunction.GiftConfigTable;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The tables as the screens read them, loaded by ConfigManager from the shipped pack (src/main/data/gmres). */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void usePack() {
		// Static and set once before the first test, so every table load in the class reads from
		// this directory.
		ConfigManager.configPath = new File("src/main/data/gmres").getAbsolutePath();
	}

	@Test
	public void tableAnswersById_andByLevel_withTheFilesValues() {
		ConfigManager cm = ConfigManager.getInstance();
		SoldierStats cavalry = cm.getSoldierStats(false).get(1);
		assertEquals("Cavalry", cavalry.name);
		assertEquals(30, cavalry.attack);
		assertEquals(2, cavalry.foodConsume);

		ResourceCost level2 = cm.getBarracksCosts(false).get(2);
		assertEquals(220f, level2.wood, 0f);
		assertEquals(240f, level2.time, 0f);

		// Tech tables answer by level: level 3 of the attack tech gives an increment of 6 for 680
		// copper, and the table stops at 20 levels.
		TechLevelTable attack = cm.getAttackTechTable(false);
		assertEquals(20, attack.getMaxLevel());
		assertEquals(6, attack.get(3).increment);
		assertEquals(680f, attack.get(3).cost.copper, 0f);
		assertEquals(4, cm.getTechLevelTable("/TechAdvLumber.csv").get(2).increment);

		ItemTable items = cm.getItemTable(false);
		assertEquals("Iron Sword", items.get(0).name);
		assertEquals("Steel Sword", items.getItem(1002).name);
	}

	@Test
	public void errorTable_givesTheTextForACode() {
		ConfigEntry entry = ConfigManager.getInstance().getErrorTable(false).get(10);
		assertEquals("Wrong account name or password.", entry.value);
	}

	@Test
	public void templatesAreFilledByTheCallersReplaceCalls() {
		StringTable strings = ConfigManager.getInstance().getStringTable(false);
		// MainActivity: .replace("%1$b", src).replace("%2$b", dst)
		assertEquals("Move the city from Oakvale to Riverton?",
				strings.get("MigrateCityVerifyTip").replace("%1$b", "Oakvale").replace("%2$b", "Riverton"));
		// UnionEventActivity, event 1: [Identity], [Who] and [GoldNum] replaced in the event's description
		assertEquals("Ann (Leader) donated 500 gold.", ConfigManager.getInstance().getEventConfigs(false).get(1)
				.description.replace("[Identity]", "Leader").replace("[Who]", "Ann").replace("[GoldNum]", "500"));
	}

	@Test
	public void unknownIdOrLevel_isNull_asTheCallersCheck() {
		ConfigManager cm = ConfigManager.getInstance();
		// MainActivity/BaseActivity show the generic network text when the entry is null
		assertNull(cm.getErrorTable(false).get(4242));
		// An out-of-range level gives null rather than an exception, and callers check for that
		// null.
		assertNull(cm.getBarracksCosts(false).get(21));
		// UnionTechnologyActivity hands a null path for an unknown tech type
		assertNull(cm.getTechLevelTable(null).get(1));
	}

	@Test
	public void csvTable_feedsEachLineOnce_toTheFirstCommitsGiftTable() {
		// GiftConfigTable overrides both parseRow hooks with the same body and skips row 0 (the header)
		GiftConfigTable gifts = new GiftConfigTable();
		// The temporary-folder rule gives each test a fresh directory, so the written file never
		// lands in the pack.
		String path = new File(tmp.getRoot(), "GiftConfig.csv").getPath();
		// A header, an empty row and two data rows, one amount with a leading space; the load
		// keeps the two data rows and reads " 90" as 90.
		gifts.writeRows(path, new String[][] { { "id", "amount" }, {}, { "7", "60" }, { "8", " 90" } });
		gifts.load(path);
		assertEquals(2, gifts.entries.size());
		assertEquals(90, gifts.getEntry(8).amount);

		// The same table object then loads the pack's own file and answers id 2 with 300.
		gifts.load(ConfigManager.configPath + "/GiftConfig.csv");
		assertEquals(300, gifts.getEntry(2).amount);
	}
}
