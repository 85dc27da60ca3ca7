/*
 * Drives the client's friends screens under Robolectric against the test server. Olga, max and zoe
 * connect as other players through OtherPlayer, and Ann enters her city through LauncherDriver.
 * Each step taps a view, runs the main looper with driver.run, then checks the texts that
 * LauncherDriver.texts gathers from a screen and its latest dialog. The friends list stays one
 * FriendsActivity instance, which is checked again after the request, search and delete screens
 * close. The row and levelOf helpers find a friend's row by its name label.
 */
package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.evnomex.activity.ChatActivity;
import com.evnomex.activity.FriendsActivity;
import com.evnomex.activity.RequestFriendsActivity;
import com.evnomex.activity.SeekFriendsActivity;
import com.evnomex_8849.hszg.R;
import com.google.protobuf.DynamicMessage;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The friends job with three other players: olga's request is accepted, max is invited by name (once with
 * an empty name), zoe is found by the search and invited, max is deleted; each row shows the player's level,
 * and olga's her VIP.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class FriendsJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		// The constructor can throw before the field is set, so stop must skip a null driver.
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void requestsInvitationsSearchAndDeletion() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/social/friends"));
		// Max's row is later expected to show level "7", the value given here.
		driver.server.raise("max", 7, 5000);
		OtherPlayer olga = new OtherPlayer(driver.server, "olga");
		driver.server.raise("olga", 1, 5000, 50, new int[0]);
		olga.call(78, "SelectPurchaseScheme", "CommonAnswer", "selected_scheme_id", 1); // a day's VIP (VipScheme.csv)
		OtherPlayer max = new OtherPlayer(driver.server, "max");
		OtherPlayer zoe = new OtherPlayer(driver.server, "zoe");
		// MakeFriend below names the monarch "Ann", not the account "ann", so the request must
		// wait until Ann has entered her city.
		driver.enterCity("ann", "Ann", "Aberdeen");
		olga.call(54, "MakeFriend", "CommonAnswer", "friend_name", "Ann");

		// the friends screen, from the chat's player choice
		SocialSteps.openFromCity(driver, "chat");
		driver.waitFor(ChatActivity.class, 10000);
		driver.click(R.id.btn_selectplayer);
		// The player-choice dialog opened by btn_selectplayer holds the button that opens
		// FriendsActivity.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_friend).performClick();
		FriendsActivity friends = driver.waitFor(FriendsActivity.class, 10000);
		driver.run(500);

		driver.click(R.id.friendRequests);
		RequestFriendsActivity requests = driver.waitFor(RequestFriendsActivity.class, 10000);
		driver.run(500);
		assertTrue(LauncherDriver.texts(requests).contains("olga"));
		driver.click(R.id.btn_passRequest);
		driver.run(500);
		// Accepting olga's request removes it from the open request list without reopening the
		// screen.
		assertFalse(LauncherDriver.texts(requests).contains("olga"));
		driver.click(R.id.btn_close);
		driver.waitFor(FriendsActivity.class, 5000);
		driver.run(500);
		// The FriendsActivity kept from before is checked again, so the accepted friend must
		// appear in it without a new screen.
		assertTrue(LauncherDriver.texts(friends).contains("olga"));
		assertEquals(View.VISIBLE, friends.findViewById(R.id.VIPLabel).getVisibility()); // olga's row marks her VIP

		driver.click(R.id.inviteFriend);
		Dialog invite = ShadowDialog.getLatestDialog();
		invite.findViewById(R.id.btn_Invitation).performClick();
		// An empty name shows this toast; the invite is only sent on the second tap, once a name
		// is typed.
		assertEquals(friends.getString(R.string.inputPlayerNameTip), ShadowToast.getTextOfLatestToast());
		((TextView) invite.findViewById(R.id.inviteFriendName)).setText("max");
		invite.findViewById(R.id.btn_Invitation).performClick();
		driver.run(1000);
		// Waits up to 5000 ms for max to receive the invitation letter, whose sender must be Ann.
		DynamicMessage letter = max.await(807, "Information", 5000);
		assertEquals("Ann", OtherPlayer.get((DynamicMessage) OtherPlayer.get(letter, "myMsg"), "from"));
		assertEquals("7", levelOf(friends, "max"));

		// the search offers the players who are no friends yet; zoe is invited from there
		driver.click(R.id.casualSee);
		SeekFriendsActivity seek = driver.waitFor(SeekFriendsActivity.class, 10000);
		driver.run(500);
		List<String> found = LauncherDriver.texts(seek);
		// Passing the list as the message shows what the search offered if the check fails;
		// current friends olga and max must be absent.
		assertTrue(found.toString(), found.contains("zoe") && !found.contains("max") && !found.contains("olga"));
		row(seek, "zoe").performClick();
		driver.run(300);
		// Tapping a search row opens a dialog whose add button sends the invitation.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_addFriend).performClick();
		driver.run(1000);
		driver.click(R.id.btn_close);
		driver.waitFor(FriendsActivity.class, 5000);
		driver.run(500);
		driver.record(friends);
		assertTrue(LauncherDriver.texts(friends).containsAll(List.of("olga", "max", "zoe")));

		// max is deleted from his dialog
		row(friends, "max").performClick();
		driver.run(300);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
		driver.run(1000);
		driver.record(friends);
		List<String> left = LauncherDriver.texts(friends);
		assertTrue(left.toString(), left.contains("olga") && left.contains("zoe") && !left.contains("max"));
		olga.close();
		max.close();
		zoe.close();
	}

	/** The friend_item row that shows this name. */
	private static View row(android.app.Activity activity, String name) {
		// Walks every view under friendsList and returns the first row whose friendName label
		// equals the name exactly.
		for (View view : SocialSteps.views(activity.findViewById(R.id.friendsList))) {
			TextView label = view.findViewById(R.id.friendName);
			// The parent check keeps only direct children of the list, so an inner view whose
			// subtree also holds the label is not returned in place of the whole row.
			if (view.getParent() == activity.findViewById(R.id.friendsList) && label != null
					&& name.equals(label.getText().toString())) {
				return view;
			}
		}
		// Fails the test with the missing name instead of returning null.
		throw new AssertionError("no row " + name);
	}

	private static String levelOf(android.app.Activity activity, String name) {
		// Fails through row when no row shows the name.
		return ((TextView) row(activity, name).findViewById(R.id.friendLevel)).getText().toString();
	}
}
