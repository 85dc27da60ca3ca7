package com.evnomex.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.evnomex.platform.ChargeActivity;

/**
 * A top-up button, on a screen or in a not-enough-gold dialog: opens the payment channel's charge
 * screen.
 */
public class ChargeConfirmListener implements DialogInterface.OnClickListener, View.OnClickListener {

	final Activity activity;

	public ChargeConfirmListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		onClick((View) null);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ChargeActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
