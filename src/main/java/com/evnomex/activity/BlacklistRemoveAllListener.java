package com.evnomex.activity;

import android.view.View;

/** The blacklist screen's remove-all button: asks first (showRemoveAllDialog). */
public class BlacklistRemoveAllListener implements View.OnClickListener {
	final BlacklistManageActivity activity;

	public BlacklistRemoveAllListener(BlacklistManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showRemoveAllDialog();
	}
}
