/*
 * Dialog button listener for the blacklist screen; it keeps the activity but onClick has an empty
 * body, so every click is ignored.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * 黑名单对话框点击事件触发类
 */
class BlacklistDialogClickListener implements DialogInterface.OnClickListener {

	final BlacklistManageActivity activity;

	BlacklistDialogClickListener(BlacklistManageActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
