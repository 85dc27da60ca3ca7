package com.evnomex.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

/**
 * Close button of a screen: does what the back key does on that screen (each screen's onKeyDown
 * drops its network listener and timers and sets the result), then closes it.
 */
public class CloseClickListener3 implements View.OnClickListener {

	final Activity activity;

	public CloseClickListener3(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.finish();
	}
}
