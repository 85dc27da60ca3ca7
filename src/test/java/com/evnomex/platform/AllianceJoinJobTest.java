package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evnomex.activity.MailActivity;
import com.evnomex.activity.MailviewActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.UnionActivity;
import com.evnomex.activity.UnionInfoActivity;
import com.evnomex.activity.UnionListActivity;
import com.evnomex.activity.UnionNoJoinActivity;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;
import com.google.protobuf.DynamicMessage;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A member's way in and out: the alliance list pages through 21 alliances, 20 a page (Next to the last one on page 2,
 * whose details show its level apart from its members and apply to it, Prev back), the player applies to one by its
 * name, its leader (a second player) accepts, the city's union button then opens the hall with that leader, and the
 * member leaves, after which it opens the no-alliance screen again; the leader's invitation mail then applies to the
 * alliance it names, and the leader's mail to the alliance shows its sender as the alliance manager.
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceJoinJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	private void union(Class<? extends android.app.Activity> screen) {
		for (android.app.Activity shown : driver.started) {
			if (!(shown instanceof MainActivity)) {
				shown.finish();
			}
		}
		driver.run(500);
		driver.waitFor(MainActivity.class, 5000);
		driver.tapActor("union");
		driver.waitFor(screen, 10000, driver.started.size() - 1);
		driver.run(500);
	}

	/** The alliance list shows this page of 2 with these alliances and without that one. */
	private void page(String number, List<String> shown, String notShown) {
		driver.run(500);
		List<String> texts = LauncherDriver.texts(driver.current);
		assertTrue(texts.toString(), texts.containsAll(shown) && !texts.contains(notShown));
		assertEquals(number, ((TextView) driver.current.findViewById(R.id.tv_curPage)).getText().toString());
		assertEquals("2", ((TextView) driver.current.findViewById(R.id.tv_totalPage)).getText().toString());
	}

	@Test
	public void applyByNameJoinAndLeave() throws Exception {
		driver = new LauncherDriver();
		OtherPlayer bea = new OtherPlayer(driver.server, "Bea");
		driver.server.raise("Bea", 5, 100000);
		bea.call(2000, "CreateUnionRequest", "ResultMessage", "ally_name", "Wolves", "intro", "Hunters");
		// 19 more founders, then Eve's Foxes, the 21st of 20 a page, alone on page 2; its two members aren't its level
		for (int i = 1; i < 20; i++) {
			String founder = "Founder" + i, name = i == 1 ? "Bears" : i == 2 ? "Hawks" : "Band" + i;
			OtherPlayer other = new OtherPlayer(driver.server, founder);
			driver.server.raise(founder, 5, 100000);
			other.call(2000, "CreateUnionRequest", "ResultMessage", "ally_name", name, "intro", "");
			other.close();
		}
		OtherPlayer eve = new OtherPlayer(driver.server, "Eve"), gus = new OtherPlayer(driver.server, "Gus");
		driver.server.raise("Eve", 5, 100000);
		eve.call(2000, "CreateUnionRequest", "ResultMessage", "ally_name", "Foxes", "intro", "Sly");
		gus.call(2023, "JoinUnionRequest", "CommonAnswer", "alliance_name", "Foxes");
		eve.call(2002, "PairListMessage", "PairListMessage", "acceptees", List.of(gus.id));
		eve.close();
		gus.close();
		driver.enterCity("ann", "Ann", "Annburg");
		union(UnionNoJoinActivity.class);
		// the alliance list: page 1 of 2, Next shows the last alliance on page 2
		driver.click(R.id.btn_unionList);
		driver.waitFor(UnionListActivity.class, 10000);
		page("1", List.of("Wolves", "Bears", "Hawks"), "Foxes");
		driver.click(R.id.btn_nextPage);
		page("2", List.of("Foxes"), "Wolves");
		// Foxes' details from its row's See, and an application from there; Prev goes back to page 1
		((android.view.ViewGroup) ((android.view.ViewGroup) driver.current.findViewById(R.id.ll_unionItem)).getChildAt(0))
				.getChildAt(0).performClick();
		driver.waitFor(UnionInfoActivity.class, 10000);
		assertTrue(LauncherDriver.texts(driver.current).containsAll(List.of("Foxes", "Eve", "Sly", "21")));
		assertEquals("1", ((TextView) driver.current.findViewById(R.id.tv_unionLevel)).getText().toString());
		assertEquals("2", ((TextView) driver.current.findViewById(R.id.tv_unionMemberCurNum)).getText().toString());
		driver.click(R.id.btn_applyJoin);
		driver.run(1000);
		assertEquals(driver.current.getString(R.string.plsWaitAudit), ShadowToast.getTextOfLatestToast());
		driver.waitFor(UnionListActivity.class, 10000);
		driver.click(R.id.btn_prevPage);
		page("1", List.of("Wolves"), "Foxes");
		driver.current.finish();
		driver.waitFor(UnionNoJoinActivity.class, 10000);
		driver.click(R.id.btn_applyJoinUnion);
		((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_inputUnionName)).setText("Wolves");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_sendRequest).performClick();
		driver.run(1000);
		assertEquals(driver.current.getString(R.string.plsWaitAudit), ShadowToast.getTextOfLatestToast());

		DynamicMessage applicants = bea.call(2035, "CommonReq", "ActorListAnswer");
		long ann = (Long) OtherPlayer.get((DynamicMessage) applicants.getRepeatedField(
				applicants.getDescriptorForType().findFieldByName("actor_list"), 0), "id");
		bea.call(2002, "PairListMessage", "PairListMessage", "acceptees", List.of(ann));
		driver.run(1000);
		union(UnionActivity.class);
		assertTrue(LauncherDriver.texts(driver.current).containsAll(List.of("Wolves", "Bea", "Hunters", "2")));
		bea.call(2032, "MyMessage", "CommonAnswer", "subject", "Muster", "content", "At dawn"); // to the alliance

		driver.click(R.id.btn_unionExit);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_quitConfirm).performClick();
		driver.run(1000);
		assertEquals(null, GameManager.getInstance().getPlayerInfo().unionName);
		union(UnionNoJoinActivity.class);

		// the leader's invitation names the alliance in the mail, and accepting it applies to that alliance
		bea.call(2024, "UnionInviteRequests", "CommonAnswer", "invitee_name", "Ann");
		driver.current.finish();
		driver.run(500);
		SocialSteps.openFromCity(driver, "mail");
		android.widget.ListView mails = driver.waitFor(MailActivity.class, 10000).findViewById(R.id.lv_maillist);
		driver.run(500);
		// below the invitation, the leader's mail to the alliance from Ann's time in it, marked as the manager's
		assertTrue(SocialSteps.texts(mails.getAdapter().getView(1, null, mails)).containsAll(
				List.of("Bea (Alliance manager)", "Muster")));
		mails.performItemClick(mails.getChildAt(0), 0, mails.getItemIdAtPosition(0));
		driver.waitFor(MailviewActivity.class, 10000);
		assertTrue(LauncherDriver.texts(driver.current).toString(),
				LauncherDriver.texts(driver.current).contains("Bea invites you to the alliance Wolves"));
		driver.click(R.id.btn_replymail);
		driver.run(1000);
		assertEquals(driver.current.getString(R.string.plsWaitAudit), ShadowToast.getTextOfLatestToast());
		applicants = bea.call(2035, "CommonReq", "ActorListAnswer");
		assertEquals(ann, OtherPlayer.get((DynamicMessage) applicants.getRepeatedField(
				applicants.getDescriptorForType().findFieldByName("actor_list"), 0), "id"));
		bea.close();
	}
}
