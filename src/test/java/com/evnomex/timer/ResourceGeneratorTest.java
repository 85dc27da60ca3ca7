/*
 * Checks a ResourceGenerator run by a TimerManager on the main looper: each 5-second tick adds net
 * production to the stock, capped by the limit, and consume takes an amount away.
 */
package com.evnomex.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evnomex.game.AttackLoot;
import com.evnomex.game.ResourceCost;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceGeneratorTest {

	@Test
	public void generatorAddsNetProductionEachSecondUpToTheLimit() {
		ResourceGenerator generator = new ResourceGenerator();
		ResourceCost stock = new ResourceCost();
		stock.wood = 100;
		stock.grain = 50;
		ResourceCost limit = new ResourceCost();
		limit.wood = 115;
		limit.grain = 1000;
		AttackLoot production = new AttackLoot();
		// Rates are in thousandths per second, as the asserts show: 2000 wood adds 10 over 5 s.
		// The food rates show up as grain, netting (1000 - 3000) / 1000 = -2 per second.
		production.wood = 2000; // 2 per second
		production.food = 1000;
		AttackLoot consumption = new AttackLoot();
		consumption.food = 3000; // the troops eat more than the farms give
		generator.setCapacity(production);
		generator.setProduction(consumption);
		generator.setStock(stock);
		generator.setIncome(limit);

		TimerManager timers = new TimerManager();
		timers.schedule("generateres", generator, 5000L, 5000L);
		ResourceCost now = new ResourceCost();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		((ResourceGenerator) timers.get("generateres")).fillResources(now);
		assertEquals(110f, now.wood, 0.01f);
		assertEquals(40f, now.grain, 0.01f);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		generator.fillResources(now);
		// Wood would reach 120 but stops at its limit of 115; grain falls from 40 to 30.
		assertEquals(115f, now.wood, 0.01f);
		assertEquals(30f, now.grain, 0.01f);

		ResourceCost price = new ResourceCost();
		price.wood = 15;
		generator.consume(price);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		generator.fillResources(now);
		// 115 - 15 = 100, then the next tick adds 10.
		assertEquals(110f, now.wood, 0.01f);
	}
}
