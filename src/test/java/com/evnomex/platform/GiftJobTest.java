package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnomex.newfunction.GiftManager;
import com.evnomex.newfunction.GiftRecord;
import com.evnomex.newfunction.ReceiveRewardDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The timed gift: its wait (GiftConfig's first, 60 s) starts at login; before it is over the city's gift does nothing, then it pays job 1's reward. */
@RunWith(RobolectricTestRunner.class)
public class GiftJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void timedGiftPaysWhenDue() throws Exception {
		driver = new LauncherDriver();
		driver.enterCity("gia", "Gia", "Gent");
		driver.tapActor("gift");
		driver.run(1000);
		assertFalse(ShadowDialog.getLatestDialog() instanceof ReceiveRewardDialog);
		// the client counts the wait on System.nanoTime, which a test can't move: its start is moved back instead
		GiftRecord started = new GiftRecord();
		GiftManager.getInstance().fillRecord(started);
		started.startTime -= started.duration;
		GiftManager.getInstance().recordGift(started);
		driver.server.advance(started.duration * 1000);
		driver.tapActor("gift");
		driver.run(2000);
		// the server took the claim (the claim's answer opens the dialog), which lists job 1's reward: 1000 wood and 1000 stone
		assertTrue(ShadowDialog.getLatestDialog() instanceof ReceiveRewardDialog);
		assertEquals(2, java.util.Collections.frequency(LauncherDriver.texts(null), "1000"));
	}
}
