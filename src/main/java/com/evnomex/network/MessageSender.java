/*
 * Builds client requests, turns them into bytes and queues them as framed packets on the
 * NetManager singleton. Most send methods fill a MessageBuilder header with a RequestType, attach
 * it to a request message with the call's arguments, serialise it, and pass the bytes to sendBytes
 * with a socket name and a frame type. sendBytes puts a 16-byte PacketHeader holding the body
 * length and frame type in front of the body and hands the buffer to NetManager.sendPacket. Login
 * and authentication use SOCKETID_LOGIN, the version check uses SOCKETID_VERSION_VERIFY, and every
 * other request uses SOCKETID_GAMEWORLD. sendToSocket opens connections under these same names.
 * registerListener, initChannels, dispatch, unregisterListener and shutdown start and stop the
 * network and its loader tasks around the sends.
 */
package com.evnomex.network;

import android.util.Log;

import com.evnomex.game.ChatState;
import com.evnomex.proto.AcceptListRespBuilder;
import com.evnomex.proto.ActionRequests;
import com.evnomex.proto.ActionResult3;
import com.evnomex.proto.ActorReqBuilder;
import com.evnomex.proto.AdvanceType;
import com.evnomex.proto.AllianceEventsRequestFactory;
import com.evnomex.proto.AllianceListRequestFactory;
import com.evnomex.proto.ArtifactReq;
import com.evnomex.proto.AssistantPacket;
import com.evnomex.proto.AssistantPacketBuilder;
import com.evnomex.proto.AttackReq;
import com.evnomex.proto.BagPacket;
import com.evnomex.proto.BarrackReq;
import com.evnomex.proto.BarrackReqBuilder;
import com.evnomex.proto.BattleArray;
import com.evnomex.proto.BattleArrayInfo;
import com.evnomex.proto.BattleArrayInfoBuilder;
import com.evnomex.proto.BattleArrayReq;
import com.evnomex.proto.BlindSeekReqBuilder;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.BuildItemBuilder;
import com.evnomex.proto.BuildOpReq;
import com.evnomex.proto.BuildOpReqBuilder;
import com.evnomex.proto.BuildingType;
import com.evnomex.proto.ChatMessage;
import com.evnomex.proto.CheckIdReq;
import com.evnomex.proto.CheckIdReqBuilder;
import com.evnomex.proto.ChestAbility;
import com.evnomex.proto.ChestOpenRequests;
import com.evnomex.proto.CityRenameReq;
import com.evnomex.proto.CityRenameReqBuilder;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.CityTasksResp;
import com.evnomex.proto.CityTasksRespBuilder;
import com.evnomex.proto.CommodityReqBuilder;
import com.evnomex.proto.ConsignState;
import com.evnomex.proto.CountReq;
import com.evnomex.proto.DestPosReq;
import com.evnomex.proto.DestPosReqBuilder;
import com.evnomex.proto.DissolveFriendshipFactory;
import com.evnomex.proto.EnhanceRequestFactory;
import com.evnomex.proto.EquipFlagReq;
import com.evnomex.proto.EquipFlagReqBuilder;
import com.evnomex.proto.EquipInfo;
import com.evnomex.proto.EquipReq;
import com.evnomex.proto.EquipReqBuilder;
import com.evnomex.proto.ForceDataPacket;
import com.evnomex.proto.ForceDataPacketBuilder;
import com.evnomex.proto.FriendFromReq;
import com.evnomex.proto.FriendFromReqBuilder;
import com.evnomex.proto.FriendReq;
import com.evnomex.proto.GetActorsReq;
import com.evnomex.proto.GetActorsReqBuilder;
import com.evnomex.proto.GetTilesReq;
import com.evnomex.proto.GetTilesReqBuilder;
import com.evnomex.proto.Goods;
import com.evnomex.proto.GoodsListReq;
import com.evnomex.proto.GoodsReq;
import com.evnomex.proto.GoodsReqBuilder;
import com.evnomex.proto.GoodsSimpleReq;
import com.evnomex.proto.GoodsSimpleReqBuilder;
import com.evnomex.proto.GroupListMessage;
import com.evnomex.proto.HeaderMessage;
import com.evnomex.proto.HeaderMessageBuilder;
import com.evnomex.proto.HeroInfo;
import com.evnomex.proto.HeroUpdate;
import com.evnomex.proto.HowManyReq;
import com.evnomex.proto.InforListResp;
import com.evnomex.proto.IntValueMessage;
import com.evnomex.proto.IntValueMessageBuilder;
import com.evnomex.proto.ItemCfgReq;
import com.evnomex.proto.ItemInfoMessage;
import com.evnomex.proto.ItemListMessage;
import com.evnomex.proto.ItemPacket;
import com.evnomex.proto.ItemPacketBuilder;
import com.evnomex.proto.JobQueryBuilder;
import com.evnomex.proto.JobQueryFactory;
import com.evnomex.proto.JobReq;
import com.evnomex.proto.JobReqBuilder;
import com.evnomex.proto.JoinReqBuilder;
import com.evnomex.proto.KingdomInfoReq;
import com.evnomex.proto.KingdomInfoReqBuilder;
import com.evnomex.proto.LoginInfo;
import com.evnomex.proto.LoginInfoBuilder;
import com.evnomex.proto.LoginReq;
import com.evnomex.proto.LongValueMessage;
import com.evnomex.proto.LongValueMessageBuilder;
import com.evnomex.proto.MailContent;
import com.evnomex.proto.MailSendReq;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.MoveReq;
import com.evnomex.proto.MoveReqBuilder;
import com.evnomex.proto.NameCityReq;
import com.evnomex.proto.NameCityReqBuilder;
import com.evnomex.proto.NamedCountMessage;
import com.evnomex.proto.NamedPlayerReq;
import com.evnomex.proto.NamedPlayerReqBuilder;
import com.evnomex.proto.NewPosterPacket;
import com.evnomex.proto.NewPosterPacketBuilder;
import com.evnomex.proto.NewcomerGuideReq;
import com.evnomex.proto.NewcomerGuideReqBuilder;
import com.evnomex.proto.PacketFactory;
import com.evnomex.proto.PacketFactoryBuilder;
import com.evnomex.proto.PairListMessage;
import com.evnomex.proto.PairListMessageBuilder;
import com.evnomex.proto.PasswordReq;
import com.evnomex.proto.PlayerIdMsg;
import com.evnomex.proto.PlayerIdMsgBuilder;
import com.evnomex.proto.PlayerIdPacket;
import com.evnomex.proto.PlayerIdPacketBuilder;
import com.evnomex.proto.PlayerInfoBuilder;
import com.evnomex.proto.QueueType;
import com.evnomex.proto.RankInfoReq;
import com.evnomex.proto.RankInfoReqBuilder;
import com.evnomex.proto.RequestMessage;
import com.evnomex.proto.RequestMessageBuilder;
import com.evnomex.proto.ReinforceRequestFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResTransferReq;
import com.evnomex.proto.ResTransferReqBuilder;
import com.evnomex.proto.ResearchType;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.SchemeReq;
import com.evnomex.proto.SchemeReqBuilder;
import com.evnomex.proto.ScoreType;
import com.evnomex.proto.SetupReq;
import com.evnomex.proto.SetupReqBuilder;
import com.evnomex.proto.SpeedupType;
import com.evnomex.proto.SpendGoldReq;
import com.evnomex.proto.StringValueMessage;
import com.evnomex.proto.TaskIdReq;
import com.evnomex.proto.TaskIdReqBuilder;
import com.evnomex.proto.TaskReq;
import com.evnomex.proto.TaskReqBuilder;
import com.evnomex.proto.TaskType;
import com.evnomex.proto.TextNumberMessage;
import com.evnomex.proto.TileNameReq;
import com.evnomex.proto.TileNameReqBuilder;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnionInfoFactory;
import com.evnomex.proto.UnionInviteRequests;
import com.evnomex.proto.UnitInfo;
import com.evnomex.proto.UpgradeTarget;
import com.evnomex.proto.UpgradeTechPacket;
import com.evnomex.proto.UpgradeTechPacketBuilder;
import com.evnomex.proto.UseItemReq;
import com.evnomex.proto.VersionVerifyResponse;
import com.evnomex.proto.WhereReq;
import com.evnomex.proto.WhereReqBuilder;
import com.evnomex.util.RefCounted;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

