package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.evnomex.Game;
import com.evnomex.activity.MailActivity;
import com.evnomex.activity.MailviewActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.TranscriptActivity;
import com.evnomex.activity.TranscriptDetectActivity;
import com.evnomex.activity.TranscriptSelectCorpsActivity;
import com.evnomex.activity.TreasureActivity;
import com.evnomex.battle.TranscriptMapScreen;
import com.evnomex.data.MailBox;
import com.evnomex.game.GameManager;
import com.evnomex.proto.MessageType;
import com.evnomex_8849.hszg.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The transcripts job: the first chapter's map, its first two gates fought with troops bought with the
 * gate's food, each won battle reported by its gate with the first clear's reward paid and the progress moved on; a gate above the player's level is
 * refused with its message; a later gate can only be looked at, and a later chapter is locked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TranscriptJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void theFirstTwoGatesAreWonAndReported() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/military"));
		MilitarySteps steps = new MilitarySteps(driver);
		steps.role("tia");
		driver.server.raise("tia", 2, 5000, 10, new int[0]);
		MainActivity main = steps.enter("tia");

		steps.menu("transcript");
		TranscriptActivity transcripts = driver.waitFor(TranscriptActivity.class, 5000);
		driver.run(1000);
		driver.record(transcripts);
		assertEquals("Stamina: 100", ((TextView) transcripts.findViewById(R.id.tv_physicalPower)).getText().toString());
		assertEquals("Buy stamina", ((TextView) transcripts.findViewById(R.id.btn_buy_power)).getText().toString());

		// stamina bought: none of today's 5 purchases made (Vigor.csv 2), three at once (1 gold each), the new stamina shown
		driver.click(R.id.btn_buy_power);
		Dialog buy = ShadowDialog.getLatestDialog();
		assertEquals("Stamina 100, bought today 0/5", ((TextView) buy.findViewById(R.id.tv_stateDesc)).getText().toString());
		buy.findViewById(R.id.btn_add).performClick();
		buy.findViewById(R.id.btn_add).performClick();
		buy.findViewById(R.id.btn_confirm).performClick();
		driver.run(1500);
		assertEquals("Stamina: 103", ((TextView) transcripts.findViewById(R.id.tv_physicalPower)).getText().toString());
		driver.click(R.id.btn_buy_power);
		driver.record(transcripts);
		assertEquals("Stamina 103, bought today 3/5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_stateDesc)).getText().toString());
		ShadowDialog.getLatestDialog().dismiss();
		driver.click(R.id.btn_gate_2);
		assertEquals(transcripts.getString(R.string.transcriptForwardNotOkTips), ShadowToast.getTextOfLatestToast());

		driver.click(R.id.btn_gate_1);
		fight(main, 1);
		fight(main, 2);

		// both battles came back as scenario reports, won, and the progress stands at the third gate
		MailBox box = GameManager.getInstance().getTimeInfo();
		int won = 0;
		for (int i = 0; i < box.size(); i++) {
			if (box.getEntry(i).content.getType() == MessageType.SCENARIO_BATTLE_REPORT) {
				won += box.getEntry(i).content.getReport().getExperience() == GameManager.getInstance().getPlayerInfo().playerId ? 1 : 0;
			}
		}
		assertEquals(2, won);
		assertEquals(3, GameManager.getInstance().getResearchList().section);

		// the latest report, opened from the mail box (the city menu's message 4), names its gate and the
		// Key that the gate's first clear paid; both Keys are in the knapsack (message 3)
		main.postMessage(1, 4, 0, null, null);
		MailActivity mails = driver.waitFor(MailActivity.class, 10000);
		driver.run(1000);
		ListView list = mails.findViewById(R.id.lv_maillist);
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		MailviewActivity report = driver.waitFor(MailviewActivity.class, 10000);
		driver.record(report);
		String text = ((TextView) report.findViewById(R.id.tv_mailcontent)).getText().toString();
		// the prestige gained is the hero's experience from the 250 troops killed (Transcript.csv)
		assertEquals("You won at Gate 1-2 (Bandits hold this pass.) and gained: Prestigex250、Keyx1。", text);
		report.finish();
		mails.finish();
		main.postMessage(1, 3, 0, null, null);
		driver.waitFor(TreasureActivity.class, 10000).finish();
		driver.run(1000);
		assertEquals("Key", GameManager.getInstance().getGoodsManager().findItem(7).name);
		assertEquals(2, GameManager.getInstance().getGoodsManager().findItem(7).count);

		// the third gate wants level 3 (Transcript.csv): the server refuses a level 2 player (the two battles' kills
		// brought the hero to level 3, so the player is put back to 2), and the screen says why
		driver.server.raise("tia", 2, 5000);
		driver.waitFor(MainActivity.class, 5000);
		driver.run(1000);
		driver.tapActor("gate3");
		TranscriptSelectCorpsActivity corps = driver.waitFor(TranscriptSelectCorpsActivity.class, 5000);
		driver.type(R.id.et_footmanselsum, "300");
		driver.run(800);
		driver.click(R.id.btn_selectok);
		driver.run(1500);
		driver.record(corps);
		assertEquals("A higher level is needed.", ShadowAlertDialog.getLatestAlertDialog() == null ? null
				: org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		corps.finish();

		// a gate beyond the progress shows what holds it
		driver.tapActor("gate4");
		TranscriptDetectActivity detect = driver.waitFor(TranscriptDetectActivity.class, 5000);
		driver.record(detect);
		assertEquals("200", ((android.widget.TextView) detect.findViewById(R.id.tv_infantryNum)).getText().toString());
		assertTrue(((TextView) detect.findViewById(R.id.tv_gateConsume)).getText().toString().startsWith("Stamina 1 "));
	}

	/** On the chapter's map: the gate, 300 footmen bought with its food, the fight. */
	private void fight(MainActivity main, int gate) {
		driver.waitFor(MainActivity.class, 5000);
		driver.run(1000);
		assertTrue(Game.getInstance().getCurrentScreen() instanceof TranscriptMapScreen);
		driver.tapActor("gate" + gate);
		TranscriptSelectCorpsActivity corps = driver.waitFor(TranscriptSelectCorpsActivity.class, 5000);
		driver.type(R.id.et_footmanselsum, "300");
		driver.run(800);
		driver.record(corps);
		driver.click(R.id.btn_selectok);
		driver.run(1500);
		assertTrue(LauncherDriver.texts(corps) + " " + ShadowToast.getTextOfLatestToast(), corps.isFinishing());
	}
}
