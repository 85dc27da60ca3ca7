/*
 * Click handler of the alliance management screen that starts the alliance intro editor.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance management: opens the intro editor.
 */
class UnionManageModifyIntroClickListener implements View.OnClickListener {

	final UnionManageActivity activity;

	UnionManageModifyIntroClickListener(UnionManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionManageModifyIntroActivity.class);
		// Started for a result with request code 0, so the management screen is told through
		// onActivityResult when editing ends.
		activity.startActivityForResult(intent, 0);
	}
}
