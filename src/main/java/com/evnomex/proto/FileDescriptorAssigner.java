/*
 * Links the FileDescriptor that the protobuf runtime has just built to the generated message
 * classes. The single method first stores the root. It then walks the file's message types by
 * position, saving each Descriptor in a static field of ProtoPlayer. It pairs each Descriptor with
 * a FieldAccessorTable made from the message class, a builder class and an ordered array of
 * camel-case field names. Nested types are read from their parent's Descriptor, so each parent is
 * stored before its children are looked up. Every index and name array has to follow the
 * declaration order of the schema behind the descriptor.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

// Fills in the message descriptors and reflection accessor tables once the file descriptor is built.
final class FileDescriptorAssigner implements InternalDescriptorAssigner {
    /**
     * The protobuf runtime calls this through InternalDescriptorAssigner once the FileDescriptor
     * and its dependencies are built, passing the finished descriptor as root. The method builds
     * no messages and only writes static fields on ProtoPlayer. Its effect is those populated
     * fields plus the null it returns. An exception thrown here, such as an index past the end of
     * a type list or a name matching no generated method, leaves every field after the failing
     * statement unassigned.
     */
    @Override
    public ExtensionRegistry assignDescriptors(FileDescriptor root) {
        // This store has to come first. Every top-level lookup below goes through
        // ProtoPlayer.getDescriptor() rather than root, so that accessor must yield this same file
        // by the time the next statement runs. Otherwise each get(n) below would address some
        // other file's message list.
        ProtoPlayer.fileDescriptor = root;
        // getMessageTypes() lists only top-level messages, in schema declaration order, so index 0
        // is the first message the schema declares. Nested messages are not counted in that list.
        // That is why the top-level indices here run from 0 to 134 without a gap, even though
        // nested lookups are interleaved between them.
        ProtoPlayer.cityTasksRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(0);
        // A FieldAccessorTable binds the i-th field of the descriptor to the i-th name. These five
        // names must therefore follow the message's fields one for one, in declaration order
        // rather than field-number order. For the name Tasks, the table looks up getTasks-style
        // methods on CityTasksResp and CityTasksRespBuilder by reflection. If that field is
        // repeated, it looks up getTasksList and getTasksCount instead.
        ProtoPlayer.cityTasksRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.cityTasksRespDescriptor, new String[]{"Cmd", "ErrCode", "CityId", "Type", "Tasks"}, CityTasksResp.class, CityTasksRespBuilder.class);
        // Nested types come from the parent descriptor stored two statements earlier. Moving this
        // lookup above that assignment would read the static field before it holds this file's
        // parent. Index 0 is the first message declared inside CityTasksResp.
        ProtoPlayer.taskProgressDescriptor = (Descriptor)ProtoPlayer.cityTasksRespDescriptor.getNestedTypes().get(0);
        // The array has seven entries, so the nested descriptor can carry at most seven fields. A
        // shorter array makes construction fail with an index error, and names beyond the field
        // count are never read. The builder given is the nested TaskProgress.Builder. Reflection
        // only requires the named methods to exist on whichever class is passed.
        ProtoPlayer.taskProgressFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.taskProgressDescriptor, new String[]{"TaskId", "RemainTime", "Phase", "UpgDat", "TrainDat", "BuildDat", "AtkDat"}, TaskProgress.class, TaskProgress.Builder.class);
        // Top-level lookups resume at index 1. The nested lookup above does not use up a top-level
        // position, so this index is unaffected by how many types the first message nests.
        ProtoPlayer.resourceEntry2Descriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(1);
        // Each string is joined to fixed prefixes to find methods, so AddYieldEffect leads to
        // getAddYieldEffect and similar methods. Renaming the field in the schema and regenerating
        // the classes therefore also requires editing this string, or the constructor fails.
        ProtoPlayer.resourceEntry2FieldAccessorTable = new FieldAccessorTable(ProtoPlayer.resourceEntry2Descriptor, new String[]{"Type", "Yield", "AddYieldEffect", "EffectRemainTime"}, ResourceEntry2.class, ResourceEntry2.Builder.class);
        ProtoPlayer.mapTileInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(2);
        ProtoPlayer.mapTileInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.mapTileInfoDescriptor, new String[]{"Id", "Pos", "Type", "Status"}, MapTileInfo.class, MapTileInfo.Builder.class);
        ProtoPlayer.buildInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(3);
        // This table has twelve names for index 3. As a worked check, Costs is fifth in the array,
        // so it must name the fifth field BuildInfo declares. If the order drifted, reflective
        // reads and writes of the fifth field would reach the Costs methods instead of that
        // field's own.
        ProtoPlayer.buildInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.buildInfoDescriptor, new String[]{"Id", "Pos", "Type", "Level", "Costs", "State", "Anchor", "Corps", "CorpsOnTraining", "TrainId", "SubBuildingId", "ResProduct"}, BuildInfo.class, BuildInfo.Builder.class);
        ProtoPlayer.equipStackDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(4);
        ProtoPlayer.equipStackFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.equipStackDescriptor, new String[]{"Equip", "Amount"}, EquipStack.class, EquipStack.Builder.class);
        ProtoPlayer.equipStatsDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(5);
        // These six names fix the field layout expected for index 5. StrikDis is used exactly as
        // written, so the accessor sought is getStrikDis. Any spelling change in the schema has to
        // be mirrored here letter for letter, including case.
        ProtoPlayer.equipStatsFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.equipStatsDescriptor, new String[]{"Hp", "Attack", "Defence", "Speed", "StrikDis", "FoodConsume"}, EquipStats.class, EquipStats.Builder.class);
        ProtoPlayer.resCostDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(6);
        ProtoPlayer.resCostFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.resCostDescriptor, new String[]{"Costs", "TimeSpend"}, ResCost.class, ResCost.Builder.class);
        ProtoPlayer.troopDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(7);
        // The message class and builder class are passed separately, so a builder whose name
        // differs from its message, as ArmyEntryBuilder does from Troop, is accepted. What matters
        // is that it declares the setter and clear methods that Type, Attr, Expenditure, Number,
        // Level and Id imply.
        ProtoPlayer.troopFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.troopDescriptor, new String[]{"Type", "Attr", "Expenditure", "Number", "Level", "Id"}, Troop.class, ArmyEntryBuilder.class);
        ProtoPlayer.amountDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(8);
        ProtoPlayer.amountFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.amountDescriptor, new String[]{"Id", "Force"}, Amount.class, ForceInfoBuilder.class);
        ProtoPlayer.soldierInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(9);
        // SoldierInfo, SkillInfo and TechInfo receive identical name arrays of Id, Type and Level.
        // Each table is still built from its own descriptor and its own classes, so a schema
        // change to one of these three messages needs only its own array edited.
        ProtoPlayer.soldierInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.soldierInfoDescriptor, new String[]{"Id", "Type", "Level"}, SoldierInfo.class, SoldierInfo.Builder.class);
        ProtoPlayer.skillInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(10);
        ProtoPlayer.skillInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.skillInfoDescriptor, new String[]{"Id", "Type", "Level"}, SkillInfo.class, SkillInfo.Builder.class);
        ProtoPlayer.techInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(11);
        ProtoPlayer.techInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.techInfoDescriptor, new String[]{"Id", "Type", "Level"}, TechInfo.class, TechInfo.Builder.class);
        ProtoPlayer.queueDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(12);
        // The table is built from the descriptor just read at index 12, together with HeroInfo2
        // and its builder. Reflection on a HeroInfo2 instance therefore goes through these fifteen
        // names, from Id through Equips, each matched to a field by position.
        ProtoPlayer.queueFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.queueDescriptor, new String[]{"Id", "Name", "PlayerId", "Attack", "Defense", "Speed", "Lucky", "Reputation", "Level", "LearnedBattleArray", "LearnedSkill", "CurBattleArray", "UndistAttrPoints", "UndistSkillPoints", "Equips"}, HeroInfo2.class, HeroInfo2.Builder.class);
        ProtoPlayer.productivityDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(13);
        // Cmd leads this array, so the message at index 13 must declare Cmd as its first field,
        // with ToAttack, ToDefense, ToSpeed and ToLucky following in that order.
        ProtoPlayer.productivityFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.productivityDescriptor, new String[]{"Cmd", "ToAttack", "ToDefense", "ToSpeed", "ToLucky"}, BattleArrayInfo.class, BattleArrayInfoBuilder.class);
        ProtoPlayer.anchorDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(14);
        // The name array spans several lines but is a single literal of 24 entries. Line breaks
        // inside it change nothing. Dropping or reordering an entry, however, shifts every later
        // name onto the wrong field of the message at index 14.
        ProtoPlayer.anchorFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.anchorDescriptor, new String[]{"Timestamp", "Name", "Description", "Level", "Rank", "Experience", "StudiedTech",
                        "Power", "Attack", "Defense", "HeroLevel", "Label", "IsOnline", "Remark", "State",
                        "Stock", "Cost", "Duration", "Cooldown", "StartTime", "EndTime", "Deadline",
                        "IsNewcomerGuideFinished", "SortOrder"}, HeroInfo.class, PlayerInfoBuilder.class);
        ProtoPlayer.buildingDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(15);
        // IsRelative follows the same rule as every other name. Because the table prepends get,
        // has, set and clear to the text, a boolean field is reached through getIsRelative, not
        // isRelative.
        ProtoPlayer.buildingFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.buildingDescriptor, new String[]{"ParentId", "X", "Y", "IsRelative"}, BuildItem.class, BuildItemBuilder.class);
        ProtoPlayer.equipAmountDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(16);
        // This table has eighteen names for index 16. The four-argument constructor builds one
        // accessor per field immediately. All the reflective method lookups for this message are
        // therefore paid once, during this call, rather than on first reflective use.
        ProtoPlayer.equipAmountFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.equipAmountDescriptor, new String[]{"Id", "Pos", "Type", "ResProduct", "Corps", "OwnerId", "Res", "Loyalty", "OwnerName", "Level", "CityId", "CityName", "AllianceId", "AllianceName", "DuringAvoidWar", "OwnerCityName", "State", "OwnerPeerage"}, ResTileInfo.class, ResTileInfo.Builder.class);
        ProtoPlayer.forcesAttrDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(17);
        ProtoPlayer.forcesAttrFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.forcesAttrDescriptor, new String[]{"Width", "Height", "Tiles"}, MapInfo.class, MapInfo.Builder.class);
        ProtoPlayer.forcesTrainingDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(18);
        // Names that recur across tables, such as ResProduct, Corps or Loyalty, produce separate
        // accessors in each table. Each is resolved against its own message and builder classes,
        // so editing such a field in one schema message touches only the array belonging to that
        // message.
        ProtoPlayer.forcesTrainingFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.forcesTrainingDescriptor, new String[]{"PlayerId", "LeaderId", "Name", "ResAmount", "ResCapacity", "ResProduct", "Buildings", "Loyalty", "Pos", "State", "Id", "Type", "CityNum", "ConsumeRate", "Corps", "DefensiveBattleArray", "AutoBuyFoodRemainTime", "IsEnabledSpendGoldAutoBuy"}, CityInfo.class, CityInfo.Builder.class);
        ProtoPlayer.forcesBranchDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(19);
        ProtoPlayer.forcesBranchFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.forcesBranchDescriptor, new String[]{"Cmd", "PlayerId"}, KingdomInfoReq.class, KingdomInfoReqBuilder.class);
        ProtoPlayer.corpsDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(20);
        // Cmd and ErrCode are names 0 and 1 here, so the message at index 20 must declare them as
        // its first two fields. The same holds for each later table whose array begins with those
        // two names.
        ProtoPlayer.corpsFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.corpsDescriptor, new String[]{"Cmd", "ErrCode", "CityInfo", "InfluenceZone"}, CityInfoResp.class, CityInfoResp.Builder.class);
        ProtoPlayer.battleArrayDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(21);
        ProtoPlayer.battleArrayFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.battleArrayDescriptor, new String[]{"Cmd", "PlayerId", "CityId", "BuildingId"}, BuildingReq.class, BuildingReq.Builder.class);
        ProtoPlayer.skillDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(22);
        ProtoPlayer.skillFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.skillDescriptor, new String[]{"Cmd", "ErrCode", "Building"}, BuildingResp.class, BuildingResp.Builder.class);
        ProtoPlayer.techDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(23);
        ProtoPlayer.techFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.techDescriptor, new String[]{"Cmd", "PlayerId"}, PlayerIdMsg.class, PlayerIdMsgBuilder.class);
        ProtoPlayer.leaderDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(24);
        // DefaultsReply is paired with its nested Builder. Leader and Knapsack are field names
        // only, looked up as methods on these classes, and they have no link to the type lookups
        // made elsewhere in this method.
        ProtoPlayer.leaderFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.leaderDescriptor, new String[]{"Cmd", "ErrCode", "Leader", "Knapsack"}, DefaultsReply.class, DefaultsReply.Builder.class);
        ProtoPlayer.setupReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(25);
        ProtoPlayer.setupReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.setupReqDescriptor, new String[]{"Cmd", "Which", "CityId", "Id", "Tech", "BattleArray", "SkillType", "BuildingType"}, SetupReq.class, SetupReqBuilder.class);
        ProtoPlayer.buildResponseDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(26);
        ProtoPlayer.buildResponseFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.buildResponseDescriptor, new String[]{"Cmd", "ErrCode", "ResDemand", "Status", "TaskId", "RemainTime", "ResProduct", "ResAmount", "SkillType", "SkillLevel", "UndistSkillPoints"}, BuildResponse.class, BuildResponse.Builder.class);
        ProtoPlayer.resNeedInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(27);
        ProtoPlayer.resNeedInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.resNeedInfoDescriptor, new String[]{"AcquiredRes", "NeedRes"}, ResNeedInfo.class, ResNeedInfo.Builder.class);
        ProtoPlayer.statusRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(28);
        ProtoPlayer.statusRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.statusRespDescriptor, new String[]{"Status", "RemainTime"}, StatusResp.class, StatusResp.Builder.class);
        ProtoPlayer.buildOpReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(29);
        ProtoPlayer.buildOpReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.buildOpReqDescriptor, new String[]{"Cmd", "Type", "CityId", "BuildingId", "Pos"}, BuildOpReq.class, BuildOpReqBuilder.class);
        ProtoPlayer.buildOpRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(30);
        ProtoPlayer.buildOpRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.buildOpRespDescriptor, new String[]{"Cmd", "ErrCode", "BuildingId", "ResDemand", "Building", "ResProduct", "ResAmount", "Reputation"}, BuildOpResp.class, BuildOpResp.Builder.class);
        ProtoPlayer.schemeReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(31);
        ProtoPlayer.schemeReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.schemeReqDescriptor, new String[]{"Cmd", "Which", "TaskId", "SchemeId"}, SchemeReq.class, SchemeReqBuilder.class);
        ProtoPlayer.soldierPacketDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(32);
        ProtoPlayer.soldierPacketFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.soldierPacketDescriptor, new String[]{"Cmd", "ErrCode", "TaskId", "RemainTime"}, SoldierPacket.class, SoldierPacket.Builder.class);
        ProtoPlayer.chatMessageDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(33);
        // From and To are separate fields in positions 1 and 3, and FromName and ToName sit at 6
        // and 7. Swapping any pair would quietly exchange their reflective reads, because the
        // table only matches names to positions.
        ProtoPlayer.chatMessageFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.chatMessageDescriptor, new String[]{"Cmd", "From", "Object", "To", "Msg", "Time", "FromName", "ToName"}, ChatMessage.class, ChatMsgBuilder.class);
        ProtoPlayer.attackReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(34);
        ProtoPlayer.attackReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.attackReqDescriptor, new String[]{"Cmd", "Aggressor", "CityId", "Corps", "BattleArray", "DestPos", "OwnerId", "DestType", "OwnerName", "DestName", "CityName", "CityPos"}, AttackReq.class, AttackReqBuilder.class);
        ProtoPlayer.cityResultRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(35);
        // CityResultResp is stored here before its nested type is read on the next statement.
        // Index 35 remains the parent's top-level position no matter how many types it nests.
        ProtoPlayer.cityResultRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.cityResultRespDescriptor, new String[]{"Cmd", "ErrCode", "Res", "ResProduct", "Destroyed", "CfgNo", "OccupiedId", "Items"}, CityResultResp.class, CityResultResp.Builder.class);
        // This lookup reads cityResultRespDescriptor from the statement above. Nested index 0 is
        // the first message declared inside that parent. The names CfgNo and Amount are resolved
        // against CityResultItem alone.
        ProtoPlayer.cityResultItemDescriptor = (Descriptor)ProtoPlayer.cityResultRespDescriptor.getNestedTypes().get(0);
        ProtoPlayer.cityResultItemFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.cityResultItemDescriptor, new String[]{"CfgNo", "Amount"}, CityResultItem.class, CityResultItem.Builder.class);
        // Top-level numbering continues at 36 straight after 35, because the nested lookup in
        // between does not occupy a top-level index.
        ProtoPlayer.loginReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(36);
        ProtoPlayer.loginReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.loginReqDescriptor, new String[]{"Cmd", "PlayerId", "SessionKey", "Args"}, LoginReq.class, JoinReqBuilder.class);
        ProtoPlayer.sessionReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(37);
        ProtoPlayer.sessionReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.sessionReqDescriptor, new String[]{"Cmd", "UserId", "SessionKey"}, CheckIdReq.class, CheckIdReqBuilder.class);
        ProtoPlayer.mailCountRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(38);
        ProtoPlayer.mailCountRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.mailCountRespDescriptor, new String[]{"Cmd", "ErrCode", "NewMailNum", "Args"}, MailCountResp.class, MailCountResp.Builder.class);
        ProtoPlayer.personalRankRowDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(39);
        ProtoPlayer.personalRankRowFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.personalRankRowDescriptor, new String[]{"Order", "PlayerId", "Name", "ResScore", "ConstructScore", "MilitaryScore", "TotalScore"}, PersonalRankRow.class, PersonalRankRow.Builder.class);
        ProtoPlayer.rankReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(40);
        ProtoPlayer.rankReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.rankReqDescriptor, new String[]{"Cmd", "Type", "FirstNth"}, RankInfoReq.class, RankInfoReqBuilder.class);
        ProtoPlayer.listResponseDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(41);
        // Index 41 carries fifteen names, mostly in paired MyPos and FirstNth forms. Its
        // descriptor is the parent of the six nested lookups that follow, each of which reads this
        // field after it has been assigned.
        ProtoPlayer.listResponseFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.listResponseDescriptor, new String[]{"Cmd", "ErrCode", "Type", "MyPosPp", "FirstNthPp", "MyPosPma", "FirstNthPma", "MyPosAp", "FirstNthAp", "MyPosAma", "FirstNthAma", "MyPosEss", "FirstNthEss", "MyPosSr", "FirstNthSr"}, ListResponse.class, ListResponse.Builder.class);
        // Nested indices 0 through 5 are all read from the same parent. Each get(n) is independent
        // of the others, so their order among themselves could change. Each index must still match
        // the n-th message declared inside ListResponse.
        ProtoPlayer.prestigeEntryDescriptor = (Descriptor)ProtoPlayer.listResponseDescriptor.getNestedTypes().get(0);
        ProtoPlayer.prestigeEntryFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.prestigeEntryDescriptor, new String[]{"PlayerId", "Order", "Name", "Level", "IsVip", "Prestige", "AvatarId"}, PrestigeEntry.class, PrestigeEntry.Builder.class);
        ProtoPlayer.cbtScoreEntryDescriptor = (Descriptor)ProtoPlayer.listResponseDescriptor.getNestedTypes().get(1);
        ProtoPlayer.cbtScoreEntryFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.cbtScoreEntryDescriptor, new String[]{"PlayerId", "Order", "Name", "Level", "IsVip", "WinNum", "LoseNum", "TotalNum", "AvatarId"}, CbtScoreEntry.class, CbtScoreEntry.Builder.class);
        ProtoPlayer.rankAllianceEntryDescriptor = (Descriptor)ProtoPlayer.listResponseDescriptor.getNestedTypes().get(2);
        ProtoPlayer.rankAllianceEntryFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.rankAllianceEntryDescriptor, new String[]{"AllianceId", "Order", "Name", "Level", "ChieftainName", "Prestige", "IsVip"}, RankAllianceEntry.class, RankAllianceEntry.Builder.class);
        ProtoPlayer.rankAllianceWarEntryDescriptor = (Descriptor)ProtoPlayer.listResponseDescriptor.getNestedTypes().get(3);
        ProtoPlayer.rankAllianceWarEntryFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.rankAllianceWarEntryDescriptor, new String[]{"AllianceId", "Order", "Name", "Level", "ChieftainName", "WinNum", "LoseNum", "TotalNum", "IsVip"}, RankAllianceWarEntry.class, RankAllianceWarEntry.Builder.class);
        ProtoPlayer.equipEntryDescriptor = (Descriptor)ProtoPlayer.listResponseDescriptor.getNestedTypes().get(4);
        ProtoPlayer.equipEntryFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.equipEntryDescriptor, new String[]{"EquipId", "Order", "Name", "Level", "PlayerName", "StrengthenTime", "CfgNo", "IsVip", "Artificer"}, EquipEntry.class, EquipEntry.Builder.class);
        // This is the last of the six nested types under index 41. Its seven names end with
        // AvatarId, just as the first nested type's names do. Each is still resolved only against
        // RankWealthEntry and its builder.
        ProtoPlayer.rankWealthEntryDescriptor = (Descriptor)ProtoPlayer.listResponseDescriptor.getNestedTypes().get(5);
        ProtoPlayer.rankWealthEntryFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.rankWealthEntryDescriptor, new String[]{"PlayerId", "Order", "Name", "Level", "IsVip", "CopperMoney", "AvatarId"}, RankWealthEntry.class, RankWealthEntry.Builder.class);
        // Top-level numbering resumes at 42 after the six nested lookups, continuing directly from
        // index 41.
        ProtoPlayer.itemPacketDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(42);
        ProtoPlayer.itemPacketFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.itemPacketDescriptor, new String[]{"Cmd", "ErrCode", "TaskId", "MailList"}, ItemPacket.class, ItemPacketBuilder.class);
        ProtoPlayer.treasureInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(43);
        // TreasureInfo is paired with GoodsItemBuilder. The two classes are given separately, and
        // each is searched for the methods that these eleven names imply, from getId through
        // getSellPrice.
        ProtoPlayer.treasureInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.treasureInfoDescriptor, new String[]{"Id", "Type", "Name", "Pos", "CanOverlap", "Amount", "IconUrl", "PlaceTime", "Level", "CfgNo", "SellPrice"}, TreasureInfo.class, GoodsItemBuilder.class);
        ProtoPlayer.treasureItemDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(44);
        ProtoPlayer.treasureItemFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.treasureItemDescriptor, new String[]{"Cmd", "Id", "Level", "Treasure", "Equips", "Res", "IconUrl", "PlaceTime", "CfgNo", "SellPrice"}, TreasureItem.class, TreasureItemBuilder.class);
        ProtoPlayer.treasureBoxDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(45);
        ProtoPlayer.treasureBoxFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.treasureBoxDescriptor, new String[]{"Treasure", "Equips", "Res", "Chest", "Items"}, TreasureBox.class, TreasureBox.Builder.class);
        ProtoPlayer.moveReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(46);
        ProtoPlayer.moveReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.moveReqDescriptor, new String[]{"Cmd", "CityId", "DestPos"}, MoveReq.class, MoveReqBuilder.class);
        ProtoPlayer.moveRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(47);
        ProtoPlayer.moveRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.moveRespDescriptor, new String[]{"Cmd", "ErrCode", "DestPos"}, MoveResp.class, MoveResp.Builder.class);
        ProtoPlayer.destPosReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(48);
        ProtoPlayer.destPosReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.destPosReqDescriptor, new String[]{"Cmd", "DestPos"}, DestPosReq.class, DestPosReqBuilder.class);
        ProtoPlayer.arenaPacketDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(49);
        // The twelve names include Reserved. It is resolved like any other name and must match the
        // sixth field the message at index 49 declares.
        ProtoPlayer.arenaPacketFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.arenaPacketDescriptor, new String[]{"Cmd", "ErrCode", "OwnerId", "Level", "Reserved", "ResProduct", "Corps", "Defences", "OwnerName", "DestPos", "DestType", "Loyalty"}, ArenaPacket.class, ArenaPacket.Builder.class);
        ProtoPlayer.mailContentDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(50);
        ProtoPlayer.mailContentFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.mailContentDescriptor, new String[]{"Cmd", "Id", "From", "Time", "Subject", "Content", "To", "Args"}, MailContent.class, MailContentBuilder.class);
        ProtoPlayer.interestReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(51);
        ProtoPlayer.interestReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.interestReqDescriptor, new String[]{"Cmd", "InterestedPos"}, InterestReq.class, InterestReq.Builder.class);
        ProtoPlayer.equipFlagReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(52);
        ProtoPlayer.equipFlagReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.equipFlagReqDescriptor, new String[]{"Cmd", "Equip", "Flag"}, EquipFlagReq.class, EquipFlagReqBuilder.class);
        ProtoPlayer.equipReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(53);
        ProtoPlayer.equipReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.equipReqDescriptor, new String[]{"Cmd", "Equip"}, EquipReq.class, EquipReqBuilder.class);
        ProtoPlayer.exploreReportDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(54);
        // ExploreReport has sixteen names. TaskId sits at position 8 and MailId at 14, so the
        // schema has to keep them in exactly those positions for reflective access to reach the
        // right fields.
        ProtoPlayer.exploreReportFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.exploreReportDescriptor, new String[]{"Cmd", "ErrCode", "Reap", "Corps", "Chest", "Event", "PeopleNum", "Friend", "TaskId", "Time", "Dest", "Mark", "DestType", "Duration", "MailId", "Item"}, ExploreReport.class, ExploreReport.Builder.class);
        ProtoPlayer.armyReportDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(55);
        ProtoPlayer.armyReportFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.armyReportDescriptor, new String[]{"Cmd", "ErrCode", "TaskId", "RemainTime", "ConsumeRate"}, ArmyReport.class, ArmyReport.Builder.class);
        ProtoPlayer.taskReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(56);
        ProtoPlayer.taskReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.taskReqDescriptor, new String[]{"Cmd", "TaskId"}, TaskReq.class, TaskReqBuilder.class);
        ProtoPlayer.chestOpenRequestsDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(57);
        ProtoPlayer.chestOpenRequestsFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.chestOpenRequestsDescriptor, new String[]{"Cmd", "CasterId", "Skill", "TargetId", "CurCityId"}, ChestOpenRequests.class, ChestOpenRequestBuilder.class);
        ProtoPlayer.playerProfileDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(58);
        // With 43 names, this is the largest array passed in this method. Since each field needs a
        // name, the descriptor at index 58 can carry no more than 43 fields. A digit inside a
        // name, as in AvatarId1, is kept verbatim, so the accessor sought is getAvatarId1.
        ProtoPlayer.playerProfileFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.playerProfileDescriptor, new String[]{"UserId", "Level", "Experience", "Gold", "Diamonds", "Stamina", "Wallet", "Prestige",
                        "Honor", "Fame", "Trophies", "MaxStamina", "VipLevel", "Rank", "Terrain",
                        "BattleCourse", "Reward", "LastLoginTime", "Nickname", "Signature", "ActionType",
                        "GuildName", "GuildNotice", "AvatarItem", "TitleItem", "AvatarId1", "ArenaScore",
                        "CampaignStage", "TowerFloor", "PrimaryAttr", "SecondaryAttr", "Faction",
                        "TutorialDone", "DestLoyalty", "BattlefieldDistance", "VaultAmount", "AutoBattle",
                        "SoundEnabled", "SkeletonKeyLevel", "FirstRecharge", "AchievementPoints", "SkillState",
                        "UltimateState"}, PlayerProfile.class, BattleReportBuilder.class);
        // Index 59 follows directly after 58. A field named BattleCourse in the previous table
        // says nothing about where the BattleCourse type sits in getMessageTypes(). Only the
        // schema's declaration order decides that position.
        ProtoPlayer.battleCourseDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(59);
        // Branch1 and Branch2, like BuildingId1 and BuildingId2, are distinct names bound to
        // distinct positions. The digits are part of the method names the table looks up.
        ProtoPlayer.battleCourseFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.battleCourseDescriptor, new String[]{"Order", "Offensive", "Branch1", "Defensive", "Branch2", "Damage", "Dead", "Op", "BuildingId1", "BuildingId2", "Displacement", "OffAttack", "DefDefence", "OffForces", "DefForces"}, BattleCourse.class, BattleCourse.Builder.class);
        ProtoPlayer.ackPacketDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(60);
        ProtoPlayer.ackPacketFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.ackPacketDescriptor, new String[]{"Type", "Report", "MyMsg", "TradeReport", "ExploreReport", "EscReport", "ForwarderId", "ForwarderName"}, AckPacket.class, AckPacketBuilder.class);
        ProtoPlayer.corpsMessageDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(61);
        ProtoPlayer.corpsMessageFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.corpsMessageDescriptor, new String[]{"Id", "Time", "CityId", "Deserters", "Concernment", "CityName"}, CorpsMessage.class, CorpsMessage.Builder.class);
        ProtoPlayer.inforListRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(62);
        // InforListResp is stored before its nested type is read on the next statement. Its names
        // Cmd and Infors describe its own two fields only.
        ProtoPlayer.inforListRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.inforListRespDescriptor, new String[]{"Cmd", "Infors"}, InforListResp.class, InforListRespBuilder.class);
        // Nested index 0 of the parent stored just above. The builder given is InforItemBuilder, a
        // class outside InforItem, which the constructor accepts because it only searches that
        // class for methods.
        ProtoPlayer.inforItemDescriptor = (Descriptor)ProtoPlayer.inforListRespDescriptor.getNestedTypes().get(0);
        ProtoPlayer.inforItemFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.inforItemDescriptor, new String[]{"Type", "Id"}, InforItem.class, InforItemBuilder.class);
        ProtoPlayer.heroUpdateDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(63);
        ProtoPlayer.heroUpdateFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.heroUpdateDescriptor, new String[]{"Head", "Hero"}, HeroUpdate.class, ActorReqBuilder.class);
        ProtoPlayer.heroReplyDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(64);
        ProtoPlayer.heroReplyFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.heroReplyDescriptor, new String[]{"Head", "Code", "Hero"}, HeroReply.class, ActorRespBuilder.class);
        ProtoPlayer.serverReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(65);
        ProtoPlayer.serverReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.serverReqDescriptor, new String[]{"Cmd", "UserId", "ServerId"}, GetActorsReq.class, GetActorsReqBuilder.class);
        ProtoPlayer.heroListReplyDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(66);
        ProtoPlayer.heroListReplyFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.heroListReplyDescriptor, new String[]{"Head", "Code", "Heroes"}, HeroListReply.class, ActorListRespBuilder.class);
        ProtoPlayer.posReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(67);
        ProtoPlayer.posReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.posReqDescriptor, new String[]{"Cmd", "Pos"}, GetTilesReq.class, GetTilesReqBuilder.class);
        ProtoPlayer.cityInfoReplyDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(68);
        ProtoPlayer.cityInfoReplyFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.cityInfoReplyDescriptor, new String[]{"Cmd", "ErrCode", "Min", "Max", "Tiles"}, CityInfoReply.class, CityInfoReply.Builder.class);
        ProtoPlayer.goodsDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(69);
        // Discount and Discount2 are two separate names for two separate field positions. The
        // table treats each string as opaque text, matching Discount2 to getDiscount2, so neither
        // may be shortened or merged. The array holds 31 names.
        ProtoPlayer.goodsFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.goodsDescriptor, new String[]{"Id", "Type", "Treasure", "Equips", "Res", "Chest", "IsNew", "IsHot", "IconUrl", "TimeOnShelves", "TimeOffShelves", "Units", "BuyPrice", "SellPrice", "Discount", "TotalWorth", "SalesVolume", "MerchantId", "Desc", "TradeTax", "MerchantName", "Currency", "Status", "CfgNo", "CityId", "Index", "ConsignId", "MaxQuantum", "CurQuantum", "Discount2", "Item"}, Goods.class, ChestRequestBuilder.class);
        ProtoPlayer.goodsListReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(70);
        ProtoPlayer.goodsListReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.goodsListReqDescriptor, new String[]{"Cmd", "PageNo", "MaxCount", "PlayerId", "IsEquipType", "IsPropType", "IsTreasureType", "ItemType", "IsResType", "ResType", "CfgNo"}, GoodsListReq.class, GoodsListReqBuilder.class);
        ProtoPlayer.goodsListRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(71);
        // Header and Result lead this array in place of Cmd and ErrCode. For the message at index
        // 71, the first two declared fields must therefore be the ones reached through getHeader
        // and getResult.
        ProtoPlayer.goodsListRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.goodsListRespDescriptor, new String[]{"Header", "Result", "Extras", "CurPage", "Enabled", "Locked", "Visible", "ItemType",
                        "Active", "Rarity", "Featured"}, GoodsListResp.class, GoodsListRespBuilder.class);
        ProtoPlayer.cityAlertInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(72);
        ProtoPlayer.cityAlertInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.cityAlertInfoDescriptor, new String[]{"RemainTime", "AggressorId", "AggressorName", "Dest", "DestPos", "Concernment", "TaskId", "AggressorCityId", "AggressorCorps", "VictimId", "VictimName", "AggressorCityPos", "AggressorCityName"}, CityAlertInfo.class, CityAlertInfo.Builder.class);
        ProtoPlayer.alertListRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(73);
        ProtoPlayer.alertListRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.alertListRespDescriptor, new String[]{"Header", "Result", "Alerts"}, AlertListResp.class, AlertListRespBuilder.class);
        ProtoPlayer.barrackReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(74);
        ProtoPlayer.barrackReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.barrackReqDescriptor, new String[]{"Cmd", "PlayerId", "CityId", "BarrackId", "Force"}, BarrackReq.class, BarrackReqBuilder.class);
        ProtoPlayer.equipInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(75);
        ProtoPlayer.equipInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.equipInfoDescriptor, new String[]{"EquipId", "EquipType", "Level", "SuccessRate", "UseLevel", "PlaceTime", "IconUrl", "CfgNo", "SellPrice", "Quality", "Artificer"}, EquipInfo.class, EquipInfoBuilder.class);
        ProtoPlayer.friendFromReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(76);
        ProtoPlayer.friendFromReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.friendFromReqDescriptor, new String[]{"Cmd", "From"}, FriendFromReq.class, FriendFromReqBuilder.class);
        ProtoPlayer.resTransferReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(77);
        ProtoPlayer.resTransferReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.resTransferReqDescriptor, new String[]{"Cmd", "FromCity", "ToCity", "ResAmount"}, ResTransferReq.class, ResTransferReqBuilder.class);
        ProtoPlayer.friendReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(78);
        ProtoPlayer.friendReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.friendReqDescriptor, new String[]{"Cmd", "FriendId", "FriendName"}, FriendReq.class, FriendReqBuilder.class);
        ProtoPlayer.dissolveFriendshipDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(79);
        // The message class passed here is DissolveFriendshipFactory. The constructor uses it only
        // as the class searched for the accessor methods of Cmd, ErrCode and FriendId at positions
        // 0, 1 and 2.
        ProtoPlayer.dissolveFriendshipFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.dissolveFriendshipDescriptor, new String[]{"Cmd", "ErrCode", "FriendId"}, DissolveFriendshipFactory.class, DissolveFriendshipBuilder.class);
        ProtoPlayer.countReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(80);
        ProtoPlayer.countReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.countReqDescriptor, new String[]{"Cmd", "Count"}, CountReq.class, BlindSeekReqBuilder.class);
        ProtoPlayer.actorReplyReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(81);
        ProtoPlayer.actorReplyReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.actorReplyReqDescriptor, new String[]{"Cmd", "Actor", "Reply"}, ActorReplyReq.class, ActorReplyReq.Builder.class);
        ProtoPlayer.battleResult2Descriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(82);
        ProtoPlayer.battleResult2FieldAccessorTable = new FieldAccessorTable(ProtoPlayer.battleResult2Descriptor, new String[]{"Cmd", "ErrCode", "Treasure", "Equips", "ResAmount"}, BattleResult2.class, BattleResult2.Builder.class);
        ProtoPlayer.actionResult3Descriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(83);
        ProtoPlayer.actionResult3FieldAccessorTable = new FieldAccessorTable(ProtoPlayer.actionResult3Descriptor, new String[]{"Position", "Code", "Acceptees", "Rejectees"}, ActionResult3.class, AcceptListRespBuilder.class);
        ProtoPlayer.goodsReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(84);
        ProtoPlayer.goodsReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.goodsReqDescriptor, new String[]{"Cmd", "Goods"}, GoodsReq.class, GoodsReqBuilder.class);
        ProtoPlayer.goodsSimpleReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(85);
        ProtoPlayer.goodsSimpleReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.goodsSimpleReqDescriptor, new String[]{"Cmd", "Goods"}, GoodsSimpleReq.class, GoodsSimpleReqBuilder.class);
        ProtoPlayer.actionRequestsDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(86);
        ProtoPlayer.actionRequestsFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.actionRequestsDescriptor, new String[]{"Cmd", "TransactionId", "Goods", "Quantity", "BuyerCityId"}, ActionRequests.class, ActionRequestBuilder.class);
        ProtoPlayer.tradeReportDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(87);
        ProtoPlayer.tradeReportFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.tradeReportDescriptor, new String[]{"Id", "ErrCode", "Goods", "Quantity", "SumValue", "TradeTime", "Side"}, TradeReport.class, TradeReport.Builder.class);
        ProtoPlayer.achievementInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(88);
        ProtoPlayer.achievementInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.achievementInfoDescriptor, new String[]{"CfgNo", "Type", "LastTime", "AchieveTimes", "TotalTimes", "Status"}, AchievementInfo.class, AchievementInfo.Builder.class);
        ProtoPlayer.jobQueryFactoryDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(89);
        ProtoPlayer.jobQueryFactoryFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.jobQueryFactoryDescriptor, new String[]{"Cmd", "Type"}, JobQueryFactory.class, JobQueryBuilder.class);
        ProtoPlayer.typeReqAltDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(90);
        ProtoPlayer.typeReqAltFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.typeReqAltDescriptor, new String[]{"Cmd", "Type"}, TypeReqAlt.class, TypeReqAlt.Builder.class);
        ProtoPlayer.typeReqBDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(91);
        ProtoPlayer.typeReqBFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.typeReqBDescriptor, new String[]{"Header", "TargetType"}, TypeReqB.class, TypeReqBBuilder.class);
        ProtoPlayer.jobListRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(92);
        ProtoPlayer.jobListRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.jobListRespDescriptor, new String[]{"Cmd", "ErrCode", "Jobs"}, JobListResp.class, JobListResp.Builder.class);
        ProtoPlayer.jobReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(93);
        ProtoPlayer.jobReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.jobReqDescriptor, new String[]{"Cmd", "JobId", "CurCityId"}, JobReq.class, JobReqBuilder.class);
        ProtoPlayer.jobIdReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(94);
        // JobIdReq and JobIdMsg on the next statement take identical two-name arrays. They stay
        // independent tables, each bound to its own descriptor at index 94 or 95.
        ProtoPlayer.jobIdReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.jobIdReqDescriptor, new String[]{"Cmd", "JobId"}, JobIdReq.class, JobIdReq.Builder.class);
        ProtoPlayer.jobIdMsgDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(95);
        ProtoPlayer.jobIdMsgFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.jobIdMsgDescriptor, new String[]{"Cmd", "JobId"}, JobIdMsg.class, JobIdMsg.Builder.class);
        ProtoPlayer.namedPlayerReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(96);
        ProtoPlayer.namedPlayerReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.namedPlayerReqDescriptor, new String[]{"Cmd", "Name", "PlayerId"}, NamedPlayerReq.class, NamedPlayerReqBuilder.class);
        ProtoPlayer.citySyncInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(97);
        // CitySyncInfo has twelve names. Ten of them start with Sync and follow Cmd and CityId, so
        // the message at index 97 must declare those ten fields from the third position onward in
        // this exact order.
        ProtoPlayer.citySyncInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.citySyncInfoDescriptor, new String[]{"Cmd", "CityId", "SyncRes", "SyncProd", "SyncQueue", "SyncReputation", "SyncPlayerLevel", "SyncCorps", "SyncBattleArray", "SyncSkill", "SyncTech", "SyncBuildingIds"}, CitySyncInfo.class, CitySyncInfoBuilder.class);
        ProtoPlayer.actionResultDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(98);
        // Index 98 has nineteen names and is the parent of the two nested types read next. Tasks
        // here names a field of ActionResult and is resolved only against ActionResult and its
        // Builder, separately from the Tasks name in the table for index 0.
        ProtoPlayer.actionResultFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.actionResultDescriptor, new String[]{"Cmd", "ErrCode", "ResAmount", "ResProduct", "TaskId", "Reputation", "PlayerLevel", "Corps", "LearnedBattleArray", "LearnedSkill", "StudiedTech", "Building", "CityId", "Tasks", "ConsumeRate", "UndistAttrPoints", "UndistSkillPoints", "InfluenceZone", "Loyalty"}, ActionResult.class, ActionResult.Builder.class);
        // Both nested lookups read actionResultDescriptor, so they must stay after its assignment.
        // Their order relative to each other does not matter, as each uses its own index.
        ProtoPlayer.jobSlotInfoDescriptor = (Descriptor)ProtoPlayer.actionResultDescriptor.getNestedTypes().get(0);
        ProtoPlayer.jobSlotInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.jobSlotInfoDescriptor, new String[]{"Id", "CityId", "Anchor", "Level", "State"}, JobSlotInfo.class, JobSlotInfo.Builder.class);
        ProtoPlayer.taskSlotInfoDescriptor = (Descriptor)ProtoPlayer.actionResultDescriptor.getNestedTypes().get(1);
        ProtoPlayer.taskSlotInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.taskSlotInfoDescriptor, new String[]{"TaskId", "RemainTime"}, TaskSlotInfo.class, TaskSlotInfo.Builder.class);
        // Top-level index 99 resumes after the nested pair and is read from the file descriptor
        // again, not from the parent above.
        ProtoPlayer.schemeInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(99);
        ProtoPlayer.schemeInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.schemeInfoDescriptor, new String[]{"SchemeId", "Name", "GoldCost", "EffectLastTime", "Desc", "AddYieldEffect", "ShrunkenTime"}, SchemeInfo.class, SchemeInfo.Builder.class);
        ProtoPlayer.schemeListRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(100);
        ProtoPlayer.schemeListRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.schemeListRespDescriptor, new String[]{"Header", "Result", "Schemes"}, SchemeListResp.class, SchemeListRespBuilder.class);
        ProtoPlayer.enhanceRequestFactoryDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(101);
        ProtoPlayer.enhanceRequestFactoryFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.enhanceRequestFactoryDescriptor, new String[]{"Cmd", "ResType", "TaskId", "SelectedSchemeId", "CityId", "WillSpendGold"}, EnhanceRequestFactory.class, EnhanceRequestBuilder.class);
        ProtoPlayer.tileNameReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(102);
        ProtoPlayer.tileNameReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.tileNameReqDescriptor, new String[]{"Cmd", "TileId", "Name", "CityId"}, TileNameReq.class, TileNameReqBuilder.class);
        ProtoPlayer.cityRenameReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(103);
        ProtoPlayer.cityRenameReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.cityRenameReqDescriptor, new String[]{"Cmd", "CityId", "CityName"}, CityRenameReq.class, CityRenameReqBuilder.class);
        ProtoPlayer.chatPacketDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(104);
        ProtoPlayer.chatPacketFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.chatPacketDescriptor, new String[]{"Cmd", "ErrCode", "Info"}, ChatPacket.class, ChatPacket.Builder.class);
        ProtoPlayer.whereReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(105);
        ProtoPlayer.whereReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.whereReqDescriptor, new String[]{"Header", "Detail"}, WhereReq.class, WhereReqBuilder.class);
        ProtoPlayer.taskIdReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(106);
        ProtoPlayer.taskIdReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.taskIdReqDescriptor, new String[]{"Cmd", "TaskId"}, TaskIdReq.class, TaskIdReqBuilder.class);
        ProtoPlayer.nameCityReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(107);
        ProtoPlayer.nameCityReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.nameCityReqDescriptor, new String[]{"Cmd", "PlayerName", "CityName"}, NameCityReq.class, NameCityReqBuilder.class);
        ProtoPlayer.posCityRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(108);
        ProtoPlayer.posCityRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.posCityRespDescriptor, new String[]{"Cmd", "ErrCode", "Pos", "CityId"}, PosCityResp.class, PosCityResp.Builder.class);
        ProtoPlayer.peerageInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(109);
        // This table has a single name. PeerageInfo can therefore have at most one field, bound to
        // getPeerage and its companion methods. An empty array would fail as soon as the
        // descriptor had any field at all.
        ProtoPlayer.peerageInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.peerageInfoDescriptor, new String[]{"Peerage"}, PeerageInfo.class, PeerageInfo.Builder.class);
        ProtoPlayer.errorPacketDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(110);
        // ErrorPacket is assigned here because the nested lookup on the next statement reads this
        // field. Items and Res in its array are field names and play no part in that lookup.
        ProtoPlayer.errorPacketFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.errorPacketDescriptor, new String[]{"UndistAttrPoints", "UndistSkillPoints", "Items", "Res"}, ErrorPacket.class, ErrorPacket.Builder.class);
        ProtoPlayer.itemCountInfoDescriptor = (Descriptor)ProtoPlayer.errorPacketDescriptor.getNestedTypes().get(0);
        ProtoPlayer.itemCountInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.itemCountInfoDescriptor, new String[]{"CfgNo", "Amount"}, ItemCountInfo.class, ItemCountInfo.Builder.class);
        ProtoPlayer.newcomerGuideRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(111);
        ProtoPlayer.newcomerGuideRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.newcomerGuideRespDescriptor, new String[]{"Cmd", "ErrCode", "IsFinished", "Stage"}, NewcomerGuideResp.class, NewcomerGuideResp.Builder.class);
        ProtoPlayer.newcomerGuideReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(112);
        ProtoPlayer.newcomerGuideReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.newcomerGuideReqDescriptor, new String[]{"Cmd", "IsFinished", "Stage"}, NewcomerGuideReq.class, NewcomerGuideReqBuilder.class);
        ProtoPlayer.equipPacketDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(113);
        ProtoPlayer.equipPacketFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.equipPacketDescriptor, new String[]{"Cmd", "ErrCode", "JobId"}, EquipPacket.class, EquipPacket.Builder.class);
        ProtoPlayer.battleArrayReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(114);
        ProtoPlayer.battleArrayReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.battleArrayReqDescriptor, new String[]{"Cmd", "CityId", "BattleArray"}, BattleArrayReq.class, BattleArrayReqBuilder.class);
        ProtoPlayer.howManyReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(115);
        ProtoPlayer.howManyReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.howManyReqDescriptor, new String[]{"Cmd", "CityId", "HowMany"}, HowManyReq.class, HowManyReqBuilder.class);
        ProtoPlayer.mailSendReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(116);
        ProtoPlayer.mailSendReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.mailSendReqDescriptor, new String[]{"Cmd", "PlayerName", "Mail"}, MailSendReq.class, ForwardMailRequestBuilder.class);
        ProtoPlayer.spendGoldReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(117);
        ProtoPlayer.spendGoldReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.spendGoldReqDescriptor, new String[]{"Cmd", "CityId", "WillSpendGold"}, SpendGoldReq.class, SpendGoldReqBuilder.class);
        ProtoPlayer.configValueDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(118);
        // ConfigValue lists twelve names, from ValI4 through ValDSeq. The casing inside each name
        // must match the generated getters exactly. For example, ValI4Seq resolves to getValI4Seq,
        // or to getValI4SeqList if that field is repeated.
        ProtoPlayer.configValueFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.configValueDescriptor, new String[]{"Name", "ValType", "ValI4", "ValI8", "ValB", "ValStr", "ValD", "ValI4Seq", "ValI8Seq", "ValBSeq", "ValStrSeq", "ValDSeq"}, ConfigValue.class, ConfigValue.Builder.class);
        ProtoPlayer.itemInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(119);
        ProtoPlayer.itemInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.itemInfoDescriptor, new String[]{"Id", "CfgNo", "Amount", "Ration", "Level", "PlaceTime", "NestedItems", "Attr"}, ItemInfo.class, ItemInfo.Builder.class);
        // ItemCfgInfo is nested index 0 inside the descriptor stored one statement earlier. Its
        // nineteen names are independent of the eight in the parent's array.
        ProtoPlayer.itemCfgInfoDescriptor = (Descriptor)ProtoPlayer.itemInfoDescriptor.getNestedTypes().get(0);
        ProtoPlayer.itemCfgInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.itemCfgInfoDescriptor, new String[]{"Type", "Name", "MaxPile", "UseLevel", "PeerageLimit", "IconUrl", "Desc", "SellPrice", "MinConsignPrice", "MaxConsignPrice", "Attack", "Defense", "Speed", "Lucky", "IsContainer", "Capacity", "Valuation", "UseParameters", "UseEffects"}, ItemCfgInfo.class, ItemCfgInfo.Builder.class);
        ProtoPlayer.useItemReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(120);
        ProtoPlayer.useItemReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.useItemReqDescriptor, new String[]{"Cmd", "ItemId", "CityId", "UseArgs", "ItemCfgNo"}, UseItemReq.class, UseItemReqBuilder.class);
        ProtoPlayer.mapDataPacketDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(121);
        ProtoPlayer.mapDataPacketFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.mapDataPacketDescriptor, new String[]{"Cmd", "ErrCode", "UseEffects", "Items"}, MapDataPacket.class, MapDataPacket.Builder.class);
        ProtoPlayer.bagPacketDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(122);
        // BagPacket is paired with ItemIdRespBuilder. Header, Result, Timestamp and Items are
        // searched on each of the two classes separately.
        ProtoPlayer.bagPacketFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.bagPacketDescriptor, new String[]{"Header", "Result", "Timestamp", "Items"}, BagPacket.class, ItemIdRespBuilder.class);
        ProtoPlayer.alliancePacketDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(123);
        ProtoPlayer.alliancePacketFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.alliancePacketDescriptor, new String[]{"Cmd", "ErrCode", "CommodityIds"}, AlliancePacket.class, AlliancePacket.Builder.class);
        // CommodityInfo comes from alliancePacketDescriptor, which is set on the statement before.
        // The parent's CommodityIds is a field name and has no bearing on which nested type this
        // lookup returns.
        ProtoPlayer.commodityInfoDescriptor = (Descriptor)ProtoPlayer.alliancePacketDescriptor.getNestedTypes().get(0);
        ProtoPlayer.commodityInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.commodityInfoDescriptor, new String[]{"CommodityId", "ItemCfgNo"}, CommodityInfo.class, CommodityInfo.Builder.class);
        ProtoPlayer.itemCfgReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(124);
        ProtoPlayer.itemCfgReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.itemCfgReqDescriptor, new String[]{"Cmd", "ItemCfgNo"}, ItemCfgReq.class, CommodityReqBuilder.class);
        ProtoPlayer.goodsRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(125);
        ProtoPlayer.goodsRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.goodsRespDescriptor, new String[]{"Cmd", "ErrCode", "Goods"}, GoodsResp.class, GoodsResp.Builder.class);
        ProtoPlayer.notifyPacketDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(126);
        ProtoPlayer.notifyPacketFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.notifyPacketDescriptor, new String[]{"Cmd", "ErrCode", "Vigor", "CurChapter", "CurSection", "RemainNum"}, NotifyPacket.class, NotifyPacket.Builder.class);
        ProtoPlayer.unitInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(127);
        ProtoPlayer.unitInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.unitInfoDescriptor, new String[]{"Header", "RowIndex", "ColumnIndex", "Position", "Kind"}, UnitInfo.class, ChapterReqBuilder.class);
        ProtoPlayer.battleResultDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(128);
        ProtoPlayer.battleResultFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.battleResultDescriptor, new String[]{"Header", "Result", "Items", "Reputation", "Total"}, BattleResult.class, ActivityItemsRespBuilder.class);
        ProtoPlayer.friendPacketDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(129);
        ProtoPlayer.friendPacketFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.friendPacketDescriptor, new String[]{"Cmd", "ErrCode", "RemainNum"}, FriendPacket.class, FriendPacket.Builder.class);
        ProtoPlayer.artifactReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(130);
        ProtoPlayer.artifactReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.artifactReqDescriptor, new String[]{"Cmd", "ArtifactCfgNo", "Ingredient", "IsAutograph"}, ArtifactReq.class, ArtifactReq.Builder.class);
        ProtoPlayer.knapsackRespDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(131);
        ProtoPlayer.knapsackRespFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.knapsackRespDescriptor, new String[]{"Cmd", "ErrCode", "Knapsack"}, KnapsackResp.class, KnapsackResp.Builder.class);
        ProtoPlayer.activityInfoDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(132);
        ProtoPlayer.activityInfoFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.activityInfoDescriptor, new String[]{"Id", "Name", "Type", "Desc", "BeginTime", "EndTime", "Contents"}, ActivityInfo.class, ActivityInfo.Builder.class);
        // ActivityContent is nested under index 132, and ActivityRecord is nested under index 133
        // a few statements on. Each nested lookup reads the parent assigned directly above it, so
        // each parent-child pair must keep that order.
        ProtoPlayer.activityContentDescriptor = (Descriptor)ProtoPlayer.activityInfoDescriptor.getNestedTypes().get(0);
        ProtoPlayer.activityContentFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.activityContentDescriptor, new String[]{"ContentId", "Note", "LimitCount", "Params"}, ActivityContent.class, ActivityContent.Builder.class);
        ProtoPlayer.activityListResponseDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(133);
        ProtoPlayer.activityListResponseFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.activityListResponseDescriptor, new String[]{"Cmd", "ErrCode", "AliveActivities", "MyActivities"}, ActivityListResponse.class, ActivityListResponse.Builder.class);
        ProtoPlayer.activityRecordDescriptor = (Descriptor)ProtoPlayer.activityListResponseDescriptor.getNestedTypes().get(0);
        ProtoPlayer.activityRecordFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.activityRecordDescriptor, new String[]{"ActivityId", "ContentId", "Status", "RemainNum"}, ActivityRecord.class, ActivityRecord.Builder.class);
        // Index 134 is the last top-level lookup. A message appended after it in the schema would
        // sit at index 135 and would get neither a descriptor field nor an accessor table from
        // this method.
        ProtoPlayer.passwordReqDescriptor = (Descriptor)ProtoPlayer.getDescriptor().getMessageTypes().get(134);
        ProtoPlayer.passwordReqFieldAccessorTable = new FieldAccessorTable(ProtoPlayer.passwordReqDescriptor, new String[]{"Cmd", "OldPwd", "NewPwd"}, PasswordReq.class, PasswordReqBuilder.class);
        // Returning null tells the runtime that no ExtensionRegistry is needed. The runtime then
        // keeps the FileDescriptor as built instead of re-parsing it with a registry to resolve
        // extension-based options.
        return null;
    }
}
