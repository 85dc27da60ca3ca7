/*
 * Acts only through the main activity, and ActivityHolder.activity must be that activity when the
 * button is clicked or the cast fails; which actor was touched does not matter.
 */
package com.evnomex.battle;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

import com.evnomex.activity.MainActivity;

import common.ActivityHolder;

/** The city screen's activities button: opens the activities list (message 9/4102). */
public class ActivitiesTouchListener implements ClickListener {
	final CityScreen screen;

	public ActivitiesTouchListener(CityScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(Actor actor) {
		((MainActivity) ActivityHolder.activity).postMessage(9, 4102, 0, null, null);
	}
}
