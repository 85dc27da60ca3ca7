/*
 * Part of the stand-in game server (stubs/server): NOT a rebuilt game server. It answers the requests
 * of one part of the game, the city's economy: build, upgrade (buildings, fields, techs), training, speed-up, production boosts, buying resources, from the state that GameWorld keeps, with no rules beyond what the
 * replies need. Costs and times come from the tables the client ships (times in ms, as the client
 * counts them); what takes time is scheduled on the world's clock and shows in the syncs when done.
 */
package server;

import com.google.protobuf.Message;

import java.util.HashMap;
import java.util.Map;

final class EconomyPart implements GameWorld.Part {
	/** Task kinds: the eQueueType each shows in. */
	static final int Q_UPGRADE = 1, Q_TRAINING = 2;
	static final int BUILDING = 1, TECH = 2, GOLD = 6, FOOD = 4, FIELDS = 4, CITY_DEFENSE = 8;
	static final int QUEUE_FULL = 9, NOT_ENOUGH_CORPS = 20, NO_THIS_TASK = 24, UNKNOWN_SCHEME = 54,
			SAME_TASK_RUNNING = 64, NO_CITY_DEFENSE = 68;
	/** Cost tables by building type (none: free). */
	static final String[] COST = { "MansionCost", "LumbermillCost", "QuarryCost", "SmelteryCost", "GrangeCost",
			"ResidenceCost", "DepotCost", "CellarCost", null, "CollegeCost", null, null, null, "BarracksCost", null,
			"ArrowTowerCost", "TrapCost" };
	/** Output tables and the resource they give, by the type of a resource building (1..5). */
	static final String[] OUTPUT = { null, "LumbermillOutput", "QuarryOutput", "SmelteryOutput", "GrangeOutput",
			"ResidenceOutput" };
	static final int[] OUTPUT_RES = { 0, 2, 3, 5, 4, 7 };
	/** Tech tables by eTech; the tech that raises a resource's yield by its increment, by resource. */
	static final String[] TECH_TABLE = { "TechLumber", "TechSmelt", "TechDig", "TechPlant", "TechDetect", "TechMarch",
			"TechAttack", "TechGuard", "TechDefence", "TechMintage", "TechMarksmanship" };
	static final int[] RES_TECH = { -1, 9, 0, 2, 3, 1, -1, -1 };
	/** Cost columns by resource type. */
	static final String[] RES_COLUMN = { null, "copper", "wood", "stone", "grain", "iron", null, "population" };

	private final GameWorld world;
	/** What each running task does (its UpgradeReq or TrainCorpsReq), as the queue (cmd 31) shows it. */
	private final Map<Long, Message> queued = new HashMap<Long, Message>();

	EconomyPart(GameWorld world) {
		this.world = world;
	}

	@Override
	public Proto answer(StandInServer.Session session, GameWorld.Player player, int cmd, byte[] body) {
		GameWorld.City city = player.city;
		settle(world, city);
		switch (cmd) {
		case 8: {
			Message req = Proto.parse("UpgradeReq", body);
			long which = Proto.num(req, "which");
			// skills and battle arrays are other parts' (hero, realm)
			return which == BUILDING ? upgrade(cmd, player, city, req) : which == TECH ? research(cmd, city, req) : null;
		}
		case 9: {
			GameWorld.Task task = running(city, Proto.num(Proto.parse("UpgradeReq", body), "id"));
			return Proto.answer("UpgradeAnswer", cmd, task == null ? NO_THIS_TASK : GameWorld.OK)
					.set("task_id", task == null ? 0 : task.id).set("remain_time", remain(task));
		}
		case 10:
			return build(cmd, city, Proto.parse("BuildReq", body));
		case 46:
			return train(cmd, city, Proto.sub(Proto.parse("TrainCorpsReq", body), "force"));
		case 11:
			return speedup(cmd, city, Proto.parse("SpeedupReq", body));
		case 31: {
			long type = Proto.num(Proto.parse("Queue", body), "type");
			return type > Q_TRAINING ? null : queue(cmd, city, type);
		}
		case 76: {
			Message req = Proto.parse("SelectPurchaseScheme", body);
			Map<String, String> scheme = world.tables.row("EnhanceScheme", "id", Proto.num(req, "selected_scheme_id"));
			int res = (int) Proto.num(req, "res_type");
			if (scheme == null || res < 1 || res >= city.res.length) {
				return Proto.answer("CommonAnswer", cmd, UNKNOWN_SCHEME);
			}
			if (!pay(city, GOLD, Tables.num(scheme, "gold"))) {
				return Proto.answer("CommonAnswer", cmd, GameWorld.NO_ENOUGH_RES);
			}
			city.boosts.put(res, new long[] { Tables.num(scheme, "rate"), world.now() + Tables.num(scheme, "duration") * 1000 });
			return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
		}
		case 83: {
			Message req = Proto.parse("Buy", body);
			for (Object entry : Proto.list(Proto.sub(req, "goods"), "res")) {
				int res = (int) Proto.num((Message) entry, "type");
				long amount = Proto.num((Message) entry, "amount");
				Map<String, String> row = world.tables.row("GoldBuy", "resourceType", res);
				if (row == null || amount <= 0) {
					return Proto.answer("CommonAnswer", cmd, GameWorld.FAILED);
				}
				long batch = Math.max(1, Tables.num(row, "batchSize"));
				if (!pay(city, GOLD, (amount + batch - 1) / batch * Tables.num(row, "goldNum"))) {
					return Proto.answer("CommonAnswer", cmd, GameWorld.NO_ENOUGH_RES);
				}
				city.res[res] += amount;
			}
			return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
		}
		default:
			return null;
		}
	}

