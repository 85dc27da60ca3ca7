package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.evnomex.activity.AutoSupplyActivity;
import com.evnomex.activity.BattleArraySetActivity;
import com.evnomex.activity.BattleTipActivity;
import com.evnomex.activity.FreeWarSetActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.OfficialActivity;
import com.evnomex.game.GameManager;
import com.evnomex.game.KeyBuildings;
import com.evnomex_8849.hszg.R;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.DynamicMessage;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The formation and schemes job, from the mansion's screen: the city defends in the array set (the
 * attacker's report names it, the red alert's tip shows), a free war keeps attackers off, a scheme the
 * gold does not cover is refused, and an auto supply is bought.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormationJobTest {
	private LauncherDriver driver;
	private OtherPlayer bob;

	@After
	public void stop() throws Exception {
		if (bob != null) {
			bob.close();
		}
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void theFormationDefendsAndTheSchemesCostGold() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/military"));
		MilitarySteps steps = new MilitarySteps(driver);
		steps.role("fay");
		driver.server.learn("fay", 2, 1);
		driver.server.train("fay", 10);
		bob = new OtherPlayer(driver.server, "Bob");
		driver.server.train("Bob", 50);
		MainActivity main = steps.enter("fay");

		// the mansion's formation: the Eight Trigrams (array 2)
		mansion();
		driver.click(R.id.btn_battleArraySet);
		BattleArraySetActivity arrays = driver.waitFor(BattleArraySetActivity.class, 5000);
		arrays.findViewById(R.id.ll_battleArray).findViewWithTag(2).performClick();
		driver.record(arrays);
		driver.click(R.id.btn_confirm);
		driver.run(1000);
		assertTrue(arrays.isFinishing());

		// Bob's attack: Fay's red alert tip shows; his report names the array Fay defended with
		DynamicMessage fay = (DynamicMessage) OtherPlayer.get(bob.call(88, "WhereAreYou", "IamHere", "player_name", "fay"), "pos");
		assertEquals(0, code(attack(fay)));
		BattleTipActivity tip = driver.waitFor(BattleTipActivity.class, 5000);
		driver.record(tip);
		tip.findViewById(R.id.btn_btllookupclose).performClick();
		driver.server.advance(24 * 3600 * 1000L);
		DynamicMessage report = (DynamicMessage) OtherPlayer.get(bob.await(817, "Information", 5000), "report");
		assertEquals(2, ((EnumValueDescriptor) OtherPlayer.get(report, "battle_array2")).getNumber());
		driver.waitFor(com.evnomex.activity.BattleLookupActivity.class, 5000);
		driver.click(R.id.btn_btllookupclose);

		// a free war of 8 hours (20 gold): Bob can no longer attack; 7 days (300 gold) are more than the gold left
		driver.waitFor(OfficialActivity.class, 5000);
		driver.click(R.id.btn_freeWarSet);
		FreeWarSetActivity freeWar = driver.waitFor(FreeWarSetActivity.class, 5000);
		scheme(freeWar, R.id.FreeWarSchemesList, 2);
		driver.click(R.id.btn_FreeWarSetConfirm);
		assertEquals(freeWar.getString(R.string.GoldLackTip), shownDialog());
		scheme(freeWar, R.id.FreeWarSchemesList, 0);
		driver.click(R.id.btn_FreeWarSetConfirm);
		confirm();
		assertTrue(freeWar.isFinishing());
		assertEquals(55, code(attack(fay)));

		// an auto supply of a day (20 gold)
		driver.waitFor(OfficialActivity.class, 5000);
		driver.click(R.id.btn_autoSupply);
		AutoSupplyActivity supply = driver.waitFor(AutoSupplyActivity.class, 5000);
		scheme(supply, R.id.ll_autoSupplySchemesList, 0);
		driver.click(R.id.btn_confirm);
		confirm();
		driver.record(supply);
		assertTrue(supply.isFinishing());
	}

	private DynamicMessage attack(DynamicMessage target) throws Exception {
		return bob.call(21, "AttackData", "DelayTask", "cmd", OtherPlayer.msg("Instruction", "cmd", 21),
				"corps", OtherPlayer.msg("Corps", "force", java.util.List.of(OtherPlayer.msg("ForcesBranch", "type", 0, "number", 20))),
				"dest_pos", target);
	}

	private static int code(DynamicMessage reply) {
		return ((EnumValueDescriptor) OtherPlayer.get(reply, "err_code")).getNumber();
	}

	/** The mansion, tapped on the city map. */
	private OfficialActivity mansion() {
		driver.waitFor(MainActivity.class, 5000);
		driver.tapActor("building" + KeyBuildings.mainBuildingId);
		return driver.waitFor(OfficialActivity.class, 5000);
	}

	/** Ticks the scheme row of this index in the list. */
	private void scheme(Activity screen, int list, int index) {
		// the row's check box takes its scheme's id
		ViewGroup row = (ViewGroup) ((ViewGroup) screen.findViewById(list)).getChildAt(index);
		((CheckBox) row.getChildAt(0)).performClick();
		driver.run(100);
	}

	private static String shownDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage());
	}

	/** The confirming dialog's OK, then the server's answer. */
	private void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		driver.run(1500);
	}
}
