package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.evnomex.Game;
import com.evnomex.activity.BattleNewResultActivity;
import com.evnomex.activity.MailActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.RolesSelectActivity;
import com.evnomex.battle.BattleScene;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.gameguider.GameDramaGuider;
import com.evnomex.gameguider.GuideDialog;
import com.evnomex.gameguider.GuiderManager;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start job from the launcher: a first login creates the account and plays the prologue, the role screen
 * the character and city.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void firstLoginPlaysThePrologueAndCreatesCharacterAndCityAndTheNextGoesStraightToTheCity() throws Exception {
		driver = new LauncherDriver();
		driver.launch();
		driver.waitFor(platformLogin.class, 20000);
		driver.type(R.id.edit_account, "alice");
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);

		// the first login plays the prologue: its story, then its battle (battle.data) to the result's kill count
		driver.waitFor(GameDramaGuider.class, 20000);
		driver.run(300);
		GuideDialog story = GuiderManager.getInstance().getGuider("GameDramaGuider");
		assertTrue(LauncherDriver.texts(driver.current).toString(),
				LauncherDriver.texts(driver.current).contains("My lord, raiders are at the gates of your new town!"));
		story.findViewById(R.id.guider_next).performClick();
		story.findViewById(R.id.guider_next).performClick();
		driver.waitFor(MainActivity.class, 10000);
		driver.run(500);
		assertTrue(Game.getInstance().getCurrentScreen() instanceof BattleScene);
		BattleNewResultActivity result = driver.waitFor(BattleNewResultActivity.class, 30000);
		// the raiders' 10 footmen all fell ("enemies destroyed: 10")
		assertTrue(LauncherDriver.texts(result).toString(),
				LauncherDriver.texts(result).contains("\u6d88\u706d\u654c\u519b\uff1a10"));
		driver.click(R.id.btn_close);

		driver.waitFor(RolesSelectActivity.class, 20000);
		driver.type(R.id.edit_monarchname, "Alice");
		driver.type(R.id.edit_cityname, "Aldorf");
		driver.click(R.id.btn_selectok);

		driver.waitFor(MainActivity.class, 20000);
		driver.leaveTutorial();
		CityData city = GameManager.getInstance().getCityData();
		assertEquals("Aldorf", city.name);
		assertEquals(2, city.buildings.size()); // its mansion and its depot
		assertEquals(5000f, city.stock.wood, 0.5f);
		assertEquals(5000f, city.stock.stone, 0.5f);

		int screensBefore = driver.started.size();
		platformLogin.logout();
		driver.waitFor(platformLogin.class, 20000);
		driver.type(R.id.edit_account, "alice");
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);
		// no prologue and no input on the way: the account's character enters the world by itself
		driver.waitFor(MainActivity.class, 20000, screensBefore);
		assertFalse(driver.started.subList(screensBefore, driver.started.size()).stream()
				.anyMatch(a -> a instanceof GameDramaGuider));
		assertEquals("Aldorf", GameManager.getInstance().getCityData().name);
		// the tutorial left in the first session stays left: no guide opens, and the city takes taps
		driver.run(1500);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing() && dialog instanceof GuideDialog);
		}
		int shown = driver.started.size();
		driver.tapActor("mail");
		driver.waitFor(MailActivity.class, 10000, shown);
	}
}
