/*
 * Closes the fruit-buying dialog and clears PrayTreeActivity.buyDialog, so the activity no longer
 * holds a dismissed dialog.
 */
package com.evnomex.activity;

import android.view.View;

/**
 * 摇钱树对话框关闭监听类
 */
class PrayTreeDialogCloseListener implements View.OnClickListener{
	
	
	private final PrayTreeActivity activity;
	
	PrayTreeDialogCloseListener(PrayTreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.buyDialog.dismiss();
		activity.buyDialog = null;		
	}

}
