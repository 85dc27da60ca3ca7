package com.evnomex.activity;

import android.view.View;

/**
 * The mountain forts tab of the lands screen.
 */
class MyMountainFortsTabListener implements View.OnClickListener {

	final MyLandActivity activity;

	MyMountainFortsTabListener(MyLandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showMountainForts();
	}
}
