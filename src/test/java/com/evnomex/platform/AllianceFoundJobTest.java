package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evnomex.activity.MainActivity;
import com.evnomex.activity.UnionActivity;
import com.evnomex.activity.UnionCreateActivity;
import com.evnomex.activity.UnionManageActivity;
import com.evnomex.activity.UnionManageApplyListActivity;
import com.evnomex.activity.UnionNoJoinActivity;
import com.evnomex.game.GameManager;
import com.evnomex.proto.ProtoBasis;
import com.evnomex_8849.hszg.R;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.DynamicMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Founding an alliance from the city screen (an empty and a taken name refused), a second player's application by
 * name, and the leader's acceptance from the apply list, which shows the applicant's level: the applicant hears it
 * and the hall counts two members.
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceFoundJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	/** A new player's start through the launcher, the server making the player a founder (level 5, 100000 copper). */
	static MainActivity enterAsFounder(LauncherDriver driver, String name) {
		driver.server.raise(name, 5, 100000);
		return driver.enterCity(name.toLowerCase(), name, name + "burg");
	}

	/** Founds the alliance by taps: the city's union button, create, name and intro, create; the hall then shows it. */
	static void found(LauncherDriver driver, String alliance) {
		driver.tapActor("union");
		driver.waitFor(UnionNoJoinActivity.class, 10000);
		driver.click(R.id.btn_createUnion);
		driver.waitFor(UnionCreateActivity.class, 10000);
		driver.type(R.id.et_inputUnionName, alliance);
		driver.type(R.id.et_inputUnionIntro, "We hold the river.");
		driver.click(R.id.btn_create);
		driver.waitFor(UnionActivity.class, 10000);
		// the hall's buttons take taps once the alliance's info (2021) is back and shows its name
		EconomyBuildJobTest.until(driver, () -> alliance.equals(((android.widget.TextView) driver.current
				.findViewById(R.id.text_unionName)).getText().toString()), "the hall shows no " + alliance);
	}

	static DynamicMessage instruction(int cmd, long id) {
		return DynamicMessage.newBuilder(OtherPlayer.msg("Instruction").getDescriptorForType())
				.setField(ProtoBasis.getDescriptor().findMessageTypeByName("Instruction").findFieldByName("cmd"),
						ProtoBasis.getDescriptor().findEnumTypeByName("eCommand").findValueByNumber(cmd))
				.setField(ProtoBasis.getDescriptor().findMessageTypeByName("Instruction").findFieldByName("id"), id)
				.build();
	}

	@Test
	public void foundApplyAndAccept() throws Exception {
		driver = new LauncherDriver();
		OtherPlayer rival = new OtherPlayer(driver.server, "Cleo");
		driver.server.raise("Cleo", 5, 100000);
		assertEquals("OK", ((EnumValueDescriptor) OtherPlayer.get(rival.call(2000, "CreateUnionRequest", "ResultMessage",
				"ally_name", "Wolves", "intro", "first"), "err_code")).getName());
		enterAsFounder(driver, "Ann");
		driver.tapActor("union");
		driver.waitFor(UnionNoJoinActivity.class, 10000);
		driver.click(R.id.btn_createUnion);
		driver.waitFor(UnionCreateActivity.class, 10000);
		driver.type(R.id.et_inputUnionIntro, "We hold the river.");
		driver.click(R.id.btn_create);
		assertEquals(driver.current.getString(R.string.plsInputUnionName), ShadowToast.getTextOfLatestToast());
		driver.type(R.id.et_inputUnionName, "Wolves");
		driver.click(R.id.btn_create);
		driver.run(1000);
		assertTrue(driver.current instanceof UnionCreateActivity);
		driver.type(R.id.et_inputUnionName, "Lions");
		driver.click(R.id.btn_create);
		driver.waitFor(UnionActivity.class, 10000);

		OtherPlayer bea = new OtherPlayer(driver.server, "Bea");
		driver.server.raise("Bea", 3, 0);
		DynamicMessage applied = bea.call(2023, "JoinUnionRequest", "CommonAnswer", "cmd", instruction(2023, 1111),
				"alliance_name", "Lions");
		assertEquals(1111L, OtherPlayer.get((DynamicMessage) OtherPlayer.get(applied, "cmd"), "id"));

		driver.click(R.id.btn_unionManage);
		driver.waitFor(UnionManageActivity.class, 10000);
		driver.click(R.id.btn_applyList);
		driver.waitFor(UnionManageApplyListActivity.class, 10000);
		driver.run(500);
		assertTrue(LauncherDriver.texts(driver.current).contains("Bea"));
		assertEquals("3", ((android.widget.TextView) driver.current.findViewById(R.id.tv_playerLevel)).getText().toString());
		driver.click(R.id.btn_agreeAll);
		DynamicMessage heard = bea.await(2500, "TaskPacket", 10000);
		assertEquals("Lions", OtherPlayer.get(heard, "ally_name"));
		assertEquals(2, GameManager.getInstance().getUnionInfo().level);

		// the founder logs in again: the role brings its alliance, so the union button opens the hall
		for (android.app.Activity shown : driver.started) { // the screens over the city closed (the login stays below it)
			if (!(shown instanceof MainActivity || shown instanceof platformLogin)) {
				shown.finish();
			}
		}
		driver.waitFor(MainActivity.class, 5000);
		driver.logOut();
		int from = driver.started.size();
		driver.type(R.id.edit_account, "ann");
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);
		driver.waitFor(MainActivity.class, 20000, from);
		driver.tapActor("union");
		driver.waitFor(UnionActivity.class, 10000, from);
		driver.run(500);
		assertTrue(LauncherDriver.texts(driver.current).containsAll(java.util.List.of("Lions", "Ann", "2")));
		// the hall's asks for the alliance's jobs (2050) are answered: none is left to time out (15 s) into a new login
		com.evnomex.network.SocketManager sockets = com.evnomex.network.NetManager.getInstance().getSocketManager();
		Object connection = sockets.findConnection("SOCKETID_GAMEWORLD");
		driver.current.finish();
		driver.run(17000);
		assertSame(connection, sockets.findConnection("SOCKETID_GAMEWORLD"));
		bea.close();
		rival.close();
	}
}
