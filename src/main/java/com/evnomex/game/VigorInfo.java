package com.evnomex.game;

import java.io.Serializable;

/**
 * The transcript gate the player has reached.
 */
public class VigorInfo implements Serializable {
	public int gateLevel;
}
