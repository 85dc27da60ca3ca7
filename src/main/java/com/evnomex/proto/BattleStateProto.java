/*
 * Produces the pb protocol file at class initialization. The static block describes each message
 * through the message helper and links the result into a FileDescriptor with
 * FileDescriptor.buildFrom against the ProtoBasis and ProtoPlayer descriptors. It then hands that
 * file to AllianceDescriptorAssigner and fills the descriptor and FieldAccessorTable fields of the
 * last five top-level messages by their position in the file. The helper and the block share
 * basisPackage, which must be set before the first message is described. Because all of this runs
 * in a static initializer, any bad spec or unresolved type makes class initialization fail rather
 * than a later call.
 */
package com.evnomex.proto;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.DescriptorValidationException;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Holder of the alliance protocol file (package pb). Its serialized data is not in the sources, so
 * the file descriptor is built here from a FileDescriptorProto: message and field names from
 * AllianceDescriptorAssigner's name arrays, field numbers in array order (or as the existing
 * message classes write them), types from the classes that use the fields. Messages that have no
 * descriptor anywhere else are added at the end of the file. A field is written
 * "[*]name=number:type"; * marks a repeated field, a type starting with @ lies in ProtoBasis.proto
 * or ProtoPlayer.proto, one starting with . in this file.
 */
