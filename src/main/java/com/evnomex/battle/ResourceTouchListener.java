package com.evnomex.battle;

/** The city screen's resource bar: the resource details (screen 48). */
public class ResourceTouchListener extends ScreenOpenListener {
	public ResourceTouchListener(CityScreen screen) {
		super(screen, 48);
	}
}
