package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.graphics.scene.Stage;
import app.graphics.scene.ui.ImageActor;

import com.evnomex.activity.MainActivity;
import com.evnomex.activity.MiliActionActivity;
import com.evnomex.activity.RolesSelectActivity;
import com.evnomex.battle.CityScreen;
import com.evnomex.game.ActionType;
import com.evnomex.game.AttackRequest;
import com.evnomex.game.GameManager;
import com.evnomex.game.TreeNode;
import com.evnomex.gameguider.DepotUpGuider;
import com.evnomex.gameguider.GuideDialog;
import com.evnomex.gameguider.GuideManager;
import com.evnomex.gameguider.HeroGuider;
import com.evnomex.gameguider.SpeedupGuider;
import com.evnomex.gameguider.WorldMapView;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** The tutorial of a new player, followed from the launcher by tapping what each guide step points at. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TutorialJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void newPlayerIsLedThroughEveryGuideInOrderAndResumesWhereHeLeft() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/tutorial"));
		login("tina", "Tina", "Tarsus");
		driver.waitFor(MainActivity.class, 20000);
		MessageSender.sendAttrPointsAssign(1, 1, 1, 1); // shown by the hero's guide after the relogin

		Set<String> guided = new LinkedHashSet<>();
		follow(2, guided);
		driver.run(1500);
		// a returning player resumes after the last group finished (the stores): the hero's group comes next
		relogin();
		assertEquals(3, GuideManager.currentGroupId);
		follow(10, guided);
		assertEquals(Set.of("ResInfoGuider", "HeroGuider", "BuildGuider", "JobSystemGuider", "SeeJobGuider",
				"BarracksGuider", "TrainCorpsGuider", "SpeedupGuider", "CollegeGuider", "TechUpGuider",
				"DepotUpGuider", "WorldMapView", "ExploreGuider", "MiliActionGuider"), guided);
		// the explore sent from the world map's guide marches, keyed by the task id that its arrival and recall name
		ArrayList<AttackRequest> marches = new ArrayList<>();
		GameManager.getInstance().getSpeedupManager().getActions(marches);
		assertTrue(marches.stream().anyMatch(march -> march.type == ActionType.MILIACTION_EXPLORE && march.id != 0));
		// the marches screen lists it from the city to the land explored
		MiliActionActivity actions = new MilitarySteps(driver).open("action", MiliActionActivity.class);
		assertTrue(LauncherDriver.texts(actions).toString(), LauncherDriver.texts(actions).contains("Tarsus(66,154)-->Iron Mine(55,148)"));
		actions.findViewById(R.id.btn_close).performClick();
		// what the tutorial had built: a residence (type 5) on place 2, barracks (13) on 9, a college (9) on 8
		long[][] built = { { 2, 5 }, { 9, 13 }, { 8, 9 } };
		for (long[] place : built) {
			TreeNode building = GameManager.getInstance().getCityData().buildingsById.get(place[0]);
			assertEquals(place[1], building.width);
		}
		assertTrue(GameManager.getInstance().getPlayerInfo().newcomer);

		// a returning player who finished the tutorial goes straight to the city
		relogin();
		assertTrue(GameManager.getInstance().getPlayerInfo().newcomer);
		// the depot that the tutorial upgraded and sped up stands at level 2
		assertEquals(2, GameManager.getInstance().getCityData().buildingsById.get(6L).y);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing() && dialog instanceof GuideDialog);
		}
	}

	/** Taps what the tutorial points at until the server has taken this guide group as finished. */
	private void follow(int group, Set<String> guided) {
		int taps = 0;
		Activity previous = null;
		float gold = 0;
		while (GameManager.getInstance().getPlayerInfo().guideGroupId < group) {
			assertTrue("tutorial stuck at group " + GameManager.getInstance().getPlayerInfo().guideGroupId
					+ "; texts: " + LauncherDriver.texts(driver.front()), ++taps < 100);
			Activity front = driver.front();
			if (front != null && front.getClass().getPackage().getName().endsWith("gameguider")) {
				guided.add(front.getClass().getSimpleName());
				driver.record(front); // drawn as a phone draws it, which also runs its scrolling
			}
			if (WorldMapView.instance != null) {
				guided.add("WorldMapView");
			}
			if (front instanceof HeroGuider) { // the hero's four base attributes, and the face chosen on the role screen
				for (int id : new int[] { R.id.heroAttackbaseValue, R.id.heroDefensebaseValue, R.id.heroSpeedbaseValue, R.id.heroLuckbaseValue }) {
					assertEquals("001", ((TextView) front.findViewById(id)).getText().toString());
				}
				Bitmap face = ((BitmapDrawable) front.findViewById(R.id.hero_face).getBackground()).getBitmap();
				assertNotEquals(0, face.getPixel(face.getWidth() / 2, face.getHeight() / 2)); // drawn, not blank
				assertTrue("the face is off the screen", onScreen(front.findViewById(R.id.hero_face)));
			}
			if (front instanceof SpeedupGuider) { // the training it speeds up has its time from the server
				assertTrue("no time left to speed up", ((SpeedupGuider) front).getRemaining() > 0);
				gold = EconomyBuildJobTest.stock().gold;
			}
			if (front instanceof DepotUpGuider && previous instanceof SpeedupGuider) { // sped up: once the city's sync has it at level 2, no time is left
				assertEquals("the 8-hour speed-up's 30 gold", gold - 30, EconomyBuildJobTest.stock().gold, 0.01);
				EconomyBuildJobTest.until(driver, () -> GameManager.getInstance().getCityData().buildingsById.get(6L).y == 2, "the depot at level 2");
				assertFalse("time left shown after the upgrade", front.findViewById(R.id.tv_remaincount).isShown());
			}
			previous = front;
			// the city's timed-gift check (every 5 s) answered before each tap: its list leaves the missions
			MessageSender.sendGetEnabledJobs(com.evnomex.proto.TaskType.JT_ONLINE_TIME);
			tapGuide();
		}
	}

	/** Logs out and in again with the same account; returns once the city screen is up. */
	private void relogin() {
		int before = driver.started.size();
		platformLogin.logout();
		driver.waitFor(platformLogin.class, 20000);
		MessageSender.sendGetEnabledJobs(com.evnomex.proto.TaskType.JT_ONLINE_TIME); // a city timer's ask on the closed socket
		driver.type(R.id.edit_account, "tina");
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);
		driver.waitFor(MainActivity.class, 20000, before);
		driver.run(1500);
	}

	/** The launcher, login and the role screen of a new account, as LauncherDriver.enterCity does them. */
	private void login(String account, String monarch, String city) {
		driver.launch();
		driver.waitFor(platformLogin.class, 20000);
		driver.type(R.id.edit_account, account);
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);
		driver.passPrologue();
		driver.type(R.id.edit_monarchname, monarch);
		driver.type(R.id.edit_cityname, city);
		driver.click(R.id.btn_selectok);
	}

	/**
	 * One tap on the guide in front (the one made last, else the last one shown): its next (or finish) button
	 * when shown, else the control it points at (the highlight laid over it); then the program runs on.
	 */
	private void tapGuide() {
		GuideDialog guide = GuideDialog.instance;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog.findViewById(R.id.progressBar1) != null) {
				driver.run(400); // the guide waits for the server, behind its note
				return;
			}
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (GuideDialog.instance == null && dialog instanceof GuideDialog && dialog.isShowing()) {
				guide = (GuideDialog) dialog;
			}
		}
		if (guide != null && guide.isShowing()) {
			View next = guide.findViewById(R.id.guider_next);
			if (next != null && next.getVisibility() == View.VISIBLE && next.isShown()) {
				next.performClick();
			} else {
				ViewGroup root = (ViewGroup) guide.findViewById(android.R.id.content);
				root = (ViewGroup) root.getChildAt(0);
				for (int i = root.getChildCount() - 1; i >= 0; i--) {
					View child = root.getChildAt(i);
					if (child.hasOnClickListeners()) {
						Activity front = driver.front();
						int[] at = new int[2];
						child.getLocationOnScreen(at);
						String step = ((TextView) guide.findViewById(R.id.guider_words)).getText() + " at " + at[0] + "," + at[1];
						if (step.startsWith("Your barracks stand")) { // the barracks just built are drawn where the highlight points, from the city's next frame
							EconomyBuildJobTest.until(driver, () -> "Barracks".equals(((ImageActor) cityStage("cityMap").findActor("buildingname9")).getText()), step + ": no barracks drawn");
						}
						for (String row : step.startsWith("Tap your depot") ? EconomySpeedupJobTest.queueRows() : new ArrayList<String>()) { // the training sped up long ago has left the queue list
							assertFalse(row, row.startsWith("Train"));
						}
						if (front != null && front.getClass().getPackage().getName().endsWith("gameguider")) { // a tap there hits the control under it
							View control = controlAt(front.getWindow().getDecorView(), at);
							assertTrue(step + ": no control shown there on the screen", control != null && onScreen(control));
						}
						assertTrue(step + ": the highlight is off the screen", onScreen(child)); // as over the city's buildings
						child.performClick();
						break;
					}
				}
			}
		}
		driver.run(400);
	}

	/** A stage (layer) of the city screen. */
	private static Stage cityStage(String name) {
		return (Stage) MilitarySteps.field(CityScreen.instance, name);
	}

	/** A control of the screen (a shown clickable view) placed at this point of the screen, else null. */
	private static View controlAt(View view, int[] at) {
		int[] place = new int[2];
		view.getLocationOnScreen(place);
		if (view.isShown() && view.isClickable() && Arrays.equals(place, at)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View control = controlAt(((ViewGroup) view).getChildAt(i), at);
			if (control != null) {
				return control;
			}
		}
		return null;
	}

	/** The view is shown whole, not empty, on the 800x480 screen. */
	private static boolean onScreen(View view) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		return view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
				&& at[0] + view.getWidth() <= 800 && at[1] + view.getHeight() <= 480;
	}
}
