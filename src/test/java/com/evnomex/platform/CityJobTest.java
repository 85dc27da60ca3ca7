package com.evnomex.platform;

import static org.junit.Assert.assertEquals;

import app.scene.Actor;

import com.evnomex.activity.MainActivity;
import com.evnomex.activity.OfficialActivity;
import com.evnomex.activity.OfficialUpgradeActivity;
import com.evnomex.activity.RolesSelectActivity;
import com.evnomex.battle.BuildingTouchListener;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.GameManager;
import com.evnomex.game.KeyBuildings;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The city job: a tap on the mansion opens its screen; its upgrade raises the level that the city holds. */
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
	public void upgradingTheMansionRaisesItsLevel() throws Exception {
		driver = new LauncherDriver();
		driver.launch();
		driver.waitFor(platformLogin.class, 20000);
		driver.type(R.id.edit_account, "bob");
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);
		driver.waitFor(RolesSelectActivity.class, 20000);
		driver.type(R.id.edit_monarchname, "Bob");
		driver.type(R.id.edit_cityname, "Bergen");
		driver.click(R.id.btn_selectok);
		driver.waitFor(MainActivity.class, 20000);
		long mansion = KeyBuildings.mainBuildingId;
		int level = GameManager.getInstance().getFriendInfo().findBuilding(mansion).y;

		// the city map's tap on the mansion's place (the actor CityScreen makes for it)
		Actor place = new Actor("building" + mansion);
		place.setUserData(ConfigManager.getInstance().getBuildingData(true).getEntries().get(mansion));
		new BuildingTouchListener(null).onClick(place);
		driver.waitFor(OfficialActivity.class, 10000);
		driver.click(R.id.btn_upgrade);
		driver.waitFor(OfficialUpgradeActivity.class, 10000);
		driver.click(R.id.upgradeConfirm);
		for (int i = 0; i < 100 && GameManager.getInstance().getFriendInfo().findBuilding(mansion).y == level; i++) {
			driver.run(100);
		}
		assertEquals(level + 1, GameManager.getInstance().getFriendInfo().findBuilding(mansion).y);
	}
}
