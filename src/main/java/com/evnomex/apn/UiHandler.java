package com.evnomex.apn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * ApnManager's receiver of connectivity changes, registered while it switches the access point.
 */
class UiHandler extends BroadcastReceiver {
	final ApnManager manager;

	UiHandler(ApnManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("ApnManager", "connectivity changed: " + intent.getAction());
	}
}
