/*
 * Alliance hall click handler that starts UnionManageActivity for a result, with request code 0,
 * from the UnionActivity given at construction.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance hall: opens alliance management (not for ordinary members).
 */
class ManageListener implements View.OnClickListener {

	final UnionActivity activity;

	ManageListener(UnionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionManageActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
