package com.evnomex.battle;

import com.evnomex.proto.Troop;

/** A tower or trap waiting for its sprite, with its field column. */
public class PendingTroop {
	public final Troop troop;
	public final int column;

	public PendingTroop(Troop troop, int column) {
		this.troop = troop;
		this.column = column;
	}
}
