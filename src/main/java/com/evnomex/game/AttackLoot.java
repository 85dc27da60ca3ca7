package com.evnomex.game;

import java.io.Serializable;

/**
 * A rate per resource: the production, consumption or bonus per second, stored as the server's
 * rate times 1000.
 */
public class AttackLoot implements Serializable {
	public float wood;
	public float stone;
	public float iron;
	public float food;
	public float copper;
	public float population;

	public void set(AttackLoot other) {
		wood = other.wood;
		stone = other.stone;
		iron = other.iron;
		food = other.food;
		copper = other.copper;
		population = other.population;
	}
}
