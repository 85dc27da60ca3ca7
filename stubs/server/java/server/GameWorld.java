/*
 * Part of the stand-in game server (stubs/server): NOT a rebuilt game server. It keeps the state
 * that the client's requests change (accounts, players, cities with buildings, resources and
 * troops, mail, chat, friends, alliances) and answers each request under its own command from that
 * state. It has no game rules beyond what the replies need; the parts (EconomyPart, ...) answer
 * their own commands first. A command it does not model is
 * answered with NO_IMPLEMENTED (18), so that no request is left to time out.
 */
package server;

import com.google.protobuf.Message;

import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

class GameWorld {
	static final int OK = 0, FAILED = 1, NO_ENOUGH_RES = 2, CANNOT_BUILT_HERE = 3, SESSION_KEY_ERR = 6,
			CANNOT_MOVE_CAPITAL_HERE = 8, ERR_NAME_OR_PASSWORD = 10, NAME_DUPLICATED = 11,
			NO_THIS_PLAYER = 12, NO_THIS_CITY = 14, NO_THIS_BUILDING = 15, NO_IMPLEMENTED = 18;
	static final int WORLD_WIDTH = 200, WORLD_HEIGHT = 200, PLACES = 24;
	static final int MANSION = 0, MOUNTAIN_FORT = 6, BASE_CITY = 7, SUB_CITY = 8, PLAYER_MESSAGE = 5, CHT_PLAYER = 0, AA_MEMBER = 1, AA_CHIEFTAIN = 3;

	static class Account {
		String name, password, sessionKey;
		int userId;
	}

	/** A building stands on one of the city map's places (CityMap.csv, 1..24); its id is the place. */
	static class Building {
		long id;
		int type, level = 1;
		/** A resource building's field: the building it belongs to (0: none). */
		long parent;
	}

	static class City {
		long id, playerId;
		String name;
		int x, y;
		long[] res = { 0, 5000, 5000, 5000, 5000, 5000, 100, 1000 };
		int[] troops = new int[6];
		List<Building> buildings = new ArrayList<Building>();
		/** Techs learned (eTech to level); production boosts (resource to {percent, until ms}); the yield not yet whole, since settled (ms). */
		Map<Integer, Integer> techs = new java.util.HashMap<Integer, Integer>();
		Map<Integer, long[]> boosts = new java.util.HashMap<Integer, long[]>();
		double[] carry = new double[8];
		long settled;
		/** The defensive formation (eBattleArray) and the auto supply: food bought until then (ms), with gold or not. */
		int battleArray;
		long autoFoodUntil;
		boolean spendGoldOnFood;
	}

	/** A land (a tile without a city) that a player holds, with the troops stationed on it and its home, the city they came from. */
	static class Land {
		long owner;
		City home;
		int[] troops = new int[6];
	}

	static class Alliance {
		long id, chieftain;
		String name, intro = "", poster = "";
		List<Player> members = new ArrayList<Player>();
		/** Level, reputation, stock, army, tech and battle array levels; applicants, assistants, contribution; treasures by cfg_no; events; work that takes time; auto supply; jobs done (AlliancePart). */
		int level = 1, reputation, battleArray;
		long[] res = new long[8];
		int[] troops = new int[6], techs = new int[10], arrays = new int[6];
		List<Player> applicants = new ArrayList<Player>();
		Set<Long> assistants = new LinkedHashSet<Long>();
		Map<Long, Integer> contrib = new java.util.HashMap<Long, Integer>();
		Map<Integer, Integer> treasures = new java.util.TreeMap<Integer, Integer>();
		List<Message> events = new ArrayList<Message>();
		Map<Task, Message> work = new java.util.LinkedHashMap<Task, Message>();
		long autoFoodUntil;
		boolean spendGold;
		Set<Integer> jobsDone = new LinkedHashSet<Integer>();
	}

