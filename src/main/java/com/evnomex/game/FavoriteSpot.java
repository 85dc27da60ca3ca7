package com.evnomex.game;

import java.io.Serializable;

/**
 * A saved map place: its position and the player's description.
 */
public class FavoriteSpot implements Serializable {
	public int x;
	public int y;
	public String description = "";
}
