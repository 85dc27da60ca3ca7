package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnomex.activity.ActivityActivity;
import com.evnomex.activity.JobSystemActivity;
import com.evnomex.activity.OfficialActivity;
import com.evnomex.activity.OfficialUpgradeActivity;
import com.evnomex.activity.SeeJobActivity;
import com.evnomex.game.GameManager;
import com.evnomex.game.KeyBuildings;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.ResourceCost;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The missions job: the mansion's upgrade achieves "Upgrade the Mansion" (its light is off on another account's city after a logout, on again at the next login, as are the VIP, free war, auto supply and favourites; the other's role screen shows no error); its reward is taken from the mission list, and an activity's from the activities. */
@RunWith(RobolectricTestRunner.class)
public class MissionsJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void achievedMissionPaysItsReward() throws Exception {
		driver = new LauncherDriver();
		driver.enterCity("mia", "Mia", "Metz");
		long mansion = KeyBuildings.mainBuildingId;
		driver.tapActor("building" + mansion);
		driver.waitFor(OfficialActivity.class, 10000);
		driver.click(R.id.btn_upgrade);
		driver.waitFor(OfficialUpgradeActivity.class, 10000);
		driver.click(R.id.upgradeConfirm);
		for (int i = 0; i < 100 && GameManager.getInstance().getCityData().findBuilding(mansion).y < 2; i++) {
			driver.server.advance(60000);
			driver.run(100);
		}
		driver.waitFor(OfficialActivity.class, 10000);
		driver.click(R.id.btn_close);
		EconomyBuildJobTest.until(driver, () -> PeerageJobTest.light("taskTipBtn"), "the task light off");
		// after a logout another account's city starts with its task light off and none of mia's VIP, free war, auto supply and
		// favourites (bought here); at mia's next login her met mission lights it again, and hers show
		schemes(true);
		relogin("nia");
		driver.passPrologue();
		driver.run(6000); // longer than the city's 5 s timers: mia's would ask on nia's connection, before her role exists
		assertFalse(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current).contains("No such player."));
		driver.type(R.id.edit_monarchname, "Nia");
		driver.type(R.id.edit_cityname, "Nice");
		driver.click(R.id.btn_selectok);
		driver.waitFor(com.evnomex.activity.MainActivity.class, 20000);
		driver.leaveTutorial();
		driver.run(1500);
		assertFalse("mia's task light on nia's city", PeerageJobTest.light("taskTipBtn"));
		assertEquals("[0, 0, 0, 0]", schemes(false).toString());
		relogin("mia");
		driver.waitFor(com.evnomex.activity.MainActivity.class, 20000);
		driver.run(1500); // a new city screen's lights show once it has read the flags
		EconomyBuildJobTest.until(driver, () -> PeerageJobTest.light("taskTipBtn"), "the task light off after a new login");
		String mias = schemes(false).toString();
		assertTrue(mias, mias.matches("\\[(\\d\\d:\\d\\d:\\d\\d, ){3}1]"));
		if (driver.actorCentre("task") == null) {
			driver.tapActor("openclose");
		}
		// the bag's room is known once the knapsack has been fetched: the treasure screen does that
		driver.tapActor("treasure");
		driver.waitFor(com.evnomex.activity.TreasureActivity.class, 10000);
		driver.click(R.id.btn_close);
		if (driver.actorCentre("task") == null) {
			driver.tapActor("openclose");
		}
		driver.tapActor("task");
		JobSystemActivity jobs = driver.waitFor(JobSystemActivity.class, 10000);
		assertTrue(LauncherDriver.texts(jobs).toString(), LauncherDriver.texts(jobs).contains("A bigger mansion allows bigger buildings."));
		driver.click(5); // the row's button takes the job's id
		driver.waitFor(SeeJobActivity.class, 10000);
		float wood = wood();
		driver.click(R.id.btn_receiveRewards);
		driver.run(3000); // the reward, then the city's sync from the server
		assertEquals(wood + 2000, wood(), 0.5f);

		// the claim dialog shows the reward item (job 5: two scrolls) with the item table's picture
		android.app.Dialog reward = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		android.view.ViewGroup rows = (android.view.ViewGroup) reward.findViewById(R.id.gainRewardsListView);
		android.view.View item = ((android.view.ViewGroup) rows.getChildAt(rows.getChildCount() - 1)).getChildAt(0);
		assertEquals("X2 with a picture", ((android.widget.TextView) item.findViewById(R.id.rewardsCount)).getText()
				+ (((android.widget.ImageView) item.findViewById(R.id.rewardsImg)).getDrawable() != null ? " with a picture" : ""));
		reward.dismiss();
		// the same upgrade achieves the builders' activity: its first content pays once
		driver.click(R.id.btn_close);
		driver.waitFor(JobSystemActivity.class, 10000);
		driver.click(R.id.btn_close);
		driver.waitFor(com.evnomex.activity.MainActivity.class, 10000);
		EconomyBuildJobTest.until(driver, () -> !PeerageJobTest.light("taskTipBtn"), "the task light still on");
		driver.tapActor("activities");
		ActivityActivity activities = driver.waitFor(ActivityActivity.class, 10000);
		android.view.ViewGroup contents = (android.view.ViewGroup) activities.findViewById(R.id.ll_content);
		android.widget.Button claim = (android.widget.Button) contents.getChildAt(0).findViewById(R.id.btn_get);
		assertEquals("Claim", claim.getText().toString());
		claim.performClick();
		driver.run(1500);
		assertEquals("Received", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		claim = (android.widget.Button) contents.getChildAt(0).findViewById(R.id.btn_get);
		assertEquals(activities.getString(R.string.acty_have_get), claim.getText().toString());
	}

	/** Logs out from the city's system page and logs in as the account (password "secret"). */
	private void relogin(String account) {
		driver.logOut();
		driver.type(R.id.edit_account, account);
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);
	}

	/**
	 * As a user sees them: the times left on the mansion's VIP, free-war and auto-supply screens (then each one's first
	 * scheme bought when buy) and the world map's favourites (one added first when buy).
	 */
	private java.util.List<String> schemes(boolean buy) {
		java.util.List<String> shown = new java.util.ArrayList<>();
		driver.tapActor("building" + KeyBuildings.mainBuildingId);
		driver.waitFor(OfficialActivity.class, 10000);
		int[][] screens = { { R.id.btn_VIPSet, R.id.curVIPTime, R.id.btn_VIPSetConfirm },
				{ R.id.btn_freeWarSet, R.id.curFreeWarTime, R.id.btn_FreeWarSetConfirm },
				{ R.id.btn_autoSupply, R.id.tv_curRemainTime, R.id.btn_confirm } };
		for (int[] screen : screens) {
			int from = driver.started.size();
			driver.click(screen[0]);
			android.app.Activity open = driver.waitFor(android.app.Activity.class, 10000, from);
			shown.add(((android.widget.TextView) open.findViewById(screen[1])).getText().toString());
			driver.click(buy ? 1 : R.id.btn_close); // the first scheme's check box takes its id
			if (buy) {
				driver.click(screen[2]);
				HeroSteps.confirm(driver);
			}
			EconomyBuildJobTest.until(driver, open::isFinishing, "still open: " + open);
			driver.waitFor(OfficialActivity.class, 10000);
		}
		driver.click(R.id.btn_close);
		driver.waitFor(com.evnomex.activity.MainActivity.class, 10000);
		MilitarySteps map = new MilitarySteps(driver);
		map.openMap();
		int from = driver.started.size();
		driver.tapActor("favorite");
		driver.waitFor(com.evnomex.activity.FavoriteActivity.class, 10000, from);
		if (buy) {
			driver.click(R.id.btn_add);
			android.app.Dialog add = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			((android.widget.TextView) add.findViewById(R.id.et_posX)).setText("10");
			((android.widget.TextView) add.findViewById(R.id.et_posY)).setText("10");
			((android.widget.TextView) add.findViewById(R.id.et_desc)).setText("Mia's field");
			add.findViewById(R.id.btn_add).performClick();
		}
		shown.add(String.valueOf(((android.view.ViewGroup) driver.current.findViewById(R.id.ll_favorite)).getChildCount()));
		driver.click(R.id.btn_close);
		map.closeMap();
		driver.waitFor(com.evnomex.activity.MainActivity.class, 10000);
		return shown;
	}

	private static float wood() {
		ResourceCost stock = new ResourceCost();
		((ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres")).fillResources(stock);
		return stock.wood;
	}
}
