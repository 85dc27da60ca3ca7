/*
 * Click handler of the alliance management screen that opens the mail composer for a mail to the
 * alliance members.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance management: writes a mail to every member (mail type 4).
 */
class UnionManageSendMailClickListener implements View.OnClickListener {

	final UnionManageActivity activity;

	UnionManageSendMailClickListener(UnionManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("mailtype", 4);
		intent.setClass(activity, MailreplyActivity.class);
		// Request code 0 returns control to the management screen's onActivityResult once the
		// composer closes.
		activity.startActivityForResult(intent, 0);
	}
}