public final class BattleStateProto {
    /**
     * Each message has one descriptor and accessor-table pair, kept package-visible so message and
     * builder classes can read their own table here; BattleStateBuilder reads the BattleState
     * pair. Within this class, only the Objective, Timer2, Targeting, DeviceInfoRequest and
     * TaskData pairs are assigned, in the static block.
     */
    static Descriptor internal_static_pb_ExtraInfo_descriptor;
    static FieldAccessorTable internal_static_pb_ExtraInfo_fieldAccessorTable;
    static Descriptor internal_static_pb_AlTech_descriptor;
    static FieldAccessorTable internal_static_pb_AlTech_fieldAccessorTable;
    static Descriptor internal_static_pb_TerritoryInfo_descriptor;
    static FieldAccessorTable internal_static_pb_TerritoryInfo_fieldAccessorTable;
    static Descriptor internal_static_pb_CreateUnionRequest_descriptor;
    static FieldAccessorTable internal_static_pb_CreateUnionRequest_fieldAccessorTable;
    static Descriptor internal_static_pb_ResultMessage_descriptor;
    static FieldAccessorTable internal_static_pb_ResultMessage_fieldAccessorTable;
    static Descriptor internal_static_pb_PairListMessage_descriptor;
    static FieldAccessorTable internal_static_pb_PairListMessage_fieldAccessorTable;
    static Descriptor internal_static_pb_TaskPacket_descriptor;
    static FieldAccessorTable internal_static_pb_TaskPacket_fieldAccessorTable;
    static Descriptor internal_static_pb_LongValueMessage_descriptor;
    static FieldAccessorTable internal_static_pb_LongValueMessage_fieldAccessorTable;
    static Descriptor internal_static_pb_PlayerIdPacket_descriptor;
    static FieldAccessorTable internal_static_pb_PlayerIdPacket_fieldAccessorTable;
    static Descriptor internal_static_pb_AssistantPacket_descriptor;
    static FieldAccessorTable internal_static_pb_AssistantPacket_fieldAccessorTable;
    static Descriptor internal_static_pb_ActionResult2_descriptor;
    static FieldAccessorTable internal_static_pb_ActionResult2_fieldAccessorTable;
    static Descriptor internal_static_pb_MoneyPacket_descriptor;
    static FieldAccessorTable internal_static_pb_MoneyPacket_fieldAccessorTable;
    static Descriptor internal_static_pb_UpgradeTechPacket_descriptor;
    static FieldAccessorTable internal_static_pb_UpgradeTechPacket_fieldAccessorTable;
    static Descriptor internal_static_pb_ForceDataPacket_descriptor;
    static FieldAccessorTable internal_static_pb_ForceDataPacket_fieldAccessorTable;
    static Descriptor internal_static_pb_CounterMessage_descriptor;
    static FieldAccessorTable internal_static_pb_CounterMessage_fieldAccessorTable;
    static Descriptor internal_static_pb_GroupListMessage_descriptor;
    static FieldAccessorTable internal_static_pb_GroupListMessage_fieldAccessorTable;
    static Descriptor internal_static_pb_StatusReply_descriptor;
    static FieldAccessorTable internal_static_pb_StatusReply_fieldAccessorTable;
    static Descriptor internal_static_pb_ItemInfoMessage_descriptor;
    static FieldAccessorTable internal_static_pb_ItemInfoMessage_fieldAccessorTable;
    static Descriptor internal_static_pb_ItemListMessage_descriptor;
    static FieldAccessorTable internal_static_pb_ItemListMessage_fieldAccessorTable;
    static Descriptor internal_static_pb_AllianceInfo_descriptor;
    static FieldAccessorTable internal_static_pb_AllianceInfo_fieldAccessorTable;
    static Descriptor internal_static_pb_IntListMessage_descriptor;
    static FieldAccessorTable internal_static_pb_IntListMessage_fieldAccessorTable;
    static Descriptor internal_static_pb_MemberListMessage_descriptor;
    static FieldAccessorTable internal_static_pb_MemberListMessage_fieldAccessorTable;
    static Descriptor internal_static_pb_JoinUnionRequest_descriptor;
    static FieldAccessorTable internal_static_pb_JoinUnionRequest_fieldAccessorTable;
    static Descriptor internal_static_pb_UnionInviteRequests_descriptor;
    static FieldAccessorTable internal_static_pb_UnionInviteRequests_fieldAccessorTable;
    static Descriptor internal_static_pb_DestPosPacket_descriptor;
    static FieldAccessorTable internal_static_pb_DestPosPacket_fieldAccessorTable;
    static Descriptor internal_static_pb_TerraInfoPacket_descriptor;
    static FieldAccessorTable internal_static_pb_TerraInfoPacket_fieldAccessorTable;
    static Descriptor internal_static_pb_ReinforceRequestFactory_descriptor;
    static FieldAccessorTable internal_static_pb_ReinforceRequestFactory_fieldAccessorTable;
    static Descriptor internal_static_pb_UnionInfoFactory_descriptor;
    static FieldAccessorTable internal_static_pb_UnionInfoFactory_fieldAccessorTable;
    static Descriptor internal_static_pb_IntValueMessage_descriptor;
    static FieldAccessorTable internal_static_pb_IntValueMessage_fieldAccessorTable;
    static Descriptor internal_static_pb_NewPosterPacket_descriptor;
    static FieldAccessorTable internal_static_pb_NewPosterPacket_fieldAccessorTable;
    static Descriptor internal_static_pb_AllianceEventsRequestFactory_descriptor;
    static FieldAccessorTable internal_static_pb_AllianceEventsRequestFactory_fieldAccessorTable;
    static Descriptor internal_static_pb_AllianceEventsResponse_descriptor;
    static FieldAccessorTable internal_static_pb_AllianceEventsResponse_fieldAccessorTable;
    static Descriptor internal_static_pb_BattleState_descriptor;
    static FieldAccessorTable internal_static_pb_BattleState_fieldAccessorTable;
    static Descriptor internal_static_pb_Equipment_descriptor;
    static FieldAccessorTable internal_static_pb_Equipment_fieldAccessorTable;
    static Descriptor internal_static_pb_Formation_descriptor;
    static FieldAccessorTable internal_static_pb_Formation_fieldAccessorTable;
    static Descriptor internal_static_pb_Skill_descriptor;
    static FieldAccessorTable internal_static_pb_Skill_fieldAccessorTable;
    static Descriptor internal_static_pb_Buff_descriptor;
    static FieldAccessorTable internal_static_pb_Buff_fieldAccessorTable;
    static Descriptor internal_static_pb_Cooldown_descriptor;
    static FieldAccessorTable internal_static_pb_Cooldown_fieldAccessorTable;
    static Descriptor internal_static_pb_Stats_descriptor;
    static FieldAccessorTable internal_static_pb_Stats_fieldAccessorTable;
    static Descriptor internal_static_pb_Modifiers_descriptor;
    static FieldAccessorTable internal_static_pb_Modifiers_fieldAccessorTable;
    static Descriptor internal_static_pb_Loadout_descriptor;
    static FieldAccessorTable internal_static_pb_Loadout_fieldAccessorTable;
    static Descriptor internal_static_pb_Terrain_descriptor;
    static FieldAccessorTable internal_static_pb_Terrain_fieldAccessorTable;
    static Descriptor internal_static_pb_Weather_descriptor;
    static FieldAccessorTable internal_static_pb_Weather_fieldAccessorTable;
    static Descriptor internal_static_pb_TerraObjective_descriptor;
    static FieldAccessorTable internal_static_pb_TerraObjective_fieldAccessorTable;
    static Descriptor internal_static_pb_TimerObjective_descriptor;
    static FieldAccessorTable internal_static_pb_TimerObjective_fieldAccessorTable;
    static Descriptor internal_static_pb_TargetingObjective_descriptor;
    static FieldAccessorTable internal_static_pb_TargetingObjective_fieldAccessorTable;
    static Descriptor internal_static_pb_Morale_descriptor;
    static FieldAccessorTable internal_static_pb_Morale_fieldAccessorTable;
    static Descriptor internal_static_pb_Resources_descriptor;
    static FieldAccessorTable internal_static_pb_Resources_fieldAccessorTable;
    static Descriptor internal_static_pb_Deployment_descriptor;
    static FieldAccessorTable internal_static_pb_Deployment_fieldAccessorTable;
    static Descriptor internal_static_pb_Replay_descriptor;
    static FieldAccessorTable internal_static_pb_Replay_fieldAccessorTable;
    static Descriptor internal_static_pb_Score_descriptor;
    static FieldAccessorTable internal_static_pb_Score_fieldAccessorTable;
    static Descriptor internal_static_pb_CommanderLuckyEvent_descriptor;
    static FieldAccessorTable internal_static_pb_CommanderLuckyEvent_fieldAccessorTable;
    static Descriptor internal_static_pb_Mission_descriptor;
    static FieldAccessorTable internal_static_pb_Mission_fieldAccessorTable;
    static Descriptor internal_static_pb_Achievement_descriptor;
    static FieldAccessorTable internal_static_pb_Achievement_fieldAccessorTable;
    static Descriptor internal_static_pb_HeroPacket_descriptor;
    static FieldAccessorTable internal_static_pb_HeroPacket_fieldAccessorTable;
    static Descriptor internal_static_pb_InviteNoticePacket_descriptor;
    static FieldAccessorTable internal_static_pb_InviteNoticePacket_fieldAccessorTable;
    static Descriptor internal_static_pb_AllianceListRequestFactory_descriptor;
    static FieldAccessorTable internal_static_pb_AllianceListRequestFactory_fieldAccessorTable;
    static Descriptor internal_static_pb_BuildingPacket_descriptor;
    static FieldAccessorTable internal_static_pb_BuildingPacket_fieldAccessorTable;
    static Descriptor internal_static_pb_ScorePacket_descriptor;
    static FieldAccessorTable internal_static_pb_ScorePacket_fieldAccessorTable;
    static Descriptor internal_static_pb_ResearchPacket_descriptor;
    static FieldAccessorTable internal_static_pb_ResearchPacket_fieldAccessorTable;
    static Descriptor internal_static_pb_TaskInfo_descriptor;
    static FieldAccessorTable internal_static_pb_TaskInfo_fieldAccessorTable;
    static Descriptor internal_static_pb_ListResultMessage_descriptor;
    static FieldAccessorTable internal_static_pb_ListResultMessage_fieldAccessorTable;
    static Descriptor internal_static_pb_FlagPacket_descriptor;
    static FieldAccessorTable internal_static_pb_FlagPacket_fieldAccessorTable;
    static Descriptor internal_static_pb_Objective_descriptor;
    static FieldAccessorTable internal_static_pb_Objective_fieldAccessorTable;
    static Descriptor internal_static_pb_Timer2_descriptor;
    static FieldAccessorTable internal_static_pb_Timer2_fieldAccessorTable;
    static Descriptor internal_static_pb_Targeting_descriptor;
    static FieldAccessorTable internal_static_pb_Targeting_fieldAccessorTable;
    static Descriptor internal_static_pb_DeviceInfoRequest_descriptor;
    static FieldAccessorTable internal_static_pb_DeviceInfoRequest_fieldAccessorTable;
    static Descriptor internal_static_pb_TaskData_descriptor;
    static FieldAccessorTable internal_static_pb_TaskData_fieldAccessorTable;
    static FileDescriptor descriptor;

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Holds the package name of ProtoBasis's file. It has no initializer, so it holds a value only
     * once the static block's first statement has run.
     */
    private static String basisPackage;