public class MessageSender {
	
	
	/**
	 * Set to true by the first initChannels call and not reset by any method here. dispatch reads
	 * it, so tasks are queued only after a channel has been chosen.
	 */
	public static boolean initialized = false;
	
	/**
	 * One shared instance, so registerListener can check with findCallback whether this same
	 * object is already registered.
	 */
	private static SocketResponseListener socketListener = new SocketResponseListener();
	
	/**
	 * Starts the network before registering, so the callback is added to a running manager.
	 */
	public static void registerListener() {
		final NetManager network = NetManager.getInstance();
		network.startNetwork();
		// findCallback returns null only when socketListener is not yet registered. Repeated calls
		// therefore add it at most once.
		if (network.findCallback(socketListener) == null) {
			network.registerCallback(socketListener);
		}
	}

	/**
	 * Runs only once. Later calls do nothing, whatever channelId they pass.
	 */
	public static void initChannels(int channelId) {
		if (!initialized) {
			final NetManager net = NetManager.getInstance();
			// Channel 12289 queues a ResourceLoader and 12290 queues an HttpLoader. Any other
			// value queues nothing.
			if (12289 == channelId) {
				net.enqueueTask(new ResourceLoader());
			} else if (12290 == channelId) {
				net.enqueueTask(new HttpLoader());
			}
			// Set even when channelId matched neither branch, so an unknown id still turns on
			// dispatch and blocks any later initChannels call.
			initialized = true;
		}
	}
	
	/**
	 * Registers without the findCallback check that registerListener makes. getListenerCount
	 * reports how often a handler is held.
	 */
	public static void addListener(MessageHandler listener) {
		NetManager.getInstance().registerCallback(listener);
	}
	
