package com.evnomex.activity;

/**
 * One row of a battle report's defence table: the traps or towers of one level, how many took part
 * (attacks) and how many were lost (defenses).
 */
public class DefenseEntry {
	final MailviewActivity activity;
	private final int level;
	private int attacks;
	private int defenses;

	public DefenseEntry(MailviewActivity activity, int level, int attacks, int defenses) {
		this.activity = activity;
		this.level = level;
		this.attacks = attacks;
		this.defenses = defenses;
	}

	/** Entries are kept one per level. */
	public int getId() {
		return level;
	}

	public String getName() {
		return Integer.toString(level);
	}

	public int getAttacks() {
		return attacks;
	}

	public void setAttacks(int attacks) {
		this.attacks = attacks;
	}

	public int getDefenses() {
		return defenses;
	}

	public void setDefenses(int defenses) {
		this.defenses = defenses;
	}

	public int getNum() {
		return attacks;
	}

	public int getDeadNum() {
		return defenses;
	}
}
