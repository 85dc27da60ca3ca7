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
 * (the leader does not), retires and expels it, and the events tell of all three.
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

	private void memberAction(int button) {
		driver.run(500);
		button(driver.current.getWindow().getDecorView(), 1).performClick();
		driver.run(100);
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		driver.run(500);
	}

	@Test
	public void hallShowsWhatTheLeaderManages() throws Exception {
		driver = new LauncherDriver();
		AllianceFoundJobTest.enterAsFounder(driver, "Ann");
		AllianceFoundJobTest.found(driver, "Lions");
		OtherPlayer bea = new OtherPlayer(driver.server, "Bea");
		bea.call(2023, "JoinUnionRequest", "CommonAnswer", "alliance_name", "Lions");
		driver.click(R.id.btn_unionManage);
		driver.waitFor(UnionManageActivity.class, 10000);
		driver.click(R.id.btn_applyList);
		driver.waitFor(UnionManageApplyListActivity.class, 10000);
		driver.run(500);
		driver.click(R.id.btn_agreeAll);
		assertNotNull(bea.await(2500, "TaskPacket", 10000));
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
		memberAction(R.id.btn_changePosition);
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
				java.util.List.of("Ann made Bea an assistant.", "Ann retired Bea as assistant.", "Ann (Leader) expelled Bea .")));
	}
}
