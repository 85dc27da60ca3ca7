package com.evnomex.platform;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evnomex.Game;
import com.evnomex.activity.BuildActivity;
import com.evnomex.activity.ChatActivity;
import com.evnomex.activity.HeroActivity;
import com.evnomex.activity.MailActivity;
import com.evnomex.activity.OfficialActivity;
import com.evnomex.activity.UnionNoJoinActivity;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex.game.KeyBuildings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The city screen: a tap on each of its buttons and places opens that one's screen. */
@RunWith(RobolectricTestRunner.class)
public class CityJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void eachCityButtonOpensItsScreen() throws Exception {
		driver = new LauncherDriver();
		driver.enterCity("bob", "Bob", "Bergen");
		opens("mail", MailActivity.class);
		opens("chat", ChatActivity.class);
		opens("heroface", HeroActivity.class);
		opens("union", UnionNoJoinActivity.class);
		// a free place: the server's new city has its mansion alone, on place 1
		opens("building2", BuildActivity.class);
		opens("building" + KeyBuildings.mainBuildingId, OfficialActivity.class);
		driver.tapActor("worldmap");
		for (int i = 0; i < 50 && !(Game.getInstance().getCurrentScreen() instanceof WorldMapScreen); i++) {
			driver.run(100);
		}
		assertTrue(Game.getInstance().getCurrentScreen() instanceof WorldMapScreen);
	}

	/** A tap on the city's actor opens this screen, and BACK returns to the city. */
	private void opens(String actor, Class<? extends Activity> screen) {
		int before = driver.started.size();
		driver.tapActor(actor);
		driver.waitFor(screen, 10000, before);
		driver.back();
	}
}
