package com.evnomex.platform;

import com.evnomex.activity.MainActivity;
import com.evnomex.activity.RolesSelectActivity;
import com.evnomex_8849.hszg.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as a phone does, in Robolectric (README: "Run the program"): the stand-in server on a free
 * loopback port, the launcher, a login with -Daccount and -Dpassword, the role screen when the account has no
 * character yet, then the city screen. Each screen passed is written to target/screens with its texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayFromLauncher {
	@Test
	public void play() throws Exception {
		String account = System.getProperty("account", "player");
		LauncherDriver driver = new LauncherDriver();
		try {
			driver.recordTo(new File("target/screens"));
			driver.launch();
			driver.waitFor(platformLogin.class, 30000);
			driver.type(R.id.edit_account, account);
			driver.type(R.id.edit_password, System.getProperty("password", "secret"));
			driver.record(driver.current);
			driver.click(R.id.btn_login);
			driver.run(3000);
			if (driver.current instanceof com.evnomex.gameguider.GameDramaGuider) {
				driver.passPrologue(true);
			}
			if (driver.current instanceof RolesSelectActivity) {
				driver.type(R.id.edit_monarchname, account);
				driver.type(R.id.edit_cityname, account + "burg");
				driver.record(driver.current);
				driver.click(R.id.btn_selectok);
			}
			driver.waitFor(MainActivity.class, 30000);
			driver.run(2000);
			driver.record(driver.current);
		} finally {
			driver.stop();
		}
	}
}
