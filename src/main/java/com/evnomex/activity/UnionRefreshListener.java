/*
 * On click, sends the message built by MessageSender.sendQuitAlliance and shows the
 * data-requesting wait dialog; no local state changes.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

class UnionRefreshListener implements View.OnClickListener {
	final UnionActivity activity;

	UnionRefreshListener(UnionActivity context) {
		activity = context;						
	}

	public void onClick(View arg0) {
		MessageSender.sendQuitAlliance();
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}		
}
