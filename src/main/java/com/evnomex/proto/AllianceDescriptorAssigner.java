/*
 * Binds every message type of the BattleStateProto file descriptor to its Java classes once the
 * protobuf runtime has built that descriptor. assignDescriptors stores the root FileDescriptor,
 * then walks 40 top-level message types by index, plus the nested types under ExtraInfo,
 * BattleState and ResearchPacket. For each one it stores a Descriptor and a reflective
 * FieldAccessorTable in static fields of BattleStateProto. Message classes such as
 * CommanderLuckyEvent read those fields back in getDescriptor and internalGetFieldAccessorTable.
 * Each descriptor is stored before the table built from it, and each parent is stored before the
 * nested types read from it.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Holds no state of its own. The protobuf runtime calls an InternalDescriptorAssigner's
 * assignDescriptors after building a FileDescriptor, and everything this one produces lands in
 * BattleStateProto's static fields.
 */
final class AllianceDescriptorAssigner
        implements InternalDescriptorAssigner {

    /**
     * Runs as one unguarded sequence. An index past the end of getMessageTypes() or
     * getNestedTypes() throws IndexOutOfBoundsException. A name with no matching accessor on the
     * message or builder class makes the FieldAccessorTable constructor throw. Either way, every
     * static field after the failing step stays unset.
     */
    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // Stored before anything else, since every top-level lookup below goes through
        // BattleStateProto.getDescriptor() instead of the root parameter.
        BattleStateProto.descriptor = root;
        //ExtraInfo
        BattleStateProto.internal_static_pb_ExtraInfo_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(0);
        // FieldAccessorTable finds accessor methods by reflection, joining each camel-case name to
        // prefixes such as get, has and set on ExtraInfo and ExtraInfoBuilder. Position i in this
        // array names field i of the descriptor. These 35 names must stay in declaration order and
        // be renamed together with the accessors.
        BattleStateProto.internal_static_pb_ExtraInfo_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_ExtraInfo_descriptor,
                new String[]{"Id", "Name", "Level", "PeopleNum", "PeopleCapacity", "TerritoryId", "Territory",
                        "Ranking", "ChieftainId", "ChieftainName", "Intro", "Poster", "Reputation", "AlTechs",
                        "AlBattleArray", "CurCorps", "CorpsOnTraining", "ResAmount", "MaxMembers",
                        "ConsumeRate", "DefensiveBattleArray", "AutoBuyFoodRemainTime",
                        "IsEnabledSpendGoldAutoBuy", "Amount", "Cost", "Count", "Description", "Extra", "Icon",
                        "PosX", "Quality", "Soldiers", "Tip", "Type", "Seq"},
                ExtraInfo.class, ExtraInfoBuilder.class);
        //ExtraInfo.AlTech
        BattleStateProto.internal_static_pb_AlTech_descriptor =
                BattleStateProto.internal_static_pb_ExtraInfo_descriptor.getNestedTypes().get(0);
        // AlTech is nested type 0 of ExtraInfo, so it is read from the ExtraInfo descriptor stored
        // just above. AlTechType at position 0 resolves to methods such as getAlTechType on AlTech
        // and setAlTechType on AlTechBuilder.
        BattleStateProto.internal_static_pb_AlTech_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_AlTech_descriptor,
                new String[]{"AlTechType", "AlTechLevel"},
                AlTech.class, AlTechBuilder.class);
        //TerritoryInfo
        BattleStateProto.internal_static_pb_TerritoryInfo_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(1);
        // Ten names, positions 0 to 9. Matching is by exact spelling, so ReputationYeild at
        // position 4 and TreasureYeild at position 6 must equal the accessor names letter for
        // letter, for example getReputationYeild.
        BattleStateProto.internal_static_pb_TerritoryInfo_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_TerritoryInfo_descriptor,
                new String[]{"TerritoryId", "Territory", "Corps", "Level", "ReputationYeild", "TreasureId", "TreasureYeild", "AllianceId", "AllianceName", "State"},
                TerritoryInfo.class, TerritoryInfoBuilder.class);
        //CreateUnionRequest
        BattleStateProto.internal_static_pb_CreateUnionRequest_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(2);
        // Descriptor index 2 is read through NamedCountMessage and written through
        // CreateUnionRequestBuilder. Header, Name, Description and CityId must therefore exist as
        // accessors on those two classes, and no class carrying the CreateUnionRequest name is
        // consulted for reads.
        BattleStateProto.internal_static_pb_CreateUnionRequest_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_CreateUnionRequest_descriptor,
                new String[]{"Header", "Name", "Description", "CityId"},
                NamedCountMessage.class, CreateUnionRequestBuilder.class);
        //ResultMessage
        BattleStateProto.internal_static_pb_ResultMessage_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(3);
        // Roster, Status and Extra (accessors of StatusMessage, the class of this message) must
        // sit at the positions of the fields they name in ResultMessage. Swapping two names would
        // route reflective access for one field through the other's methods.
        BattleStateProto.internal_static_pb_ResultMessage_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_ResultMessage_descriptor,
                new String[]{"Roster", "Status", "Extra"},
                StatusMessage.class, ResultMessageBuilder.class);
        //PairListMessage
        BattleStateProto.internal_static_pb_PairListMessage_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(4);
        // This array holds four names, one for each PairListMessage field.
        BattleStateProto.internal_static_pb_PairListMessage_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_PairListMessage_descriptor,
                new String[]{"Header", "Result", "Ids", "OtherIds"},
                PairListMessage.class, PairListMessageBuilder.class);
        //TaskPacket
        BattleStateProto.internal_static_pb_TaskPacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(5);
        // The trailing comma in the array literal adds no element. The array holds four names, for
        // positions 0 to 3, with AuditResult last.
        BattleStateProto.internal_static_pb_TaskPacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_TaskPacket_descriptor,
                new String[]{"Cmd", "AllyId", "AllyName", "AuditResult",},
                TaskPacket.class, TaskPacketBuilder.class);
        //LongValueMessage
        BattleStateProto.internal_static_pb_LongValueMessage_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(6);
        // Index 6. Number (the successor's id) is resolved to accessors built from that exact
        // spelling, such as getNumber.
        BattleStateProto.internal_static_pb_LongValueMessage_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_LongValueMessage_descriptor,
                new String[]{"Header", "Number"},
                LongValueMessage.class, LongValueMessageBuilder.class);
        //PlayerIdPacket
        BattleStateProto.internal_static_pb_PlayerIdPacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(7);
        // Cmd appears at position 0 of many tables in this method. Each table resolves getCmd
        // against its own message class, so renaming Cmd in one message touches only that
        // message's table.
        BattleStateProto.internal_static_pb_PlayerIdPacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_PlayerIdPacket_descriptor,
                new String[]{"Cmd", "PlayerId"},
                PlayerIdPacket.class, PlayerIdPacketBuilder.class);
        //AssistantPacket
        BattleStateProto.internal_static_pb_AssistantPacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(8);
        // Index 8: Cmd at 0 and AssistantId at 1, resolved on AssistantPacket and
        // AssistantPacketBuilder.
        BattleStateProto.internal_static_pb_AssistantPacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_AssistantPacket_descriptor,
                new String[]{"Cmd", "AssistantId"},
                AssistantPacket.class, AssistantPacketBuilder.class);
        //ActionResult2
        BattleStateProto.internal_static_pb_ActionResult2_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(9);
        // Index 9. Four names for ActionResult2.
        BattleStateProto.internal_static_pb_ActionResult2_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_ActionResult2_descriptor,
                new String[]{"Cmd", "PlayerId", "Change", "Level"},
                ActionResult2.class, ActionResult2Builder.class);
        //MoneyPacket
        BattleStateProto.internal_static_pb_MoneyPacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(10);
        // Two names despite the trailing comma; Money is position 1 of MoneyPacket.
        BattleStateProto.internal_static_pb_MoneyPacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_MoneyPacket_descriptor,
                new String[]{"Cmd", "Money",},
                MoneyPacket.class, MoneyPacketBuilder.class);
        //UpgradeTechPacket
        BattleStateProto.internal_static_pb_UpgradeTechPacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(11);
        // Which and WhichTech at positions 1 and 2 are separate names, so they resolve to separate
        // accessor families (getWhich and getWhichTech). BattleArray sits at position 3.
        BattleStateProto.internal_static_pb_UpgradeTechPacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_UpgradeTechPacket_descriptor,
                new String[]{"Cmd", "Which", "WhichTech", "BattleArray",},
                UpgradeTechPacket.class, UpgradeTechPacketBuilder.class);
        //ForceDataPacket
        BattleStateProto.internal_static_pb_ForceDataPacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(12);
        // Force here binds to ForceDataPacket. The same name recurs in ItemListMessage, Modifiers,
        // TimerObjective and TargetingObjective, at different positions, and each table resolves
        // it against its own classes only.
        BattleStateProto.internal_static_pb_ForceDataPacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_ForceDataPacket_descriptor,
                new String[]{"Cmd", "Force",},
                ForceDataPacket.class, ForceDataPacketBuilder.class);
        //CounterMessage
        BattleStateProto.internal_static_pb_CounterMessage_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(13);
        // Index 13. Two names, Header and MemberId.
        BattleStateProto.internal_static_pb_CounterMessage_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_CounterMessage_descriptor,
                new String[]{"Header", "MemberId"},
                CounterMessage.class, CounterMessageBuilder.class);
        //GroupListMessage
        BattleStateProto.internal_static_pb_GroupListMessage_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(14);
        // Index 14. Positions 1 and 2 are ResAmount and Version.
        BattleStateProto.internal_static_pb_GroupListMessage_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_GroupListMessage_descriptor,
                new String[]{"Header", "ResAmount", "Version"},
                GroupListMessage.class, GroupListMessageBuilder.class);
        //StatusReply
        BattleStateProto.internal_static_pb_StatusReply_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(15);
        // Index 15. Code (the contribution value) is the field at position 2.
        BattleStateProto.internal_static_pb_StatusReply_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_StatusReply_descriptor,
                new String[]{"Header", "Status", "Code"},
                StatusReply.class, StatusReplyBuilder.class);
        //ItemInfoMessage
        BattleStateProto.internal_static_pb_ItemInfoMessage_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(16);
        // Index 16. Five names.
        BattleStateProto.internal_static_pb_ItemInfoMessage_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_ItemInfoMessage_descriptor,
                new String[]{"Header", "Version", "Type", "CfgNo", "Level"},
                ItemInfoMessage.class, ItemInfoMessageBuilder.class);
        //ItemListMessage
        BattleStateProto.internal_static_pb_ItemListMessage_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(17);
        // Index 17. Version and Force are bound against ItemListMessage, not against the earlier
        // messages that share these names.
        BattleStateProto.internal_static_pb_ItemListMessage_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_ItemListMessage_descriptor,
                new String[]{"Header", "Version", "Force"},
                ItemListMessage.class, ItemListMessageBuilder.class);
        //AllianceInfo
        BattleStateProto.internal_static_pb_AllianceInfo_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(18);
        // Index 18. Three names for AllianceInfo (class StringValueMessage).
        BattleStateProto.internal_static_pb_AllianceInfo_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_AllianceInfo_descriptor,
                new String[]{"Header", "Version", "Value"},
                StringValueMessage.class, AllianceInfoBuilder.class);
        //IntListMessage
        BattleStateProto.internal_static_pb_IntListMessage_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(19);
        // Index 19. Values is the field at position 1.
        BattleStateProto.internal_static_pb_IntListMessage_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_IntListMessage_descriptor,
                new String[]{"Header", "Values"},
                IntListMessage.class, IntListMessageBuilder.class);
        //MemberListMessage
        BattleStateProto.internal_static_pb_MemberListMessage_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(20);
        // Members is position 1. Which accessors are looked up depends on the descriptor's field:
        // a repeated field needs list-style methods such as getMembersList and getMembersCount
        // rather than hasMembers.
        BattleStateProto.internal_static_pb_MemberListMessage_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_MemberListMessage_descriptor,
                new String[]{"Cmd", "Members",},
                MemberListMessage.class, MemberListMessageBuilder.class);
        //JoinUnionRequest
        BattleStateProto.internal_static_pb_JoinUnionRequest_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(21);
        // Descriptor index 21 is read through TextNumberMessage and written through
        // JoinUnionRequestBuilder. Header, Number and Text occupy positions 0 to 2.
        BattleStateProto.internal_static_pb_JoinUnionRequest_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_JoinUnionRequest_descriptor,
                new String[]{"Header", "Number", "Text"},
                TextNumberMessage.class, JoinUnionRequestBuilder.class);
        //UnionInviteRequests
        BattleStateProto.internal_static_pb_UnionInviteRequests_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(22);
        // Three names despite the trailing comma. The builder class is UnionInviteBuilder, so
        // setters for InviteeId and InviteeName are sought there.
        BattleStateProto.internal_static_pb_UnionInviteRequests_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_UnionInviteRequests_descriptor,
                new String[]{"Cmd", "InviteeId", "InviteeName",},
                UnionInviteRequests.class, UnionInviteBuilder.class);
        //DestPosPacket
        BattleStateProto.internal_static_pb_DestPosPacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(23);
        // Cmd, DestPos and AllianceId are also the first three names of ReinforceRequestFactory at
        // index 25. The two tables still share no accessors, because each binds its own classes.
        BattleStateProto.internal_static_pb_DestPosPacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_DestPosPacket_descriptor,
                new String[]{"Cmd", "DestPos", "AllianceId",},
                DestPosPacket.class, DestPosPacketBuilder.class);
        //TerraInfoPacket
        BattleStateProto.internal_static_pb_TerraInfoPacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(24);
        // Four names: ErrCode at 1, Terra at 2 and Info at 3.
        BattleStateProto.internal_static_pb_TerraInfoPacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_TerraInfoPacket_descriptor,
                new String[]{"Cmd", "ErrCode", "Terra", "Info",},
                TerraInfoPacket.class, TerraInfoPacketBuilder.class);
        //ReinforceRequestFactory
        BattleStateProto.internal_static_pb_ReinforceRequestFactory_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(25);
        // Index 25. Fourteen names, and their order must match the fourteen fields of
        // ReinforceRequestFactory.
        BattleStateProto.internal_static_pb_ReinforceRequestFactory_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_ReinforceRequestFactory_descriptor,
                new String[]{"Cmd", "DestPos", "AllianceId", "Corps", "BattleArray", "AllianceName", "LandName",
                        "Description", "CityId", "UnitId", "TaskId", "TaskType", "Duration", "StartTime"},
                ReinforceRequestFactory.class, ReinforceRequestBuilder.class);
        //UnionInfoFactory
        BattleStateProto.internal_static_pb_UnionInfoFactory_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(26);
        // Pos at position 1 is its own name, distinct from DestPos in the neighbouring packets;
        // writes go through UnionInfoBuilder.
        BattleStateProto.internal_static_pb_UnionInfoFactory_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_UnionInfoFactory_descriptor,
                new String[]{"Cmd", "Pos", "Corps", "TaskId",},
                UnionInfoFactory.class, UnionInfoBuilder.class);
        //IntValueMessage
        BattleStateProto.internal_static_pb_IntValueMessage_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(27);
        // Index 27. Two names, like IntListMessage's, but this table binds to IntValueMessage.
        BattleStateProto.internal_static_pb_IntValueMessage_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_IntValueMessage_descriptor,
                new String[]{"Header", "Value"},
                IntValueMessage.class, IntValueMessageBuilder.class);
        //NewPosterPacket
        BattleStateProto.internal_static_pb_NewPosterPacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(28);
        // Index 28: NewPoster at position 1; two names despite the trailing comma.
        BattleStateProto.internal_static_pb_NewPosterPacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_NewPosterPacket_descriptor,
                new String[]{"Cmd", "NewPoster",},
                NewPosterPacket.class, NewPosterPacketBuilder.class);
        //AllianceEventsRequestFactory
        BattleStateProto.internal_static_pb_AllianceEventsRequestFactory_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(29);
        // PageNo and MaxCount sit at positions 2 and 3 here, after Xstar. In
        // AllianceListRequestFactory at index 34, which has no Xstar, they are at 1 and 2, so
        // positions belong to each message alone.
        BattleStateProto.internal_static_pb_AllianceEventsRequestFactory_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_AllianceEventsRequestFactory_descriptor,
                new String[]{"Cmd", "Xstar", "PageNo", "MaxCount",},
                AllianceEventsRequestFactory.class, AllianceEventsRequestBuilder.class);
        //AllianceEventsResponse
        BattleStateProto.internal_static_pb_AllianceEventsResponse_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(30);
        // Five names. BuildingPacket at index 35 has the same layout except for AllyList in place
        // of AllyEvents at position 2.
        BattleStateProto.internal_static_pb_AllianceEventsResponse_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_AllianceEventsResponse_descriptor,
                new String[]{"Cmd", "ErrCode", "AllyEvents", "CurPage", "TotalPages",},
                AllianceEventsResponse.class, AllianceEventsResponseBuilder.class);
        //BattleState
        BattleStateProto.internal_static_pb_BattleState_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(31);
        // Twenty-seven names, positions 0 to 26. Names such as Equipment (22), Formation (23) and
        // Cooldown (26) resolve field accessors like getEquipment on BattleState, separate from
        // the nested-type tables of the same names below. This descriptor is also the parent from
        // which the 21 nested descriptors below, indices 0 to 20, are read, so it must be stored
        // first.
        BattleStateProto.internal_static_pb_BattleState_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_BattleState_descriptor,
                new String[]{"Timestamp", "Level", "State", "Duration", "Name", "Mode", "Deployment", "Replay",
                        "Score", "Reward", "Mission", "Achievement", "Stats", "Modifiers", "Loadout",
                        "Terrain", "Weather", "Objective", "Timer", "Targeting", "Morale", "Resources",
                        "Equipment", "Formation", "Skill", "Buff", "Cooldown"},
                BattleState.class, BattleStateBuilder.class);
        //BattleState.Equipment
        BattleStateProto.internal_static_pb_Equipment_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(0);
        // Nested index 0 of BattleState, read from the stored BattleState descriptor field rather
        // than from getDescriptor(); its one name is HowMany.
        BattleStateProto.internal_static_pb_Equipment_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Equipment_descriptor,
                new String[]{"HowMany",},
                Equipment.class, EquipmentBuilder.class);
        //BattleState.Formation
        BattleStateProto.internal_static_pb_Formation_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(1);
        // Nested index 1. Its single name, WhichLevel, also ends the Morale and Resources tables.
        BattleStateProto.internal_static_pb_Formation_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Formation_descriptor,
                new String[]{"WhichLevel",},
                Formation.class, FormationBuilder.class);
        //BattleState.Skill
        BattleStateProto.internal_static_pb_Skill_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(2);
        // Nested index 2: Loser at 0, then Where, TerraLevel and TerraName at positions 1 to 3.
        BattleStateProto.internal_static_pb_Skill_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Skill_descriptor,
                new String[]{"Loser", "Where", "TerraLevel", "TerraName",},
                Skill.class, SkillBuilder.class);
        //BattleState.Buff
        BattleStateProto.internal_static_pb_Buff_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(3);
        // Nested index 3 mirrors Skill except for Conqueror at position 0. The shared names
        // resolve against Buff, not Skill.
        BattleStateProto.internal_static_pb_Buff_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Buff_descriptor,
                new String[]{"Conqueror", "Where", "TerraLevel", "TerraName",},
                Buff.class, BuffBuilder.class);
        //BattleState.Cooldown
        BattleStateProto.internal_static_pb_Cooldown_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(4);
        // Nested index 4 drops the leading name. Where, TerraLevel and TerraName therefore shift
        // to positions 0 to 2, one lower than in Skill and Buff.
        BattleStateProto.internal_static_pb_Cooldown_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Cooldown_descriptor,
                new String[]{"Where", "TerraLevel", "TerraName",},
                Cooldown.class, CooldownBuilder.class);
        //BattleState.Stats
        BattleStateProto.internal_static_pb_Stats_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(5);
        // Nested index 5. ResAmount is also the single name of Terrain at nested index 8.
        BattleStateProto.internal_static_pb_Stats_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Stats_descriptor,
                new String[]{"ResAmount",},
                Stats.class, StatsBuilder.class);
        //BattleState.Modifiers
        BattleStateProto.internal_static_pb_Modifiers_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(6);
        // Nested index 6; one name, Force, bound to Modifiers.
        BattleStateProto.internal_static_pb_Modifiers_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Modifiers_descriptor,
                new String[]{"Force",},
                Modifiers.class, ModifiersBuilder.class);
        //BattleState.Loadout
        BattleStateProto.internal_static_pb_Loadout_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(7);
        // Nested index 7; HowMany again, as in Equipment, but resolved on Loadout.
        BattleStateProto.internal_static_pb_Loadout_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Loadout_descriptor,
                new String[]{"HowMany",},
                Loadout.class, LoadoutBuilder.class);
        //BattleState.Terrain
        BattleStateProto.internal_static_pb_Terrain_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(8);
        // Nested index 8; same single name as Stats, resolved on Terrain.
        BattleStateProto.internal_static_pb_Terrain_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Terrain_descriptor,
                new String[]{"ResAmount",},
                Terrain.class, TerrainBuilder.class);
        //BattleState.Weather
        BattleStateProto.internal_static_pb_Weather_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(9);
        // Nested index 9: Cost at 0 and Res at 1. TerraObjective repeats this pair and adds
        // Seller.
        BattleStateProto.internal_static_pb_Weather_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Weather_descriptor,
                new String[]{"Cost", "Res",},
                Weather.class, WeatherBuilder.class);
        //BattleState.TerraObjective
        BattleStateProto.internal_static_pb_TerraObjective_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(10);
        // Nested index 10: Cost, Res and Seller at positions 0 to 2.
        BattleStateProto.internal_static_pb_TerraObjective_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_TerraObjective_descriptor,
                new String[]{"Cost", "Res", "Seller",},
                TerraObjective.class, TerraObjectiveBuilder.class);
        //BattleState.TimerObjective
        BattleStateProto.internal_static_pb_TimerObjective_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(11);
        // Nested index 11: Force sits at position 1 here, after Cost, and SaveTime at 2.
        BattleStateProto.internal_static_pb_TimerObjective_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_TimerObjective_descriptor,
                new String[]{"Cost", "Force", "SaveTime",},
                TimerObjective.class, TimerObjectiveBuilder.class);
        //BattleState.TargetingObjective
        BattleStateProto.internal_static_pb_TargetingObjective_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(12);
        // Nested index 12: Where at 1 and Force at 2, one later than Force in TimerObjective.
        // Positions follow this message's own field order.
        BattleStateProto.internal_static_pb_TargetingObjective_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_TargetingObjective_descriptor,
                new String[]{"Cost", "Where", "Force",},
                TargetingObjective.class, TargetingObjectiveBuilder.class);
        //BattleState.Morale
        BattleStateProto.internal_static_pb_Morale_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(13);
        // Nested index 13: Tech at 0, WhichLevel at 1.
        BattleStateProto.internal_static_pb_Morale_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Morale_descriptor,
                new String[]{"Tech", "WhichLevel",},
                Morale.class, MoraleBuilder.class);
        //BattleState.Resources
        BattleStateProto.internal_static_pb_Resources_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(14);
        // Nested index 14: BattleArray at 0, WhichLevel at 1.
        BattleStateProto.internal_static_pb_Resources_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Resources_descriptor,
                new String[]{"BattleArray", "WhichLevel",},
                Resources.class, ResourcesBuilder.class);
        //BattleState.Deployment
        BattleStateProto.internal_static_pb_Deployment_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(15);
        // Nested index 15; one name, NewGuy.
        BattleStateProto.internal_static_pb_Deployment_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Deployment_descriptor,
                new String[]{"NewGuy",},
                Deployment.class, DeploymentBuilder.class);
        //BattleState.Replay
        BattleStateProto.internal_static_pb_Replay_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(16);
        // Nested index 16: Expeller at 0, Expellee at 1.
        BattleStateProto.internal_static_pb_Replay_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Replay_descriptor,
                new String[]{"Expeller", "Expellee",},
                Replay.class, ReplayBuilder.class);
        //BattleState.Score
        BattleStateProto.internal_static_pb_Score_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(17);
        // Nested index 17; one name, Who, resolved on Score and ScoreBuilder.
        BattleStateProto.internal_static_pb_Score_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Score_descriptor,
                new String[]{"Who",},
                Score.class, ScoreBuilder.class);
        //BattleState.CommanderLuckyEvent
        BattleStateProto.internal_static_pb_CommanderLuckyEvent_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(18);
        // Nested index 18. CommanderLuckyEvent returns this descriptor and this table from its
        // getDescriptor and internalGetFieldAccessorTable. The names Commander and LuckyGuy match
        // its hasCommander, getCommander, hasLuckyGuy and getLuckyGuy, which serve its fields 1
        // and 2.
        BattleStateProto.internal_static_pb_CommanderLuckyEvent_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_CommanderLuckyEvent_descriptor,
                new String[]{"Commander", "LuckyGuy",},
                CommanderLuckyEvent.class, CommanderLuckyEventBuilder.class);
        //BattleState.Mission
        BattleStateProto.internal_static_pb_Mission_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(19);
        // Nested index 19: Commander again at 0, this time resolved on Mission, and Retiree at 1.
        BattleStateProto.internal_static_pb_Mission_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Mission_descriptor,
                new String[]{"Commander", "Retiree",},
                Mission.class, MissionBuilder.class);
        //BattleState.Achievement
        BattleStateProto.internal_static_pb_Achievement_descriptor =
                BattleStateProto.internal_static_pb_BattleState_descriptor.getNestedTypes().get(20);
        // Nested index 20, the last nested type read from BattleState: four names ending with
        // ConsumedContribValue.
        BattleStateProto.internal_static_pb_Achievement_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_Achievement_descriptor,
                new String[]{"Commander", "What", "Amount", "ConsumedContribValue"},
                Achievement.class, AchievementBuilder.class);
        //HeroPacket
        BattleStateProto.internal_static_pb_HeroPacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(32);
        // Top-level types resume at index 32, after all of BattleState's nested types. The
        // top-level entries do not depend on each other's order; only a parent must precede its
        // nested types.
        BattleStateProto.internal_static_pb_HeroPacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_HeroPacket_descriptor,
                new String[]{"Cmd", "ErrCode", "Knapsack", "CurPage", "HaveNext",},
                HeroPacket.class, HeroPacketBuilder.class);
        //InviteNoticePacket
        BattleStateProto.internal_static_pb_InviteNoticePacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(33);
        // Five names: InviterId and InviterName at 1 and 2, AllianceId and AllianceName at 3 and
        // 4.
        BattleStateProto.internal_static_pb_InviteNoticePacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_InviteNoticePacket_descriptor,
                new String[]{"Cmd", "InviterId", "InviterName", "AllianceId", "AllianceName",},
                InviteNoticePacket.class, InviteNoticePacketBuilder.class);
        //AllianceListRequestFactory
        BattleStateProto.internal_static_pb_AllianceListRequestFactory_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(34);
        // Index 34: PageNo and MaxCount at positions 1 and 2, directly after Cmd.
        BattleStateProto.internal_static_pb_AllianceListRequestFactory_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_AllianceListRequestFactory_descriptor,
                new String[]{"Cmd", "PageNo", "MaxCount",},
                AllianceListRequestFactory.class, AllianceListRequestBuilder.class);
        //BuildingPacket
        BattleStateProto.internal_static_pb_BuildingPacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(35);
        // Index 35: AllyList at position 2, and CurPage and TotalPages at 3 and 4, as in
        // AllianceEventsResponse.
        BattleStateProto.internal_static_pb_BuildingPacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_BuildingPacket_descriptor,
                new String[]{"Cmd", "ErrCode", "AllyList", "CurPage", "TotalPages",},
                BuildingPacket.class, BuildingPacketBuilder.class);
        //ScorePacket
        BattleStateProto.internal_static_pb_ScorePacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(36);
        // Index 36: three names, with Terris at position 2.
        BattleStateProto.internal_static_pb_ScorePacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_ScorePacket_descriptor,
                new String[]{"Cmd", "ErrCode", "Terris",},
                ScorePacket.class, ScorePacketBuilder.class);
        //ResearchPacket
        BattleStateProto.internal_static_pb_ResearchPacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(37);
        // Index 37: Type at 2, Tasks at 3. This descriptor is also the parent of TaskInfo, read
        // just below as its nested type 0.
        BattleStateProto.internal_static_pb_ResearchPacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_ResearchPacket_descriptor,
                new String[]{"Cmd", "ErrCode", "Type", "Tasks",},
                ResearchPacket.class, ResearchPacketBuilder.class);
        //ResearchPacket.TaskInfo
        BattleStateProto.internal_static_pb_TaskInfo_descriptor =
                BattleStateProto.internal_static_pb_ResearchPacket_descriptor.getNestedTypes().get(0);
        // Six names: TaskId, RemainTime and Phase, then AtkDat, UpgDat and TrainDat at positions 3
        // to 5.
        BattleStateProto.internal_static_pb_TaskInfo_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_TaskInfo_descriptor,
                new String[]{"TaskId", "RemainTime", "Phase", "AtkDat", "UpgDat", "TrainDat",},
                TaskInfo.class, TaskInfoBuilder.class);
        //ListResultMessage
        BattleStateProto.internal_static_pb_ListResultMessage_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(38);
        // Header and Result take positions 0 and 1, as in PairListMessage at index 4. Info and Ids
        // follow here, so Ids is position 3 rather than 2.
        BattleStateProto.internal_static_pb_ListResultMessage_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_ListResultMessage_descriptor,
                new String[]{"Header", "Result", "Info", "Ids"},
                ListResultMessage.class, ListResultMessageBuilder.class);
        //FlagPacket
        BattleStateProto.internal_static_pb_FlagPacket_descriptor =
                BattleStateProto.getDescriptor().getMessageTypes().get(39);
        // Index 39, the last top-level type read: Concernment at 0, TaskId at 1.
        BattleStateProto.internal_static_pb_FlagPacket_fieldAccessorTable = new FieldAccessorTable(
                BattleStateProto.internal_static_pb_FlagPacket_descriptor,
                new String[]{"Concernment", "TaskId"},
                FlagPacket.class, FlagPacketBuilder.class);


        // Returning null tells the protobuf runtime that no extension registry is needed, so the
        // file descriptor is not re-parsed for custom options. All the work of this method is in
        // the static fields set above.
        return null;
    }
}
