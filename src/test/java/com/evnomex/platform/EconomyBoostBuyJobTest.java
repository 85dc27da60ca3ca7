/*
 * Builds a lumber mill, reads its hourly wood on the resource screen, buys the first production
 * boost and checks the raised rate and the gold it cost. It then tries a dearer boost that is
 * refused for lack of gold, and buys 2500 copper for 3 gold. Each step waits on the game's own
 * state, the building tree, the resource generator's rates or its stock, before asserting what the
 * screens show.
 */
package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.evnomex.activity.BuildActivity;
import com.evnomex.activity.EnhancedProductionActivity;
import com.evnomex.activity.GoldBuyActivity;
import com.evnomex.activity.GoldBuySubActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.ResInfoActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.EnhanceScheme;
import com.evnomex.game.AttackLoot;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The production job: a lumber mill's wood an hour shown in the resource screen, raised by a boost
 * bought with gold (a dearer one finds too little gold), then copper bought with gold in batches.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomyBoostBuyJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	/**
	 * Reads the wood rate from whichever screen is current, so a resource screen must be showing;
	 * the per-hour suffix is removed before parsing, and any other leftover text makes parseInt
	 * throw.
	 */
	int woodAnHour() {
		String shown = ((TextView) driver.current.findViewById(R.id.tv_woodprod)).getText().toString();
		return Integer.parseInt(shown.replace(driver.current.getString(R.string.prehour), "").trim());
	}

	@Test
	public void aBoostAndABuyAreTakenFromTheGold() throws Exception {
		driver = new LauncherDriver();
		driver.enterCity("bea", "Bea", "Bath");
		driver.tapActor("building2");
		driver.waitFor(BuildActivity.class, 10000);
		driver.click(1); // a lumber mill: 4 fields of 100 wood an hour
		EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getCityData().findBuilding(2) != null,
				"no lumber mill");
		driver.waitFor(MainActivity.class, 10000);
		driver.tapActor("gold");
		driver.waitFor(ResInfoActivity.class, 10000);
		// Four fields at 100 wood an hour each give 400, with a tolerance of 1.
		assertEquals(400, woodAnHour(), 1);

		EnhanceScheme scheme = ConfigManager.getInstance().getEnhanceConfigs(false).schemes.get(0);
		float gold = EconomyBuildJobTest.stock().gold;
		driver.click(R.id.btn_strthenwood);
		driver.waitFor(EnhancedProductionActivity.class, 10000);
		driver.click(scheme.id);
		// Polls until the boost has reached the local generator: its rates are per second, so wood
		// times 3600 passes 401 only once it is above the unboosted 400.
		EconomyBuildJobTest.until(driver, () -> {
			AttackLoot rates = new AttackLoot();
			((ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres")).getRates(rates);
			return rates.wood * 3600 > 401;
		}, "no boost synced");
		driver.waitFor(ResInfoActivity.class, 10000);
		driver.click(R.id.btn_close); // and open it again
		driver.waitFor(MainActivity.class, 10000);
		driver.tapActor("gold");
		driver.waitFor(ResInfoActivity.class, 10000, driver.started.size() - 1);
		// A scheme rate of 50, for example, gives 400 * 150 / 100 = 600.
		assertEquals(400 * (100 + scheme.rate) / 100, woodAnHour(), 1);
		assertEquals(gold - scheme.gold, EconomyBuildJobTest.stock().gold, 0.01);

		driver.click(R.id.btn_strthenwood);
		driver.waitFor(EnhancedProductionActivity.class, 10000);
		driver.click(2); // 100 gold, more than is left
		assertTrue(LauncherDriver.texts(driver.current).contains(driver.current.getString(R.string.accountLackTip)));
		// Closing the refused boost screen returns to the resource screen that the copper purchase
		// starts from.
		driver.current.finish();

		driver.waitFor(ResInfoActivity.class, 10000);
		ResourceCost before = EconomyBuildJobTest.stock();
		driver.click(R.id.btn_buyRes);
		driver.waitFor(GoldBuyActivity.class, 10000);
		driver.click(R.id.btn_buy); // the first row: copper
		GoldBuySubActivity buy = driver.waitFor(GoldBuySubActivity.class, 10000);
		((EditText) buy.findViewById(R.id.et_resSelSum)).setText("2500");
		// Waits until the cost field shows 3 gold, so the buy is not clicked before the typed
		// amount has been priced.
		EconomyBuildJobTest.until(driver, () -> "3".equals(((TextView) buy.findViewById(R.id.tv_goldCost)).getText()
				.toString()), "not 3 gold for 3 batches");
		driver.click(R.id.btn_buy);
		// At least, not exactly, 2500 more copper, since production keeps adding to the stock
		// while the loop waits.
		EconomyBuildJobTest.until(driver, () -> EconomyBuildJobTest.stock().copper >= before.copper + 2500,
				"no copper bought");
		assertEquals(before.gold - 3, EconomyBuildJobTest.stock().gold, 0.01);
	}
}
