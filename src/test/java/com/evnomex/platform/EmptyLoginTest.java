/*
 * Launches the app to its login form, then submits it once with an empty account name and once
 * with an empty password; both must show the empty-input toast and open no new dialog.
 */
package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;

import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An empty account name or password is refused at the login form, before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class EmptyLoginTest {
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
	public void anEmptyNameOrPasswordIsRefusedBeforeAnythingIsSent() {
		String refusal = driver.current.getString(R.string.loginInputEmpty);
		// Taken before any submit: a wait dialog opened by a send would become the latest and fail
		// the final assertSame.
		Dialog shown = ShadowDialog.getLatestDialog();
		driver.type(R.id.edit_account, "");
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);
		assertEquals(refusal, ShadowToast.getTextOfLatestToast());
		// Clears the first refusal's toast so the second assertion cannot pass on it.
		ShadowToast.reset();
		driver.type(R.id.edit_account, "bob");
		driver.type(R.id.edit_password, "");
		driver.click(R.id.btn_login);
		assertEquals(refusal, ShadowToast.getTextOfLatestToast());
		assertSame("no wait dialog: nothing was sent", shown, ShadowDialog.getLatestDialog());
	}
}
