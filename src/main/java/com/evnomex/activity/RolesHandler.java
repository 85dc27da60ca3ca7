package com.evnomex.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evnomex.game.AppState;

/**
 * RolesSelectActivity's UI messages. What 2: the world is entered (the city info has arrived), so
 * the session is ready and MainActivity opens on its default screen, the city.
 */
class RolesHandler extends Handler {
	final RolesSelectActivity activity;

	RolesHandler(RolesSelectActivity ra) {
		super(Looper.getMainLooper());
		activity = ra;
	}

	@Override
	public void handleMessage(Message msg) {
		if (2 == msg.what) {
			AppState.ready = true;
			activity.startActivity(new Intent(activity, MainActivity.class));
			activity.finish();
		}
	}
}
