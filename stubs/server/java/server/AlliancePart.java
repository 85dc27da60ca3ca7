/*
 * Part of the stand-in game server (stubs/server): NOT a rebuilt game server. It answers the alliance
 * requests (2000-2050): founding, applications and audits, members and their ranks, intro and notice,
 * donations, techs, battle arrays, the army, treasure, events, the alliance map's attacks,
 * reinforcements and withdrawals, from the state that GameWorld keeps, with no rules beyond what the
 * replies need. Costs and limits come from the alliance tables (AllianceSetting, AllianceLevel,
 * ResourceDonate, ArmyDonate, the tech and battle array level tables, SoldierCost, AllianceCity,
 * AllianceTreasure, GoldBuy, SupplyScheme, Speedup, Job); donations earn the member contribution and the
 * alliance reputation alike, and a held alliance city yields its reputation every hour. Replies carry
 * the request's Instruction (its id); the applicant hears the audit (push 2500), a member its change of
 * rank (2501), the members the alliance's battle reports (2613), the expelled (2504) and a dissolved
 * alliance's members (2506) their loss.
 */
package server;

import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the alliance commands for GameWorld, keeping two shared maps besides the alliances
 * themselves: holdings, from AllianceCity id to the alliance holding it, and targets, from each
 * attack on its way to the city it goes to. Scheduled work (upgrades, training, marches) lives in
 * two places at once: the world's task list, and alliance.work, which maps the Task to the
 * Queue.Descriptor the client reads. Each task's done lambda removes its own entry from
 * alliance.work, and recall removes all of them by hand.
 */
final class AlliancePart implements GameWorld.Part {
	/**
	 * Codes put into replies, the authority value of an assistant, the Job.csv type of alliance
	 * jobs, the mail type of an alliance message, and the default page size of the alliance list
	 * (2038).
	 */
	static final int AA_ASSISTANT = 2, ALLIANCE_NOT_FOUND = 47, NO_PERMISSION = 48, NOT_ENOUGH_CORPS = 20,
			NEED_HIGHER_LEVEL = 39, QUEUE_FULL = 9, TOP_LEVEL = 65, NO_THIS_TASK = 24, NO_THIS_ITEM = 62,
			ALLIANCE_JOB = 5, ALLIANCE_MESSAGE = 4, LIST_PAGE = 20;
	/**
	 * Q_UPGRADE and Q_TRAINING serve both as the Task kind given to world.schedule and as the
	 * phase in the Queue.Descriptor. That lets 2042 filter by task.kind while upgradeTech and
	 * train scan by phase. Marches use the literal 3 for both. COPPER, GOLD and POPULATION index
	 * the eight-slot long arrays of alliance resources.
	 */
	static final int Q_UPGRADE = 1, Q_TRAINING = 2, TECH = 2, TACTICAL_DEPLOY = 3, AR_AGREE = 1, AR_REJECT = 2,
			PC_APPOINT = 0, PC_DISMISS = 1, PC_DEMISE = 2, COPPER = 1, GOLD = 6, POPULATION = 7;
	/** The level tables of the alliance techs (eAllianceTech) and battle arrays. */
	static final String[] TECH_TABLE = { "TechAdvLumber", "TechAdvExcavation", "TechAdvImplantation",
			"TechAdvMetallurgy", "TechAdvTraining", "TechGuRuoJinTang", "TechGongQiBuBei", "TechKuaiMaJiaBian",
			"TechMiaoShouHuiChun", "TechBaiBuChuanYang" };
	/**
	 * Maps a resource index to its SoldierCost.csv column for train. The null slots are never
	 * charged, so training never costs gold (slot 6). Slot 0 is never read, because train loops
	 * from 1.
	 */
	static final String[] SOLDIER_RES = { null, "copper", "wood", "stone", "grain", "iron", null, "population" };

	/** An alliance city (AllianceCity.csv) an alliance holds, with its garrison. */
	static class Holding {
		/**
		 * The holder. A conquest replaces the whole Holding rather than changing this field.
		 */
		GameWorld.Alliance alliance;
		/**
		 * One count per soldier type, indexed as troops() fills them. In arrive, a held city
		 * fights with this very array, so its losses change the garrison in place.
		 */
		int[] troops = new int[6];
		/** Until when (world ms) its hourly reputation (AllianceCity.csv) has gone to the alliance. */
		long paid;
	}

	/**
	 * Kept for the tables, ids, clock, task list and server push.
	 */
	private final GameWorld world;
	/**
	 * Keyed by AllianceCity id. An entry exists only while some alliance holds the city: it is put
	 * on a won attack and removed on withdrawal (2029) or when the holder dissolves.
	 */
	final Map<Integer, Holding> holdings = new HashMap<Integer, Holding>();
	/** The alliance city each attack on its way goes to. */
	final Map<GameWorld.Task, Integer> targets = new HashMap<GameWorld.Task, Integer>();

	/**
	 * The world is kept as given; nothing is read from it until a request arrives.
	 */
	AlliancePart(GameWorld world) {
		this.world = world;
	}

