/*
 * Builds the hidden door, learns arrays 1 and 2, then sets array 2 as the city's defence on the
 * mansion's formation screen. Each array is first started from the door's screen and then finished
 * with the door's speed-up. The waits poll GameManager state or a screen's finishing flag through
 * EconomyBuildJobTest.until while the program runs. Array 1's pass also drops the game connection
 * and checks that the time screen, rebuilt from the server, still names the learning.
 */
package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evnomex.activity.BattleArraySetActivity;
import com.evnomex.activity.BuildActivity;
import com.evnomex.activity.JibdoorActivity;
import com.evnomex.activity.JibdoorArrayActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.OfficialActivity;
import com.evnomex.activity.SpeedupActivity;
import com.evnomex.activity.TimeManageActivity;
import com.evnomex.game.ChatState;
import com.evnomex.game.GameManager;
import com.evnomex.game.KeyBuildings;
import com.evnomex.game.TextUtil;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hidden door job: two arrays are learned (each sped up to its end), then one of them is chosen on the formation screen. */
@RunWith(RobolectricTestRunner.class)
public class HiddenDoorJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void learnedArrayIsChosenForTheDefence() throws Exception {
		driver = new LauncherDriver();
		// The resources are granted before login so the build and both learnings can be paid.
		driver.server.stock("Hana", 20000, 10000, 10000, 10000, 10000); // copper, wood, stone, food, iron
		driver.enterCity("hana", "Hana", "Hanoi");
		// Before the door exists, the building2 actor opens BuildActivity; once it is built, the
		// same actor opens JibdoorActivity.
		driver.tapActor("building2");
		driver.waitFor(BuildActivity.class, 10000);
		driver.click(12); // the hidden door
		EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getCityData().findBuilding(2) != null, "no hidden door");
		driver.waitFor(MainActivity.class, 10000);
		// Each pass taps the door twice: first to start the learning, then to speed it up.
		for (int array = 1; array <= 2; array++) {
			driver.tapActor("building2");
			driver.waitFor(JibdoorActivity.class, 10000);
			// The door's buttons take the array number as their id; the same id leads to the
			// speed-up once learning has started.
			driver.click(array); // its learn button
			JibdoorArrayActivity learn = driver.waitFor(JibdoorArrayActivity.class, 10000);
			driver.click(R.id.btn_arrayLearn);
			// The learn screen finishing shows that the learn request was sent.
			EconomyBuildJobTest.until(driver, () -> learn.isFinishing(), "array " + array + " not started");
			driver.waitFor(JibdoorActivity.class, 10000);
			driver.click(R.id.btn_close); // opened again, the door shows the learning
			driver.waitFor(MainActivity.class, 10000);
			if (array == 1) { // after a dropped connection the queue comes from the server, and the time screen names the array
				driver.server.dropGame(GameManager.getInstance().getPlayerInfo().playerId);
				driver.run(1000);
				// Waits until both ChatState flags are cleared after the dropped connection before
				// opening the time screen.
				EconomyBuildJobTest.until(driver, () -> !ChatState.isFlagSet(2734) && !ChatState.isFlagSet(2737), "no resync");
				driver.tapActor("timeManageBtn");
				driver.waitFor(TimeManageActivity.class, 10000);
				assertTrue(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current)
						.contains(driver.current.getString(R.string.upgrade) + TextUtil.getBattleArrayName(1)));
				driver.current.finish();
				driver.waitFor(MainActivity.class, 10000);
			}
			driver.tapActor("building2");
			driver.waitFor(JibdoorActivity.class, 10000);
			driver.click(array); // now its speed-up
			driver.waitFor(SpeedupActivity.class, 10000);
			driver.click(1); // an hour: the array's whole time
			// A final copy is needed because the lambda cannot capture the changing loop variable.
			final int learned = array;
			EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getItemData().getBattleArray(learned) != null,
					"array " + array + " not learned");
			driver.waitFor(JibdoorActivity.class, 10000);
			driver.click(R.id.btn_close);
			driver.waitFor(MainActivity.class, 10000);
		}

		long mansion = KeyBuildings.mainBuildingId;
		driver.tapActor("building" + mansion);
		driver.waitFor(OfficialActivity.class, 10000);
		driver.click(R.id.btn_battleArraySet);
		BattleArraySetActivity formation = driver.waitFor(BattleArraySetActivity.class, 10000);
		ViewGroup rows = (ViewGroup) formation.findViewById(R.id.ll_battleArray);
		// Rows are found by tag, and the tag is the array number; arrays 1 and 2 must read Basic
		// and array 3 Not learned.
		for (int array = 1; array <= 3; array++) { // the two learned at their first level, the third not
			TextView level = (TextView) rows.findViewWithTag(array).findViewById(R.id.tv_arrayLevel);
			assertEquals(array < 3 ? "Level: Basic" : "Level: Not learned", level.getText().toString());
		}
		rows.findViewWithTag(2).performClick();
		driver.click(R.id.btn_confirm);
		// The screen only finishes after the confirm is taken, so arrayId is read after this wait.
		EconomyBuildJobTest.until(driver, () -> formation.isFinishing(), "formation not set");
		assertEquals(2, GameManager.getInstance().getCityData().arrayId);
	}
}
