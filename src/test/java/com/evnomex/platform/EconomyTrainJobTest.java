package com.evnomex.platform;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;

import com.evnomex.activity.BarracksActivity;
import com.evnomex.activity.BarracksTrainActivity;
import com.evnomex.activity.BuildActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.SpeedupActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.GameManager;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.SpeedupItem;
import com.evnomex.task.QueueCheckTask;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The training job: a barracks built, then cavalry and archers trained in it for their cost a head
 * (none for a count of 0), sped up with gold; the barracks screen counts each once, also when the city's queue
 * check comes late, and the city's troops come back from the server with them.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomyTrainJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	static int troops(int type) {
		InventoryItem item = GameManager.getInstance().getCityData().queue.getItemById(type);
		return item == null ? 0 : item.amount;
	}

	/** Builds the barracks on place 2 from the city screen and opens it. */
	static void buildBarracks(LauncherDriver driver) {
		driver.tapActor("building2");
		driver.waitFor(BuildActivity.class, 10000, driver.started.size() - 1);
		driver.click(13); // the barracks
		EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getCityData().findBuilding(2) != null,
				"no barracks");
		driver.waitFor(MainActivity.class, 10000);
		driver.tapActor("building2");
		driver.waitFor(BarracksActivity.class, 10000);
	}

	@Test
	public void twoTroopTypesAreTrained() throws Exception {
		driver = new LauncherDriver();
		driver.enterCity("tom", "Tom", "Troy");
		buildBarracks(driver);

		int[] counts = { 0, 5, 3 };
		for (int type = 1; type <= 2; type++) {
			driver.click(type); // the troop type's train button
			BarracksTrainActivity train = driver.waitFor(BarracksTrainActivity.class, 10000);
			if (type == 1) {
				driver.click(R.id.trainConfirm); // none chosen yet
				assertEquals(train.getString(R.string.SpecifytraincountTip), ShadowToast.getTextOfLatestToast());
			}
			ResourceCost before = EconomyBuildJobTest.stock();
			((SeekBar) train.findViewById(R.id.soldierSeekBar)).setProgress(counts[type]);
			driver.click(R.id.trainConfirm);
			driver.waitFor(BarracksActivity.class, 10000);
			ResourceCost head = ConfigManager.getInstance().getSoldierCosts(false).get(type);
			ResourceCost after = EconomyBuildJobTest.stock();
			assertEquals(before.wood - counts[type] * head.wood, after.wood, 1.5);
			assertEquals(before.iron - counts[type] * head.iron, after.iron, 1.5);

			// the city's queue check (2 s) comes late, as on a loaded phone: the barracks screen settles the training
			GameManager.getInstance().getTimerManager().cancel("checkqueue");
			driver.click(type); // now its speed-up
			driver.waitFor(SpeedupActivity.class, 10000);
			driver.click(1);
			final int trained = type;
			EconomyBuildJobTest.until(driver, () -> troops(trained) == counts[trained], "no troops of type " + type);
			driver.waitFor(BarracksActivity.class, 10000);
		}
		driver.run(3000);
		assertEquals(5, troops(1)); // each training counted once
		assertEquals(3, troops(2));
		// the queue check, back, syncs the finished trainings: the server has the same counts
		GameManager.getInstance().getTimerManager().schedule("checkqueue", new QueueCheckTask(), 0L, 2000L);
		EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getSpeedupManager().getTrainQueueSize() == 0, "trainings not synced");
		driver.run(2000);
		assertEquals(5, troops(1));
		assertEquals(3, troops(2));

		// 16 more cavalry, sped up by 15 minutes to their last 3 s, finish by their time with the barracks open: the
		// screen's tick in their last second settles them (it rounds down) before the server's end, and the queue
		// check coming then syncs them by their end, not with the count from before it
		driver.click(1);
		BarracksTrainActivity train = driver.waitFor(BarracksTrainActivity.class, 10000);
		((SeekBar) train.findViewById(R.id.soldierSeekBar)).setProgress(16);
		driver.click(R.id.trainConfirm);
		driver.waitFor(BarracksActivity.class, 10000);
		SpeedupItem training = new SpeedupItem();
		GameManager.getInstance().getSpeedupManager().loadSpeedupItem(1, training);
		driver.server.advance(training.duration - 15 * 60000L - 3000L);
		driver.click(1);
		driver.waitFor(SpeedupActivity.class, 10000);
		driver.click(0); // 15 minutes
		BarracksActivity barracks = driver.waitFor(BarracksActivity.class, 10000);
		GameManager.getInstance().getTimerManager().cancel("checkqueue");
		GameManager.getInstance().getSpeedupManager().loadSpeedupItem(1, training);
		EconomyBuildJobTest.until(driver, () -> training.startTime + training.duration - System.nanoTime() / 1000000L < 900,
				"no last second");
		barracks.refreshTimers(); // its tick
		new QueueCheckTask().run(); // the city's queue check
		GameManager.getInstance().getTimerManager().schedule("checkqueue", new QueueCheckTask(), 0L, 2000L);
		EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getSpeedupManager().getTrainQueueSize() == 0, "training not synced");
		driver.run(2000);
		assertEquals(21, troops(1));
	}
}