	/**
	 * The body is parsed twice: once as CommonReq to get the Instruction (head), and once as the
	 * command's own request type. The first switch serves commands that need no alliance
	 * membership: founding, info, the list, applying and inviting. Everything after it needs the
	 * player to be in an alliance. An unhandled number gives null.
	 */
	@Override
	public Proto answer(StandInServer.Session session, GameWorld.Player player, int cmd, byte[] body) {
		// Commands outside 2000–2050 are not this part's and get null.
		if (cmd < 2000 || cmd > 2050) {
			return null;
		}
		// Runs before any command reads, ranks or spends reputation, so every reply sees the hours
		// a held city has earned up to now.
		yieldReputation();
		// The Instruction's id is echoed in every reply. personnel also takes it as the member's
		// id when it is not 0.
		Message head = Proto.sub(Proto.parse("CommonReq", body), "cmd");
		GameWorld.Alliance alliance = player.alliance;
		switch (cmd) {
		case 2000:
			return found(cmd, head, player, Proto.parse("CreateUnionRequest", body));
		case 2021: {
			long id = Proto.num(Proto.parse("AllianceInfo", body), "ally_id");
			// An ally_id of 0 means the player's own alliance. A player without one then gets
			// ALLIANCE_NOT_FOUND, like an unknown id.
			GameWorld.Alliance of = id != 0 ? world.alliances.get(id) : alliance;
			if (of == null) {
				return reply("ResultMessage", cmd, ALLIANCE_NOT_FOUND, head);
			}
			return reply("ResultMessage", cmd, GameWorld.OK, head).set("info", info(of));
		}
		case 2038: {
			Message req = Proto.parse("AllianceListRequestFactory", body);
			List<GameWorld.Alliance> all = ranked();
			// pages count from 0, as the list screen asks; without a count a page holds LIST_PAGE alliances
			int size = (int) Proto.num(req, "max_count");
			// A max_count of 0 or less falls back to LIST_PAGE.
			size = size > 0 ? size : LIST_PAGE;
			// Rounds up, with at least one page even for no alliances. For example, 45 alliances
			// at 20 a page give (45 + 19) / 20 = 3 pages.
			int pages = Math.max(1, (all.size() + size - 1) / size);
			// Clamps the asked page into 0..pages-1. With 3 pages, page_no 7 becomes 2 and -1
			// becomes 0, so the subList below never goes out of range.
			int page = (int) Math.min(pages - 1, Math.max(0, Proto.num(req, "page_no")));
			Proto list = reply("BuildingPacket", cmd, GameWorld.OK, head).set("cur_page", page).set("total_pages", pages);
			// Page 2 of 45 at 20 a page gives alliances 40 to 44. With no alliances, subList(0, 0)
			// is empty.
			for (GameWorld.Alliance one : all.subList(page * size, Math.min(all.size(), (page + 1) * size))) {
				list.add("ally_list", info(one));
			}
			return list;
		}
		case 2023:
			return apply(cmd, head, player, Proto.parse("JoinUnionRequest", body));
		case 2024: {
			Message req = Proto.parse("UnionInviteRequests", body);
			// A non-empty invitee_name wins. The id is only used when the name is empty.
			GameWorld.Player invitee = Proto.str(req, "invitee_name").isEmpty()
					? world.players.get(Proto.num(req, "invitee_id")) : world.playerNamed(Proto.str(req, "invitee_name"));
			// The reply code tells which of the two is missing: the inviter's alliance is checked
			// first.
			if (alliance == null || invitee == null) {
				return reply("CommonAnswer", cmd, alliance == null ? ALLIANCE_NOT_FOUND : GameWorld.NO_THIS_PLAYER, head);
			}
			// A player already in an alliance can't be invited. An invitee who applied somewhere
			// is not checked here.
			if (invitee.alliance != null) {
				return reply("CommonAnswer", cmd, GameWorld.FAILED, head);
			}
			// the invitation reaches the invitee as an alliance invite message from the inviter; the mail view
			// shows its '#'-parts as words and applies to the alliance named by the fourth
			Message invite = Proto.msg("Information").set("type", 11).set("myMsg", Proto.msg("MyMessage")
					.set("id", world.ids.incrementAndGet()).set("from", player.name).set("time", world.now())
					.set("subject", alliance.name).set("content", player.name + "#invites you to#the alliance#" + alliance.name)
					.add("to", invitee.name)).build();
			// Kept in the invitee's mail as well as pushed (804), so it is there even for a later
			// reading.
			invitee.mail.add(invite);
			world.server.push(java.util.Arrays.asList(invitee.id), 804, invite.toByteArray());
			return reply("CommonAnswer", cmd, GameWorld.OK, head);
		}
		}
		// Every command below needs membership. Only 2022 and 2035 answer this error with
		// ActorListAnswer; all others use CommonAnswer, whatever type their success reply has.
		if (alliance == null) {
			return reply(cmd == 2022 || cmd == 2035 ? "ActorListAnswer" : "CommonAnswer", cmd, ALLIANCE_NOT_FOUND, head);
		}
		// Most commands below ask for manager (the leader or an assistant). Withdrawing from a
		// city (2029) asks for the leader alone.
		boolean leader = alliance.chieftain == player.id, manager = leader || alliance.assistants.contains(player.id);
		switch (cmd) {
		case 2001:
		case 2003:
			return leave(cmd, head, player, alliance, leader);
		case 2022:
			// world.actorList builds the reply; the request's Instruction is added on top so the
			// waiting screen can match it.
			return world.actorList(cmd, alliance.members).set("cmd", instruction(cmd, head));
		case 2035:
			return world.actorList(cmd, alliance.applicants).set("cmd", instruction(cmd, head));
		case 2002:
			// Only a manager may audit. A refused audit still replies with PairListMessage, as the
			// screen expects.
			return manager ? audit(cmd, head, alliance, Proto.parse("PairListMessage", body))
					: reply("PairListMessage", cmd, NO_PERMISSION, head);
		case 2033:
		case 2034: {
			if (!manager) {
				return reply("CommonAnswer", cmd, NO_PERMISSION, head);
			}
			String text = Proto.str(Proto.parse("NewPosterPacket", body), "new_poster");
			// 2033 writes the notice (poster) and 2034 the intro. Any text, including empty, is
			// taken as is.
			if (cmd == 2033) {
				alliance.poster = text;
			} else {
				alliance.intro = text;
			}
			return reply("CommonAnswer", cmd, GameWorld.OK, head);
		}
		case 2004:
		case 2005:
		case 2006:
		case 2013:
			return personnel(cmd, head, player, alliance, body);
		case 2014:
			return donateRes(cmd, head, player, alliance, Proto.parse("GroupListMessage", body));
		case 2016:
			return donateTroops(cmd, head, player, alliance, Proto.parse("ItemListMessage", body));
		case 2017:
			return exchange(cmd, head, player, alliance, Proto.parse("ItemInfoMessage", body));
		case 2037: {
			// The whole treasury goes in one page, so cur_page is 1 and there is no next page. The
			// sell_price is the AllianceTreasure points that exchange charges for each unit.
			Proto list = reply("HeroPacket", cmd, GameWorld.OK, head).set("cur_page", 1).set("have_next", false);
			for (Map.Entry<Integer, Integer> treasure : alliance.treasures.entrySet()) {
				list.add("knapsack", Proto.msg("Treasure").set("id", treasure.getKey()).set("cfg_no", treasure.getKey())
						.set("amount", treasure.getValue()).set("sell_price", (int) Tables.num(
								world.tables.row("AllianceTreasure", "id", treasure.getKey()), "points")));
			}
			return list;
		}
		case 2036: {
			Message req = Proto.parse("AllianceEventsRequestFactory", body);
			// An xstar of 0 asks for every event; any other value keeps only events with that many
			// stars.
			long star = Proto.num(req, "xstar");
			Proto list = reply("AllianceEventsResponse", cmd, GameWorld.OK, head).set("cur_page", 1).set("total_pages", 1);
			// Events are only ever appended, so walking from the end lists the newest first.
			for (int i = alliance.events.size() - 1; i >= 0; i--) {
				Message event = alliance.events.get(i);
				if (star == 0 || Proto.num(event, "xstar") == star) {
					list.add("ally_events", event);
				}
			}
			return list;
		}
		case 2010:
		case 2039:
			// Tech (2010) and battle array (2039) upgrades share upgradeTech, which tells them
			// apart by cmd.
			return manager ? upgradeTech(cmd, head, player, alliance, Proto.parse("UpgradeTechPacket", body))
					: reply("DelayTask", cmd, NO_PERMISSION, head);
		case 2011:
			return manager ? upgradeLevel(cmd, head, player, alliance) : reply("CommonAnswer", cmd, NO_PERMISSION, head);
		case 2012:
			return manager ? train(cmd, head, alliance, Proto.sub(Proto.parse("ForceDataPacket", body), "force"))
					: reply("DelayTask", cmd, NO_PERMISSION, head);
		case 2030:
			return speedup(cmd, head, player, alliance, Proto.parse("SpeedupReq", body));
		case 2042: {
			// The type is matched against Task.kind: 1 upgrades, 2 training, 3 marches.
			long type = Proto.num(Proto.parse("Queue", body), "type");
			Proto queue = reply("Queue", cmd, GameWorld.OK, head).set("city_id", player.city.id).set("type", type);
			for (Map.Entry<GameWorld.Task, Message> work : alliance.work.entrySet()) {
				if (work.getKey().kind == type) {
					// The stored descriptor is left unchanged. The reply gets a copy with
					// remain_time worked out from the task's due time now, and 0 once it is past.
					queue.add("tasks", work.getValue().toBuilder()
							.setField(Proto.type("Queue.Descriptor").findFieldByName("remain_time"),
									Math.max(0, work.getKey().due - world.now())).build());
				}
			}
			return queue;
		}
		case 2043: {
			// Sends the alliance's info together with the ids of all its work in progress.
			Proto sync = reply("ListResultMessage", cmd, GameWorld.OK, head).set("info", info(alliance));
			for (GameWorld.Task task : alliance.work.keySet()) {
				sync.add("task_id", task.id);
			}
			return sync;
		}
		case 2041: {
			Proto list = reply("ScorePacket", cmd, GameWorld.OK, head);
			// Only the cities this alliance holds are listed, each built by territory().
			for (Map.Entry<Integer, Holding> held : holdings.entrySet()) {
				if (held.getValue().alliance == alliance) {
					list.add("terris", territory(held.getKey(), held.getValue()));
				}
			}
			return list;
		}
		case 2029: {
			int city = (int) Proto.num(Proto.parse("IntValueMessage", body), "pos");
			Holding held = holdings.get(city);
			// Only the leader may give up a city. A manager asking for someone else's city gets
			// NO_PERMISSION, and the leader gets NO_THIS_CITY.
			if (!leader || held == null || held.alliance != alliance) {
				return reply("CommonAnswer", cmd, leader ? GameWorld.NO_THIS_CITY : NO_PERMISSION, head);
			}
			// The whole garrison returns to the alliance army. Reputation earned up to now stays,
			// since yieldReputation already ran for this request.
			holdings.remove(city);
			add(alliance.troops, held.troops);
			return reply("CommonAnswer", cmd, GameWorld.OK, head);
		}
		case 2046: {
			if (!manager) {
				return reply("CommonAnswer", cmd, NO_PERMISSION, head);
			}
			int array = (int) Proto.num(Proto.parse("SetDefensiveBattleArray", body), "battle_array");
			// Array 0 (none) can always be chosen. Any other array must be in range and have a
			// level above 0 in alliance.arrays, or the reply carries code 71.
			if (array != 0 && (array >= alliance.arrays.length || alliance.arrays[array] == 0)) {
				return reply("CommonAnswer", cmd, 71, head);
			}
			alliance.battleArray = array;
			return reply("CommonAnswer", cmd, GameWorld.OK, head);
		}
		case 2032: {
			// a mail to every other member of the alliance
			Message req = Proto.parse("MyMessage", body);
			// The sender is skipped. Each other member gets a separate Information with a fresh
			// id, kept in its mail and pushed (804).
			for (GameWorld.Player member : alliance.members) {
				if (member != player) {
					Message mail = Proto.msg("Information").set("type", ALLIANCE_MESSAGE).set("myMsg", Proto.msg("MyMessage")
							.set("id", world.ids.incrementAndGet()).set("from", player.name).set("time", world.now())
							.set("subject", Proto.str(req, "subject")).set("content", Proto.str(req, "content"))
							.add("to", member.name)).build();
					member.mail.add(mail);
					world.server.push(java.util.Arrays.asList(member.id), 804, mail.toByteArray());
				}
			}
			return reply("CommonAnswer", cmd, GameWorld.OK, head);
		}
		case 2031: {
			// the alliance buys resources with its gold at the shop's prices (GoldBuy.csv)
			if (!manager) {
				return reply("CommonAnswer", cmd, NO_PERMISSION, head);
			}
			// Both arrays are indexed by resource type, like alliance.res.
			long[] cost = new long[8], bought = new long[8];
			for (Object entry : Proto.list(Proto.sub(Proto.parse("Buy", body), "goods"), "res")) {
				int res = (int) Proto.num((Message) entry, "type");
				long amount = Proto.num((Message) entry, "amount");
				Map<String, String> row = world.tables.row("GoldBuy", "resourceType", res);
				// One unknown resource type or non-positive amount fails the whole purchase,
				// before any gold is spent.
				if (row == null || amount <= 0) {
					return reply("CommonAnswer", cmd, GameWorld.FAILED, head);
				}
				// A batchSize of 0 counts as 1.
				long batch = Math.max(1, Tables.num(row, "batchSize"));
				// Gold is paid for whole batches, rounded up. For example, 250 at batchSize 100
				// and goldNum 3 is (250 + 99) / 100 = 3 batches, which costs 9 gold.
				cost[GOLD] += (amount + batch - 1) / batch * Tables.num(row, "goldNum");
				bought[res] += amount;
			}
			// pay deducts nothing unless all the gold is there, so a failed purchase leaves the
			// stock as it was.
			if (!pay(alliance.res, cost)) {
				return reply("CommonAnswer", cmd, GameWorld.NO_ENOUGH_RES, head);
			}
			for (int res = 1; res < bought.length; res++) {
				alliance.res[res] += bought[res];
			}
			return reply("CommonAnswer", cmd, GameWorld.OK, head);
		}
		case 2045: {
			// the attacks of other alliances on the cities this one holds
			Proto alerts = reply("GetRedAlertMsgsAnswer", cmd, GameWorld.OK, head);
			// targets holds every alliance's attacks. Only those aimed at cities this alliance
			// holds become alerts here.
			for (Map.Entry<GameWorld.Task, Integer> attack : targets.entrySet()) {
				Holding held = holdings.get(attack.getValue());
				if (held != null && held.alliance == alliance) {
					// The aggressor and its corps come from the attacker's Queue.Descriptor.
					// work() finds it by searching every alliance, since the task lives in the
					// attacker's work map.
					GameWorld.Player aggressor = world.players.get(Proto.num(Proto.sub(work(attack.getKey()), "atk_dat"), "aggressor"));
					alerts.add("alerts", Proto.msg("RedAlertMsg").set("remain_time", Math.max(0, attack.getKey().due - world.now()))
							.set("aggressor_id", aggressor.id).set("aggressor_name", aggressor.name)
							.set("dest_pos", attack.getValue()).set("task_id", attack.getKey().id)
							.set("aggressor_corps", Proto.sub(Proto.sub(work(attack.getKey()), "atk_dat"), "corps")));
				}
			}
			return alerts;
		}
		case 2047: {
			// an auto supply scheme (SupplyScheme.csv) bought with the alliance's gold
			Map<String, String> scheme = world.tables.row("SupplyScheme", "id",
					Proto.num(Proto.parse("SelectPurchaseScheme", body), "selected_scheme_id"));
			long[] cost = new long[8];
			cost[GOLD] = Tables.num(scheme, "goldCost");
			// The error code is chosen in this order: permission first, then a missing scheme
			// (54), then lack of gold.
			if (!manager || scheme == null || !pay(alliance.res, cost)) {
				return reply("CommonAnswer", cmd, !manager ? NO_PERMISSION : scheme == null ? 54 : GameWorld.NO_ENOUGH_RES, head);
			}
			// Extends from the later of now and the current end. With 300 s left and a duration of
			// 3600, the new end is now + 3900 s. With no time left, it is now + 3600 s.
			alliance.autoFoodUntil = Math.max(alliance.autoFoodUntil, world.now()) + Tables.num(scheme, "duration") * 1000;
			return reply("CommonAnswer", cmd, GameWorld.OK, head);
		}
		case 2048:
			if (!manager) {
				return reply("CommonAnswer", cmd, NO_PERMISSION, head);
			}
			// Any non-zero will_spend_gold switches the automatic gold spending on; 0 switches it
			// off.
			alliance.spendGold = Proto.num(Proto.parse("SpendGoldAutoBuyFood", body), "will_spend_gold") != 0;
			return reply("CommonAnswer", cmd, GameWorld.OK, head);
		case 2049: {
			// an alliance job (Job.csv): its resources go to the alliance once
			int job = (int) Proto.num(Proto.parse("FinishJob", body), "job_id");
			Map<String, String> row = world.tables.row("Job", "id", job);
			// jobsDone.add is reached only when the row exists and the player is a manager, so a
			// refused request does not mark the job done. It returns false for a job done before,
			// so each job pays out once.
			if (row == null || !manager || !alliance.jobsDone.add(job)) {
				return reply("CommonAnswer", cmd, row == null ? 46 : !manager ? NO_PERMISSION : GameWorld.FAILED, head);
			}
			// The resources column holds "type:amount" entries split by ';'. For example,
			// "1:500;4:200" adds 500 to slot 1 (copper) and 200 to slot 4. Entries that do not
			// split into two parts are skipped.
			for (String entry : row.getOrDefault("resources", "").split(";")) {
				String[] pair = entry.split(":");
				if (pair.length == 2) {
					alliance.res[Integer.parseInt(pair[0])] += Long.parseLong(pair[1]);
				}
			}
			event(alliance, 9, 1, player);
			return reply("CommonAnswer", cmd, GameWorld.OK, head);
		}
		case 2050: {
			Proto jobs = reply("Jobs", cmd, GameWorld.OK, head);
			// Lists every Job.csv row of the alliance job type that the alliance has not done yet.
			for (Map<String, String> row : world.tables.rows("Job")) {
				int job = (int) Tables.num(row, "id");
				if (Tables.num(row, "type") == ALLIANCE_JOB && !alliance.jobsDone.contains(job)) {
					jobs.add("jobs", Proto.msg("Job").set("cfg_no", job).set("type", ALLIANCE_JOB));
				}
			}
			return jobs;
		}
		case 2026:
		case 2027:
			// An attack (2026) and a reinforcement (2027) share march, which checks permission
			// itself.
			return march(cmd, head, player, alliance, manager, Proto.parse("ReinforceRequestFactory", body));
		case 2044: {
			Message req = Proto.parse("UnionInfoFactory", body);
			Holding held = holdings.get((int) Proto.num(req, "pos"));
			// Only a manager may pull troops back, and only from a city this alliance holds.
			if (!manager || held == null || held.alliance != alliance) {
				return reply("CommonAnswer", cmd, manager ? GameWorld.NO_THIS_CITY : NO_PERMISSION, head);
			}
			int[] back = troops(Proto.sub(req, "corps"));
			// covers checks every soldier type. Asking for more of any one type fails the whole
			// withdrawal, and nothing moves.
			if (!covers(held.troops, back)) {
				return reply("CommonAnswer", cmd, NOT_ENOUGH_CORPS, head);
			}
			take(held.troops, back);
			add(alliance.troops, back);
			return reply("CommonAnswer", cmd, GameWorld.OK, head);
		}
		case 2028: {
			// Only marches (kind 3) can be recalled. Upgrades and training with the same id answer
			// NO_THIS_TASK.
			long id = Proto.num(Proto.parse("UnionInfoFactory", body), "task_id");
			for (Map.Entry<GameWorld.Task, Message> work : alliance.work.entrySet()) {
				if (work.getKey().id == id && work.getKey().kind == 3) {
					// the alliance's gold pays the recall (RecallCost.csv id 2), which the events tell
					long[] cost = new long[8];
					cost[GOLD] = Tables.num(world.tables.row("RecallCost", "id", 2), "gold");
					// The gold is paid before anything is removed, so without the gold the march
					// goes on untouched.
					if (!pay(alliance.res, cost)) {
						return reply("CommonAnswer", cmd, GameWorld.NO_ENOUGH_RES, head);
					}
					event(alliance, 13, 1, player, "params_upgrade_tech", Proto.msg("Targeting").set("value", cost[GOLD]));
					GameWorld.Task task = work.getKey();
					// Removing the task from world.tasks keeps its done lambda, which would attack
					// or reinforce, from running. targets must lose it too, or 2045 would still
					// show the attack.
					world.tasks.remove(task);
					alliance.work.remove(task);
					targets.remove(task);
					// The corps recorded when the march set out go back to the alliance army.
					add(alliance.troops, troops(Proto.sub(Proto.sub(work.getValue(), "atk_dat"), "corps")));
					return reply("CommonAnswer", cmd, GameWorld.OK, head);
				}
			}
			return reply("CommonAnswer", cmd, NO_THIS_TASK, head);
		}
		}
		// Reached only by a command in 2000–2050 that neither switch serves.
		return null;
	}