	/**
	 * Before initChannels has run, the task is dropped without notice and nothing is returned.
	 */
	public static void dispatch(DownloadTask task) {
		if (initialized) {
			NetManager.getInstance().enqueueTask(task);
		}
	}
	
	
	public static void closeSocket(String socketId) {
		NetManager.getInstance().closeSocket(socketId);
	}
	
	
	/**
	 * The x and y map coordinates go into a BuildItem position inside a DestPosReq, sent as frame
	 * 19.
	 */
	public static boolean sendScout(int x, int y) {
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.SCOUT);
		BuildItemBuilder pos = BuildItem.newBuilder();
		pos.setX(x);
		pos.setY(y);
		DestPosReqBuilder pktBuilder = DestPosReq.newBuilder();
		pktBuilder.setHeader(hb);
		pktBuilder.setPos(pos);
		return sendBytes(pktBuilder.build().toByteArray(), "SOCKETID_GAMEWORLD", 19);
	}
	
	/**
	 * The four values go unchanged into attrA to attrD of a BattleArrayInfo, sent as frame 49.
	 */
	public static boolean sendAttrPointsAssign(int attrA, int attrB, int attrC, int attrD) {
		MessageBuilder mb = MessageBuilderFactory.newBuilder();
		mb.setType(RequestType.ATTR_POINTS_ASSIGN_REQ);
		BattleArrayInfoBuilder battleArrayInfoBuilder = BattleArrayInfo.newBuilder();
		battleArrayInfoBuilder.setHeader(mb);
		battleArrayInfoBuilder.setAttrA(attrA);
		battleArrayInfoBuilder.setAttrB(attrB);
		battleArrayInfoBuilder.setAttrC(attrC);
		battleArrayInfoBuilder.setAttrD(attrD);
		return sendBytes(battleArrayInfoBuilder.build().toByteArray(), "SOCKETID_GAMEWORLD", 49);
	}
	
	/**
	 * Sets both the type and the job id. Frame 66 is the same one sendPacket(JobReq) uses.
	 */
	public static boolean sendFinishJob(int type, long reqId) {
		MessageBuilder mb = MessageBuilderFactory.newBuilder();
		mb.setType(RequestType.FINISH_JOB);
		JobReqBuilder reqBuilder = JobReq.newBuilder();
		reqBuilder.setHeader(mb);
		reqBuilder.setType(type);
		reqBuilder.setJobId(reqId);
		return sendBytes(reqBuilder.build().toByteArray(), "SOCKETID_GAMEWORLD", 66);
	}
	
	/**
	 * resType is mapped with SpeedupType.forNumber, so it must be a number that enum defines. time
	 * goes in unchanged.
	 */
	public static boolean sendSpeedUp(int resType, long cityId, int time) {
		SchemeReqBuilder reqBuilder = SchemeReq.newBuilder();
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.SPEEDUP);
		reqBuilder.setHeader(hb);
		reqBuilder.setCityId(cityId);
		reqBuilder.setSpeedupType(SpeedupType.forNumber(resType));
		reqBuilder.setTime(time);
		return sendBytes(reqBuilder.build().toByteArray(), "SOCKETID_GAMEWORLD", 11);
	}
	
	/**
	 * The building slot is identified by slotId, and idx becomes the x of a position whose y is
	 * left unset.
	 */
	public static boolean sendCreateBuilding(int buildingType, long cityId, long slotId, int idx) {
		BuildOpReqBuilder buildOpReqBuilder = BuildOpReq.newBuilder();
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.BUILDX);
		buildOpReqBuilder.setHeader(hb);
		buildOpReqBuilder.setSlotId(slotId);
		buildOpReqBuilder.setCityId(cityId);
		buildOpReqBuilder.setBuildingType(BuildingType.forNumber(buildingType));
		BuildItemBuilder pos = BuildItem.newBuilder();
		pos.setX(idx);
		buildOpReqBuilder.setPos(pos);
		Log.i("rowan", "---createBuilding: type:" + buildingType + "--cityId:" + cityId);
		return sendBytes(buildOpReqBuilder.build().toByteArray(), "SOCKETID_GAMEWORLD", 10);
	}
	
	/**
	 * The x argument is stored in the request's type field, next to the city name and id.
	 */
	public static boolean sendCreateCity(int x, String cityName, long id) {
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.CREATE_NEW_CITY);
		TileNameReqBuilder r = TileNameReq.newBuilder();
		r.setHeader(hb);
		r.setType(x);
		r.setName(cityName);
		r.setCityId(id);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 81);
	}
	
	/**
	 * The JoinReqBuilder comes from LoginReq.newBuilder. Only the header and the player id are
	 * set, and the request goes as frame 4.
	 */
	public static boolean sendJoin(long playerId) {
		JoinReqBuilder joinReqBuilder = LoginReq.newBuilder();
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.JOIN);
		joinReqBuilder.setHeader(hb);
		joinReqBuilder.setPlayerId(playerId);
		return sendBytes(joinReqBuilder.build().toByteArray(), "SOCKETID_GAMEWORLD", 4);
	}
	
	/**
	 * The same int sets both the header's RequestType and the frame type. For example, type 7
	 * sends RequestType number 7 as frame 7.
	 */
	public static boolean sendTypedRequest(long playerId, int type) {
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.forNumber(type));
		TaskReqBuilder r = TaskReq.newBuilder();
		r.setHeader(hb);
		r.setPlayerId(playerId);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", type);
	}
	
	/**
	 * type becomes both header type and frame type, and queueType is mapped through
	 * QueueType.forNumber.
	 */
	public static boolean sendJobAction(long jobId, int type, int queueType) {
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.forNumber(type));
		CityTasksRespBuilder r = CityTasksResp.newBuilder();
		r.setHeader(hb);
		r.setType(QueueType.forNumber(queueType));
		r.setJobId(jobId);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", type);
	}
	
	/**
	 * Each int argument except the ids goes through its enum's forNumber: target, research,
	 * battleArray, chestAbility and buildBulldingType. All five are set on every call, whichever
	 * one applies.
	 */
	public static boolean sendUpgrade(long buildingId, long cityId, int target, int research, int battleArray, int chestAbility, int buildBulldingType) {
		SetupReqBuilder setBuilder = SetupReq.newBuilder();
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.UPGRADE);
		setBuilder.setHeader(hb);
		setBuilder.setCityId(cityId);
		setBuilder.setBuildingId(buildingId);
		setBuilder.setTarget(UpgradeTarget.forNumber(target));
		setBuilder.setResearchType(ResearchType.forNumber(research));
		setBuilder.setBattleArray(BattleArray.forNumber(battleArray));
		setBuilder.setChestAbility(ChestAbility.forNumber(chestAbility));
		setBuilder.setBuildingType(BuildingType.forNumber(buildBulldingType));
		return sendBytes(setBuilder.build().toByteArray(), "SOCKETID_GAMEWORLD", 8);
	}
	
	/**
	 * buildingId is stored in the armyId field, count is the number of troops, and type is the
	 * troop kind.
	 */
	public static boolean sendTraining(long cityId, long buildingId, long count, Troop type) {
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.TRAINING_REQ);
		BarrackReqBuilder builder = BarrackReq.newBuilder();
		builder.setHeader(hb);
		builder.setCityId(cityId);
		builder.setArmyId(buildingId);
		builder.setCount(count);
		builder.setTroop(type);
		return sendBytes(builder.build().toByteArray(), "SOCKETID_GAMEWORLD", 46);
	}

	public static boolean sendTransport(long cityId, long targetCity, List<ResourceEntry> resources) {
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.TRANSPORT_RES);
		ResTransferReqBuilder builder = ResTransferReq.newBuilder();
		builder.setHeader(hb);
		builder.setCityId(cityId);
		builder.setTargetId(targetCity);
		// Copies entries in list order. An empty list sends a transfer with no resources, and a
		// null list throws before anything is sent.
		for(int i = 0; i < resources.size(); i++) {
			builder.addResource(resources.get(i));
		}
		return sendBytes(builder.build().toByteArray(), "SOCKETID_GAMEWORLD", 53);
	}
	
	/**
	 * The target position is taken as a finished BuildItem, not as raw coordinates.
	 */
	public static boolean sendMoveCapital(long cityId, BuildItem pos) {
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.MOVE_CAPITAL);
		MoveReqBuilder builder = MoveReq.newBuilder();
		builder.setHeader(hb);
		builder.setCityId(cityId);
		builder.setPos(pos);
		return sendBytes(builder.build().toByteArray(), "SOCKETID_GAMEWORLD", 18);
	}
	
	public static boolean sendGetCityInfo(long cityid, String target) {
		CityRenameReqBuilder builder = CityRenameReq.newBuilder();
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GET_CITY_INFO);
		builder.setHeader(hb);
		builder.setCityId(cityid);
		// A null target leaves the name field unset, so the request carries only the city id.
		if (target != null) {
			builder.setName(target);
		}
		return sendBytes(builder.build().toByteArray(), "SOCKETID_GAMEWORLD", 44);
	}
	
	/**
	 * The sendPacket overloads take a message the caller has already built, header included. Each
	 * one fixes the frame type by argument type, here 103.
	 */
	public static boolean sendPacket(SpendGoldReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 103);
	}
	
	public static boolean sendPacket(UseItemReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 104);
	}
	
	/**
	 * The frame type comes from the caller, because CitySyncInfo serves more than one request.
	 */
	public static boolean sendPacket(CitySyncInfo req, int packetType) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", packetType);
	}
	
	public static boolean sendPacket(AllianceEventsRequestFactory req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 2036);
	}
	
	public static boolean sendPacket(AllianceListRequestFactory req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 2038);
	}
	
	public static boolean sendPacket(UnionInfoFactory req, int packetType) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", packetType);
	}
	
	public static boolean sendPacket(TextNumberMessage req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 2023);
	}
	
	public static boolean sendPacket(NamedCountMessage req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 2000);
	}
	
	public static boolean sendPacket(ItemListMessage resp) {
		return sendBytes(resp.toByteArray(), "SOCKETID_GAMEWORLD", 2016);
	}
	
	public static boolean sendPacket(ItemInfoMessage resp) {
		return sendBytes(resp.toByteArray(), "SOCKETID_GAMEWORLD", 2017);
	}
	
	public static boolean sendPacket(GroupListMessage resp) {
		return sendBytes(resp.toByteArray(), "SOCKETID_GAMEWORLD", 2014);
	}
	
	public static boolean sendPacket(StringValueMessage resp) {
		return sendBytes(resp.toByteArray(), "SOCKETID_GAMEWORLD", 2021);
	}

	public static boolean sendPacket(UnionInviteRequests req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 2024);
	}

	/**
	 * A PacketFactory can go out three ways: frame 2043 here, a caller-chosen frame through
	 * sendPacket(PacketFactory, int), or frame 116 through sendPacket2.
	 */
	public static boolean sendPacket(PacketFactory req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 2043);
	}

	/**
	 * Unlike most senders, this takes the header from the caller, so the caller sets its
	 * RequestType. The frame is fixed at 33.
	 */
	public static boolean sendPacket(MessageBuilderFactory mb, long musterId) {
		TaskIdReqBuilder req = TaskIdReq.newBuilder();
		req.setHeader(mb);
		req.setTaskId(musterId);
		return sendBytes(req.build().toByteArray(), "SOCKETID_GAMEWORLD", 33);
	}

	/**
	 * Shares UpgradeTechPacket with sendUpgradeBattleArray. The two differ only in the
	 * UpgradeTarget, the field they set and the frame type.
	 */
	public static boolean sendAdvanceTech(AdvanceType type) {
		MessageBuilder mb = MessageBuilderFactory.newBuilder();
		mb.setType(RequestType.AL_UPGRADE_TECH);
		UpgradeTechPacketBuilder advanceReq = UpgradeTechPacket.newBuilder();
		advanceReq.setHeader(mb);
		advanceReq.setAdvanceType(type);
		advanceReq.setUpgradeTarget(UpgradeTarget.TECH);
		return sendBytes(advanceReq.build().toByteArray(), "SOCKETID_GAMEWORLD", 2010);
	}

	public static boolean sendUpgradeBattleArray(BattleArray battleArray) {
		MessageBuilder mb = MessageBuilderFactory.newBuilder();
		mb.setType(RequestType.AL_UPGRADE_BATTLE_ARRAY);
		UpgradeTechPacketBuilder modifyReq = UpgradeTechPacket.newBuilder();
		modifyReq.setHeader(mb);
		modifyReq.setBattleArray(battleArray);
		modifyReq.setUpgradeTarget(UpgradeTarget.TACTICAL_DEPLOY);
		return sendBytes(modifyReq.build().toByteArray(), "SOCKETID_GAMEWORLD", 2039);
	}

	/**
	 * Builds the same JobQueryFactory shape that sendPacket(JobQueryFactory) sends ready-made,
	 * both as frame 63.
	 */
	public static boolean sendGetEnabledJobs(TaskType type) {
		MessageBuilder mb = MessageBuilderFactory.newBuilder();
		mb.setType(RequestType.GET_ENABLED_JOBS);
		JobQueryBuilder pb = JobQueryFactory.newBuilder();
		pb.setHeader(mb);
		pb.setTaskType(type);
		return sendBytes(pb.build().toByteArray(), "SOCKETID_GAMEWORLD", 63);
	}

	/**
	 * Wraps the caller's LoginInfo in a LOGIN header and sends it as frame 1 on the login socket,
	 * the same frame sendLoginWithCredentials uses.
	 */
	public static boolean sendLogin(LoginInfo loginReq) {
		HeaderMessageBuilder resp = HeaderMessage.newBuilder();
		MessageBuilder mb = MessageBuilderFactory.newBuilder();
		mb.setType(RequestType.LOGIN);;	
		resp.setHeader(mb);
		resp.setPayload(loginReq);
		return sendBytes(resp.build().toByteArray(), "SOCKETID_LOGIN", 1);	
	}

	/**
	 * The relogin request (SocketResponseListener.sendLoginSocket): the stored account's LOGIN on
	 * the login socket, as frame 1.
	 */
	public static boolean sendPacket(HeaderMessage req) {
		return sendBytes(req.toByteArray(), "SOCKETID_LOGIN", 1);
	}

	/**
	 * Frame type is the caller's, unlike the fixed-frame PacketFactory overloads.
	 */
	public static boolean sendPacket(PacketFactory resp, int packetType) {
		 return sendBytes(resp.toByteArray(), "SOCKETID_GAMEWORLD", packetType);
	}

	/**
	 * Logs the body length before sending. This is the only request routed to the version-verify
	 * socket, as frame 90.
	 */
	public static boolean sendVersionVerify(VersionVerifyResponse loginReq) {
		byte[] body = loginReq.toByteArray();
		Log.e("ashby -----", "body size is ---> " + body.length);
		boolean isSend = sendBytes(body, "SOCKETID_VERSION_VERIFY", 90);
		return isSend;
	}

	/**
	 * The frame type is the caller's, so one AttackReq shape covers several attack requests.
	 */
	public static boolean sendPacket(AttackReq req, int packetType) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", packetType);
	}

	/**
	 * An alliance attack (2026) or reinforcement (2027): the frame type is the caller's.
	 */
	public static boolean sendPacket(ReinforceRequestFactory req, int packetType) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", packetType);
	}

	/**
	 * ActionRequests goes out as frame 61 here. sendPacket2, sendPacket3 and sendPacket4 send the
	 * same type as 2031, 83 and 106, so pick the overload by the frame the request needs.
	 */
	public static boolean sendPacket(ActionRequests req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 61);
	}

	public static boolean sendPacket(HowManyReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 96);
	}

	public static boolean sendPacket(UnitInfo req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 113);
	}

	/**
	 * Chat messages go on the game-world socket as frame 12, with no header built here.
	 */
	public static boolean sendPacket(ChatMessage req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 12);
	}

	/**
	 * Wraps one Goods in a SELL_TO_SYS request, frame 60.
	 */
	public static boolean sendSellToSystem(Goods good) {
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.SELL_TO_SYS);
		GoodsSimpleReqBuilder r = GoodsSimpleReq.newBuilder();
		r.setHeader(hb);
		r.setGoods(good);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 60);
	}

	/**
	 * packetType sets both the header's RequestType and the frame, so one Goods wrapper serves
	 * every goods operation that has its own type.
	 */
	public static boolean sendPacket(Goods good, int packetType) {
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.forNumber(packetType));
		GoodsReqBuilder reqBuilder = GoodsReq.newBuilder();
		reqBuilder.setHeader(hb);
		reqBuilder.setGoods(good);
		return sendBytes(reqBuilder.build().toByteArray(), "SOCKETID_GAMEWORLD", packetType);
	}

	public static boolean sendPacket(DissolveFriendshipFactory req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 55);
	}

	public static boolean sendPacket(ArtifactReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 115);
	}

	/**
	 * Strengthen and fit-up both carry the equipment info. Fit-up adds a ConsignState and goes as
	 * frame 25, strengthen as frame 26.
	 */
	public static boolean sendStrengthen(EquipInfo info) {
		EquipReqBuilder reqBuilder = EquipReq.newBuilder();
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.STRENGTHEN);
		reqBuilder.setHeader(hb);
		reqBuilder.setEquip(info);
		return sendBytes(reqBuilder.build().toByteArray(), "SOCKETID_GAMEWORLD", 26);
	}

	public static boolean sendFitUp(EquipInfo info, ConsignState state) {
		EquipFlagReqBuilder reqBuilder = EquipFlagReq.newBuilder();
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.FIT_UP);
		reqBuilder.setHeader(hb);
		reqBuilder.setEquip(info);
		reqBuilder.setState(state);
		return sendBytes(reqBuilder.build().toByteArray(), "SOCKETID_GAMEWORLD", 25);
	}

	/**
	 * Frame 66, the same as sendFinishJob. sendPacket2(JobReq) sends the same message as frame
	 * 117.
	 */
	public static boolean sendPacket(JobReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 66);
	}

	/**
	 * The troop kind is the only payload apart from the header, sent as frame 2012.
	 */
	public static boolean sendAlTrainTroops(Troop troop) {
		MessageBuilder mb = MessageBuilderFactory.newBuilder();
		mb.setType(RequestType.AL_TRAIN_TROOPS);
		ForceDataPacketBuilder trainReq = ForceDataPacket.newBuilder();
		trainReq.setHeader(mb);
		trainReq.setTroop(troop);
		return sendBytes(trainReq.build().toByteArray(), "SOCKETID_GAMEWORLD", 2012);
	}

	public static boolean sendPacket(JobQueryFactory req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 63);
	}

	public static boolean sendPacket(BagPacket req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 108);
	}
	
	/**
	 * The frame type is read from the list's own header. A header whose type has number 2020 would
	 * go as frame 2020, so the header must be set before calling.
	 */
	public static boolean sendPacket(GoodsListReq list) {
		MessageBuilderFactory hb = list.getHeader();
		return sendBytes(list.toByteArray(), "SOCKETID_GAMEWORLD", hb.getType().getNumber());
	}
	
	public static boolean sendPacket(MailSendReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 100);
	}
	
	public static boolean sendPacket(ItemPacket req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 107);
	}

	public static boolean sendPacket(FriendReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 54);
	}

	public static boolean sendPacket(InforListResp req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 47);
	}

	/**
	 * The caller picks the frame, so one MailContent shape serves several mail requests.
	 */
	public static boolean sendPacket(MailContent req, int packetType) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", packetType);
	}

	public static boolean sendPacket(PasswordReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 122);
	}

	/**
	 * Gives up the tile at pos, frame 84.
	 */
	public static boolean sendGiveUp(BuildItem pos) {
		MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GIVE_UP);
		WhereReqBuilder wr = WhereReq.newBuilder();
		wr.setHeader(hb);
		wr.setPos(pos);
		return sendBytes(wr.build().toByteArray(), "SOCKETID_GAMEWORLD", 84);
	}
	
	/**
	 * The frame type is taken from the request's header, as in the ChestOpenRequests overload.
	 * sendPacket2 instead fixes it at 114.
	 */
	public static boolean sendPacket(EnhanceRequestFactory req) {
		RequestType reqType = req.getHeader().getType();
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", reqType.getNumber());
	}

	public static boolean sendPacket(BattleArrayReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 95);
	}

	public static boolean sendPacket(ChestOpenRequests req) {
		RequestType reqType = req.getHeader().getType();
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", reqType.getNumber());
	}

	public static boolean sendPacket(SchemeReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 2030);
	}
	
	/**
	 * The ids go into exactly one list: ids when visible is true, otherIds otherwise. The other
	 * list stays empty.
	 */
	public static boolean sendReplyMakeFriend(Iterable<? extends Long> ids, boolean visible) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.REPLY_MAKE_FRIEND);
		final AcceptListRespBuilder alr = ActionResult3.newBuilder();
		alr.setHeader(hb);
		if (visible) {
			alr.addIds(ids);
		} else {
			alr.addOtherIds(ids);
		}
		return sendBytes(alr.build().toByteArray(), "SOCKETID_GAMEWORLD", 58);
	}
	
	/**
	 * Looks a player up by name and id together, frame 68.
	 */
	public static boolean sendGetActorByName(String name, long id) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GET_ACTOR_BY_NAME);
		final NamedPlayerReqBuilder r = NamedPlayerReq.newBuilder();
		r.setHeader(hb);
		r.setName(name);
		r.setPlayerId(id);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 68);
	}
	
	public static boolean sendWhereAreYou(String name, String label) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.WHERE_ARE_YOU);
		final NameCityReqBuilder r = NameCityReq.newBuilder();
		r.setHeader(hb);
		// Either argument may be null, and a null one is left unset. Both null sends only the
		// header.
		if (name != null) {
			r.setName(name);
		}
		if (label != null) {
			r.setLabel(label);
		}
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 88);
	}

	/**
	 * Socket names are compared by their text. Any other name opens no connection and returns false. Each socket gets its own
	 * packet handler.
	 */
	public static boolean sendToSocket(String name, String ip, int port) {
		final NetManager network = NetManager.getInstance();
		boolean isConnectSuccess = false;
		if ("SOCKETID_LOGIN".equals(name)) {
			// The name given to connect is the same string sendBytes routes by, so a send reaches
			// the socket opened under that exact name.
			isConnectSuccess = network.connect(ip, port, new LoginPacketHandler(), "SOCKETID_LOGIN");
		} else if ("SOCKETID_GAMEWORLD".equals(name)) {
			isConnectSuccess = network.connect(ip, port, new CompletePacketDecoder(), "SOCKETID_GAMEWORLD");
		} else if ("SOCKETID_VERSION_VERIFY".equals(name)) {
			isConnectSuccess = network.connect(ip, port, new VersionVerifyPacketHandler(), "SOCKETID_VERSION_VERIFY");
		}
		return isConnectSuccess;
	}

	/**
	 * 创建角色
	 */
	public static boolean sendCreateActor(String name, String nickName, int iconIdx, int sex) {
		final ActorReqBuilder joinReq = HeroUpdate.newBuilder();
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.CREATE_ACTOR);
		joinReq.setHeader(hb);
		final PlayerInfoBuilder pb = HeroInfo.newBuilder();
		// The fields don't follow the argument names: nickName goes into description, iconIdx into
		// level, and sex into rank.
		pb.setDescription(nickName);
		pb.setName(name);
		pb.setLevel(iconIdx);
		pb.setRank(sex);
		joinReq.setInfo(pb);
		return sendBytes(joinReq.build().toByteArray(), "SOCKETID_GAMEWORLD", 34);
	}

	/**
	 * The username goes in name, the device code in label and the login data in payload. It is
	 * sent on the login socket as frame 93.
	 */
	public static boolean sendAuthenticate(String username, String hwDeviceCode, LoginInfo loginReqInfo) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AUTHENTICATE);
		final RequestMessageBuilder loginReq = RequestMessage.newBuilder();
		loginReq.setHeader(hb);
		loginReq.setName(username);
		loginReq.setLabel(hwDeviceCode);
		loginReq.setPayload(loginReqInfo);
		return sendBytes(loginReq.build().toByteArray(), "SOCKETID_LOGIN", 93);
	}

	/**
	 * Builds the LoginInfo here from the raw credentials, with deviceCode in the token field, then
	 * sends it like sendLogin.
	 */
	public static boolean sendLoginWithCredentials(String username, String password, String deviceCode) {
		HeaderMessageBuilder resp = HeaderMessage.newBuilder();
		MessageBuilder mb = MessageBuilderFactory.newBuilder();
		mb.setType(RequestType.LOGIN);;	
		resp.setHeader(mb);
		LoginInfoBuilder loginReq = LoginInfo.newBuilder();
		loginReq.setUsername(username);
		loginReq.setPassword(password);
		loginReq.setToken(deviceCode);
		resp.setPayload(loginReq);
		return sendBytes(resp.build().toByteArray(), "SOCKETID_LOGIN", 1);	
	}

	public static boolean sendGetTiles(List<BuildItem> list) {
		final GetTilesReqBuilder builder = GetTilesReq.newBuilder();
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GET_TILES);
		builder.setHeader(hb);
		// Adds positions in list order. An empty list asks for no tiles.
		for (int i = 0; i < list.size(); i++) {
			builder.addPos(list.get(i));
		}
		return sendBytes(builder.build().toByteArray(), "SOCKETID_GAMEWORLD", 37);
	}
	
	
	/**
	 * The finished flag and the progress step are reported together, as frame 109.
	 */
	public static boolean sendSetNewcomerGuide(boolean isFinished, int progress) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.SET_NEWCOMER_GUIDE_INFO_V3);
		final NewcomerGuideReqBuilder r = NewcomerGuideReq.newBuilder();
		r.setHeader(hb);
		r.setFinished(isFinished);
		r.setStep(progress);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 109);
	}
	
	/**
	 * The common exit for every send. It frames the body and queues it on the named socket, and it
	 * never checks whether that socket is connected.
	 */
	private static boolean sendBytes(byte[] bytes, String socketId, int packetType) {
		final NetManager network = NetManager.getInstance();
		NetRequest r = new NetRequest();
		// The frame type is stored on the request and also written into the header's cmd field.
		r.type = packetType;
		r.socketId = socketId;
		int packetSize = bytes.length;
		PacketHeader packetHeader = new PacketHeader();
		// The header's length counts only the body, not the 16 header bytes. A 40-byte body gives
		// length 40 and a 56-byte buffer.
		packetHeader.length = packetSize;
		packetHeader.cmd = packetType;
		// 16-byte packet header followed by the message body
		r.buffer = ByteBuffer.allocate(packetSize + 16);
		// If toBytes returns more than 16 bytes, the body no longer fits and ByteBuffer.put throws
		// BufferOverflowException.
		r.buffer.put(packetHeader.toBytes(true));
		r.buffer.put(bytes);
		((Buffer) r.buffer).flip();
		network.sendPacket(r);
		// Always true. So every sender returning this result reports true whether or not the bytes
		// are later delivered.
		return true;
	}

	/**
	 * Shuts the manager down, then closes all three named sockets.
	 */
	public static void unregisterListener() {
		final NetManager network = NetManager.getInstance();
		network.shutdown();
		network.closeSocket("SOCKETID_LOGIN");
		network.closeSocket("SOCKETID_GAMEWORLD");
		network.closeSocket("SOCKETID_VERSION_VERIFY");
	}

	/**
	 * Reverses addListener for this handler.
	 */
	public static void removeListener(MessageHandler messageHandler) {
		final NetManager network = NetManager.getInstance();
		network.unregisterCallback(messageHandler);
	}

	/**
	 * The request carries ChatState.accountId, so that key must be set before paging with index.
	 */
	public static boolean sendGetActors(int index) {
		final GetActorsReqBuilder r = GetActorsReq.newBuilder();
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GET_ACTORS);
		r.setHeader(hb);
		r.setActorsKey(ChatState.accountId);
		r.setIndex(index);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 39);
	}

	/**
	 * rankType is mapped through ScoreType.forNumber, and offset sets where in the ranking to
	 * start.
	 */
	public static boolean sendGetRankInfo(int rankType, int offset) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GET_RANK_INFO);
		final RankInfoReqBuilder r = RankInfoReq.newBuilder();
		r.setHeader(hb);
		r.setRankType(ScoreType.forNumber(rankType));
		r.setOffset(offset);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 14);
	}

	/**
	 * Asks for one kingdom by id, frame 5.
	 */
	public static boolean sendGetKingdomInfo(long kingdomId) {
		final KingdomInfoReqBuilder r = KingdomInfoReq.newBuilder();
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GET_KINGDOM_INFO);
		r.setHeader(hb);
		r.setId(kingdomId);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 5);
	}

	/**
	 * Puts the id in the header rather than in a body field. The PacketFactory body carries
	 * nothing else, and type is both RequestType and frame.
	 */
	public static boolean sendEmptyRequest(long id, int type) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.forNumber(type));
		hb.setId(id);
		final PacketFactoryBuilder r = PacketFactory.newBuilder();
		r.setHeader(hb);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", type);
	}

	/**
	 * The sendPacket2 overloads send the same message types as sendPacket but under other fixed
	 * frames: 2048 here against 103.
	 */
	public static boolean sendPacket2(SpendGoldReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 2048);
	}

	public static boolean sendPacket2(PacketFactory req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 116);
	}

	public static boolean sendPacket2(ActionRequests req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 2031);
	}

	public static boolean sendPacket2(JobReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 117);
	}

	public static boolean sendPacket2(JobQueryFactory req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 2050);
	}

	public static boolean sendPacket2(GoodsListReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 2037);
	}

	public static boolean sendPacket2(EnhanceRequestFactory req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 114);
	}

	public static boolean sendPacket2(BattleArrayReq req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 2046);
	}
	
	/**
	 * Accepted ids go into ids and rejected ones into otherIds, so one call handles one decision
	 * for the whole batch.
	 */
	public static boolean sendAlAuditMember(Iterable<? extends Long> ids, boolean isAccepted) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_AUDIT_MEMBER);
		final PairListMessageBuilder resp = PairListMessage.newBuilder();
		resp.setHeader(hb);
		if (isAccepted) {
			resp.addIds(ids);
		} else {
			resp.addOtherIds(ids);
		}
		return sendBytes(resp.build().toByteArray(), "SOCKETID_GAMEWORLD", 2002);
	}
	
	/**
	 * The same NewPosterPacket as sendModifyPoster. Only the RequestType and frame differ: 2034
	 * here, 2033 there.
	 */
	public static boolean sendModifyIntro(String intro) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_MODIFY_INTRO);
		final NewPosterPacketBuilder req = NewPosterPacket.newBuilder();
		req.setHeader(hb);
		req.setText(intro);
		return sendBytes(req.build().toByteArray(), "SOCKETID_GAMEWORLD", 2034);
	}

	/**
	 * Returns 0 when the handler is not registered, otherwise the count held by its RefCounted
	 * entry.
	 */
	public static int getListenerCount(MessageHandler listener) {
		final NetManager mgr = NetManager.getInstance();
		RefCounted<MessageHandler> h = mgr.findCallback(listener);
		return h != null ? h.getCount() : 0;
	}

	/**
	 * Both ChatState.accountId and ChatState.loginToken must already be set, since they are copied
	 * into the request.
	 */
	public static boolean sendCheckId() {
		final CheckIdReqBuilder builder = CheckIdReq.newBuilder();
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.CHECK_ID);
		builder.setHeader(hb);
		builder.setAccountKey(ChatState.accountId);
		builder.setDeviceKey(ChatState.loginToken);
		return sendBytes(builder.build().toByteArray(), "SOCKETID_GAMEWORLD", 41);
	}
	
	/**
	 * The hour argument is stored in the count field, frame 52.
	 */
	public static boolean sendWithdrawTroops(int hour) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.WITHDRAW_TROOPS);
		final FriendFromReqBuilder r = FriendFromReq.newBuilder();
		r.setHeader(hb);
		r.setCount(hour);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 52);
	}
	
	/**
	 * Same pattern as sendJobAction without a job id: type is used for header and frame, qtype is
	 * mapped to QueueType.
	 */
	public static boolean sendTypedRequest(int type, int qtype) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.forNumber(type));
		final CityTasksRespBuilder pktBuilder = CityTasksResp.newBuilder();
		pktBuilder.setHeader(hb);
		pktBuilder.setType(QueueType.forNumber(qtype));
		return sendBytes(pktBuilder.build().toByteArray(), "SOCKETID_GAMEWORLD", type);
	}
	
	/**
	 * Same PlayerIdMsg as sendGetKnapsack. Only the RequestType and frame differ: 7 here, 17
	 * there.
	 */
	public static boolean sendGetPlayerInfo(long playerId) {
		final PlayerIdMsgBuilder pbr = PlayerIdMsg.newBuilder();
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GET_PLAYER_INFO);
		pbr.setHeader(hb);
		pbr.setPlayerId(playerId);
		return sendBytes(pbr.build().toByteArray(), "SOCKETID_GAMEWORLD", 7);
	}
	
	/**
	 * A third frame choice for ActionRequests, 83.
	 */
	public static boolean sendPacket3(ActionRequests p) {
		return sendBytes(p.toByteArray(), "SOCKETID_GAMEWORLD", 83);
	}
	
	
	public static boolean sendModifyPoster(String content) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_MODIFY_POSTER);
		final NewPosterPacketBuilder req = NewPosterPacket.newBuilder();
		req.setHeader(hb);
		req.setText(content);
		return sendBytes(req.build().toByteArray(), "SOCKETID_GAMEWORLD", 2033);
	}

	/**
	 * Header-only request with no body fields. sendGetFans has the same shape with its own type
	 * and frame.
	 */
	public static boolean sendGetFriends() {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GET_FRIENDS);
		final PacketFactoryBuilder req = PacketFactory.newBuilder();
		req.setHeader(hb);
		return sendBytes(req.build().toByteArray(), "SOCKETID_GAMEWORLD", 67);
	}
	
	/**
	 * The hour argument goes into the request's type field, frame 56.
	 */
	public static boolean sendBlindSeek(int hour) {
		final BlindSeekReqBuilder r = CountReq.newBuilder();
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.BLIND_SEEK);
		r.setHeader(hb);
		r.setType(hour);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 56);
	}

	public static boolean sendGetKnapsack(long playerId) {
		final PlayerIdMsgBuilder pbr = PlayerIdMsg.newBuilder();
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GET_KNAPSACK);
		pbr.setHeader(hb);
		pbr.setPlayerId(playerId);
		return sendBytes(pbr.build().toByteArray(), "SOCKETID_GAMEWORLD", 17);
	}
	
	/**
	 * A fourth frame choice for ActionRequests, 106.
	 */
	public static boolean sendPacket4(ActionRequests req) {
		return sendBytes(req.toByteArray(), "SOCKETID_GAMEWORLD", 106);
	}

	public static boolean sendGetFans() {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GET_FANS);
		final PacketFactoryBuilder req = PacketFactory.newBuilder();
		req.setHeader(hb);
		return sendBytes(req.build().toByteArray(), "SOCKETID_GAMEWORLD", 57);
	}
	
	/**
	 * The smallest typed request: a header of that type and nothing else, sent as the same frame
	 * number.
	 */
	public static boolean sendTypedRequest(int type) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.forNumber(type));
		final PacketFactoryBuilder r = PacketFactory.newBuilder();
		r.setHeader(hb);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", type);
	}
	
	/**
	 * playerId is set both as the header id and as the packet's own id.
	 */
	public static boolean sendGetMailList(long playerId) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GET_MAILLIST);
		hb.setId(playerId);
		final ItemPacketBuilder mlReq = ItemPacket.newBuilder();
		mlReq.setHeader(hb);
		mlReq.setId(playerId);
		return sendBytes(mlReq.build().toByteArray(), "SOCKETID_GAMEWORLD", 15);
	}

	/**
	 * Like the other alliance senders without arguments, this sends only a typed header in an
	 * empty PacketFactory.
	 */
	public static boolean sendQuitAlliance() {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_QUIT_ALLIANCE);
		final PacketFactoryBuilder r = PacketFactory.newBuilder();
		r.setHeader(hb);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 2003);
	}

	/**
	 * The level travels as a single int value, frame 2029.
	 */
	public static boolean sendCedeLand(int level) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_CEDE_LAND);
		final IntValueMessageBuilder reqBuilder = IntValueMessage.newBuilder();
		reqBuilder.setHeader(hb);
		reqBuilder.setValue(level);
		return sendBytes(reqBuilder.build().toByteArray(), "SOCKETID_GAMEWORLD", 2029);
	}

	/**
	 * id goes into both the header id and the number field.
	 */
	public static boolean sendDemise(long id) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_DEMISE);
		hb.setId(id);
		final LongValueMessageBuilder numberRequest = LongValueMessage.newBuilder();
		numberRequest.setHeader(hb);
		numberRequest.setNumber(id);
		numberRequest.setHeader(hb);
		return sendBytes(numberRequest.build().toByteArray(), "SOCKETID_GAMEWORLD", 2004);
	}

	public static boolean sendDissolveAlliance() {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_DISSOLVE_ALLIANCE);
		final PacketFactoryBuilder r = PacketFactory.newBuilder();
		r.setHeader(hb);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 2001);
	}

	/**
	 * The int is stored in the request's type field, and jobId stays unset, unlike sendFinishJob.
	 */
	public static boolean sendFinishAlJob(int jobId) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_FINISH_JOB);
		final JobReqBuilder reqBuilder = JobReq.newBuilder();
		reqBuilder.setHeader(hb);
		reqBuilder.setType(jobId);
		return sendBytes(reqBuilder.build().toByteArray(), "SOCKETID_GAMEWORLD", 2049);
	}

	/**
	 * Promote and retire build the same AssistantPacket with id in header and body. They differ
	 * only in RequestType and frame: 2005 here, 2006 for retire.
	 */
	public static boolean sendPromoteAssistant(long id) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_PROMOTE_ASSISTANT);
		hb.setId(id);
		final AssistantPacketBuilder req = AssistantPacket.newBuilder();
		req.setHeader(hb);
		req.setId(id);
		req.setHeader(hb);
		return sendBytes(req.build().toByteArray(), "SOCKETID_GAMEWORLD", 2005);
	}

	public static boolean sendGetApplicants() {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_GET_APPLICANTS);
		final PacketFactoryBuilder r = PacketFactory.newBuilder();
		r.setHeader(hb);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 2035);
	}

	/**
	 * Looks a commodity up by its config number, frame 111.
	 */
	public static boolean sendGetCommodityByCfgNo(int cfgno) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GET_COMMODITY_BY_CFGNO);
		final CommodityReqBuilder numberRequest = ItemCfgReq.newBuilder();
		numberRequest.setHeader(hb);
		numberRequest.setCfgNo(cfgno);
		return sendBytes(numberRequest.build().toByteArray(), "SOCKETID_GAMEWORLD", 111);
	}

	public static boolean sendRetireAssistant(long id) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_RETIRE_ASSISTANT);
		hb.setId(id);
		final AssistantPacketBuilder req = AssistantPacket.newBuilder();
		req.setHeader(hb);
		req.setId(id);
		req.setHeader(hb);
		return sendBytes(req.build().toByteArray(), "SOCKETID_GAMEWORLD", 2006);
	}

	/**
	 * Sends a PlayerIdPacket with no id. sendExpelMember uses the same packet with the id set.
	 */
	public static boolean sendGetMemberInfo() {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_GET_MEMBER_INFO);
		final PlayerIdPacketBuilder req = PlayerIdPacket.newBuilder();
		req.setHeader(hb);
		return sendBytes(req.build().toByteArray(), "SOCKETID_GAMEWORLD", 2022);
	}

	/**
	 * The member id goes into both header and packet, frame 2013.
	 */
	public static boolean sendExpelMember(long id) {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_EXPEL_MEMBER);
		hb.setId(id);
		final PlayerIdPacketBuilder req = PlayerIdPacket.newBuilder();
		req.setHeader(hb);
		req.setId(id);
		req.setHeader(hb);
		return sendBytes(req.build().toByteArray(), "SOCKETID_GAMEWORLD", 2013);
	}

	/**
	 * Header-only alliance level upgrade, frame 2011.
	 */
	public static boolean sendUpgradeLevel() {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_UPGRADE_LEVEL);
		final PacketFactoryBuilder r = PacketFactory.newBuilder();
		r.setHeader(hb);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 2011);
	}

	/**
	 * Header-only territory query, frame 2041.
	 */
	public static boolean sendGetTerritory() {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.AL_GET_TERRITORY);
		final PacketFactoryBuilder r = PacketFactory.newBuilder();
		r.setHeader(hb);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 2041);
	}
	
	/**
	 * Header-only request, frame 91.
	 */
	public static boolean sendResetSkillPoints() {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.RESET_SKILL_POINTS);
		final PacketFactoryBuilder r = PacketFactory.newBuilder();
		r.setHeader(hb);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 91);
	}
	
	/**
	 * Header-only request, frame 97.
	 */
	public static boolean sendCancelAvoidWar() {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.CANCEL_AVOID_WAR);
		final PacketFactoryBuilder r = PacketFactory.newBuilder();
		r.setHeader(hb);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 97);
	}
	
	/**
	 * Header-only request, frame 112.
	 */
	public static boolean sendGetScenarioInfo() {
		final MessageBuilder hb = MessageBuilderFactory.newBuilder();
		hb.setType(RequestType.GET_SCENARIO_INFO);
		final PacketFactoryBuilder r = PacketFactory.newBuilder();
		r.setHeader(hb);
		return sendBytes(r.build().toByteArray(), "SOCKETID_GAMEWORLD", 112);
	}

	/**
	 * Stops receiving and clears retired entries but closes no sockets. unregisterListener is the
	 * call that closes them.
	 */
	public static void shutdown() {
		final NetManager network = NetManager.getInstance();
		network.stopReceiver();
		network.clearRetired();
	}

	
}
