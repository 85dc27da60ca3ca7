package com.evnomex.gameguider;

/**
 * A control's place on the screen in pixels, which a guide step highlights; state is the
 * engine button's icon id where one is highlighted.
 */
public class ViewRect {
	public float x;
	public float y;
	public float width;
	public float height;
	public int state;
}