	/** A reply that carries the request's Instruction (its id), as the screens that wait for it read it. */
	private static Proto reply(String type, int cmd, int errCode, Message head) {
		// Every reply is built through here, so each one carries the request's Instruction.
		return Proto.answer(type, cmd, errCode).set("cmd", instruction(cmd, head));
	}

	private static Proto instruction(int cmd, Message head) {
		// Echoes the request's cmd and the id of its CommonReq head.
		return Proto.msg("Instruction").set("cmd", cmd).set("id", Proto.num(head, "id"));
	}

	private Proto found(int cmd, Message head, GameWorld.Player player, Message req) {
		// The name is trimmed first, so a name of only blanks counts as empty and fails.
		String name = Proto.str(req, "ally_name").trim();
		if (name.isEmpty() || player.alliance != null) {
			return reply("ResultMessage", cmd, GameWorld.FAILED, head);
		}
		// The name must match no other alliance exactly, which also keeps the by-name search in
		// apply unambiguous.
		for (GameWorld.Alliance other : world.alliances.values()) {
			if (other.name.equals(name)) {
				return reply("ResultMessage", cmd, GameWorld.NAME_DUPLICATED, head);
			}
		}
		// The level a founder needs is the value in AllianceSetting row 1. The copper price below
		// is the value in row 0.
		if (player.level < Tables.num(world.tables.row("AllianceSetting", "id", 1), "value")) {
			return reply("ResultMessage", cmd, NEED_HIGHER_LEVEL, head);
		}
		// Brings the city's resources up to now before paying from them.
		EconomyPart.settle(world, player.city);
		if (!EconomyPart.pay(player.city, COPPER, Tables.num(world.tables.row("AllianceSetting", "id", 0), "value"))) {
			return reply("ResultMessage", cmd, GameWorld.NO_ENOUGH_RES, head);
		}
		GameWorld.Alliance alliance = new GameWorld.Alliance();
		alliance.id = world.ids.incrementAndGet();
		alliance.name = name;
		alliance.intro = Proto.str(req, "intro");
		alliance.chieftain = player.id;
		// The population slot starts at level 1's populationLimit. upgradeLevel adds each later
		// level's increase, and train spends from it through the population column.
		alliance.res[POPULATION] = Tables.num(world.tables.row("AllianceLevel", "level", 1), "populationLimit");
		world.alliances.put(alliance.id, alliance);
		// The founder joins through GameWorld.join before the event is noted, so the event records
		// the founder's authority as chieftain.
		GameWorld.join(player, alliance);
		event(alliance, 16, 1, player, "params_donate", Proto.msg("BattleState.Deployment").set("new_guy", player.name));
		return reply("ResultMessage", cmd, GameWorld.OK, head).set("info", info(alliance));
	}