    /**
     * Turns a message name and its compact field specs into a DescriptorProto builder, adding the
     * fields in the order given. The builder is returned unbuilt so callers can chain
     * addNestedType on it.
     */
    private static DescriptorProto.Builder message(String name, String... fields) {
        DescriptorProto.Builder message = DescriptorProto.newBuilder().setName(name);
        for (String field : fields) {
            // A leading asterisk only selects the repeated label and is stripped before splitting;
            // every other field gets the optional label.
            boolean repeated = field.startsWith("*");
            // Splitting on both = and : gives three parts for a well-formed spec; for example,
            // "*res_amount=18:@ResAmount" becomes res_amount, 18 and @ResAmount. A number that is
            // not an integer throws NumberFormatException, and a spec with fewer than three parts
            // throws ArrayIndexOutOfBoundsException; either one makes class initialization fail.
            String[] parts = field.substring(repeated ? 1 : 0).split("[=:]");
            FieldDescriptorProto.Builder f = FieldDescriptorProto.newBuilder().setName(parts[0])
                    .setNumber(Integer.parseInt(parts[1]))
                    .setLabel(repeated ? FieldDescriptorProto.Label.LABEL_REPEATED : FieldDescriptorProto.Label.LABEL_OPTIONAL);
            String type = parts[2];
            // For @ types only the type name is set, made absolute with ProtoBasis's package, so
            // @ResAmount becomes a dot, that package, a dot and ResAmount. The field type stays
            // unset, and buildFrom later decides between message and enum from what the name
            // resolves to, which lets @eErrorCode and @Position share this branch.
            if (type.startsWith("@")) {
                f.setTypeName("." + basisPackage + "." + type.substring(1));
            } else if (type.startsWith(".")) {
                // Types starting with a dot are already absolute names in this file's pb package,
                // including nested ones such as .pb.BattleState.Deployment.
                f.setTypeName(type);
            } else {
                // Any other spec is a scalar: int64 becomes TYPE_INT64 through the enum lookup,
                // while a name with no TYPE_ constant, such as int, makes valueOf throw
                // IllegalArgumentException.
                f.setType(FieldDescriptorProto.Type.valueOf("TYPE_" + type.toUpperCase()));
            }
            message.addField(f);
        }
        return message;
    }

