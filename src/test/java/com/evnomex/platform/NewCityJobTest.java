package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnomex.Game;
import com.evnomex.activity.CreateCityActivity;
import com.evnomex.activity.MyCitiesActivity;
import com.evnomex.activity.MyLandActivity;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The new city job: on an open tile beside the own city, "create" founds the second city at CityCost's price; My Lands
 * shows it as a sub-city, and moved from the map it costs Migrate's sub-city gold, refused when the gold is short.
 */
@RunWith(RobolectricTestRunner.class)
public class NewCityJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void secondCityIsFoundedOnAnOpenTile() throws Exception {
		driver = new LauncherDriver();
		driver.server.stock("Nia", 30000, 20000, 20000, 20000, 10000); // copper, wood, stone, food, iron
		driver.enterCity("nia", "Nia", "Nice");
		CityData home = GameManager.getInstance().getCityData();
		driver.tapActor("worldmap");
		for (int i = 0; i < 50 && !(Game.getInstance().getCurrentScreen() instanceof WorldMapScreen); i++) {
			driver.run(100);
		}
		driver.run(1000);
		long homeId = home.id;
		int homeX = (int) home.storage.x, homeY = (int) home.storage.y;
		String open = openBeside(homeX, homeY, 1);
		driver.tapActor(open);
		driver.tapActor("button1");
		driver.waitFor(CreateCityActivity.class, 10000);
		driver.type(R.id.edit_cityname, "Nimes");
		driver.click(R.id.btn_create);
		driver.run(1500);
		assertEquals(2, GameManager.getInstance().getPlayerInfo().cityCount);

		driver.waitFor(com.evnomex.activity.MainActivity.class, 10000);
		driver.run(1000);
		if (Game.getInstance().getCurrentScreen() instanceof WorldMapScreen) {
			driver.tapActor("btnclose");
		}
		if (driver.actorCentre("mycity") == null) {
			driver.tapActor("openclose");
		}
		driver.tapActor("mycity");
		MyCitiesActivity cities = driver.waitFor(MyCitiesActivity.class, 10000);
		driver.run(1500);
		assertTrue(LauncherDriver.texts(cities).toString(), LauncherDriver.texts(cities).contains("Nimes(" + open + ")"));

		// into Nimes (the row with an enter button), then moved on the map for Migrate's sub-city gold (50 of 100)
		ViewGroup list = (ViewGroup) cities.findViewById(R.id.ll_mycitieslist);
		for (int i = 0; i < list.getChildCount(); i++) {
			View enter = list.getChildAt(i).findViewById(R.id.btn_enter);
			if (enter != null && enter.getVisibility() == View.VISIBLE) {
				enter.performClick();
			}
		}
		EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getCityData().id != homeId, "not in Nimes");
		driver.waitFor(com.evnomex.activity.MainActivity.class, 10000);
		driver.run(1000);
		String to = moveTo(open, "Moving this city costs 50 gold.");
		assertEquals(50, driver.server.gold("Nia"));
		driver.tapActor("myland");
		MyLandActivity lands = driver.waitFor(MyLandActivity.class, 10000);
		driver.run(1500);
		List<String> shown = LauncherDriver.texts(lands);
		assertTrue(shown.toString(), shown.contains(lands.getString(R.string.t_maincity) + "(Nice)")
				&& shown.contains(lands.getString(R.string.t_subcity) + "(Nimes)"));
		assertTrue(shown.toString(), shown.contains("(" + to + ")") && shown.contains("(" + homeX + "," + homeY + ")")
				&& !shown.contains("(" + open + ")"));

		// the account's gold spent elsewhere: the next move is refused, and Nimes stays
		driver.back();
		driver.server.take("Nia", 6, 50);
		moveTo(to, "Moving this city costs 50 gold.");
		assertEquals("Not enough resources.", org.robolectric.Shadows.shadowOf(
				org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(to, (int) GameManager.getInstance().getCityData().storage.x + "," + (int) GameManager.getInstance().getCityData().storage.y);
	}

	/** An open-space tile east of (x, y), from the nearest on, as the map shows it ("x,y"). */
	@SuppressWarnings("unchecked")
	String openBeside(int x, int y, int from) throws Exception {
		java.lang.reflect.Field field = WorldMapScreen.class.getDeclaredField("tileData");
		field.setAccessible(true);
		app.util.ObjectMap<Object, ?> tiles = (app.util.ObjectMap<Object, ?>) field.get(Game.getInstance().getCurrentScreen());
		for (int dx = from; dx < from + 5; dx++) {
			Object tile = tiles.get(x + dx + "," + y);
			if (tile != null && ((com.evnomex.game.UnionInfo) tile).state == 1) {
				return x + dx + "," + y;
			}
		}
		return null;
	}

	/** From the city screen or the map, the city in view is moved to an open tile east of the one at "x,y" with the migrate dialog, which names the price; the tile. */
	String moveTo(String beside, String price) throws Exception {
		if (!(Game.getInstance().getCurrentScreen() instanceof WorldMapScreen)) {
			driver.tapActor("worldmap");
		}
		for (int i = 0; i < 50 && !(Game.getInstance().getCurrentScreen() instanceof WorldMapScreen); i++) {
			driver.run(100);
		}
		driver.run(1000);
		String[] at = beside.split(",");
		String tile = openBeside(Integer.parseInt(at[0]), Integer.parseInt(at[1]), 2);
		driver.tapActor(tile);
		driver.tapActor("button2"); // move the city here
		driver.run(500);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(price, ((TextView) dialog.findViewById(R.id.MigrateCityConsumeTips)).getText().toString());
		dialog.findViewById(R.id.btn_migratecityOk).performClick();
		driver.run(1500);
		return tile;
	}
}
