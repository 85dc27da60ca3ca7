package com.evnomex.battle;

/** The city screen's rank mark: the rank (peerage) screen (screen 86). */
public class PeerUpTouchListener extends ScreenOpenListener {
	public PeerUpTouchListener(CityScreen screen) {
		super(screen, 86);
	}
}
