package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;

import com.evnomex.activity.BlacklistManageActivity;
import com.evnomex.activity.ChatActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex_8849.hszg.R;
import com.google.protobuf.DynamicMessage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chat job with two other players, olga and max of one alliance: a world line reaches both once and is
 * not echoed; an alliance line reaches only the alliance; a pushed line shows with today's date; a
 * blacklisted player's lines are hidden and he stands on the system page's blacklist.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ChatJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void linesReachWhomTheirChannelNames() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/social/chat"));
		driver.server.raise("olga", 20, 1000000);
		OtherPlayer olga = new OtherPlayer(driver.server, "olga");
		OtherPlayer max = new OtherPlayer(driver.server, "max");
		DynamicMessage made = olga.call(2000, "CreateUnionRequest", "ResultMessage", "ally_name", "Owls", "intro", "hoo");
		long owls = (Long) OtherPlayer.get((DynamicMessage) OtherPlayer.get(made, "info"), "id");
		max.call(2023, "JoinUnionRequest", "CommonAnswer", "alliance_id", owls);
		olga.call(2002, "PairListMessage", "PairListMessage", "acceptees", max.id);

		MainActivity main = driver.enterCity("ann", "Ann", "Aberdeen");
		SocialSteps.openFromCity(driver, "chat");
		ChatActivity chat = driver.waitFor(ChatActivity.class, 10000);
		driver.click(R.id.btn_world);
		driver.type(R.id.edt_send, "Hello world");
		driver.click(R.id.btn_sendcontent);
		for (OtherPlayer other : new OtherPlayer[] { olga, max }) {
			DynamicMessage line = other.await(805, "ChatData", 10000);
			assertEquals("Hello world", OtherPlayer.get(line, "msg"));
			assertEquals("Ann", OtherPlayer.get(line, "from_name"));
			assertNull(other.await(805, "ChatData", 300));
		}
		driver.run(1000);
		assertEquals(1, Collections.frequency(LauncherDriver.texts(chat), "Hello world"));

		// an alliance line reaches the alliance's other member only
		olga.call(12, "ChatData", "CommonAnswer", "object", 2, "msg", "Owls only");
		assertEquals("Owls only", OtherPlayer.get(max.await(805, "ChatData", 10000), "msg"));
		assertNull(olga.await(805, "ChatData", 300));
		// a world line from olga shows on ann's screen with today's date
		olga.call(12, "ChatData", "CommonAnswer", "object", 1, "msg", "Hi Ann");
		driver.run(1500);
		List<String> texts = LauncherDriver.texts(chat);
		driver.record(chat);
		assertFalse(texts.toString(), texts.contains("Owls only"));
		assertTrue(texts.toString(), texts.contains("Hi Ann"));
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertTrue(texts.toString(), texts.toString().contains(today));

		// ann blacklists olga from her name on the line; olga's next line is hidden
		ViewGroup lines = (ViewGroup) chat.findViewById(R.id.sv_chatcontent);
		android.view.View name = null;
		for (android.view.View view : SocialSteps.views(lines)) {
			if (view.getId() == R.id.gtv_player && "olga".equals(((android.widget.TextView) view).getText().toString())) {
				name = view;
			}
		}
		name.performClick();
		driver.run(1000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// her player-info dialog shows her face (the third, wisdom, as OtherPlayer chooses)
		assertEquals(R.drawable.hero_wisdom, shadowOf(dialog.findViewById(R.id.friendImgicon).getBackground()).getCreatedFromResId());
		dialog.findViewById(R.id.btn_setBlack).performClick();
		driver.run(300);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		driver.run(300);
		olga.call(12, "ChatData", "CommonAnswer", "object", 1, "msg", "Still here");
		driver.run(1500);
		assertFalse(LauncherDriver.texts(chat).contains("Still here"));

		// the system page's blacklist shows her
		driver.click(R.id.btn_close);
		driver.waitFor(MainActivity.class, 5000);
		SocialSteps.openFromCity(driver, "system");
		driver.click(R.id.btn_blacklist);
		BlacklistManageActivity blacklist = driver.waitFor(BlacklistManageActivity.class, 5000);
		driver.record(blacklist);
		assertTrue(LauncherDriver.texts(blacklist).contains("olga"));
		olga.close();
		max.close();
	}
}
