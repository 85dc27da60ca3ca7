package com.evnomex.game;

import java.io.Serializable;

/**
 * A battle array (formation) the hero knows: its type and level.
 */
public class ArrayInfo implements Serializable {
	public int type;
	public int level;
}
