package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnomex.activity.BuildActivity;
import com.evnomex.activity.BuildingUpgradeActivity;
import com.evnomex.activity.LumbermillActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.MyCitiesActivity;
import com.evnomex.activity.SpeedupActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.TreeNode;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The build job: a lumber mill and a depot built on free places, then a field of the mill upgraded,
 * sped up with gold, and upgraded again; the stock falls by the table's costs and the field's output
 * rises with its level.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomyBuildJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	static ResourceCost stock() {
		ResourceCost stock = new ResourceCost();
		((ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres")).fillResources(stock);
		return stock;
	}

	static void until(LauncherDriver driver, BooleanSupplier done, String what) {
		// 15 s, of real time and of the main looper's clock (the program's timers), which runs slower on a loaded machine
		long end = android.os.SystemClock.uptimeMillis() + 15000;
		for (int i = 0; (i < 150 || android.os.SystemClock.uptimeMillis() < end) && !done.getAsBoolean(); i++) {
			driver.run(100);
		}
		assertTrue(what + "; shown: " + LauncherDriver.texts(driver.current), done.getAsBoolean());
	}

	/** Each resource fell by the cost (production in between adds less than one). */
	static void assertPaid(ResourceCost before, ResourceCost cost) {
		ResourceCost after = stock();
		assertEquals(before.wood - cost.wood, after.wood, 1.5);
		assertEquals(before.stone - cost.stone, after.stone, 1.5);
		assertEquals(before.iron - cost.iron, after.iron, 1.5);
		assertEquals(before.grain - cost.grain, after.grain, 1.5);
	}

	@Test
	public void buildingsAndAFieldUpgradeCostWhatTheTablesSay() throws Exception {
		driver = new LauncherDriver();
		driver.enterCity("eve", "Eve", "Eden");
		ConfigManager tables = ConfigManager.getInstance();

		ResourceCost before = stock();
		driver.tapActor("building2");
		driver.waitFor(BuildActivity.class, 10000);
		driver.click(1); // the lumber mill's build button
		until(driver, () -> GameManager.getInstance().getCityData().findBuilding(2) != null, "no lumber mill");
		assertPaid(before, tables.getLumbermillCost(false).get(1));
		TreeNode mill = GameManager.getInstance().getCityData().findBuilding(2);
		assertEquals(4, mill.children.size());

		before = stock();
		driver.waitFor(MainActivity.class, 10000);
		driver.tapActor("building3");
		driver.waitFor(BuildActivity.class, 10000, driver.started.size() - 1);
		driver.click(6); // the depot's
		until(driver, () -> GameManager.getInstance().getCityData().findBuilding(3) != null, "no depot");
		assertPaid(before, tables.getDepotCostTable(false).get(1));

		TreeNode field = mill.children.get(0);
		driver.waitFor(MainActivity.class, 10000);
		driver.tapActor("building2");
		driver.waitFor(LumbermillActivity.class, 10000);
		assertTrue(LauncherDriver.texts(driver.current).contains("100"));
		for (int level = 2; level <= 3; level++) {
			before = stock();
			driver.click(R.id.btn_upgradeSpeedup);
			driver.waitFor(BuildingUpgradeActivity.class, 10000);
			driver.click(R.id.upgradeConfirm);
			driver.waitFor(LumbermillActivity.class, 10000);
			assertPaid(before, tables.getLumbermillCost(false).get(level));
			if (level == 3) {
				break; // the next field finds the store empty
			}
			float gold = stock().gold;
			driver.click(R.id.btn_upgradeSpeedup); // now the row's speed-up
			driver.waitFor(SpeedupActivity.class, 10000);
			driver.current.findViewById(1).performClick(); // "1 h" for 5 gold
			// the 2 s queue check comes after the speed-up's answer, before the field screen hears of it
			for (int i = 0; i < 500 && !driver.current.isFinishing(); i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
				Thread.sleep(10);
			}
			GameManager.getInstance().getTimerManager().get("checkqueue").run();
			final int next = level;
			until(driver, () -> field.y == next, "the field did not reach level " + next);
			assertEquals(gold - tables.getSpeedupConfigs(false).get(1).gold, stock().gold, 0.01);
			driver.waitFor(LumbermillActivity.class, 10000);
			until(driver, () -> LauncherDriver.texts(driver.current).contains("200"), "no output 200 shown");
		}
		driver.server.take("Eve", 2, (long) stock().wood);
		int started = driver.started.size();
		((ViewGroup) driver.current.findViewById(R.id.ll_building3)).getChildAt(1)
				.findViewById(R.id.btn_upgradeSpeedup).performClick();
		driver.waitFor(BuildingUpgradeActivity.class, 10000, started);
		driver.click(R.id.upgradeConfirm);
		until(driver, () -> LauncherDriver.texts(driver.current).contains("Not enough resources."), "no lack shown");
		assertEquals(1, mill.children.get(1).y);

		// a week on, the mill has filled the emptied store up to the depot's capacity, and no further
		driver.server.advance(7 * 24 * 3600000L);
		driver.click(R.id.btn_close);
		driver.waitFor(LumbermillActivity.class, 10000);
		driver.click(R.id.btn_close);
		driver.waitFor(MainActivity.class, 10000);
		ViewGroup city = (ViewGroup) ((ViewGroup) new MilitarySteps(driver).open("mycity", MyCitiesActivity.class)
				.findViewById(R.id.ll_mycitieslist)).getChildAt(0);
		assertEquals(String.valueOf(tables.getDepotTable(false).get(1).capacity),
				((TextView) city.findViewById(R.id.tv_wood)).getText().toString());
	}
}
