package com.evnomex.battle;

/** The city screen's recharge button: the charge screen (screen 82). */
public class RechargeTouchListener extends ScreenOpenListener {
	public RechargeTouchListener(CityScreen screen) {
		super(screen, 82);
	}
}
