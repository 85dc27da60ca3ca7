package com.evnomex.activity;

import android.view.View;

/**
 * The wild lands tab of the lands screen.
 */
class MyWildsTabListener implements View.OnClickListener {

	final MyLandActivity activity;

	MyWildsTabListener(MyLandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showWilds();
	}
}
