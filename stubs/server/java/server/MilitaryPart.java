/*
 * Part of the stand-in game server (stubs/server): NOT a rebuilt game server. It answers the requests
 * of one part of the game, marches and their battles (resolved plainly), reports, formation, free war,
 * auto supply, transcripts, from the state that GameWorld keeps, with no rules beyond what the replies need.
 * A march takes its time from the distance and the slowest troops' speed (Soldier.csv); a battle sets
 * troops against troops: the side whose attack (Soldier.csv attack) outweighs the
 * other's defence wins, the loser loses all, the winner loses in the ratio of the two.
 */
package server;

import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MilitaryPart implements GameWorld.Part {
	static final int ATTACK = 21, OCCUPY = 23, EXPLORE = 27, ENVOY = 28, PLUNDER = 29, END_EXPLORE = 42, END_SEND_ENVOY = 43,
			MOVE_TROOPS = 51;
	static final int CANNOT_ATTACK = 4, NOT_ENOUGH_CORPS = 20, YOU_CANNOT_EXPLORE_HERE = 23, NO_THIS_TASK = 24,
			YOU_CANNOT_SEND_ENVOY_TO_THERE = 26, CANNOT_MOVE_YOUR_TROOPS_TO_OTHERS_LAND = 35, NEED_HIGHER_LEVEL = 39,
			YOU_ARE_NOT_OWNER_OF_THE_LAND = 53, UNKNOWN_SCHEME = 54, DURING_AVOID_WAR_PERIOD = 55,
			NO_THIS_BATTLE_ARRAY = 71, CANNOT_CANCEL_AVOID_WAR = 77, CANNOT_FIGHT_AGAINST_PLAYER_ON_YOUR_OWN_SIDE = 79,
			NO_SCHEME_OR_EXPIRED = 86, NOT_ENOUGH_VIGOR = 87, CANNOT_CHALLENGE_THIS_SECTION = 90,
			ILLEGAL_FORCE_DEPLOY_PLAN = 91, NOT_ENOUGH_COPPER = 92;
	static final int COPPER = 1, FOOD = 4, GOLD = 6, BATTLE_REPORT = 1, EXPLORE_REPORT = 6, SEND_ENVOY_REPORT = 7,
			SCENARIO_BATTLE_REPORT = 19, Q_MILITARY = 3;
	/** A march's minutes per tile at speed 1 (Soldier.csv speed 10: one minute a tile). */
	static final long MS_PER_TILE_AT_SPEED_1 = 600000;

	/** Troops on their way: out to the target (phase 1) or home (phase 2). */
	static final class March {
		GameWorld.Task task;
		GameWorld.Player player;
		GameWorld.City from;
		Message order;
		int cmd, phase = 1, x, y;
		long start;
		int[] troops;
		long[] loot = new long[8];
	}

	/** A player's transcript progress: the next stage and the vigor left. */
	static final class Scenario {
		int chapter = 1, section = 1, vigor, renewals;
	}

	private final GameWorld world;
	final List<March> marches = new ArrayList<March>();
	private final Map<Long, Scenario> scenarios = new HashMap<Long, Scenario>();

	MilitaryPart(GameWorld world) {
		this.world = world;
	}

	@Override
	public Proto answer(StandInServer.Session session, GameWorld.Player player, int cmd, byte[] body) {
		switch (cmd) {
		case ATTACK:
		case OCCUPY:
		case PLUNDER:
		case EXPLORE:
		case ENVOY:
		case MOVE_TROOPS:
			return march(cmd, player, Proto.parse("AttackData", body));
		case 52:
			return withdraw(cmd, player, (int) Proto.num(Proto.parse("WithdrawTroopsReq", body), "from"));
		case 53:
			return transport(cmd, player, Proto.parse("TransportResReq", body));
		case 87:
			return alerts(cmd, player);
		case 33:
			return recall(cmd, player, Proto.num(Proto.parse("CancelTask", body), "task_id"));
		case 31:
			if (Proto.num(Proto.parse("Queue", body), "type") != Q_MILITARY) {
				return null;
			}
			return queue(cmd, player);
		case 95: {
			Message req = Proto.parse("SetDefensiveBattleArray", body);
			int array = (int) Proto.num(req, "battle_array");
			Integer level = player.arrays.get(array);
			if (array != 0 && (level == null || level == 0)) {
				return Proto.answer("CommonAnswer", cmd, NO_THIS_BATTLE_ARRAY);
			}
			GameWorld.City city = world.city(Proto.num(req, "city_id"));
			(city != null && city.playerId == player.id ? city : player.city).battleArray = array;
			return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
		}
		case 86: {
			Map<String, String> scheme = world.tables.row("AvoidWarScheme", "id",
					Proto.num(Proto.parse("SelectPurchaseScheme", body), "selected_scheme_id"));
			if (scheme == null) {
				return Proto.answer("CommonAnswer", cmd, UNKNOWN_SCHEME);
			}
			if (!pay(player, Tables.num(scheme, "goldCost"))) {
				return Proto.answer("CommonAnswer", cmd, GameWorld.NO_ENOUGH_RES);
			}
			player.freeWarUntil = Math.max(player.freeWarUntil, world.now()) + Tables.num(scheme, "duration") * 1000;
			return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
		}
		case 97:
			// cancelling costs what the first scheme costs (FreeWarSetActivity.handleCancelResult)
			if (player.freeWarUntil <= world.now()) {
				return Proto.answer("CommonAnswer", cmd, CANNOT_CANCEL_AVOID_WAR);
			}
			if (!pay(player, Tables.num(world.tables.row("AvoidWarScheme", "id", 1), "goldCost"))) {
				return Proto.answer("CommonAnswer", cmd, GameWorld.NO_ENOUGH_RES);
			}
			player.freeWarUntil = 0;
			return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
		case 102: {
			Message req = Proto.parse("SelectPurchaseScheme", body);
			Map<String, String> scheme = world.tables.row("SupplyScheme", "id", Proto.num(req, "selected_scheme_id"));
			if (scheme == null) {
				return Proto.answer("CommonAnswer", cmd, UNKNOWN_SCHEME);
			}
			if (!pay(player, Tables.num(scheme, "goldCost"))) {
				return Proto.answer("CommonAnswer", cmd, GameWorld.NO_ENOUGH_RES);
			}
			GameWorld.City city = world.city(Proto.num(req, "task_id")); // the client names its city there
			city = city != null && city.playerId == player.id ? city : player.city;
			city.autoFoodUntil = Math.max(city.autoFoodUntil, world.now()) + Tables.num(scheme, "duration") * 1000;
			return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
		}
		case 103: {
			Message req = Proto.parse("SpendGoldAutoBuyFood", body);
			GameWorld.City city = world.city(Proto.num(req, "city_id"));
			(city != null && city.playerId == player.id ? city : player.city).spendGoldOnFood = Proto.num(req, "will_spend_gold") != 0;
			return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
		}
		case 112:
			return scenarioInfo(cmd, player);
		case 113:
			return challenge(cmd, player, Proto.parse("ChallengeReq", body));
		case 114: {
			// buying vigor: the count (selected_scheme_id) at Vigor.csv 3 gold each, up to Vigor.csv 2 buys
			Scenario progress = scenario(player);
			int count = (int) Proto.num(Proto.parse("SelectPurchaseScheme", body), "selected_scheme_id");
			if (count <= 0 || count > progress.renewals) {
				return Proto.answer("RenewVigorSchemeAns", cmd, NO_SCHEME_OR_EXPIRED);
			}
			if (!pay(player, count * Tables.num(world.tables.row("Vigor", "id", 3), "value"))) {
				return Proto.answer("RenewVigorSchemeAns", cmd, GameWorld.NO_ENOUGH_RES);
			}
			progress.renewals -= count;
			progress.vigor += count;
			return Proto.answer("RenewVigorSchemeAns", cmd, GameWorld.OK).set("remain_num", progress.vigor);
		}
		default:
			return null;
		}
	}

	private boolean pay(GameWorld.Player player, long gold) {
		if (player.city.res[GOLD] < gold) {
			return false;
		}
		player.city.res[GOLD] -= gold;
		return true;
	}

	// marches

	private Proto march(int cmd, GameWorld.Player player, Message order) {
		Message pos = Proto.sub(order, "dest_pos");
		int x = (int) Proto.num(pos, "x"), y = (int) Proto.num(pos, "y");
		GameWorld.Player owner = world.cityAt(x, y);
		GameWorld.Land land = world.lands.get(tileId(x, y));
		boolean own = owner == player || owner == null && land != null && land.owner == player.id;
		// a march starts from the player's city the request names, by id or (an explore's id is the tile's seed) by
		// city_pos (the main one by default)
		GameWorld.City from = world.city(Proto.num(order, "city_id"));
		Message at = Proto.sub(order, "city_pos");
		from = from != null && from.playerId == player.id ? from : world.cityOn((int) Proto.num(at, "x"), (int) Proto.num(at, "y"));
		if (owner == player && cmd != MOVE_TROOPS) {
			return Proto.answer("DelayTask", cmd, CANNOT_ATTACK);
		}
		if (cmd == ATTACK && owner == null) {
			return Proto.answer("DelayTask", cmd, CANNOT_ATTACK);
		}
		if (cmd == ATTACK && owner.alliance != null && owner.alliance == player.alliance) {
			return Proto.answer("DelayTask", cmd, CANNOT_FIGHT_AGAINST_PLAYER_ON_YOUR_OWN_SIDE);
		}
		if (cmd == ATTACK && owner.freeWarUntil > world.now()) {
			return Proto.answer("DelayTask", cmd, DURING_AVOID_WAR_PERIOD);
		}
		boolean held = land != null && world.players.get(land.owner) != null;
		if ((cmd == EXPLORE || cmd == OCCUPY || cmd == PLUNDER) && (owner != null || own) || cmd == EXPLORE && held) {
			return Proto.answer("DelayTask", cmd, cmd == EXPLORE ? YOU_CANNOT_EXPLORE_HERE : CANNOT_ATTACK);
		}
		if (cmd == ENVOY && owner == null) {
			// an envoy goes to another player's city (the map offers it on a friend's)
			return Proto.answer("DelayTask", cmd, YOU_CANNOT_SEND_ENVOY_TO_THERE);
		}
		if (cmd == MOVE_TROOPS && !own) {
			return Proto.answer("DelayTask", cmd, CANNOT_MOVE_YOUR_TROOPS_TO_OTHERS_LAND);
		}
		// a mountain fort is taken within the forts that the player's level allows (CityLimit.csv)
		if (owner == null && !own && GameWorld.terrain(x, y) == GameWorld.MOUNTAIN_FORT && world.held(player, true)
				>= Tables.num(world.tables.row("CityLimit", "level", player.level), "maxMountainForts")) {
			return Proto.answer("DelayTask", cmd, NEED_HIGHER_LEVEL);
		}
		return send(cmd, player, from != null && from.playerId == player.id ? from : player.city, order,
				Proto.sub(order, "corps"), x, y);
	}

	/** Takes the troops from the city and sends them to (x, y); the reply tells when they arrive. */
	private Proto send(int cmd, GameWorld.Player player, GameWorld.City from, Message order, Message corps, int x, int y) {
		int[] troops = new int[from.troops.length];
		int total = 0;
		for (Object force : Proto.list(corps, "force")) {
			int type = (int) Proto.num((Message) force, "type");
			int number = (int) Proto.num((Message) force, "number");
			if (type >= troops.length || number < 0) {
				return Proto.answer("DelayTask", cmd, NOT_ENOUGH_CORPS);
			}
			troops[type] += number;
			total += number;
		}
		for (int type = 0; type < troops.length; type++) {
			if (troops[type] > from.troops[type]) {
				return Proto.answer("DelayTask", cmd, NOT_ENOUGH_CORPS);
			}
		}
		if (total == 0) {
			return Proto.answer("DelayTask", cmd, NOT_ENOUGH_CORPS);
		}
		for (int type = 0; type < troops.length; type++) {
			from.troops[type] -= troops[type];
		}
		March march = new March();
		march.cmd = cmd;
		march.player = player;
		march.from = from;
		march.order = order;
		march.troops = troops;
		march.x = x;
		march.y = y;
		long ms = travel(from, x, y, troops);
		march.start = world.now();
		march.task = world.schedule(from.id, cmd, ms, () -> arrive(march));
		marches.add(march);
		GameWorld.Player victim = victim(march);
		if (victim != null) {
			world.server.push(Arrays.asList(victim.id), 802, alert(march, victim).bytes());
		}
		// the city's food use without the troops that left (per second, as the syncs send it)
		return Proto.answer("DelayTask", cmd, GameWorld.OK).set("task_id", march.task.id).set("remain_time", ms)
				.add("consume_rate", Proto.msg("Productivity").set("type", FOOD).set("yield", EconomyPart.consumption(world, from)));
	}

	/** The player whose city or land an attack on its way is aimed at, or null. */
	private GameWorld.Player victim(March march) {
		if (march.phase != 1 || march.cmd != ATTACK && march.cmd != OCCUPY && march.cmd != PLUNDER) {
			return null;
		}
		GameWorld.City city = world.cityOn(march.x, march.y);
		GameWorld.Land land = world.lands.get(tileId(march.x, march.y));
		return world.players.get(city != null ? city.playerId : land != null ? land.owner : 0);
	}

	/** The attack leaves the victim's marches: the cancel-queue push, queue type 1 (a military task), its task id. */
	private void withdrawAlert(GameWorld.Player victim, long taskId) {
		world.server.push(Arrays.asList(victim.id), 816,
				Proto.msg("FlagPacket").set("concernment", 1).set("task_id", taskId).bytes());
	}

	/** The red alert of an attack on its way, as the victim reads it. */
	private Proto alert(March march, GameWorld.Player victim) {
		return Proto.msg("RedAlertMsg").set("remain_time", Math.max(0, march.task.due - world.now()))
				.set("aggressor_id", march.player.id).set("aggressor_name", march.player.name)
				.set("dest", world.tile(march.x, march.y)).set("concernment", 0).set("task_id", march.task.id)
				.set("aggressor_city_id", march.from.id).set("aggressor_corps", GameWorld.corps(march.troops))
				.set("victim_id", victim.id).set("victim_name", victim.name)
				.set("aggressor_city_pos", position(march.from.x, march.from.y)).set("aggressor_city_name", march.from.name);
	}

	/** The red alerts of the attacks on their way to the player. */
	private Proto alerts(int cmd, GameWorld.Player player) {
		Proto answer = Proto.answer("GetRedAlertMsgsAnswer", cmd, GameWorld.OK);
		for (March march : marches) {
			if (victim(march) == player) {
				answer.add("alerts", alert(march, player));
			}
		}
		return answer;
	}

	/** ms from the city to (x, y) at the slowest sent troops' speed. */
	private long travel(GameWorld.City city, int x, int y, int[] troops) {
		long speed = Long.MAX_VALUE;
		for (int type = 0; type < troops.length; type++) {
			if (troops[type] > 0) {
				speed = Math.min(speed, Math.max(1, Tables.num(soldier(type), "speed")));
			}
		}
		double distance = Math.hypot(city.x - x, city.y - y);
		return Math.max(1000, Math.round(distance * MS_PER_TILE_AT_SPEED_1 / speed));
	}

	private Map<String, String> soldier(int type) {
		return world.tables.row("Soldier", "type", type);
	}

	static int tileId(int x, int y) {
		return y * GameWorld.WORLD_WIDTH + x + 1;
	}

	private void arrive(March march) {
		GameWorld.Player player = march.player;
		if (march.phase == 2) {
			marches.remove(march);
			for (int type = 0; type < march.troops.length; type++) {
				march.from.troops[type] += march.troops[type];
			}
			for (int type = 1; type < march.loot.length; type++) {
				march.from.res[type] += march.loot[type];
			}
			return;
		}
		int id = tileId(march.x, march.y);
		GameWorld.City city = world.cityOn(march.x, march.y);
		GameWorld.Player owner = city == null ? null : world.players.get(city.playerId);
		GameWorld.Land land = world.lands.get(id);
		switch (march.cmd) {
		case MOVE_TROOPS:
			// the troops stay with the own city or land
			marches.remove(march);
			int[] stay = city != null ? city.troops : land(id).troops;
			for (int type = 0; type < stay.length; type++) {
				stay[type] += march.troops[type];
			}
			return;
		case EXPLORE:
		case ENVOY:
			if (march.cmd == EXPLORE && (land == null || world.players.get(land.owner) == null)) {
				take(id, march.from);
			}
			// the report answers the march's end; the explorers find nothing (Explore.csv row 0, the event's), the
			// envoy comes back with nothing (Mission.csv row 1): people_num is the row the client reads
			Proto explored = Proto.answer("Explore", march.cmd == EXPLORE ? END_EXPLORE : END_SEND_ENVOY, GameWorld.OK)
					.set("task_id", world.ids.incrementAndGet()).set("time", world.now()).set("dest", position(march.x, march.y))
					.set("dest_type", city == null ? GameWorld.terrain(march.x, march.y)
							: city == owner.city ? GameWorld.BASE_CITY : GameWorld.SUB_CITY)
					.set("corps", GameWorld.corps(march.troops)).set("event", 0).set("people_num", march.cmd == EXPLORE ? 0 : 1);
			inform(player, Proto.msg("Information")
					.set("type", march.cmd == EXPLORE ? EXPLORE_REPORT : SEND_ENVOY_REPORT).set("explore_report", explored).build(), 804);
			break;
		default: {
			GameWorld.Player victim = owner != null ? owner : land != null ? world.players.get(land.owner) : null;
			int[] defenders = city != null ? city.troops : land != null ? land.troops : new int[6];
			int[] sent = march.troops.clone();
			int[] before = defenders.clone();
			boolean won = fight(march.troops, defenders);
			// the rankings count the battles won and lost
			if (won) {
				player.wins++;
			} else {
				player.losses++;
			}
			if (victim != null && won) {
				victim.losses++;
			} else if (victim != null) {
				victim.wins++;
			}
			if (won && city != null) {
				plunder(city, march);
			} else if (won) {
				take(id, march.from);
			}
			// the report's id is its march's task id: an open marches screen finds the march's row by it
			Proto report = report(player, march.from, victim, march.x, march.y, sent, before, march.troops, defenders, won)
					.set("id", march.task.id).set("task_id", march.task.id).set("is_change_hands", won && city == null);
			if (city != null) {
				// the city's loyalty after the battle, as its city info gives it (the stand-in's cities keep 100)
				report.set("city2_name", city.name).set("battle_array2", city.battleArray).set("dest_loyalty", 100);
			}
			Proto trophy = Proto.msg("Trophy");
			for (int type = 1; type < march.loot.length; type++) {
				if (march.loot[type] > 0) {
					trophy.add("res", GameWorld.resAmount(type, march.loot[type]));
				}
			}
			report.set("trophy", trophy).set("battle_array1", (int) Proto.num(march.order, "battle_array"));
			Message info = Proto.msg("Information").set("type", BATTLE_REPORT).set("report", report).build();
			inform(player, info, 817);
			if (victim != null) {
				inform(victim, info, 817);
				withdrawAlert(victim, march.task.id);
			}
		}
		}
		// the survivors march home in the time they took to come
		int left = 0;
		for (int number : march.troops) {
			left += number;
		}
		if (left == 0) {
			marches.remove(march);
			return;
		}
		march.phase = 2;
		march.task = world.schedule(march.from.id, march.cmd, travel(march.from, march.x, march.y, march.troops),
				() -> arrive(march));
	}

	private GameWorld.Land land(int id) {
		GameWorld.Land land = world.lands.get(id);
		if (land == null) {
			land = new GameWorld.Land();
			world.lands.put(id, land);
		}
		return land;
	}

	/** The land is the player's, its home the city the troops came from; the homes' yields till now are settled first. */
	private void take(int id, GameWorld.City home) {
		GameWorld.Land land = land(id);
		if (land.home != null) {
			EconomyPart.settle(world, land.home);
		}
		EconomyPart.settle(world, home);
		land.owner = home.playerId;
		land.home = home;
	}

	/** The winner takes what the survivors carry (Soldier.csv load), evenly from the five resources. */
	private void plunder(GameWorld.City city, March march) {
		EconomyPart.settle(world, city);
		long load = 0;
		for (int type = 0; type < march.troops.length; type++) {
			load += march.troops[type] * Tables.num(soldier(type), "load");
		}
		for (int type = COPPER; type <= 5; type++) {
			long take = Math.min(city.res[type], load / 5);
			city.res[type] -= take;
			march.loot[type] += take;
		}
	}

	/**
	 * Troops against troops: the attackers win when their attack outweighs the defenders' defence. The
	 * loser loses all; the winner loses in the ratio of the loser's strength to its own. Both arrays are
	 * left with the survivors.
	 */
	boolean fight(int[] attackers, int[] defenders) {
		long attack = 0, defence = 0;
		for (int type = 0; type < attackers.length; type++) {
			attack += attackers[type] * Tables.num(soldier(type), "attack");
		}
		for (int type = 0; type < defenders.length; type++) {
			defence += defenders[type] * Tables.num(soldier(type), "defense");
		}
		boolean won = attack > defence;
		int[] winner = won ? attackers : defenders, loser = won ? defenders : attackers;
		double ratio = won ? (double) defence / attack : defence == 0 ? 0 : (double) attack / defence;
		for (int type = 0; type < winner.length; type++) {
			winner[type] -= (int) Math.round(winner[type] * ratio);
			loser[type] = 0;
		}
		return won;
	}

	/** The report of a battle: sides, troops before and lost, with one course line a troop type. */
	private Proto report(GameWorld.Player aggressor, GameWorld.City from, GameWorld.Player victim, int x, int y, int[] sent,
			int[] defended, int[] sentLeft, int[] defendedLeft, boolean won) {
		int[] lost1 = new int[sent.length], lost2 = new int[sent.length];
		for (int type = 0; type < sent.length; type++) {
			lost1[type] = sent[type] - sentLeft[type];
			lost2[type] = defended[type] - defendedLeft[type];
		}
		HeroPart.fought(world, aggressor, victim, lost1, lost2);
		// each hero's experience and level, as the sync the client asks for (cmd 82) carries them
		for (GameWorld.Player side : new GameWorld.Player[] { aggressor, victim }) {
			if (side != null) {
				world.pushSync(side);
			}
		}
		long victimId = victim != null ? victim.id : 0;
		Proto report = Proto.msg("Report").set("id", world.ids.incrementAndGet()).set("time", world.now())
				.set("winner", won ? aggressor.id : victimId).set("loser", won ? victimId : aggressor.id)
				.set("aggressor", aggressor.id).set("victim", victimId).set("corps1", GameWorld.corps(sent))
				.set("corps2", GameWorld.corps(defended)).set("lost1", GameWorld.corps(lost1))
				.set("lost2", GameWorld.corps(lost2)).set("engage_location", position(x, y))
				.set("aggressor_name", aggressor.name).set("victim_name", victim != null ? victim.name : "")
				.set("dest_type", world.cityAt(x, y) != null ? GameWorld.BASE_CITY : GameWorld.terrain(x, y))
				.set("city1_name", from.name).set("city1_pos", position(from.x, from.y))
				.set("city2_pos", position(x, y)).set("avatar_id1", aggressor.avatar).set("level1", aggressor.level);
		if (victim != null) {
			report.set("avatar_id2", victim.avatar).set("level2", victim.level);
		}
		// the winner's reputation gained: its hero's experience from the battle (the client shows the
		// loser's as a loss, and the loser's hero loses none)
		int gained = 0;
		for (int number : won ? lost2 : lost1) {
			gained += number;
		}
		if (won || victim != null) {
			report.set(won ? "reputation1" : "reputation2", gained);
		}
		int order = 0;
		for (int type = 0; type < sent.length; type++) {
			if (sent[type] > 0) {
				int target = firstPresent(defended);
				report.add("battle_course", Proto.msg("BattleCourse").set("order", ++order).set("offensive", 0)
						.set("branch1", type).set("defensive", 1).set("branch2", target < 0 ? type : target)
						.set("op", 2).set("damage", lost2.length > 0 && target >= 0 ? lost2[target] : 0)
						.set("dead", target >= 0 ? lost2[target] : 0)
						.set("off_attack", (int) Tables.num(soldier(type), "attack"))
						.set("def_defence", target >= 0 ? (int) Tables.num(soldier(target), "defense") : 0)
						.set("off_forces", sent[type]).set("def_forces", target >= 0 ? defended[target] : 0));
			}
		}
		return report;
	}

	private static int firstPresent(int[] troops) {
		for (int type = 0; type < troops.length; type++) {
			if (troops[type] > 0) {
				return type;
			}
		}
		return -1;
	}

	private static Proto position(int x, int y) {
		return Proto.msg("Position").set("x", x).set("y", y);
	}

	/** Keeps the report in the player's mail and pushes it to the player. */
	private void inform(GameWorld.Player player, Message message, int push) {
		player.mail.add(message);
		world.server.push(Arrays.asList(player.id), push, message.toByteArray());
	}

	/**
	 * A march on its way out turns back (RecallCost.csv 1 gold) and is home in the time it has been out; the
	 * answer names the task, which the actions screen matches. Null for a task that is no march.
	 */
	private Proto recall(int cmd, GameWorld.Player player, long taskId) {
		for (March march : marches) {
			if (march.task.id != taskId || march.player != player) {
				continue;
			}
			if (march.phase != 1) {
				return Proto.answer("CommonAnswer", cmd, NO_THIS_TASK);
			}
			if (!pay(player, Tables.num(world.tables.row("RecallCost", "id", 1), "gold"))) {
				return Proto.answer("CommonAnswer", cmd, GameWorld.NO_ENOUGH_RES);
			}
			GameWorld.Player victim = victim(march);
			if (victim != null) {
				withdrawAlert(victim, taskId);
			}
			world.tasks.remove(march.task);
			march.phase = 2;
			march.task = world.schedule(march.from.id, march.cmd, world.now() - march.start, () -> arrive(march));
			return Proto.answer("CommonAnswer", cmd, GameWorld.OK).set("cmd", Proto.msg("Instruction").set("cmd", cmd).set("id", taskId));
		}
		return null;
	}

	/** Troops stationed on a held land march home (the request names the land's tile id). */
	private Proto withdraw(int cmd, GameWorld.Player player, int tile) {
		GameWorld.Land land = world.lands.get(tile);
		if (land == null || land.owner != player.id) {
			return Proto.answer("CommonAnswer", cmd, YOU_ARE_NOT_OWNER_OF_THE_LAND);
		}
		if (firstPresent(land.troops) < 0) {
			return Proto.answer("CommonAnswer", cmd, NOT_ENOUGH_CORPS);
		}
		March march = new March();
		march.cmd = MOVE_TROOPS;
		march.phase = 2;
		march.player = player;
		march.from = land.home;
		march.troops = land.troops.clone();
		march.x = (tile - 1) % GameWorld.WORLD_WIDTH;
		march.y = (tile - 1) / GameWorld.WORLD_WIDTH;
		march.order = Proto.msg("AttackData").set("cmd", Proto.msg("Instruction").set("cmd", MOVE_TROOPS))
				.set("corps", GameWorld.corps(march.troops)).set("dest_pos", position(march.x, march.y)).build();
		Arrays.fill(land.troops, 0);
		march.task = world.schedule(land.home.id, MOVE_TROOPS, travel(land.home, march.x, march.y, march.troops),
				() -> arrive(march));
		marches.add(march);
		return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
	}

	/** Carts carry the resources to another city: taken now, credited when they arrive (footman speed). */
	private Proto transport(int cmd, GameWorld.Player player, Message req) {
		GameWorld.City to = world.city(Proto.num(req, "to_city")), from = world.city(Proto.num(req, "from_city"));
		if (to == null) {
			return Proto.answer("CommonAnswer", cmd, GameWorld.NO_THIS_CITY);
		}
		if (from == null || from.playerId != player.id) {
			from = player.city;
		}
		long[] amounts = new long[from.res.length];
		for (Object entry : Proto.list(req, "res_amount")) {
			int type = (int) Proto.num((Message) entry, "type");
			if (type > 0 && type < amounts.length) {
				amounts[type] += Proto.num((Message) entry, "amount");
			}
		}
		for (int type = 1; type < amounts.length; type++) {
			if (amounts[type] < 0 || amounts[type] > from.res[type]) {
				return Proto.answer("CommonAnswer", cmd, GameWorld.NO_ENOUGH_RES);
			}
		}
		for (int type = 1; type < amounts.length; type++) {
			from.res[type] -= amounts[type];
		}
		world.schedule(from.id, cmd, travel(from, to.x, to.y, new int[] { 1 }), () -> {
			for (int type = 1; type < amounts.length; type++) {
				to.res[type] += amounts[type];
			}
		});
		return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
	}

	/** The player's marches as the military queue. */
	private Proto queue(int cmd, GameWorld.Player player) {
		Proto answer = Proto.answer("Queue", cmd, GameWorld.OK).set("city_id", player.city.id).set("type", Q_MILITARY);
		for (March march : marches) {
			if (march.player == player) {
				answer.add("tasks", Proto.msg("Queue.Descriptor").set("task_id", march.task.id)
						.set("remain_time", Math.max(0, march.task.due - world.now())).set("phase", march.phase)
						.set("atk_dat", march.order));
			}
		}
		return answer;
	}

	// transcripts

	private Scenario scenario(GameWorld.Player player) {
		Scenario progress = scenarios.get(player.id);
		if (progress == null) {
			progress = new Scenario();
			progress.vigor = (int) Tables.num(world.tables.row("Vigor", "id", 1), "value");
			progress.renewals = (int) Tables.num(world.tables.row("Vigor", "id", 2), "value");
			scenarios.put(player.id, progress);
		}
		return progress;
	}

	private Proto scenarioInfo(int cmd, GameWorld.Player player) {
		Scenario progress = scenario(player);
		return Proto.answer("ScenarioInfoAns", cmd, GameWorld.OK).set("vigor", progress.vigor)
				.set("cur_chapter", progress.chapter).set("cur_section", progress.section)
				.set("remain_num", progress.renewals);
	}

	/** A stage up to the current one is fought against its troops (Transcript.csv); a win moves the progress on. */
	private Proto challenge(int cmd, GameWorld.Player player, Message req) {
		Scenario progress = scenario(player);
		int chapter = (int) Proto.num(req, "chapter_id"), section = (int) Proto.num(req, "section_id");
		Map<String, String> stage = null;
		for (Map<String, String> row : world.tables.rows("Transcript")) {
			if (Tables.num(row, "chapter") == chapter && Tables.num(row, "gate") == section) {
				stage = row;
			}
		}
		if (stage == null || chapter > progress.chapter || chapter == progress.chapter && section > progress.section) {
			return Proto.answer("CommonAnswer", cmd, CANNOT_CHALLENGE_THIS_SECTION);
		}
		if (player.level < Tables.num(stage, "requiredLevel")) {
			return Proto.answer("CommonAnswer", cmd, NEED_HIGHER_LEVEL);
		}
		long vigorCost = 1; // as TranscriptDetectActivity shows
		if (progress.vigor < vigorCost) {
			return Proto.answer("CommonAnswer", cmd, NOT_ENOUGH_VIGOR);
		}
		if (player.city.res[COPPER] < Tables.num(stage, "copperCost")) {
			return Proto.answer("CommonAnswer", cmd, NOT_ENOUGH_COPPER);
		}
		// the stage's troops are bought with its food (Transcript.csv foodLimit, Soldier.csv foodConsume), not the city's
		int[] troops = new int[player.city.troops.length];
		long food = 0;
		for (Object force : Proto.list(Proto.sub(req, "corps"), "force")) {
			int type = (int) Proto.num((Message) force, "type");
			int number = (int) Proto.num((Message) force, "number");
			if (type >= troops.length || number < 0) {
				return Proto.answer("CommonAnswer", cmd, ILLEGAL_FORCE_DEPLOY_PLAN);
			}
			troops[type] += number;
			food += number * Tables.num(soldier(type), "foodConsume");
		}
		if (firstPresent(troops) < 0 || food > Tables.num(stage, "foodLimit")) {
			return Proto.answer("CommonAnswer", cmd, ILLEGAL_FORCE_DEPLOY_PLAN);
		}
		progress.vigor -= vigorCost;
		player.city.res[COPPER] -= Tables.num(stage, "copperCost");
		int[] enemy = { (int) Tables.num(stage, "infantryNum"), (int) Tables.num(stage, "cavalryNum"),
				(int) Tables.num(stage, "bowerNum"), (int) Tables.num(stage, "chariotNum"), 0, 0 };
		int[] sent = troops.clone(), before = enemy.clone();
		boolean won = fight(troops, enemy);
		// a win pays the gate's goods (Transcript.csv, by Item.csv name): the first clear its firstProduce, later ones normalProduce
		Proto trophy = Proto.msg("Trophy");
		String produce = stage.get(chapter == progress.chapter && section == progress.section ? "firstProduce" : "normalProduce");
		Map<String, String> goods = world.tables.row("Item", "name", produce);
		if (won && goods != null) {
			world.part(HeroPart.class).give(player.hero, (int) Tables.num(goods, "goodsId"), 1);
			trophy.add("items", Proto.msg("Trophy.SimpleItem").set("cfg_no", Tables.num(goods, "goodsId")).set("amount", 1));
		}
		if (won && chapter == progress.chapter && section == progress.section) {
			boolean last = true;
			for (Map<String, String> row : world.tables.rows("Transcript")) {
				last &= !(Tables.num(row, "chapter") == chapter && Tables.num(row, "gate") == section + 1);
			}
			progress.section = last ? 1 : section + 1;
			progress.chapter = last ? chapter + 1 : chapter;
		}
		// the report's place is the chapter and gate (MailviewActivity.addTranscriptBody looks the gate up by it)
		Proto report = report(player, player.city, null, chapter, section, sent, before, troops, enemy, won)
				.set("trophy", trophy)
				.set("victim_name", stage.get("name")).set("battle_array1", (int) Proto.num(req, "battle_array"))
				.set("battle_array2", (int) Tables.num(stage, "battleArray.type"));
		inform(player, Proto.msg("Information").set("type", SCENARIO_BATTLE_REPORT).set("report", report).build(), 823);
		return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
	}
}
