/*
 * Logs in once with one password so that a later login with a different password on the same
 * account can be checked against the server's error text. That text is looked up in the client's
 * error table and accepted either among the current screen's texts or as the latest toast.
 */
package com.evnomex.platform;

import static org.junit.Assert.assertTrue;

import com.evnomex.data.ConfigManager;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A wrong password for an existing account shows the server's error text. */
@RunWith(RobolectricTestRunner.class)
public class WrongPasswordTest {
	private LauncherDriver driver;

	@Before
	public void open() throws Exception {
		driver = new LauncherDriver();
		driver.launch();
		driver.waitFor(platformLogin.class, 20000);
	}

	@After
	public void stop() {
		driver.stop();
	}

	@Test
	public void aWrongPasswordShowsTheServersErrorText() {
		driver.type(R.id.edit_account, "bob");
		driver.type(R.id.edit_password, "right");
		driver.click(R.id.btn_login);
		// The first login with "right" goes through the prologue, which other tests show happens
		// on an account's first login.
		driver.passPrologue();
		platformLogin.logout();
		driver.waitFor(platformLogin.class, 20000);
		driver.type(R.id.edit_account, "bob");
		driver.type(R.id.edit_password, "wrong");
		driver.click(R.id.btn_login);
		driver.run(2000);
		// Read after the failed login, so it compares against the same table the client shows
		// messages from.
		String text = ConfigManager.getInstance().getErrorTable(false).get(10).value;
		// The failure message lists both places searched.
		assertTrue(LauncherDriver.texts(driver.current) + " / " + ShadowToast.getTextOfLatestToast(),
				LauncherDriver.texts(driver.current).contains(text) || text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
