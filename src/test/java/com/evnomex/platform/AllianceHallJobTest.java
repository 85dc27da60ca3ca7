package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evnomex.activity.UnionActivity;
import com.evnomex.activity.UnionManageActivity;
import com.evnomex.activity.UnionManageApplyListActivity;
import com.evnomex.activity.UnionManageModifyIntroActivity;
import com.evnomex.activity.UnionManageModifyNoticeActivity;
import com.evnomex.activity.UnionSeeMemberActivity;
import com.evnomex_8849.hszg.R;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.DynamicMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The hall and its management: the leader changes the notice and the intro, which the member reads in the alliance's
 * info and the hall shows with the leader and the member count; the leader promotes the member, which hears it
 * (the leader does not), retires and expels it, and the events tell of all three. The leader's contribution from
 * before her login shows in the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceHallJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	/** The first button of this id under the view (member cards and their buttons share an id). */
	static Button button(View view, int id) {
		if (view instanceof Button && view.getId() == id) {
			return (Button) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = button(((ViewGroup) view).getChildAt(i), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private void edit(int button, Class<? extends android.app.Activity> screen, String text) {
		driver.click(button);
		driver.waitFor(screen, 10000);
		driver.type(R.id.et_input, text);
		driver.click(R.id.btn_confirmModify);
		driver.waitFor(UnionManageActivity.class, 10000);
	}

	private android.app.Dialog memberAction(int button) {
		driver.run(500);
		button(driver.current.getWindow().getDecorView(), 1).performClick();
		driver.run(100);
		android.app.Dialog member = ShadowDialog.getLatestDialog();
		member.findViewById(button).performClick();
		driver.run(500);
		return member;
	}

	@Test
	public void hallShowsWhatTheLeaderManages() throws Exception {
		driver = new LauncherDriver();
		// Ann founded Lions and gave it 100 footmen (10 points, ArmyDonate.csv) before this login; the hall shows them
		OtherPlayer ann = new OtherPlayer(driver.server, "Ann");
		driver.server.raise("Ann", 5, 100000, 100);
		ann.call(109, "NewcomerGuideInfoV2", "NewcomerGuideInfoV2Answer", "is_finished", true, "stage", 1000);
		ann.call(2000, "CreateUnionRequest", "ResultMessage", "ally_name", "Lions", "intro", "We hold the river.");
		ann.call(2016, "ItemListMessage", "StatusReply", "force", OtherPlayer.msg("ForcesBranch", "type", 0, "number", 100));
		ann.close();
		new MilitarySteps(driver).enter("Ann");
		driver.tapActor("union");
		driver.waitFor(UnionActivity.class, 10000);
		EconomyBuildJobTest.until(driver, () -> "Lions".equals(((android.widget.TextView) driver.current
				.findViewById(R.id.text_unionName)).getText().toString()), "the hall shows no Lions");
		assertEquals("10", ((android.widget.TextView) driver.current.findViewById(R.id.tv_myContribValues)).getText().toString());
		OtherPlayer bea = new OtherPlayer(driver.server, "Bea");
		bea.call(2023, "JoinUnionRequest", "CommonAnswer", "alliance_name", "Lions");
		driver.click(R.id.btn_unionManage);
		driver.waitFor(UnionManageActivity.class, 10000);
		driver.click(R.id.btn_applyList);
		driver.waitFor(UnionManageApplyListActivity.class, 10000);
		driver.run(500);
		driver.click(R.id.btn_agreeAll);
		assertNotNull(bea.await(2500, "TaskPacket", 10000));
		// Bea rises to Knight and takes the land east of her city, then (at level 5) the mountain fort nearest it
		driver.server.raise("Bea", 5, 10000, 40);
		bea.call(66, "FinishJob", "CommonAnswer", "job_id", 102);
		DynamicMessage home = (DynamicMessage) OtherPlayer.get(bea.call(88, "WhereAreYou", "IamHere", "player_name", "Bea"), "pos");
		int x = (Integer) OtherPlayer.get(home, "x"), y = (Integer) OtherPlayer.get(home, "y");
		for (int[] to : new int[][] { { x + 1, y }, { x - x % 10 + 5, y - y % 10 + 5 } }) {
			Object march = OtherPlayer.get(bea.call(23, "AttackData", "DelayTask", "dest_pos", OtherPlayer.msg("Position", "x", to[0], "y", to[1]),
					"corps", OtherPlayer.msg("Corps", "force", OtherPlayer.msg("ForcesBranch", "type", 0, "number", 20))), "remain_time");
			driver.server.advance(((Number) march).longValue() + 1000);
		}
		driver.current.finish();
		driver.waitFor(UnionManageActivity.class, 10000);
		edit(R.id.btn_modifyNotice, UnionManageModifyNoticeActivity.class, "Muster at dawn");
		edit(R.id.btn_modifyIntro, UnionManageModifyIntroActivity.class, "Lions of the north");

		DynamicMessage info = (DynamicMessage) OtherPlayer.get(bea.call(2021, "AllianceInfo", "ResultMessage"), "info");
		assertEquals("Muster at dawn", OtherPlayer.get(info, "poster"));
		assertEquals("Lions of the north", OtherPlayer.get(info, "intro"));
		assertEquals(2, OtherPlayer.get(info, "people_num"));

		driver.current.finish();
		driver.waitFor(UnionActivity.class, 10000).finish();
		driver.run(300);
		driver.tapActor("union");
		driver.waitFor(UnionActivity.class, 10000, driver.started.size() - 1);
		driver.run(500);
		assertTrue(LauncherDriver.texts(driver.current).containsAll(
				java.util.List.of("Lions", "Ann", "2", "Muster at dawn", "Lions of the north")));

		driver.click(R.id.btn_unionSeeMember);
		driver.waitFor(UnionSeeMemberActivity.class, 10000);
		android.app.Dialog member = memberAction(R.id.btn_changePosition);
		// her dialog showed her rank, alliance, cities, wilds and mountain forts as the server holds them
		assertEquals(java.util.List.of("Knight", "Lions", "1", "1", "1"), java.util.stream.Stream.of(R.id.tv_banneret, R.id.tv_allianceName,
				R.id.tv_cityNumber, R.id.tv_wildernessNumber, R.id.tv_mountainNumber)
				.map(id -> ((android.widget.TextView) member.findViewById(id)).getText().toString()).toList());
		// the promoted member hears it, the leader's own screen says nothing of it
		assertEquals(bea.id, OtherPlayer.get(bea.await(2501, "ActionResult2", 10000), "player_id"));
		assertNotEquals(driver.current.getString(R.string.tHavePromotion), ShadowToast.getTextOfLatestToast());
		DynamicMessage members = bea.call(2022, "PlayerIdPacket", "ActorListAnswer");
		DynamicMessage mine = (DynamicMessage) members.getRepeatedField(
				members.getDescriptorForType().findFieldByName("actor_list"), 1);
		assertEquals("AA_ASSISTANT", ((EnumValueDescriptor) OtherPlayer.get(mine, "ally_auth")).getName());
		memberAction(R.id.btn_changePosition); // now a demotion
		memberAction(R.id.btn_dismiss);
		assertNotNull(bea.await(2504, "Information", 10000));
		bea.close();
		// the alliance's two-star events name who did what to whom
		driver.current.finish();
		driver.waitFor(UnionActivity.class, 10000);
		driver.click(R.id.btn_unionEvent);
		driver.waitFor(com.evnomex.activity.UnionEventActivity.class, 10000);
		driver.click(R.id.btn_twoStar);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current).containsAll(
				java.util.List.of("Ann made Bea an assistant.", "Ann retired Bea as assistant.", "Bea was expelled by Ann (Leader).")));
	}
}
