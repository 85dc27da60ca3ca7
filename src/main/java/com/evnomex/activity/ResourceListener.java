/*
 * Alliance hall click handler that starts UnionResourceActivity for a result with request code 0.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance hall: opens the alliance resources.
 */
class ResourceListener implements View.OnClickListener {

	final UnionActivity activity;

	ResourceListener(UnionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionResourceActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