	/** The city map's place (pos.x) is built on at once, at level 1, for the level-1 cost; a resource building gets its fields. */
	Proto build(int cmd, GameWorld.City city, Message req) {
		int place = (int) Proto.num(Proto.sub(req, "pos"), "x");
		int type = (int) Proto.num(req, "type");
		if (place < 1 || place > GameWorld.PLACES || GameWorld.building(city, place) != null) {
			return Proto.answer("BuildAnswer", cmd, GameWorld.CANNOT_BUILT_HERE);
		}
		if ((type == 15 || type == 16) && !city.techs.containsKey(CITY_DEFENSE)) {
			return Proto.answer("BuildAnswer", cmd, NO_CITY_DEFENSE);
		}
		if (!pay(city, cost(type, 1))) {
			return Proto.answer("BuildAnswer", cmd, GameWorld.NO_ENOUGH_RES);
		}
		GameWorld.Building building = new GameWorld.Building();
		building.id = place;
		building.type = type;
		city.buildings.add(building);
		for (int i = 1; type < OUTPUT.length && type > 0 && i <= FIELDS; i++) {
			GameWorld.Building field = new GameWorld.Building();
			field.id = place * 100 + i;
			field.type = type;
			field.parent = place;
			city.buildings.add(field);
		}
		return stock(Proto.answer("BuildAnswer", cmd, GameWorld.OK), city).set("building_id", building.id)
				.set("building", world.withFields(city, building));
	}

	/** A building's or a field's next level, for its cost and in its time (less the mansion's reduction), while the queue (a VIP's longer) has room. */
	Proto upgrade(int cmd, GameWorld.Player player, GameWorld.City city, Message req) {
		GameWorld.Building building = GameWorld.building(city, Proto.num(req, "id"));
		if (building == null) {
			return Proto.answer("UpgradeAnswer", cmd, GameWorld.NO_THIS_BUILDING);
		}
		if (running(city, building.id) != null) {
			return Proto.answer("UpgradeAnswer", cmd, SAME_TASK_RUNNING);
		}
		if (count(city, Q_UPGRADE) >= queueLimit(player.hero.vipUntil > world.now() ? "vipMaxQueue" : "maxUpgradeQueue")) {
			return Proto.answer("UpgradeAnswer", cmd, QUEUE_FULL);
		}
		if (building.type >= COST.length || COST[building.type] == null) {
			return Proto.answer("UpgradeAnswer", cmd, GameWorld.FAILED);
		}
		long[] cost = cost(building.type, building.level + 1);
		if (!pay(city, cost)) {
			return Proto.answer("UpgradeAnswer", cmd, GameWorld.NO_ENOUGH_RES);
		}
		GameWorld.Building mansion = GameWorld.building(city, 1);
		long reduce = Tables.num(world.tables.row("MansionLevel", "level", mansion == null ? 0 : mansion.level),
				"reducePercent");
		long ms = cost[0] * (100 - reduce) * 10;
		GameWorld.Task task = start(city, Q_UPGRADE, ms, Proto.msg("UpgradeReq").set("which", BUILDING)
				.set("city_id", city.id).set("id", building.id).set("building_type", building.type), () -> building.level++);
		return stock(Proto.answer("UpgradeAnswer", cmd, GameWorld.OK), city).set("task_id", task.id)
				.set("remain_time", ms);
	}

