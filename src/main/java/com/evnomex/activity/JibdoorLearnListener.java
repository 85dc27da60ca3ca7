package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * A battle array's learn or upgrade button (its view id is the array id): opens the array's
 * screen, which shows the cost of its next level and sends the request.
 */
class JibdoorLearnListener implements View.OnClickListener {

	final JibdoorActivity activity;

	JibdoorLearnListener(JibdoorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.slot = activity.scrollView.getScrollY();
		Bundle bundle = new Bundle();
		bundle.putInt(activity.speedupTypeKey, v.getId());
		Intent intent = new Intent();
		intent.setClass(activity, JibdoorArrayActivity.class);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 1);
	}
}
