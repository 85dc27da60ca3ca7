/*
 * Clears PrayTreeActivity.buyDialog whenever the buy dialog it is registered on is dismissed,
 * however the dismissal happened.
 */
package com.evnomex.activity;

import android.content.DialogInterface;
import android.util.Log;

class PrayTreeDialogDismissListener implements DialogInterface.OnDismissListener{

	private final PrayTreeActivity activity;
	
	PrayTreeDialogDismissListener(PrayTreeActivity activity) {
		this.activity = activity;
	}

	//对话框隐藏时置空对话框
	@Override
	public void onDismiss(DialogInterface dialog) {
        // Nulling the reference here covers dismissals that skip the close button, such as the buy
        // listener's dismiss call.
        activity.buyDialog = null;
        Log.e("devlog", "dlg dismiss");
	}
	
}
