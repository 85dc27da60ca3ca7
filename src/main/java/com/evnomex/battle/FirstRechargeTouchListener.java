/*
 * Acts only through the main activity, and ActivityHolder.activity must be that activity when the
 * button is pressed or the cast fails; the touched actor is not consulted.
 */
package com.evnomex.battle;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

import com.evnomex.activity.MainActivity;

import common.ActivityHolder;

/** The city screen's first-recharge button: shows the first-recharge offer (message 9/4106). */
public class FirstRechargeTouchListener implements ClickListener {
	final CityScreen screen;

	public FirstRechargeTouchListener(CityScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(Actor actor) {
		((MainActivity) ActivityHolder.activity).postMessage(9, 4106, 0, null, null);
	}
}