	/** A tech's next level, for the copper its table asks, in its time less the college's speed bonus. */
	Proto research(int cmd, GameWorld.City city, Message req) {
		int tech = (int) Proto.num(req, "tech");
		for (GameWorld.Task task : world.tasks) {
			Message running = queued.get(task.id);
			if (task.cityId == city.id && task.kind == Q_UPGRADE && running != null
					&& Proto.num(running, "which") == TECH && Proto.num(running, "tech") == tech) {
				return Proto.answer("UpgradeAnswer", cmd, SAME_TASK_RUNNING);
			}
		}
		int level = city.techs.containsKey(tech) ? city.techs.get(tech) : 0;
		Map<String, String> row = tech < TECH_TABLE.length ? world.tables.row(TECH_TABLE[tech], "level", level + 1) : null;
		if (row == null) {
			return Proto.answer("UpgradeAnswer", cmd, GameWorld.FAILED);
		}
		if (!pay(city, 1, Tables.num(row, "cost.copper"))) {
			return Proto.answer("UpgradeAnswer", cmd, GameWorld.NO_ENOUGH_RES);
		}
		long bonus = 0;
		for (GameWorld.Building building : city.buildings) {
			if (building.type == 9) {
				bonus = Tables.num(world.tables.row("CollegeLevel", "level", building.level), "speedBonus");
			}
		}
		long ms = Tables.num(row, "cost.time") * (100 - bonus) * 10;
		GameWorld.Task task = start(city, Q_UPGRADE, ms,
				Proto.msg("UpgradeReq").set("which", TECH).set("city_id", city.id).set("tech", tech),
				() -> city.techs.put(tech, level + 1));
		return stock(Proto.answer("UpgradeAnswer", cmd, GameWorld.OK), city).set("task_id", task.id)
				.set("remain_time", ms);
	}

	/** Troops of one type for their cost a head (SoldierCost, by type), in their time a head. */
	Proto train(int cmd, GameWorld.City city, Message force) {
		int type = (int) Proto.num(force, "type");
		int number = (int) Proto.num(force, "number");
		Map<String, String> row = world.tables.row("SoldierCost", "level", type);
		if (number <= 0 || row == null || type >= city.troops.length) {
			return Proto.answer("DelayTask", cmd, NOT_ENOUGH_CORPS);
		}
		if (count(city, Q_TRAINING) >= queueLimit("maxTrainQueue")) {
			return Proto.answer("DelayTask", cmd, QUEUE_FULL);
		}
		long[] cost = cost(row, number);
		if (!pay(city, cost)) {
			return Proto.answer("DelayTask", cmd, GameWorld.NO_ENOUGH_RES);
		}
		long barracks = 0, bonus = 0;
		for (GameWorld.Building building : city.buildings) {
			if (building.type == 13) {
				barracks = building.id;
				bonus = Tables.num(world.tables.row("BarracksLevel", "level", building.level), "bonusPercent");
			}
		}
		// the time a head less the barracks' bonus, as the training screen shows it
		long ms = cost[0] * (100 - bonus) * 10;
		GameWorld.Task task = start(city, Q_TRAINING, ms, Proto.msg("TrainCorpsReq").set("player_id", barracks)
				.set("city_id", city.id).set("barrack_id", barracks)
				.set("force", Proto.msg("ForcesBranch").set("type", type).set("number", number)), () -> city.troops[type] += number);
		return Proto.answer("DelayTask", cmd, GameWorld.OK).set("task_id", task.id).set("remain_time", ms)
				.add("consume_rate", Proto.msg("Productivity").set("type", FOOD).set("yield", consumption(world, city)));
	}

	/** A running task is shortened by the scheme's time (Speedup.csv: "15 min", "1 h", "all") for its gold. */
	Proto speedup(int cmd, GameWorld.City city, Message req) {
		long id = Proto.num(req, "task_id");
		GameWorld.Task task = null;
		for (GameWorld.Task running : world.tasks) {
			task = running.id == id && running.cityId == city.id ? running : task;
		}
		if (task == null) {
			return Proto.answer("SpeedupAnswer", cmd, NO_THIS_TASK).set("task_id", id);
		}
		Map<String, String> scheme = world.tables.row("Speedup", "id", Proto.num(req, "scheme_id"));
		if (scheme == null) {
			return Proto.answer("SpeedupAnswer", cmd, UNKNOWN_SCHEME).set("task_id", id);
		}
		if (!pay(city, GOLD, Tables.num(scheme, "gold"))) {
			return Proto.answer("SpeedupAnswer", cmd, GameWorld.NO_ENOUGH_RES).set("task_id", id);
		}
		String[] shorten = scheme.get("shortenTime").split(" ");
		long ms = shorten.length < 2 ? Long.MAX_VALUE / 2
				: Long.parseLong(shorten[0]) * (shorten[1].startsWith("h") ? 3600000 : 60000);
		task.due = Math.max(world.now(), task.due - ms);
		return Proto.answer("SpeedupAnswer", cmd, GameWorld.OK).set("task_id", id).set("remain_time", remain(task));
	}

