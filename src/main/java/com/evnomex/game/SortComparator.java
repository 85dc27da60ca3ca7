package com.evnomex.game;

import java.util.Comparator;

/**
 * Orders the alliance's members for ArmyManager.sort: by level (1) or contribution (3), highest
 * first, or by authority (2): the leader (position 2), then vice leaders (3), then the others.
 */
public class SortComparator implements Comparator<ArmyUnit> {
	private final int key;

	public SortComparator(ArmyManager members, int key) {
		this.key = key;
	}

	private static int authority(int position) {
		return position == 2 ? 0 : position == 3 ? 1 : 2;
	}

	@Override
	public int compare(ArmyUnit a, ArmyUnit b) {
		switch (key) {
		case 1:
			return Integer.compare(b.level, a.level);
		case 2:
			return Integer.compare(authority(a.position), authority(b.position));
		case 3:
			return Integer.compare(b.contribution, a.contribution);
		default:
			return 0;
		}
	}
}
