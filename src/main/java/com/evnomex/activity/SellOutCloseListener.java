package com.evnomex.activity;

import android.view.View;

/**
 * Close button of the sell dialog of the prop screen: closes it, nothing is sold.
 */
public class SellOutCloseListener implements View.OnClickListener {

	final GenericPropActivity activity;

	public SellOutCloseListener(GenericPropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sellOutDialog.dismiss();
	}
}
