package com.evnomex.battle;

import app.scene.Actor;

import com.evnomex.proto.Troop;

import engine.math.CityMarker;

/**
 * One troop type of one side on the battle field (or one tower or trap): what it was at the
 * start (unit), how many are left (count; hp for a tower or trap), its centre, its sprite (actor) and its count label.
 */
public class UnitView {
	/** The troop type and its number at the start of the battle. */
	public static class Unit {
		public int type;
		public int maxCount;
		/** A tower's or trap's full strength (its level's life). */
		public int maxHp;

		public void set(Troop troop) {
			type = troop.getType().getNumber();
			maxCount = Math.max(1, troop.getCount());
		}
	}

	public final Unit unit = new Unit();
	public int count;
	/** A tower's or trap's strength left. */
	public int hp;
	public final CityMarker center = new CityMarker();
	public Actor actor;
	public Actor label;
}
