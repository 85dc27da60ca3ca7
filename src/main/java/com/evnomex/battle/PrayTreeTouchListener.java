package com.evnomex.battle;

/** The city screen's money tree: the pray-tree screen (screen 85). */
public class PrayTreeTouchListener extends ScreenOpenListener {
	public PrayTreeTouchListener(CityScreen screen) {
		super(screen, 85);
	}
}
