package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

/**
 * OK of the cancel free war dialog: sends CANCEL_AVOID_WAR (request 97); handleCancelResult takes
 * the reply.
 */
class CancelConfirmListener implements DialogInterface.OnClickListener {

	final FreeWarSetActivity activity;

	CancelConfirmListener(FreeWarSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MessageSender.sendCancelAvoidWar();
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}
}
