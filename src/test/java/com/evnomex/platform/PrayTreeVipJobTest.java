package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.evnomex.activity.BuildActivity;
import com.evnomex.activity.BuildingUpgradeActivity;
import com.evnomex.activity.LumbermillActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.PrayTreeActivity;
import com.evnomex.activity.VIPSetActivity;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The pray tree and VIP job: two fruits bought for gold and one shaken, whose news the tree tells when opened again, to another account too; a VIP plan bought, its third build queue taken, and one dearer than the gold held refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrayTreeVipJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void shakesTheTreeAndBuysVip() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/hero"));
		driver.enterCity("pia", "Pia", "Pula");
		driver.tapActor("praytree");
		PrayTreeActivity tree = driver.waitFor(PrayTreeActivity.class, 10000);
		driver.run(500);
		// no fruit held: the shake button offers the buy dialog; two fruits (5 gold each, Item table)
		driver.click(R.id.btn_shake);
		Dialog buy = ShadowDialog.getLatestDialog();
		buy.findViewById(R.id.btn_add).performClick();
		buy.findViewById(R.id.btn_confirm).performClick();
		driver.run(1500);
		assertEquals(90, driver.server.gold("Pia"));
		driver.click(R.id.btn_shake);
		driver.run(1500);
		driver.record(tree);
		assertTrue(LauncherDriver.texts(tree).toString(), LauncherDriver.texts(tree).toString().contains("Pia shook out copper x500"));
		assertTrue(LauncherDriver.texts(tree).contains(String.format(tree.getString(R.string.prayTreeFruitCount), 1)));

		tree.finish();
		driver.run(500);
		openTree(); // opened again, it tells its news

		driver.tapActor("VipMark");
		VIPSetActivity vip = driver.waitFor(VIPSetActivity.class, 10000);
		driver.click(1); // the VipScheme table's plan 1 (50 gold), its check box's id
		driver.click(R.id.btn_VIPSetConfirm);
		HeroSteps.confirm(driver);
		assertEquals(40, driver.server.gold("Pia"));
		assertTrue(GameManager.getInstance().getPlayerInfo().vip);

		// a VIP holds three build queues (vipMaxQueue, one more than maxUpgradeQueue): three of a new mill's fields upgrade at once
		driver.waitFor(MainActivity.class, 10000);
		driver.tapActor("building2");
		driver.waitFor(BuildActivity.class, 10000);
		driver.click(1); // the lumber mill
		EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getCityData().findBuilding(2) != null, "no lumber mill");
		driver.waitFor(MainActivity.class, 10000);
		driver.tapActor("building2");
		driver.waitFor(LumbermillActivity.class, 10000);
		for (int field = 0; field < 3; field++) {
			int started = driver.started.size();
			((ViewGroup) driver.current.findViewById(R.id.ll_building3)).getChildAt(field)
					.findViewById(R.id.btn_upgradeSpeedup).performClick();
			driver.waitFor(BuildingUpgradeActivity.class, 10000, started);
			driver.click(R.id.upgradeConfirm);
			driver.run(1000);
			assertEquals(LauncherDriver.texts(driver.front()).toString(), field + 1, GameManager.getInstance().getSpeedupManager().getUpgradingCount());
			driver.waitFor(LumbermillActivity.class, 10000);
		}
		driver.click(R.id.btn_close);
		driver.waitFor(MainActivity.class, 10000);

		driver.tapActor("VipMark");
		vip = driver.waitFor(VIPSetActivity.class, 10000);
		driver.click(3); // plan 3: 1000 gold, more than held
		driver.click(R.id.btn_VIPSetConfirm);
		assertTrue(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.contains(vip.getString(R.string.GoldLackTip)));
		assertEquals(40, driver.server.gold("Pia"));

		// a new start of the app (nothing of this session's player kept) and login: the role list tells the VIP
		org.robolectric.util.ReflectionHelpers.setField(GameManager.getInstance(), "stringData", null);
		org.robolectric.util.ReflectionHelpers.setField(GameManager.getInstance(), "shopInfo", null);
		new MilitarySteps(driver).enter("pia");
		assertTrue(GameManager.getInstance().getPlayerInfo().vip);
		// and its time left, which the VIP screen shows (plan 1: under a day)
		int from = driver.started.size();
		driver.tapActor("VipMark");
		vip = driver.waitFor(VIPSetActivity.class, 10000, from);
		assertTrue(LauncherDriver.texts(vip).toString(), LauncherDriver.texts(vip).stream().anyMatch(t -> t.matches("23:\\d\\d:\\d\\d")));

		// another account's tree tells the same news
		vip.finish();
		new MilitarySteps(driver).role("tia");
		org.robolectric.util.ReflectionHelpers.setField(GameManager.getInstance(), "stringData", null);
		new MilitarySteps(driver).enter("tia");
		openTree();
	}

	/** Opens the pray tree from the city; its news tell of Pia's shake. */
	private void openTree() {
		int from = driver.started.size();
		driver.tapActor("praytree");
		PrayTreeActivity tree = driver.waitFor(PrayTreeActivity.class, 10000, from);
		driver.run(1500);
		driver.record(tree);
		assertTrue(LauncherDriver.texts(tree).toString(), LauncherDriver.texts(tree).toString().contains("Pia shook out copper x500"));
		tree.finish();
		driver.run(500);
	}
}
