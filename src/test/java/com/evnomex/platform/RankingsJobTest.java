package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evnomex.activity.RankingActivity;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The rankings job with two other players: each tab lists the players (by level where prestige or battles
 * tie, by copper for the richest), their equipment (dated the day it reached its level) or the alliances the
 * server keeps with their leaders, in order; a tab whose request gets no answer shows the time-out dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RankingsJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void eachTabListsInOrder() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/social/rankings"));
		driver.server.raise("olga", 12, 190000);
		driver.server.raise("max", 15, 140000);
		OtherPlayer olga = new OtherPlayer(driver.server, "olga");
		OtherPlayer max = new OtherPlayer(driver.server, "max");
		olga.call(2000, "CreateUnionRequest", "ResultMessage", "ally_name", "Owls", "intro", "hoo");
		max.call(2000, "CreateUnionRequest", "ResultMessage", "ally_name", "Bees", "intro", "bzz");
		driver.server.give("olga", 1002, 55);
		driver.enterCity("ann", "Ann", "Aberdeen");
		driver.server.give("Ann", 1001, 1);

		SocialSteps.openFromCity(driver, "ranking");
		RankingActivity ranking = driver.waitFor(RankingActivity.class, 10000);
		driver.run(1000);
		driver.record(ranking);
		assertEquals(List.of("max", "olga", "Ann"), shown(ranking, "max", "olga", "Ann"));
		driver.click(R.id.btn_plyeveryrich);
		driver.run(1000);
		assertEquals(List.of("olga", "max", "Ann"), shown(ranking, "max", "olga", "Ann"));
		driver.click(R.id.btn_plycbtscore);
		driver.run(1000);
		assertEquals(List.of("max", "olga", "Ann"), shown(ranking, "max", "olga", "Ann"));
		for (int tab : new int[] { R.id.btn_unionprestige, R.id.btn_unioncbtscore }) {
			driver.click(tab);
			driver.run(1000);
			// each row shows its alliance's leader, then its name
			assertEquals(List.of("olga", "Owls", "max", "Bees"), shown(ranking, "Owls", "olga", "Bees", "max"));
		}
		driver.click(R.id.btn_plyequip);
		driver.run(1000);
		driver.record(ranking);
		assertEquals(List.of("olga", "Ann"), shown(ranking, "olga", "Ann"));
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		assertEquals(List.of(today), shown(ranking, today, "1970-01-01"));
		// olga's 55 pieces fill the top 50; Ann's own piece follows them in the last row, with its rank
		for (View view : SocialSteps.views(ranking.findViewById(R.id.rl_content))) {
			if (view instanceof ListView) {
				ListView list = (ListView) view;
				View last = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
				assertEquals("56", ((TextView) last.findViewById(R.id.tv_rankingnum)).getText().toString());
			}
		}

		// olga beats max's empty city: the battle tab ranks by the battles it shows (1, 1, 0), then by fewer lost
		driver.server.train("olga", 20);
		Object maxburg = OtherPlayer.get(olga.call(88, "WhereAreYou", "IamHere", "player_name", "max"), "pos");
		Object march = OtherPlayer.get(olga.call(21, "AttackData", "DelayTask", "dest_pos", maxburg,
				"corps", OtherPlayer.msg("Corps", "force", OtherPlayer.msg("ForcesBranch", "type", 0, "number", 20))), "remain_time");
		driver.server.advance(((Number) march).longValue() + 1000);
		driver.click(R.id.btn_plycbtscore);
		driver.run(1000);
		assertEquals(List.of("olga", "max", "Ann"), shown(ranking, "max", "olga", "Ann"));

		// a tab whose request gets no answer shows the time-out dialog
		driver.server.silence(GameManager.getInstance().getPlayerInfo().playerId);
		driver.click(R.id.btn_plyprestige);
		String timeout = ranking.getString(R.string.nettimeout);
		for (int i = 0; i < 250 && !shows(timeout); i++) {
			driver.run(100);
		}
		driver.record(ranking);
		assertTrue(shows(timeout));
		olga.close();
		max.close();
	}

	private static boolean shows(String message) {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		return alert != null && alert.isShowing() && message.equals(String.valueOf(shadowOf(alert).getMessage()));
	}

	/** The given names in the order the shown tab's list rows (all of them, scrolled or not) show them. */
	private static List<String> shown(RankingActivity ranking, String... names) {
		List<String> order = new ArrayList<>();
		for (View view : SocialSteps.views(ranking.findViewById(R.id.rl_content))) {
			if (view instanceof ListView) {
				ListView list = (ListView) view;
				for (int i = 0; i < list.getAdapter().getCount(); i++) {
					for (String text : SocialSteps.texts(list.getAdapter().getView(i, null, list))) {
						if (List.of(names).contains(text) && !order.contains(text)) {
							order.add(text);
						}
					}
				}
			}
		}
		return order;
	}
}
