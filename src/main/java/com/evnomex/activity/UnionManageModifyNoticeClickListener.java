/*
 * Click handler of the alliance management screen that starts the alliance notice editor.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance management: opens the notice editor.
 */
class UnionManageModifyNoticeClickListener implements View.OnClickListener {

	final UnionManageActivity activity;

	UnionManageModifyNoticeClickListener(UnionManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionManageModifyNoticeActivity.class);
		// Started for a result with request code 0, so the management screen is told through
		// onActivityResult when editing ends.
		activity.startActivityForResult(intent, 0);
	}
}
