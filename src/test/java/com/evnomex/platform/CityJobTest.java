package com.evnomex.platform;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;

import com.evnomex.Game;
import com.evnomex.activity.BuildActivity;
import com.evnomex.activity.ChatActivity;
import com.evnomex.activity.HeroActivity;
import com.evnomex.activity.MailActivity;
import com.evnomex.activity.OfficialActivity;
import com.evnomex.activity.UnionNoJoinActivity;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex.game.KeyBuildings;

import app.graphics.scene.Stage;
import app.graphics.scene.ui.ImageActor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The city screen: a tap on each of its buttons and places opens that one's screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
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
		// the resource bar: each value, written after its icon, ends before the next picture begins
		Stage bar = ReflectionHelpers.getField(Game.getInstance().getCurrentScreen(), "resInfo");
		String[] names = { "wood", "stone", "iron", "grain", "population", "copper", "gold", "rightborder" };
		for (int i = 0; i < 7; i++) {
			ImageActor value = (ImageActor) bar.findActor(names[i]);
			float end = value.getX() + (float) ReflectionHelpers.getField(value, "marginLeft")
					+ ((Paint) ReflectionHelpers.getField(value, "textPaint")).measureText(value.getText());
			assertTrue(names[i] + " " + value.getText() + " ends at " + end, end < bar.findActor(names[i + 1]).getX());
		}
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