	/** The city's queue of a kind (Q_UPGRADE, Q_TRAINING): each task with what it does and its time left. */
	Proto queue(int cmd, GameWorld.City city, long type) {
		Proto queue = Proto.answer("Queue", cmd, GameWorld.OK).set("city_id", city.id).set("type", type);
		for (GameWorld.Task task : world.tasks) {
			if (task.cityId == city.id && task.kind == type && queued.containsKey(task.id)) {
				queue.add("tasks", Proto.msg("Queue.Descriptor").set("task_id", task.id).set("remain_time", remain(task))
						.set(type == Q_UPGRADE ? "upg_dat" : "train_dat", queued.get(task.id)));
			}
		}
		return queue;
	}

	/** The city's upgrade or training that falls due first, or null. */
	GameWorld.Task earliest(GameWorld.City city) {
		GameWorld.Task first = null;
		for (GameWorld.Task task : world.tasks) {
			first = task.cityId == city.id && queued.containsKey(task.id) && (first == null || task.due < first.due) ? task : first;
		}
		return first;
	}

	/** Schedules work of the queue kind, kept as what it does until it is done. */
	GameWorld.Task start(GameWorld.City city, int kind, long ms, Proto what, Runnable done) {
		long[] id = new long[1];
		GameWorld.Task task = world.schedule(city.id, kind, ms, () -> {
			queued.remove(id[0]);
			done.run();
		});
		id[0] = task.id;
		queued.put(task.id, what.build());
		return task;
	}

	GameWorld.Task running(GameWorld.City city, long buildingId) {
		for (GameWorld.Task task : world.tasks) {
			Message what = queued.get(task.id);
			if (task.cityId == city.id && what != null && task.kind == Q_UPGRADE
					&& Proto.num(what, "which") == BUILDING && Proto.num(what, "id") == buildingId) {
				return task;
			}
		}
		return null;
	}

	long remain(GameWorld.Task task) {
		return task == null ? 0 : Math.max(0, task.due - world.now());
	}

	int count(GameWorld.City city, int kind) {
		int count = 0;
		for (GameWorld.Task task : world.tasks) {
			count += task.cityId == city.id && task.kind == kind && queued.containsKey(task.id) ? 1 : 0;
		}
		return count;
	}

	long queueLimit(String column) {
		return Math.max(1, Tables.num(world.tables.row("Queue", "id", 1), column));
	}

	/** A building type's cost at a level: [time in s, then each resource by type]; nothing for a free type. */
	long[] cost(int type, int level) {
		String table = type < COST.length ? COST[type] : null;
		return cost(table == null ? null : world.tables.row(table, "level", level), 1);
	}

	static long[] cost(Map<String, String> row, int times) {
		long[] cost = new long[RES_COLUMN.length];
		for (int res = 1; row != null && res < RES_COLUMN.length; res++) {
			cost[res] = RES_COLUMN[res] == null ? 0 : Tables.num(row, RES_COLUMN[res]) * times;
		}
		cost[0] = Tables.num(row, "time") * times;
		return cost;
	}

	/** Takes the cost when the stock covers it; false (nothing taken) when it does not. */
	static boolean pay(GameWorld.City city, long[] cost) {
		for (int res = 1; res < cost.length; res++) {
			if (city.res[res] < cost[res]) {
				return false;
			}
		}
		for (int res = 1; res < cost.length; res++) {
			city.res[res] -= cost[res];
		}
		return true;
	}

	static boolean pay(GameWorld.City city, int res, long amount) {
		long[] cost = new long[city.res.length];
		cost[res] = amount;
		return pay(city, cost);
	}

	/** The city's stock and yields, as build and upgrade replies carry them. */
	Proto stock(Proto answer, GameWorld.City city) {
		for (int type = 1; type < city.res.length; type++) {
			answer.add("res_amount", GameWorld.resAmount(type, city.res[type]));
			answer.add("res_product", production(world, city, type));
		}
		return answer;
	}

