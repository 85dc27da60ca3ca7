package com.evnomex.gameguider;

import c.d_2;

import com.evnomex.data.ImageRegistry;
import com.evnomex.game.GameManager;

import java.io.Serializable;

/**
 * Visible tile window centered on the player's city, clamped to the map bounds.
 */
public class MapViewport implements Serializable
{
	private c.f.d                   minCorner = new c.f.d(0.0F, 0.0F);
	private c.f.d                   maxCorner = new c.f.d(99.0F, 99.0F);
	private int                 viewWidth = 0;
	private int                 viewHeight = 0;
	//in related with origin position, divided by tile size
	private c.f.d                   center  = new c.f.d();
		
	/**
	 * Recomputes the window size in tiles and its top-left position so the player's city sits
	 * mid-window, kept inside the bounds.
	 */
	public void updateBounds()
	{
		// before starting to view, update map size and position first
		this.minCorner.a(GameManager.getInstance().getScreenSize().a, GameManager.getInstance().getScreenSize().b);
		this.maxCorner.a(GameManager.getInstance().getMapOffset().a, GameManager.getInstance().getMapOffset().b);
		int width = d_2.b.b();
		int height = d_2.b.a();
		c.d.h tile = ImageRegistry.getInstance().getCache().a("w_openspace1", c.d.h.class);
		int tileW = tile.c();
		int tileH = tile.d();
		// Rounded up so a partial tile still counts, e.g. 800 over 64 gives 13.
		this.viewWidth = (int)Math.ceil((double)width / tileW);
		this.viewHeight = (int)Math.ceil((double)height / tileH);
		//recalculate origin
		c.f.d zeroPos = GameManager.getInstance().getFriendInfo().storage;
		int x = (int)zeroPos.a - (viewWidth / 2);
		int y = (int)zeroPos.b - (viewHeight / 2);
		//sync to edge
		if(this.minCorner.a < this.maxCorner.a && this.minCorner.b < this.maxCorner.b)
		{
			if(x < (int)this.minCorner.a)
				x = (int)this.minCorner.a;
			if(y < (int)this.minCorner.b)
				y = (int)this.minCorner.b;		
			if(x+viewWidth > this.maxCorner.a)
				x = (int)this.maxCorner.a - viewWidth + 1;
			if(y+viewHeight > this.maxCorner.b)
				y = (int)this.maxCorner.b - viewHeight + 1;
		}
		this.center.a(x, y);
	}
	
	public int getViewWidth()
	{
		return viewWidth;
	}
	
	public int getViewHeight()
	{
		return viewHeight;
	}
	
	public c.f.d getCenter()
	{
		return center;
	}
}
