/*
 * Drives one account through the system page and back to the login screen using a shared
 * LauncherDriver. The test moves between screens by tapping actors and clicking view ids. The two
 * helpers fill the change-password dialog and the login form, then run the driver for 1500 ms so
 * the server's reply lands before the test asserts. The driver is stopped after each test.
 */
package com.evnomex.platform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.evnomex.activity.AccountManageActivity;
import com.evnomex.activity.BlacklistManageActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account job from the city's system page: the music switch, the blacklist and account screens, a wrong old
 * password is refused with its message, the right one changes it, and after the logout only the new
 * password logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void changedPasswordIsTheOneThatLogsIn() throws Exception {
		driver = new LauncherDriver();
		driver.enterCity("pat", "Pat", "Porto");
		// If no centre is found for the system actor, the openclose actor is tapped first so that
		// system can be reached.
		if (driver.actorCentre("system") == null) {
			driver.tapActor("openclose");
		}
		driver.tapActor("system");
		MoreActivity more = driver.waitFor(MoreActivity.class, 10000);
		driver.click(R.id.btn_music); // the music goes off where the city screen reads it
		assertFalse(more.getSharedPreferences("musicswitch", 0).getBoolean("musicswitch", true));
		assertTrue(LauncherDriver.texts(more).contains("Music: off"));
		driver.click(R.id.btn_blacklist);
		driver.waitFor(BlacklistManageActivity.class, 10000).finish();
		// Finishing a child screen does not point driver.current back at the system page, so it is
		// set by hand before its buttons are clicked.
		driver.current = more;
		driver.click(R.id.btn_account);
		AccountManageActivity account = driver.waitFor(AccountManageActivity.class, 10000);
		changePassword("secret1", "newsecret");
		assertTrue(LauncherDriver.texts(account).toString(), LauncherDriver.texts(account).contains("Wrong account name or password."));
		changePassword("secret", "newsecret");
		assertTrue(LauncherDriver.texts(account).toString(), "Password changed.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
		account.finish();
		driver.current = more;
		driver.click(R.id.btn_logout);
		driver.waitFor(platformLogin.class, 10000);
		// The old password, which the earlier change replaced, must now be refused.
		login("secret");
		assertTrue(LauncherDriver.texts(driver.current).contains("Wrong account name or password."));
		// The count of started screens is taken here so that waitFor only accepts a MainActivity
		// started after this login, not the one left from enterCity.
		int from = driver.started.size();
		login("newsecret");
		driver.waitFor(MainActivity.class, 20000, from);
	}

	private void changePassword(String old, String changed) {
		driver.click(R.id.btn_changePassword);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_oldPassword)).setText(old);
		((EditText) dialog.findViewById(R.id.et_newPassword)).setText(changed);
		((EditText) dialog.findViewById(R.id.et_againNewPassword)).setText(changed);
		dialog.findViewById(R.id.btn_ensure).performClick();
		driver.run(1500);
		// Each call dismisses its dialog, so the next click opens a fresh one for getLatestDialog.
		dialog.dismiss();
	}

	private void login(String password) {
		driver.type(R.id.edit_account, "pat");
		driver.type(R.id.edit_password, password);
		driver.click(R.id.btn_login);
		driver.run(1500);
	}
}
