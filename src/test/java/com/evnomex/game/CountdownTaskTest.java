/*
 * Schedules a CountdownTask on TimerManager with a 1000 ms delay and period, then advances
 * Robolectric's main looper to check that it calls requestRefresh once a second until the listener
 * cancels it at zero.
 */
package com.evnomex.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evnomex.timer.TimerManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownTaskTest {

	@Test
	public void countdownTicksEverySecondUntilCancelledAtZero() {
		final TimerManager timers = new TimerManager();
		final int[] remaining = {3};
		final int[] zeroSeen = {0};
		RefreshListener screen = new RefreshListener() {
			@Override
			public void requestRefresh() {
				remaining[0]--;
				if (remaining[0] == 0) {
					zeroSeen[0]++;
					timers.cancel("countdown");
				}
			}
		};
		timers.schedule("countdown", new CountdownTask(screen), 1000, 1000);

		// In 2.5 s only the ticks at 1 s and 2 s run, so 3 drops to 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertEquals(1, remaining[0]);
		assertEquals(0, zeroSeen[0]);
		// Ten more seconds bring one more tick; the cancel made inside that call stops all later
		// ticks and removes the entry.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(0, remaining[0]);
		assertEquals(1, zeroSeen[0]);
		assertEquals(null, timers.get("countdown"));
	}
}
