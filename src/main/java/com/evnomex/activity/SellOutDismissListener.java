package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * When the sell dialog closes it is dropped: the next one is built again from the count last
 * chosen.
 */
public class SellOutDismissListener implements DialogInterface.OnDismissListener {

	final GenericPropActivity activity;

	public SellOutDismissListener(GenericPropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.sellOutDialog = null;
	}
}
