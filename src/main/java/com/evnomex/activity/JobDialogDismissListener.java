package com.evnomex.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The reward dialog after a job was claimed closed: the job screen closes too, with RESULT_OK
 * (its back handling), so the job list is fetched again.
 */
public class JobDialogDismissListener implements DialogInterface.OnDismissListener {
	final SeeJobActivity activity;

	public JobDialogDismissListener(SeeJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.finish();
	}
}
