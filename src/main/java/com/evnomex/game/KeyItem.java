package com.evnomex.game;

import java.io.Serializable;

/**
 * A hero skill (kind and level), or a key item and the amount held.
 */
public class KeyItem implements Serializable {
	public int kindId;
	public int level;
	public int amount;
}
