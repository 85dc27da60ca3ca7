package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * The official screen's battle-array button: opens the defensive battle array settings.
 */
class BattleArrayClickListener implements View.OnClickListener {

	final OfficialActivity activity;

	BattleArrayClickListener(OfficialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, BattleArraySetActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