	/** A resource's yield a second: its fields' (or the mansion's, for copper) output an hour, raised by its tech and boost. */
	static Proto production(GameWorld world, GameWorld.City city, int res) {
		double hourly = 0;
		for (GameWorld.Building building : city.buildings) {
			if (building.parent != 0 && building.type < OUTPUT.length && OUTPUT_RES[building.type] == res) {
				hourly += Tables.num(world.tables.row(OUTPUT[building.type], "level", building.level), "value");
			} else if (building.type == GameWorld.MANSION && res == 1) {
				hourly += Tables.num(world.tables.row("MansionLevel", "level", building.level), "copperOutput");
			}
		}
		// and each land it is the home of: the output of the field of the land's resource at level 1, as its tile shows
		for (Map.Entry<Integer, GameWorld.Land> land : world.lands.entrySet()) {
			int tile = land.getKey() - 1;
			for (int type = 1; land.getValue().home == city && type < OUTPUT.length; type++) {
				if (OUTPUT_RES[type] == res && GameWorld.terrain(tile % GameWorld.WORLD_WIDTH, tile / GameWorld.WORLD_WIDTH) == res) {
					hourly += Tables.num(world.tables.row(OUTPUT[type], "level", 1), "value");
				}
			}
		}
		long percent = 0;
		if (RES_TECH[res] >= 0 && city.techs.containsKey(RES_TECH[res])) {
			percent += Tables.num(world.tables.row(TECH_TABLE[RES_TECH[res]], "level", city.techs.get(RES_TECH[res])),
					"increment");
		}
		long[] boost = city.boosts.get(res);
		long boostLeft = boost == null ? 0 : Math.max(0, boost[1] - world.now());
		percent += boostLeft > 0 ? boost[0] : 0;
		return Proto.msg("Productivity").set("type", res).set("yield", hourly * (100 + percent) / 100 / 3600)
				.set("add_yield_effect", boostLeft > 0 ? boost[0] : 0).set("effect_remain_time", boostLeft);
	}

	/**
	 * A land's yield (forest, stone mine, farmland, iron mine: the resource of the same number), the output an hour of
	 * the field that gives that resource at the land's level, as a rate a ms, the unit the client reads a tile's in; null
	 * for other land.
	 */
	static Proto landYield(GameWorld world, int terrain, int level) {
		for (int type = 1; type < OUTPUT.length; type++) {
			if (OUTPUT_RES[type] == terrain) {
				return Proto.msg("Productivity").set("type", terrain)
						.set("yield", Tables.num(world.tables.row(OUTPUT[type], "level", level), "value") / 3600000.0);
			}
		}
		return null;
	}

	/** Food the troops eat a second (Soldier.csv foodConsume a head an hour). */
	static double consumption(GameWorld world, GameWorld.City city) {
		double hourly = 0;
		for (int type = 0; type < city.troops.length; type++) {
			hourly += city.troops[type] * Tables.num(world.tables.row("Soldier", "type", type), "foodConsume");
		}
		return hourly / 3600;
	}

	/** Adds what the city yielded since it was last settled (food less what the troops eat), up to its capacity. */
	static void settle(GameWorld world, GameWorld.City city) {
		long now = world.now();
		double seconds = city.settled == 0 ? 0 : (now - city.settled) / 1000.0;
		city.settled = now;
		for (int res = 1; res < city.res.length; res++) {
			if (res == GOLD) {
				continue;
			}
			double rate = (Double) production(world, city, res).build().getField(
					Proto.type("Productivity").findFieldByName("yield")) - (res == FOOD ? consumption(world, city) : 0);
			city.carry[res] += rate * seconds;
			long whole = (long) city.carry[res];
			city.carry[res] -= whole;
			city.res[res] = Math.max(0, rate > 0 ? Math.min(city.res[res] + whole, Math.max(city.res[res], capacity(world, city, res)))
					: city.res[res] + whole);
		}
	}

	/**
	 * What the city stores of a resource, by the rule the client applies on a sync: the depot's level
	 * (DepotLevel; none, level 0) for wood, stone, food and iron, the mansion's (MansionLevel) for copper and
	 * population; gold is not produced (0).
	 */
	static long capacity(GameWorld world, GameWorld.City city, int res) {
		int depot = 0, mansion = 0;
		for (GameWorld.Building building : city.buildings) {
			depot = building.type == 6 ? building.level : depot;
			mansion = building.type == GameWorld.MANSION ? building.level : mansion;
		}
		if (res == 1 || res == 7) {
			return Tables.num(world.tables.row("MansionLevel", "level", mansion), res == 1 ? "copperUpper" : "populaceUpper");
		}
		return res == GOLD ? 0 : Tables.num(world.tables.row("DepotLevel", "level", depot), "capacity");
	}
}
