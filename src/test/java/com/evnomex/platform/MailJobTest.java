package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.evnomex.activity.MailActivity;
import com.evnomex.activity.MailreplyActivity;
import com.evnomex.activity.MailviewActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.network.NetManager;
import com.evnomex_8849.hszg.R;
import com.google.protobuf.DynamicMessage;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mail job with a second player on the server: mail that waited shows when the box opens (the city's mail light
 * is off once the box has shown it, and lights for mail sent after the box is closed), mail sent
 * while on line arrives at once, a reply sent 17 s later on the same connection (no relogin) reaches the
 * sender, and a reply to a name nobody has is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MailJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void mailWaitsArrivesAndIsAnswered() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/social/mail"));
		new OtherPlayer(driver.server, "ann").close();
		OtherPlayer olga = new OtherPlayer(driver.server, "olga");
		olga.call(20, "MyMessage", "CommonAnswer", "to", "ann", "subject", "While you slept", "content", "Hello");

		driver.launch();
		driver.waitFor(platformLogin.class, 20000);
		driver.type(R.id.edit_account, "ann");
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);
		driver.waitFor(MainActivity.class, 20000);
		driver.leaveTutorial();
		SocialSteps.openFromCity(driver, "mail");
		MailActivity box = driver.waitFor(MailActivity.class, 10000);
		driver.click(R.id.btn_player);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(box).toString(), LauncherDriver.texts(box).contains("While you slept"));
		// the box has shown the mail that waited: the city's mail light is off (mail sent afterwards lights it, below)
		driver.click(R.id.btn_close);
		driver.waitFor(MainActivity.class, 5000);
		driver.run(1000);
		assertFalse(PeerageJobTest.light("mailRcvBtn"));
		int from = driver.started.size();
		SocialSteps.openFromCity(driver, "mail");
		box = driver.waitFor(MailActivity.class, 10000, from);
		driver.click(R.id.btn_player);
		driver.run(1000);

		olga.call(20, "MyMessage", "CommonAnswer", "to", "ann", "subject", "Right now", "content", "Meet at noon");
		long pushed = System.currentTimeMillis();
		Object game = NetManager.getInstance().getSocketManager().findConnection("SOCKETID_GAMEWORLD").getChannel();
		driver.run(1000);
		driver.record(box);
		assertTrue(LauncherDriver.texts(box).toString(), LauncherDriver.texts(box).contains("Right now"));

		ListView list = box.findViewById(R.id.lv_maillist);
		int row = SocialSteps.texts(list.getChildAt(0)).contains("Right now") ? 0 : 1;
		list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
		driver.run(300);
		MailviewActivity view = driver.waitFor(MailviewActivity.class, 10000);
		driver.record(view);
		String today = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date());
		assertTrue(LauncherDriver.texts(view).toString(), LauncherDriver.texts(view).toString().contains(today));
		driver.click(R.id.btn_replymail);
		driver.waitFor(MailreplyActivity.class, 10000);
		driver.type(R.id.edit_mailcaption, "Re: Right now");
		driver.type(R.id.edit_mailcontent, "Noon it is");
		// first to a name that no player has: the server refuses and the screen says so
		String to = ((TextView) driver.current.findViewById(R.id.edt_mailto)).getText().toString();
		driver.type(R.id.edt_mailto, "nobody");
		driver.click(R.id.btn_sendmail);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current).contains("No such player."));
		driver.type(R.id.edt_mailto, to);
		driver.run(Math.max(0, pushed + 17000 - System.currentTimeMillis()));
		driver.click(R.id.btn_sendmail);
		DynamicMessage mail = olga.await(804, "Information", 10000);
		assertNotNull(mail);
		DynamicMessage myMsg = (DynamicMessage) OtherPlayer.get(mail, "myMsg");
		assertEquals("ann", OtherPlayer.get(myMsg, "from"));
		assertEquals("Noon it is", OtherPlayer.get(myMsg, "content"));
		assertTrue(Math.abs((Long) OtherPlayer.get(myMsg, "time") - System.currentTimeMillis()) < 60000);
		assertSame(game, NetManager.getInstance().getSocketManager().findConnection("SOCKETID_GAMEWORLD").getChannel());

		// the mail is deleted from its view; a battle report that olga forwards is passed back to her
		driver.waitFor(MailviewActivity.class, 5000);
		driver.click(R.id.btn_deletemail);
		driver.waitFor(MailActivity.class, 5000);
		driver.run(300);
		assertFalse(LauncherDriver.texts(box).contains("Right now"));
		DynamicMessage report = OtherPlayer.msg("Report", "id", 77L, "time", System.currentTimeMillis(),
				"winner", olga.id, "aggressor", olga.id, "aggressor_name", "olga", "victim_name", "ann");
		olga.call(100, "MailForwarding", "CommonAnswer", "player_name", "ann",
				"mail", OtherPlayer.msg("Information", "type", 1, "report", report));
		driver.run(1000);
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		driver.run(300);
		MailviewActivity shown = driver.waitFor(MailviewActivity.class, 10000);
		driver.record(shown);
		driver.click(R.id.btn_forwardmail);
		Dialog forward = ShadowDialog.getLatestDialog();
		((TextView) forward.findViewById(R.id.et_inputFriendName)).setText("olga");
		forward.findViewById(R.id.btn_confirm).performClick();
		DynamicMessage back = olga.await(804, "Information", 10000);
		assertEquals("ann", OtherPlayer.get(back, "forwarder_name"));
		assertEquals(77L, OtherPlayer.get((DynamicMessage) OtherPlayer.get(back, "report"), "id"));
		driver.waitFor(MailviewActivity.class, 5000);
		driver.click(R.id.btn_close);
		driver.waitFor(MailActivity.class, 5000);
		driver.click(R.id.btn_close);
		driver.waitFor(MainActivity.class, 5000);
		olga.call(20, "MyMessage", "CommonAnswer", "to", "ann", "subject", "Later", "content", "Still there?");
		EconomyBuildJobTest.until(driver, () -> PeerageJobTest.light("mailRcvBtn"), "the mail light off after a new mail");
		olga.close();
	}
}
