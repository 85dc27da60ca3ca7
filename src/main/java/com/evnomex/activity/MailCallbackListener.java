package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;

import com.evnomex.gameview.GameViewResultListener;

/**
 * The write-mail button of the player dialog (chat and rankings): opens a private mail (type 5)
 * to the player named in "playername".
 */
public class MailCallbackListener implements GameViewResultListener {
	final Activity activity;

	public MailCallbackListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int id, Intent result) {
		Intent intent = new Intent(activity, MailreplyActivity.class);
		intent.putExtra("mailtype", 5);
		intent.putExtra("name", result.getStringExtra("playername"));
		activity.startActivity(intent);
	}
}
