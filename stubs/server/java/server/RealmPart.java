/*
 * Part of the stand-in game server (stubs/server): NOT a rebuilt game server. It answers the requests
 * of one part of the game, ranks and peerage, the hidden door's arrays, new cities, lands given up, missions, activities, gifts and
 * the account's password, from the state that GameWorld keeps, with no rules beyond what the replies need. Costs,
 * fees and rewards come from the tables the client ships (Peerage, Job, CityCost, CityLimit, BattleArrayLevel,
 * GiftConfig, Activity); a job's or an activity's aim (kind:type:count) is counted from the player's cities.
 */
package server;

import com.google.protobuf.Message;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class RealmPart implements GameWorld.Part {
	static final int JT_ANY = 0, JT_ONLINE_TIME = 4, JS_ENABLED = 1, JS_ACHIEVED = 2, JS_FINISHED = 3;
	static final int TACTICAL_DEPLOY = 3, GIFT_JOB = 1000, NO_THIS_JOB = 46, CANNOT_CREATE_TOWN_ANY_MORE = 52,
			YOU_ARE_NOT_OWNER_OF_THE_LAND = 53;
	private final GameWorld world;
	/** Per player: the jobs whose reward is taken, and the gift that runs (GiftConfig id, world ms it opens). */
	private final Map<Long, Set<Integer>> finished = new HashMap<Long, Set<Integer>>();
	private final Map<Long, long[]> gifts = new HashMap<Long, long[]>();
	/** Per player, the activity contents ("activity:content") whose reward is taken; the activities run from the world's start. */
	private final Map<Long, Set<String>> taken = new HashMap<Long, Set<String>>();
	private final long activitiesBegin;

	RealmPart(GameWorld world) {
		this.world = world;
		activitiesBegin = world.now();
	}

	@Override
	public Proto answer(StandInServer.Session session, GameWorld.Player player, int cmd, byte[] body) {
		switch (cmd) {
		case 63:
			return jobs(cmd, player, (int) Proto.num(Proto.parse("GetEnabledJobs", body), "type"));
		case 66:
			return finishJob(cmd, player, Proto.parse("FinishJob", body));
		case 81:
			return createCity(cmd, player, Proto.parse("CreateNewCity", body));
		case 8: {
			Message req = Proto.parse("UpgradeReq", body);
			return Proto.num(req, "which") == TACTICAL_DEPLOY ? learnArray(cmd, player, req) : null;
		}
		case 116:
			return activities(cmd, player);
		case 117:
			return finishActivity(cmd, player, Proto.parse("FinishJob", body));
		case 122:
			return password(cmd, player, Proto.parse("PasswordMod", body));
		case 84:
			return giveUp(cmd, player, Proto.sub(Proto.parse("GiveLandUp", body), "where"));
		default:
			return null;
		}
	}

	/** A held land given up is open country again; troops still on it go back to its home city, whose yield is settled first. */
	Proto giveUp(int cmd, GameWorld.Player player, Message where) {
		int tile = (int) (Proto.num(where, "y") * GameWorld.WORLD_WIDTH + Proto.num(where, "x") + 1);
		GameWorld.Land land = world.lands.get(tile);
		if (land == null || land.owner != player.id) {
			return Proto.answer("CommonAnswer", cmd, YOU_ARE_NOT_OWNER_OF_THE_LAND);
		}
		EconomyPart.settle(world, land.home);
		for (int type = 0; type < land.troops.length; type++) {
			land.home.troops[type] += land.troops[type];
		}
		world.lands.remove(tile);
		return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
	}

	// missions, the peerage's jobs and the timed gift (job 1000)

	/** Per player, the missions and rank jobs whose push (809, 812) is sent. */
	final Map<Long, Set<Integer>> told = new HashMap<Long, Set<Integer>>();

	private Set<Integer> told(GameWorld.Player player) {
		Set<Integer> set = told.get(player.id);
		if (set == null) {
			told.put(player.id, set = new HashSet<Integer>());
		}
		return set;
	}

	private Set<Integer> finished(GameWorld.Player player) {
		Set<Integer> set = finished.get(player.id);
		if (set == null) {
			finished.put(player.id, set = new HashSet<Integer>());
		}
		return set;
	}

	/** The jobs of the type asked (JT_ANY: mainline, daily and hidden) that are not finished; the rank's jobs are the peerage's. */
	Proto jobs(int cmd, GameWorld.Player player, int type) {
		Proto answer = Proto.msg("Jobs").set("err_code", GameWorld.OK);
		if (type == JT_ONLINE_TIME) {
			answer.set("cmd", Proto.msg("Instruction").set("cmd", cmd).set("id", GIFT_JOB));
			long[] gift = gift(player);
			if (gift != null) {
				boolean open = world.now() >= gift[1];
				answer.add("jobs", Proto.msg("Job").set("cfg_no", (int) gift[0]).set("type", JT_ONLINE_TIME)
						.set("achieve_times", open ? 1 : 0).set("total_times", 1).set("status", open ? JS_ACHIEVED : JS_ENABLED));
			}
			return answer;
		}
		answer.set("cmd", Proto.msg("Instruction").set("cmd", cmd));
		for (Map<String, String> row : world.tables.rows("Job")) {
			int id = (int) Tables.num(row, "id"), jobType = (int) Tables.num(row, "type");
			if (jobType < 1 || jobType > 3 || (type != JT_ANY && type != jobType) || finished(player).contains(id)
					|| world.tables.row("Peerage", "jobId", id) != null) {
				continue;
			}
			String[] aim = String.valueOf(row.get("aim")).split(":");
			int total = aim.length == 3 ? Integer.parseInt(aim[2]) : 1;
			int done = Math.min(total, progress(player, aim));
			answer.add("jobs", Proto.msg("Job").set("cfg_no", id).set("type", jobType).set("achieve_times", done)
					.set("total_times", total).set("status", done >= total ? JS_ACHIEVED : JS_ENABLED));
		}
		return answer;
	}

	/** How far the player is on a job's aim (kind:type:count): buildings of a type, a building's level, troops of a type. */
	int progress(GameWorld.Player player, String[] aim) {
		if (aim.length != 3) {
			return 0;
		}
		int type = Integer.parseInt(aim[1]), count = 0;
		for (GameWorld.City city : player.cities) {
			for (GameWorld.Building building : city.buildings) {
				if (building.type == type && !aim[0].equals("troops")) {
					count = aim[0].equals("level") ? Math.max(count, building.level) : count + 1;
				}
			}
			if (aim[0].equals("troops") && type < city.troops.length) {
				count = Math.max(count, city.troops[type]);
			}
		}
		return count;
	}

	/** The gift that runs: the first GiftConfig row not taken, opening its amount of seconds after it started. */
	long[] gift(GameWorld.Player player) {
		long[] gift = gifts.get(player.id);
		if (gift == null) {
			Map<String, String> first = world.tables.rows("GiftConfig").isEmpty() ? null : world.tables.rows("GiftConfig").get(0);
			if (first == null) {
				return null;
			}
			gifts.put(player.id, gift = new long[] { Tables.num(first, "id"), world.now() + Tables.num(first, "amount") * 1000 });
		}
		return gift[0] == 0 ? null : gift;
	}

	/**
	 * Finishes a job (job_id, in the city cur_city_id): a rank job of the peerage (its resources are the fee),
	 * the timed gift (job 1000, named in cur_city_id when job_id is 0) or an achieved mission, paid from the table.
	 */
	Proto finishJob(int cmd, GameWorld.Player player, Message req) {
		int id = (int) Proto.num(req, "job_id");
		if (id == 0) {
			id = (int) Proto.num(req, "cur_city_id");
		}
		Proto answer = Proto.msg("CommonAnswer").set("cmd", Proto.msg("Instruction").set("cmd", cmd).set("id", id));
		Map<String, String> job = world.tables.row("Job", "id", id);
		GameWorld.City city = world.city(Proto.num(req, "cur_city_id"));
		if (city == null || city.playerId != player.id) {
			city = player.city;
		}
		if (world.tables.row("Peerage", "jobId", id) != null) {
			Map<String, String> next = world.tables.row("Peerage", "level", player.peerage + 1);
			if (next == null || Tables.num(next, "jobId") != id) {
				return answer.set("err_code", NO_THIS_JOB);
			}
			long[] fee = resources(job);
			for (int type = 1; type < fee.length; type++) {
				if (player.city.res[type] < fee[type]) {
					return answer.set("err_code", GameWorld.NO_ENOUGH_RES);
				}
			}
			for (int type = 1; type < fee.length; type++) {
				player.city.res[type] -= fee[type];
			}
			player.peerage++;
			pay(player, player.city, job);
			world.server.push(java.util.Collections.singletonList(player.id), 818,
					Proto.msg("ParamForNewPeerage").set("peerage", player.peerage).bytes());
			// the stock the fee left, as the sync the client asks for after a paid job (cmd 82) carries it
			world.pushSync(player);
			return answer.set("err_code", GameWorld.OK);
		}
		if (id == GIFT_JOB) {
			long[] gift = gift(player);
			if (gift == null || world.now() < gift[1]) {
				return answer.set("err_code", GameWorld.FAILED);
			}
			pay(player, city, world.tables.row("Job", "id", gift[0]));
			Map<String, String> next = world.tables.row("GiftConfig", "id", gift[0] + 1);
			gift[0] = next == null ? 0 : gift[0] + 1;
			gift[1] = world.now() + Tables.num(next, "amount") * 1000;
			return answer.set("err_code", GameWorld.OK);
		}
		if (job == null || finished(player).contains(id)) {
			return answer.set("err_code", NO_THIS_JOB);
		}
		if (!achieved(player, job)) {
			return answer.set("err_code", GameWorld.FAILED);
		}
		finished(player).add(id);
		pay(player, city, job);
		return answer.set("err_code", GameWorld.OK);
	}

	/** A job row's resources ("type:amount;..."), by resource type. */
	static long[] resources(Map<String, String> job) {
		long[] amounts = new long[8];
		String cell = job == null ? "" : job.get("resources");
		for (String part : cell.split(";")) {
			String[] pair = part.split(":");
			if (pair.length == 2) {
				amounts[Integer.parseInt(pair[0].trim())] += Long.parseLong(pair[1].trim());
			}
		}
		return amounts;
	}

	/**
	 * Pays a job's reward: its prestige, its attribute and skill points to the hero, its resources to the city (a rank
	 * job's are its fee, no reward), its items ("cfg:count;...") to the hero's knapsack.
	 */
	void pay(GameWorld.Player player, GameWorld.City city, Map<String, String> job) {
		player.prestige += Tables.num(job, "reputation");
		player.hero.attrSpots += Tables.num(job, "attrSpots");
		player.hero.skillSpots += Tables.num(job, "skillSpots");
		long[] amounts = world.tables.row("Peerage", "jobId", Tables.num(job, "id")) != null ? new long[8] : resources(job);
		for (int type = 1; type < amounts.length; type++) {
			city.res[type] += amounts[type];
		}
		String items = job == null ? null : job.get("rewards:itemId:count");
		for (String part : items == null ? new String[0] : items.split(";")) {
			String[] pair = part.split(":");
			if (pair.length == 2) {
				world.part(HeroPart.class).give(player.hero, Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim()));
			}
		}
	}

	// a new city

	/** A city on the tile (its id is y * width + x + 1), paid from the city the request names as CityCost prices the next one. */
	Proto createCity(int cmd, GameWorld.Player player, Message req) {
		int tile = (int) Proto.num(req, "tile_id") - 1;
		int x = tile % GameWorld.WORLD_WIDTH, y = tile / GameWorld.WORLD_WIDTH;
		if (tile < 0 || y >= GameWorld.WORLD_HEIGHT || world.cityOn(x, y) != null) {
			return Proto.answer("CityInfoAnswer", cmd, GameWorld.CANNOT_BUILT_HERE);
		}
		Map<String, String> limit = world.tables.row("CityLimit", "level", player.level);
		Map<String, String> cost = world.tables.row("CityCost", "id", player.cities.size());
		if (cost == null || player.cities.size() - 1 >= Tables.num(limit, "maxCities")) {
			return Proto.answer("CityInfoAnswer", cmd, CANNOT_CREATE_TOWN_ANY_MORE);
		}
		GameWorld.City from = world.city(Proto.num(req, "city_id"));
		if (from == null || from.playerId != player.id) {
			from = player.city;
		}
		String[] columns = { "", "copper", "wood", "stone", "grain", "iron", "", "population" };
		for (int type = 1; type < columns.length; type++) {
			if (from.res[type] < Tables.num(cost, "cost." + columns[type])) {
				return Proto.answer("CityInfoAnswer", cmd, GameWorld.NO_ENOUGH_RES);
			}
		}
		for (int type = 1; type < columns.length; type++) {
			from.res[type] -= Tables.num(cost, "cost." + columns[type]);
		}
		GameWorld.City city = new GameWorld.City();
		city.id = world.ids.incrementAndGet();
		city.playerId = player.id;
		city.name = Proto.str(req, "name");
		city.x = x;
		city.y = y;
		GameWorld.Building mansion = new GameWorld.Building();
		mansion.id = 1;
		mansion.type = GameWorld.MANSION;
		city.buildings.add(mansion);
		player.cities.add(city);
		return Proto.answer("CityInfoAnswer", cmd, GameWorld.OK).set("info", world.cityInfo(city));
	}

	// the hidden door's battle arrays

	/** Learns the next level of an array (BattleArrayLevel: copper, wood, grain and time); it counts once the time is over. */
	Proto learnArray(int cmd, GameWorld.Player player, Message req) {
		int type = (int) Proto.num(req, "battle_array");
		Integer level = player.arrays.get(type);
		int next = level == null ? 1 : level + 1;
		Map<String, String> row = world.tables.row("BattleArrayLevel", "level", next);
		if (type <= 0 || world.tables.row("BattleArray", "id", type) == null || row == null) {
			return Proto.answer("UpgradeAnswer", cmd, GameWorld.FAILED);
		}
		GameWorld.City city = player.city;
		int[] types = { 1, 2, 4 };
		String[] columns = { "cost.copper", "cost.wood", "cost.grain" };
		for (int i = 0; i < types.length; i++) {
			if (city.res[types[i]] < Tables.num(row, columns[i])) {
				return Proto.answer("UpgradeAnswer", cmd, GameWorld.NO_ENOUGH_RES);
			}
		}
		for (int i = 0; i < types.length; i++) {
			city.res[types[i]] -= Tables.num(row, columns[i]);
		}
		long ms = Tables.num(row, "cost.time") * 1000;
		// the city's upgrade queue shows it till it is done; the reply carries the stock, as the client sets it from there
		EconomyPart economy = world.part(EconomyPart.class);
		GameWorld.Task task = economy.start(city, EconomyPart.Q_UPGRADE, ms, Proto.msg("UpgradeReq")
				.set("which", TACTICAL_DEPLOY).set("city_id", city.id).set("battle_array", type), () -> player.arrays.put(type, next));
		return economy.stock(Proto.answer("UpgradeAnswer", cmd, GameWorld.OK), city).set("task_id", task.id).set("remain_time", ms);
	}

	// activities (Activity.csv: a row for each content of an activity)

	Proto activities(int cmd, GameWorld.Player player) {
		Proto answer = Proto.answer("MyActivities", cmd, GameWorld.OK);
		Map<String, Proto> alive = new java.util.LinkedHashMap<String, Proto>();
		for (Map<String, String> row : world.tables.rows("Activity")) {
			Proto activity = alive.get(row.get("id"));
			if (activity == null) {
				alive.put(row.get("id"), activity = Proto.msg("ActivityInfo").set("id", (int) Tables.num(row, "id"))
						.set("name", row.get("name")).set("type", (int) Tables.num(row, "type")).set("desc", row.get("desc"))
						.set("begin_time", activitiesBegin).set("end_time", activitiesBegin + Tables.num(row, "days") * 86400000L));
			}
			int limit = (int) Tables.num(row, "limit");
			activity.add("contents", Proto.msg("ActivityInfo.Content").set("content_id", (int) Tables.num(row, "contentId"))
					.set("note", row.get("note")).set("limit_count", limit));
			boolean got = taken(player).contains(row.get("id") + ":" + row.get("contentId"));
			answer.add("my_activities", Proto.msg("MyActivities.ActivityStatus").set("activity_id", (int) Tables.num(row, "id"))
					.set("content_id", (int) Tables.num(row, "contentId")).set("remain_num", got ? 0 : limit)
					.set("status", got ? JS_FINISHED : achieved(player, row) ? JS_ACHIEVED : JS_ENABLED));
		}
		for (Proto activity : alive.values()) {
			answer.add("alive_activities", activity);
		}
		return answer;
	}

	/** Takes an achieved content's reward (the activity in job_id, the content in cur_city_id), once. */
	Proto finishActivity(int cmd, GameWorld.Player player, Message req) {
		String key = Proto.num(req, "job_id") + ":" + Proto.num(req, "cur_city_id");
		for (Map<String, String> row : world.tables.rows("Activity")) {
			if (key.equals(row.get("id") + ":" + row.get("contentId"))) {
				if (taken(player).contains(key) || !achieved(player, row)) {
					return Proto.answer("CommonAnswer", cmd, GameWorld.FAILED);
				}
				taken(player).add(key);
				pay(player, player.city, row);
				return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
			}
		}
		return Proto.answer("CommonAnswer", cmd, NO_THIS_JOB);
	}

	private Set<String> taken(GameWorld.Player player) {
		Set<String> set = taken.get(player.id);
		if (set == null) {
			taken.put(player.id, set = new HashSet<String>());
		}
		return set;
	}

	boolean achieved(GameWorld.Player player, Map<String, String> row) {
		String[] aim = String.valueOf(row.get("aim")).split(":");
		return progress(player, aim) >= (aim.length == 3 ? Integer.parseInt(aim[2]) : 1);
	}

	/**
	 * Tells each player in the game once per login of a mission whose aim is met (809, the job) and of a next rank whose fee
	 * the main city holds (812, the rank), as the world's tick finds them.
	 */
	void announce() {
		for (StandInServer.Session session : world.server.sessions) {
			GameWorld.Player player = world.players.get(session.playerId);
			if (player == null) {
				continue;
			}
			Set<Integer> told = told(player);
			java.util.List<Long> to = java.util.Collections.singletonList(player.id);
			for (Map<String, String> row : world.tables.rows("Job")) {
				int id = (int) Tables.num(row, "id"), jobType = (int) Tables.num(row, "type");
				if (jobType >= 1 && jobType <= 3 && !finished(player).contains(id)
						&& world.tables.row("Peerage", "jobId", id) == null && achieved(player, row) && told.add(id)) {
					world.server.push(to, 809, Proto.msg("AchieveJob").set("cmd", Proto.msg("Instruction").set("cmd", 809))
							.set("job_id", id).bytes());
				}
			}
			Map<String, String> next = world.tables.row("Peerage", "level", player.peerage + 1);
			int rankJob = next == null ? 0 : (int) Tables.num(next, "jobId");
			long[] fee = resources(world.tables.row("Job", "id", rankJob));
			boolean holds = next != null;
			for (int type = 1; type < fee.length; type++) {
				holds &= player.city.res[type] >= fee[type];
			}
			if (holds && told.add(rankJob)) {
				world.server.push(to, 812, Proto.msg("ParamForNewPeerage").set("peerage", player.peerage + 1).bytes());
			}
		}
	}

	// the account

	/** The old password must be the account's (both come hashed, as the login sends it). */
	Proto password(int cmd, GameWorld.Player player, Message req) {
		for (GameWorld.Account account : world.accounts.values()) {
			if (account.userId == player.userId) {
				if (!account.password.equals(Proto.str(req, "old_pwd"))) {
					return Proto.answer("CommonAnswer", cmd, GameWorld.ERR_NAME_OR_PASSWORD);
				}
				account.password = Proto.str(req, "new_pwd");
			}
		}
		return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
	}
}