	/** An application by the alliance's id or name waits in its apply list for the leader's audit. */
	private Proto apply(int cmd, Message head, GameWorld.Player player, Message req) {
		// The id is tried first. The names are searched only when no alliance has that id.
		GameWorld.Alliance alliance = world.alliances.get(Proto.num(req, "alliance_id"));
		for (GameWorld.Alliance one : world.alliances.values()) {
			if (alliance == null && one.name.equals(Proto.str(req, "alliance_name"))) {
				alliance = one;
			}
		}
		if (alliance == null) {
			return reply("CommonAnswer", cmd, ALLIANCE_NOT_FOUND, head);
		}
		// Fails for a player already in an alliance, for a second application, or when the
		// alliance is full. audit checks the room again, since it can fill up in between.
		if (player.alliance != null || alliance.applicants.contains(player) || alliance.members.size() >= maxMembers(alliance)) {
			return reply("CommonAnswer", cmd, GameWorld.FAILED, head);
		}
		alliance.applicants.add(player);
		return reply("CommonAnswer", cmd, GameWorld.OK, head);
	}

	/** Accepted applicants join (while there is room), the rejected leave the list; each hears the result (push 2500). */
	private Proto audit(int cmd, Message head, GameWorld.Alliance alliance, Message req) {
		Proto answer = reply("PairListMessage", cmd, GameWorld.OK, head);
		// accept counts down from 1 to 0, so acceptees are handled before rejectees. An id in both
		// lists is handled only once, because the second applicants.remove fails.
		for (int accept = 1; accept >= 0; accept--) {
			for (Object id : Proto.list(req, accept == 1 ? "acceptees" : "rejectees")) {
				GameWorld.Player applicant = world.players.get(id);
				// Ids that are not waiting applicants are skipped without an answer entry or a
				// push.
				if (applicant == null || !alliance.applicants.remove(applicant)) {
					continue;
				}
				// An accepted applicant who has meanwhile joined another alliance, or finds the
				// alliance full, is answered and pushed as rejected.
				boolean joins = accept == 1 && applicant.alliance == null && alliance.members.size() < maxMembers(alliance);
				if (joins) {
					GameWorld.join(applicant, alliance);
					event(alliance, 16, 1, applicant, "params_donate",
							Proto.msg("BattleState.Deployment").set("new_guy", applicant.name));
				}
				answer.add(joins ? "acceptees" : "rejectees", applicant.id);
				List<Long> to = new ArrayList<Long>();
				to.add(applicant.id);
				world.server.push(to, 2500, Proto.msg("TaskPacket").set("cmd", Proto.msg("Instruction").set("cmd", 2500))
						.set("ally_id", alliance.id).set("ally_name", alliance.name)
						.set("audit_result", joins ? AR_AGREE : AR_REJECT).bytes());
			}
		}
		return answer;
	}

	/** Dissolving (2001, the leader) or quitting (2003, a member; the leader may not). */
	private Proto leave(int cmd, Message head, GameWorld.Player player, GameWorld.Alliance alliance, boolean leader) {
		// The leader may only dissolve, and a member may only quit. A leader sending 2003 gets
		// FAILED, and a member sending 2001 gets NO_PERMISSION.
		if ((cmd == 2001) != leader) {
			return reply("CommonAnswer", cmd, cmd == 2001 ? NO_PERMISSION : GameWorld.FAILED, head);
		}
		List<Long> others = new ArrayList<Long>();
		// Iterates over a copy, because remove() takes members out of alliance.members.
		for (GameWorld.Player member : new ArrayList<GameWorld.Player>(alliance.members)) {
			if (cmd == 2001 || member == player) {
				remove(alliance, member);
				if (member != player) {
					others.add(member.id);
				}
			}
		}
		if (cmd == 2001) {
			world.alliances.remove(alliance.id);
			// The dissolved alliance's cities are freed. Their garrisons go nowhere.
			holdings.values().removeIf(held -> held.alliance == alliance);
			// Every member but the leader hears of the dissolution (2506); the leader gets the
			// reply.
			world.server.push(others, 2506, Proto.msg("Information").set("type", 0).bytes());
		} else {
			// The quitter is removed before the event is noted, so the event records authority 0.
			event(alliance, 18, 1, player, "params_occupy_land", Proto.msg("BattleState.Score").set("who", player.name));
		}
		return reply("CommonAnswer", cmd, GameWorld.OK, head);
	}

	/**
	 * Clears the member's rank and contribution too, so someone who rejoins starts from no points.
	 */
	private static void remove(GameWorld.Alliance alliance, GameWorld.Player member) {
		member.alliance = null;
		alliance.members.remove(member);
		alliance.assistants.remove(member.id);
		alliance.contrib.remove(member.id);
	}

