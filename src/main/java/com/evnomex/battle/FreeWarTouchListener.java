package com.evnomex.battle;

/** The city screen's free-war mark: the free-war settings (screen 81). */
public class FreeWarTouchListener extends ScreenOpenListener {
	public FreeWarTouchListener(CityScreen screen) {
		super(screen, 81);
	}
}
