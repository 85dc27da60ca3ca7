package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Texts for times: a duration in seconds as "HH:MM:SS" (hours go past 24, so a day and an hour
 * is "25:00:00"), and a moment in milliseconds by a date pattern.
 */
public class TimeFormatter {

	public static String format(long seconds) {
		if (seconds < 0) {
			seconds = 0;
		}
		long hours = seconds / 3600;
		long minutes = seconds % 3600 / 60;
		long rest = seconds % 60;
		return String.format("%02d:%02d:%02d", hours, minutes, rest);
	}

	public static String format(long millis, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}
}
