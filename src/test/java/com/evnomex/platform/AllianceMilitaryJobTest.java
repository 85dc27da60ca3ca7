package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.evnomex.activity.MainActivity;
import com.evnomex.activity.MiliActionActivity;
import com.evnomex.activity.UnionActivity;
import com.evnomex.activity.UnionArmyDonateActivity;
import com.evnomex.activity.UnionArmyTrainListActivity;
import com.evnomex.activity.UnionAttackActivity;
import com.evnomex.activity.UnionEventActivity;
import com.evnomex.activity.UnionManageActivity;
import com.evnomex.activity.UnionManageUpgradeActivity;
import com.evnomex.activity.UnionResourceActivity;
import com.evnomex.activity.UnionResourceDonateActivity;
import com.evnomex.activity.UnionMiliActionActivity;
import com.evnomex.activity.UnionReinforceActivity;
import com.evnomex.activity.UnionTreasureActivity;
import com.evnomex.activity.UnionTreasureExchangeActivity;
import com.evnomex.activity.UnionWithdrawActivity;
import com.evnomex.battle.ActionPacket;
import com.evnomex.game.ChatState;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;
import com.google.protobuf.DynamicMessage;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The alliance army at war from the alliance map: donated cavalry take Stonebridge from its own garrison (the
 * city's troops in AllianceCity.csv), the hall names it as its dominion, its specialty goes to the treasury, part of
 * the garrison is withdrawn and the army reinforces it again; the marches are shown, also after a resync, and the
 * treasure is exchanged for contribution into the knapsack, which the events tell; a day of the city's reputation and donated copper and gold raise
 * the alliance to level 2 (AllianceLevel.csv). The marches, the alliance's and another alliance's attack on Stonebridge,
 * show on the player's own marches screen too; the attack over or recalled leaves them and the city screen, and the
 * other alliance's attacks, beaten and won, bring the player their reports and take their red line off; the mail box's
 * report tells that Stonebridge was taken.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllianceMilitaryJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	/** Back to the city (whatever the program opened meanwhile, such as a battle report). */
	private void city() {
		Activity city = null;
		for (int round = 0; round < 2; round++) {
			for (Activity shown : driver.started) {
				city = city == null && shown instanceof MainActivity && !shown.isDestroyed() ? shown : city;
				if (shown != city) {
					shown.finish();
				}
			}
			driver.run(300);
		}
		driver.current = city;
	}

	/** The same, then the hall. */
	private void hall() {
		city();
		driver.tapActor("union");
		driver.waitFor(UnionActivity.class, 10000, driver.started.size() - 1);
		driver.run(500);
	}

	/** The alliance map from the hall, with Stonebridge (city 1) chosen and the action of this name tapped. */
	private void onStonebridge(String action, Class<? extends Activity> screen) {
		hall();
		driver.click(R.id.btn_unionMap);
		driver.waitFor(MainActivity.class, 10000, driver.started.size() - 1);
		driver.run(1000);
		driver.tapActor("city1");
		driver.tapActor(action);
		driver.waitFor(screen, 10000);
	}

	private void send(int count, String cavalry) {
		driver.type(count, cavalry);
		driver.run(800);
		driver.click(R.id.btn_selectok);
		driver.run(1000);
	}

	@Test
	public void cavalryTakeAndHoldStonebridge() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/alliance"));
		driver.server.raise("Ann", 5, 1200000, 140, new int[] { 0, 400 });
		driver.enterCity("ann", "Ann", "Annburg");
		AllianceFoundJobTest.found(driver, "Lions");
		driver.click(R.id.btn_unionArmy);
		driver.waitFor(UnionArmyTrainListActivity.class, 10000);
		driver.click(R.id.btn_donate);
		driver.waitFor(UnionArmyDonateActivity.class, 10000);
		send(R.id.et_cavalryselsum, "400");

		onStonebridge("attack", UnionAttackActivity.class);
		send(R.id.et_cavalryselsum, "400");
		// a dropped connection's resync rebuilds the marches; their screen names the attack's target
		driver.server.dropGame(GameManager.getInstance().getPlayerInfo().playerId);
		driver.run(1000);
		EconomyBuildJobTest.until(driver, () -> !ChatState.isFlagSet(2734) && !ChatState.isFlagSet(2737), "no resync");
		onStonebridge("lookup", UnionMiliActionActivity.class);
		driver.run(500);
		assertTrue(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current).contains("Stonebridge"));
		// and so does the player's own marches screen
		city();
		new MilitarySteps(driver).open("action", MiliActionActivity.class);
		assertTrue(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current).contains("Stonebridge"));
		driver.current.finish();
		driver.server.advance(600000);
		// the report comes as the battle is over; its replay ends in the battle's result
		driver.waitFor(com.evnomex.activity.BattleLookupActivity.class, 10000);
		driver.click(R.id.btn_btllookup);
		driver.waitFor(com.evnomex.activity.BattleNewResultActivity.class, 15000);
		driver.record(driver.current);
		// and its red line leaves the city screen
		city();
		for (String row : EconomySpeedupJobTest.queueRows()) {
			assertFalse(row, row.startsWith("Alliance"));
		}
		onStonebridge("lookup", UnionMiliActionActivity.class);
		hall();
		assertEquals("Stonebridge", ((TextView) driver.current.findViewById(R.id.text_unionDominion)).getText().toString());
		// 400 cavalry (attack 30) against 7800 defence: the city is taken with 400 - 260 left
		assertEquals(140, GameManager.getInstance().getTaskManager().getTask(1) == null ? -1
				: GameManager.getInstance().getTaskManager().getTask(1).detail.getItemById(1).amount);

		onStonebridge("withdraw", UnionWithdrawActivity.class);
		send(R.id.et_cavalryselsum, "40");
		assertEquals(40, GameManager.getInstance().getArmyStorage().soldiers.getItemById(1).amount);
		onStonebridge("reinforce", UnionReinforceActivity.class);
		send(R.id.et_cavalryselsum, "40");
		// recalled on the alliance marches screen for the alliance's gold (20 donated), the reinforcement leaves the
		// player's own too; sent again
		hall();
		driver.click(R.id.btn_unionResource);
		driver.waitFor(UnionResourceActivity.class, 10000);
		driver.click(R.id.btn_donate);
		driver.waitFor(UnionResourceDonateActivity.class, 10000);
		send(R.id.et_goldSelSum, "20");
		onStonebridge("lookup", UnionMiliActionActivity.class);
		android.view.ViewGroup rows = (android.view.ViewGroup) driver.current.findViewById(R.id.ll_miliactionlist);
		rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.btn_selectok).performClick();
		android.app.Dialog recall = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals("Alliance gold left: 20 gold", ((TextView) recall.findViewById(R.id.AccountSurplusTips)).getText().toString());
		recall.findViewById(R.id.btn_recallOk).performClick();
		driver.run(1000);
		city();
		new MilitarySteps(driver).open("action", MiliActionActivity.class);
		assertFalse(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current).contains("Stonebridge"));
		onStonebridge("reinforce", UnionReinforceActivity.class);
		send(R.id.et_cavalryselsum, "40");
		// arrived by its time (counted on System.nanoTime, which a test can't move: its start is moved back), the
		// alliance marches screen shows it over, and the player's own no longer lists it
		onStonebridge("lookup", UnionMiliActionActivity.class);
		java.util.ArrayList<com.evnomex.game.ActionRequest> out = new java.util.ArrayList<>();
		GameManager.getInstance().getSpeedupManager().getOwnActions(out);
		out.get(0).startTime -= out.get(0).duration;
		driver.server.advance(600000);
		EconomyBuildJobTest.until(driver, () -> LauncherDriver.texts(driver.current).contains("Finished"), "arrived");
		city();
		new MilitarySteps(driver).open("action", MiliActionActivity.class);
		assertFalse(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current).contains("Stonebridge"));
		onStonebridge("detect", com.evnomex.activity.UnionDetectActivity.class);
		driver.run(500);
		assertTrue(LauncherDriver.texts(driver.current).contains("140"));

		hall();
		driver.click(R.id.btn_unionExchangeTreasure);
		driver.waitFor(UnionTreasureActivity.class, 10000);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(driver.current).contains("Old Coin"));
		// the coin for 50 of the 80 points that 400 cavalry earned, into the knapsack
		AllianceHallJobTest.button(driver.current.getWindow().getDecorView(), 0).performClick();
		driver.waitFor(UnionTreasureExchangeActivity.class, 10000);
		driver.click(R.id.btn_exchange);
		driver.waitFor(UnionTreasureActivity.class, 10000);
		assertEquals(30, GameManager.getInstance().getPlayerInfo().contribution);
		hall();
		driver.click(R.id.btn_unionEvent);
		driver.waitFor(UnionEventActivity.class, 10000);
		driver.run(1000);
		driver.record(driver.current);
		driver.click(R.id.btn_oneStar);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current).containsAll(
				java.util.List.of("Ann joined the alliance.", "Ann exchanged 1 Old Coin for 50 contribution.",
						"Ann (Leader) recalled troops for 20 gold.")));
		hall();
		driver.current.finish();
		driver.run(500);
		driver.tapActor("treasure");
		driver.waitFor(com.evnomex.activity.TreasureActivity.class, 10000);
		driver.run(1000);
		assertEquals("Old Coin", GameManager.getInstance().getGoodsManager().findItem(10).name);

		// a day of Stonebridge's reputation (100 an hour) and the copper and gold that level 2 costs
		driver.server.advance(20 * 3600000L);
		hall();
		driver.click(R.id.btn_unionResource);
		driver.waitFor(UnionResourceActivity.class, 10000);
		driver.click(R.id.btn_donate);
		driver.waitFor(UnionResourceDonateActivity.class, 10000);
		driver.type(R.id.et_copperSelSum, "100000");
		send(R.id.et_goldSelSum, "20");
		hall();
		driver.click(R.id.btn_unionManage);
		driver.waitFor(UnionManageActivity.class, 10000);
		driver.click(R.id.btn_unUpgrade);
		driver.waitFor(UnionManageUpgradeActivity.class, 10000);
		driver.click(R.id.btn_upgrade);
		driver.run(1000);
		hall();
		assertEquals(2, GameManager.getInstance().getUnionInfo().type);
		assertEquals(20, GameManager.getInstance().getUnionInfo().posY);

		// Bob's alliance attacks Stonebridge: at once (red alert push), and after a resync both marches screens name the battle's place
		driver.server.raise("Bob", 5, 1200000, 0, 100);
		OtherPlayer bob = new OtherPlayer(driver.server, "Bob");
		bob.call(2000, "CreateUnionRequest", "ResultMessage", "ally_name", "Wolves");
		bob.call(2016, "ItemListMessage", "StatusReply", "force", OtherPlayer.msg("ForcesBranch", "type", 1, "number", 100));
		// first one horseman, beaten by the garrison: Lions' members read the report too, and their red line leaves
		DynamicMessage cavalry = OtherPlayer.msg("ForcesBranch", "type", 1, "number", 1);
		bob.call(2026, "ReinforceRequestFactory", "DelayTask", "city_id", 1, "corps", OtherPlayer.msg("Corps", "force", cavalry));
		city();
		java.util.function.BooleanSupplier redLine = () -> EconomySpeedupJobTest.queueRows().stream()
				.anyMatch(row -> row.startsWith("Bob attacks you"));
		EconomyBuildJobTest.until(driver, redLine, "Bob's red line");
		driver.server.advance(600000);
		driver.waitFor(com.evnomex.activity.BattleLookupActivity.class, 10000);
		city();
		EconomyBuildJobTest.until(driver, () -> !redLine.getAsBoolean(), "no red line after the held attack");
		cavalry = OtherPlayer.msg("ForcesBranch", "type", 1, "number", 99);
		bob.call(2026, "ReinforceRequestFactory", "DelayTask", "city_id", 1, "corps", OtherPlayer.msg("Corps", "force", cavalry));
		bob.close();
		EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getSpeedupManager().getAttackedActionCount() > 0, "the red alert");
		city();
		new MilitarySteps(driver).open("action", MiliActionActivity.class);
		assertTrue(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current).contains("Battle at Stonebridge"));
		driver.server.dropGame(GameManager.getInstance().getPlayerInfo().playerId);
		driver.run(1000);
		EconomyBuildJobTest.until(driver, () -> !ChatState.isFlagSet(2734) && !ChatState.isFlagSet(2737), "no resync");
		onStonebridge("lookup", UnionMiliActionActivity.class);
		driver.run(500);
		assertTrue(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current).contains("Battle at Stonebridge"));
		city();
		new MilitarySteps(driver).open("action", MiliActionActivity.class);
		assertTrue(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current).contains("Battle at Stonebridge"));
		// Bob's 99 cavalry (attack 2970) take it from the 138 left (defence 2070): Lions' members read the report too
		driver.server.advance(600000);
		driver.waitFor(com.evnomex.activity.BattleLookupActivity.class, 10000);
		assertTrue(((TextView) driver.current.findViewById(R.id.tv_battleDes)).getText().toString().contains("Wolves"));
		city();
		EconomyBuildJobTest.until(driver, () -> !redLine.getAsBoolean(), "no red line after the lost city");
		// opened from the mail box's battle reports, it tells that Wolves took Stonebridge from Lions
		SocialSteps.openFromCity(driver, "mail");
		driver.waitFor(com.evnomex.activity.MailActivity.class, 10000);
		driver.click(R.id.btn_battleReport);
		driver.run(1000);
		android.widget.ListView mails = driver.current.findViewById(R.id.lv_maillist);
		mails.performItemClick(mails.getChildAt(0), 0, mails.getItemIdAtPosition(0));
		driver.record(driver.waitFor(com.evnomex.activity.MailviewActivity.class, 10000));
		assertTrue(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current).containsAll(
				java.util.List.of("Battle for Stonebridge.", "Wolves took the place.", "Wolves gained reputation 0", "Lions lost reputation 0")));
	}
}
