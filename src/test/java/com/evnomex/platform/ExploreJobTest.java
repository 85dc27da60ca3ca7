package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evnomex.activity.DispatchActivity;
import com.evnomex.activity.ExploreActivity;
import com.evnomex.activity.MailActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.MyCitiesActivity;
import com.evnomex.activity.WithdrawTroopsActivity;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.UnionInfo;
import com.evnomex_8849.hszg.R;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The explore job: footmen explore a land beside the player's second city, which becomes the player's with
 * that city as its home, whose stock its yield fills; troops dispatched to it stay there till the map's recall
 * brings them home; the withdraw screen of the player's lands (which show its yield an hour) brings home the
 * next ones; the land is then given up from there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void anExploredLandTakesDispatchedTroopsThatAreWithdrawnHome() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/military"));
		MilitarySteps steps = new MilitarySteps(driver);
		OtherPlayer eve = new OtherPlayer(driver.server, "eve");
		eve.call(109, "NewcomerGuideInfoV2", "NewcomerGuideInfoV2Answer", "is_finished", true, "stage", 1000);
		driver.server.build("eve", 13, 1);
		driver.server.train("eve", 100);
		driver.server.raise("eve", 5, 5000);
		// the footmen move to the second city, evetown (no fields of its own; the land east of it is a stone mine)
		driver.server.found("eve", "evetown", 150, 150);
		eve.call(51, "AttackData", "DelayTask", "dest_pos", OtherPlayer.msg("Position", "x", 150, "y", 150),
				"corps", OtherPlayer.msg("Corps", "force", OtherPlayer.msg("ForcesBranch", "type", 0, "number", 100)));
		eve.close();
		driver.server.advance(24 * 3600 * 1000L);
		MainActivity main = steps.enter("eve");
		MyCitiesActivity cities = steps.open("mycity", MyCitiesActivity.class);
		((ViewGroup) cities.findViewById(R.id.ll_mycitieslist)).getChildAt(1).findViewById(R.id.btn_enter).performClick();
		EconomyBuildJobTest.until(driver, () -> "evetown".equals(GameManager.getInstance().getCityData().name), "not in evetown");
		driver.waitFor(MainActivity.class, 10000);
		driver.run(1000);

		// footmen explore a land beside the city
		CityData city = GameManager.getInstance().getCityData();
		steps.openMap();
		UnionInfo land = null;
		for (int dx = 1; land == null || land.state < 2 || land.state > 5; dx++) {
			land = steps.find((int) city.storage.x + dx, (int) city.storage.y);
		}
		steps.button(108);
		ExploreActivity explore = driver.waitFor(ExploreActivity.class, 5000);
		driver.type(R.id.et_footmanselsum, "40");
		driver.run(800);
		driver.click(R.id.btn_selectok);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(explore) + " " + ShadowToast.getTextOfLatestToast(), explore.isFinishing());
		driver.server.advance(24 * 3600 * 1000L);
		driver.run(1000);

		// the exploration's report (in the system reports, where the mail box opens) names the place and what was found
		steps.closeMap();
		MailActivity mails = steps.open("mail", MailActivity.class);
		String place = "(" + (int) land.storage.x + "," + (int) land.storage.y + ")";
		List<String> reports = steps.mails(mails);
		assertTrue(reports.toString(), reports.contains("Exploration succeeded / Explore the wilds" + place + ": nothing was found."));
		mails.finish();
		driver.waitFor(MainActivity.class, 5000);

		// the land is the player's now (the map, opened again, shows it): troops go there and stay
		steps.openMap();
		land = steps.find((int) land.storage.x, (int) land.storage.y);
		assertEquals(GameManager.getInstance().getPlayerInfo().playerId, land.createTime);
		steps.button(111);
		DispatchActivity dispatch = driver.waitFor(DispatchActivity.class, 5000);
		driver.type(R.id.et_footmanselsum, "30");
		driver.run(800);
		driver.record(dispatch);
		driver.click(R.id.btn_selectok);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(dispatch) + " " + ShadowToast.getTextOfLatestToast(), dispatch.isFinishing());
		// the resource screen's grain an hour: evetown has no grange, and the 30 footmen left in it eat one each
		steps.closeMap();
		driver.tapActor("gold");
		com.evnomex.activity.ResInfoActivity res = driver.waitFor(com.evnomex.activity.ResInfoActivity.class, 10000);
		String grain = ((TextView) res.findViewById(R.id.tv_grainprod)).getText().toString();
		assertTrue(grain, grain.matches("-(29|30)\\D.*")); // -30 as the screen's floats truncate it
		res.findViewById(R.id.btn_close).performClick();
		driver.run(500);
		steps.openMap();
		driver.server.advance(24 * 3600 * 1000L);
		driver.run(500);

		// on the map the land now offers to recall its troops: the dialog names the land and its place
		steps.closeMap();
		steps.openMap();
		steps.find((int) land.storage.x, (int) land.storage.y);
		steps.button(107);
		android.app.Dialog recall = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		String asked = ((TextView) recall.findViewById(R.id.tv_recallCorpsDesc)).getText().toString();
		assertTrue(asked, asked.startsWith("Recall the troops from ")
				&& asked.endsWith(" [" + (int) land.storage.x + "," + (int) land.storage.y + "]?"));
		// its OK sends the thirty home: the land offers a dispatch again (not the recall), and thirty more go there
		recall.findViewById(R.id.btn_Ok).performClick();
		driver.run(1000);
		steps.button(111);
		driver.waitFor(DispatchActivity.class, 5000);
		driver.type(R.id.et_footmanselsum, "30");
		driver.run(800);
		driver.click(R.id.btn_selectok);
		driver.run(1000);
		driver.server.advance(24 * 3600 * 1000L);
		driver.run(500);

		// evetown's stone (5000 at first, no quarry of its own) has grown by the land's 100 an hour in the two days since
		steps.closeMap();
		MyCitiesActivity lands = steps.open("mycity", MyCitiesActivity.class);
		ViewGroup list = (ViewGroup) lands.findViewById(R.id.ll_mycitieslist);
		int stone = Integer.parseInt(((TextView) list.getChildAt(1).findViewById(R.id.tv_stone)).getText().toString());
		assertTrue(Integer.toString(stone), stone >= 9800 && stone < 9810);
		// the city menu's lands: the land's row names its home city and offers to recall its 30 footmen
		driver.click(R.id.btn_mywilds);
		driver.record(lands);
		assertEquals(1, list.getChildCount());
		assertEquals("30", ((TextView) list.getChildAt(0).findViewById(R.id.tv_footman)).getText().toString());
		assertEquals("evetown", ((TextView) list.getChildAt(0).findViewById(R.id.tv_belongCityName)).getText().toString());
		// its yield an hour at level 1: the output of the field of its resource (Lumbermill, Quarry, Grange, Smeltery)
		int[] hourly = { 0, 0, 100, 100, 120, 80 };
		assertEquals(hourly[land.state] + "/hour",
				((TextView) list.getChildAt(0).findViewById(R.id.tv_roductivityvalue)).getText().toString());
		list.getChildAt(0).findViewById(R.id.btn_recall).performClick();
		WithdrawTroopsActivity withdraw = driver.waitFor(WithdrawTroopsActivity.class, 5000);
		((SeekBar) withdraw.findViewById(R.id.sb_ftman)).setProgress(30);
		driver.record(withdraw);
		driver.click(R.id.btn_selectok);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(withdraw) + " " + ShadowToast.getTextOfLatestToast(), withdraw.isFinishing());
		driver.run(500);
		assertEquals("0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_footman)).getText().toString());

		// the land given up from its row: the row goes, and the lands opened again (the server's) hold none
		driver.run(500);
		list.getChildAt(0).findViewById(R.id.btn_abandon).performClick();
		String giveUp = ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.wildplaceAbandonTip))
				.getText().toString();
		assertTrue(giveUp, giveUp.contains(") Level 1? "));
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_abandonOK).performClick();
		driver.run(1000);
		assertEquals(LauncherDriver.texts(lands).toString(), 0, list.getChildCount());
		lands.findViewById(R.id.btn_close).performClick();
		driver.run(500);
		lands = steps.open("mycity", MyCitiesActivity.class);
		driver.click(R.id.btn_mywilds);
		assertEquals(0, ((ViewGroup) lands.findViewById(R.id.ll_mycitieslist)).getChildCount());

		// the explorers and the withdrawn footmen march home: the city (looked at again from the map) has all 100
		driver.server.advance(24 * 3600 * 1000L);
		driver.server.advance(24 * 3600 * 1000L);
		if (!lands.isFinishing()) {
			lands.findViewById(R.id.btn_close).performClick();
		}
		driver.run(500);
		driver.waitFor(MainActivity.class, 5000);
		steps.openMap();
		steps.button(109);
		driver.run(1500);
		assertEquals(100, GameManager.getInstance().getCityData().queue.getItemById(0).amount);

		// the mountain forts near evetown (x and y ending in 5): the map's attack takes the first; level 5 allows
		// one fort (CityLimit.csv), so the second is refused; the city menu's forts list the one taken
		for (int x : new int[] { 155, 145 }) {
			// the lookups that opened themselves (the city's, a battle's) are closed
			driver.started.stream().filter(com.evnomex.activity.BattleLookupActivity.class::isInstance).forEach(android.app.Activity::finish);
			driver.waitFor(MainActivity.class, 5000);
			steps.openMap();
			assertEquals(6, steps.find(x, 155).state);
			steps.button(110);
			com.evnomex.activity.AttackActivity attack = driver.waitFor(com.evnomex.activity.AttackActivity.class, 5000);
			driver.type(R.id.et_footmanselsum, "10");
			driver.run(800);
			driver.click(R.id.btn_selectok);
			driver.run(1000);
			assertEquals(LauncherDriver.texts(attack) + " " + ShadowToast.getTextOfLatestToast(), x == 155, attack.isFinishing());
			attack.finish();
			driver.server.advance(24 * 3600 * 1000L);
			driver.run(500);
		}
		steps.closeMap();
		lands = steps.open("mycity", MyCitiesActivity.class);
		driver.click(R.id.btn_mymountainfort);
		assertEquals(1, ((ViewGroup) lands.findViewById(R.id.ll_mycitieslist)).getChildCount());
		// and so does the world map's lands screen, under its mountain forts tab
		lands.finish();
		driver.waitFor(MainActivity.class, 5000);
		steps.openMap();
		driver.tapActor("myland");
		com.evnomex.activity.MyLandActivity held = driver.waitFor(com.evnomex.activity.MyLandActivity.class, 10000);
		driver.run(1000);
		driver.click(R.id.btn_mymountainfort);
		assertEquals(1, ((ViewGroup) held.findViewById(R.id.ll_mylandlist)).getChildCount());
	}
}
