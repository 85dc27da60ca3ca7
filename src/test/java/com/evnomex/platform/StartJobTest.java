package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.evnomex.activity.MailActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.RolesSelectActivity;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.gameguider.GuideDialog;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start job from the launcher: a first login creates the account, the role screen the character and city. */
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
	public void firstLoginCreatesCharacterAndCityAndTheNextGoesStraightToTheCity() throws Exception {
		driver = new LauncherDriver();
		driver.launch();
		driver.waitFor(platformLogin.class, 20000);
		driver.type(R.id.edit_account, "alice");
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);

		driver.waitFor(RolesSelectActivity.class, 20000);
		driver.type(R.id.edit_monarchname, "Alice");
		driver.type(R.id.edit_cityname, "Aldorf");
		driver.click(R.id.btn_selectok);

		driver.waitFor(MainActivity.class, 20000);
		driver.leaveTutorial();
		CityData city = GameManager.getInstance().getFriendInfo();
		assertEquals("Aldorf", city.name);
		assertEquals(1, city.buildings.size());
		assertEquals(5000f, city.stock.wood, 0.5f);
		assertEquals(5000f, city.stock.stone, 0.5f);

		int screensBefore = driver.started.size();
		platformLogin.logout();
		driver.waitFor(platformLogin.class, 20000);
		driver.type(R.id.edit_account, "alice");
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);
		// no input on the way: the account's character enters the world by itself
		driver.waitFor(MainActivity.class, 20000, screensBefore);
		assertEquals("Aldorf", GameManager.getInstance().getFriendInfo().name);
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
