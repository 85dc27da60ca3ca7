package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnomex.activity.AcademyActivity;
import com.evnomex.activity.AcademytechActivity;
import com.evnomex.activity.BuildActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.SpeedupActivity;
import com.evnomex.activity.TimeManageActivity;
import com.evnomex.config.table.TechLevelTable;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.BuildingInfo;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The research job: a college built, then City Defense and Coinage learned in it while the mansion's upgrade
 * runs, each for the copper its table asks and sped up with gold, the second refused while the first runs;
 * the learned levels reach the city, and towers may then be built.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomyResearchJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void twoTechsAreLearnedInTheCollege() throws Exception {
		driver = new LauncherDriver();
		driver.enterCity("rita", "Rita", "Rome");
		driver.tapActor("building2");
		driver.waitFor(BuildActivity.class, 10000);
		driver.click(15); // an arrow tower needs City Defense first
		assertEquals(driver.current.getString(R.string.trapunbuildtips),
				org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		driver.click(9); // the college
		EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getCityData().findBuilding(2) != null,
				"no college");
		// the mansion's upgrade runs all through: research has a queue of its own
		EconomySpeedupJobTest.upgradeMansion(driver);
		driver.click(R.id.btn_close);
		driver.waitFor(MainActivity.class, 10000);
		driver.tapActor("building2");
		driver.waitFor(AcademyActivity.class, 10000);

		int[] techs = { 8, 9 };
		TechLevelTable[] tables = { ConfigManager.getInstance().getDefenceTechTable(false),
				ConfigManager.getInstance().getMintageTechTable(false) };
		for (int i = 0; i < techs.length; i++) {
			int tech = techs[i];
			float copper = EconomyBuildJobTest.stock().copper;
			driver.click(tech); // the tech's learn button
			driver.waitFor(AcademytechActivity.class, 10000);
			// named as Tech.csv names it for the time management list
			assertTrue(LauncherDriver.texts(driver.current).toString(),
					LauncherDriver.texts(driver.current).contains(com.evnomex.game.TextUtil.getTechName(tech)));
			driver.click(R.id.btn_techLearn);
			driver.waitFor(AcademyActivity.class, 10000);
			float cost = tables[i].get(1).cost.copper;
			EconomyBuildJobTest.until(driver, () -> EconomyBuildJobTest.stock().copper < copper - cost + 2,
					"copper not taken");
			assertEquals(copper - cost, EconomyBuildJobTest.stock().copper, 2);
			if (i == 0) { // a second research while this one runs: the tech queue (techQueueMax 1) is full
				driver.click(techs[1]);
				driver.waitFor(AcademytechActivity.class, 10000);
				driver.click(R.id.btn_techLearn);
				assertEquals(driver.current.getString(R.string.techQueueisfullTip),
						org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
				driver.back();
				driver.waitFor(AcademyActivity.class, 10000);
				assertEquals(copper - cost, EconomyBuildJobTest.stock().copper, 2);
				// time management, from the city screen, names the tech researched
				driver.click(R.id.btn_close);
				driver.waitFor(MainActivity.class, 10000);
				driver.tapActor("timeManageBtn");
				driver.waitFor(TimeManageActivity.class, 10000);
				assertTrue(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current)
						.contains(driver.current.getString(R.string.upgrade) + com.evnomex.game.TextUtil.getTechName(tech)));
				driver.click(R.id.btn_close);
				driver.waitFor(MainActivity.class, 10000);
				driver.tapActor("building2");
				driver.waitFor(AcademyActivity.class, 10000);
			}
			driver.click(tech); // now its speed-up
			driver.waitFor(SpeedupActivity.class, 10000);
			driver.click(1);
			EconomyBuildJobTest.until(driver, () -> {
				BuildingInfo learned = GameManager.getInstance().getTechList().getTech(tech);
				return learned != null && learned.level == 1;
			}, "tech " + tech + " not learned");
			driver.waitFor(AcademyActivity.class, 10000);
		}
		assertTrue(LauncherDriver.texts(driver.current).toString(), LauncherDriver.texts(driver.current).contains("1"));
	}
}
