/*
 * Builds messages of many kinds, serializes each with toByteArray, parses the bytes back with that
 * class's own parseFrom and requires the result to match. cmd gives every message the same header,
 * in which only the request type varies. roundTrip does the encode, the parse and a three-way
 * comparison. Some tests then parse again to read one nested or repeated value and check it sits
 * at the right index. The last test builds a message tree that lacks a required field and expects
 * the parse to reject it.
 */
package com.evnomex.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import org.junit.Test;

/** The start path's messages and an alliance message survive toByteArray/parseFrom. */
public class ProtoRoundTripTest {

    /**
     * This is the header shared by the messages under test: the request type varies, and the id is
     * always 42.
     */
    private static MessageBuilderFactory cmd(RequestType type) {
        return MessageBuilderFactory.newBuilder().setCmd(type).setId(42L).build();
    }

    /** Parses the bytes back with the class's own parseFrom and checks every set field. */
    private static void roundTrip(Message message, Parser parser) throws Exception {
        byte[] bytes = message.toByteArray();
        Message back = parser.parse(bytes);
        // Message equality compares field values and unknown fields, so a field that is dropped,
        // or that comes back only as an unknown field, fails here.
        assertEquals(message, back);
        // These two checks repeat the comparison in forms whose failure messages show which fields
        // differ: first the map of set fields keyed by descriptor, then the text format.
        assertEquals(message.getAllFields(), back.getAllFields());
        assertEquals(message.toString(), back.toString());
    }

    /**
     * This lets each test pass a generated parseFrom(byte[]) as a method reference; declaring
     * throws Exception also covers its InvalidProtocolBufferException.
     */
    private interface Parser {
        Message parse(byte[] bytes) throws Exception;
    }

    @Test
    public void loginAndVersionMessagesRoundTrip() throws Exception {
        // A login payload with one repeated charge entry, carried inside a header message.
        LoginInfo account = LoginInfo.newBuilder().setName("alice").setPassword("secret")
                .setUid("device-1").addCharges(Charge.newBuilder().setId(3L).setUin("u").build()).build();
        roundTrip(HeaderMessage.newBuilder().setHeader(cmd(RequestType.LOGIN)).setPayload(account).build(),
                HeaderMessage::parseFrom);
        // There are two server entries, and the second has no ipv4, so an unset string inside a
        // repeated entry is covered too.
        ResponseMessage answer = ResponseMessage.newBuilder().setHeader(cmd(RequestType.LOGIN))
                .setStatus(ResultCode.OK).setMessage("alice").setCode(7).setDetail("key")
                .addItems(GameServer.newBuilder().setId(1).setName("one").setIpv4("127.0.0.1").setPort(9001).build())
                .addItems(GameServer.newBuilder().setId(2).setName("two").setPort(9002).build()).build();
        roundTrip(answer, ResponseMessage::parseFrom);
        // Index 1 must be the second server added, with port 9002, which shows that repeated
        // entries keep their order through the parse.
        assertEquals(9002, ResponseMessage.parseFrom(answer.toByteArray()).getItems(1).getPort());
        roundTrip(VersionVerifyResponse.newBuilder().setCmd(cmd(RequestType.GET_VERSION_INFO))
                .setErrCode(ResultCode.OK).setMajorVer(1).setMinorVer(2).setPkgUrl("http://x/gmres.zip").build(),
                VersionVerifyResponse::parseFrom);
    }

