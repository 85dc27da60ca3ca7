package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.evnomex.Game;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The world map job: the city's map button opens the map, the server's tiles arrive, the own city is selected. */
@RunWith(RobolectricTestRunner.class)
public class WorldMapJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void mapShowsTheServersTilesWithTheOwnCityWhereTheServerPutIt() throws Exception {
		driver = new LauncherDriver();
		driver.enterCity("bob", "Bob", "Bern");

		driver.tapActor("worldmap");
		for (int i = 0; i < 50 && !(Game.getInstance().getCurrentScreen() instanceof WorldMapScreen); i++) {
			driver.run(100);
		}
		assertTrue(Game.getInstance().getCurrentScreen() instanceof WorldMapScreen);

		// the map selects the own city once its tile arrives and offers "add to favourites" as the
		// second menu button: a tap on it shows the tile's position
		driver.run(1000);
		driver.tapActor("button2");
		driver.run(500);
		Dialog dialog = ShadowDialog.getLatestDialog();
		CityData city = GameManager.getInstance().getCityData();
		assertEquals(String.valueOf((int) city.storage.x), text(dialog, R.id.et_posX));
		assertEquals(String.valueOf((int) city.storage.y), text(dialog, R.id.et_posY));
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}
}
