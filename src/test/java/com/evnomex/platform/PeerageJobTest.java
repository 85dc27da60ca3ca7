package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.graphics.scene.Stage;
import app.graphics.scene.ui.ImageActor;

import com.evnomex.Game;
import com.evnomex.activity.PeerInfoActivity;
import com.evnomex.activity.PeerupDialogActivity;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The peerage job: from the city's rank mark (Commoner, then the risen rank), the upgrade pays the rank job's fee, the stock shown loses it, the new rank's dialog names it and the job's reward is paid. */
@RunWith(RobolectricTestRunner.class)
public class PeerageJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void upgradeRaisesTheRankOnce() throws Exception {
		driver = new LauncherDriver();
		driver.enterCity("pia", "Pia", "Pisa");
		assertEquals("Commoner", rankMark());
		// Knight's fee (2000 copper) is in the stock: the rank light is on until the rises leave too little for Baron
		EconomyBuildJobTest.until(driver, () -> light("peerUpAct"), "the rank light off");
		driver.tapActor("peerupMark");
		driver.waitFor(PeerInfoActivity.class, 10000);
		assertTrue(LauncherDriver.texts(driver.current).contains("Knight"));
		driver.click(R.id.btn_peerUpgrade);
		PeerupDialogActivity dialog = driver.waitFor(PeerupDialogActivity.class, 10000);
		assertTrue(LauncherDriver.texts(dialog).contains("Your rank rose to Knight!"));
		assertEquals(1, GameManager.getInstance().getPlayerInfo().rank);
		// the stock shown is the server's: Knight's 2000 copper gone from 5000
		EconomyBuildJobTest.until(driver, () -> EconomyBuildJobTest.stock().copper < 3010, "the fee still shown in the stock");
		assertEquals(3000, EconomyBuildJobTest.stock().copper, 5);
		driver.click(R.id.btn_Ok);

		// Baronet's fee (3000 copper) takes what Knight's 2000 left of 5000; Baron's 4000 is then refused
		driver.waitFor(PeerInfoActivity.class, 10000);
		driver.click(R.id.btn_peerUpgrade);
		driver.waitFor(PeerupDialogActivity.class, 10000, driver.started.indexOf(dialog) + 1);
		driver.click(R.id.btn_Ok);
		PeerInfoActivity info = driver.waitFor(PeerInfoActivity.class, 10000);
		driver.click(R.id.btn_peerUpgrade);
		driver.run(1500);
		assertEquals(2, GameManager.getInstance().getPlayerInfo().rank);
		assertTrue(LauncherDriver.texts(info).toString(), LauncherDriver.texts(info).contains("Not enough resources."));
		// each rise paid its rank mission's reward (Job.csv): a Noble Seal (type 9) to the knapsack
		MessageSender.sendGetPlayerInfo(GameManager.getInstance().getPlayerInfo().playerId);
		driver.run(1000);
		assertEquals(2, GameManager.getInstance().getGoodsManager().getItemCount(9));
		// back on the city screen its mark names the risen rank
		driver.back();
		driver.run(500);
		assertEquals("Baronet", rankMark());
		EconomyBuildJobTest.until(driver, () -> !light("peerUpAct"), "the rank light still on");
	}

	/** Whether the city screen shows its light of this field (an engine actor shows while enabled). */
	static boolean light(String field) {
		return ((app.scene.Actor) MilitarySteps.field(Game.getInstance().getCurrentScreen(), field)).isEnabled();
	}

	/** The rank mark under the player's name on the city screen. */
	private static String rankMark() {
		Stage marks = (Stage) MilitarySteps.field(Game.getInstance().getCurrentScreen(), "statusMark");
		return ((ImageActor) marks.findActor("peerupMark")).getText();
	}
}