    @Test
    public void enterWorldMessagesRoundTrip() throws Exception {
        roundTrip(CheckIdReq.newBuilder().setCmd(cmd(RequestType.CHECK_ID)).setUserId(7).setSessionKey("k").build(),
                CheckIdReq::parseFrom);
        roundTrip(new MailCountResp.Builder().setCmd(cmd(RequestType.CHECK_ID)).setErrCode(ResultCode.OK)
                .setNewMailNum(3).build(), MailCountResp::parseFrom);
        // The same hero is reused in several replies. The list reply adds a copy that differs only
        // in name, so its two entries can be told apart.
        HeroInfo hero = HeroInfo.newBuilder().setName("hero").setDescription("nick").setLevel(2).setRank(1)
                .setTimestamp(99L).build();
        roundTrip(HeroUpdate.newBuilder().setHead(cmd(RequestType.CREATE_ACTOR)).setHero(hero).build(),
                HeroUpdate::parseFrom);
        roundTrip(HeroListReply.newBuilder().setHead(cmd(RequestType.GET_ACTORS)).setCode(ResultCode.OK)
                .addHeroes(hero).addHeroes(hero.toBuilder().setName("second").build()).build(), HeroListReply::parseFrom);
        roundTrip(HeroReply.newBuilder().setHead(cmd(RequestType.CREATE_ACTOR)).setHero(hero).build(),
                HeroReply::parseFrom);
        roundTrip(LoginReq.newBuilder().setCmd(cmd(RequestType.JOIN)).setPlayerId(5L).setSessionKey("k").build(),
                LoginReq::parseFrom);
        roundTrip(PlayerIdMsg.newBuilder().setCmd(cmd(RequestType.GET_PLAYER_INFO)).setPlayerId(5L).build(),
                PlayerIdMsg::parseFrom);
        roundTrip(new DefaultsReply.Builder().setErrCode(ResultCode.OK)
                .setLeader(new HeroInfo2.Builder().setId(8L).setName("lead").setLevel(4).build()).build(), DefaultsReply::parseFrom);
        // A negative y checks that signed values survive the encoding. Adding the same position
        // twice checks that duplicates in a repeated field are kept, not merged.
        BuildItem pos = BuildItem.newBuilder().setX(10).setY(-3).build();
        roundTrip(GetTilesReq.newBuilder().setCmd(cmd(RequestType.GET_TILES)).addPos(pos).addPos(pos).build(),
                GetTilesReq::parseFrom);
        roundTrip(new CityInfoReply.Builder().setMin(pos).setMax(pos)
                .addTiles(new ResTileInfo.Builder().setId(1).setPos(pos).setType(TerrainType.FOREST).setOwnerName("o").build())
                .build(), CityInfoReply::parseFrom);
        // valueOf(int) looks up the enum constant by its wire number, here 0.
        roundTrip(JobQueryFactory.newBuilder().setCmd(cmd(RequestType.GET_ENABLED_JOBS)).setType(TaskType.valueOf(0))
                .build(), JobQueryFactory::parseFrom);
        roundTrip(new JobListResp.Builder().setErrCode(ResultCode.OK)
                .addJobs(new AchievementInfo.Builder().setCfgNo(101).setStatus(JobStatus.valueOf(1)).build()).build(),
                JobListResp::parseFrom);
        roundTrip(NetResponse.newBuilder().setCmd(cmd(RequestType.JOIN)).setErrCode(ResultCode.OK).build(),
                NetResponse::parseFrom);
    }

    @Test
    public void cityInfoWithBuildingsAndResourcesRoundTrips() throws Exception {
        roundTrip(CityRenameReq.newBuilder().setCmd(cmd(RequestType.GET_CITY_INFO)).setCityId(11L).build(),
                CityRenameReq::parseFrom);
        // Two resource entries, and one building with two train ids, give repeated fields at two
        // levels of nesting.
        CityInfo city = new CityInfo.Builder().setId(11L).setName("home").setPlayerId(5L)
                .setPos(BuildItem.newBuilder().setX(1).setY(2).build())
                .addResAmount(ResourceEntry.newBuilder().setType(ResourceType.WOOD).setAmount(500).build())
                .addResAmount(ResourceEntry.newBuilder().setType(ResourceType.FOOD).setAmount(300).build())
                .addBuildings(new BuildInfo.Builder().setId(1L).setType(BuildingType.valueOf(1)).setLevel(3)
                        .addTrainId(4L).addTrainId(6L).build())
                .build();
        ChatPacket answer = new ChatPacket.Builder().setCmd(cmd(RequestType.GET_CITY_INFO))
                .setErrCode(ResultCode.OK).setInfo(city).build();
        roundTrip(answer, ChatPacket::parseFrom);
        // This parses again to read nested values: resource index 1 must be FOOD and train id
        // index 1 must be 6, the second of each that was added.
        CityInfo back = ChatPacket.parseFrom(answer.toByteArray()).getInfo();
        assertEquals(ResourceType.FOOD, back.getResAmount(1).getType());
        assertEquals(6L, (long) back.getBuildings(0).getTrainId(1));
    }

    @Test
    public void allianceMessageRoundTrips() throws Exception {
        ExtraInfo alliance = ExtraInfo.newBuilder().setId(3L).setName("union").setLevel(2)
                .addAlTechs(AlTech.newBuilder().setAlTechType(AdvanceType.valueOf(1)).setAlTechLevel(4).build())
                .addResAmount(ResourceEntry.newBuilder().setType(ResourceType.GOLD).setAmount(9).build()).build();
        roundTrip(BuildingPacket.newBuilder().setCmd(cmd(RequestType.AL_GET_ALLIANCE_LIST))
                .setErrCode(ResultCode.OK).addAllyList(alliance).setCurPage(1).build(), BuildingPacket::parseFrom);
    }

    @Test
    public void missingRequiredFieldFailsTheParse() throws Exception {
        // Building.id is required: a city whose building lacks it does not parse.
        ChatPacket partial = new ChatPacket.Builder().setInfo(new CityInfo.Builder()
                .addBuildings(new BuildInfo.Builder().setLevel(1).buildPartial()).buildPartial()).buildPartial();
        // buildPartial skips the required-field check that build makes, so the tree can be built
        // at all. isInitialized confirms a required field is unset before the bytes are written.
        assertFalse(partial.isInitialized());
        try {
            // toByteArray writes the uninitialized message without complaint. parseFrom checks
            // required fields, down through the nested city and building, and throws.
            ChatPacket.parseFrom(partial.toByteArray());
            fail("parsed a building without its required id");
        } catch (InvalidProtocolBufferException expected) {
            // the required-field check of the parse
        }
    }
}
