package com.evnomex.game;

/**
 * A screen that shows running times: asked to redraw them on every tick of its CountdownTask.
 */
public interface RefreshListener {
	void requestRefresh();
}
