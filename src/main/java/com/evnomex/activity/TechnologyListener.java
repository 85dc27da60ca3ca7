/*
 * Click handler of the alliance hall that starts the alliance technology screen.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance hall: opens the alliance technology.
 */
class TechnologyListener implements View.OnClickListener {

	final UnionActivity activity;

	TechnologyListener(UnionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionTechnologyActivity.class);
		// Started for a result with request code 0, so the hall's onActivityResult runs when the
		// technology screen closes.
		activity.startActivityForResult(intent, 0);
	}
}
