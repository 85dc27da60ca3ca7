package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * A technology's learn or upgrade button (its view id is the tech type): opens the tech's
 * screen, which shows the cost of its next level and sends the request.
 */
class LearnClickListener implements View.OnClickListener {

	final AcademyActivity activity;

	LearnClickListener(AcademyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedIndex = activity.scrollView.getScrollY();
		Bundle bundle = new Bundle();
		bundle.putInt(activity.speedupIdKey, v.getId());
		Intent intent = new Intent();
		intent.setClass(activity, AcademytechActivity.class);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 1);
	}
}