	/** Demise (2004), promote (2005) and retire (2006) an assistant, expel (2013): the member's id is the request's. */
	private Proto personnel(int cmd, Message head, GameWorld.Player player, GameWorld.Alliance alliance, byte[] body) {
		// A non-zero id in the request's Instruction is taken as the member's id. Only when it is
		// 0 is the command's own message parsed, with the type and field that depend on cmd.
		long id = Proto.num(head, "id");
		if (id == 0) {
			Message req = Proto.parse(cmd == 2004 ? "LongValueMessage" : cmd == 2013 ? "PlayerIdPacket" : "AssistantPacket", body);
			id = Proto.num(req, cmd == 2004 ? "successor_id" : cmd == 2013 ? "player_id" : "assistant_id");
		}
		GameWorld.Player member = world.players.get(id);
		boolean leader = alliance.chieftain == player.id;
		// The target must be someone else in this same alliance.
		if (member == null || member.alliance != alliance || member == player) {
			return reply("CommonAnswer", cmd, GameWorld.NO_THIS_PLAYER, head);
		}
		boolean assistant = alliance.assistants.contains(member.id);
		// The leader may do all four. An assistant may only expel (2013), and only someone who is
		// not an assistant.
		if (!leader && !(cmd == 2013 && alliance.assistants.contains(player.id) && !assistant)) {
			return reply("CommonAnswer", cmd, NO_PERMISSION, head);
		}
		int change = -1;
		if (cmd == 2004) {
			// The successor leaves the assistants. The old leader is not added there, so it
			// becomes an ordinary member.
			alliance.chieftain = member.id;
			alliance.assistants.remove(member.id);
			change = PC_DEMISE;
			// The event is noted after the handover, so it records the former leader's authority
			// as a member.
			event(alliance, 19, 2, player, "params_lose_land", Proto.msg("BattleState.CommanderLuckyEvent")
					.set("commander", player.name).set("lucky_guy", member.name));
		} else if (cmd == 2005) {
			// At most two assistants. A third promotion is refused with code 80, and nothing
			// changes.
			if (alliance.assistants.size() >= 2) {
				return reply("CommonAnswer", cmd, 80, head);
			}
			alliance.assistants.add(member.id);
			change = PC_APPOINT;
			event(alliance, 19, 2, player, "params_lose_land", Proto.msg("BattleState.CommanderLuckyEvent")
					.set("commander", player.name).set("lucky_guy", member.name));
		} else if (cmd == 2006) {
			alliance.assistants.remove(member.id);
			change = PC_DISMISS;
			event(alliance, 20, 2, player, "params_cede_land", Proto.msg("BattleState.Mission")
					.set("commander", player.name).set("retiree", member.name));
		} else {
			// Expelling clears the member as quitting does. The expelled player is told by push
			// 2504 rather than 2501.
			remove(alliance, member);
			List<Long> to = new ArrayList<Long>();
			to.add(member.id);
			world.server.push(to, 2504, Proto.msg("Information").set("type", 0).bytes());
			event(alliance, 17, 2, player, "params_upgrade", Proto.msg("BattleState.Replay")
					.set("expeller", player.name).set("expellee", member.name));
		}
		// change stays -1 only for an expulsion. Demise, promotion and dismissal push 2501 to the
		// member with the new role.
		if (change >= 0) {
			List<Long> to = new ArrayList<Long>();
			to.add(member.id);
			world.server.push(to, 2501, Proto.msg("ActionResult2").set("cmd", Proto.msg("Instruction").set("cmd", 2501))
					.set("player_id", member.id).set("change", change).set("level", alliance.level).bytes());
		}
		return reply("CommonAnswer", cmd, GameWorld.OK, head);
	}

	/** Resources go from the member's city to the alliance's stock; each full batch earns points (ResourceDonate.csv). */
	private Proto donateRes(int cmd, Message head, GameWorld.Player player, GameWorld.Alliance alliance, Message req) {
		// Brings the city's resources up to now before checking what it can pay.
		EconomyPart.settle(world, player.city);
		// Sized like the city's resources, so the type check below accepts what the city holds.
		long[] cost = new long[player.city.res.length];
		int points = 0;
		for (Object entry : Proto.list(req, "res_amount")) {
			int type = (int) Proto.num((Message) entry, "type");
			long amount = Proto.num((Message) entry, "amount");
			// One bad entry fails the whole donation before anything is paid. Slot 0 is refused.
			if (type <= 0 || type >= cost.length || amount < 0) {
				return reply("StatusReply", cmd, GameWorld.FAILED, head);
			}
			cost[type] += amount;
			Map<String, String> row = world.tables.row("ResourceDonate", "type", type);
			// Points come from each entry alone: whole batches times points. With a batch of 1000
			// and 10 points, 2500 gives 2 × 10 = 20. Two entries of 600 give 0, while one of 1200
			// gives 10. A batch of 0 gives no points.
			points += Tables.num(row, "amount") == 0 ? 0 : amount / Tables.num(row, "amount") * Tables.num(row, "points");
		}
		// If the city can't pay, the alliance receives nothing and no points are credited.
		if (!EconomyPart.pay(player.city, cost)) {
			return reply("StatusReply", cmd, GameWorld.NO_ENOUGH_RES, head);
		}
		for (int type = 1; type < cost.length; type++) {
			alliance.res[type] += cost[type];
		}
		credit(alliance, player, points);
		event(alliance, 6, 1, player);
		return reply("StatusReply", cmd, GameWorld.OK, head).set("contrib_value", points);
	}

	/** Troops go from the member's city to the alliance army; each full batch earns points (ArmyDonate.csv). */
	private Proto donateTroops(int cmd, Message head, GameWorld.Player player, GameWorld.Alliance alliance, Message req) {
		int[] given = new int[6];
		// Unknown soldier types are ignored, and negative numbers count as 0. Repeated types add
		// up.
		for (Object force : Proto.list(req, "force")) {
			int type = (int) Proto.num((Message) force, "type");
			if (type >= 0 && type < given.length) {
				given[type] += Math.max(0, (int) Proto.num((Message) force, "number"));
			}
		}
		// All the troops must be in the city, or nothing moves.
		if (!covers(player.city.troops, given)) {
			return reply("StatusReply", cmd, NOT_ENOUGH_CORPS, head);
		}
		int points = 0;
		for (int type = 0; type < given.length; type++) {
			Map<String, String> row = world.tables.row("ArmyDonate", "type", type);
			// Unlike donateRes, the points here use each type's total. With a batch of 10 and 5
			// points, 25 troops give 2 × 5 = 10.
			points += Tables.num(row, "amount") == 0 ? 0 : given[type] / Tables.num(row, "amount") * Tables.num(row, "points");
		}
		take(player.city.troops, given);
		add(alliance.troops, given);
		credit(alliance, player, points);
		event(alliance, 7, 1, player);
		return reply("StatusReply", cmd, GameWorld.OK, head).set("contrib_value", points);
	}

	/**
	 * The same points raise the member's contribution and the alliance's reputation.
	 */
	private static void credit(GameWorld.Alliance alliance, GameWorld.Player player, int points) {
		Integer had = alliance.contrib.get(player.id);
		// A member without an entry starts from 0.
		alliance.contrib.put(player.id, (had == null ? 0 : had) + points);
		alliance.reputation += points;
	}

	/** A treasure goes to the member's knapsack for its contribution at its price (AllianceTreasure.csv points). */
	private Proto exchange(int cmd, Message head, GameWorld.Player player, GameWorld.Alliance alliance, Message req) {
		// cfg_no is tried first; item_id is used when it is 0.
		int cfgNo = (int) Proto.num(req, "cfg_no");
		if (cfgNo == 0) {
			cfgNo = (int) Proto.num(req, "item_id");
		}
		// Any amount below 1 counts as 1.
		int amount = (int) Math.max(1, Proto.num(req, "amount"));
		Integer held = alliance.treasures.get(cfgNo);
		if (held == null || held < amount) {
			return reply("StatusReply", cmd, NO_THIS_ITEM, head);
		}
		// The price is the points of one unit times the amount. For example, 3 at 50 points cost
		// 150.
		int price = (int) Tables.num(world.tables.row("AllianceTreasure", "id", cfgNo), "points") * amount;
		Integer mine = alliance.contrib.get(player.id);
		// A member with no contribution entry, or too little, is refused with code 49.
		if (mine == null || mine < price) {
			return reply("StatusReply", cmd, 49, head);
		}
		// Only the member's contribution pays; the alliance's reputation is not lowered.
		alliance.contrib.put(player.id, mine - price);
		world.part(HeroPart.class).give(player.hero, cfgNo, amount);
		// The entry is removed at zero, so 2037 never lists an empty treasure.
		if (held == amount) {
			alliance.treasures.remove(cfgNo);
		} else {
			alliance.treasures.put(cfgNo, held - amount);
		}
		event(alliance, 21, 1, player, "params_donate_res", Proto.msg("BattleState.Achievement")
				.set("commander", player.name).set("what", world.tables.row("Item", "goodsId", cfgNo).get("name"))
				.set("amount", amount).set("consumed_contrib_value", price));
		return reply("StatusReply", cmd, GameWorld.OK, head).set("contrib_value", price);
	}

