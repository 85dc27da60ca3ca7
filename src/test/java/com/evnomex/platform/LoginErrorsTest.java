package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnomex.activity.RolesSelectActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.network.ServerSettings;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login's error paths, from the login form on (the launcher's part is the start job's test). */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorsTest {
	private LauncherDriver driver;

	@Before
	public void open() throws Exception {
		driver = new LauncherDriver();
		ServerSettings.load(RuntimeEnvironment.getApplication());
		ConfigManager.configPath = "src/main/data/gmres";
		driver.open(platformLogin.class);
	}

	@After
	public void stop() {
		driver.stop();
	}

	@Test
	public void anEmptyNameOrPasswordIsRefusedBeforeAnythingIsSent() {
		String refusal = driver.current.getString(R.string.loginInputEmpty);
		driver.type(R.id.edit_account, "");
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);
		assertEquals(refusal, ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		driver.type(R.id.edit_account, "bob");
		driver.type(R.id.edit_password, "");
		driver.click(R.id.btn_login);
		assertEquals(refusal, ShadowToast.getTextOfLatestToast());
		assertNull("no wait dialog: nothing was sent", ShadowDialog.getLatestDialog());
	}

	@Test
	public void aWrongPasswordShowsTheServersErrorText() {
		driver.type(R.id.edit_account, "bob");
		driver.type(R.id.edit_password, "right");
		driver.click(R.id.btn_login);
		driver.waitFor(RolesSelectActivity.class, 20000);
		int before = driver.started.size();
		platformLogin.logout();
		driver.run(500);
		driver.type(R.id.edit_account, "bob");
		driver.type(R.id.edit_password, "wrong");
		driver.click(R.id.btn_login);
		driver.run(2000);
		String text = ConfigManager.getInstance().getErrorTable(false).get(10).value;
		assertTrue(LauncherDriver.texts(driver.current) + " / " + ShadowToast.getTextOfLatestToast(),
				LauncherDriver.texts(driver.current).contains(text) || text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
