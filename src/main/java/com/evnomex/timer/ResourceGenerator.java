package com.evnomex.timer;

import android.os.SystemClock;

import com.evnomex.game.AttackLoot;
import com.evnomex.game.ResourceCost;

/**
 * The city's resources between server updates. Scheduled under "generateres": each run adds
 * (production - consumption) for the seconds since the last run to the stock, and a resource that
 * grows stops at its storage limit (one already above it is left there). Gold is not produced.
 */
public class ResourceGenerator implements Runnable {

	private final ResourceCost stock = new ResourceCost();
	private final ResourceCost limit = new ResourceCost();
	private final AttackLoot production = new AttackLoot();
	private final AttackLoot consumption = new AttackLoot();
	private long lastRun = SystemClock.elapsedRealtime();

	@Override
	public synchronized void run() {
		long now = SystemClock.elapsedRealtime();
		float seconds = (now - lastRun) / 1000.0f;
		lastRun = now;
		stock.wood = grow(stock.wood, production.wood - consumption.wood, seconds, limit.wood);
		stock.stone = grow(stock.stone, production.stone - consumption.stone, seconds, limit.stone);
		stock.iron = grow(stock.iron, production.iron - consumption.iron, seconds, limit.iron);
		stock.grain = grow(stock.grain, production.food - consumption.food, seconds, limit.grain);
		stock.copper = grow(stock.copper, production.copper - consumption.copper, seconds, limit.copper);
		stock.population = grow(stock.population, production.population - consumption.population,
				seconds, limit.population);
	}

	/** Rates are per second times 1000. */
	private static float grow(float amount, float rate, float seconds, float limit) {
		float next = amount + rate / 1000.0f * seconds;
		if (rate > 0 && next > limit) {
			next = Math.max(amount, limit);
		}
		return Math.max(0, next);
	}

	/** Current amounts; the market's carts stay when value carries none (a stock sync). */
	public synchronized void setStock(ResourceCost value) {
		float carts = value.carts > 0 ? value.carts : stock.carts;
		copy(value, stock);
		stock.carts = carts;
		lastRun = SystemClock.elapsedRealtime();
	}

	/** Storage limits. */
	public synchronized void setIncome(ResourceCost value) {
		copy(value, limit);
	}

	/** Production per second (x1000). */
	public synchronized void setCapacity(AttackLoot value) {
		production.set(value);
	}

	/** Consumption per second (x1000). */
	public synchronized void setProduction(AttackLoot value) {
		consumption.set(value);
	}

	public synchronized void fillResources(ResourceCost dest) {
		copy(stock, dest);
	}

	public synchronized void getIncome(ResourceCost dest) {
		copy(limit, dest);
	}

	/** Production per second (as the screens read it). */
	public synchronized void getRates(AttackLoot dest) {
		perSecond(production, dest);
	}

	/** Consumption per second. */
	public synchronized void getDeductions(AttackLoot dest) {
		perSecond(consumption, dest);
	}

	private static void perSecond(AttackLoot rates, AttackLoot dest) {
		dest.set(rates);
		dest.wood /= 1000;
		dest.stone /= 1000;
		dest.iron /= 1000;
		dest.food /= 1000;
		dest.copper /= 1000;
		dest.population /= 1000;
	}

	/** Takes a price paid from the stock. */
	public synchronized void consume(ResourceCost price) {
		stock.subtract(price);
	}

	/** Adds a reward or refund to the stock. */
	public synchronized void add(ResourceCost amount) {
		stock.add(amount);
	}

	private static void copy(ResourceCost from, ResourceCost to) {
		to.wood = from.wood;
		to.stone = from.stone;
		to.iron = from.iron;
		to.grain = from.grain;
		to.copper = from.copper;
		to.gold = from.gold;
		to.population = from.population;
		to.carts = from.carts;
	}
}
