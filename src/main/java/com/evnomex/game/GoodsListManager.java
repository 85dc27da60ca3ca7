package com.evnomex.game;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.proto.CurrencyType;
import com.evnomex.proto.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's goods by tab, and the tab on show.
 */
public class GoodsListManager {
	public ArrayList<ChestInfo> newGoods = new ArrayList<ChestInfo>();
	public ArrayList<ChestInfo> hotGoods = new ArrayList<ChestInfo>();
	public ArrayList<ChestInfo> equipGoods = new ArrayList<ChestInfo>();
	public ArrayList<ChestInfo> propGoods = new ArrayList<ChestInfo>();
	public ArrayList<ChestInfo> treasureGoods = new ArrayList<ChestInfo>();
	/** The goods of the tab on show. */
	public ArrayList<ChestInfo> displayList = newGoods;

	/** The goods with this id in any tab, or null. */
	public ChestInfo getChest(long id) {
		for (ArrayList<ChestInfo> tab : new ArrayList[] {newGoods, hotGoods, equipGoods, propGoods, treasureGoods}) {
			for (ChestInfo chest : tab) {
				if (chest.id == id) {
					return chest;
				}
			}
		}
		return null;
	}

	/** The shop's row for a goods of the server's list; name and quality from the item table. */
	public static ChestInfo toChest(Goods goods) {
		ChestInfo chest = new ChestInfo();
		chest.id = goods.getId();
		chest.goodsId = goods.getCfgNo();
		chest.type = goods.getType().getNumber();
		chest.count = goods.getCount();
		chest.description = goods.getDesc();
		chest.iconName = goods.getIconUrl();
		if (goods.getCurrency() == CurrencyType.PC_COPPER) {
			chest.copperPrice = goods.getPrice();
		} else {
			chest.goldPrice = goods.getPrice();
		}
		// the chest screen (TreasureChestActivity) reads a chest by these names: price in copper or gold, id, cfg, count, level
		chest.stamina = chest.copperPrice;
		chest.energy = chest.goldPrice;
		chest.lastUpdate = chest.id;
		chest.exp = chest.gold = goods.getCfgNo();
		chest.rank = chest.count;
		chest.vip = chest.level = goods.getChest().getLevel();
		ItemConfig config = ConfigManager.getInstance().getItemTable(false).getItem(goods.getCfgNo());
		if (config != null) {
			chest.name = config.name;
			chest.quality = chest.qualityEffect = config.quality;
			if (chest.iconName.length() == 0) {
				chest.iconName = config.icon;
			}
		}
		chest.nickname = chest.name;
		chest.guildName = chest.description;
		chest.avatar = chest.iconName;
		return chest;
	}

	private static void fill(ArrayList<ChestInfo> tab, List<Goods> goods, boolean reset) {
		if (reset) {
			tab.clear();
		}
		for (Goods g : goods) {
			tab.add(toChest(g));
		}
	}

	/** The page just received becomes the list on show. */
	public void buildDisplayList(List<Goods> goods) {
		displayList = new ArrayList<ChestInfo>();
		fill(displayList, goods, false);
	}

	public void resetNewGoods(List<Goods> goods) {
		fill(newGoods, goods, true);
	}

	public void appendNewGoods(List<Goods> goods) {
		fill(newGoods, goods, false);
	}

	public void resetHotGoods(List<Goods> goods) {
		fill(hotGoods, goods, true);
	}

	public void appendHotGoods(List<Goods> goods) {
		fill(hotGoods, goods, false);
	}

	public void resetEquipGoods(List<Goods> goods) {
		fill(equipGoods, goods, true);
	}

	public void appendEquipGoods(List<Goods> goods) {
		fill(equipGoods, goods, false);
	}

	public void resetPropGoods(List<Goods> goods) {
		fill(propGoods, goods, true);
	}

	public void appendPropGoods(List<Goods> goods) {
		fill(propGoods, goods, false);
	}

	public void resetTreasureGoods(List<Goods> goods) {
		fill(treasureGoods, goods, true);
	}

	public void appendTreasureGoods(List<Goods> goods) {
		fill(treasureGoods, goods, false);
	}
}