    static {
        // Reading ProtoBasis's descriptor here runs that class's initialization first. This
        // assignment must precede the first message call, because every @ type name is built from
        // it.
        basisPackage = ProtoBasis.getDescriptor().getPackage();
        // The pb package is the one every dot-prefixed type name in the specs assumes. The two
        // dependencies are the files whose descriptors are passed to buildFrom, listed in the same
        // order.
        FileDescriptorProto.Builder file = FileDescriptorProto.newBuilder().setName("BattleStateProto.proto")
                .setPackage("pb").addDependency("ProtoBasis.proto").addDependency("ProtoPlayer.proto");
        // ExtraInfo is index 0 among the file's top-level messages. It has 35 fields plus the
        // nested AlTech, which its repeated al_techs field names as .pb.ExtraInfo.AlTech. The
        // order of the addMessageType calls fixes each message's index, and the lookups after
        // buildFrom depend on those indexes.
        file.addMessageType(message("ExtraInfo", "id=1:int64", "name=2:string", "level=3:int32", "people_num=4:int32", "people_capacity=5:int32", "territory_id=6:int64", "territory=7:@Position", "ranking=8:int32", "chieftain_id=9:int64", "chieftain_name=10:string", "intro=11:string", "poster=12:string", "reputation=13:int32", "*al_techs=14:.pb.ExtraInfo.AlTech", "al_battle_array=15:@eBattleArray", "cur_corps=16:@Corps", "corps_on_training=17:@Corps", "*res_amount=18:@ResAmount", "max_members=19:int32", "*consume_rate=20:@Productivity", "defensive_battle_array=21:@eBattleArray", "auto_buy_food_remain_time=22:int64", "is_enabled_spend_gold_auto_buy=23:bool", "amount=24:@Corps", "cost=25:int32", "count=26:int32", "description=27:string", "extra=28:string", "icon=29:string", "pos_x=30:int32", "quality=31:int32", "*soldiers=32:@BattleArray", "tip=33:string", "type=34:int32", "seq=35:int64")
        .addNestedType(message("AlTech", "al_tech_type=1:@eAllianceTech", "al_tech_level=2:int32")));
        file.addMessageType(message("TerritoryInfo", "territory_id=1:int64", "territory=2:@Position", "corps=3:@Corps", "level=4:int32", "reputation_yeild=5:int32", "treasure_id=6:int64", "treasure_yeild=7:int32", "alliance_id=8:int64", "alliance_name=9:string", "state=10:@eCityStatus"));
        file.addMessageType(message("CreateUnionRequest", "cmd=1:@Instruction", "ally_name=2:string", "intro=3:string", "city_id=4:int64"));
        file.addMessageType(message("ResultMessage", "cmd=1:@Instruction", "err_code=2:@eErrorCode", "info=3:.pb.ExtraInfo"));
        file.addMessageType(message("PairListMessage", "cmd=1:@Instruction", "err_code=2:@eErrorCode", "*acceptees=3:int64", "*rejectees=4:int64"));
        file.addMessageType(message("TaskPacket", "cmd=1:@Instruction", "ally_id=2:int64", "ally_name=3:string", "audit_result=4:@eAuditResult"));
        file.addMessageType(message("LongValueMessage", "cmd=1:@Instruction", "successor_id=2:int64"));
        file.addMessageType(message("PlayerIdPacket", "cmd=1:@Instruction", "player_id=2:int64"));
        file.addMessageType(message("AssistantPacket", "cmd=1:@Instruction", "assistant_id=2:int64"));
        file.addMessageType(message("ActionResult2", "cmd=1:@Instruction", "player_id=2:int64", "change=3:@ePersonnelChange", "level=4:int32"));
        file.addMessageType(message("MoneyPacket", "cmd=1:@Instruction", "money=2:int32"));
        file.addMessageType(message("UpgradeTechPacket", "cmd=1:@Instruction", "which=2:@eUpgradable", "which_tech=3:@eAllianceTech", "battle_array=4:@eBattleArray"));
        file.addMessageType(message("ForceDataPacket", "cmd=1:@Instruction", "force=2:@ForcesBranch"));
        file.addMessageType(message("CounterMessage", "cmd=1:@Instruction", "member_id=2:int64"));
        file.addMessageType(message("GroupListMessage", "cmd=1:@Instruction", "*res_amount=2:@ResAmount", "city_id=3:int64"));
        file.addMessageType(message("StatusReply", "cmd=1:@Instruction", "err_code=2:@eErrorCode", "contrib_value=3:int32"));
        file.addMessageType(message("ItemInfoMessage", "cmd=1:@Instruction", "item_id=2:int64", "item_type=3:@eItemType", "cfg_no=4:int32", "amount=5:int32"));
        file.addMessageType(message("ItemListMessage", "cmd=1:@Instruction", "city_id=2:int64", "*force=3:@ForcesBranch"));
        file.addMessageType(message("AllianceInfo", "cmd=1:@Instruction", "ally_id=2:int64", "ally_name=3:string"));
        file.addMessageType(message("IntListMessage", "cmd=1:@Instruction", "*pos=2:int32"));
        file.addMessageType(message("MemberListMessage", "cmd=1:@Instruction", "*members=2:@Actor"));
        file.addMessageType(message("JoinUnionRequest", "cmd=1:@Instruction", "alliance_id=2:int64", "alliance_name=3:string"));
        file.addMessageType(message("UnionInviteRequests", "cmd=1:@Instruction", "invitee_id=2:int64", "invitee_name=3:string"));
        file.addMessageType(message("DestPosPacket", "cmd=1:@Instruction", "dest_pos=2:@Position", "alliance_id=3:int64"));
        // The terra field names TerritoryInfo, index 1, while info here is a plain string, unlike
        // the ExtraInfo-typed info field of ResultMessage.
        file.addMessageType(message("TerraInfoPacket", "cmd=1:@Instruction", "err_code=2:@eErrorCode", "terra=3:.pb.TerritoryInfo", "info=4:string"));
        file.addMessageType(message("ReinforceRequestFactory", "cmd=1:@Instruction", "dest_pos=2:@Position", "alliance_id=3:int64", "corps=4:@Corps", "battle_array=5:@eBattleArray", "alliance_name=6:string", "land_name=7:string", "description=8:string", "city_id=9:int32", "unit_id=10:int64", "task_id=11:int64", "task_type=12:int32", "duration=13:int64", "start_time=14:int64"));
        file.addMessageType(message("UnionInfoFactory", "cmd=1:@Instruction", "pos=2:int32", "corps=3:@Corps", "task_id=4:int64"));
        file.addMessageType(message("IntValueMessage", "cmd=1:@Instruction", "pos=2:int32"));
        file.addMessageType(message("NewPosterPacket", "cmd=1:@Instruction", "new_poster=2:string"));
        file.addMessageType(message("AllianceEventsRequestFactory", "cmd=1:@Instruction", "xstar=2:@eAllianceEventStar", "page_no=3:int32", "max_count=4:int32"));
        // ally_events refers to BattleState, which is added on the next line. Forward references
        // work because type names are linked only in buildFrom, after the whole file is assembled.
        file.addMessageType(message("AllianceEventsResponse", "cmd=1:@Instruction", "err_code=2:@eErrorCode", "*ally_events=3:.pb.BattleState", "cur_page=4:int32", "total_pages=5:int32"));
        // BattleState, index 31, groups its fields in numbered blocks: 1 to 6, 100 to 105, 200 to
        // 209 and 300 to 304. BattleStateBuilder's slots 0 to 26 follow this same order. Most
        // block fields name types nested in BattleState, while numbers 205 to 207 name the
        // top-level Objective, Timer2 and Targeting added near the end.
        file.addMessageType(message("BattleState", "id=1:int64", "cfg_no=2:int32", "xstar=3:@eAllianceEventStar", "time=4:int64", "who=5:string", "ally_auth=6:@eAllianceAuthority", "params_donate=100:.pb.BattleState.Deployment", "params_upgrade=101:.pb.BattleState.Replay", "params_occupy_land=102:.pb.BattleState.Score", "params_lose_land=103:.pb.BattleState.CommanderLuckyEvent", "params_cede_land=104:.pb.BattleState.Mission", "params_donate_res=105:.pb.BattleState.Achievement", "params_donate_corps=200:.pb.BattleState.Stats", "params_copper=201:.pb.BattleState.Modifiers", "params_alliance_gift=202:.pb.BattleState.Loadout", "params_buy_res_from_sys_shop=203:.pb.BattleState.Terrain", "params_buy_res_from_market=204:.pb.BattleState.Weather", "params_speedup_trainning=205:.pb.Objective", "params_recall_corps=206:.pb.Timer2", "params_upgrade_tech=207:.pb.Targeting", "params_upgrade_battle_array=208:.pb.BattleState.Morale", "params_welcome_new_member=209:.pb.BattleState.Resources", "params_expel=300:.pb.BattleState.Equipment", "params_quit=301:.pb.BattleState.Formation", "params_promote=302:.pb.BattleState.Skill", "params_retire=303:.pb.BattleState.Buff", "params_exchange=304:.pb.BattleState.Cooldown")
        .addNestedType(message("Equipment", "how_many=1:int32"))
        .addNestedType(message("Formation", "which_level=1:int32"))
        .addNestedType(message("Skill", "loser=1:string", "where=2:@Position", "terra_level=3:int32", "terra_name=4:string"))
        .addNestedType(message("Buff", "conqueror=1:string", "where=2:@Position", "terra_level=3:int32", "terra_name=4:string"))
        .addNestedType(message("Cooldown", "where=1:@Position", "terra_level=2:int32", "terra_name=3:string"))
        .addNestedType(message("Stats", "*res_amount=1:@ResAmount"))
        .addNestedType(message("Modifiers", "*force=1:@ForcesBranch"))
        .addNestedType(message("Loadout", "how_many=1:int32"))
        .addNestedType(message("Terrain", "*res_amount=1:@ResAmount"))
        .addNestedType(message("Weather", "cost=1:int32", "*res=2:@ResAmount"))
        .addNestedType(message("TerraObjective", "cost=1:int32", "*res=2:@ResAmount", "seller=3:string"))
        .addNestedType(message("TimerObjective", "cost=1:int32", "*force=2:@ForcesBranch", "save_time=3:int64"))
        .addNestedType(message("TargetingObjective", "cost=1:int32", "where=2:@Position", "*force=3:@ForcesBranch"))
        .addNestedType(message("Morale", "tech=1:@eAllianceTech", "which_level=2:int32"))
        .addNestedType(message("Resources", "battle_array=1:@eBattleArray", "which_level=2:int32"))
        .addNestedType(message("Deployment", "new_guy=1:string"))
        .addNestedType(message("Replay", "expeller=1:string", "expellee=2:string"))
        .addNestedType(message("Score", "who=1:string"))
        .addNestedType(message("CommanderLuckyEvent", "commander=1:string", "lucky_guy=2:string"))
        .addNestedType(message("Mission", "commander=1:string", "retiree=2:string"))
        .addNestedType(message("Achievement", "commander=1:string", "what=2:string", "amount=3:int32", "consumed_contrib_value=4:int32")));
        // Indexes continue from 32 here, with HeroPacket at 32 and InviteNoticePacket at 33,
        // through FlagPacket at 39.
        file.addMessageType(message("HeroPacket", "cmd=1:@Instruction", "err_code=2:@eErrorCode", "*knapsack=3:@Treasure", "cur_page=4:int32", "have_next=5:bool"));
        file.addMessageType(message("InviteNoticePacket", "cmd=1:@Instruction", "inviter_id=2:int64", "inviter_name=3:string", "alliance_id=4:int64", "alliance_name=5:string"));
        file.addMessageType(message("AllianceListRequestFactory", "cmd=1:@Instruction", "page_no=2:int32", "max_count=3:int32"));
        file.addMessageType(message("BuildingPacket", "cmd=1:@Instruction", "err_code=2:@eErrorCode", "*ally_list=3:.pb.ExtraInfo", "cur_page=4:int32", "total_pages=5:int32"));
        file.addMessageType(message("ScorePacket", "cmd=1:@Instruction", "err_code=2:@eErrorCode", "*terris=3:.pb.TerritoryInfo"));
        // ResearchPacket, index 37, nests TaskInfo; a nested type takes no top-level index, so the
        // positions after it are unaffected.
        file.addMessageType(message("ResearchPacket", "cmd=1:@Instruction", "err_code=2:@eErrorCode", "type=3:@eQueueType", "*tasks=4:.pb.ResearchPacket.TaskInfo")
        .addNestedType(message("TaskInfo", "task_id=1:int64", "remain_time=2:int64", "phase=3:int32", "atk_dat=4:@AttackData", "upg_dat=5:@UpgradeReq", "train_dat=6:@TrainCorpsReq")));
        file.addMessageType(message("ListResultMessage", "cmd=1:@Instruction", "err_code=2:@eErrorCode", "info=3:.pb.ExtraInfo", "*task_id=4:int64"));
        file.addMessageType(message("FlagPacket", "concernment=1:@eFlagConcernment", "task_id=2:int64"));
        // Objective is the 41st top-level message, so its index is 40. Timer2, Targeting,
        // DeviceInfoRequest and TaskData follow at 41 to 44, the positions the static block reads
        // back.
        file.addMessageType(message("Objective", "value=1:int32", "*entries=2:@ResAmount"));
        file.addMessageType(message("Timer2", "value=1:int32"));
        file.addMessageType(message("Targeting", "value=1:int32"));
        // DeviceInfoRequest has 17 scalar fields numbered 1 to 17, and its accessor table lists 17
        // names in the same order.
        file.addMessageType(message("DeviceInfoRequest", "account_id=1:int64", "account_name=2:string", "server_id=3:int32", "channel=4:string", "imei=5:string", "imsi=6:string", "mac_address=7:string", "os_version=8:string", "sdk_version=9:string", "network_type=10:string", "device_model=11:string", "resolution=12:string", "manufacturer=13:string", "carrier=14:string", "cpu_info=15:string", "memory_info=16:string", "client_code=17:string"));
        // level is an @ type, so like every @ type it must resolve within ProtoBasis's package.
        file.addMessageType(message("TaskData", "id=1:int32", "name=2:string", "detail=3:@Corps", "kind=4:int32", "count=5:int32", "*ids=6:int64", "state=7:int32", "start_time=8:int64", "description=9:string", "level=10:@eTacticalDeployLevel"));
        FileDescriptor built;
        try {
            // buildFrom validates the assembled proto against the two dependency descriptors and
            // links every type name. An unknown name, or a duplicate field number or name within
            // one message, raises DescriptorValidationException.
            built = FileDescriptor.buildFrom(file.build(),
                    new FileDescriptor[]{ProtoBasis.getDescriptor(), ProtoPlayer.getDescriptor()});
        } catch (DescriptorValidationException e) {
            // A static initializer cannot throw checked exceptions, so the failure is wrapped. The
            // first code to touch this class gets ExceptionInInitializerError, and later attempts
            // get NoClassDefFoundError.
            throw new IllegalStateException(e);
        }
        // The linked file goes to AllianceDescriptorAssigner before the five direct assignments
        // below.
        new AllianceDescriptorAssigner().assignDescriptors(built);
        // getMessageTypes lists top-level messages in the order they were added, so index 40 is
        // Objective only while exactly 40 messages precede it. Adding or moving a message earlier
        // in the file shifts all five indexes used here.
        internal_static_pb_Objective_descriptor = built.getMessageTypes().get(40);
        // The names must follow the descriptor's field order in camel case, so value and entries
        // become Value and Entries. FieldAccessorTable locates the matching accessor methods on
        // the message and builder classes by these names.
        internal_static_pb_Objective_fieldAccessorTable = new FieldAccessorTable(internal_static_pb_Objective_descriptor, new String[]{"Value", "Entries"}, Objective.class, Objective.Builder.class);
        internal_static_pb_Timer2_descriptor = built.getMessageTypes().get(41);
        internal_static_pb_Timer2_fieldAccessorTable = new FieldAccessorTable(internal_static_pb_Timer2_descriptor, new String[]{"Value"}, Timer2.class, Timer2.Builder.class);
        internal_static_pb_Targeting_descriptor = built.getMessageTypes().get(42);
        internal_static_pb_Targeting_fieldAccessorTable = new FieldAccessorTable(internal_static_pb_Targeting_descriptor, new String[]{"Value"}, Targeting.class, Targeting.Builder.class);
        internal_static_pb_DeviceInfoRequest_descriptor = built.getMessageTypes().get(43);
        // DeviceInfoRequest pairs with the standalone DeviceInfoRequestBuilder class rather than a
        // nested Builder. Each of its 17 names is the field name in camel case, so mac_address
        // gives MacAddress.
        internal_static_pb_DeviceInfoRequest_fieldAccessorTable = new FieldAccessorTable(internal_static_pb_DeviceInfoRequest_descriptor, new String[]{"AccountId", "AccountName", "ServerId", "Channel", "Imei", "Imsi", "MacAddress", "OsVersion", "SdkVersion", "NetworkType", "DeviceModel", "Resolution", "Manufacturer", "Carrier", "CpuInfo", "MemoryInfo", "ClientCode"}, DeviceInfoRequest.class, DeviceInfoRequestBuilder.class);
        internal_static_pb_TaskData_descriptor = built.getMessageTypes().get(44);
        // TaskData's ten names match its fields 1 to 10: start_time becomes StartTime, and the
        // repeated ids field becomes Ids.
        internal_static_pb_TaskData_fieldAccessorTable = new FieldAccessorTable(internal_static_pb_TaskData_descriptor, new String[]{"Id", "Name", "Detail", "Kind", "Count", "Ids", "State", "StartTime", "Description", "Level"}, TaskData.class, TaskData.Builder.class);
    }
}
