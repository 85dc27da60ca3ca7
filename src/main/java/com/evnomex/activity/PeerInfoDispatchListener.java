/*
 * Stores the tapped view's Integer tag as selectedId, asks the server for commodities with that
 * config number, and shows a wait dialog; the tag must be an Integer for the cast to succeed.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;
import com.evnomex.network.MessageSender;

class PeerInfoDispatchListener implements View.OnClickListener {
	final PeerInfoActivity outer;
	PeerInfoDispatchListener(final PeerInfoActivity outer) {
		this.outer = outer;
	}
	
	public void onClick(View v) {
		outer.selectedId = (Integer) v.getTag();
		MessageSender.sendGetCommodityByCfgNo(outer.selectedId);
		outer.showNetWaitDialog(outer.getString(R.string.dataRequesting));
	}
}
