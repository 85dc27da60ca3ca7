package com.evnomex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evnomex.config.table.TechLevelTable;
import com.evnomex.data.config.ConfigEntry;
import com.evnomex.data.config.ItemTable;
import com.evnomex.data.table.CsvTable;
import com.evnomex.data.table.SoldierStats;
import com.evnomex.data.table.StringTable;
import com.evnomex.game.ResourceCost;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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
		// UnionEventActivity: [Who] and [GoldNum] replaced in the event's description
		assertEquals("Ann donated 500 gold.", ConfigManager.getInstance().getEventConfigs(false).get(4)
				.description.replace("[Who]", "Ann").replace("[GoldNum]", "500"));
	}

	@Test
	public void unknownIdOrLevel_isNull_asTheCallersCheck() {
		ConfigManager cm = ConfigManager.getInstance();
		// MainActivity/BaseActivity show the generic network text when the entry is null
		assertNull(cm.getErrorTable(false).get(4242));
		assertNull(cm.getBarracksCosts(false).get(21));
		// UnionTechnologyActivity hands a null path for an unknown tech type
		assertNull(cm.getTechLevelTable(null).get(1));
	}

	@Test
	public void csvTable_callsEachRowHookOncePerLine_skippingBlankLines() throws Exception {
		final List<String> calls = new ArrayList<String>();
		CsvTable table = new CsvTable() {
			@Override
			protected void reset() {
				calls.add("reset");
			}

			@Override
			protected void parseRow(int row, String[] items) {
				calls.add("parse" + row + ":" + String.join("/", items));
			}

			@Override
			protected void readRow(int i, String[] fields) {
				calls.add("read" + i);
			}
		};
		File file = new File(tmp.getRoot(), "t.csv");
		table.writeRows(file.getPath(), new String[][] { { "id", "name" }, {}, { "1", " a" } });
		table.load(file.getPath());
		assertEquals("[reset, parse0:id/name, read0, parse1:1/ a, read1]", calls.toString());
	}
}
