package com.evnomex.activity;

import android.app.Activity;

/**
 * The cancel button of a not-enough-gold dialog: closes it (DialogCancelListener).
 */
public class ChargeCancelListener extends DialogCancelListener {

	public ChargeCancelListener(Activity activity) {
		super(activity);
	}
}
