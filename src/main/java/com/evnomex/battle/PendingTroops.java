package com.evnomex.battle;

import com.evnomex.proto.Troop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The defender's traps, towers and soldiers of a battle, gathered with the field column each goes to, then
 * put in column order (layout) before their sprites are made.
 */
public class PendingTroops {
	final BattleScene scene;
	public final List<PendingTroop> entries = new ArrayList<PendingTroop>();

	public PendingTroops(BattleScene scene) {
		this.scene = scene;
	}

	public void add(Troop troop, int column) {
		entries.add(new PendingTroop(troop, column));
	}

	public void layout() {
		Collections.sort(entries, new Comparator<PendingTroop>() {
			@Override
			public int compare(PendingTroop a, PendingTroop b) {
				return a.column < b.column ? -1 : (a.column == b.column ? 0 : 1);
			}
		});
	}
}