	/** The next level of an alliance tech (2010) or battle array (2039), paid in the alliance's copper; done when due. */
	private Proto upgradeTech(int cmd, Message head, GameWorld.Player player, GameWorld.Alliance alliance, Message req) {
		boolean tech = cmd == 2010;
		// Techs are indexed from 0. Battle array 0 is refused, since 0 means no array (see 2046).
		int type = (int) Proto.num(req, tech ? "which_tech" : "battle_array");
		int[] levels = tech ? alliance.techs : alliance.arrays;
		if (type < 0 || type >= levels.length || (!tech && type == 0)) {
			return reply("DelayTask", cmd, GameWorld.FAILED, head);
		}
		// Only one upgrade at a time: any Q_UPGRADE work, of a tech or an array, blocks the next.
		for (Message work : alliance.work.values()) {
			if (Proto.num(work, "phase") == Q_UPGRADE) {
				return reply("DelayTask", cmd, QUEUE_FULL, head);
			}
		}
		// Looks up the row for the next level. When it is missing, the item is already at its top
		// level.
		Map<String, String> row = world.tables.row(tech ? TECH_TABLE[type] : "BattleArrayLevel", "level", levels[type] + 1);
		if (row == null) {
			return reply("DelayTask", cmd, TOP_LEVEL, head);
		}
		long[] cost = new long[8];
		// The cost is copper, wood (slot 2) and grain (slot 4). Any column the row lacks costs
		// nothing.
		cost[COPPER] = Tables.num(row, "cost.copper");
		cost[2] = Tables.num(row, "cost.wood");
		cost[4] = Tables.num(row, "cost.grain");
		if (!pay(alliance.res, cost)) {
			return reply("DelayTask", cmd, GameWorld.NO_ENOUGH_RES, head);
		}
		// The table's time is in seconds; the task needs ms.
		long ms = Tables.num(row, "cost.time") * 1000;
		GameWorld.Task task = world.schedule(0, Q_UPGRADE, ms, null);
		// The lambda raises the level in the alliance's own techs or arrays array, which levels
		// points to, when the task comes due. Until then, info still shows the old level.
		task.done = () -> {
			levels[type]++;
			alliance.work.remove(task);
			if (tech) {
				event(alliance, 14, 2, player, "params_upgrade_battle_array", Proto.msg("BattleState.Morale")
						.set("tech", type).set("which_level", levels[type]));
			} else {
				event(alliance, 15, 2, player, "params_welcome_new_member", Proto.msg("BattleState.Resources")
						.set("battle_array", type).set("which_level", levels[type]));
			}
		};
		Proto upgrade = Proto.msg("UpgradeReq").set("which", tech ? TECH : TACTICAL_DEPLOY);
		// the client's alliance queue reads a tech's type from building_type and a battle array's from tech
		upgrade.set(tech ? "building_type" : "tech", type);
		// The descriptor is what 2042 lists and what the phase check above finds.
		alliance.work.put(task, Proto.msg("Queue.Descriptor").set("task_id", task.id).set("phase", Q_UPGRADE)
				.set("upg_dat", upgrade).build());
		// remain_time is the full duration in ms at the start.
		return reply("DelayTask", cmd, GameWorld.OK, head).set("task_id", task.id).set("remain_time", ms);
	}

	/** The alliance's next level (AllianceLevel.csv): its copper and gold, and the reputation it must have. */
	private Proto upgradeLevel(int cmd, Message head, GameWorld.Player player, GameWorld.Alliance alliance) {
		// The row for the level after the current one. When it is missing, the alliance is at its
		// top level.
		Map<String, String> row = world.tables.row("AllianceLevel", "level", alliance.level + 1);
		if (row == null) {
			return reply("CommonAnswer", cmd, TOP_LEVEL, head);
		}
		// The reputation is a threshold, not a cost: it is checked but not spent. Too little
		// answers code 49.
		if (alliance.reputation < Tables.num(row, "reputationCost")) {
			return reply("CommonAnswer", cmd, 49, head);
		}
		long[] cost = new long[8];
		cost[COPPER] = Tables.num(row, "copperCost");
		cost[GOLD] = Tables.num(row, "goldCost");
		if (!pay(alliance.res, cost)) {
			return reply("CommonAnswer", cmd, GameWorld.NO_ENOUGH_RES, head);
		}
		alliance.level++;
		// The population slot grows by the difference between the two levels' limits. From a limit
		// of 1000 to one of 1500, it gains 500.
		alliance.res[POPULATION] += Tables.num(row, "populationLimit")
				- Tables.num(world.tables.row("AllianceLevel", "level", alliance.level - 1), "populationLimit");
		// The event is noted after the level rises, so it carries the new level.
		event(alliance, 2, 3, player, "params_quit", Proto.msg("BattleState.Formation").set("which_level", alliance.level));
		return reply("CommonAnswer", cmd, GameWorld.OK, head);
	}

	/** Troops for the alliance army from the alliance's stock (SoldierCost.csv a head); they join when due. */
	private Proto train(int cmd, Message head, GameWorld.Alliance alliance, Message force) {
		int type = (int) Proto.num(force, "type");
		int number = (int) Proto.num(force, "number");
		// The SoldierCost row is looked up with the soldier type as its level.
		Map<String, String> row = world.tables.row("SoldierCost", "level", type);
		if (row == null || number <= 0 || type >= alliance.troops.length) {
			return reply("DelayTask", cmd, GameWorld.FAILED, head);
		}
		// One training queue per soldier type. A second training of the same type answers
		// QUEUE_FULL, while other types can train at the same time.
		for (Message work : alliance.work.values()) {
			if (Proto.num(work, "phase") == Q_TRAINING
					&& Proto.num(Proto.sub(Proto.sub(work, "train_dat"), "force"), "type") == type) {
				return reply("DelayTask", cmd, QUEUE_FULL, head);
			}
		}
		long[] cost = new long[8];
		for (int res = 1; res < cost.length; res++) {
			// The price per head times the number, for each resource that has a column. For
			// example, 100 heads at 5 copper cost 500 copper.
			cost[res] = SOLDIER_RES[res] == null ? 0 : Tables.num(row, SOLDIER_RES[res]) * number;
		}
		if (!pay(alliance.res, cost)) {
			return reply("DelayTask", cmd, GameWorld.NO_ENOUGH_RES, head);
		}
		// The time per head, in seconds, times the number. For example, 100 heads at 3 s take
		// 300000 ms.
		long ms = Tables.num(row, "time") * number * 1000;
		GameWorld.Task task = world.schedule(0, Q_TRAINING, ms, null);
		task.done = () -> {
			// The troops join the alliance army only when the task comes due.
			alliance.troops[type] += number;
			alliance.work.remove(task);
		};
		alliance.work.put(task, Proto.msg("Queue.Descriptor").set("task_id", task.id).set("phase", Q_TRAINING)
				.set("train_dat", Proto.msg("TrainCorpsReq").set("force", Proto.msg("ForcesBranch").set("type", type)
						.set("number", number))).build());
		return reply("DelayTask", cmd, GameWorld.OK, head).set("task_id", task.id).set("remain_time", ms);
	}

	/**
	 * The alliance's gold (its stock, which the speed-up screen shows and spends) shortens the alliance's work by the
	 * scheme's time (Speedup.csv, as the city's speed-up).
	 */
	private Proto speedup(int cmd, Message head, GameWorld.Player player, GameWorld.Alliance alliance, Message req) {
		// Any member may speed up; no manager check is made.
		long id = Proto.num(req, "task_id");
		Map<String, String> scheme = world.tables.row("Speedup", "id", Proto.num(req, "scheme_id"));
		// Only the alliance's own work can be sped up. A task id from elsewhere answers
		// NO_THIS_TASK.
		for (GameWorld.Task task : alliance.work.keySet()) {
			if (task.id == id && scheme != null) {
				long[] cost = new long[8];
				cost[GOLD] = Tables.num(scheme, "gold");
				if (!pay(alliance.res, cost)) {
					return reply("SpeedupAnswer", cmd, GameWorld.NO_ENOUGH_RES, head).set("task_id", id);
				}
				event(alliance, 12, 1, player, "params_recall_corps", Proto.msg("Timer2").set("value", cost[GOLD]));
				// shortenTime is a number and a unit split by a space. An 'h' unit means hours and
				// anything else minutes. For example, "2 h" is 2 × 3600000 = 7200000 ms.
				String[] shorten = scheme.get("shortenTime").split(" ");
				// Any other shape counts as an unlimited shortening, which brings the task to now.
				long ms = shorten.length < 2 ? Long.MAX_VALUE / 2
						: Long.parseLong(shorten[0]) * (shorten[1].startsWith("h") ? 3600000 : 60000);
				// The due time never moves before now.
				task.due = Math.max(world.now(), task.due - ms);
				// remain is read before world.tick(), so a task brought to now answers 0.
				long remain = Math.max(0, task.due - world.now());
				world.tick();
				return reply("SpeedupAnswer", cmd, GameWorld.OK, head).set("task_id", id).set("remain_time", remain);
			}
		}
		return reply("SpeedupAnswer", cmd, scheme == null ? 54 : NO_THIS_TASK, head).set("task_id", id);
	}

