package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Alliance map button (alliance hall, no-alliance screen): opens the game screen on the alliance map (screen 103).
 */
class MapListener implements View.OnClickListener {

	final Activity activity;

	MapListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("screenid", 103);
		intent.setClass(activity, MainActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
