package com.evnomex.game;

import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceType;

import java.io.Serializable;
import java.util.List;

/**
 * An amount of each resource: a price, a stock, a capacity or a reward. time is the duration
 * that goes with a price, carts the carts a transport needs.
 */
public class ResourceCost implements Serializable {
	public float wood;
	public float stone;
	public float iron;
	public float grain;
	public float copper;
	public float gold;
	public float population;
	public float time;
	public float carts;

	public static ResourceCost copyOf(ResourceCost other) {
		ResourceCost copy = new ResourceCost();
		copy.add(other);
		copy.time = other.time;
		copy.carts = other.carts;
		return copy;
	}

	/** The amounts of a list of resource entries (entries of one type add up). */
	public static ResourceCost from(List<ResourceEntry> entries) {
		ResourceCost cost = new ResourceCost();
		for (ResourceEntry entry : entries) {
			ResourceType type = entry.getType();
			float value = entry.getValue();
			if (type == ResourceType.WOOD) {
				cost.wood += value;
			} else if (type == ResourceType.STONE) {
				cost.stone += value;
			} else if (type == ResourceType.IRON) {
				cost.iron += value;
			} else if (type == ResourceType.FOOD) {
				cost.grain += value;
			} else if (type == ResourceType.COPPER) {
				cost.copper += value;
			} else if (type == ResourceType.GOLD) {
				cost.gold += value;
			} else if (type == ResourceType.POPULATION) {
				cost.population += value;
			}
		}
		return cost;
	}

	public void add(ResourceCost other) {
		wood += other.wood;
		stone += other.stone;
		iron += other.iron;
		grain += other.grain;
		copper += other.copper;
		gold += other.gold;
		population += other.population;
	}

	public void subtract(ResourceCost other) {
		wood -= other.wood;
		stone -= other.stone;
		iron -= other.iron;
		grain -= other.grain;
		copper -= other.copper;
		gold -= other.gold;
		population -= other.population;
	}

	/** Whether this amount pays for price: each resource at least as much as the price asks. */
	public boolean covers(ResourceCost price) {
		return wood >= price.wood && stone >= price.stone && iron >= price.iron
				&& grain >= price.grain && copper >= price.copper && gold >= price.gold
				&& population >= price.population;
	}

	public void addFood(int amount) {
		grain += amount;
	}

	public void addIron(int amount) {
		iron += amount;
	}

	public void addStone(int amount) {
		stone += amount;
	}

	public void addWood(int amount) {
		wood += amount;
	}

	public String describe() {
		return "wood=" + wood + " stone=" + stone + " iron=" + iron + " grain=" + grain
				+ " copper=" + copper + " gold=" + gold + " population=" + population;
	}
}
