package com.evnomex.game;

import java.io.Serializable;

/**
 * The progress of one job (task) of the player: current of total, and its state (2 done).
 */
public class JobProgress implements Serializable {
	public int current;
	public int total;
	public int state;
	public long id;
}
