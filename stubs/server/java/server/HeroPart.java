/*
 * Part of the stand-in game server (stubs/server): NOT a rebuilt game server. It answers the requests
 * of one part of the game, the hero's points and skills, equipment, knapsack, shop, market, pray tree, VIP, from the state that GameWorld keeps, with no rules beyond what the
 * replies need. Goods, prices, skills, strengthening, crafts and VIP plans come from the tables the
 * client ships (Item, HeroSkill, HeroSkillLevel, GoldPrice, Strength, EquipCraft, VipScheme). Its own
 * stand-in rules: each hero level brings ATTR_POINTS attribute points and one skill point, a battle
 * brings the hero the enemy troops killed as experience (the level rising by HeroLevel), the
 * knapsack holds BAG_SLOTS goods, and a money-tree fruit shaken gives the fruit's copper price.
 */
package server;

import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class HeroPart implements GameWorld.Part {
	static final int ATTR_POINTS = 5, BAG_SLOTS = 100, COPPER = 1, GOLD = 6, FRUIT = 2001, SCROLL = 12001, STONE = 8;
	/** eTradableMaterial: resources, props, equipment, chests; a shop goods' id is SHOP + its cfg_no. */
	static final int TM_RES = 1, TM_TREASURE = 2, TM_EQUIPMENT = 3, TM_CHEST = 4, SHOP = 1000000;
	static final int NO_ENOUGH_RES = 2, NEED_HIGHER_LEVEL = 39, NOT_ENOUGH_SKILL_POINTS = 42, NO_THIS_ITEM = 62,
			TOP_LEVEL = 65, MORE_STONES = 66, NO_THIS_GOODS = 67, NOT_ENOUGH_MATERIAL = 89, UNKNOWN_SCHEME = 54,
			NOT_ENOUGH_COPPER = 92;

	/**
	 * A good the player holds: equipment (type 1-5), a chest (6) or a prop; level is an equipment's strengthening,
	 * reached at leveled (world ms, the ranking's strengthen time).
	 */
	static final class Thing {
		long id, leveled;
		int cfg, type, amount = 1, level;
		boolean fitted;
	}

	/** The hero's state: assigned attribute points, skill levels, experience, the points rewards paid, the knapsack, the VIP end (world ms). */
	static final class Hero {
		final int[] attrs = new int[4];
		final Map<Integer, Integer> skills = new TreeMap<Integer, Integer>();
		int skillSpent, experience, attrSpots, skillSpots;
		final List<Thing> bag = new ArrayList<Thing>();
		long vipUntil;
	}

	/** Goods consigned on the market: a thing or a resource amount, for a total copper price. */
	static final class Offer {
		long id, seller;
		Thing thing;
		int resType, units, price;
	}

	private final GameWorld world;
	private final List<Offer> market = new ArrayList<Offer>();
	private final Map<Integer, Integer> sales = new TreeMap<Integer, Integer>();
	/** The money tree's news, the latest first: who shook out what. */
	private final List<Message> treeNews = new ArrayList<Message>();

	HeroPart(GameWorld world) {
		this.world = world;
	}

	@Override
	public Proto answer(StandInServer.Session session, GameWorld.Player player, int cmd, byte[] body) {
		Hero hero = player.hero;
		switch (cmd) {
		case 7:
		case 17:
			return Proto.answer("PlayerInfoAnswer", cmd, GameWorld.OK).set("leader", world.leader(player))
					.set("knapsack", knapsack(player));
		case 49: {
			Message req = Proto.parse("AssignAttrPoints", body);
			int[] add = { (int) Proto.num(req, "to_attack"), (int) Proto.num(req, "to_defense"),
					(int) Proto.num(req, "to_speed"), (int) Proto.num(req, "to_lucky") };
			int sum = 0;
			for (int points : add) {
				if (points < 0) {
					return common(cmd, GameWorld.FAILED);
				}
				sum += points;
			}
			if (sum > attrPoints(player)) {
				return common(cmd, NOT_ENOUGH_SKILL_POINTS);
			}
			for (int i = 0; i < add.length; i++) {
				hero.attrs[i] += add[i];
			}
			return common(cmd, GameWorld.OK);
		}
		case 50:
		case 91: {
			Map<String, String> price = world.tables.row("GoldPrice", "id", cmd == 50 ? 1 : 2);
			if (!EconomyPart.pay(player.city, GOLD, Tables.num(price, "goldCost"))) { // the gold the reset dialog names
				return common(cmd, NO_ENOUGH_RES);
			}
			if (cmd == 50) {
				java.util.Arrays.fill(hero.attrs, 0);
			} else {
				hero.skills.clear();
				hero.skillSpent = 0;
			}
			return common(cmd, GameWorld.OK);
		}
		case 8:
			return learn(cmd, player, Proto.parse("UpgradeReq", body));
		case 45:
		case 70:
		case 71:
			return shop(cmd, Proto.parse("GoodsReq", body));
		case 111: {
			int cfg = (int) Proto.num(Proto.parse("CommodityByCfgNoReq", body), "item_cfg_no");
			if (item(cfg) == null) {
				return Proto.answer("CommodityByCfgNoAns", cmd, NO_THIS_GOODS);
			}
			return Proto.answer("CommodityByCfgNoAns", cmd, GameWorld.OK).set("goods", commodity(cfg));
		}
		case 61:
		case 106:
			return buy(cmd, player, Proto.parse("Buy", body));
		case 60:
		case 59:
			return sell(cmd, player, Proto.sub(Proto.parse("Consign", body), "goods"));
		case 62:
			return market(cmd, player, Proto.parse("GoodsReq", body));
		case 69: { // a consignment called back: the goods return to the seller
			long id = Proto.num(Proto.sub(Proto.parse("Consign", body), "goods"), "id");
			for (Offer offer : market) {
				if (offer.id == id && offer.seller == player.id) {
					market.remove(offer);
					if (offer.thing != null) {
						offer.thing.id = world.ids.incrementAndGet();
						hero.bag.add(offer.thing);
					} else {
						player.city.res[offer.resType] += offer.units;
					}
					return common(cmd, GameWorld.OK);
				}
			}
			return common(cmd, NO_THIS_GOODS);
		}
		case 25: {
			Message req = Proto.parse("EquipFitUp", body);
			Thing equip = thing(hero, Proto.num(Proto.sub(req, "equip"), "equip_id"));
			if (equip == null || equip.type < 1 || equip.type > 5) {
				return common(cmd, NO_THIS_ITEM);
			}
			if (Proto.num(req, "flag") == 2) { // FU_DOWN
				equip.fitted = false;
				return common(cmd, GameWorld.OK);
			}
			if (player.level < Tables.num(item(equip.cfg), "levelLimit")) {
				return common(cmd, NEED_HIGHER_LEVEL);
			}
			for (Thing worn : hero.bag) {
				worn.fitted &= worn.type != equip.type;
			}
			equip.fitted = true;
			return common(cmd, GameWorld.OK);
		}
		case 26: {
			Thing equip = thing(hero, Proto.num(Proto.sub(Proto.parse("EquipStrengthen", body), "equip"), "equip_id"));
			if (equip == null || equip.type < 1 || equip.type > 5) {
				return common(cmd, NO_THIS_ITEM);
			}
			Map<String, String> next = world.tables.row("Strength", "level", equip.level + 1);
			if (next == null) {
				return common(cmd, TOP_LEVEL);
			}
			// the copper of the next level for the item's quality (StrengthenCost.csv)
			long copper = 0;
			for (Map<String, String> row : world.tables.rows("StrengthenCost")) {
				if (Tables.num(row, "level") == equip.level + 1 && Tables.num(row, "grade") == Tables.num(item(equip.cfg), "quality")) {
					copper = Tables.num(row, "value");
				}
			}
			if (player.city.res[COPPER] < copper) {
				return common(cmd, NOT_ENOUGH_COPPER);
			}
			if (!take(hero, STONE, (int) Tables.num(next, "needCount"), true)) {
				return common(cmd, MORE_STONES);
			}
			player.city.res[COPPER] -= copper;
			equip.level++;
			equip.leveled = world.now();
			// the copper left, as the sync the client asks for after a paid job (cmd 82) carries it
			world.pushSync(player);
			return common(cmd, GameWorld.OK);
		}
		case 115:
			return craft(cmd, player, Proto.parse("EquipCraftReq", body));
		case 104:
			return use(cmd, player, Proto.parse("UseItemReq", body));
		case 107: {
			Proto list = Proto.answer("Maillist", cmd, GameWorld.OK);
			for (Message news : treeNews) {
				list.add("mail_list", news);
			}
			return list;
		}
		case 78: {
			Message req = Proto.parse("SelectPurchaseScheme", body);
			Map<String, String> scheme = world.tables.row("VipScheme", "id", Proto.num(req, "selected_scheme_id"));
			if (scheme == null) {
				return common(cmd, UNKNOWN_SCHEME);
			}
			if (!EconomyPart.pay(player.city, GOLD, Tables.num(scheme, "cost"))) {
				return common(cmd, NO_ENOUGH_RES);
			}
			hero.vipUntil = Math.max(hero.vipUntil, world.now()) + Tables.num(scheme, "duration") * 1000;
			return common(cmd, GameWorld.OK);
		}
		default:
			return null;
		}
	}

	static Proto common(int cmd, int code) {
		return Proto.answer("CommonAnswer", cmd, code);
	}

	static int attrPoints(GameWorld.Player player) {
		int free = player.level * ATTR_POINTS + player.hero.attrSpots;
		for (int points : player.hero.attrs) {
			free -= points;
		}
		return free;
	}

	/** The hero's experience: at least the total that its level needs (HeroLevel.csv). */
	static int experience(GameWorld world, GameWorld.Player player) {
		return Math.max(player.hero.experience, (int) Tables.num(world.tables.row("HeroLevel", "level", player.level), "totalExp"));
	}

	/** A battle's experience for each side: the other side's troops killed; a level is reached at its total. */
	static void fought(GameWorld world, GameWorld.Player aggressor, GameWorld.Player victim, int[] lost1, int[] lost2) {
		for (GameWorld.Player player : new GameWorld.Player[] { aggressor, victim }) {
			if (player == null) {
				continue;
			}
			player.hero.experience = experience(world, player);
			for (int number : player == aggressor ? lost2 : lost1) {
				player.hero.experience += number;
			}
			Map<String, String> next;
			while ((next = world.tables.row("HeroLevel", "level", player.level + 1)) != null
					&& player.hero.experience >= Tables.num(next, "totalExp")) {
				player.level++;
			}
		}
	}

	static int skillPoints(GameWorld.Player player) {
		return player.level + player.hero.skillSpots - player.hero.skillSpent;
	}

	/** The hero's points, skills and worn equipment, into a Leader or a VarDatPackAnswer. */
	static void points(GameWorld world, Proto msg, GameWorld.Player player, boolean leader) {
		Hero hero = player.hero;
		msg.set("undist_attr_points", attrPoints(player)).set("undist_skill_points", skillPoints(player));
		for (Map.Entry<Integer, Integer> skill : hero.skills.entrySet()) {
			msg.add("learned_skill", Proto.msg("Skill").set("id", skill.getKey()).set("type", skill.getKey())
					.set("level", skill.getValue()));
		}
		if (leader) {
			msg.set("attack", hero.attrs[0]).set("defense", hero.attrs[1]).set("speed", hero.attrs[2])
					.set("lucky", hero.attrs[3]);
			for (Thing thing : hero.bag) {
				if (thing.fitted) {
					msg.add("equips", equipment(thing, world.tables.row("Item", "goodsId", thing.cfg)));
				}
			}
		}
	}

	Map<String, String> item(int cfg) {
		return world.tables.row("Item", "goodsId", cfg);
	}

	/** Skill learning (cmd 8 naming a skill): the next level's skill points, up to the skill's maximum. */
	Proto learn(int cmd, GameWorld.Player player, Message req) {
		if (Proto.num(req, "which") != 4) { // eUpgradable SKILL
			return null; // a building, tech or battle array: another part's
		}
		int type = (int) Proto.num(req, "skill_type");
		Map<String, String> skill = world.tables.row("HeroSkill", "id", type);
		int level = player.hero.skills.containsKey(type) ? player.hero.skills.get(type) : 0;
		if (skill == null) {
			return Proto.answer("UpgradeAnswer", cmd, GameWorld.FAILED);
		}
		if (level >= Tables.num(skill, "maxLevel")) {
			return Proto.answer("UpgradeAnswer", cmd, TOP_LEVEL);
		}
		int cost = (int) Tables.num(world.tables.row("HeroSkillLevel", "level", level + 1), "skillPoints");
		if (cost > skillPoints(player)) {
			return Proto.answer("UpgradeAnswer", cmd, NOT_ENOUGH_SKILL_POINTS);
		}
		player.hero.skillSpent += cost;
		player.hero.skills.put(type, level + 1);
		return Proto.answer("UpgradeAnswer", cmd, GameWorld.OK).set("task_id", world.ids.incrementAndGet())
				.set("remain_time", 0).set("skill_type", type).set("skill_level", level + 1)
				.set("undist_skill_points", skillPoints(player));
	}

	// the knapsack

	static int category(int type) {
		return type >= 1 && type <= 5 ? TM_EQUIPMENT : type == 6 ? TM_CHEST : TM_TREASURE;
	}

	static Thing thing(Hero hero, long id) {
		for (Thing thing : hero.bag) {
			if (thing.id == id && id != 0) {
				return thing;
			}
		}
		return null;
	}

	/** Puts goods of a cfg into the bag: props of one kind stack, equipment and chests come one by one. */
	void give(Hero hero, int cfg, int amount) {
		int type = (int) Tables.num(item(cfg), "type");
		for (Thing thing : hero.bag) {
			if (thing.cfg == cfg && category(type) == TM_TREASURE) {
				thing.amount += amount;
				return;
			}
		}
		for (int i = 0; i < (category(type) == TM_TREASURE ? 1 : amount); i++) {
			Thing thing = new Thing();
			thing.id = world.ids.incrementAndGet();
			thing.cfg = cfg;
			thing.type = type;
			thing.amount = category(type) == TM_TREASURE ? amount : 1;
			thing.leveled = world.now();
			hero.bag.add(thing);
		}
	}

	/** Takes amount of the props of a cfg (or, byType, of an item type); false (nothing taken) when too few. */
	static boolean take(Hero hero, int key, int amount, boolean byType) {
		int held = 0;
		for (Thing thing : hero.bag) {
			held += (byType ? thing.type : thing.cfg) == key ? thing.amount : 0;
		}
		if (held < amount) {
			return false;
		}
		for (Iterator<Thing> it = hero.bag.iterator(); it.hasNext() && amount > 0;) {
			Thing thing = it.next();
			if ((byType ? thing.type : thing.cfg) == key) {
				int taken = Math.min(amount, thing.amount);
				thing.amount -= taken;
				amount -= taken;
				if (thing.amount == 0) {
					it.remove();
				}
			}
		}
		return true;
	}

	int slotsUsed(Hero hero) {
		int used = 0;
		for (Thing thing : hero.bag) {
			used += thing.fitted ? 0 : 1;
		}
		return used;
	}

	Proto knapsack(GameWorld.Player player) {
		Proto bag = Proto.msg("Knapsack").add("res", GameWorld.resAmount(GOLD, player.city.res[GOLD]));
		Proto container = Proto.msg("GeneralItem").set("id", player.id).set("amount", 1)
				.set("attr", Proto.msg("GeneralItem.Attribute").set("is_container", true).set("capacity", BAG_SLOTS));
		for (Thing thing : player.hero.bag) {
			Map<String, String> row = item(thing.cfg);
			if (thing.fitted) {
				continue;
			}
			int category = category(thing.type);
			if (category == TM_EQUIPMENT) {
				bag.add("equips", equipment(thing, row));
			} else if (category == TM_CHEST) {
				bag.add("chest", chest(thing, row));
			} else {
				bag.add("treasure", treasure(thing, row));
			}
			container.add("nested_items", Proto.msg("GeneralItem").set("id", thing.id).set("cfg_no", thing.cfg)
					.set("amount", thing.amount));
		}
		return bag.add("items", container);
	}

	static Proto equipment(Thing thing, Map<String, String> row) {
		return Proto.msg("Equipment").set("equip_id", thing.id).set("equip_type", thing.type).set("level", thing.level)
				.set("use_level", (int) Tables.num(row, "levelLimit")).set("cfg_no", thing.cfg)
				.set("sell_price", (int) Tables.num(row, "npcPrice")).set("quality", (int) Tables.num(row, "quality"))
				.set("icon_url", "");
	}

	static Proto treasure(Thing thing, Map<String, String> row) {
		return Proto.msg("Treasure").set("id", thing.id).set("type", thing.type).set("name", row == null ? "" : row.get("name"))
				.set("can_overlap", true).set("amount", thing.amount).set("level", (int) Tables.num(row, "quality"))
				.set("cfg_no", thing.cfg).set("sell_price", (int) Tables.num(row, "npcPrice")).set("icon_url", "");
	}

	static Proto chest(Thing thing, Map<String, String> row) {
		return Proto.msg("TreasureChest").set("id", thing.id).set("level", (int) Tables.num(row, "quality"))
				.set("cfg_no", thing.cfg).set("sell_price", (int) Tables.num(row, "npcPrice")).set("icon_url", "");
	}

	// the shop

	/** A shop goods from its Item row: sold for gold, as many as wanted. */
	Proto commodity(int cfg) {
		Map<String, String> row = item(cfg);
		Thing sample = new Thing();
		sample.cfg = cfg;
		sample.type = (int) Tables.num(row, "type");
		Proto goods = Proto.msg("Commodity").set("id", SHOP + cfg).set("type", category(sample.type)).set("cfg_no", cfg)
				.set("units", 1).set("buy_price", (int) Tables.num(row, "goldPrice"))
				.set("sell_price", (int) Tables.num(row, "npcPrice")).set("currency", 1).set("desc", row.get("desc"))
				.set("icon_url", "").set("is_new", true).set("sales_volume", sales.containsKey(cfg) ? sales.get(cfg) : 0);
		if (category(sample.type) == TM_EQUIPMENT) {
			goods.set("equips", equipment(sample, row));
		} else if (category(sample.type) == TM_CHEST) {
			goods.set("chest", chest(sample, row));
		} else {
			goods.set("treasure", treasure(sample, row));
		}
		return goods;
	}

	/** The shop's goods: by kind (45), the best sold first (70) or all in the table's order (71), a page at a time. */
	Proto shop(int cmd, Message req) {
		List<Integer> cfgs = new ArrayList<Integer>();
		for (Map<String, String> row : world.tables.rows("Item")) {
			int category = category((int) Tables.num(row, "type"));
			if (cmd != 45 || (Proto.num(req, "is_equip_type") != 0 && category == TM_EQUIPMENT)
					|| (Proto.num(req, "is_prop_type") != 0 && category == TM_TREASURE)
					|| (Proto.num(req, "is_treasure_type") != 0 && category == TM_CHEST)) {
				cfgs.add((int) Tables.num(row, "goodsId"));
			}
		}
		if (cmd == 70) {
			cfgs.sort((a, b) -> (sales.containsKey(b) ? sales.get(b) : 0) - (sales.containsKey(a) ? sales.get(a) : 0));
		}
		List<Proto> goods = new ArrayList<Proto>();
		for (int cfg : cfgs) {
			goods.add(commodity(cfg));
		}
		return page(Proto.answer("GoodsAnswer", cmd, GameWorld.OK), goods, req);
	}

	static Proto page(Proto answer, List<Proto> goods, Message req) {
		int page = (int) Proto.num(req, "page_no"), size = (int) Proto.num(req, "max_count");
		size = size > 0 ? size : 20;
		for (int i = page * size; i < Math.min(goods.size(), (page + 1) * size); i++) {
			answer.add("goods", goods.get(i));
		}
		return answer.set("cur_page", page).set("have_next", (page + 1) * size < goods.size())
				.set("is_equip_type", Proto.num(req, "is_equip_type") != 0)
				.set("is_prop_type", Proto.num(req, "is_prop_type") != 0)
				.set("is_treasure_type", Proto.num(req, "is_treasure_type") != 0)
				.set("is_res_type", Proto.num(req, "is_res_type") != 0)
				.set("item_type", Proto.num(req, "item_type")).set("res_type", Proto.num(req, "res_type"));
	}

	/** Buying shop goods for gold (61; 106 buys money-tree fruits) or a market offer for copper. */
	Proto buy(int cmd, GameWorld.Player player, Message req) {
		Message goods = Proto.sub(req, "goods");
		long id = Proto.num(goods, "id");
		int quantity = (int) Math.max(1, Math.max(Proto.num(req, "quantity"), Proto.num(goods, "units")));
		for (Offer offer : market) {
			if (offer.id == id && cmd == 61) {
				GameWorld.Player seller = world.players.get(offer.seller);
				if (offer.seller == player.id || !EconomyPart.pay(player.city, COPPER, offer.price)) {
					return common(cmd, offer.seller == player.id ? GameWorld.FAILED : NO_ENOUGH_RES);
				}
				market.remove(offer);
				if (seller != null) {
					seller.city.res[COPPER] += offer.price;
				}
				if (offer.thing != null) {
					offer.thing.id = world.ids.incrementAndGet();
					player.hero.bag.add(offer.thing);
				} else {
					player.city.res[offer.resType] += offer.units;
				}
				return common(cmd, GameWorld.OK);
			}
		}
		int cfg = cmd == 106 || id < SHOP ? (int) Proto.num(goods, "cfg_no") : (int) (id - SHOP);
		Map<String, String> row = item(cfg);
		if (row == null) {
			return common(cmd, NO_THIS_GOODS);
		}
		int type = (int) Tables.num(row, "type");
		int slots = category(type) != TM_TREASURE ? quantity : held(player.hero, cfg) ? 0 : 1;
		if (slotsUsed(player.hero) + slots > BAG_SLOTS) {
			return common(cmd, GameWorld.FAILED);
		}
		if (!EconomyPart.pay(player.city, GOLD, Tables.num(row, "goldPrice") * quantity)) {
			return common(cmd, NO_ENOUGH_RES);
		}
		give(player.hero, cfg, quantity);
		sales.put(cfg, (sales.containsKey(cfg) ? sales.get(cfg) : 0) + quantity);
		return common(cmd, GameWorld.OK);
	}

	static boolean held(Hero hero, int cfg) {
		for (Thing thing : hero.bag) {
			if (thing.cfg == cfg) {
				return true;
			}
		}
		return false;
	}

	/** Selling to the system (60: the table's npc price in copper) or consigning on the market (59). */
	Proto sell(int cmd, GameWorld.Player player, Message goods) {
		int units = (int) Math.max(1, Proto.num(goods, "units"));
		Offer offer = new Offer();
		offer.id = world.ids.incrementAndGet();
		offer.seller = player.id;
		offer.units = units;
		offer.price = (int) Proto.num(goods, "buy_price");
		List<Object> res = Proto.list(goods, "res");
		if (cmd == 59 && !res.isEmpty()) {
			offer.resType = (int) Proto.num((Message) res.get(0), "type");
			offer.units = (int) Proto.num((Message) res.get(0), "amount");
			if (offer.resType < 1 || offer.resType >= player.city.res.length
					|| !EconomyPart.pay(player.city, offer.resType, offer.units)) {
				return common(cmd, NO_ENOUGH_RES);
			}
			market.add(offer);
			return common(cmd, GameWorld.OK);
		}
		long id = Proto.num(Proto.sub(goods, "equips"), "equip_id");
		id = id != 0 ? id : Proto.num(Proto.sub(goods, "treasure"), "id");
		id = id != 0 ? id : Proto.num(Proto.sub(goods, "chest"), "id");
		Thing thing = thing(player.hero, id != 0 ? id : Proto.num(goods, "id"));
		if (thing == null || thing.fitted || thing.amount < units) {
			return common(cmd, NO_THIS_GOODS);
		}
		thing.amount -= units;
		if (thing.amount == 0) {
			player.hero.bag.remove(thing);
		}
		if (cmd == 60) {
			player.city.res[COPPER] += Tables.num(item(thing.cfg), "npcPrice") * units;
			return common(cmd, GameWorld.OK);
		}
		offer.thing = new Thing();
		offer.thing.cfg = thing.cfg;
		offer.thing.type = thing.type;
		offer.thing.level = thing.level;
		offer.thing.leveled = thing.leveled;
		offer.thing.amount = units;
		market.add(offer);
		return common(cmd, GameWorld.OK);
	}

	/** The market's offers: the player's own (player_id set) or the others' of the kind asked for. */
	Proto market(int cmd, GameWorld.Player player, Message req) {
		boolean mine = Proto.num(req, "player_id") != 0;
		List<Proto> goods = new ArrayList<Proto>();
		for (Offer offer : market) {
			int category = offer.thing == null ? TM_RES : category(offer.thing.type);
			// the buy list's tab names a resource type or an item type
			boolean wanted = mine ? offer.seller == player.id
					: offer.seller != player.id && (Proto.num(req, "is_res_type") != 0
							? category == TM_RES && offer.resType == Proto.num(req, "res_type")
							: offer.thing != null && offer.thing.type == Proto.num(req, "item_type"));
			if (!wanted) {
				continue;
			}
			GameWorld.Player seller = world.players.get(offer.seller);
			Proto item = Proto.msg("Commodity").set("id", offer.id).set("consign_id", offer.id).set("type", category)
					.set("units", offer.units).set("buy_price", offer.price).set("currency", 0)
					.set("merchant_id", offer.seller).set("merchant_name", seller == null ? "" : seller.name)
					.set("status", 3).set("icon_url", "");
			if (offer.thing == null) {
				item.add("res", GameWorld.resAmount(offer.resType, offer.units));
			} else {
				Map<String, String> row = item(offer.thing.cfg);
				item.set("cfg_no", offer.thing.cfg);
				if (category == TM_EQUIPMENT) {
					item.set("equips", equipment(offer.thing, row));
				} else if (category == TM_CHEST) {
					item.set("chest", chest(offer.thing, row));
				} else {
					item.set("treasure", treasure(offer.thing, row));
				}
			}
			goods.add(item);
		}
		return page(Proto.answer("GoodsAnswer", cmd, GameWorld.OK), goods, req);
	}

	/** Making an equipment from a drawing (EquipCraft row) and its three materials, all held. */
	Proto craft(int cmd, GameWorld.Player player, Message req) {
		int artifact = (int) Proto.num(req, "artifact_cfg_no");
		Map<String, String> craft = world.tables.row("EquipCraft", "equipCfgNo", artifact);
		if (craft == null) {
			return Proto.answer("EquipCraftAns", cmd, NO_THIS_ITEM);
		}
		Hero hero = player.hero;
		String[] needs = { "id", "material1", "material2", "material3" };
		for (String need : needs) {
			if (!held(hero, (int) Tables.num(craft, need))) {
				return Proto.answer("EquipCraftAns", cmd, NOT_ENOUGH_MATERIAL);
			}
		}
		for (String need : needs) {
			take(hero, (int) Tables.num(craft, need), 1, false);
		}
		give(hero, artifact, 1);
		return Proto.answer("EquipCraftAns", cmd, GameWorld.OK).set("knapsack", knapsack(player));
	}

	/** Using a prop: a money-tree fruit shaken gives its copper price and tells the tree's news; a scroll cuts a queue. */
	Proto use(int cmd, GameWorld.Player player, Message req) {
		Thing thing = thing(player.hero, Proto.num(req, "item_id"));
		int cfg = thing != null ? thing.cfg : (int) Proto.num(req, "item_cfg_no");
		// a Speed-up Scroll cuts the named city's earliest-due upgrade or training; with none it is kept
		EconomyPart economy = world.part(EconomyPart.class);
		GameWorld.City city = world.city(Proto.num(req, "city_id"));
		city = city != null && city.playerId == player.id ? city : player.city;
		GameWorld.Task first = cfg == SCROLL ? economy.earliest(city) : null;
		if (cfg == SCROLL && first == null) {
			return Proto.answer("UseItemAns", cmd, EconomyPart.NO_THIS_TASK);
		}
		if (!take(player.hero, cfg, 1, false)) {
			return Proto.answer("UseItemAns", cmd, NO_THIS_ITEM);
		}
		Proto answer = Proto.answer("UseItemAns", cmd, GameWorld.OK);
		if (first != null) {
			// an hour off, as the gold speed-up cuts it; the city's queue pushed as its answer (cmd 31) carries it
			first.due = Math.max(world.now(), first.due - 3600000);
			world.server.push(java.util.Collections.singletonList(player.id), 31, economy.queue(31, city, first.kind).bytes());
		}
		if (cfg == FRUIT) {
			long copper = Tables.num(item(FRUIT), "copperPrice");
			player.city.res[COPPER] += copper;
			// the new stock, as the sync the client asks for after a paid job (cmd 82) carries it
			world.pushSync(player);
			answer.add("use_effects", Proto.msg("MyVariant").set("name", "copper").set("val_type", "i8").set("val_i8", copper));
			treeNews.add(0, Proto.msg("Information").set("type", 17).set("myMsg", Proto.msg("MyMessage")
					.set("id", world.ids.incrementAndGet()).set("from", player.name).set("time", world.now() / 1000)
					.add("args", Proto.msg("MyVariant").set("name", "time").set("val_type", "i8").set("val_i8", world.now() / 1000))
					.add("args", Proto.msg("MyVariant").set("name", "who").set("val_type", "str").set("val_str", player.name))
					.add("args", Proto.msg("MyVariant").set("name", "what").set("val_type", "str").set("val_str", "copper"))
					.add("args", Proto.msg("MyVariant").set("name", "number").set("val_type", String.valueOf(copper))
							.set("val_i4", (int) copper))).build());
		}
		return answer;
	}
}
