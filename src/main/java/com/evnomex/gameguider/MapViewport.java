/*
 * Works out the window of map tiles shown on screen, placed around the player's city and pushed
 * back inside the map bounds. updateBounds must run before the getters: it reads the bounds from
 * GameManager and the screen size from ActivityHolder. It counts how many tiles fit using the size
 * of the "w_openspace1" image, then stores the clamped window corner.
 */
package com.evnomex.gameguider;

import common.ActivityHolder;
import engine.graphics.ImageResource;
import engine.math.CityMarker;

import com.evnomex.data.ImageRegistry;
import com.evnomex.game.GameManager;

import java.io.Serializable;

/**
 * Visible tile window centered on the player's city, clamped to the map bounds.
 */
public class MapViewport implements Serializable
{
	/**
	 * minCorner and maxCorner are the clamp bounds; updateBounds overwrites these defaults.
	 */
	private CityMarker                   minCorner = new CityMarker(0.0F, 0.0F);
	private CityMarker                   maxCorner = new CityMarker(99.0F, 99.0F);
	private int                 viewWidth = 0;
	private int                 viewHeight = 0;
	//in related with origin position, divided by tile size
	private CityMarker                   center  = new CityMarker();
		
	public void updateBounds()
	{
		// before starting to view, update map size and position first
		this.minCorner.set(GameManager.getInstance().getScreenSize().x, GameManager.getInstance().getScreenSize().y);
		this.maxCorner.set(GameManager.getInstance().getMapOffset().x, GameManager.getInstance().getMapOffset().y);
		int width = ActivityHolder.screen.getWidth();
		int height = ActivityHolder.screen.getHeight();
		ImageResource tile = ImageRegistry.getInstance().getCache().get("w_openspace1", ImageResource.class);
		int tileW = tile.getWidth();
		int tileH = tile.getHeight();
		// Tile counts round up so that partly visible tiles are included. For example, 1280 pixels
		// with 96-pixel tiles gives ceil(13.33) = 14.
		this.viewWidth = (int)Math.ceil((double)width / tileW);
		this.viewHeight = (int)Math.ceil((double)height / tileH);
		//recalculate origin
		CityMarker zeroPos = GameManager.getInstance().getCityData().storage;
		// The value stored in center is the window's top-left tile: a city at x 50 with viewWidth
		// 14 gives x = 43.
		int x = (int)zeroPos.x - (viewWidth / 2);
		int y = (int)zeroPos.y - (viewHeight / 2);
		//sync to edge
		if(this.minCorner.x < this.maxCorner.x && this.minCorner.y < this.maxCorner.y)
		{
			if(x < (int)this.minCorner.x)
				x = (int)this.minCorner.x;
			if(y < (int)this.minCorner.y)
				y = (int)this.minCorner.y;		
			// The +1 treats maxCorner as inclusive. With max x 99 and width 14, an x of 90 gives
			// 90 + 14 = 104 > 99, so x = 99 - 14 + 1 = 86 and the window covers tiles 86 to 99.
			// This upper clamp runs after the lower one, so it wins when the window is wider than
			// the map.
			if(x+viewWidth > this.maxCorner.x)
				x = (int)this.maxCorner.x - viewWidth + 1;
			if(y+viewHeight > this.maxCorner.y)
				y = (int)this.maxCorner.y - viewHeight + 1;
		}
		this.center.set(x, y);
	}
	
	public int getViewWidth()
	{
		return viewWidth;
	}
	
	public int getViewHeight()
	{
		return viewHeight;
	}
	
	public CityMarker getCenter()
	{
		return center;
	}
}
