package com.evnomex.game;

/**
 * Drops what is kept about the player's alliance (its info, members, applications and techs),
 * for when the player leaves it; the next use asks the server again.
 */
public class UnionCache {
	public static void clear() {
		GameManager game = GameManager.getInstance();
		game.cityInfo = null;
		game.cityNameInfo = null;
		game.armyInfo = null;
		game.heroInfo = null;
	}
}
