package com.evnomex.newfunction;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's switches for the optional city features and the notice kinds, read from the
 * "settings" preferences when the city screen starts; each is on unless set to false there.
 */
public class SettingsFlags {
	public static final String PREFS = "settings";

	public static boolean prayTreeEnabled = true;
	public static boolean giftEnabled = true;
	public static boolean playerNoticeEnabled = true;
	public static boolean systemNoticeEnabled = true;
	public static boolean warningNoticeEnabled = true;

	public static void init(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, 0);
		prayTreeEnabled = prefs.getBoolean("praytree", true);
		giftEnabled = prefs.getBoolean("gift", true);
		playerNoticeEnabled = prefs.getBoolean("playernotice", true);
		systemNoticeEnabled = prefs.getBoolean("systemnotice", true);
		warningNoticeEnabled = prefs.getBoolean("warningnotice", true);
	}
}
