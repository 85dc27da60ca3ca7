package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnomex.Game;
import com.evnomex.activity.CreateCityActivity;
import com.evnomex.activity.MyCitiesActivity;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The new city job: on an open tile beside the own city, "create" founds the second city at CityCost's price. */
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
		CityData home = GameManager.getInstance().getFriendInfo();
		driver.tapActor("worldmap");
		for (int i = 0; i < 50 && !(Game.getInstance().getCurrentScreen() instanceof WorldMapScreen); i++) {
			driver.run(100);
		}
		driver.run(1000);
		java.lang.reflect.Field field = WorldMapScreen.class.getDeclaredField("tileData");
		field.setAccessible(true);
		app.util.ObjectMap<?, ?> tiles = (app.util.ObjectMap<?, ?>) field.get(Game.getInstance().getCurrentScreen());
		String open = null; // an open-space tile beside the city, as the map shows it
		for (int dx = 1; open == null && dx < 6; dx++) {
			String name = (int) home.storage.x + dx + "," + (int) home.storage.y;
			Object tile = ((app.util.ObjectMap<Object, ?>) tiles).get(name);
			open = tile != null && ((com.evnomex.game.UnionInfo) tile).state == 1 ? name : null;
		}
		driver.tapActor(open);
		driver.tapActor("button1");
		driver.waitFor(CreateCityActivity.class, 10000);
		driver.type(R.id.edit_cityname, "Nimes");
		driver.click(R.id.btn_create);
		driver.run(1500);
		assertEquals(2, GameManager.getInstance().getStringData().cityCount);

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
	}
}
