package com.evnomex.platform;

import static org.junit.Assert.assertTrue;

import com.evnomex.Game;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.RolesSelectActivity;
import com.evnomex.battle.CityScreen;
import com.evnomex_8849.hszg.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchScreensTmpTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) driver.stop();
	}

	@Test
	public void city() throws Exception {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		driver = new LauncherDriver();
		driver.recordTo(new File("/tmp/scr/shots"));
		driver.launch();
		driver.waitFor(platformLogin.class, 20000);
		driver.type(R.id.edit_account, "bob");
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);
		driver.waitFor(RolesSelectActivity.class, 20000);
		driver.type(R.id.edit_monarchname, "Bob");
		driver.type(R.id.edit_cityname, "Bobton");
		driver.click(R.id.btn_selectok);
		MainActivity main = driver.waitFor(MainActivity.class, 20000);
		driver.run(3000);
		System.out.println("[screens] current=" + Game.getInstance().getCurrentScreen());
		assertTrue(Game.getInstance().getCurrentScreen() instanceof CityScreen);
		driver.record(main);
		com.evnomex.gameguider.GuideDialog guide = com.evnomex.gameguider.GuideDialog.instance;
		System.out.println("[screens] guide=" + guide);
		for (int i = 0; i < 3 && guide != null; i++) {
			guide.findViewById(R.id.guider_next).performClick();
			driver.run(1500);
			System.out.println("[screens] step " + guide.getStepCounter() + " instance=" + com.evnomex.gameguider.GuideDialog.instance);
		}
		System.out.println("[screens] guideFinished=" + com.evnomex.game.GameManager.getInstance().getStringData().guideFinished);
		CityScreen city = (CityScreen) Game.getInstance().getCurrentScreen();
		city.sendCityRequest();
		driver.run(3000);
		System.out.println("[screens] after world=" + Game.getInstance().getCurrentScreen());
		driver.record(main);
	}
}
