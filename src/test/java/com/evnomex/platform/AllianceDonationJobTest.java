package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnomex.activity.UnionActivity;
import com.evnomex.activity.UnionArmyDonateActivity;
import com.evnomex.activity.UnionArmyTrainActivity;
import com.evnomex.activity.UnionArmyTrainListActivity;
import com.evnomex.activity.UnionResourceActivity;
import com.evnomex.activity.UnionResourceDonateActivity;
import com.evnomex.activity.UnionSpeedUpActivity;
import com.evnomex.activity.UnionTechLearnActivity;
import com.evnomex.activity.UnionTechnologyActivity;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Donations and what they pay for: the leader donates resources (contribution by ResourceDonate.csv) and
 * footmen; with the alliance's copper a tech is learned, sped up with the alliance's gold, which the events tell, to its end, which
 * the technology screen shows, opened again too, as it shows level 2's end by its time; a battle array's upgrade keeps its time on
 * the screen opened again and is sped up to its end; footmen are trained for the alliance army from its stock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllianceDonationJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	/** Closes the screens over the city. */
	private void toCity() {
		for (android.app.Activity shown : driver.started) {
			if (!(shown instanceof com.evnomex.activity.MainActivity)) {
				shown.finish();
			}
		}
		driver.run(500);
		driver.waitFor(com.evnomex.activity.MainActivity.class, 5000);
	}

	/** Closes the current screen and reopens the hall from the city, which asks for the alliance's info again. */
	private void reopenHall() {
		toCity();
		driver.tapActor("union");
		driver.waitFor(UnionActivity.class, 10000, driver.started.size() - 1);
		driver.run(1000);
	}

	/** Leaves the technology screen for the city and opens it again from the hall (on the battle arrays' tab or not). */
	private android.view.View reopenTechnology(boolean arrays) {
		reopenHall();
		int from = driver.started.size();
		driver.click(R.id.btn_unionTechnology);
		driver.waitFor(UnionTechnologyActivity.class, 10000, from);
		if (arrays) {
			driver.click(R.id.btn_embattle);
		}
		driver.run(1500);
		android.view.View row = ((android.view.ViewGroup) driver.current.findViewById(R.id.ll_unionTech)).getChildAt(0);
		assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.ll_residueTimeView).getVisibility());
		driver.record(driver.current);
		return row;
	}

	private String text(int id) {
		return ((android.widget.TextView) driver.current.findViewById(id)).getText().toString();
	}

	/** The technology screen's first tech (lumber) shows the level, and no speed-up (no time left shown). */
	private void techShown(String level) {
		EconomyBuildJobTest.until(driver, () -> {
			android.view.View row = ((android.view.ViewGroup) driver.current.findViewById(R.id.ll_unionTech)).getChildAt(0);
			return level.equals(((android.widget.TextView) row.findViewById(R.id.tv_techItemLevel)).getText().toString())
					&& row.findViewById(R.id.ll_residueTimeView).getVisibility() == android.view.View.GONE;
		}, "the tech is not at level " + level + " without its speed-up");
		driver.record(driver.current);
	}

	@Test
	public void donationsPayForTechAndTraining() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/alliance"));
		driver.server.raise("Ann", 5, 1200000, 110, new int[] { 300 }); // 10 gold above the 100 a donor keeps
		driver.enterCity("ann", "Ann", "Annburg");
		AllianceFoundJobTest.found(driver, "Lions");

		driver.click(R.id.btn_unionResource);
		driver.waitFor(UnionResourceActivity.class, 10000);
		driver.click(R.id.btn_donate);
		driver.waitFor(UnionResourceDonateActivity.class, 10000);
		assertEquals("Every 1000 donated earns 1 contribution", text(R.id.tv_woodcontrib)); // ResourceDonate.csv
		driver.type(R.id.et_woodSelSum, "3000");
		driver.type(R.id.et_stoneSelSum, "1000");
		driver.type(R.id.et_ironSelSum, "1000");
		driver.type(R.id.et_grainSelSum, "3000");
		driver.type(R.id.et_copperSelSum, "50000");
		driver.type(R.id.et_goldSelSum, "10");
		driver.run(1500);
		driver.click(R.id.btn_selectok);
		driver.waitFor(UnionResourceActivity.class, 10000);
		driver.run(300);
		assertEquals(3 + 5 + 50, GameManager.getInstance().getPlayerInfo().contribution);

		reopenHall();
		driver.click(R.id.btn_unionArmy);
		driver.waitFor(UnionArmyTrainListActivity.class, 10000);
		driver.click(R.id.btn_donate);
		driver.waitFor(UnionArmyDonateActivity.class, 10000);
		assertEquals("Every 10 donated earns 1 contribution", text(R.id.tv_ftmancontrib)); // ArmyDonate.csv
		driver.type(R.id.et_footmanselsum, "200");
		driver.run(1500);
		driver.click(R.id.btn_selectok);
		driver.waitFor(UnionArmyTrainListActivity.class, 10000);
		driver.run(300);
		assertEquals(3 + 5 + 50 + 20, GameManager.getInstance().getPlayerInfo().contribution);

		driver.click(R.id.btn_footmanTrainSpeed);
		driver.waitFor(UnionArmyTrainActivity.class, 10000);
		driver.type(R.id.et_trainSelNum, "10");
		driver.run(1500);
		driver.click(R.id.btn_trainConfirm);
		driver.waitFor(UnionArmyTrainListActivity.class, 10000);

		toCity(); // a mansion upgrade runs in the city beside the alliance's tech
		EconomySpeedupJobTest.upgradeMansion(driver);
		reopenHall();
		driver.click(R.id.btn_unionTechnology);
		driver.waitFor(UnionTechnologyActivity.class, 10000);
		driver.run(500);
		AllianceHallJobTest.button(driver.current.getWindow().getDecorView(), R.id.btn_LearnUpgradeSpeed).performClick();
		driver.waitFor(UnionTechLearnActivity.class, 10000);
		driver.record(driver.current);
		driver.click(R.id.btn_techLearn);
		driver.waitFor(UnionTechnologyActivity.class, 10000);
		// the tech's speed-up shows, on the screen opened again too, and spends the alliance's gold (10 of it donated), not the leader's
		reopenTechnology(false);
		AllianceHallJobTest.button(driver.current.getWindow().getDecorView(), R.id.btn_LearnUpgradeSpeed).performClick();
		UnionSpeedUpActivity speedUp = driver.waitFor(UnionSpeedUpActivity.class, 10000);
		assertEquals("10", ((android.widget.TextView) speedUp.findViewById(R.id.tv_haveGoldNum)).getText().toString());
		long gold = driver.server.gold("Ann");
		AllianceHallJobTest.button(speedUp.getWindow().getDecorView(), R.id.btn_confirm).performClick();
		driver.run(1000);
		assertTrue(speedUp.isFinishing());
		assertEquals(gold, driver.server.gold("Ann"));
		driver.waitFor(UnionTechnologyActivity.class, 10000);
		techShown("1"); // its 15 minutes finished the 120 s of level 1
		assertEquals(1, GameManager.getInstance().getSpeedupManager().getUpgradingCount()); // the alliance queue's answer keeps the city's
		AllianceHallJobTest.button(driver.current.getWindow().getDecorView(), R.id.btn_LearnUpgradeSpeed).performClick();
		driver.waitFor(UnionTechLearnActivity.class, 10000);
		driver.click(R.id.btn_techLearn);
		driver.waitFor(UnionTechnologyActivity.class, 10000);
		// level 2 ends by its time: the client counts it on System.nanoTime, which a test can't move, so its start is moved back
		com.evnomex.game.BuildTask task = new com.evnomex.game.BuildTask();
		GameManager.getInstance().getSpeedupManager().queryTask(1, 0, task);
		task.startTime -= task.duration;
		GameManager.getInstance().getSpeedupManager().add(task);
		driver.server.advance(task.duration);
		techShown("2");
		// a battle array's upgrade (5000 copper, 2000 wood and grain, an hour) keeps its time left on the screen opened
		// again, and its speed-up (an hour, 5 gold) finishes it
		driver.click(R.id.btn_embattle);
		driver.run(500);
		AllianceHallJobTest.button(driver.current.getWindow().getDecorView(), R.id.btn_LearnUpgradeSpeed).performClick();
		UnionTechLearnActivity learn = driver.waitFor(UnionTechLearnActivity.class, 10000);
		driver.click(R.id.btn_techLearn);
		EconomyBuildJobTest.until(driver, learn::isFinishing, "the battle array's upgrade not accepted");
		android.view.View array = reopenTechnology(true);
		assertTrue(((android.widget.TextView) array.findViewById(R.id.tv_residueTime)).getText().toString().startsWith("00:59:"));
		AllianceHallJobTest.button(array, R.id.btn_LearnUpgradeSpeed).performClick();
		speedUp = driver.waitFor(UnionSpeedUpActivity.class, 10000);
		((android.view.ViewGroup) speedUp.findViewById(R.id.ll_speedup)).getChildAt(1).findViewById(R.id.btn_confirm).performClick();
		driver.run(1000);
		driver.waitFor(UnionTechnologyActivity.class, 10000);
		EconomyBuildJobTest.until(driver, () -> {
			android.view.View row = ((android.view.ViewGroup) driver.current.findViewById(R.id.ll_unionTech)).getChildAt(0);
			return driver.current.getString(R.string.primary).equals(((android.widget.TextView) row.findViewById(R.id.tv_embattleLevel)).getText().toString())
					&& row.findViewById(R.id.ll_residueTimeView).getVisibility() == android.view.View.GONE;
		}, "the battle array is not at its first level without its speed-up");

		driver.server.advance(3600000);
		reopenHall();
		assertEquals(2, GameManager.getInstance().getUnionTech().bonusManager.getBonus(0).count);
		assertEquals(210, GameManager.getInstance().getArmyStorage().soldiers.getItemById(0).amount);
		// the speed-up is among the alliance's events
		driver.click(R.id.btn_unionEvent);
		driver.waitFor(com.evnomex.activity.UnionEventActivity.class, 10000);
		driver.click(R.id.btn_oneStar);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(driver.current).toString(),
				LauncherDriver.texts(driver.current).contains("Ann (Leader) sped up the alliance's work for 2 gold."));
	}
}
