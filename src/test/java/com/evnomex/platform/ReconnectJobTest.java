package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.evnomex.activity.OfficialUpgradeActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.activity.OfficialActivity;
import com.evnomex.game.ChatState;
import com.evnomex.game.GameManager;
import com.evnomex.game.KeyBuildings;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The reconnect job: with the city open the server drops the game connection; the client logs in again
 * by itself with the account it stored at the login, resyncs, and the city shows what the server did
 * meanwhile (an upgrade that finished while the client was away); a request that gets no answer shows the
 * time-out dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconnectJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void aDroppedConnectionLogsInAgainAndShowsTheServersCity() throws Exception {
		driver = new LauncherDriver();
		driver.enterCity("ann", "Ann", "Avalon");
		long mansion = KeyBuildings.mainBuildingId;
		int before = driver.started.size();
		driver.tapActor("building" + mansion);
		driver.waitFor(OfficialActivity.class, 10000, before);
		driver.click(R.id.btn_upgrade);
		driver.waitFor(OfficialUpgradeActivity.class, 10000);
		driver.click(R.id.upgradeConfirm);
		driver.waitFor(OfficialActivity.class, 10000);
		driver.back();
		driver.waitFor(MainActivity.class, 10000);
		assertEquals(1, GameManager.getInstance().getCityData().findBuilding(mansion).y);

		// the upgrade finishes on the server while the client is away
		driver.server.dropGame(GameManager.getInstance().getPlayerInfo().playerId);
		driver.server.advance(24 * 3600 * 1000L);
		EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getCityData().findBuilding(mansion).y == 2,
				"the city did not show the upgraded mansion");
		EconomyBuildJobTest.until(driver, () -> !ChatState.isFlagSet(2734) && !ChatState.isFlagSet(2737),
				"the resync did not end");
		assertFalse(driver.current.isFinishing());

		// a request that gets no answer (the map's tiles) shows the time-out dialog
		driver.server.silence(GameManager.getInstance().getPlayerInfo().playerId);
		driver.tapActor("worldmap");
		String timeout = ConfigManager.getInstance().getStringTable(false).get("nettimeout");
		for (int i = 0; i < 250 && !shows(timeout); i++) {
			driver.run(100);
		}
		assertTrue(shows(timeout));
	}

	private static boolean shows(String message) {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		return alert != null && alert.isShowing() && message.equals(String.valueOf(shadowOf(alert).getMessage()));
	}
}
