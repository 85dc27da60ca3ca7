package com.evnomex.battle;

/** The city screen's hero's face: the hero screen (screen 2). */
public class HeroFaceTouchListener extends ScreenOpenListener {
	public HeroFaceTouchListener(CityScreen screen) {
		super(screen, 2);
	}
}
