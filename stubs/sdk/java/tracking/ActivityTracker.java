// Stand-in for the analytics SDK the game reports to (no such service here). It sends nothing:
// each call only writes what would have been reported to the log, under the tag "ActivityTracker".
package tracking;

import android.content.Context;
import android.util.Log;

import com.dataeye.AccountType;

public final class ActivityTracker {
	private static final String TAG = "ActivityTracker";

	private ActivityTracker() {
	}

	public static void init(Context context) {
		Log.d(TAG, "init");
	}

	/** A screen or activity that was opened. */
	public static void register(Object screen) {
		Log.d(TAG, "screen " + screen.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		Log.d(TAG, "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d(TAG, "pause " + context.getClass().getSimpleName());
	}

	public static void setUserId(String userId) {
		Log.d(TAG, "user " + userId);
	}

	public static void setAccountType(AccountType type) {
		Log.d(TAG, "account type " + type);
	}

	public static void setNickname(String nickname) {
		Log.d(TAG, "nickname " + nickname);
	}

	public static void setLevel(int level) {
		Log.d(TAG, "level " + level);
	}

	public static void setChannel(String channel) {
		Log.d(TAG, "channel " + channel);
	}

	public static void setServerId(long serverId) {
		Log.d(TAG, "server " + serverId);
	}

	public static void debug(String text) {
		Log.d(TAG, text);
	}

	public static void trackCharge(String item, int count, String currency, int amount, String channel) {
		Log.d(TAG, "charge " + count + " " + item + " for " + amount + " " + currency + " via " + channel);
	}
}
