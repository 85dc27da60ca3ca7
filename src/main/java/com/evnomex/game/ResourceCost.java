package com.evnomex.game;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.AllianceConfigRow;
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
			cost.addAmount(entry.getType(), entry.getValue());
		}
		return cost;
	}

	/** The resources a job gives (the job table's row of that id); nothing for an unknown id. */
	public static ResourceCost forReward(int rewardId) {
		AllianceConfigRow job = ConfigManager.getInstance().getJobTable(false).get(rewardId);
		return job == null ? new ResourceCost() : from(job.resources);
	}

	/**
	 * A cost written as the tables write resources: "type:amount" pairs (ResourceType numbers)
	 * separated by ';', e.g. "2:1000;3:500". Null or empty is no cost; a pair that does not parse
	 * is skipped.
	 */
	public static ResourceCost fromCode(String code) {
		ResourceCost cost = new ResourceCost();
		if (code == null) {
			return cost;
		}
		for (String pair : code.split(";")) {
			String[] parts = pair.split(":");
			if (parts.length != 2) {
				continue;
			}
			try {
				cost.addAmount(ResourceType.forNumber(Integer.parseInt(parts[0].trim())),
						Float.parseFloat(parts[1].trim()));
			} catch (NumberFormatException e) {
				// skipped
			}
		}
		return cost;
	}

	private void addAmount(ResourceType type, float value) {
		if (type == ResourceType.WOOD) {
			wood += value;
		} else if (type == ResourceType.STONE) {
			stone += value;
		} else if (type == ResourceType.IRON) {
			iron += value;
		} else if (type == ResourceType.FOOD) {
			grain += value;
		} else if (type == ResourceType.COPPER) {
			copper += value;
		} else if (type == ResourceType.GOLD) {
			gold += value;
		} else if (type == ResourceType.POPULATION) {
			population += value;
		}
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

	/** Whether this amount pays for price: each resource at least as much as the price asks; no price (null) is paid. */
	public boolean covers(ResourceCost price) {
		return price == null || wood >= price.wood && stone >= price.stone && iron >= price.iron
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
