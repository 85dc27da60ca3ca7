/*
 * Checks that seconds become zero-padded HH:MM:SS, negatives clamp to zero, and hours pass 24
 * (90061 s gives 25:01:01).
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatterTest {

	@Test
	public void durationsReadAsHoursMinutesSeconds() {
		assertEquals("00:00:00", TimeFormatter.format(0));
		assertEquals("00:00:00", TimeFormatter.format(-5));
		assertEquals("00:00:59", TimeFormatter.format(59));
		assertEquals("01:01:01", TimeFormatter.format(3661));
		assertEquals("25:01:01", TimeFormatter.format(90061));
	}
}
