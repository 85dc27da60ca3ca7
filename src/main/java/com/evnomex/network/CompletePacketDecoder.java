/*
 * Decodes each complete packet from the game connection into a typed reply object and posts it as
 * an Android Message through NetManager. handlePacket reads the command id from the packet header
 * and picks the message type for that id in one long if-else chain. It parses the body with that
 * type's parseFrom and fills the Message: arg1 gets the id, obj the decoded object, and arg2 the
 * reply's error code number for types that carry one. After a successful decode it removes the
 * pending request for that id on the SOCKETID_GAMEWORLD connection, writes a trace line, and only
 * then sends the message. A failure anywhere in that sequence drops the packet without sending
 * anything.
 */
package com.evnomex.network;

import android.os.Message;
import android.util.Log;

import tracking.ActivityTracker;

import com.evnomex.proto.AckPacket;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.ActionResult3;
import com.evnomex.proto.ActionResult;
import com.evnomex.proto.ActivityListResponse;
import com.evnomex.proto.AlertListResp;
import com.evnomex.proto.AllianceEventsResponse;
import com.evnomex.proto.AlliancePacket;
import com.evnomex.proto.ArenaPacket;
import com.evnomex.proto.ArmyReport;
import com.evnomex.proto.BagPacket;
import com.evnomex.proto.BattleResult2;
import com.evnomex.proto.BuildOpResp;
import com.evnomex.proto.BuildResponse;
import com.evnomex.proto.BuildingPacket;
import com.evnomex.proto.BuildingResp;
import com.evnomex.proto.ChatMessage;
import com.evnomex.proto.ChatPacket;
import com.evnomex.proto.CityAlertInfo;
import com.evnomex.proto.CityInfoReply;
import com.evnomex.proto.CityInfoResp;
import com.evnomex.proto.CityTasksResp;
import com.evnomex.proto.DefaultsReply;
import com.evnomex.proto.DissolveFriendshipFactory;
import com.evnomex.proto.EquipPacket;
import com.evnomex.proto.ErrorPacket;
import com.evnomex.proto.ExploreReport;
import com.evnomex.proto.FlagPacket;
import com.evnomex.proto.FriendPacket;
import com.evnomex.proto.GoodsListResp;
import com.evnomex.proto.GoodsResp;
import com.evnomex.proto.HeroListReply;
import com.evnomex.proto.HeroPacket;
import com.evnomex.proto.HeroReply;
import com.evnomex.proto.ItemPacket;
import com.evnomex.proto.JobIdMsg;
import com.evnomex.proto.JobListResp;
import com.evnomex.proto.KnapsackResp;
import com.evnomex.proto.ListResponse;
import com.evnomex.proto.ListResultMessage;
import com.evnomex.proto.MailPacket;
import com.evnomex.proto.MapDataPacket;
import com.evnomex.proto.MoveResp;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.NotifyPacket;
import com.evnomex.proto.PacketFactory;
import com.evnomex.proto.PairListMessage;
import com.evnomex.proto.PeerageInfo;
import com.evnomex.proto.PosCityResp;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ScorePacket;
import com.evnomex.proto.SoldierPacket;
import com.evnomex.proto.StatusMessage;
import com.evnomex.proto.StatusReply;
import com.evnomex.proto.TaskPacket;

import java.io.ByteArrayInputStream;

/**
 * Only handlePacket is overridden and the class declares no fields of its own, so each call works
 * only on the packet it is given and on the NetManager singleton.
 */
public class CompletePacketDecoder extends BasePacketHandler {

