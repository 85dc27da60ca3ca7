package com.evnomex.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener of the countdown dialog: BACK is swallowed, so the countdown cannot be cancelled.
 */
public class LoadingKeyListener implements DialogInterface.OnKeyListener {
	final MainActivity activity;

	public LoadingKeyListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
