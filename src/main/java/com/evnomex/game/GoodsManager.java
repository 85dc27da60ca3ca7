package com.evnomex.game;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.proto.EquipInfo;
import com.evnomex.proto.ItemInfo;
import com.evnomex.proto.TreasureBox;
import com.evnomex.proto.TreasureInfo;
import com.evnomex.proto.TreasureItem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The player's bag (knapsack) and the market: props, equipment, troop goods, treasure chests,
 * and the goods on sale and sold.
 */
public class GoodsManager {
	/** Bag slots in all (from the knapsack reply). */
	public int capacity;
	public ArrayList<ProtoItem> systemItems = new ArrayList<ProtoItem>();
	public ArrayList<ProtoItem> bagItems = new ArrayList<ProtoItem>();
	public ArrayList<ProtoItem> materialItems = new ArrayList<ProtoItem>();
	/** Props of the bag. */
	public ArrayList<Building> buildings = new ArrayList<Building>();
	/** Equipment of the bag. */
	public ArrayList<GoodsBean> goods = new ArrayList<GoodsBean>();
	/** Treasure chests of the bag (a chest's id is its lastUpdate). */
	public ArrayList<PlayerProfile> players = new ArrayList<PlayerProfile>();
	public ArrayList<TreasureSlotEntry> slots = new ArrayList<TreasureSlotEntry>();
	/** Goods the player can sell. */
	public ArrayList<Building> goodsList = new ArrayList<Building>();
	public ArrayList<GoodsBean> marketGoods = new ArrayList<GoodsBean>();
	public ArrayList<GoodsBean> soldGoods = new ArrayList<GoodsBean>();

	/**
	 * Takes the bag from the knapsack reply: props, equipment, chests, and the slots of its
	 * containers (the bag items they hold). What the market may sell is the same goods: props
	 * (goodsList), equipment (marketGoods) and chests (soldGoods).
	 */
	public void load(TreasureBox knapsack) {
		buildings.clear();
		goods.clear();
		players.clear();
		bagItems.clear();
		goodsList.clear();
		marketGoods.clear();
		soldGoods.clear();
		capacity = 0;
		for (TreasureInfo info : knapsack.getTreasureList()) {
			Building prop = new Building();
			prop.id = info.getId();
			prop.goodsId = info.getCfgNo();
			prop.type = prop.kind = info.getType().getNumber();
			prop.name = info.getName();
			prop.count = info.getAmount();
			prop.stackable = info.getCanOverlap();
			prop.npcPrice = prop.price = info.getSellPrice();
			prop.iconName = info.getIconUrl();
			ItemConfig config = config(info.getCfgNo());
			if (config != null) {
				prop.name = config.name;
				prop.description = config.desc;
				prop.quality = config.quality;
				prop.copperPrice = config.copperPrice;
				prop.goldPrice = config.goldPrice;
				prop.isMagic = config.isMagic;
				prop.iconName = prop.iconName.length() == 0 ? config.icon : prop.iconName;
			}
			prop.logicType = prop.type;
			buildings.add(prop);
			goodsList.add(prop);
		}
		for (EquipInfo info : knapsack.getEquipsList()) {
			GoodsBean equip = new GoodsBean();
			equip.id = info.getEquipId();
			equip.type = equip.kind = info.getEquipType().getNumber();
			equip.strengthenLevel = equip.value = info.getLevel();
			equip.requiredLevel = info.getUseLevel();
			equip.price = info.getSellPrice();
			equip.quality = equip.qualityEffect = equip.color = info.getQuality();
			equip.effectIcon = "quality_" + Math.max(1, equip.quality);
			equip.iconName = info.getIconUrl();
			ItemConfig config = config(info.getCfgNo());
			if (config != null) {
				equip.name = config.name;
				equip.iconName = equip.iconName.length() == 0 ? config.icon : equip.iconName;
			}
			goods.add(equip);
			marketGoods.add(equip);
		}
		for (TreasureItem info : knapsack.getChestList()) {
			PlayerProfile chest = new PlayerProfile();
			chest.lastUpdate = info.getId();
			chest.level = chest.vip = info.getLevel();
			chest.rank = 1;
			ItemConfig config = config(info.getCfgNo());
			chest.avatar = info.getIconUrl().length() == 0 && config != null ? config.icon : info.getIconUrl();
			// the chest screen reads an owned chest by the names of a shop's chest (GoodsListManager.toChest)
			chest.exp = info.getCfgNo();
			chest.nickname = config == null ? "" : config.name;
			chest.guildName = config == null ? "" : config.desc;
			chest.score = info.getSellPrice();
			players.add(chest);
			GoodsBean sellable = new GoodsBean();
			sellable.id = chest.lastUpdate;
			sellable.type = sellable.kind = 6;
			sellable.name = config == null ? "" : config.name;
			sellable.iconName = chest.avatar;
			sellable.price = info.getSellPrice();
			soldGoods.add(sellable);
		}
		for (ItemInfo container : knapsack.getItemsList()) {
			if (container.getAttr().getIsContainer()) {
				capacity += container.getAttr().getCapacity();
				for (ItemInfo held : container.getNestedItemsList()) {
					ProtoItem item = new ProtoItem();
					item.itemId = held.getCfgNo();
					item.count = held.getAmount();
					bagItems.add(item);
				}
			}
		}
	}

