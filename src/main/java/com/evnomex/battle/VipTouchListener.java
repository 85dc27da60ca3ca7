package com.evnomex.battle;

/** The city screen's VIP mark: the VIP settings (screen 80). */
public class VipTouchListener extends ScreenOpenListener {
	public VipTouchListener(CityScreen screen) {
		super(screen, 80);
	}
}