	/**
	 * An attack (2026) or a reinforcement (2027) of an alliance city (AllianceCity.csv) with troops of the
	 * alliance army; they arrive after the city's duration. An attack fights the garrison (the holder's, or
	 * the city's own troops) and, won, takes the city with what is left and its specialties into the
	 * treasury; a report goes to the members, and to the holder's (push 2613).
	 */
	private Proto march(int cmd, Message head, GameWorld.Player player, GameWorld.Alliance alliance, boolean manager,
			Message req) {
		// The city is looked up, and the corps read, before the permission check.
		int cityId = (int) Proto.num(req, "city_id");

		Map<String, String> city = world.tables.row("AllianceCity", "id", cityId);
		Holding held = holdings.get(cityId);
		int[] sent = troops(Proto.sub(req, "corps"));
		if (!manager) {
			return reply("DelayTask", cmd, NO_PERMISSION, head);
		}
		// An attack needs a city this alliance does not hold, whether free or someone else's;
		// otherwise code 79. A reinforcement needs a city it does hold; otherwise NO_THIS_CITY.
		if (city == null || (cmd == 2027) != (held != null && held.alliance == alliance)) {
			return reply("DelayTask", cmd, cmd == 2026 ? 79 : GameWorld.NO_THIS_CITY, head);
		}
		// Sending nothing, or more of any type than the army has, fails.
		if (sum(sent) == 0 || !covers(alliance.troops, sent)) {
			return reply("DelayTask", cmd, NOT_ENOUGH_CORPS, head);
		}
		// The troops leave the army at once. A recall (2028) returns them; otherwise the done
		// lambda decides where they end up.
		take(alliance.troops, sent);
		// The march takes the city's duration in seconds, whatever troops are sent.
		long ms = Tables.num(city, "duration") * 1000;
		GameWorld.Task task = world.schedule(0, 3, ms, null);
		task.done = () -> {
			alliance.work.remove(task);
			targets.remove(task);
			if (cmd == 2027) {
				// If the city was lost on the way, the reinforcement goes back to the alliance
				// army instead.
				Holding now = holdings.get(cityId);
				add(now != null && now.alliance == alliance ? now.troops : alliance.troops, sent);
			} else {
				arrive(alliance, player, cityId, city, sent, task.id);
			}
		};
		if (cmd == 2026) {
			// Only attacks go in targets, which 2045 reads.
			targets.put(task, cityId);
		}
		// A free city has no members to warn.
		if (cmd == 2026 && held != null) {
			// the holder's members see the attack at once: the red alert push, as their list (2045) gives it
			List<Long> to = new ArrayList<Long>();
			for (GameWorld.Player member : held.alliance.members) {
				to.add(member.id);
			}
			world.server.push(to, 2611, Proto.msg("RedAlertMsg").set("remain_time", ms).set("aggressor_id", player.id)
					.set("aggressor_name", player.name).set("concernment", 1).set("dest_pos", cityId)
					.set("task_id", task.id).set("aggressor_corps", GameWorld.corps(sent)).bytes());
		}
		if (cmd == 2026) {
			// the alliance's other members see its attack set out (push 2507, the alert's fields)
			List<Long> to = new ArrayList<Long>();
			for (GameWorld.Player member : alliance.members) {
				if (member != player) {
					to.add(member.id);
				}
			}
			world.server.push(to, 2507, Proto.msg("RedAlertMsg").set("remain_time", ms).set("aggressor_id", player.id)
					.set("aggressor_name", player.name).set("dest_pos", cityId).set("task_id", task.id)
					.set("aggressor_corps", GameWorld.corps(sent)).bytes());
		}
		// Recall (2028) and the alerts read corps and aggressor back from this descriptor's
		// atk_dat.
		alliance.work.put(task, Proto.msg("Queue.Descriptor").set("task_id", task.id).set("phase", 3)
				.set("atk_dat", Proto.msg("AttackData").set("cmd", instruction(cmd, head)).set("aggressor", player.id)
						.set("city_id", cityId).set("corps", GameWorld.corps(sent))
						.set("dest_name", city.get("name")).set("battle_array", Proto.num(req, "battle_array"))).build());
		return reply("DelayTask", cmd, GameWorld.OK, head).set("task_id", task.id).set("remain_time", ms);
	}

	private void arrive(GameWorld.Alliance alliance, GameWorld.Player player, int cityId, Map<String, String> city,
			int[] sent, long taskId) {
		// The holder at arrival, which may differ from the one at departure.
		Holding held = holdings.get(cityId);
		// A held city defends with its garrison array itself. A free city gets a fresh array from
		// its table columns, with only the first four types. Its losses therefore do not carry
		// over to the next attack.
		int[] defenders = held != null ? held.troops : new int[] { (int) Tables.num(city, "footman"),
				(int) Tables.num(city, "cavalry"), (int) Tables.num(city, "archer"), (int) Tables.num(city, "tank"), 0, 0 };
		// Copies taken before the fight, for the report's corps and losses.
		int[] before = sent.clone(), defended = defenders.clone();
		int attack = 0, defence = 0;
		for (int type = 0; type < sent.length; type++) {
			Map<String, String> soldier = world.tables.row("Soldier", "type", type);
			// Each side's strength is its counts weighted by Soldier.csv: attack for the attacker,
			// defense for the defender.
			attack += sent[type] * Tables.num(soldier, "attack");
			defence += defenders[type] * Tables.num(soldier, "defense");
		}
		// A tie goes to the defender.
		boolean won = attack > defence;
		int[] winner = won ? sent : defenders, loser = won ? defenders : sent;
		// The winner loses the share that the loser's strength is of its own. At attack 1000
		// against defence 400, the attacker loses 0.4, so 50 of a type become 50 − 20 = 30. A
		// defender against zero defence loses nothing.
		double ratio = won ? (double) defence / attack : defence == 0 ? 0 : (double) attack / defence;
		for (int type = 0; type < winner.length; type++) {
			winner[type] -= (int) Math.round(winner[type] * ratio);
			// Every troop on the losing side is lost. When the attacker loses, its sent troops are
			// simply gone, since they already left the army.
			loser[type] = 0;
		}
		if (won) {
			Holding taken = new Holding();
			taken.alliance = alliance;
			taken.troops = sent;
			// Hourly reputation counts from the moment of capture.
			taken.paid = world.now();
			// Replaces the former holder's Holding; that alliance now holds nothing here.
			holdings.put(cityId, taken);
			// The column holds one "itemId:count" pair. It is added to the treasury on each
			// capture. When the column is missing or shaped otherwise, nothing is added.
			String[] specialty = city.getOrDefault("specialties:itemId:count", "").split(":");
			if (specialty.length == 2) {
				alliance.treasures.merge(Integer.parseInt(specialty[0]), Integer.parseInt(specialty[1]), Integer::sum);
			}
		}
		if (won) {
			event(alliance, 3, 3, player, "params_promote", Proto.msg("BattleState.Skill").set("loser", alliance.name)
					.set("terra_level", cityId).set("terra_name", city.get("name")));
		}
		if (held != null && won) {
			event(held.alliance, 4, 3, player, "params_retire", Proto.msg("BattleState.Buff").set("conqueror", alliance.name)
					.set("terra_level", cityId).set("terra_name", city.get("name")));
		}
		int[] lost1 = new int[6], lost2 = new int[6];
		for (int type = 0; type < 6; type++) {
			// Each loss is the count before the fight minus the survivors, per type.
			lost1[type] = before[type] - sent[type];
			lost2[type] = defended[type] - defenders[type];
		}
		// the report takes the attack's id: the march list finds its action by it, the holder's members their alert;
		// an alliance's report (concernment 1) names the alliances by their ids and the city, and whether it was taken
		long holder = held != null ? held.alliance.id : 0;
		Proto report = Proto.msg("Report").set("id", taskId).set("task_id", taskId).set("time", world.now())
				.set("winner", won ? alliance.id : holder).set("loser", won ? holder : alliance.id).set("aggressor", alliance.id)
				.set("concernment", 1).set("city2_name", city.get("name")).set("is_change_hands", won)
				.set("corps1", GameWorld.corps(before)).set("corps2", GameWorld.corps(defended))
				.set("lost1", GameWorld.corps(lost1)).set("lost2", GameWorld.corps(lost2))
				.set("aggressor_name", alliance.name).set("victim_name", held != null ? held.alliance.name : city.get("name"));
		Message info = Proto.msg("Information").set("type", 9).set("report", report).build();
		List<Long> to = new ArrayList<Long>();
		// A copy, so the holder's members can be added without changing alliance.members.
		List<GameWorld.Player> members = new ArrayList<GameWorld.Player>(alliance.members);
		if (held != null) { // the members of the alliance that held the city read it too
			members.addAll(held.alliance.members);
		}
		for (GameWorld.Player member : members) {
			to.add(member.id);
			// Every recipient's mail gets the same Information.
			member.mail.add(info);
		}
		world.server.push(to, 2613, info.toByteArray());
	}

