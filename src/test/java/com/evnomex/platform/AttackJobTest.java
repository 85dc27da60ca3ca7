package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evnomex.Game;
import com.evnomex.activity.AttackActivity;
import com.evnomex.activity.BattleLookupActivity;
import com.evnomex.activity.BattleNewResultActivity;
import com.evnomex.activity.BattleTipActivity;
import com.evnomex.activity.ChatActivity;
import com.evnomex.activity.EnvoyActivity;
import com.evnomex.activity.FriendsActivity;
import com.evnomex.activity.HeroActivity;
import com.evnomex.activity.MailActivity;
import com.evnomex.activity.MailviewActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.MiliActionActivity;
import com.evnomex.data.MailBox;
import com.evnomex.game.GameManager;
import com.evnomex.game.UnionInfo;
import com.evnomex.proto.MessageType;
import com.evnomex_8849.hszg.R;
import com.google.protobuf.DynamicMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The attack job: from the world map the player finds the other player's city, sends footmen and cavalry
 * against its footmen, and once the march arrives both players get the report the server resolved. A second
 * attack on its way shows as a march of its own and is recalled, which its row tells. Made a friend from the
 * friends screen, the other player's city takes an envoy, whose report comes back too; the other player's two
 * attacks on the player's city, both on its marches list, fail and leave the list. The report's replay plays to its result, and again from its Replay (the map's
 * search then opens and closes), the won reports open from the mail box, and the hero's experience bar holds the enemy troops killed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttackJobTest {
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
	public void attackingACityBringsTheReportToBothPlayers() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/military"));
		MilitarySteps steps = new MilitarySteps(driver);
		steps.role("ann");
		driver.server.train("ann", 100, 50);
		bob = new OtherPlayer(driver.server, "Bob");
		driver.server.train("Bob", 30);
		MainActivity main = steps.enter("ann");

		// the map's search finds Bob's city; its attack button opens the attack screen
		steps.openMap();
		driver.tapActor("search");
		Dialog search = ShadowDialog.getLatestDialog();
		((TextView) search.findViewById(R.id.et_playerName)).setText("Bob");
		search.findViewById(R.id.btn_playerNameSearch).performClick();
		driver.run(1500);
		UnionInfo bobs = (UnionInfo) MilitarySteps.field(Game.getInstance().getCurrentScreen(), "selectedTile");
		steps.button(105);
		AttackActivity attack = driver.waitFor(AttackActivity.class, 5000);
		driver.click(R.id.btn_selectok);
		assertEquals(attack.getString(R.string.plsChooseCorps), ShadowToast.getTextOfLatestToast());
		driver.type(R.id.et_footmanselsum, "60");
		driver.type(R.id.et_cavalryselsum, "20");
		driver.run(800);
		driver.record(attack);
		driver.click(R.id.btn_selectok);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(attack) + " " + ShadowToast.getTextOfLatestToast(), attack.isFinishing());

		// a second attack, ten footmen, on its way beside the first
		steps.button(105);
		driver.waitFor(AttackActivity.class, 5000);
		driver.type(R.id.et_footmanselsum, "10");
		driver.run(800);
		driver.click(R.id.btn_selectok);
		driver.run(1000);

		// both marches are on the city menu's list of military actions, named by the target city; the second is recalled
		steps.closeMap();
		MiliActionActivity actions = steps.open("action", MiliActionActivity.class);
		driver.record(actions);
		ViewGroup marches = (ViewGroup) actions.findViewById(R.id.ll_miliactionlist);
		assertEquals(LauncherDriver.texts(actions).toString(), 2, marches.getChildCount());
		assertTrue(LauncherDriver.texts(actions).toString(), LauncherDriver.texts(actions).toString().contains("-->Bobburg("));
		int ten = SocialSteps.texts(marches.getChildAt(0)).contains("60") ? 1 : 0;
		marches.getChildAt(ten).findViewById(R.id.btn_selectok).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_recallOk).performClick();
		driver.run(1000);
		assertEquals(1, ((List<?>) OtherPlayer.get(bob.call(87, "CommonReq", "GetRedAlertMsgsAnswer"), "alerts")).size());
		assertNotNull("the recalled attack stays on Bob's marches", bob.await(816, "FlagPacket", 5000));
		// its row shows the cancel, and the list opened again holds the first march alone
		assertTrue(SocialSteps.texts(marches.getChildAt(ten)).contains(actions.getString(R.string.TaskBeCanceled)));
		actions.findViewById(R.id.btn_close).performClick();
		driver.run(500);
		actions = steps.open("action", MiliActionActivity.class);
		assertEquals(LauncherDriver.texts(actions).toString(), 1, ((ViewGroup) actions.findViewById(R.id.ll_miliactionlist)).getChildCount());
		actions.findViewById(R.id.btn_close).performClick();
		driver.run(500);

		// Bob invited from the friends screen (the chat's player choice), which loads the friend list: the map
		// then offers an envoy on his city
		steps.menu("chat");
		driver.waitFor(ChatActivity.class, 10000);
		driver.click(R.id.btn_selectplayer);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_friend).performClick();
		FriendsActivity friends = driver.waitFor(FriendsActivity.class, 10000);
		driver.click(R.id.inviteFriend);
		Dialog invite = ShadowDialog.getLatestDialog();
		((TextView) invite.findViewById(R.id.inviteFriendName)).setText("Bob");
		invite.findViewById(R.id.btn_Invitation).performClick();
		driver.run(1000);
		friends.finish();
		driver.waitFor(ChatActivity.class, 5000).finish();
		driver.waitFor(MainActivity.class, 5000);
		steps.openMap();
		steps.find((int) bobs.storage.x, (int) bobs.storage.y);
		steps.button(112);
		EnvoyActivity envoy = driver.waitFor(EnvoyActivity.class, 5000);
		driver.type(R.id.et_footmanselsum, "10");
		driver.run(800);
		driver.click(R.id.btn_selectok);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(envoy) + " " + ShadowToast.getTextOfLatestToast(), envoy.isFinishing());
		steps.closeMap();

		// Bob sends ten more footmen against Ann's city, five at a time, where they lose; her marches list both attacks
		engine.math.CityMarker home = GameManager.getInstance().getCityData().storage;
		String annburg = "annburg(" + (int) home.x + "," + (int) home.y + ")";
		driver.server.train("Bob", 10);
		for (int i = 0; i < 2; i++) {
			bob.call(21, "AttackData", "DelayTask", "dest_pos", OtherPlayer.msg("Position", "x", (int) home.x, "y", (int) home.y),
					"corps", OtherPlayer.msg("Corps", "force", OtherPlayer.msg("ForcesBranch", "type", 0, "number", 5)));
			driver.waitFor(BattleTipActivity.class, 5000).findViewById(R.id.btn_btllookupclose).performClick();
		}
		actions = steps.open("action", MiliActionActivity.class);
		assertEquals(2, java.util.Collections.frequency(LauncherDriver.texts(actions), actions.getString(R.string.beattackTitle, "Bob")));
		// each row goes from Bob's city to Ann's
		String bobburg = "Bobburg(" + (int) bobs.storage.x + "," + (int) bobs.storage.y + ")";
		assertEquals(2, java.util.Collections.frequency(LauncherDriver.texts(actions), bobburg + "-->" + annburg));
		// Ann's envoy still counts down its way to Bob's city
		boolean marching = false;
		for (int i = 0; i < ((ViewGroup) actions.findViewById(R.id.ll_miliactionlist)).getChildCount(); i++) {
			List<String> row = SocialSteps.texts(((ViewGroup) actions.findViewById(R.id.ll_miliactionlist)).getChildAt(i));
			marching |= row.contains(actions.getString(R.string.mission)) && !row.contains("00:00:00")
					&& !row.contains(actions.getString(R.string.envoying));
		}
		assertTrue(LauncherDriver.texts(actions).toString(), marching);

		// Bob is warned of the march (his red alert); when it arrives both get the report, Ann's opens itself
		DynamicMessage alert = bob.await(802, "RedAlertMsg", 5000);
		assertEquals("ann", OtherPlayer.get(alert, "aggressor_name"));
		driver.server.advance(24 * 3600 * 1000L);
		BattleLookupActivity lookup = driver.waitFor(BattleLookupActivity.class, 10000);
		driver.record(lookup);
		String text = ((TextView) lookup.findViewById(R.id.tv_battleDes)).getText().toString();
		assertTrue(text, text.contains("Bob"));
		// the marches screen, open beneath, ends the rows of Ann's attack and Bob's two as their reports come
		MiliActionActivity beneath = actions;
		EconomyBuildJobTest.until(driver, () -> java.util.Collections.frequency(LauncherDriver.texts(beneath),
				beneath.getString(R.string.attackover)) == 3, "three marches over");
		driver.record(actions);
		actions.findViewById(R.id.btn_close).performClick();

		// 60 footmen (attack 20) and 20 cavalry (30) beat 30 footmen (defence 20), losing a third (600 of 1800)
		DynamicMessage pushed = bob.await(817, "Information", 5000);
		assertNotNull(pushed);
		DynamicMessage report = (DynamicMessage) OtherPlayer.get(pushed, "report");
		assertEquals(OtherPlayer.get(report, "aggressor"), OtherPlayer.get(report, "winner"));
		assertEquals("[30, 0, 0, 0, 0, 0]", numbers(report, "lost2"));
		assertEquals("[20, 7, 0, 0, 0, 0]", numbers(report, "lost1"));
		// the envoy's report came to the player's reports, naming Bob's city
		MailBox box = GameManager.getInstance().getTimeInfo();
		boolean envoyed = false;
		for (int i = 0; i < box.size(); i++) {
			envoyed |= box.getEntry(i).content.getType() == MessageType.SEND_ENVOY_REPORT
					&& box.getEntry(i).content.getExploreReport().getDest().getX() == (int) bobs.storage.x;
		}
		assertTrue(envoyed);

		// the report's lookup plays the battle to its result
		driver.click(R.id.btn_btllookup);
		BattleNewResultActivity result = driver.waitFor(BattleNewResultActivity.class, 120000);
		driver.record(result);
		// its Replay plays the battle again to a new result
		int shown = driver.started.size();
		driver.click(R.id.btn_replay);
		result = driver.waitFor(BattleNewResultActivity.class, 120000, shown);
		driver.record(result);
		driver.click(R.id.btn_close);
		driver.run(2500);
		// (the other defence's report opened itself too)
		driver.started.stream().filter(BattleLookupActivity.class::isInstance).forEach(android.app.Activity::finish);
		// back from the replay, the map's search opens, and its close button closes it
		driver.waitFor(MainActivity.class, 5000);
		steps.openMap();
		driver.tapActor("search");
		Dialog again = ShadowDialog.getLatestDialog();
		assertTrue(again.isShowing() && again.findViewById(R.id.et_playerName) != null);
		again.findViewById(R.id.btn_closeDialog).performClick();
		assertTrue(!again.isShowing());
		steps.closeMap();
		// Bob's attacks landed: Ann's marches list them no more
		actions = steps.open("action", MiliActionActivity.class);
		assertEquals(0, java.util.Collections.frequency(LauncherDriver.texts(actions), actions.getString(R.string.beattackTitle, "Bob")));
		actions.findViewById(R.id.btn_close).performClick();
		driver.run(500);

		// Ann's won reports open from the mail box, the attack's and the two defences': each attacker's line
		// gives the attacker's own city, the battle is for the other's city, which stays its owner's with its loyalty
		driver.waitFor(MainActivity.class, 5000);
		SocialSteps.openFromCity(driver, "mail");
		MailActivity mails = driver.waitFor(MailActivity.class, 10000);
		// the envoy's report, among the system reports where the mail box opens, names the place and what came back
		List<String> reports = steps.mails(mails);
		assertTrue(reports.toString(), reports.contains("Mission succeeded / Mission Mansion(" + (int) bobs.storage.x + ","
				+ (int) bobs.storage.y + ")，the envoy came back with nothing."));
		driver.click(R.id.btn_battleReport);
		driver.run(1000);
		ListView list = mails.findViewById(R.id.lv_maillist);
		List<String> opened = new ArrayList<>();
		for (int row = 0; row < list.getChildCount(); row++) {
			list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
			driver.run(500);
			MailviewActivity view = driver.waitFor(MailviewActivity.class, 5000);
			if (view.findViewById(R.id.tv_attacker) != null) {
				driver.record(view);
				opened.add(text(view, R.id.tv_attacker) + " / " + text(view, R.id.tv_battlefieldDesc) + " / "
						+ text(view, R.id.tv_attackerIsOccupy) + " / " + text(view, R.id.tv_defenderLoyalty) + " / "
						+ text(view, R.id.tv_attackerWinOrFail));
			}
			view.finish();
			driver.run(500);
		}
		assertTrue(opened.toString(), opened.contains("ann of " + annburg + " / Battle for " + bobburg + ". / ann did not take the place."
				+ " / Loyalty of " + bobburg + ": 100. / ann won"));
		assertTrue(opened.toString(), opened.contains("Bob of " + bobburg + " / Battle for " + annburg + ". / Bob did not take the place."
				+ " / Loyalty of " + annburg + ": 100. / Bob lost"));
		assertEquals(opened.toString(), 3, opened.size());

		// the hero screen's experience bar: Ann's hero killed Bob's 30 footmen and his 10 attackers, 40 of the
		// 100 that level 2 needs (HeroLevel.csv)
		mails.finish();
		driver.waitFor(MainActivity.class, 5000);
		driver.tapActor("heroface");
		HeroActivity hero = driver.waitFor(HeroActivity.class, 10000);
		driver.run(1000);
		driver.record(hero);
		assertEquals("40/100", text(hero, R.id.tvProgress));
	}

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String numbers(DynamicMessage report, String corps) {
		List<Object> numbers = new ArrayList<>();
		for (Object force : (List<?>) OtherPlayer.get((DynamicMessage) OtherPlayer.get(report, corps), "force")) {
			numbers.add(OtherPlayer.get((DynamicMessage) force, "number"));
		}
		return numbers.toString();
	}
}
