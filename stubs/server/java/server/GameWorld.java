/*
 * Part of the stand-in game server (stubs/server): NOT a rebuilt game server. It keeps the state
 * that the client's requests change (accounts, players, cities with buildings, resources and
 * troops, mail, chat, friends, alliances) and answers each request under its own command from that
 * state. It has no game rules beyond what the replies need: an upgrade or a build is done at once
 * and costs nothing, trained troops join the city at once. A command it does not model is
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
	static final int MANSION = 0, BASE_CITY = 7, PLAYER_MESSAGE = 5, CHT_PLAYER = 0, AA_MEMBER = 1, AA_CHIEFTAIN = 3;

	static class Account {
		String name, password, sessionKey;
		int userId;
	}

	/** A building stands on one of the city map's places (CityMap.csv, 1..24); its id is the place. */
	static class Building {
		long id;
		int type, level = 1;
	}

	static class City {
		long id, playerId;
		String name;
		int x, y;
		long[] res = { 0, 5000, 5000, 5000, 5000, 5000, 100, 1000 };
		int[] troops = new int[6];
		List<Building> buildings = new ArrayList<Building>();
	}

	static class Alliance {
		long id, chieftain;
		String name, intro = "", poster = "";
		List<Player> members = new ArrayList<Player>();
	}

	static class Player {
		long id;
		int userId, avatar, level = 1, guideStage;
		String name;
		boolean guideFinished;
		City city;
		Alliance alliance;
		Set<Long> friends = new LinkedHashSet<Long>();
		List<Message> mail = new ArrayList<Message>();
	}

	final StandInServer server;
	final AtomicLong ids = new AtomicLong(1000);
	final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
	final Map<Long, Player> players = new ConcurrentHashMap<Long, Player>();
	final Map<Long, Alliance> alliances = new ConcurrentHashMap<Long, Alliance>();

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
		parts.add(new MilitaryPart(this));
		parts.add(new HeroPart(this));
		parts.add(new AlliancePart(this));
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
		case 3:
			return null; // the client's heartbeat needs no answer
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
		case 7:
		case 17:
			return Proto.answer("PlayerInfoAnswer", cmd, OK).set("leader", leader(player))
					.set("knapsack", Proto.msg("Knapsack").add("res", resAmount(6, player.city.res[6])));
		case 37:
			return tiles(cmd, Proto.list(Proto.parse("TilesReq", body), "pos"));
		case 63:
			return Proto.answer("Jobs", cmd, OK);
		case 44: {
			City city = player.city;
			long cityId = Proto.num(Proto.parse("CityInfoReq", body), "city_id");
			if (cityId != 0 && cityId != city.id) {
				Player other = ownerOfCity(cityId);
				if (other == null) {
					return Proto.answer("CityInfoAnswer", cmd, NO_THIS_CITY);
				}
				city = other.city;
			}
			return Proto.answer("CityInfoAnswer", cmd, OK).set("info", cityInfo(city));
		}
		case 72:
		case 73:
		case 74:
		case 82:
			return varData(cmd, player).set("cmd", Proto.sub(Proto.parse("VarDatPackReq", body), "cmd"));
		case 31: {
			Message req = Proto.parse("Queue", body);
			return Proto.answer("Queue", cmd, OK).set("city_id", player.city.id).set("type", Proto.num(req, "type"));
		}
		case 87:
			return Proto.answer("GetRedAlertMsgsAnswer", cmd, OK);
		case 15: {
			Proto list = Proto.answer("Maillist", cmd, OK);
			for (Message mail : player.mail) {
				list.add("mail_list", mail);
			}
			return list;
		}
		case 20:
		case 100:
			return sendMail(cmd, player, Proto.parse("MyMessage", body));
		case 12:
			return chat(cmd, player, Proto.parse("ChatData", body));
		case 54: {
			Message req = Proto.parse("MakeFriend", body);
			for (Object id : Proto.list(req, "friend_id")) {
				if (players.containsKey(id)) {
					player.friends.add((Long) id);
				}
			}
			for (Object name : Proto.list(req, "friend_name")) {
				Player friend = playerNamed((String) name);
				if (friend == null) {
					return Proto.answer("CommonAnswer", cmd, NO_THIS_PLAYER);
				}
				player.friends.add(friend.id);
			}
			return Proto.answer("CommonAnswer", cmd, OK);
		}
		case 55: {
			Message req = Proto.parse("DissolveFriendship", body);
			player.friends.removeAll(Proto.list(req, "friend_id"));
			return Proto.answer("DissolveFriendship", cmd, OK).set("cmd", Proto.sub(req, "cmd"));
		}
		case 67: {
			List<Player> friends = new ArrayList<Player>();
			for (Long id : player.friends) {
				friends.add(players.get(id));
			}
			return actorList(cmd, friends);
		}
		case 57: {
			List<Player> fans = new ArrayList<Player>();
			for (Player other : players.values()) {
				if (other.friends.contains(player.id)) {
					fans.add(other);
				}
			}
			return actorList(cmd, fans);
		}
		case 68: {
			Player found = playerNamed(Proto.str(Proto.parse("GetActor", body), "name"));
			List<Player> list = new ArrayList<Player>();
			if (found != null) {
				list.add(found);
			}
			return actorList(cmd, list);
		}
		case 8:
			return upgrade(cmd, player, Proto.parse("UpgradeReq", body));
		case 10:
			return build(cmd, player, Proto.parse("BuildReq", body));
		case 46: {
			Message force = Proto.sub(Proto.parse("TrainCorpsReq", body), "force");
			int type = (int) Proto.num(force, "type");
			if (type >= 0 && type < player.city.troops.length) {
				player.city.troops[type] += (int) Proto.num(force, "number");
			}
			return Proto.answer("DelayTask", cmd, OK).set("task_id", ids.incrementAndGet()).set("remain_time", 0);
		}
		case 9:
			return Proto.answer("UpgradeAnswer", cmd, OK).set("remain_time", 0);
		case 11:
			return Proto.answer("SpeedupAnswer", cmd, OK)
					.set("task_id", Proto.num(Proto.parse("SpeedupReq", body), "task_id")).set("remain_time", 0);
		case 53: {
			Message req = Proto.parse("TransportResReq", body);
			Player receiver = ownerOfCity(Proto.num(req, "to_city"));
			if (receiver == null) {
				return Proto.answer("CommonAnswer", cmd, NO_THIS_CITY);
			}
			long[] amounts = new long[player.city.res.length];
			for (Object entry : Proto.list(req, "res_amount")) {
				int type = (int) Proto.num((Message) entry, "type");
				if (type > 0 && type < amounts.length) {
					amounts[type] += Proto.num((Message) entry, "amount");
				}
			}
			for (int type = 1; type < amounts.length; type++) {
				if (amounts[type] < 0 || amounts[type] > player.city.res[type]) {
					return Proto.answer("CommonAnswer", cmd, NO_ENOUGH_RES);
				}
			}
			for (int type = 1; type < amounts.length; type++) {
				player.city.res[type] -= amounts[type];
				receiver.city.res[type] += amounts[type];
			}
			return Proto.answer("CommonAnswer", cmd, OK);
		}
		case 33:
		case 47:
			return Proto.answer("CommonAnswer", cmd, OK);
		case 5: {
			Player other = players.get(Proto.num(Proto.parse("KingdomInfoReq", body), "player_id"));
			Player of = other != null ? other : player;
			return Proto.answer("KingdomInfoAnswer", cmd, OK).add("city_info", cityInfo(of.city));
		}
		case 18: {
			Message pos = Proto.sub(Proto.parse("CapitalMove", body), "dest_pos");
			int x = (int) Proto.num(pos, "x"), y = (int) Proto.num(pos, "y");
			if (x < 0 || y < 0 || x >= WORLD_WIDTH || y >= WORLD_HEIGHT || cityAt(x, y) != null) {
				return Proto.answer("CapitalMoveAnswer", cmd, CANNOT_MOVE_CAPITAL_HERE);
			}
			player.city.x = x;
			player.city.y = y;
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
			Player found = playerNamed(Proto.str(Proto.parse("WhereAreYou", body), "player_name"));
			if (found == null) {
				return Proto.answer("IamHere", cmd, NO_THIS_PLAYER);
			}
			return Proto.answer("IamHere", cmd, OK).set("city_id", found.city.id)
					.set("pos", Proto.msg("Position").set("x", found.city.x).set("y", found.city.y));
		}
		case 108:
			return Proto.answer("GetItems", cmd, OK);
		case 116:
			return Proto.answer("MyActivities", cmd, OK);
		case 122: {
			Message req = Proto.parse("PasswordMod", body);
			for (Account account : accounts.values()) {
				if (account.userId == player.userId) {
					if (!account.password.equals(Proto.str(req, "old_pwd"))) {
						return Proto.answer("CommonAnswer", cmd, ERR_NAME_OR_PASSWORD);
					}
					account.password = Proto.str(req, "new_pwd");
				}
			}
			return Proto.answer("CommonAnswer", cmd, OK);
		}
		case 2000: {
			Message req = Proto.parse("CreateUnionRequest", body);
			String name = Proto.str(req, "ally_name");
			for (Alliance other : alliances.values()) {
				if (other.name.equals(name)) {
					return Proto.answer("ResultMessage", cmd, NAME_DUPLICATED);
				}
			}
			if (player.alliance != null || name.isEmpty()) {
				return Proto.answer("ResultMessage", cmd, FAILED);
			}
			Alliance alliance = new Alliance();
			alliance.id = ids.incrementAndGet();
			alliance.name = name;
			alliance.intro = Proto.str(req, "intro");
			alliance.chieftain = player.id;
			alliances.put(alliance.id, alliance);
			join(player, alliance);
			return Proto.answer("ResultMessage", cmd, OK).set("info", allianceInfo(alliance));
		}
		case 2021: {
			long id = Proto.num(Proto.parse("AllianceInfo", body), "ally_id");
			Alliance alliance = id != 0 ? alliances.get(id) : player.alliance;
			if (alliance == null) {
				return Proto.answer("ResultMessage", cmd, FAILED);
			}
			return Proto.answer("ResultMessage", cmd, OK).set("info", allianceInfo(alliance));
		}
		case 2022:
			return actorList(cmd, player.alliance != null ? player.alliance.members : new ArrayList<Player>());
		case 2023: {
			Alliance alliance = alliances.get(Proto.num(Proto.parse("JoinUnionRequest", body), "alliance_id"));
			if (alliance == null || player.alliance != null) {
				return Proto.answer("CommonAnswer", cmd, FAILED);
			}
			join(player, alliance);
			return Proto.answer("CommonAnswer", cmd, OK);
		}
		case 2001:
		case 2003: {
			Alliance alliance = player.alliance;
			if (alliance == null || (cmd == 2001) != (alliance.chieftain == player.id)) {
				return Proto.answer("CommonAnswer", cmd, FAILED);
			}
			for (Player member : new ArrayList<Player>(alliance.members)) {
				if (cmd == 2001 || member == player) {
					member.alliance = null;
					alliance.members.remove(member);
				}
			}
			if (alliance.members.isEmpty()) {
				alliances.remove(alliance.id);
			}
			return Proto.answer("CommonAnswer", cmd, OK);
		}
		case 2038: {
			Proto list = Proto.answer("BuildingPacket", cmd, OK).set("cur_page", 1).set("total_pages", 1);
			for (Alliance alliance : alliances.values()) {
				list.add("ally_list", allianceInfo(alliance));
			}
			return list;
		}
		case 109: {
			Message req = Proto.parse("NewcomerGuideInfoV2", body);
			player.guideFinished = Proto.num(req, "is_finished") != 0;
			player.guideStage = (int) Proto.num(req, "stage");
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
		// no prologue battle here: is_debut stays false
		return Proto.answer("AccountAnswer", 1, OK).set("name", name).set("user_id", known.userId)
				.set("session_key", known.sessionKey).set("is_debut", false).add("servers", gameServer);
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
		player.city = city;
		players.put(player.id, player);
		return Proto.answer("ActorCreationAnswer", 34, OK).set("actor", actor(player));
	}

	Proto tiles(int cmd, List<?> positions) {
		Proto answer = Proto.answer("TilesAnswer", cmd, OK)
				.set("min", Proto.msg("Position").set("x", 0).set("y", 0))
				.set("max", Proto.msg("Position").set("x", WORLD_WIDTH - 1).set("y", WORLD_HEIGHT - 1));
		for (Object pos : positions) {
			int x = (int) Proto.num((Message) pos, "x"), y = (int) Proto.num((Message) pos, "y");
			Proto tile = Proto.msg("Tile").set("id", y * WORLD_WIDTH + x + 1)
					.set("pos", Proto.msg("Position").set("x", x).set("y", y)).set("level", 1);
			Player owner = cityAt(x, y);
			if (owner != null) {
				tile.set("id", owner.city.id).set("type", BASE_CITY).set("owner_id", owner.id).set("owner_name", owner.name)
						.set("city_id", owner.city.id).set("city_name", owner.city.name);
			} else {
				tile.set("type", terrain(x, y));
			}
			answer.add("tiles", tile);
		}
		return answer;
	}

	Proto upgrade(int cmd, Player player, Message req) {
		Building building = building(player.city, Proto.num(req, "id"));
		if (building == null) {
			return Proto.answer("UpgradeAnswer", cmd, NO_THIS_BUILDING);
		}
		building.level++;
		return Proto.answer("UpgradeAnswer", cmd, OK).set("task_id", ids.incrementAndGet()).set("remain_time", 0);
	}

	/** The client names the place (pos.x) it builds on; the building takes its id. */
	Proto build(int cmd, Player player, Message req) {
		int place = (int) Proto.num(Proto.sub(req, "pos"), "x");
		if (place < 1 || place > PLACES || building(player.city, place) != null) {
			return Proto.answer("BuildAnswer", cmd, CANNOT_BUILT_HERE);
		}
		Building building = new Building();
		building.id = place;
		building.type = (int) Proto.num(req, "type");
		player.city.buildings.add(building);
		return Proto.answer("BuildAnswer", cmd, OK).set("building_id", building.id)
				.set("building", building(building));
	}

	static Building building(City city, long id) {
		for (Building building : city.buildings) {
			if (building.id == id) {
				return building;
			}
		}
		return null;
	}

	Proto sendMail(int cmd, Player player, Message req) {
		List<Player> to = new ArrayList<Player>();
		for (Object name : Proto.list(req, "to")) {
			Player receiver = playerNamed((String) name);
			if (receiver == null) {
				return Proto.answer("CommonAnswer", cmd, NO_THIS_PLAYER);
			}
			to.add(receiver);
		}
		for (Player receiver : to) {
			Proto mail = Proto.msg("MyMessage").set("id", ids.incrementAndGet()).set("from", player.name)
					.set("time", System.currentTimeMillis() / 1000).set("subject", Proto.str(req, "subject"))
					.set("content", Proto.str(req, "content")).add("to", receiver.name);
			receiver.mail.add(Proto.msg("Information").set("type", PLAYER_MESSAGE).set("myMsg", mail).build());
		}
		return Proto.answer("CommonAnswer", cmd, OK);
	}

	/** A chat line goes to its player (and back to the sender), or to everyone on line. */
	Proto chat(int cmd, Player player, Message req) {
		long object = Proto.num(req, "object");
		Proto line = Proto.msg("ChatData").set("cmd", Proto.msg("Instruction").set("cmd", 805))
				.set("from", player.id).set("from_name", player.name).set("object", object)
				.set("to", Proto.num(req, "to")).set("to_name", Proto.str(req, "to_name"))
				.set("msg", Proto.str(req, "msg")).set("time", System.currentTimeMillis() / 1000);
		List<Long> to = null;
		if (object == CHT_PLAYER) {
			to = new ArrayList<Long>();
			to.add(player.id);
			to.add(Proto.num(req, "to"));
		}
		server.push(to, 805, line.bytes());
		return Proto.answer("CommonAnswer", cmd, OK);
	}

	Proto varData(int cmd, Player player) {
		City city = player.city;
		Proto answer = Proto.answer("VarDatPackAnswer", cmd, OK).set("city_id", city.id)
				.set("player_level", player.level).set("corps", corps(city)).set("loyalty", 100);
		for (int type = 1; type < city.res.length; type++) {
			answer.add("res_amount", resAmount(type, city.res[type]));
			answer.add("res_product", Proto.msg("Productivity").set("type", type).set("yield", 0));
		}
		for (Building building : city.buildings) {
			answer.add("building", Proto.msg("VarDatPackAnswer.BuildingSimple").set("id", building.id)
					.set("city_id", city.id).set("anchor", (int) building.id).set("level", building.level));
		}
		return answer;
	}

	static void join(Player player, Alliance alliance) {
		player.alliance = alliance;
		alliance.members.add(player);
	}

	Proto allianceInfo(Alliance alliance) {
		Player chieftain = players.get(alliance.chieftain);
		return Proto.msg("ExtraInfo").set("id", alliance.id).set("name", alliance.name).set("level", 1)
				.set("people_num", alliance.members.size()).set("max_members", 50)
				.set("chieftain_id", alliance.chieftain).set("chieftain_name", chieftain.name)
				.set("intro", alliance.intro).set("poster", alliance.poster);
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
				.set("city_num", 1).set("peerage", 0).set("is_online", online)
				.set("is_newcomer_guide_finished", player.guideFinished)
				.set("newcomer_guide_stage", player.guideStage);
		if (player.alliance != null) {
			actor.set("alliance_id", player.alliance.id).set("alliance_name", player.alliance.name)
					.set("ally_auth", player.alliance.chieftain == player.id ? AA_CHIEFTAIN : AA_MEMBER);
		}
		return actor;
	}

	Proto leader(Player player) {
		return Proto.msg("Leader").set("id", player.id).set("name", player.name).set("player_id", player.id)
				.set("attack", 10).set("defense", 10).set("speed", 10).set("lucky", 10)
				.set("reputation", 0).set("level", player.level);
	}

	Proto cityInfo(City city) {
		Proto info = Proto.msg("CityInfo").set("id", city.id).set("player_id", city.playerId)
				.set("leader_id", city.playerId).set("name", city.name)
				.set("pos", Proto.msg("Position").set("x", city.x).set("y", city.y)).set("state", 0)
				.set("type", BASE_CITY).set("city_num", 1).set("loyalty", 100).set("corps", corps(city));
		for (int type = 1; type < city.res.length; type++) {
			info.add("res_amount", resAmount(type, city.res[type]));
			info.add("res_capacity", resAmount(type, 100000));
			info.add("res_product", Proto.msg("Productivity").set("type", type).set("yield", 0));
			info.add("consume_rate", Proto.msg("Productivity").set("type", type).set("yield", 0));
		}
		for (Building building : city.buildings) {
			info.add("buildings", building(building));
		}
		return info;
	}

	static Proto building(Building building) {
		return Proto.msg("Building").set("id", building.id)
				.set("pos", Proto.msg("Position").set("parent_id", 0).set("x", building.id))
				.set("type", building.type).set("level", building.level).set("state", 0);
	}

	Proto corps(City city) {
		Proto corps = Proto.msg("Corps").set("id", city.id);
		for (int type = 0; type < city.troops.length; type++) {
			corps.add("force", Proto.msg("ForcesBranch").set("type", type).set("number", city.troops[type]));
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

	/** The land of a tile without a city: open space, forest, stone, farmland or iron. */
	static int terrain(int x, int y) {
		return 1 + (x * 7 + y * 3) % 5;
	}

	Player cityAt(int x, int y) {
		for (Player player : players.values()) {
			if (player.city.x == x && player.city.y == y) {
				return player;
			}
		}
		return null;
	}

	Player ownerOfCity(long cityId) {
		for (Player player : players.values()) {
			if (player.city.id == cityId) {
				return player;
			}
		}
		return null;
	}
}
