package com.evnomex.battle;

/** The city screen's time-management button: the time management screen (screen 97). */
public class TimeManageTouchListener extends ScreenOpenListener {
	public TimeManageTouchListener(CityScreen screen) {
		super(screen, 97);
	}
}