	/**
	 * Builds at most one Message per call and sends it last, after the body is decoded, the
	 * pending request is removed and the trace is written. Receivers therefore never get a message
	 * whose arg1, arg2 and obj are only partly filled by this method.
	 */
	@Override
	protected void handlePacket(Packet packet) {
		// nm creates the message here and sends it at the end. The request removal further down
		// fetches NetManager again through getInstance.
		NetManager nm = NetManager.getInstance();
		Message msg = nm.newMessage();
		// Every message from this handler carries this same what value, whatever the command.
		// Receivers tell replies apart by arg1, so this value must match what the receiving
		// handler checks for.
		msg.what = 61442;

		// header.cmd selects the branch below, and header.length bounds how much of body is read.
		PacketHeader header = packet.getHeader();
		byte[] body = packet.getBody();

		try {
			// Each packet is held back by 30 ms on the calling thread before any decoding. If
			// packets are handled one after another on one thread, ten of them add 300 ms in
			// total.
			Thread.sleep(30);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
			// Catching InterruptedException clears the thread's interrupt flag, so it is set again
			// here for code further up the same thread to see. Handling of this packet still goes
			// on after the wake-up.
			Thread.currentThread().interrupt();
		}

		// With a null body, nothing below runs and the message is sent with arg1, arg2
		// and obj as newMessage left them. An empty body is decoded below like any other, so
		// commands whose branch expects no payload are still identified.
		if (body != null) {
			// The stream is bounded by the declared length, not by body.length. Bytes past the
			// declared length are never parsed. If length is larger than the array,
			// ByteArrayInputStream clamps the end to the array length.
			ByteArrayInputStream in = new ByteArrayInputStream(body, 0, packet.getHeader().length);
			// Any exception from parseFrom, from getErrorCode, from the request removal or from
			// the trace call lands in the catch below. The finally block then runs as well.
			try {
				// Every branch below compares against this local copy, so the chain reads
				// header.cmd only once.
				int cmd = header.cmd;
				// The arg2 printed here is the value newMessage gave the message, since no branch
				// has run yet. bodylen is the header's declared length, not body.length.
				Log.i("packetlog", "---CompletePacket: cmd:" + cmd + "--bodylen:" + packet.getHeader().length + "--error:" + msg.arg2);

				// Decode the body with the message type that belongs to the command id.
                if (cmd == 4 || cmd == 41 || cmd == 49 || cmd == 25 || cmd == 26 || cmd == 50 || cmd == 12 || cmd == 53
                        || cmd == 810 || cmd == 52 || cmd == 60 || cmd == 61 || cmd == 59 || cmd == 69 || cmd == 76
                        || cmd == 2028 || cmd == 2044 || cmd == 2029 || cmd == 86 || cmd == 77 || cmd == 84
                        || cmd == 33 || cmd == 78 || cmd == 102 || cmd == 103 || cmd == 2047 || cmd == 2048
                        || cmd == 2046 || cmd == 89 || cmd == 91) {
                    // Each id in this list decodes as the shared NetResponse. Receivers can
                    // only tell the outcomes apart through arg1 and the error code in arg2. If an
                    // id is ever added to two branches, only the first matching branch will run.
                    NetResponse resp = NetResponse.parseFrom(in);
                    // arg1 takes the id itself. A packet with cmd 2044, for example, arrives as
                    // arg1 = 2044, arg2 = the decoded error code's number, and obj = the
                    // NetResponse.
                    msg.arg1 = cmd;
                    // getNumber gives the numeric value of the error code enum. An empty body
                    // decodes to a message with every field at its default, so arg2 then holds the
                    // default error code's number.
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 18) {
                    // Command 18 is the only id decoded as MoveResp.
                    MoveResp resp = MoveResp.parseFrom(in);
                    msg.arg1 = 18;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 5) {
                    // CityInfoResp, used for 5, is a different class from CityInfoReply, used for
                    // 37. Receivers of either must cast obj to the matching type.
                    CityInfoResp resp = CityInfoResp.parseFrom(in);
                    msg.arg1 = 5;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 6) {
                    // BuildingResp is used only for 6. BuildingPacket, used for 2038 and 2040, is
                    // a separate type.
                    BuildingResp resp = BuildingResp.parseFrom(in);
                    msg.arg1 = 6;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 44) {
                    // ChatPacket also decodes command 81 further down. Both branches fill arg2
                    // from the error code, unlike ChatMessage for 805.
                    ChatPacket resp = ChatPacket.parseFrom(in);
                    msg.arg1 = 44;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 7) {
                    // Commands 7 and 17 both decode as DefaultsReply in separate branches of the
                    // same shape, so only arg1 tells them apart.
                    DefaultsReply resp = DefaultsReply.parseFrom(in);
                    msg.arg1 = 7;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 17) {
                    DefaultsReply resp = DefaultsReply.parseFrom(in);
                    msg.arg1 = 17;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 9 || cmd == 8) {
                    // 8 and 9 share BuildResponse, and arg1 records which of the two arrived.
                    BuildResponse resp = BuildResponse.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 10) {
                    // BuildOpResp is used only for 10.
                    BuildOpResp resp = BuildOpResp.parseFrom(in);
                    msg.arg1 = 10;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 11) {
                    // SoldierPacket also decodes command 2030 further down.
                    SoldierPacket resp = SoldierPacket.parseFrom(in);
                    msg.arg1 = 11;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 34) {
                    // HeroReply, used only for 34, is distinct from HeroListReply and HeroPacket.
                    HeroReply resp = HeroReply.parseFrom(in);
                    msg.arg1 = 34;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 37) {
                    CityInfoReply resp = CityInfoReply.parseFrom(in);
                    msg.arg1 = 37;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 39 || cmd == 68) {
                    // HeroListReply also decodes 67, 56, 57, 2035 and 2022 in later branches. A
                    // receiver handling this type has to check arg1 to know which request it
                    // answers.
                    HeroListReply resp = HeroListReply.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 38) {
                    // MailPacket is used only for 38.
                    MailPacket resp = MailPacket.parseFrom(in);
                    msg.arg1 = 38;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 42 || cmd == 43) {
                    // 42 and 43 share ExploreReport.
                    ExploreReport resp = ExploreReport.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 21 || cmd == 23 || cmd == 29 || cmd == 28 || cmd == 27 || cmd == 46
                        || cmd == 51 || cmd == 2026 || cmd == 2027) {
                    // ArmyReport also decodes 2012, 2010 and 2039 in later single-id branches.
                    // That makes twelve ids in all with the same obj type.
                    ArmyReport resp = ArmyReport.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 45 || cmd == 62 || cmd == 70 || cmd == 71) {
                    // Four ids share GoodsListResp. The single-item GoodsResp for 111 is a
                    // separate type.
                    GoodsListResp resp = GoodsListResp.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 31) {
                    // CityTasksResp also decodes command 2042 further down.
                    CityTasksResp resp = CityTasksResp.parseFrom(in);
                    msg.arg1 = 31;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 19) {
                    // ArenaPacket is used only for 19.
                    ArenaPacket resp = ArenaPacket.parseFrom(in);
                    msg.arg1 = 19;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 805) {
                    // Only the decoded object is kept for 805. The error code is not read, so arg2
                    // keeps the value newMessage gave it.
                    ChatMessage resp = ChatMessage.parseFrom(in);
                    msg.arg1 = 805;
                    msg.obj = resp;
                } else if (cmd == 67) {
                    HeroListReply resp = HeroListReply.parseFrom(in);
                    msg.arg1 = 67;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 56) {
                    HeroListReply resp = HeroListReply.parseFrom(in);
                    msg.arg1 = 56;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 57) {
                    HeroListReply resp = HeroListReply.parseFrom(in);
                    msg.arg1 = 57;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 54) {
                    // 54 is absent from the long NetResponse list at the top, so this separate
                    // branch is the one reached. Its result has the same shape as those ids.
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 54;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 58) {
                    // ActionResult3 is used only for 58. ActionResult for 72, 73, 74 and 82 and
                    // ActionResult2 for 2501 are different classes.
                    ActionResult3 resp = ActionResult3.parseFrom(in);
                    msg.arg1 = 58;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 55) {
                    // Command 55 decodes as DissolveFriendshipFactory and, like most typed
                    // replies, copies its error code into arg2.
                    DissolveFriendshipFactory resp = DissolveFriendshipFactory.parseFrom(in);
                    msg.arg1 = 55;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 63) {
                    // JobListResp also decodes command 2050 further down.
                    JobListResp resp = JobListResp.parseFrom(in);
                    msg.arg1 = 63;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 66) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 66;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 30) {
                    // BattleResult2 is used only for 30.
                    BattleResult2 resp = BattleResult2.parseFrom(in);
                    msg.arg1 = 30;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 74 || cmd == 73 || cmd == 72 || cmd == 82) {
                    // Four ids share ActionResult, and arg1 keeps which one arrived.
                    ActionResult resp = ActionResult.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 15) {
                    // ItemPacket also decodes command 107 further down.
                    ItemPacket resp = ItemPacket.parseFrom(in);
                    msg.arg1 = 15;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 20 || cmd == 2032 || cmd == 92) {
                    // 20, 2032 and 92 are grouped here rather than in the top list, with identical
                    // results. Moving an id between NetResponse branches does not change what
                    // receivers get.
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 14) {
                    // ListResponse for 14 is distinct from ListResultMessage, used for 2043.
                    ListResponse resp = ListResponse.parseFrom(in);
                    msg.arg1 = 14;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2003) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 2003;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2024) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 2024;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2001) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 2001;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2034) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 2034;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2033) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 2033;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2035) {
                    HeroListReply resp = HeroListReply.parseFrom(in);
                    msg.arg1 = 2035;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2002) {
                    // PairListMessage is used only for 2002.
                    PairListMessage resp = PairListMessage.parseFrom(in);
                    msg.arg1 = 2002;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2022) {
                    HeroListReply resp = HeroListReply.parseFrom(in);
                    msg.arg1 = 2022;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2004 || cmd == 2005 || cmd == 2006 || cmd == 2013) {
                    // Another NetResponse group. Like every branch here it takes arg1 from cmd, so
                    // 2013 arrives as arg1 = 2013.
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2023) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 2023;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2000) {
                    // StatusMessage also decodes 2021 further down. StatusReply, for 2014, 2016
                    // and 2017, is a separate type.
                    StatusMessage resp = StatusMessage.parseFrom(in);
                    msg.arg1 = 2000;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2011) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 2011;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2038) {
                    // BuildingPacket also decodes 2040 further down.
                    BuildingPacket resp = BuildingPacket.parseFrom(in);
                    msg.arg1 = 2038;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2014) {
                    // StatusReply is shared by 2014, 2017 and 2016 across three separate branches.
                    StatusReply resp = StatusReply.parseFrom(in);
                    msg.arg1 = 2014;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2037) {
                    // HeroPacket is used only for 2037.
                    HeroPacket resp = HeroPacket.parseFrom(in);
                    msg.arg1 = 2037;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2017) {
                    StatusReply resp = StatusReply.parseFrom(in);
                    msg.arg1 = 2017;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2016) {
                    StatusReply resp = StatusReply.parseFrom(in);
                    msg.arg1 = 2016;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2012) {
                    ArmyReport resp = ArmyReport.parseFrom(in);
                    msg.arg1 = 2012;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2010) {
                    ArmyReport resp = ArmyReport.parseFrom(in);
                    msg.arg1 = 2010;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2039) {
                    ArmyReport resp = ArmyReport.parseFrom(in);
                    msg.arg1 = 2039;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2036) {
                    // AllianceEventsResponse is used only for 2036.
                    AllianceEventsResponse resp = AllianceEventsResponse.parseFrom(in);
                    msg.arg1 = 2036;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2021) {
                    StatusMessage resp = StatusMessage.parseFrom(in);
                    msg.arg1 = 2021;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2040) {
                    BuildingPacket resp = BuildingPacket.parseFrom(in);
                    msg.arg1 = 2040;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2041) {
                    // ScorePacket is used only for 2041.
                    ScorePacket resp = ScorePacket.parseFrom(in);
                    msg.arg1 = 2041;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2500) {
                    // TaskPacket replies for 2500 leave arg2 untouched.
                    TaskPacket resp = TaskPacket.parseFrom(in);
                    msg.arg1 = 2500;
                    msg.obj = resp;
                } else if (cmd == 2504) {
                    // Notices are decoded as AckPacket and carry no error code here, so
                    // receivers should not read arg2 for these ids.
                    AckPacket resp = AckPacket.parseFrom(in);
                    msg.arg1 = 2504;
                    msg.obj = resp;
                } else if (cmd == 2506) {
                    // AckPacket is the most shared notice type here. It also covers 2504, 813,
                    // 2610, 817, 2613, 815, 2505, 819, 804, 822, 807 and 823, none of which set
                    // arg2.
                    AckPacket resp = AckPacket.parseFrom(in);
                    msg.arg1 = 2506;
                    msg.obj = resp;
                } else if (cmd == 2501) {
                    // ActionResult2 replies for 2501 leave arg2 untouched, unlike ActionResult3
                    // for 58.
                    ActionResult2 resp = ActionResult2.parseFrom(in);
                    msg.arg1 = 2501;
                    msg.obj = resp;
                } else if (cmd == 2042) {
                    CityTasksResp resp = CityTasksResp.parseFrom(in);
                    msg.arg1 = 2042;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2043) {
                    // ListResultMessage is used only for 2043.
                    ListResultMessage resp = ListResultMessage.parseFrom(in);
                    msg.arg1 = 2043;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2031) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 2031;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 83) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 83;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2030) {
                    // 2030 shares SoldierPacket with command 11.
                    SoldierPacket resp = SoldierPacket.parseFrom(in);
                    msg.arg1 = 2030;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 81) {
                    ChatPacket resp = ChatPacket.parseFrom(in);
                    msg.arg1 = 81;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 813) {
                    AckPacket resp = AckPacket.parseFrom(in);
                    msg.arg1 = 813;
                    msg.obj = resp;
                } else if (cmd == 802 || cmd == 2611) {
                    // 802 and 2611 share CityAlertInfo, as does 2507 further down, and none of
                    // them set arg2.
                    CityAlertInfo resp = CityAlertInfo.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.obj = resp;
                } else if (cmd == 2610) {
                    AckPacket resp = AckPacket.parseFrom(in);
                    msg.arg1 = 2610;
                    msg.obj = resp;
                } else if (cmd == 2612) {
                    // No parse runs for 2612, so any body bytes are ignored and cannot reach the
                    // catch. obj is set to null outright.
                    msg.arg1 = 2612;
                    msg.obj = null;
                } else if (cmd == 87 || cmd == 2045) {
                    // AlertListResp for 87 and 2045 does fill arg2, unlike the CityAlertInfo
                    // notices.
                    AlertListResp resp = AlertListResp.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 816 || cmd == 2614 || cmd == 2615) {
                    // Three ids share FlagPacket without reading an error code.
                    FlagPacket resp = FlagPacket.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.obj = resp;
                } else if (cmd == 817 || cmd == 2613) {
                    AckPacket resp = AckPacket.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.obj = resp;
                } else if (cmd == 2507) {
                    CityAlertInfo resp = CityAlertInfo.parseFrom(in);
                    msg.arg1 = 2507;
                    msg.obj = resp;
                } else if (cmd == 88) {
                    // PosCityResp is used only for 88.
                    PosCityResp resp = PosCityResp.parseFrom(in);
                    msg.arg1 = 88;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 818 || cmd == 812) {
                    // 818 and 812 share PeerageInfo and leave arg2 untouched.
                    PeerageInfo resp = PeerageInfo.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.obj = resp;
                } else if (cmd == 808 || cmd == 809) {
                    // EnableJob and AchieveJob are alike (cmd, job_id)
                    JobIdMsg resp = JobIdMsg.parseFrom(in);
                    msg.arg1 = cmd;
                    msg.obj = resp;
                } else if (cmd == 811) {
                    // For 811 the whole ErrorPacket is passed in obj. Nothing from it is copied
                    // into arg2.
                    ErrorPacket resp = ErrorPacket.parseFrom(in);
                    msg.arg1 = 811;
                    msg.obj = resp;
                } else if (cmd == 815) {
                    AckPacket resp = AckPacket.parseFrom(in);
                    msg.arg1 = 815;
                    msg.obj = resp;
                } else if (cmd == 2505) {
                    AckPacket resp = AckPacket.parseFrom(in);
                    msg.arg1 = 2505;
                    msg.obj = resp;
                } else if (cmd == 819) {
                    AckPacket resp = AckPacket.parseFrom(in);
                    msg.arg1 = 819;
                    msg.obj = resp;
                } else if (cmd == 2609) {
                    // Command 2609 decodes as PacketFactory, and only obj and arg1 are set.
                    PacketFactory resp = PacketFactory.parseFrom(in);
                    msg.arg1 = 2609;
                    msg.obj = resp;
                } else if (cmd == 804) {
                    AckPacket resp = AckPacket.parseFrom(in);
                    msg.arg1 = 804;
                    msg.obj = resp;
                } else if (cmd == 822) {
                    AckPacket resp = AckPacket.parseFrom(in);
                    msg.arg1 = 822;
                    msg.obj = resp;
                } else if (cmd == 95) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 95;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 97) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 97;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 807) {
                    AckPacket resp = AckPacket.parseFrom(in);
                    msg.arg1 = 807;
                    msg.obj = resp;
                } else if (cmd == 96) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 96;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 100) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 100;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2049) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 2049;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 2050) {
                    JobListResp resp = JobListResp.parseFrom(in);
                    msg.arg1 = 2050;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 108) {
                    // BagPacket is used only for 108.
                    BagPacket resp = BagPacket.parseFrom(in);
                    msg.arg1 = 108;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 104) {
                    // MapDataPacket is used only for 104.
                    MapDataPacket resp = MapDataPacket.parseFrom(in);
                    msg.arg1 = 104;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 107) {
                    ItemPacket resp = ItemPacket.parseFrom(in);
                    msg.arg1 = 107;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 106) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 106;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 110) {
                    // AlliancePacket is used only for 110.
                    AlliancePacket resp = AlliancePacket.parseFrom(in);
                    msg.arg1 = 110;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 111) {
                    GoodsResp resp = GoodsResp.parseFrom(in);
                    msg.arg1 = 111;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 109) {
                    // EquipPacket is used only for 109.
                    EquipPacket resp = EquipPacket.parseFrom(in);
                    msg.arg1 = 109;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 112) {
                    // NotifyPacket for 112 fills arg2, unlike the AckPacket notices.
                    NotifyPacket resp = NotifyPacket.parseFrom(in);
                    msg.arg1 = 112;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 113) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 113;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 114) {
                    // FriendPacket is used only for 114.
                    FriendPacket resp = FriendPacket.parseFrom(in);
                    msg.arg1 = 114;
                    msg.arg2 = resp.getErrorCode().getNumber();
                    msg.obj = resp;
                } else if (cmd == 823) {
                    AckPacket resp = AckPacket.parseFrom(in);
                    msg.arg1 = 823;
                    msg.obj = resp;
                } else if (cmd == 115) {
                    // KnapsackResp replies for 115 leave arg2 untouched.
                    KnapsackResp resp = KnapsackResp.parseFrom(in);
                    msg.arg1 = 115;
                    msg.obj = resp;
                } else if (cmd == 122) {
                    // Although decoded as NetResponse, this id, like 115, 116 and 117, does not
                    // copy the error code into arg2.
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 122;
                    msg.obj = resp;
                } else if (cmd == 116) {
                    // ActivityListResponse replies for 116 leave arg2 untouched.
                    ActivityListResponse resp = ActivityListResponse.parseFrom(in);
                    msg.arg1 = 116;
                    msg.obj = resp;
                } else if (cmd == 117) {
                    NetResponse resp = NetResponse.parseFrom(in);
                    msg.arg1 = 117;
                    msg.obj = resp;
                } else if (cmd == 3) {
                    // Command 3 is forwarded with no payload. It reaches this branch whether the
                    // packet had an empty or a non-empty body.
                    msg.arg1 = 3;
                    msg.obj = null;
                }

                // Runs for every packet that got through its branch, and uses msg.arg1 rather than
                // cmd; for every matched branch the two are equal. For an id no branch matches,
                // arg1 still holds what newMessage gave it, and that value is passed here. The
                // message is then sent without obj being set.
                NetManager.getInstance().getSocketManager().findConnection("SOCKETID_GAMEWORLD").removeRequest(msg.arg1);
                // The trace names the command through RequestType, looked up by the raw cmd. It
                // runs after removeRequest, so an exception here leaves the request already
                // removed but still skips sendMessage.
                ActivityTracker.debug("command " + RequestType.valueOf(cmd).toString());
			} catch (Exception e) {
				// A body that cannot be decoded is dropped without notifying the handler.
				Log.i("packetlog", "CompletePacket: " + e.getMessage());
				// Returning here skips sendMessage. It also skips onCommandReceived and the trace
				// if the failure happened in parseFrom. A body cut short by length surfaces
				// here as a parse exception.
				return;
			} finally {
				// in is assigned before the try, so this check always passes. The finally block
				// also runs when the catch returns.
				if (in != null) {
					try {
						// Closing a ByteArrayInputStream has no effect on the array, so the body
						// stays usable by whoever owns the packet.
						in.close();
					} catch (Exception e) {
					}
				}

			}

		}

		// Reached both after a successful decode and when the body was null. It is not
		// reached after a caught exception.
		nm.sendMessage(msg);
	}
}
