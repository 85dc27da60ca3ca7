package com.evnomex.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.evnomex_8849.hszg.R;

/**
 * The attack notices shown in the system's notification bar, the player's setting for them
 * (0 always, 1 only when the city screen is not showing, 2 never), and the screens visited.
 */
public class AnalyticsHelper {
	/** The notice of an attack on the player. */
	public static final int DEFAULT_TYPE = 1;
	public static final String MILI_ACTION_PAGE = "MiliAction";
	private static final String CHANNEL = "attacks";
	private static AnalyticsHelper instance;

	public static synchronized AnalyticsHelper getInstance() {
		if (instance == null) {
			instance = new AnalyticsHelper();
		}
		return instance;
	}

	public int getNoticeMode(Context context) {
		SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		return settings.getInt("noticeMode", 0);
	}

	/** The notice of an attack on the player. */
	public void showNotice(Context context, int type) {
		notify(context, type, context.getString(R.string.PlayerRedAlertTips));
	}

	/** Shows text in the notification bar under id (a later notice of the same id replaces it). */
	public void notify(Context context, int id, String text) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (manager == null) {
			return;
		}
		manager.createNotificationChannel(new NotificationChannel(CHANNEL,
				context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		Notification notice = new Notification.Builder(context, CHANNEL)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(text)
				.setAutoCancel(true)
				.build();
		manager.notify(id, notice);
	}

	public void cancelNotice(int type) {
		Context context = com.evnomex.game.ChatState.context;
		if (context == null) {
			return;
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (manager != null) {
			manager.cancel(type);
		}
	}

	public void logPage(String page) {
		Log.i("AnalyticsHelper", "page " + page);
	}
}
