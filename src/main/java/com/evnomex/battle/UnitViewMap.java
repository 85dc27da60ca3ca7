package com.evnomex.battle;

import android.util.LongSparseArray;

/** A side's troops on the battle field by troop type (towers and traps by their id). */
public class UnitViewMap {
	private final LongSparseArray<UnitView> views = new LongSparseArray<UnitView>();

	public UnitView get(long type) {
		return views.get(type);
	}

	public void put(long type, UnitView view) {
		views.put(type, view);
	}

	public int size() {
		return views.size();
	}

	public UnitView valueAt(int index) {
		return views.valueAt(index);
	}
}
