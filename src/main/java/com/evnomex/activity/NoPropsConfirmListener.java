package com.evnomex.activity;

import android.app.Dialog;
import android.view.View;

/**
 * OK button of the "the chest held nothing" dialog: closes the dialog (its dismiss listener then
 * closes the chest screen).
 */
public class NoPropsConfirmListener implements View.OnClickListener {

	final TreasureChestActivity activity;

	final Dialog dialog;

	public NoPropsConfirmListener(TreasureChestActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
