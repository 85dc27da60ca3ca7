/*
 * A list of BlacklistEntry values kept unique by id through addUnit, which ignores an entry whose
 * id is already present. removeUnit deletes the first entry with the given id, and removeUnitAt
 * ignores out-of-range indexes.
 */
package com.evnomex.game;

import java.util.ArrayList;

public class UnitList {
	
	public ArrayList<BlacklistEntry> units = new ArrayList<BlacklistEntry>();
	
	public BlacklistEntry getUnitAt(int i) {
		if(i >= units.size() || i < 0) {
			return null;
		}
		return units.get(i);
	}

	public void clear() {
		units .clear();
	}

	/**
	 * Linear scan by id that returns true at the first match.
	 */
	public boolean containsUnit(long unitId) {
		boolean exists = false;
		for(int i = 0; i < units.size(); i++) {
			if(units.get(i).id == unitId) {
				exists = true;
				break;
			}
		}
		return exists;
	}


	public void addUnit(BlacklistEntry blacklistEntry) {
		for(int i = 0; i < units.size(); i++) {
			if(units.get(i).id == blacklistEntry.id) {
				return;
			}
		}
		units.add(blacklistEntry);
	}

    public int getUnitCount() {
        return units.size();
    }

    public void removeUnitAt(int index) {
		if(index >= units.size() || index < 0) {
			return;
		}
		units.remove(index);
    }

	public void removeUnit(long userId) {
		for(int i = 0; i < units.size(); i++) {
			if(units.get(i).id == userId) {
				units.remove(i);
				break;
			}
		}
	}
}
