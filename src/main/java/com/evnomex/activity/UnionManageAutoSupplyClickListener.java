/*
 * Click handler of the alliance management screen that opens the automatic supply screen for the
 * alliance.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance management: opens the alliance's automatic supply (type 4).
 */
class UnionManageAutoSupplyClickListener implements View.OnClickListener {

	final UnionManageActivity activity;

	UnionManageAutoSupplyClickListener(UnionManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("type", 4);
		intent.setClass(activity, AutoSupplyActivity.class);
		// Request code 0 brings control back through the management screen's onActivityResult when
		// the supply screen closes.
		activity.startActivityForResult(intent, 0);
	}
}