	static class Player {
		long id;
		int userId, avatar, level = 1, guideStage;
		String name;
		/** The hero's points, skills, knapsack and VIP (HeroPart). */
		HeroPart.Hero hero = new HeroPart.Hero();
		boolean guideFinished;
		City city;
		/** Every city of the player, the main one (city) first; the peerage rank; learned battle arrays, type to level. */
		List<City> cities = new ArrayList<City>();
		int peerage;
		Map<Integer, Integer> arrays = new java.util.TreeMap<Integer, Integer>();
		Alliance alliance;
		Set<Long> friends = new LinkedHashSet<Long>();
		List<Message> mail = new ArrayList<Message>();
		/** Players who asked to be friends and have had no answer; prestige and battles won and lost rank the player. */
		Set<Long> requests = new LinkedHashSet<Long>();
		int prestige, wins, losses;
		/** The end of the player's free war (no war), world ms. */
		long freeWarUntil;
	}

	final StandInServer server;
	final AtomicLong ids = new AtomicLong(1000);
	final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
	final Map<Long, Player> players = new ConcurrentHashMap<Long, Player>();
	final Map<Long, Alliance> alliances = new ConcurrentHashMap<Long, Alliance>();
	/** The held lands by tile id (y * WORLD_WIDTH + x + 1). */
	final Map<Integer, Land> lands = new ConcurrentHashMap<Integer, Land>();

	/** Work that takes time: done runs under the world's lock once the clock passes due. */
	static class Task {
		long id, due, cityId;
		int kind;
		Runnable done;
	}

	/** A part of the world's rules, each in its own file: answers its commands, null for the others. */
	interface Part {
		Proto answer(StandInServer.Session session, Player player, int cmd, byte[] body);
	}

	final List<Task> tasks = new ArrayList<Task>();
	final List<Part> parts = new ArrayList<Part>();
	/** Added to the real clock: a test moves the world's time on with advance. */
	volatile long clockOffset;
	private final java.util.concurrent.ScheduledExecutorService ticker;

	final Tables tables;

