package com.evnomex.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.evnomex.platform.ChargeActivity;

/**
 * The "top up" button of a not-enough-gold dialog: opens the payment channel's charge screen.
 */
public class ChargeConfirmListener implements DialogInterface.OnClickListener {

	final Activity activity;

	public ChargeConfirmListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(activity, ChargeActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
