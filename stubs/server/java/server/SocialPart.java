/*
 * Part of the stand-in game server (stubs/server): NOT a rebuilt game server. It answers the requests
 * of one part of the game, mail, chat, friends and rankings (the blacklist is kept by the client), from
 * the state that GameWorld keeps, with no rules beyond what the replies need. Mail and chat times are
 * world ms, as the client formats them.
 */
package server;

import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class SocialPart implements GameWorld.Part {
	static final int BATTLE_REPORT = 1, FRIENDS_LETTER = 16, CHT_ALLIANCE = 2, TOP = 50, LOUDSPEAKER = 2002;

	private final GameWorld world;

	SocialPart(GameWorld world) {
		this.world = world;
	}

	@Override
	public Proto answer(StandInServer.Session session, GameWorld.Player player, int cmd, byte[] body) {
		switch (cmd) {
		case 15: {
			Proto list = Proto.answer("Maillist", cmd, GameWorld.OK);
			for (Message mail : player.mail) {
				list.add("mail_list", mail);
			}
			return list;
		}
		case 20:
			return sendMail(cmd, player, Proto.parse("MyMessage", body));
		case 100:
			return forward(cmd, player, Proto.parse("MailForwarding", body));
		case 47:
			// the named mail has reached the client: the server's copy is done with
			for (Object infor : Proto.list(Proto.parse("MarkAsReadReq", body), "infors")) {
				for (Message mail : new ArrayList<Message>(player.mail)) {
					if (Proto.num(mail, "type") == Proto.num((Message) infor, "type")
							&& idOf(mail) == Proto.num((Message) infor, "id")) {
						player.mail.remove(mail);
					}
				}
			}
			return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
		case 12:
			return chat(cmd, player, Proto.parse("ChatData", body));
		case 54:
			return makeFriend(cmd, player, Proto.parse("MakeFriend", body));
		case 55: {
			Message req = Proto.parse("DissolveFriendship", body);
			Proto answer = Proto.answer("DissolveFriendship", cmd, GameWorld.OK).set("cmd", Proto.sub(req, "cmd"));
			for (Object id : Proto.list(req, "friend_id")) {
				if (player.friends.remove(id)) {
					answer.add("friend_id", id);
				}
			}
			return answer;
		}
		case 58: {
			Message req = Proto.parse("ReplyMakeFriend", body);
			Proto answer = Proto.answer("ReplyMakeFriend", cmd, GameWorld.OK).set("cmd", Proto.sub(req, "cmd"));
			for (Object id : Proto.list(req, "acceptees")) {
				if (player.requests.remove(id)) {
					player.friends.add((Long) id);
					answer.add("acceptees", id);
				}
			}
			for (Object id : Proto.list(req, "rejectees")) {
				if (player.requests.remove(id)) {
					answer.add("rejectees", id);
				}
			}
			return answer;
		}
		case 67:
			return world.actorList(cmd, playersOf(player.friends));
		case 57:
			return world.actorList(cmd, playersOf(player.requests));
		case 56: {
			// players met by chance: others who are not friends yet, up to the count asked for
			int count = (int) Proto.num(Proto.parse("SeekBlindly", body), "count");
			List<GameWorld.Player> found = new ArrayList<GameWorld.Player>();
			for (GameWorld.Player other : world.players.values()) {
				if (other != player && !player.friends.contains(other.id) && found.size() < count) {
					found.add(other);
				}
			}
			return world.actorList(cmd, found);
		}
		case 68: {
			GameWorld.Player found = world.playerNamed(Proto.str(Proto.parse("GetActor", body), "name"));
			List<GameWorld.Player> list = new ArrayList<GameWorld.Player>();
			if (found != null) {
				list.add(found);
			}
			return world.actorList(cmd, list);
		}
		case 14:
			return rank(cmd, player, Proto.parse("RankInfoReq", body));
		default:
			return null;
		}
	}

	/** The id the client acknowledges a mail by: its report's for reports, else its message's. */
	static long idOf(Message mail) {
		long type = Proto.num(mail, "type");
		if (type == BATTLE_REPORT || type == 9 || type == 19) {
			return Proto.num(Proto.sub(mail, "report"), "id");
		}
		return Proto.num(Proto.sub(mail, "myMsg"), "id");
	}

	/** Keeps a mail for the player until the client marks it read, and pushes it (804 or 807) when he is on line. */
	void deliver(GameWorld.Player receiver, int push, Message mail) {
		receiver.mail.add(mail);
		world.server.push(Collections.singletonList(receiver.id), push, mail.toByteArray());
	}

	Proto sendMail(int cmd, GameWorld.Player player, Message req) {
		List<GameWorld.Player> to = new ArrayList<GameWorld.Player>();
		for (Object name : Proto.list(req, "to")) {
			GameWorld.Player receiver = world.playerNamed((String) name);
			if (receiver == null) {
				return Proto.answer("CommonAnswer", cmd, GameWorld.NO_THIS_PLAYER);
			}
			to.add(receiver);
		}
		for (GameWorld.Player receiver : to) {
			Proto mail = Proto.msg("MyMessage").set("id", world.ids.incrementAndGet()).set("from", player.name)
					.set("time", world.now()).set("subject", Proto.str(req, "subject"))
					.set("content", Proto.str(req, "content")).add("to", receiver.name);
			deliver(receiver, 804, Proto.msg("Information").set("type", GameWorld.PLAYER_MESSAGE).set("myMsg", mail).build());
		}
		return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
	}

	/** A mail or report passed on to the named players, marked with who forwarded it. */
	Proto forward(int cmd, GameWorld.Player player, Message req) {
		List<GameWorld.Player> to = new ArrayList<GameWorld.Player>();
		for (Object name : Proto.list(req, "player_name")) {
			GameWorld.Player receiver = world.playerNamed((String) name);
			if (receiver == null) {
				return Proto.answer("CommonAnswer", cmd, GameWorld.NO_THIS_PLAYER);
			}
			to.add(receiver);
		}
		Message mail = Proto.sub(req, "mail");
		for (GameWorld.Player receiver : to) {
			deliver(receiver, 804, mail.toBuilder()
					.setField(mail.getDescriptorForType().findFieldByName("forwarder_id"), player.id)
					.setField(mail.getDescriptorForType().findFieldByName("forwarder_name"), player.name).build());
		}
		return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
	}

	/** A chat line goes to whom its channel names: one player, the sender's alliance, or everyone; never back to the sender. */
	Proto chat(int cmd, GameWorld.Player player, Message req) {
		Message header = Proto.sub(req, "cmd");
		// a loudspeaker's line (the header's id names the item) uses one up; the answer hands the header back
		if (Proto.num(header, "id") == LOUDSPEAKER && !HeroPart.take(player.hero, LOUDSPEAKER, 1, false)) {
			return Proto.answer("CommonAnswer", cmd, HeroPart.NO_THIS_ITEM).set("cmd", header);
		}
		long object = Proto.num(req, "object");
		Proto line = Proto.msg("ChatData").set("cmd", Proto.msg("Instruction").set("cmd", 805))
				.set("from", player.id).set("from_name", player.name).set("object", object)
				.set("to", Proto.num(req, "to")).set("to_name", Proto.str(req, "to_name"))
				.set("msg", Proto.str(req, "msg")).set("time", world.now());
		List<Long> to = new ArrayList<Long>();
		if (object == GameWorld.CHT_PLAYER) {
			to.add(Proto.num(req, "to"));
		} else if (object == CHT_ALLIANCE) {
			for (GameWorld.Player member : player.alliance != null ? player.alliance.members
					: new ArrayList<GameWorld.Player>()) {
				to.add(member.id);
			}
		} else {
			to.addAll(world.players.keySet());
		}
		to.remove(player.id);
		world.server.push(to, 805, line.bytes());
		return Proto.answer("CommonAnswer", cmd, GameWorld.OK).set("cmd", header);
	}

	/** An invitation: the named players become the sender's friends and each gets his request (807). */
	Proto makeFriend(int cmd, GameWorld.Player player, Message req) {
		List<GameWorld.Player> to = new ArrayList<GameWorld.Player>();
		for (Object id : Proto.list(req, "friend_id")) {
			to.add(world.players.get(id));
		}
		for (Object name : Proto.list(req, "friend_name")) {
			to.add(world.playerNamed((String) name));
		}
		if (to.contains(null)) {
			return Proto.answer("CommonAnswer", cmd, GameWorld.NO_THIS_PLAYER);
		}
		for (GameWorld.Player friend : to) {
			player.requests.remove(friend.id); // inviting who asked first answers him
			if (friend != player && player.friends.add(friend.id) && !friend.friends.contains(player.id)
					&& friend.requests.add(player.id)) {
				Proto letter = Proto.msg("MyMessage").set("id", world.ids.incrementAndGet()).set("from", player.name)
						.set("time", world.now()).set("subject", player.name).add("to", friend.name);
				deliver(friend, 807, Proto.msg("Information").set("type", FRIENDS_LETTER).set("myMsg", letter).build());
			}
		}
		return Proto.answer("CommonAnswer", cmd, GameWorld.OK);
	}

	List<GameWorld.Player> playersOf(Iterable<Long> ids) {
		List<GameWorld.Player> list = new ArrayList<GameWorld.Player>();
		for (Long id : ids) {
			list.add(world.players.get(id));
		}
		return list;
	}

	// rankings

	static int[] battles(GameWorld.Alliance alliance) {
		int[] sum = new int[2];
		for (GameWorld.Player member : alliance.members) {
			sum[0] += member.wins;
			sum[1] += member.losses;
		}
		return sum;
	}

	/**
	 * The table of the type asked for (RankInfoAnswer): the first entries in order and the asker's own
	 * (or his alliance's) entry with its place.
	 */
	Proto rank(int cmd, GameWorld.Player player, Message req) {
		int type = (int) Proto.num(req, "type");
		int n = Proto.num(req, "first_nth") > 0 ? (int) Proto.num(req, "first_nth") : TOP;
		Proto answer = Proto.answer("RankInfoAnswer", cmd, GameWorld.OK).set("type", type);
		if (type == 2 || type == 3 || type == 7) {
			List<GameWorld.Alliance> alliances = new ArrayList<GameWorld.Alliance>(world.alliances.values());
			Comparator<GameWorld.Alliance> order = type == 2
					? Comparator.comparingInt((GameWorld.Alliance a) -> -a.reputation)
					: Comparator.comparingInt((GameWorld.Alliance a) -> -battles(a)[0] - battles(a)[1]).thenComparingInt(a -> battles(a)[1]);
			Collections.sort(alliances, order.thenComparingLong(a -> a.id));
			String list = type == 2 ? "ap" : "ama";
			for (int i = 0; i < alliances.size(); i++) {
				GameWorld.Alliance alliance = alliances.get(i);
				GameWorld.Player chieftain = world.players.get(alliance.chieftain);
				Proto entry = Proto.msg(type == 2 ? "RankInfoAnswer.AlliancePrestigeInfo" : "RankInfoAnswer.AllianceMilitaryAchievementInfo")
						.set("alliance_id", alliance.id).set("order", i + 1).set("name", alliance.name).set("level", alliance.level)
						.set("chieftain_name", chieftain != null ? chieftain.name : "").set("is_vip", false);
				if (type == 2) {
					entry.set("prestige", alliance.reputation);
				} else {
					int[] battles = battles(alliance);
					entry.set("win_num", battles[0]).set("lose_num", battles[1]).set("total_num", battles[0] + battles[1]);
				}
				Message built = entry.build();
				if (i < n) {
					answer.add("first_nth_" + list, built);
				}
				if (alliance == player.alliance) {
					answer.set("my_pos_" + list, built);
				}
			}
			return answer;
		}
		if (type == 4) {
			// every player's equipment (HeroPart's knapsack, types 1-5), the most strengthened first
			List<Object[]> equips = new ArrayList<Object[]>();
			for (GameWorld.Player other : world.players.values()) {
				for (HeroPart.Thing thing : other.hero.bag) {
					if (thing.type >= 1 && thing.type <= 5) {
						equips.add(new Object[] { thing, other });
					}
				}
			}
			equips.sort(Comparator.comparingInt((Object[] e) -> -((HeroPart.Thing) e[0]).level)
					.thenComparingLong(e -> ((HeroPart.Thing) e[0]).id));
			Message mine = null;
			for (int i = 0; i < equips.size(); i++) {
				HeroPart.Thing thing = (HeroPart.Thing) equips.get(i)[0];
				GameWorld.Player owner = (GameWorld.Player) equips.get(i)[1];
				java.util.Map<String, String> row = world.tables.row("Item", "goodsId", thing.cfg);
				Proto entry = Proto.msg("RankInfoAnswer.EquipStrengthenShowInfo").set("equip_id", thing.id)
						.set("order", i + 1).set("name", row == null ? "" : row.get("name")).set("level", thing.level)
						.set("strengthen_time", thing.leveled).set("player_name", owner.name).set("cfg_no", thing.cfg)
						.set("is_vip", owner.hero.vipUntil > world.now());
				Message built = entry.build();
				if (i < n) {
					answer.add("first_nth_ess", built);
				}
				if (owner == player && mine == null) {
					answer.set("my_pos_ess", mine = built);
				}
			}
			return answer;
		}
		List<GameWorld.Player> players = new ArrayList<GameWorld.Player>(world.players.values());
		Comparator<GameWorld.Player> order = type == 0 ? Comparator.comparingInt((GameWorld.Player p) -> -p.prestige)
				: type == 5 ? Comparator.comparingLong((GameWorld.Player p) -> -p.city.res[1])
				: Comparator.comparingInt((GameWorld.Player p) -> -p.wins - p.losses).thenComparingInt(p -> p.losses);
		Collections.sort(players, order.thenComparingInt((GameWorld.Player p) -> -p.level).thenComparingLong(p -> p.id));
		String list = type == 0 ? "pp" : type == 5 ? "sr" : "pma";
		for (int i = 0; i < players.size(); i++) {
			GameWorld.Player other = players.get(i);
			Proto entry = Proto.msg(type == 0 ? "RankInfoAnswer.PlayerPrestigeInfo" : type == 5 ? "RankInfoAnswer.SuperRichInfo"
					: "RankInfoAnswer.PlayerMilitaryAchievementInfo").set("player_id", other.id).set("order", i + 1)
					.set("name", other.name).set("level", other.level).set("is_vip", false).set("avatar_id", other.avatar);
			if (type == 0) {
				entry.set("prestige", other.prestige);
			} else if (type == 5) {
				entry.set("copper_money", other.city.res[1]);
			} else {
				entry.set("win_num", other.wins).set("lose_num", other.losses).set("total_num", other.wins + other.losses);
			}
			Message built = entry.build();
			if (i < n) {
				answer.add("first_nth_" + list, built);
			}
			if (other == player) {
				answer.set("my_pos_" + list, built);
			}
		}
		return answer;
	}
}