	GameWorld(StandInServer server, Tables tables) {
		this.server = server;
		this.tables = tables;
		parts.add(new EconomyPart(this));
		parts.add(new RealmPart(this));
		// the alliance's commands (2000-2050, 2027 its reinforcement among them) come before the military's
		parts.add(new AlliancePart(this));
		parts.add(new MilitaryPart(this));
		parts.add(new HeroPart(this));
		parts.add(new SocialPart(this));
		ticker = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "stand-in ticker");
			t.setDaemon(true);
			return t;
		});
		ticker.scheduleWithFixedDelay(() -> {
			synchronized (this) {
				tick();
			}
		}, 100, 100, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** The world's clock in ms. */
	long now() {
		return System.currentTimeMillis() + clockOffset;
	}

	/** Moves the world's clock on (tests), finishing what falls due. */
	synchronized void advance(long ms) {
		clockOffset += ms;
		tick();
	}

	/** Schedules work that takes ms; returns the task's id. */
	Task schedule(long cityId, int kind, long ms, Runnable done) {
		Task task = new Task();
		task.id = ids.incrementAndGet();
		task.cityId = cityId;
		task.kind = kind;
		task.due = now() + ms;
		task.done = done;
		tasks.add(task);
		return task;
	}

	/** Runs the tasks that are due, in the order they fall due. */
	void tick() {
		while (true) {
			Task next = null;
			for (Task task : tasks) {
				if (task.due <= now() && (next == null || task.due < next.due)) {
					next = task;
				}
			}
			if (next == null) {
				part(RealmPart.class).announce();
				return;
			}
			tasks.remove(next);
			try {
				next.done.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	void stop() {
		ticker.shutdownNow();
	}

	void handle(StandInServer.Session session, int cmd, byte[] body) {
		Proto reply;
		synchronized (this) {
			try {
				tick();
				reply = answer(session, cmd, body);
			} catch (RuntimeException e) {
				e.printStackTrace();
				reply = Proto.answer("CommonAnswer", cmd, FAILED);
			}
		}
		if (reply != null) {
			session.send(cmd, reply.bytes());
		}
	}

	Proto answer(StandInServer.Session session, int cmd, byte[] body) {
		switch (cmd) {
		case 90:
			return version(session.socket, Proto.parse("VersionInfo", body));
		case 1:
			return login(session.socket, Proto.sub(Proto.parse("AccountReq", body), "account"));
		case 3: {
			// the client answers each heartbeat with its own, which it times out after 15 s: the beat goes
			// back after 10 s, so that one beat goes to and fro on a connection
			session.lastBeat = now();
			byte[] beat = Proto.msg("CommonReq").set("cmd", Proto.msg("Instruction").set("cmd", 3)).bytes();
			schedule(0, 0, 10000, () -> session.send(3, beat));
			return null;
		}
		case 41:
			return checkId(session, Proto.parse("CheckIdReq", body));
		}
		Player player = players.get(session.playerId);
		if (session.userId == 0) {
			return Proto.answer("CommonAnswer", cmd, SESSION_KEY_ERR);
		}
		switch (cmd) {
		case 39:
			return actorList(cmd, playersOf(session.userId));
		case 34:
			return createActor(session, Proto.sub(Proto.parse("ActorCreationReq", body), "actor"));
		case 4: {
			Player joined = players.get(Proto.num(Proto.parse("JoinGame", body), "player_id"));
			if (joined == null || joined.userId != session.userId) {
				return Proto.answer("CommonAnswer", cmd, NO_THIS_PLAYER);
			}
			session.playerId = joined.id;
			part(RealmPart.class).told.remove(joined.id); // met missions and the rank are told again at each login
			return Proto.answer("CommonAnswer", cmd, OK);
		}
		}
		if (player == null) {
			return Proto.answer("CommonAnswer", cmd, NO_THIS_PLAYER);
		}
		for (Part part : parts) {
			Proto reply = part.answer(session, player, cmd, body);
			if (reply != null) {
				return reply;
			}
		}
		switch (cmd) {
		case 37:
			return tiles(cmd, Proto.list(Proto.parse("TilesReq", body), "pos"));
		case 44: {
			City city = player.city;
			long cityId = Proto.num(Proto.parse("CityInfoReq", body), "city_id");
			if (cityId != 0 && cityId != city.id) {
				Player other = ownerOfCity(cityId);
				if (other == null) {
					return Proto.answer("CityInfoAnswer", cmd, NO_THIS_CITY);
				}
				city = city(cityId);
			}
			return Proto.answer("CityInfoAnswer", cmd, OK).set("info", cityInfo(city));
		}
		case 72:
		case 73:
		case 74:
		case 82: {
			Message req = Proto.parse("VarDatPackReq", body);
			City at = city(Proto.num(req, "city_id")); // one of the player's cities (the main one when none is named)
			return varData(cmd, player, at != null && at.playerId == player.id ? at : player.city).set("cmd", Proto.sub(req, "cmd"));
		}
		case 31: {
			Message req = Proto.parse("Queue", body);
			return Proto.answer("Queue", cmd, OK).set("city_id", player.city.id).set("type", Proto.num(req, "type"));
		}
		case 33:
			return Proto.answer("CommonAnswer", cmd, OK);
		case 5: {
			Player other = players.get(Proto.num(Proto.parse("KingdomInfoReq", body), "player_id"));
			Player of = other != null ? other : player;
			Proto kingdom = Proto.answer("KingdomInfoAnswer", cmd, OK);
			for (City city : of.cities) {
				kingdom.add("city_info", cityInfo(city));
			}
			for (Map.Entry<Integer, Land> land : lands.entrySet()) {
				if (land.getValue().owner == of.id) {
					kingdom.add("influence_zone", tile((land.getKey() - 1) % WORLD_WIDTH, (land.getKey() - 1) / WORLD_WIDTH));
				}
			}
			return kingdom;
		}
		case 18: {
			Message pos = Proto.sub(Proto.parse("CapitalMove", body), "dest_pos");
			int x = (int) Proto.num(pos, "x"), y = (int) Proto.num(pos, "y");
			if (x < 0 || y < 0 || x >= WORLD_WIDTH || y >= WORLD_HEIGHT || cityAt(x, y) != null) {
				return Proto.answer("CapitalMoveAnswer", cmd, CANNOT_MOVE_CAPITAL_HERE);
			}
			// the city named (the main one when none of the player's is), for the gold of its Migrate row (1 main, 2 another)
			// from the account's, held with the main city as the shop takes it
			City moved = city(Proto.num(Proto.parse("CapitalMove", body), "city_id"));
			moved = moved != null && moved.playerId == player.id ? moved : player.city;
			if (!EconomyPart.pay(player.city, EconomyPart.GOLD, Tables.num(tables.row("Migrate", "id", moved == player.city ? 1 : 2), "gold"))) {
				return Proto.answer("CapitalMoveAnswer", cmd, NO_ENOUGH_RES);
			}
			moved.x = x;
			moved.y = y;
			return Proto.answer("CapitalMoveAnswer", cmd, OK).set("dest_pos", pos);
		}
		case 19: {
			Message pos = Proto.sub(Proto.parse("ScoutReq", body), "dest_pos");
			int x = (int) Proto.num(pos, "x"), y = (int) Proto.num(pos, "y");
			Proto report = Proto.answer("ScoutReport", cmd, OK).set("dest_pos", pos).set("level", 1);
			Player owner = cityAt(x, y);
			if (owner != null) {
				report.set("owner_id", owner.id).set("owner_name", owner.name).set("dest_type", BASE_CITY)
						.set("corps", corps(owner.city)).set("loyalty", 100);
				for (Building building : owner.city.buildings) {
					report.add("defences", building(building));
				}
			} else {
				report.set("dest_type", terrain(x, y));
			}
			return report;
		}
		case 88: {
			Message req = Proto.parse("WhereAreYou", body);
			String cityName = Proto.str(req, "city_name");
			Player found = playerNamed(Proto.str(req, "player_name"));
			City city = found != null ? found.city : null;
			for (Player other : cityName.isEmpty() ? new ArrayList<Player>() : players.values()) {
				for (City each : other.cities) {
					city = each.name.equals(cityName) ? each : city;
				}
			}
			if (city == null) {
				return Proto.answer("IamHere", cmd, cityName.isEmpty() ? NO_THIS_PLAYER : NO_THIS_CITY);
			}
			return Proto.answer("IamHere", cmd, OK).set("city_id", city.id)
					.set("pos", Proto.msg("Position").set("x", city.x).set("y", city.y));
		}
		case 108:
			return Proto.answer("GetItems", cmd, OK);
		case 109: {
			Message req = Proto.parse("NewcomerGuideInfoV2", body);
			player.guideStage = (int) Proto.num(req, "stage");
			// the client sends each guide group it finished: the tutorial is done after Guide.csv's last group
			long last = 0;
			for (Map<String, String> row : tables.rows("Guide")) {
				last = Math.max(last, Tables.num(row, "group"));
			}
			player.guideFinished = Proto.num(req, "is_finished") != 0 && player.guideStage >= last;
			return Proto.answer("NewcomerGuideInfoV2Answer", cmd, OK);
		}
		}
		return Proto.answer("CommonAnswer", cmd, NO_IMPLEMENTED);
	}

	Proto version(Socket socket, Message req) {
		return Proto.answer("VersionInfo", 90, OK).set("major_ver", Proto.num(req, "major_ver"))
				.set("minor_ver", Proto.num(req, "minor_ver")).set("is_compulsive", false)
				.set("pkg_url", server.packUrl(socket)).set("app_url", "").set("help_url", "")
				.set("activity_url", "").set("channel", Proto.str(req, "channel"));
	}

	/** A name seen for the first time is created with its password. */
	Proto login(Socket socket, Message account) {
		String name = Proto.str(account, "name");
		String password = Proto.str(account, "password");
		Account known = accounts.get(name);
		// an account's first login plays the prologue (is_debut)
		boolean first = known == null;
		if (name.isEmpty()) {
			return Proto.answer("AccountAnswer", 1, ERR_NAME_OR_PASSWORD);
		}
		if (known == null) {
			known = new Account();
			known.name = name;
			known.password = password;
			known.userId = (int) ids.incrementAndGet();
			accounts.put(name, known);
		} else if (!known.password.equals(password)) {
			return Proto.answer("AccountAnswer", 1, ERR_NAME_OR_PASSWORD);
		}
		known.sessionKey = UUID.randomUUID().toString();
		Proto gameServer = Proto.msg("GameServer").set("id", 1).set("name", "stand-in")
				.set("ipv4", server.host(socket)).set("port", server.port()).set("is_new", false)
				.set("busy_degree", 0);
		return Proto.answer("AccountAnswer", 1, OK).set("name", name).set("user_id", known.userId)
				.set("session_key", known.sessionKey).set("is_debut", first).add("servers", gameServer);
	}

	Proto checkId(StandInServer.Session session, Message req) {
		int userId = (int) Proto.num(req, "user_id");
		String key = Proto.str(req, "session_key");
		for (Account account : accounts.values()) {
			if (account.userId == userId && key.equals(account.sessionKey)) {
				session.userId = userId;
				session.playerId = 0;
				return Proto.answer("CheckIdAnswer", 41, OK).set("new_mail_num", 0);
			}
		}
		return Proto.answer("CheckIdAnswer", 41, SESSION_KEY_ERR);
	}

	Proto createActor(StandInServer.Session session, Message actor) {
		String name = Proto.str(actor, "name");
		if (name.isEmpty() || playerNamed(name) != null) {
			return Proto.answer("ActorCreationAnswer", 34, NAME_DUPLICATED);
		}
		Player player = new Player();
		player.id = ids.incrementAndGet();
		player.userId = session.userId;
		player.name = name;
		player.avatar = (int) Proto.num(actor, "avatar_id");
		City city = new City();
		city.id = ids.incrementAndGet();
		city.playerId = player.id;
		city.name = Proto.str(actor, "city_name");
		city.x = (int) (5 + city.id * 37 % (WORLD_WIDTH - 10));
		city.y = (int) (5 + city.id * 53 % (WORLD_HEIGHT - 10));
		Building mansion = new Building();
		mansion.id = 1;
		mansion.type = MANSION;
		city.buildings.add(mansion);
		// and its depot, on the place that the tutorial's depot guide points at (CityScreen's guide rect 11)
		Building depot = new Building();
		depot.id = 6;
		depot.type = 6;
		city.buildings.add(depot);
		player.city = city;
		player.cities.add(city);
		players.put(player.id, player);
		server.raised(player);
		return Proto.answer("ActorCreationAnswer", 34, OK).set("actor", actor(player));
	}

	Proto tiles(int cmd, List<?> positions) {
		Proto answer = Proto.answer("TilesAnswer", cmd, OK)
				.set("min", Proto.msg("Position").set("x", 0).set("y", 0))
				.set("max", Proto.msg("Position").set("x", WORLD_WIDTH - 1).set("y", WORLD_HEIGHT - 1));
		for (Object pos : positions) {
			answer.add("tiles", tile((int) Proto.num((Message) pos, "x"), (int) Proto.num((Message) pos, "y")));
		}
		return answer;
	}

	/** A tile of the map: a city, a held land or open country. */
	Proto tile(int x, int y) {
		Proto tile = Proto.msg("Tile").set("id", y * WORLD_WIDTH + x + 1)
				.set("pos", Proto.msg("Position").set("x", x).set("y", y)).set("level", 1);
		Player owner = cityAt(x, y);
		if (owner != null) {
			City at = cityOn(x, y);
			tile.set("id", at.id).set("type", at == owner.city ? BASE_CITY : SUB_CITY).set("owner_id", owner.id).set("owner_name", owner.name)
					.set("city_id", at.id).set("city_name", at.name).set("during_avoid_war", owner.freeWarUntil > now());
			if (owner.alliance != null) {
				tile.set("alliance_id", owner.alliance.id).set("alliance_name", owner.alliance.name);
			}
		} else {
			tile.set("type", terrain(x, y));
			Proto yield = EconomyPart.landYield(this, terrain(x, y), 1);
			if (yield != null) {
				tile.add("res_product", yield);
			}
			Land land = lands.get(y * WORLD_WIDTH + x + 1);
			Player holder = land == null ? null : players.get(land.owner);
			if (holder != null) {
				tile.set("owner_id", holder.id).set("owner_name", holder.name).set("owner_city_name", land.home.name)
						.set("corps", corps(land.troops));
			}
		}
		return tile;
	}

	static Building building(City city, long id) {
		for (Building building : city.buildings) {
			if (building.id == id) {
				return building;
			}
		}
		return null;
	}

	/** Pushes the player's main city as the sync that the client asks for (cmd 82) carries it: stock, hero, troops. */
	void pushSync(Player player) {
		server.push(java.util.Collections.singletonList(player.id), 82, varData(82, player, player.city).bytes());
	}

	Proto varData(int cmd, Player player, City city) {
		Proto answer = Proto.answer("VarDatPackAnswer", cmd, OK).set("city_id", city.id)
				.set("player_level", player.level).set("reputation", HeroPart.experience(this, player))
				.set("corps", corps(city)).set("loyalty", 100);
		HeroPart.points(this, answer, player, false);
		EconomyPart.settle(this, city);
		for (int type = 1; type < city.res.length; type++) {
			answer.add("res_amount", resAmount(type, city.res[type]));
			answer.add("res_product", EconomyPart.production(this, city, type));
			answer.add("consume_rate", Proto.msg("Productivity").set("type", type)
					.set("yield", type == EconomyPart.FOOD ? EconomyPart.consumption(this, city) : 0));
		}
		for (Building building : city.buildings) {
			answer.add("building", Proto.msg("VarDatPackAnswer.BuildingSimple").set("id", building.id)
					.set("city_id", city.id).set("anchor", (int) building.id).set("level", building.level));
		}
		for (Task task : tasks) {
			if (task.cityId == city.id && cmd == 72) { // the tasks still running
				answer.add("task_id", task.id);
			}
		}
		for (Map.Entry<Integer, Integer> array : player.arrays.entrySet()) {
			answer.add("learned_battle_array", Proto.msg("BattleArray").set("id", array.getKey())
					.set("type", array.getKey()).set("level", array.getValue()));
		}
		for (Map.Entry<Integer, Integer> tech : city.techs.entrySet()) {
			answer.add("studied_tech", Proto.msg("Tech").set("id", tech.getKey()).set("type", tech.getKey())
					.set("level", tech.getValue()));
		}
		return answer;
	}

	static void join(Player player, Alliance alliance) {
		player.alliance = alliance;
		alliance.members.add(player);
	}

	// messages built from the state

	Proto actorList(int cmd, List<Player> list) {
		Proto answer = Proto.answer("ActorListAnswer", cmd, OK);
		for (Player player : list) {
			answer.add("actor_list", actor(player));
		}
		return answer;
	}

	Proto actor(Player player) {
		boolean online = false;
		for (StandInServer.Session session : server.sessions) {
			online |= session.playerId == player.id;
		}
		Proto actor = Proto.msg("Actor").set("id", player.id).set("name", player.name)
				.set("city_name", player.city.name).set("user_id", player.userId)
				.set("avatar_id", player.avatar).set("city_id", player.city.id).set("level", player.level)
				.set("city_num", player.cities.size()).set("wilderness_num", held(player, false)).set("moutain_fort_num", held(player, true))
				.set("peerage", player.peerage).set("is_online", online)
				.set("avoid_war_remain_time", Math.max(0L, player.freeWarUntil - now()))
				.set("vip_remain_time", Math.max(0L, player.hero.vipUntil - now()))
				.set("is_newcomer_guide_finished", player.guideFinished)
				.set("newcomer_guide_stage", player.guideStage);
		if (player.alliance != null) {
			actor.set("alliance_id", player.alliance.id).set("alliance_name", player.alliance.name)
					.set("ally_auth", AlliancePart.auth(player)).set("contrib_value", AlliancePart.contribution(player));
		}
		return actor;
	}

	Proto leader(Player player) {
		Proto leader = Proto.msg("Leader").set("id", player.id).set("name", player.name).set("player_id", player.id)
				.set("attack", 10).set("defense", 10).set("speed", 10).set("lucky", 10)
				.set("reputation", HeroPart.experience(this, player)).set("level", player.level);
		HeroPart.points(this, leader, player, true);
		for (Map.Entry<Integer, Integer> array : player.arrays.entrySet()) {
			leader.add("learned_battle_array", Proto.msg("BattleArray").set("id", array.getKey())
					.set("type", array.getKey()).set("level", array.getValue()));
		}
		return leader;
	}

	Proto cityInfo(City city) {
		Proto info = Proto.msg("CityInfo").set("id", city.id).set("player_id", city.playerId)
				.set("leader_id", city.playerId).set("name", city.name)
				.set("pos", Proto.msg("Position").set("x", city.x).set("y", city.y)).set("state", 0)
				.set("type", players.containsKey(city.playerId) && players.get(city.playerId).city != city ? SUB_CITY : BASE_CITY).set("city_num", players.containsKey(city.playerId) ? players.get(city.playerId).cities.size() : 1).set("loyalty", 100).set("corps", corps(city))
				.set("defensive_battle_array", city.battleArray).set("is_enabled_spend_gold_auto_buy", city.spendGoldOnFood)
				.set("auto_buy_food_remain_time", Math.max(0, city.autoFoodUntil - now()));
		EconomyPart.settle(this, city);
		for (int type = 1; type < city.res.length; type++) {
			info.add("res_amount", resAmount(type, city.res[type]));
			info.add("res_capacity", resAmount(type, EconomyPart.capacity(this, city, type)));
			info.add("res_product", EconomyPart.production(this, city, type));
			info.add("consume_rate", Proto.msg("Productivity").set("type", type)
					.set("yield", type == EconomyPart.FOOD ? EconomyPart.consumption(this, city) : 0));
		}
		for (Building building : city.buildings) {
			info.add("buildings", withFields(city, building));
		}
		return info;
	}

	/** A building with the ids of its fields. */
	Proto withFields(City city, Building building) {
		Proto proto = building(building);
		for (Building field : city.buildings) {
			if (field.parent == building.id && field.parent != 0) {
				proto.add("sub_building_id", field.id);
			}
		}
		return proto;
	}

	static Proto building(Building building) {
		return Proto.msg("Building").set("id", building.id)
				.set("pos", Proto.msg("Position").set("parent_id", building.parent).set("x", building.id))
				.set("type", building.type).set("level", building.level).set("state", 0);
	}

	Proto corps(City city) {
		return corps(city.troops).set("id", city.id);
	}

	static Proto corps(int[] troops) {
		Proto corps = Proto.msg("Corps");
		for (int type = 0; type < troops.length; type++) {
			corps.add("force", Proto.msg("ForcesBranch").set("type", type).set("number", troops[type]));
		}
		return corps;
	}

	static Proto resAmount(int type, long amount) {
		return Proto.msg("ResAmount").set("type", type).set("amount", amount);
	}

	List<Player> playersOf(int userId) {
		List<Player> list = new ArrayList<Player>();
		for (Player player : players.values()) {
			if (player.userId == userId) {
				list.add(player);
			}
		}
		return list;
	}

	Player playerNamed(String name) {
		for (Player player : players.values()) {
			if (player.name.equals(name)) {
				return player;
			}
		}
		return null;
	}

	/** The land of a tile without a city: open space, forest, stone, farmland or iron; a mountain fort where x and y end in 5. */
	static int terrain(int x, int y) {
		return x % 10 == 5 && y % 10 == 5 ? MOUNTAIN_FORT : 1 + (x * 7 + y * 3) % 5;
	}

	/** The lands a player holds: its mountain forts, or the other wilds. */
	int held(Player player, boolean forts) {
		int held = 0;
		for (Map.Entry<Integer, Land> land : lands.entrySet()) {
			int tile = land.getKey() - 1;
			held += land.getValue().owner == player.id && (terrain(tile % WORLD_WIDTH, tile / WORLD_WIDTH) == MOUNTAIN_FORT) == forts ? 1 : 0;
		}
		return held;
	}

	Player cityAt(int x, int y) {
		City city = cityOn(x, y);
		return city == null ? null : players.get(city.playerId);
	}

	Player ownerOfCity(long cityId) {
		City city = city(cityId);
		return city == null ? null : players.get(city.playerId);
	}

	/** The city of any player with this id, or at this place; null when there is none. */
	City city(long cityId) {
		for (Player player : players.values()) {
			for (City city : player.cities) {
				if (city.id == cityId) {
					return city;
				}
			}
		}
		return null;
	}

	/** The world's part of this class (the knapsack is HeroPart's, the upgrade queue EconomyPart's). */
	<T> T part(Class<T> type) {
		for (Part part : parts) {
			if (type.isInstance(part)) {
				return type.cast(part);
			}
		}
		throw new IllegalStateException("no " + type.getSimpleName());
	}

	City cityOn(int x, int y) {
		for (Player player : players.values()) {
			for (City city : player.cities) {
				if (city.x == x && city.y == y) {
					return city;
				}
			}
		}
		return null;
	}
}
