package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import app.graphics.scene.Stage;
import app.graphics.scene.ui.LabelActor;

import com.evnomex.Game;
import com.evnomex.activity.BarracksActivity;
import com.evnomex.activity.BarracksTrainActivity;
import com.evnomex.activity.BuildActivity;
import com.evnomex.activity.BuildingUpgradeActivity;
import com.evnomex.activity.GenericPropActivity;
import com.evnomex.activity.LumbermillActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.OfficialActivity;
import com.evnomex.activity.OfficialUpgradeActivity;
import com.evnomex.activity.SpeedupActivity;
import com.evnomex.activity.TimeManageActivity;
import com.evnomex.activity.TreasureActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.GameManager;
import com.evnomex.game.KeyBuildings;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The speed-up job: the mansion's upgrade is listed in the time management screen and finished there
 * with gold; the next one is finished from the mansion's screen, and a third finds no gold left but is
 * ended by a Speed-up Scroll from the knapsack. A field's upgrade screen and a training's row there read as words.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomySpeedupJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	static int mansionLevel() {
		return GameManager.getInstance().getCityData().findBuilding(KeyBuildings.mainBuildingId).y;
	}

	/** The city screen's first queue row. */
	private static String queueRow() {
		Stage queue = (Stage) MilitarySteps.field(Game.getInstance().getCurrentScreen(), "delayTask");
		LabelActor row = (LabelActor) queue.findActor("delaytask0");
		return row == null ? "" : row.getText();
	}

	/** The city screen's queue rows that are shown. */
	static java.util.List<String> queueRows() {
		Stage queue = (Stage) MilitarySteps.field(Game.getInstance().getCurrentScreen(), "delayTask");
		java.util.List<String> rows = new java.util.ArrayList<String>();
		for (int i = 0; i < queue.getChildCount(); i++) {
			LabelActor row = (LabelActor) queue.getActorAt(i);
			if (row.isEnabled()) {
				rows.add(row.getText());
			}
		}
		return rows;
	}

	static void upgradeMansion(LauncherDriver driver) {
		driver.waitFor(MainActivity.class, 10000);
		driver.tapActor("building" + KeyBuildings.mainBuildingId);
		driver.waitFor(OfficialActivity.class, 10000);
		driver.click(R.id.btn_upgrade);
		driver.waitFor(OfficialUpgradeActivity.class, 10000);
		driver.click(R.id.upgradeConfirm);
		driver.waitFor(OfficialActivity.class, 10000);
		EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getSpeedupManager().getUpgradingCount() == 1,
				"no upgrade queued");
	}

	@Test
	public void upgradesAreFinishedWithGoldUntilItRunsOut() throws Exception {
		driver = new LauncherDriver();
		driver.enterCity("sam", "Sam", "Sparta");
		int finishNow = ConfigManager.getInstance().getSpeedupConfigs(false).get(3).gold;

		// a lumber mill: its field's upgrade screen names the field by the build list's name and its number
		driver.tapActor("building3");
		driver.waitFor(BuildActivity.class, 10000);
		driver.click(1); // the lumber mill's build button
		EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getCityData().findBuilding(3) != null,
				"no lumber mill");
		driver.waitFor(MainActivity.class, 10000);
		driver.tapActor("building3");
		driver.waitFor(LumbermillActivity.class, 10000);
		driver.click(R.id.btn_upgradeSpeedup);
		driver.waitFor(BuildingUpgradeActivity.class, 10000);
		assertTrue(LauncherDriver.texts(driver.current).toString(),
				LauncherDriver.texts(driver.current).contains("Lumber Mill 1"));
		driver.click(R.id.btn_close);
		driver.waitFor(LumbermillActivity.class, 10000);
		driver.click(R.id.btn_close);
		driver.server.advance(60 * 1000L); // the mill is built: the scroll below cuts the mansion's upgrade
		driver.run(1000);

		upgradeMansion(driver);
		driver.click(R.id.btn_close);
		driver.waitFor(MainActivity.class, 10000);
		EconomyBuildJobTest.until(driver, () -> driver.actorCentre("timeManageBtn") != null, "no time button");
		EconomyBuildJobTest.until(driver, () -> queueRow().matches(".*\\d:\\d\\d"), "no queue row on the city screen");
		assertTrue(queueRow(), queueRow().startsWith("Upgrade Mansion  "));
		driver.tapActor("timeManageBtn");
		driver.waitFor(TimeManageActivity.class, 10000);
		assertTrue(LauncherDriver.texts(driver.current).toString(),
				LauncherDriver.texts(driver.current).stream().anyMatch(t -> t.matches("\\d+:\\d\\d:\\d\\d") && !t.equals("00:00:00")));
		// the task is named by the building upgrading (its id is its place), not by the type of that number
		assertTrue(LauncherDriver.texts(driver.current).toString(),
				LauncherDriver.texts(driver.current).contains("Upgrade Mansion"));
		float gold = EconomyBuildJobTest.stock().gold;
		driver.click(R.id.btn_speedUp);
		driver.waitFor(SpeedupActivity.class, 10000);
		driver.click(3); // finish now
		EconomyBuildJobTest.until(driver, () -> mansionLevel() == 2, "the mansion did not reach level 2");
		assertEquals(gold - finishNow, EconomyBuildJobTest.stock().gold, 0.01);

		driver.waitFor(TimeManageActivity.class, 10000);
		driver.click(R.id.btn_close);
		upgradeMansion(driver);
		driver.click(R.id.btn_upgrade); // now the speed-up
		driver.waitFor(SpeedupActivity.class, 10000);
		driver.click(3);
		EconomyBuildJobTest.until(driver, () -> mansionLevel() == 3, "the mansion did not reach level 3");
		assertEquals(gold - 2 * finishNow, EconomyBuildJobTest.stock().gold, 0.01);

		driver.waitFor(OfficialActivity.class, 10000);
		driver.click(R.id.btn_close);
		upgradeMansion(driver);
		driver.click(R.id.btn_upgrade);
		driver.waitFor(SpeedupActivity.class, 10000);
		driver.click(1);
		assertTrue(LauncherDriver.texts(driver.current).contains(driver.current.getString(R.string.accountLackTip)));
		assertEquals(3, mansionLevel());

		// a Speed-up Scroll used from the knapsack takes an hour off that upgrade (24 minutes), which ends
		driver.server.give("Sam", 12001, 1);
		driver.current.finish();
		driver.waitFor(OfficialActivity.class, 10000).finish();
		driver.waitFor(MainActivity.class, 10000);
		driver.tapActor("treasure");
		TreasureActivity knapsack = driver.waitFor(TreasureActivity.class, 10000);
		driver.run(1000);
		HeroSteps.tapTagged(driver, knapsack, GameManager.getInstance().getGoodsManager().buildings.stream()
				.filter(prop -> prop.goodsId == 12001).findFirst().get().id);
		driver.waitFor(GenericPropActivity.class, 10000);
		driver.click(R.id.btn_Sell); // its Use button
		knapsack.finish();
		driver.waitFor(MainActivity.class, 10000);
		// the city's queue check finds the upgrade due and asks for the city (its timers take a while here)
		for (int i = 0; i < 300 && mansionLevel() != 4; i++) {
			driver.run(100);
		}
		EconomyBuildJobTest.until(driver, () -> mansionLevel() == 4, "the scroll did not end the upgrade");

		// archers in training: the time management screen names their row by the word and the troop
		EconomyTrainJobTest.buildBarracks(driver);
		driver.click(2); // the archers' train button
		BarracksTrainActivity train = driver.waitFor(BarracksTrainActivity.class, 10000);
		((SeekBar) train.findViewById(R.id.soldierSeekBar)).setProgress(5);
		driver.click(R.id.trainConfirm);
		driver.waitFor(BarracksActivity.class, 10000);
		driver.click(R.id.btn_close);
		driver.waitFor(MainActivity.class, 10000);
		EconomyBuildJobTest.until(driver, () -> driver.actorCentre("timeManageBtn") != null, "no time button");
		EconomyBuildJobTest.until(driver, () -> queueRow().startsWith("Train"), "no training row on the city screen");
		assertTrue(queueRow(), queueRow().startsWith("Train Archer"));
		driver.tapActor("timeManageBtn");
		driver.waitFor(TimeManageActivity.class, 10000);
		assertTrue(LauncherDriver.texts(driver.current).toString(),
				LauncherDriver.texts(driver.current).contains("Train Archer"));
	}
}
