package com.evnomex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;

/**
 * A govern row's button (its view id 1..4 names the row): 1 opens the truce settings, 2 the VIP
 * settings; inviting friends into the game (3) and moving server (4) are not open.
 */
class GovernItemClickListener implements View.OnClickListener {

	final OfficialGovernActivity activity;

	GovernItemClickListener(OfficialGovernActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		if (1 == v.getId()) {
			intent.setClass(activity, FreeWarSetActivity.class);
		} else if (2 == v.getId()) {
			intent.setClass(activity, VIPSetActivity.class);
		} else {
			Toast.makeText(activity, R.string.functionUnavailable, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.startActivityForResult(intent, 0);
	}
}
