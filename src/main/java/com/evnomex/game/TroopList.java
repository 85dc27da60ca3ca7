/*
 * An unordered list of SpeedupItem entries looked up through their target: by typeId in
 * getTroopById, and by cityId in findTroop and removeTroop. Each lookup stops at the first match.
 */
package com.evnomex.game;

import java.util.ArrayList;

public class TroopList {
	
	public ArrayList<SpeedupItem> troops = new ArrayList<SpeedupItem>();
	
	public SpeedupItem getTroopById(int targetId) {
		SpeedupItem ret = null;
		for(int i = 0; i < troops.size(); i++) {
			ret = troops.get(i);
			if(targetId == ret.target.typeId) {
				break;
			}
			ret = null;
		}
		return ret;
	}
	
	public SpeedupItem removeTroop(long cityId) {
		SpeedupItem ret = null;
		for(int i = 0; i < troops.size(); i++) {
			if(cityId == troops.get(i).target.cityId) {
				ret = troops.remove(i);
				break;
			}
		}
		return ret;
	}

	public void clear() {
		if (!troops.isEmpty()) {
			troops.clear();
		}
	}

	/**
	 * No duplicate check is made; the same target may be added twice.
	 */
	public void addTroop(SpeedupItem speedupItem) {
		troops.add(speedupItem);
	}

	public int getTroopCount() {
		return troops.size();
	}

	/**
	 * Out-of-range indexes give null.
	 */
	public SpeedupItem getTroopAt(int i) {
		if (i >= troops.size() || i < 0) {
			return null;
		}
		return troops.get(i);
	}

	public SpeedupItem findTroop(long cityId) {
		SpeedupItem ret = null;
		for(int i = 0; i < troops.size(); i++) {
			ret = troops.get(i);
			if(cityId == ret.target.cityId) {
				break;
			}
			ret = null;
		}
		return ret;
	}

}
