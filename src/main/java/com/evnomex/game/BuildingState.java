package com.evnomex.game;

import java.io.Serializable;

/**
 * The troops stationed in one building of the city screen.
 */
public class BuildingState implements Serializable {
	public int count;
	public long id;
	public int type;
}
