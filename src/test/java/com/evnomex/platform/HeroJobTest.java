package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.evnomex.activity.HeroActivity;
import com.evnomex.activity.HerosubSkillActivity;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The hero's points: a claimed mission's points shown, the experience bar of its level, two attribute points assigned and saved, a skill learned, and more points than held refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeroJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void assignsPointsAndLearnsASkill() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/hero"));
		driver.server.raise("Hugo", 3, 5000, 10);
		driver.enterCity("hugo", "Hugo", "Hamar");
		// ten footmen achieve "Train Footmen": its reward, 2 attribute points and 1 skill point (Job.csv), claimed
		if (driver.actorCentre("task") == null) {
			driver.tapActor("openclose");
		}
		driver.tapActor("task");
		driver.waitFor(com.evnomex.activity.JobSystemActivity.class, 10000);
		driver.click(6);
		driver.waitFor(com.evnomex.activity.SeeJobActivity.class, 10000);
		driver.click(R.id.btn_receiveRewards);
		driver.run(3000);
		org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
		driver.click(R.id.btn_close);
		driver.waitFor(com.evnomex.activity.JobSystemActivity.class, 10000);
		driver.click(R.id.btn_close);
		driver.waitFor(com.evnomex.activity.MainActivity.class, 10000);
		driver.tapActor("heroface");
		HeroActivity hero = driver.waitFor(HeroActivity.class, 10000);
		driver.run(1000);
		// the face chosen on the role screen (its first, power)
		assertEquals(R.drawable.hero_power, shadowOf(hero.findViewById(R.id.hero_face).getBackground()).getCreatedFromResId());
		// level 3 starts at 300 experience and level 4 at 600 (HeroLevel.csv): the bar stands at 0 of 300
		assertEquals("0/300", text(hero, R.id.tvProgress));
		int free = Integer.parseInt(text(hero, R.id.AssignAttrValue));
		assertEquals(3 * 5 + 2, free); // 5 a level and the reward's 2
		driver.click(R.id.btn_addheroAttack);
		driver.click(R.id.btn_addheroLuck);
		driver.click(R.id.btn_heroSave);
		HeroSteps.confirm(driver);
		driver.record(hero);
		// the server's hero, asked for again, holds the two points
		MessageSender.sendGetPlayerInfo(GameManager.getInstance().getPlayerInfo().playerId);
		driver.run(1000);
		assertEquals(free - 2, GameManager.getInstance().getItemData().freePoints);
		assertEquals(1, GameManager.getInstance().getItemData().attack);
		assertEquals(1, GameManager.getInstance().getItemData().luck);

		// more points than the hero holds: the server refuses with its message
		MessageSender.sendAttrPointsAssign(free, 0, 0, 0);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(hero).toString(), LauncherDriver.texts(hero).contains("Not enough skill points."));

		// the first skill (open chest) learned with the level's skill point
		int skillPoints = GameManager.getInstance().getItemData().skillPoints;
		driver.click(R.drawable.skill_openbox_light);
		HerosubSkillActivity skill = driver.waitFor(HerosubSkillActivity.class, 10000);
		assertEquals("4", text(skill, R.id.residueSkillspots)); // 1 a level and the reward's 1
		driver.click(R.id.btn_skillLearn);
		driver.run(1000);
		driver.record(skill);
		MessageSender.sendGetPlayerInfo(GameManager.getInstance().getPlayerInfo().playerId);
		driver.run(1000);
		assertEquals(1, GameManager.getInstance().getItemData().getSkill(0).level);
		assertEquals(skillPoints - 1, GameManager.getInstance().getItemData().skillPoints);
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
