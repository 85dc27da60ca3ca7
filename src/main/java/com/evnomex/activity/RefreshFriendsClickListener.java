/*
 * Refresh button for the friend-search screen: each click calls sendBlindSeek with the argument 20
 * and shows the data-requesting wait dialog.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class RefreshFriendsClickListener implements android.view.View.OnClickListener {

	final SeekFriendsActivity activity;
	public RefreshFriendsClickListener(SeekFriendsActivity seekFriendsActivity) {
		activity = seekFriendsActivity;
	}

	@Override
	public void onClick(View v) {
		MessageSender.sendBlindSeek(20);
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}

}