	/** What an alliance's work on its way is (its Queue.Descriptor). */
	private Message work(GameWorld.Task task) {
		// The task lives in the work map of the alliance that started it, so every alliance is
		// searched.
		for (GameWorld.Alliance one : world.alliances.values()) {
			if (one.work.containsKey(task)) {
				return one.work.get(task);
			}
		}
		// When no alliance has the task, an empty descriptor comes back instead of null.
		return Proto.msg("Queue.Descriptor").build();
	}

	/** Each held city's reputation an hour (AllianceCity.csv), for the whole hours since it was last paid. */
	private void yieldReputation() {
		for (Map.Entry<Integer, Holding> held : holdings.entrySet()) {
			// Only whole hours count. With 9000000 ms since the last payment, hours is 2.
			long hours = (world.now() - held.getValue().paid) / 3600000;
			// paid moves forward by the hours credited, not to now. In the example, the remaining
			// 1800000 ms still count toward the next hour.
			held.getValue().paid += hours * 3600000;
			held.getValue().alliance.reputation += hours
					* Tables.num(world.tables.row("AllianceCity", "id", held.getKey()), "reputation");
		}
	}

	/**
	 * The alliance as its screens read it: level, members, leader, intro, notice, reputation, dominion (the
	 * alliance cities it holds), stock, army, techs, arrays.
	 */
	Proto info(GameWorld.Alliance alliance) {
		// The leader is looked up by id; its name goes in the info.
		GameWorld.Player chieftain = world.players.get(alliance.chieftain);
		// ranking is the 1-based place in ranked().
		Proto info = Proto.msg("ExtraInfo").set("id", alliance.id).set("name", alliance.name).set("level", alliance.level)
				.set("people_num", alliance.members.size()).set("max_members", maxMembers(alliance))
				.set("chieftain_id", alliance.chieftain).set("chieftain_name", chieftain.name)
				.set("intro", alliance.intro).set("poster", alliance.poster).set("reputation", alliance.reputation)
				.set("ranking", ranked().indexOf(alliance) + 1).set("amount", GameWorld.corps(alliance.troops))
				.set("cur_corps", GameWorld.corps(alliance.troops)).set("al_battle_array", alliance.battleArray)
				.set("auto_buy_food_remain_time", Math.max(0, alliance.autoFoodUntil - world.now()))
				.set("is_enabled_spend_gold_auto_buy", alliance.spendGold);
		// Resource slots from 1 are listed; slot 0 is skipped.
		for (int type = 1; type < alliance.res.length; type++) {
			info.add("res_amount", GameWorld.resAmount(type, alliance.res[type]));
		}
		// The names of the held cities are joined with ", " into the icon field.
		List<String> held = new ArrayList<String>();
		for (Map.Entry<Integer, Holding> one : holdings.entrySet()) {
			if (one.getValue().alliance == alliance) {
				held.add(world.tables.row("AllianceCity", "id", one.getKey()).get("name"));
			}
		}
		info.set("icon", String.join(", ", held));
		for (int type = 0; type < alliance.techs.length; type++) {
			info.add("al_techs", Proto.msg("ExtraInfo.AlTech").set("al_tech_type", type).set("al_tech_level", alliance.techs[type]));
		}
		// Arrays are listed from 1, since 0 means no array.
		for (int type = 1; type < alliance.arrays.length; type++) {
			info.add("soldiers", Proto.msg("BattleArray").set("id", type).set("type", type).set("level", alliance.arrays[type]));
		}
		return info;
	}

	private Proto territory(int cityId, Holding held) {
		Map<String, String> city = world.tables.row("AllianceCity", "id", cityId);
		// The level and the hourly reputation come from the city's AllianceCity row. The corps is
		// the current garrison.
		return Proto.msg("TerritoryInfo").set("territory_id", cityId).set("corps", GameWorld.corps(held.troops))
				.set("level", (int) Tables.num(city, "level")).set("reputation_yeild", (int) Tables.num(city, "reputation"))
				.set("alliance_id", held.alliance.id).set("alliance_name", held.alliance.name);
	}

	/** Alliances by reputation, then by founding. */
	private List<GameWorld.Alliance> ranked() {
		List<GameWorld.Alliance> all = new ArrayList<GameWorld.Alliance>(world.alliances.values());
		// Higher reputation first. Ties go to the lower id, and since ids come from the shared
		// increasing counter, that means the earlier-founded alliance.
		all.sort((a, b) -> a.reputation != b.reputation ? Integer.compare(b.reputation, a.reputation) : Long.compare(a.id, b.id));
		return all;
	}

	private int maxMembers(GameWorld.Alliance alliance) {
		// The member cap is the maxMembers of the alliance's current level.
		return (int) Tables.num(world.tables.row("AllianceLevel", "level", alliance.level), "maxMembers");
	}

	/** Notes an event (AllianceEvent.csv id) with its stars, the one who acted and that one's authority. */
	private void event(GameWorld.Alliance alliance, int cfgNo, int stars, GameWorld.Player who) {
		// An event without parameters.
		event(alliance, cfgNo, stars, who, null, null);
	}

	/** The same with the event's parameters in the field (BattleState params_*) that holds them. */
	private void event(GameWorld.Alliance alliance, int cfgNo, int stars, GameWorld.Player who, String field, Proto params) {
		// Each event takes a fresh id from the world's counter. ally_auth is the actor's authority
		// at the moment of the call, so the order of calls around rank changes decides what is
		// recorded.
		Proto event = Proto.msg("BattleState").set("id", world.ids.incrementAndGet()).set("cfg_no", cfgNo)
				.set("xstar", stars).set("time", world.now()).set("who", who.name).set("ally_auth", auth(who));
		if (field != null) {
			event.set(field, params);
		}
		// Events are only appended; 2036 reads them from newest to oldest.
		alliance.events.add(event.build());
	}

	/** The member's authority in its alliance (eAllianceAuthority). */
	static int auth(GameWorld.Player player) {
		GameWorld.Alliance alliance = player.alliance;
		// 0 for a player outside any alliance.
		return alliance == null ? 0 : alliance.chieftain == player.id ? GameWorld.AA_CHIEFTAIN
				: alliance.assistants.contains(player.id) ? AA_ASSISTANT : GameWorld.AA_MEMBER;
	}

	/** The member's contribution points. */
	static int contribution(GameWorld.Player player) {
		// 0 for a player outside any alliance, or one with no contribution yet.
		Integer points = player.alliance == null ? null : player.alliance.contrib.get(player.id);
		return points == null ? 0 : points;
	}

	private static int[] troops(Message corps) {
		// Six soldier types. Unknown types are dropped, negative numbers count as 0, and repeated
		// types add up.
		int[] troops = new int[6];
		for (Object force : Proto.list(corps, "force")) {
			int type = (int) Proto.num((Message) force, "type");
			if (type >= 0 && type < troops.length) {
				troops[type] += Math.max(0, (int) Proto.num((Message) force, "number"));
			}
		}
		return troops;
	}

	/**
	 * True only if there is enough of every type. need is never longer than have here, since both
	 * have six slots.
	 */
	private static boolean covers(int[] have, int[] need) {
		for (int type = 0; type < need.length; type++) {
			if (have[type] < need[type]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Subtracts in place. Callers check covers first, so counts do not go below 0.
	 */
	private static void take(int[] from, int[] troops) {
		for (int type = 0; type < troops.length; type++) {
			from[type] -= troops[type];
		}
	}

	/**
	 * Adds in place, one type after another.
	 */
	private static void add(int[] to, int[] troops) {
		for (int type = 0; type < troops.length; type++) {
			to[type] += troops[type];
		}
	}

	private static int sum(int[] troops) {
		int sum = 0;
		for (int count : troops) {
			sum += count;
		}
		return sum;
	}

	/**
	 * Checks every slot from 1 before deducting any, so the stock is either fully charged or not
	 * touched at all. Slot 0 is neither checked nor charged.
	 */
	private static boolean pay(long[] stock, long[] cost) {
		for (int res = 1; res < cost.length; res++) {
			if (stock[res] < cost[res]) {
				return false;
			}
		}
		for (int res = 1; res < cost.length; res++) {
			stock[res] -= cost[res];
		}
		return true;
	}
}