	private static ItemConfig config(int cfgNo) {
		return ConfigManager.getInstance().getItemTable(false).getItem(cfgNo);
	}

	/** An equipment just bought (its details come with the next bag list). */
	public void addEquipment(long id) {
		GoodsBean equipment = new GoodsBean();
		equipment.id = id;
		goods.add(equipment);
	}

	/** A treasure chest just bought. */
	public void addTreasureChest(TreasureInfo info) {
		PlayerProfile chest = new PlayerProfile();
		chest.lastUpdate = info.getId();
		chest.level = info.getLevel();
		chest.exp = info.getCfgNo();
		players.add(chest);
	}

	/** Props just bought: added to the prop of that id, or a new entry. */
	public void addTreasure(TreasureInfo info) {
		Building prop = find(buildings, info.getId());
		if (prop == null) {
			prop = new Building();
			prop.id = info.getId();
			prop.type = info.getType().getNumber();
			buildings.add(prop);
		}
		prop.count += info.getCount();
	}

	/** Bag slots still free. */
	public int getFreeItemSpots() {
		return Math.max(0, capacity - systemItems.size() - bagItems.size() - materialItems.size());
	}

	/** How many items of this config type the bag holds. */
	public int getItemCount(int type) {
		int count = 0;
		for (Building prop : buildings) {
			if (prop.type == type) {
				count += prop.count;
			}
		}
		return count;
	}

	/** A prop of this config type the bag holds, or null. */
	public Building findItem(int type) {
		for (Building prop : buildings) {
			if (prop.type == type && prop.count > 0) {
				return prop;
			}
		}
		return null;
	}

	/** The prop with this id, or null. */
	public Building getProp(long id) {
		return find(buildings, id);
	}

	/** The goods on sale with this id, or null. */
	public Building getGoods(long id) {
		return find(goodsList, id);
	}

	/** The bag's equipment with this id, else the chest on the sale list with this id (the sell screen's chest), or null. */
	public GoodsBean getEquipment(long id) {
		GoodsBean equipment = findBean(goods, id);
		return equipment != null ? equipment : findBean(soldGoods, id);
	}

	/** The equipment on the sale list with this id, or null. */
	public GoodsBean getSoldier(long id) {
		return findBean(marketGoods, id);
	}

	/** The chest with this id, or null. */
	public PlayerProfile findPlayerProfile(long id) {
		for (PlayerProfile chest : players) {
			if (chest.lastUpdate == id) {
				return chest;
			}
		}
		return null;
	}

	public void removeItem(long id) {
		soldGoods.remove(findBean(soldGoods, id));
		for (Iterator<PlayerProfile> it = players.iterator(); it.hasNext();) {
			if (it.next().lastUpdate == id) {
				it.remove();
				return;
			}
		}
	}

	public void removeEquipment(long id) {
		goods.remove(findBean(goods, id));
		soldGoods.remove(findBean(soldGoods, id));
	}

	public void removeSoldier(long id) {
		marketGoods.remove(findBean(marketGoods, id));
	}

	/** Takes count of the prop with this id; the entry goes when none is left. */
	public void removeProp(long id, int count) {
		Building prop = find(buildings, id);
		if (prop != null) {
			prop.count -= count;
			if (prop.count <= 0) {
				buildings.remove(prop);
			}
		}
	}

	/** Takes count of the goods with this id; the entry goes when none is left. */
	public void removeGoods(long id, int count) {
		Building item = find(goodsList, id);
		if (item != null) {
			item.count -= count;
			if (item.count <= 0) {
				goodsList.remove(item);
			}
		}
	}

	private static Building find(ArrayList<Building> list, long id) {
		for (Building item : list) {
			if (item.id == id) {
				return item;
			}
		}
		return null;
	}

	private static GoodsBean findBean(ArrayList<GoodsBean> list, long id) {
		for (GoodsBean item : list) {
			if (item.id == id) {
				return item;
			}
		}
		return null;
	}
}
