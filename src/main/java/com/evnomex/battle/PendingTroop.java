package com.evnomex.battle;

import com.evnomex.proto.Troop;

/** A defender's trap, tower or soldiers waiting for their sprite, with the field column. */
public class PendingTroop {
	public final Troop troop;
	public final int column;

	public PendingTroop(Troop troop, int column) {
		this.troop = troop;
		this.column = column;
	}
}
