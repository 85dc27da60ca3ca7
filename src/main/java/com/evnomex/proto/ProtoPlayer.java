package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class ProtoPlayer {

	// Serialized descriptor of ProtoPlayer.proto; it depends on ProtoBasis.proto,
	// and the assigner fills in the descriptor and accessor table fields below.
	static {
		String[] descriptorData = {"\n\u0011ProtoPlayer.proto\u0012\u0015com.warhegem.protocol\u001a\u0010ProtoBasis.proto\"\u0080\u0004\n\u0005Queue\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u000f\n\u0007city_id\u0018\u0003 \u0001(\u0003\u0012/\n\u0004type\u0018\u0004 \u0001(\u000e2!.com.warhegem.protocol.eQueueType\u00126\n\u0005tasks\u0018\u0005 \u0003(\u000b2'.com.warhegem.protocol.Queue.Descriptor\u001a\u0096\u0002\n\nDescriptor\u0012\u000f\n\u0007task_id\u0018\u0001 \u0001(\u0003\u0012\u0013\n\u000bremain_time\u0018\u0002 \u0001(\u0003\u0012\r\n\u0005phase\u0018\u0003 \u0001(\u0005\u00122\n\u0007upg_dat\u0018\u0004 \u0001(\u000b2!.com.warhegem.proto",
				"col.UpgradeReq\u00127\n\ttrain_dat\u0018\u0005 \u0001(\u000b2$.com.warhegem.protocol.TrainCorpsReq\u00122\n\tbuild_dat\u0018\u0006 \u0001(\u000b2\u001f.com.warhegem.protocol.BuildReq\u00122\n\u0007atk_dat\u0018\u0007 \u0001(\u000b2!.com.warhegem.protocol.AttackData\"\u0082\u0001\n\fProductivity\u0012-\n\u0004type\u0018\u0001 \u0001(\u000e2\u001f.com.warhegem.protocol.eResType\u0012\r\n\u0005yield\u0018\u0002 \u0001(\u0001\u0012\u0018\n\u0010add_yield_effect\u0018\u0003 \u0001(\u0005\u0012\u001a\n\u0012effect_remain_time\u0018\u0004 \u0001(\u0003\"\u00ac\u0001\n\u0006Anchor\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012,\n\u0003pos\u0018\u0002 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u00122\n\u0004type\u0018\u0003 \u0001(\u000e2$.com.wa",
				"rhegem.protocol.eBuildingType\u00124\n\u0006status\u0018\u0004 \u0001(\u000e2$.com.warhegem.protocol.eAnchorStatus\"\u00e6\u0003\n\bBuilding\u0012\n\n\u0002id\u0018\u0001 \u0002(\u0003\u0012,\n\u0003pos\u0018\u0002 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u00122\n\u0004type\u0018\u0003 \u0001(\u000e2$.com.warhegem.protocol.eBuildingType\u0012\r\n\u0005level\u0018\u0004 \u0001(\u0005\u0012/\n\u0005costs\u0018\u0005 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u00124\n\u0005state\u0018\u0006 \u0001(\u000e2%.com.warhegem.protocol.eBuildingState\u0012-\n\u0006anchor\u0018\u0007 \u0003(\u000b2\u001d.com.warhegem.protocol.Anchor\u0012+\n\u0005corps\u0018\b \u0001(\u000b2\u001c.com.warhege",
				"m.protocol.Corps\u00125\n\u000fcorpsOnTraining\u0018\t \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u0012\u0010\n\btrain_id\u0018\n \u0003(\u0003\u0012\u0017\n\u000fsub_building_id\u0018\u000b \u0003(\u0003\u00128\n\u000bres_product\u0018\f \u0001(\u000b2#.com.warhegem.protocol.Productivity\"N\n\u000bEquipAmount\u0012/\n\u0005equip\u0018\u0001 \u0001(\u000b2 .com.warhegem.protocol.Equipment\u0012\u000e\n\u0006amount\u0018\u0002 \u0001(\u0005\"q\n\nForcesAttr\u0012\n\n\u0002hp\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006attack\u0018\u0002 \u0001(\u0005\u0012\u000f\n\u0007defence\u0018\u0003 \u0001(\u0005\u0012\r\n\u0005speed\u0018\u0004 \u0001(\u0005\u0012\u0011\n\tstrik_dis\u0018\u0005 \u0001(\u0005\u0012\u0014\n\ffood_consume\u0018\u0006 \u0001(\u0005\"U\n\u000eForcesTraining\u0012/\n\u0005costs\u0018\u0001 \u0001(\u000b",
				"2 .com.warhegem.protocol.ResAmount\u0012\u0012\n\ntime_spend\u0018\u0002 \u0001(\u0003\"\u00da\u0001\n\fForcesBranch\u00122\n\u0004type\u0018\u0001 \u0001(\u000e2$.com.warhegem.protocol.eForcesBranch\u0012/\n\u0004attr\u0018\u0002 \u0001(\u000b2!.com.warhegem.protocol.ForcesAttr\u0012:\n\u000bexpenditure\u0018\u0003 \u0001(\u000b2%.com.warhegem.protocol.ForcesTraining\u0012\u000e\n\u0006number\u0018\u0004 \u0001(\u0005\u0012\r\n\u0005level\u0018\u0005 \u0001(\u0005\u0012\n\n\u0002id\u0018\u0006 \u0001(\u0003\"G\n\u0005Corps\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u00122\n\u0005force\u0018\u0002 \u0003(\u000b2#.com.warhegem.protocol.ForcesBranch\"\u0088\u0001\n\u000bBattleArray\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u00121\n\u0004type\u0018\u0002 \u0001(\u000e2#.com.war",
				"hegem.protocol.eBattleArray\u0012:\n\u0005level\u0018\u0003 \u0001(\u000e2+.com.warhegem.protocol.eTacticalDeployLevel\"O\n\u0005Skill\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012+\n\u0004type\u0018\u0002 \u0001(\u000e2\u001d.com.warhegem.protocol.eSkill\u0012\r\n\u0005level\u0018\u0003 \u0001(\u0005\"M\n\u0004Tech\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012*\n\u0004type\u0018\u0002 \u0001(\u000e2\u001c.com.warhegem.protocol.eTech\u0012\r\n\u0005level\u0018\u0003 \u0001(\u0005\"\u00b7\u0003\n\u0006Leader\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u0011\n\tplayer_id\u0018\u0003 \u0001(\u0003\u0012\u000e\n\u0006attack\u0018\u0004 \u0001(\u0005\u0012\u000f\n\u0007defense\u0018\u0005 \u0001(\u0005\u0012\r\n\u0005speed\u0018\u0006 \u0001(\u0005\u0012\r\n\u0005lucky\u0018\u0007 \u0001(\u0005\u0012\u0012\n\nreputation\u0018\b \u0001(\u0005\u0012\r\n\u0005level\u0018\t \u0001(",
				"\u0005\u0012@\n\u0014learned_battle_array\u0018\n \u0003(\u000b2\".com.warhegem.protocol.BattleArray\u00123\n\rlearned_skill\u0018\u000b \u0003(\u000b2\u001c.com.warhegem.protocol.Skill\u0012<\n\u0010cur_battle_array\u0018\r \u0001(\u000b2\".com.warhegem.protocol.BattleArray\u0012\u001a\n\u0012undist_attr_points\u0018\u000e \u0001(\u0005\u0012\u001b\n\u0013undist_skill_points\u0018\u000f \u0001(\u0005\u00120\n\u0006equips\u0018\u0010 \u0003(\u000b2 .com.warhegem.protocol.Equipment\"\u008e\u0001\n\u0010AssignAttrPoints\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0011\n\tto_attack\u0018\u0002 \u0001(\u0005\u0012\u0012\n\nto_defense\u0018\u0003 \u0001(\u0005\u0012\u0010",
				"\n\bto_speed\u0018\u0004 \u0001(\u0005\u0012\u0010\n\bto_lucky\u0018\u0005 \u0001(\u0005\"\u00e6\u0004\n\u0005Actor\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u0011\n\tcity_name\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007user_id\u0018\u0004 \u0001(\u0005\u0012\u0011\n\tavatar_id\u0018\u0005 \u0001(\u0005\u0012\u000f\n\u0007city_id\u0018\u0006 \u0001(\u0003\u00121\n\fstudied_tech\u0018\u0007 \u0003(\u000b2\u001b.com.warhegem.protocol.Tech\u0012\r\n\u0005level\u0018\t \u0001(\u0005\u0012\u0010\n\bcity_num\u0018\n \u0001(\u0005\u0012\u0016\n\u000ewilderness_num\u0018\u000b \u0001(\u0005\u0012\u0018\n\u0010moutain_fort_num\u0018\f \u0001(\u0005\u0012\u0012\n\nself_intro\u0018\r \u0001(\t\u0012\u0011\n\tis_online\u0018\u000e \u0001(\b\u0012\u0015\n\ralliance_name\u0018\u000f \u0001(\t\u0012<\n\tally_auth\u0018\u0010 \u0001(\u000e2).com.warhegem.protocol.eAllianceAuthority",
				"\u0012\u0015\n\rcontrib_value\u0018\u0012 \u0001(\u0005\u0012 \n\u0018max_sale_items_same_time\u0018\u0013 \u0001(\u0005\u0012 \n\u0018cur_sale_items_same_time\u0018\u0014 \u0001(\u0005\u0012\u000f\n\u0007peerage\u0018\u0015 \u0001(\u0005\u0012\u0013\n\u000balliance_id\u0018\u0016 \u0001(\u0003\u0012\u001d\n\u0015avoid_war_remain_time\u0018\u0017 \u0001(\u0003\u0012\u0017\n\u000fvip_remain_time\u0018\u0018 \u0001(\u0003\u0012\"\n\u001ais_newcomer_guide_finished\u0018\u0019 \u0001(\b\u0012\u001c\n\u0014newcomer_guide_stage\u0018\u001a \u0001(\u0005\"H\n\bPosition\u0012\u0011\n\tparent_id\u0018\u0001 \u0001(\u0003\u0012\t\n\u0001x\u0018\u0002 \u0001(\u0005\u0012\t\n\u0001y\u0018\u0003 \u0001(\u0005\u0012\u0013\n\u000bis_relative\u0018\u0004 \u0001(\b\"\u0099\u0004\n\u0004Tile\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0005\u0012,\n\u0003pos\u0018\u0002 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u0012.\n\u0004type",
				"\u0018\u0003 \u0001(\u000e2 .com.warhegem.protocol.eTileType\u00128\n\u000bres_product\u0018\u0004 \u0003(\u000b2#.com.warhegem.protocol.Productivity\u0012+\n\u0005corps\u0018\u0005 \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u0012\u0010\n\bowner_id\u0018\u0006 \u0001(\u0003\u0012-\n\u0003res\u0018\u0007 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u0012\u000f\n\u0007loyalty\u0018\b \u0001(\u0005\u0012\u0012\n\nowner_name\u0018\t \u0001(\t\u0012\r\n\u0005level\u0018\n \u0001(\u0005\u0012\u000f\n\u0007city_id\u0018\u000b \u0001(\u0003\u0012\u0011\n\tcity_name\u0018\f \u0001(\t\u0012\u0013\n\u000balliance_id\u0018\r \u0001(\u0003\u0012\u0015\n\ralliance_name\u0018\u000e \u0001(\t\u0012\u0018\n\u0010during_avoid_war\u0018\u000f \u0001(\b\u0012\u0017\n\u000fowner_city_name\u0018\u0010 \u0001(\t\u00121\n\u0005state",
				"\u0018\u0011 \u0001(\u000e2\".com.warhegem.protocol.eCityStatus\u0012\u0015\n\rowner_peerage\u0018\u0012 \u0001(\u0005\"R\n\u0005Atlas\u0012\r\n\u0005width\u0018\u0001 \u0002(\u0005\u0012\u000e\n\u0006height\u0018\u0002 \u0002(\u0005\u0012*\n\u0005tiles\u0018\u0003 \u0003(\u000b2\u001b.com.warhegem.protocol.Tile\"\u00d2\u0005\n\bCityInfo\u0012\u0011\n\tplayer_id\u0018\u0001 \u0001(\u0003\u0012\u0011\n\tleader_id\u0018\u0002 \u0001(\u0003\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u00124\n\nres_amount\u0018\u0004 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u00126\n\fres_capacity\u0018\u0005 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u00128\n\u000bres_product\u0018\u0006 \u0003(\u000b2#.com.warhegem.protocol.Productivity\u00122\n\tbuildings\u0018\u0007 \u0003(",
				"\u000b2\u001f.com.warhegem.protocol.Building\u0012\u000f\n\u0007loyalty\u0018\b \u0001(\u0005\u0012,\n\u0003pos\u0018\t \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u00121\n\u0005state\u0018\n \u0001(\u000e2\".com.warhegem.protocol.eCityStatus\u0012\n\n\u0002id\u0018\u000b \u0001(\u0003\u0012.\n\u0004type\u0018\f \u0001(\u000e2 .com.warhegem.protocol.eTileType\u0012\u0010\n\bcity_num\u0018\r \u0001(\u0005\u00129\n\fconsume_rate\u0018\u000e \u0003(\u000b2#.com.warhegem.protocol.Productivity\u0012+\n\u0005corps\u0018\u000f \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u0012C\n\u0016defensive_battle_array\u0018\u0010 \u0001(\u000e2#.com.warhegem.protocol.eBattleArray\u0012",
				"!\n\u0019auto_buy_food_remain_time\u0018\u0011 \u0001(\u0003\u0012&\n\u001eis_enabled_spend_gold_auto_buy\u0018\u0012 \u0001(\b\"T\n\u000eKingdomInfoReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0011\n\tplayer_id\u0018\u0002 \u0001(\u0003\"\u00e2\u0001\n\u0011KingdomInfoAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00122\n\tcity_info\u0018\u0003 \u0003(\u000b2\u001f.com.warhegem.protocol.CityInfo\u00123\n\u000einfluence_zone\u0018\u0004 \u0003(\u000b2\u001b.com.warhegem.protocol.Tile\"{\n\u000fBuildin",
				"gInfoReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0011\n\tplayer_id\u0018\u0002 \u0001(\u0003\u0012\u000f\n\u0007city_id\u0018\u0003 \u0001(\u0003\u0012\u0013\n\u000bbuilding_id\u0018\u0004 \u0001(\u0003\"\u00ad\u0001\n\u0012BuildingInfoAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00121\n\bbuilding\u0018\u0003 \u0001(\u000b2\u001f.com.warhegem.protocol.Building\"S\n\rPlayerInfoReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0011\n\tplayer_id\u0018\u0002 \u0001(\u0003\"\u00da\u0001\n\u0010PlayerInfoAnswer\u0012/\n\u0003",
				"cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012-\n\u0006leader\u0018\u0003 \u0001(\u000b2\u001d.com.warhegem.protocol.Leader\u00121\n\bknapsack\u0018\u0004 \u0001(\u000b2\u001f.com.warhegem.protocol.Knapsack\"\u00e4\u0002\n\nUpgradeReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00121\n\u0005which\u0018\u0002 \u0001(\u000e2\".com.warhegem.protocol.eUpgradable\u0012\u000f\n\u0007city_id\u0018\u0003 \u0001(\u0003\u0012\n\n\u0002id\u0018\u0004 \u0001(\u0003\u0012*\n\u0004tech\u0018\u0005 \u0001(\u000e2\u001c.com.warhegem.protocol.eTech\u00129\n\fbattle_array",
				"\u0018\u0006 \u0001(\u000e2#.com.warhegem.protocol.eBattleArray\u00121\n\nskill_type\u0018\u0007 \u0001(\u000e2\u001d.com.warhegem.protocol.eSkill\u0012;\n\rbuilding_type\u0018\b \u0001(\u000e2$.com.warhegem.protocol.eBuildingType\"\u00e1\u0003\n\rUpgradeAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00129\n\nres_demand\u0018\u0003 \u0001(\u000b2%.com.warhegem.protocol.ResRequirement\u00124\n\u0006status\u0018\u0004 \u0001(\u000b2$.com.warhegem.protocol.UpgradeStatus\u0012\u000f\n\u0007task_id\u0018",
				"\u0005 \u0001(\u0003\u0012\u0013\n\u000bremain_time\u0018\u0006 \u0001(\u0003\u00128\n\u000bres_product\u0018\u0007 \u0003(\u000b2#.com.warhegem.protocol.Productivity\u00124\n\nres_amount\u0018\b \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u00121\n\nskill_type\u0018\t \u0001(\u000e2\u001d.com.warhegem.protocol.eSkill\u0012\u0013\n\u000bskill_level\u0018\n \u0001(\u0005\u0012\u001b\n\u0013undist_skill_points\u0018\u000b \u0001(\u0005\"|\n\u000eResRequirement\u00126\n\facquired_res\u0018\u0001 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u00122\n\bneed_res\u0018\u0002 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\"[\n\rUpgradeStatus\u00125\n\u0006status\u0018\u0001 \u0001(\u000e2%",
				".com.warhegem.protocol.eUpgradeStatus\u0012\u0013\n\u000bremain_time\u0018\u0002 \u0001(\u0003\"\u00c3\u0001\n\bBuildReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00122\n\u0004type\u0018\u0002 \u0001(\u000e2$.com.warhegem.protocol.eBuildingType\u0012\u000f\n\u0007city_id\u0018\u0003 \u0001(\u0003\u0012\u0013\n\u000bbuilding_id\u0018\u0004 \u0001(\u0003\u0012,\n\u0003pos\u0018\u0005 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\"\u00fa\u0002\n\u000bBuildAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u0013\n\u000bbuilding_id\u0018\u0003 \u0001(\u0003\u00129\n\nr",
				"es_demand\u0018\u0004 \u0001(\u000b2%.com.warhegem.protocol.ResRequirement\u00121\n\bbuilding\u0018\u0005 \u0001(\u000b2\u001f.com.warhegem.protocol.Building\u00128\n\u000bres_product\u0018\u0006 \u0003(\u000b2#.com.warhegem.protocol.Productivity\u00124\n\nres_amount\u0018\u0007 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u0012\u0012\n\nreputation\u0018\b \u0001(\u0005\"\u0094\u0001\n\nSpeedupReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00121\n\u0005which\u0018\u0002 \u0001(\u000e2\".com.warhegem.protocol.eCanSpeedup\u0012\u000f\n\u0007task_id\u0018\u0003 \u0001(\u0003\u0012\u0011\n\tscheme_id\u0018\u0004 \u0001(\u0005\"\u009b\u0001\n\rSpeedup",
				"Answer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u000f\n\u0007task_id\u0018\u0003 \u0001(\u0003\u0012\u0013\n\u000bremain_time\u0018\u0004 \u0001(\u0003\"\u00c8\u0001\n\bChatData\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\f\n\u0004from\u0018\u0002 \u0001(\u0003\u00122\n\u0006object\u0018\u0003 \u0001(\u000e2\".com.warhegem.protocol.eChatObject\u0012\n\n\u0002to\u0018\u0004 \u0001(\u0003\u0012\u000b\n\u0003msg\u0018\u0005 \u0001(\t\u0012\f\n\u0004time\u0018\u0006 \u0001(\u0003\u0012\u0011\n\tfrom_name\u0018\u0007 \u0001(\t\u0012\u000f\n\u0007to_name\u0018\b \u0001(\t\"\u00b0\u0003\n\nAttackData\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protoco",
				"l.Instruction\u0012\u0011\n\taggressor\u0018\u0002 \u0001(\u0003\u0012\u000f\n\u0007city_id\u0018\u0003 \u0001(\u0003\u0012+\n\u0005corps\u0018\u0004 \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u00129\n\fbattle_array\u0018\u0005 \u0001(\u000e2#.com.warhegem.protocol.eBattleArray\u00121\n\bdest_pos\u0018\u0006 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u0012\u0010\n\bowner_id\u0018\u0007 \u0001(\u0003\u00123\n\tdest_type\u0018\b \u0001(\u000e2 .com.warhegem.protocol.eTileType\u0012\u0012\n\nowner_name\u0018\t \u0001(\t\u0012\u0011\n\tdest_name\u0018\n \u0001(\t\u0012\u0011\n\tcity_name\u0018\u000b \u0001(\t\u00121\n\bcity_pos\u0018\f \u0001(\u000b2\u001f.com.warhegem.protocol.Position\"\u0097\u0003\n\u0006Trophy\u0012/\n\u0003c",
				"md\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012-\n\u0003res\u0018\u0003 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u00128\n\u000bres_product\u0018\u0004 \u0003(\u000b2#.com.warhegem.protocol.Productivity\u00122\n\tdestroyed\u0018\u0005 \u0003(\u000b2\u001f.com.warhegem.protocol.Building\u0012\u000e\n\u0006cfg_no\u0018\u0006 \u0003(\u0005\u0012\u0013\n\u000boccupied_id\u0018\u0007 \u0001(\u0003\u00127\n\u0005items\u0018\b \u0003(\u000b2(.com.warhegem.protocol.Trophy.SimpleItem\u001a,\n\nSimpleItem\u0012\u000e\n\u0006cfg_no\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006amount\u0018\u0002 \u0001(\u0005\"\u0093\u0001\n\bJ",
				"oinGame\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0011\n\tplayer_id\u0018\u0002 \u0001(\u0003\u0012\u0013\n\u000bsession_key\u0018\u0003 \u0001(\t\u0012.\n\u0004args\u0018\u0004 \u0003(\u000b2 .com.warhegem.protocol.MyVariant\"c\n\nCheckIdReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007user_id\u0018\u0002 \u0001(\u0005\u0012\u0013\n\u000bsession_key\u0018\u0003 \u0001(\t\"\u00bb\u0001\n\rCheckIdAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u0014\n\fnew_mail_num\u0018\u0003 \u0001(\u0005\u0012.\n\u0004args\u0018\u0004 \u0003(",
				"\u000b2 .com.warhegem.protocol.MyVariant\"\u0090\u0001\n\u0005Score\u0012\r\n\u0005order\u0018\u0001 \u0001(\u0005\u0012\u0011\n\tplayer_id\u0018\u0002 \u0001(\u0003\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\u0011\n\tres_score\u0018\u0004 \u0001(\u0005\u0012\u0017\n\u000fconstruct_score\u0018\u0005 \u0001(\u0005\u0012\u0016\n\u000emilitary_score\u0018\u0006 \u0001(\u0005\u0012\u0013\n\u000btotal_score\u0018\u0007 \u0001(\u0005\"\u0084\u0001\n\u000bRankInfoReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00121\n\u0004type\u0018\u0002 \u0001(\u000e2#.com.warhegem.protocol.ePlacardType\u0012\u0011\n\tfirst_nth\u0018\u0003 \u0001(\u0005\"\u00f2\u0010\n\u000eRankInfoAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 ",
				"\u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00121\n\u0004type\u0018\u0003 \u0001(\u000e2#.com.warhegem.protocol.ePlacardType\u0012K\n\tmy_pos_pp\u0018\u0004 \u0001(\u000b28.com.warhegem.protocol.RankInfoAnswer.PlayerPrestigeInfo\u0012N\n\ffirst_nth_pp\u0018\u0005 \u0003(\u000b28.com.warhegem.protocol.RankInfoAnswer.PlayerPrestigeInfo\u0012W\n\nmy_pos_pma\u0018\u0006 \u0001(\u000b2C.com.warhegem.protocol.RankInfoAnswer.PlayerMilitaryAchievementInfo\u0012Z\n\rfirst_nth_pma\u0018\u0007 \u0003(\u000b2C.com.warhegem.protocol.RankInfoAnswer.Pl",
				"ayerMilitaryAchievementInfo\u0012M\n\tmy_pos_ap\u0018\b \u0001(\u000b2:.com.warhegem.protocol.RankInfoAnswer.AlliancePrestigeInfo\u0012P\n\ffirst_nth_ap\u0018\t \u0003(\u000b2:.com.warhegem.protocol.RankInfoAnswer.AlliancePrestigeInfo\u0012Y\n\nmy_pos_ama\u0018\n \u0001(\u000b2E.com.warhegem.protocol.RankInfoAnswer.AllianceMilitaryAchievementInfo\u0012\\\n\rfirst_nth_ama\u0018\u000b \u0003(\u000b2E.com.warhegem.protocol.RankInfoAnswer.AllianceMilitaryAchievementInfo\u0012Q\n\nmy_pos_ess\u0018\f \u0001(\u000b2=.com.",
				"warhegem.protocol.RankInfoAnswer.EquipStrengthenShowInfo\u0012T\n\rfirst_nth_ess\u0018\r \u0003(\u000b2=.com.warhegem.protocol.RankInfoAnswer.EquipStrengthenShowInfo\u0012F\n\tmy_pos_sr\u0018\u000e \u0001(\u000b23.com.warhegem.protocol.RankInfoAnswer.SuperRichInfo\u0012I\n\ffirst_nth_sr\u0018\u000f \u0003(\u000b23.com.warhegem.protocol.RankInfoAnswer.SuperRichInfo\u001a\u0088\u0001\n\u0012PlayerPrestigeInfo\u0012\u0011\n\tplayer_id\u0018\u0001 \u0001(\u0003\u0012\r\n\u0005order\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\r\n\u0005level\u0018\u0004 \u0001(\u0005\u0012\u000e\n\u0006is_vip\u0018\u0005 \u0001(\b\u0012\u0010\n\bprest",
				"ige\u0018\u0006 \u0001(\u0005\u0012\u0011\n\tavatar_id\u0018\u0007 \u0001(\u0005\u001a\u00b7\u0001\n\u001dPlayerMilitaryAchievementInfo\u0012\u0011\n\tplayer_id\u0018\u0001 \u0001(\u0003\u0012\r\n\u0005order\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\r\n\u0005level\u0018\u0004 \u0001(\u0005\u0012\u000e\n\u0006is_vip\u0018\u0005 \u0001(\b\u0012\u000f\n\u0007win_num\u0018\u0006 \u0001(\u0005\u0012\u0010\n\blose_num\u0018\u0007 \u0001(\u0005\u0012\u0011\n\ttotal_num\u0018\b \u0001(\u0005\u0012\u0011\n\tavatar_id\u0018\t \u0001(\u0005\u001a\u0091\u0001\n\u0014AlliancePrestigeInfo\u0012\u0013\n\u000balliance_id\u0018\u0001 \u0001(\u0003\u0012\r\n\u0005order\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\r\n\u0005level\u0018\u0004 \u0001(\u0005\u0012\u0016\n\u000echieftain_name\u0018\u0005 \u0001(\t\u0012\u0010\n\bprestige\u0018\u0006 \u0001(\u0005\u0012\u000e\n\u0006is_vip\u0018\u0007 \u0001(\b\u001a\u00c0\u0001\n\u001fAllianceMilitaryAchievementInfo\u0012\u0013",
				"\n\u000balliance_id\u0018\u0001 \u0001(\u0003\u0012\r\n\u0005order\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\r\n\u0005level\u0018\u0004 \u0001(\u0005\u0012\u0016\n\u000echieftain_name\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007win_num\u0018\u0006 \u0001(\u0005\u0012\u0010\n\blose_num\u0018\u0007 \u0001(\u0005\u0012\u0011\n\ttotal_num\u0018\b \u0001(\u0005\u0012\u000e\n\u0006is_vip\u0018\t \u0001(\b\u001a\u00b8\u0001\n\u0017EquipStrengthenShowInfo\u0012\u0010\n\bequip_id\u0018\u0001 \u0001(\u0003\u0012\r\n\u0005order\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\r\n\u0005level\u0018\u0004 \u0001(\u0005\u0012\u0013\n\u000bplayer_name\u0018\u0005 \u0001(\t\u0012\u0017\n\u000fstrengthen_time\u0018\u0006 \u0001(\u0003\u0012\u000e\n\u0006cfg_no\u0018\u0007 \u0001(\u0005\u0012\u000e\n\u0006is_vip\u0018\b \u0001(\b\u0012\u0011\n\tartificer\u0018\t \u0001(\t\u001a\u0087\u0001\n\rSuperRichInfo\u0012\u0011\n\tplayer_id\u0018\u0001 \u0001(\u0003\u0012\r\n\u0005order\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004",
				"name\u0018\u0003 \u0001(\t\u0012\r\n\u0005level\u0018\u0004 \u0001(\u0005\u0012\u000e\n\u0006is_vip\u0018\u0005 \u0001(\b\u0012\u0014\n\fcopper_money\u0018\u0006 \u0001(\u0005\u0012\u0011\n\tavatar_id\u0018\u0007 \u0001(\u0005\"\u00b8\u0001\n\bMaillist\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u000f\n\u0007task_id\u0018\u0003 \u0001(\u0003\u00125\n\tmail_list\u0018\u0004 \u0003(\u000b2\".com.warhegem.protocol.Information\"\u0080\u0002\n\bTreasure\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012.\n\u0004type\u0018\u0002 \u0001(\u000e2 .com.warhegem.protocol.eItemType\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012,\n\u0003pos\u0018\u0004 \u0001(\u000b2\u001f.com.warhegem.protocol.Positi",
				"on\u0012\u0013\n\u000bcan_overlap\u0018\u0005 \u0001(\b\u0012\u000e\n\u0006amount\u0018\u0006 \u0001(\u0005\u0012\u0010\n\bicon_url\u0018\u0007 \u0001(\t\u0012\u0012\n\nplace_time\u0018\b \u0001(\u0003\u0012\r\n\u0005level\u0018\t \u0001(\u0005\u0012\u000e\n\u0006cfg_no\u0018\n \u0001(\u0005\u0012\u0012\n\nsell_price\u0018\u000b \u0001(\u0005\"\u00b9\u0002\n\rTreasureChest\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\n\n\u0002id\u0018\u0002 \u0001(\u0003\u0012\r\n\u0005level\u0018\u0003 \u0001(\u0005\u00121\n\btreasure\u0018\u0004 \u0003(\u000b2\u001f.com.warhegem.protocol.Treasure\u00120\n\u0006equips\u0018\u0005 \u0003(\u000b2 .com.warhegem.protocol.Equipment\u0012-\n\u0003res\u0018\u0006 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u0012\u0010\n\bicon_url\u0018\u0007 \u0001(\t\u0012\u0012\n\nplace_ti",
				"me\u0018\b \u0001(\u0003\u0012\u000e\n\u0006cfg_no\u0018\n \u0001(\u0005\u0012\u0012\n\nsell_price\u0018\u000b \u0001(\u0005\"\u0086\u0002\n\bKnapsack\u00121\n\btreasure\u0018\u0001 \u0003(\u000b2\u001f.com.warhegem.protocol.Treasure\u00120\n\u0006equips\u0018\u0002 \u0003(\u000b2 .com.warhegem.protocol.Equipment\u0012-\n\u0003res\u0018\u0003 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u00123\n\u0005chest\u0018\u0004 \u0003(\u000b2$.com.warhegem.protocol.TreasureChest\u00121\n\u0005items\u0018\u0005 \u0003(\u000b2\".com.warhegem.protocol.GeneralItem\"\u0082\u0001\n\u000bCapitalMove\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007city_id\u0018\u0002 \u0001(\u0003\u00121\n\bdest_",
				"pos\u0018\u0003 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\"\u00ac\u0001\n\u0011CapitalMoveAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00121\n\bdest_pos\u0018\u0003 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\"n\n\bScoutReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00121\n\bdest_pos\u0018\u0002 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\"\u00ef\u0003\n\u000bScoutReport\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\ber",
				"r_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u0010\n\bowner_id\u0018\u0003 \u0001(\u0003\u0012\r\n\u0005level\u0018\u0004 \u0001(\u0005\u00122\n\breserved\u0018\u0005 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u00128\n\u000bres_product\u0018\u0006 \u0003(\u000b2#.com.warhegem.protocol.Productivity\u0012+\n\u0005corps\u0018\u0007 \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u00121\n\bdefences\u0018\b \u0003(\u000b2\u001f.com.warhegem.protocol.Building\u0012\u0012\n\nowner_name\u0018\t \u0001(\t\u00121\n\bdest_pos\u0018\n \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u00123\n\tdest_type\u0018\u000b \u0001(\u000e2 .com.warhegem.protocol",
				".eTileType\u0012\u000f\n\u0007loyalty\u0018\f \u0001(\u0005\"\u00c2\u0001\n\tMyMessage\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\n\n\u0002id\u0018\u0002 \u0001(\u0003\u0012\f\n\u0004from\u0018\u0003 \u0001(\t\u0012\f\n\u0004time\u0018\u0004 \u0001(\u0003\u0012\u000f\n\u0007subject\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007content\u0018\u0006 \u0001(\t\u0012\n\n\u0002to\u0018\u0007 \u0003(\t\u0012.\n\u0004args\u0018\b \u0003(\u000b2 .com.warhegem.protocol.MyVariant\"s\n\u0007Collect\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00127\n\u000einterested_pos\u0018\u0002 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\"\u009f\u0001\n\nEquipFitUp\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instru",
				"ction\u0012/\n\u0005equip\u0018\u0002 \u0001(\u000b2 .com.warhegem.protocol.Equipment\u0012/\n\u0004flag\u0018\u0003 \u0001(\u000e2!.com.warhegem.protocol.eFitUpFlag\"s\n\u000fEquipStrengthen\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012/\n\u0005equip\u0018\u0002 \u0001(\u000b2 .com.warhegem.protocol.Equipment\"\u00c0\u0004\n\u0007Explore\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012.\n\u0004reap\u0018\u0003 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u0012+\n\u0005corps\u0018\u0004 \u0001(\u000b2\u001c.",
				"com.warhegem.protocol.Corps\u00123\n\u0005chest\u0018\u0005 \u0001(\u000b2$.com.warhegem.protocol.TreasureChest\u00123\n\u0005event\u0018\u0006 \u0001(\u000e2$.com.warhegem.protocol.eExploreEvent\u0012\u0012\n\npeople_num\u0018\u0007 \u0001(\u0005\u0012\u000e\n\u0006friend\u0018\b \u0001(\t\u0012\u000f\n\u0007task_id\u0018\t \u0001(\u0003\u0012\f\n\u0004time\u0018\n \u0001(\u0003\u0012-\n\u0004dest\u0018\u000b \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u0012\f\n\u0004mark\u0018\f \u0001(\u0005\u00123\n\tdest_type\u0018\r \u0001(\u000e2 .com.warhegem.protocol.eTileType\u0012\u0010\n\bduration\u0018\u000e \u0001(\u0003\u0012\u000f\n\u0007mail_id\u0018\u000f \u0001(\u0003\u00120\n\u0004item\u0018\u0010 \u0001(\u000b2\".com.warhegem.protocol.GeneralItem\"",
				"\u00d2\u0001\n\tDelayTask\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u000f\n\u0007task_id\u0018\u0003 \u0001(\u0003\u0012\u0013\n\u000bremain_time\u0018\u0004 \u0001(\u0003\u00129\n\fconsume_rate\u0018\u0005 \u0003(\u000b2#.com.warhegem.protocol.Productivity\"K\n\u0007EndTask\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007task_id\u0018\u0002 \u0001(\u0003\"\u00a6\u0001\n\nSkillApply\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0011\n\tcaster_id\u0018\u0002 \u0001(\u0003\u0012,\n\u0005skill\u0018\u0003 \u0001(\u000e2\u001d.com.warheg",
				"em.protocol.eSkill\u0012\u0011\n\ttarget_id\u0018\u0004 \u0001(\u0003\u0012\u0013\n\u000bcur_city_id\u0018\u0005 \u0001(\u0003\"\u00e6\u000b\n\u0006Report\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012\f\n\u0004time\u0018\u0002 \u0001(\u0003\u0012\u000e\n\u0006winner\u0018\u0003 \u0001(\u0003\u0012\r\n\u0005loser\u0018\u0004 \u0001(\u0003\u0012\u0011\n\taggressor\u0018\u0005 \u0001(\u0003\u0012\u000e\n\u0006victim\u0018\u0006 \u0001(\u0003\u0012,\n\u0006corps1\u0018\u0007 \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u0012,\n\u0006corps2\u0018\b \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u0012+\n\u0005lost1\u0018\t \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u0012+\n\u0005lost2\u0018\n \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u00123\n\rresurrection1\u0018\u000b \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u00123\n\r",
				"resurrection2\u0018\f \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u0012\u0013\n\u000breputation1\u0018\r \u0001(\u0005\u0012\u0013\n\u000breputation2\u0018\u000e \u0001(\u0005\u0012-\n\u0006trophy\u0018\u000f \u0001(\u000b2\u001d.com.warhegem.protocol.Trophy\u0012:\n\rbattle_course\u0018\u0010 \u0003(\u000b2#.com.warhegem.protocol.BattleCourse\u00128\n\u000fengage_location\u0018\u0011 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u0012\u000f\n\u0007task_id\u0018\u0012 \u0001(\u0003\u0012\u0016\n\u000eaggressor_name\u0018\u0013 \u0001(\t\u0012\u0013\n\u000bvictim_name\u0018\u0014 \u0001(\t\u00123\n\tdest_type\u0018\u0015 \u0001(\u000e2 .com.warhegem.protocol.eTileType\u0012\u0012\n\ncity1_name\u0018\u0016 \u0001(\t\u0012\u0012\n\ncity2",
				"_name\u0018\u0017 \u0001(\t\u00122\n\tcity1_pos\u0018\u0018 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u00122\n\tcity2_pos\u0018\u0019 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u0012\u0012\n\navatar_id1\u0018\u001a \u0001(\u0005\u0012\u0012\n\navatar_id2\u0018\u001b \u0001(\u0005\u0012\u000e\n\u0006level1\u0018\u001c \u0001(\u0005\u0012\u000e\n\u0006level2\u0018\u001d \u0001(\u0005\u0012:\n\rbattle_array1\u0018\u001e \u0001(\u000e2#.com.warhegem.protocol.eBattleArray\u0012:\n\rbattle_array2\u0018\u001f \u0001(\u000e2#.com.warhegem.protocol.eBattleArray\u0012<\n\u000bconcernment\u0018  \u0001(\u000e2'.com.warhegem.protocol.eFlagConcernment\u0012\u0017\n\u000fis_change_hands\u0018! \u0001(\b\u0012\u0014\n\fde",
				"st_loyalty\u0018\" \u0001(\u0005\u0012\u001c\n\u0014battlefield_distance\u0018# \u0001(\u0005\u00120\n\ncapitulant\u0018$ \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u0012\u0019\n\u0011is_use_lurk_march\u0018% \u0001(\b\u0012\u001b\n\u0013is_use_skeleton_key\u0018& \u0001(\b\u0012\u001a\n\u0012skeleton_key_level\u0018' \u0001(\u0005\u0012 \n\u0018is_winner_use_persuasion\u0018( \u0001(\b\u0012\u001f\n\u0017winner_persuasion_level\u0018) \u0001(\u0005\u0012<\n\u0007tac_lv1\u0018* \u0001(\u000e2+.com.warhegem.protocol.eTacticalDeployLevel\u0012<\n\u0007tac_lv2\u0018+ \u0001(\u000e2+.com.warhegem.protocol.eTacticalDeployLevel\"\u00e1\u0003\n\fBattleCourse\u0012\r\n\u0005order\u0018\u0001 ",
				"\u0001(\u0005\u00125\n\toffensive\u0018\u0002 \u0001(\u000e2\".com.warhegem.protocol.eBattleSide\u00125\n\u0007branch1\u0018\u0003 \u0001(\u000e2$.com.warhegem.protocol.eForcesBranch\u00125\n\tdefensive\u0018\u0004 \u0001(\u000e2\".com.warhegem.protocol.eBattleSide\u00125\n\u0007branch2\u0018\u0005 \u0001(\u000e2$.com.warhegem.protocol.eForcesBranch\u0012\u000e\n\u0006damage\u0018\u0006 \u0001(\u0005\u0012\f\n\u0004dead\u0018\u0007 \u0001(\u0005\u00125\n\u0002op\u0018\b \u0001(\u000e2).com.warhegem.protocol.eMilitaryOperation\u0012\u0014\n\fbuilding_id1\u0018\t \u0001(\u0003\u0012\u0014\n\fbuilding_id2\u0018\n \u0001(\u0003\u0012\u0014\n\fdisplacement\u0018\u000b \u0001(\u0005\u0012\u0012\n\noff_attack\u0018\f \u0001(\u0005\u0012\u0013\n\u000bde",
				"f_defence\u0018\r \u0001(\u0005\u0012\u0012\n\noff_forces\u0018\u000e \u0001(\u0005\u0012\u0012\n\ndef_forces\u0018\u000f \u0001(\u0005\"\u0082\u0003\n\u000bInformation\u0012.\n\u0004type\u0018\u0001 \u0001(\u000e2 .com.warhegem.protocol.eInfoType\u0012-\n\u0006report\u0018\u0002 \u0001(\u000b2\u001d.com.warhegem.protocol.Report\u0012/\n\u0005myMsg\u0018\u0003 \u0001(\u000b2 .com.warhegem.protocol.MyMessage\u0012>\n\ftrade_report\u0018\u0004 \u0001(\u000b2(.com.warhegem.protocol.TransactionReport\u00126\n\u000eexplore_report\u0018\u0005 \u0001(\u000b2\u001e.com.warhegem.protocol.Explore\u0012=\n\nesc_report\u0018\u0006 \u0001(\u000b2).com.warhegem.protocol.TroopsEscapeReport\u0012\u0014",
				"\n\fforwarder_id\u0018\u0007 \u0001(\u0003\u0012\u0016\n\u000eforwarder_name\u0018\b \u0001(\t\"\u00c1\u0001\n\u0012TroopsEscapeReport\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012\f\n\u0004time\u0018\u0002 \u0001(\u0003\u0012\u000f\n\u0007city_id\u0018\u0003 \u0001(\u0003\u0012/\n\tdeserters\u0018\u0004 \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u0012<\n\u000bconcernment\u0018\u0005 \u0001(\u000e2'.com.warhegem.protocol.eFlagConcernment\u0012\u0011\n\tcity_name\u0018\u0006 \u0001(\t\"\u00c1\u0001\n\rMarkAsReadReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012:\n\u0006infors\u0018\u0002 \u0003(\u000b2*.com.warhegem.protocol.MarkAsReadReq.Infor\u001aC\n\u0005Infor\u0012.\n\u0004type\u0018\u0001 \u0001(\u000e2 .com.war",
				"hegem.protocol.eInfoType\u0012\n\n\u0002id\u0018\u0002 \u0001(\u0003\"p\n\u0010ActorCreationReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012+\n\u0005actor\u0018\u0002 \u0001(\u000b2\u001c.com.warhegem.protocol.Actor\"\u00a8\u0001\n\u0013ActorCreationAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012+\n\u0005actor\u0018\u0003 \u0001(\u000b2\u001c.com.warhegem.protocol.Actor\"c\n\fGetActorsReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007user_id\u0018\u0002 ",
				"\u0001(\u0005\u0012\u0011\n\tserver_id\u0018\u0003 \u0001(\u0005\"\u00a9\u0001\n\u000fActorListAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00120\n\nactor_list\u0018\u0003 \u0003(\u000b2\u001c.com.warhegem.protocol.Actor\"i\n\bTilesReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012,\n\u0003pos\u0018\u0002 \u0003(\u000b2\u001f.com.warhegem.protocol.Position\"\u00fb\u0001\n\u000bTilesAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.",
				"protocol.eErrorCode\u0012,\n\u0003min\u0018\u0003 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u0012,\n\u0003max\u0018\u0004 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u0012*\n\u0005tiles\u0018\u0005 \u0003(\u000b2\u001b.com.warhegem.protocol.Tile\"\u00e1\u0006\n\tCommodity\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u00126\n\u0004type\u0018\u0002 \u0001(\u000e2(.com.warhegem.protocol.eTradableMaterial\u00121\n\btreasure\u0018\u0003 \u0001(\u000b2\u001f.com.warhegem.protocol.Treasure\u00120\n\u0006equips\u0018\u0004 \u0001(\u000b2 .com.warhegem.protocol.Equipment\u0012-\n\u0003res\u0018\u0005 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u00123\n\u0005chest\u0018\u0006 \u0001(\u000b",
				"2$.com.warhegem.protocol.TreasureChest\u0012\u000e\n\u0006is_new\u0018\u0007 \u0001(\b\u0012\u000e\n\u0006is_hot\u0018\b \u0001(\b\u0012\u0010\n\bicon_url\u0018\t \u0001(\t\u0012\u0017\n\u000ftime_on_shelves\u0018\n \u0001(\u0003\u0012\u0018\n\u0010time_off_shelves\u0018\u000b \u0001(\u0003\u0012\r\n\u0005units\u0018\f \u0001(\u0005\u0012\u0011\n\tbuy_price\u0018\r \u0001(\u0005\u0012\u0012\n\nsell_price\u0018\u000e \u0001(\u0005\u0012\u0010\n\bdiscount\u0018\u000f \u0001(\u0005\u0012\u0013\n\u000btotal_worth\u0018\u0010 \u0001(\u0005\u0012\u0014\n\fsales_volume\u0018\u0011 \u0001(\u0005\u0012\u0013\n\u000bmerchant_id\u0018\u0012 \u0001(\u0003\u0012\f\n\u0004desc\u0018\u0013 \u0001(\t\u0012\u0011\n\ttrade_tax\u0018\u0014 \u0001(\u0005\u0012\u0015\n\rmerchant_name\u0018\u0015 \u0001(\t\u00129\n\bcurrency\u0018\u0016 \u0001(\u000e2'.com.warhegem.protocol.ePaymentCurrency\u00124\n\u0006status",
				"\u0018\u0017 \u0001(\u000e2$.com.warhegem.protocol.eMarketStatus\u0012\u000e\n\u0006cfg_no\u0018\u0018 \u0001(\u0005\u0012\u000f\n\u0007city_id\u0018\u0019 \u0001(\u0003\u0012\r\n\u0005index\u0018\u001a \u0001(\u0005\u0012\u0012\n\nconsign_id\u0018\u001b \u0001(\u0003\u0012\u0013\n\u000bmax_quantum\u0018\u001c \u0001(\u0005\u0012\u0013\n\u000bcur_quantum\u0018\u001d \u0001(\u0005\u0012\u0011\n\tdiscount2\u0018\u001e \u0001(\u0005\u00120\n\u0004item\u0018\u001f \u0001(\u000b2\".com.warhegem.protocol.GeneralItem\"\u00c6\u0002\n\bGoodsReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007page_no\u0018\u0002 \u0001(\u0005\u0012\u0011\n\tmax_count\u0018\u0003 \u0001(\u0005\u0012\u0011\n\tplayer_id\u0018\u0004 \u0001(\u0003\u0012\u0015\n\ris_equip_type\u0018\u0005 \u0001(\b\u0012\u0014\n\fis_prop_type\u0018\u0006 \u0001(\b\u0012\u0018\n\u0010is_treasure",
				"_type\u0018\u0007 \u0001(\b\u00123\n\titem_type\u0018\b \u0001(\u000e2 .com.warhegem.protocol.eItemType\u0012\u0013\n\u000bis_res_type\u0018\t \u0001(\b\u00121\n\bres_type\u0018\n \u0001(\u000e2\u001f.com.warhegem.protocol.eResType\u0012\u000e\n\u0006cfg_no\u0018\u000b \u0001(\u0005\"\u008d\u0003\n\u000bGoodsAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012/\n\u0005goods\u0018\u0003 \u0003(\u000b2 .com.warhegem.protocol.Commodity\u0012\u0010\n\bcur_page\u0018\u0004 \u0001(\u0005\u0012\u0015\n\ris_equip_type\u0018\u0005 \u0001(\b\u0012\u0014\n\fis_prop_type\u0018\u0006 \u0001(\b\u0012\u0018\n\u0010is_treasure_ty",
				"pe\u0018\u0007 \u0001(\b\u00123\n\titem_type\u0018\b \u0001(\u000e2 .com.warhegem.protocol.eItemType\u0012\u0013\n\u000bis_res_type\u0018\t \u0001(\b\u00121\n\bres_type\u0018\n \u0001(\u000e2\u001f.com.warhegem.protocol.eResType\u0012\u0011\n\thave_next\u0018\u000b \u0001(\b\"\u00b0\u0003\n\u000bRedAlertMsg\u0012\u0013\n\u000bremain_time\u0018\u0001 \u0001(\u0003\u0012\u0014\n\faggressor_id\u0018\u0002 \u0001(\u0003\u0012\u0016\n\u000eaggressor_name\u0018\u0003 \u0001(\t\u0012)\n\u0004dest\u0018\u0004 \u0001(\u000b2\u001b.com.warhegem.protocol.Tile\u0012\u0010\n\bdest_pos\u0018\u0005 \u0001(\u0005\u0012<\n\u000bconcernment\u0018\u0006 \u0001(\u000e2'.com.warhegem.protocol.eFlagConcernment\u0012\u000f\n\u0007task_id\u0018\u0007 \u0001(\u0003\u0012\u0019\n\u0011aggressor_city_id\u0018\b \u0001",
				"(\u0003\u00125\n\u000faggressor_corps\u0018\t \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u0012\u0011\n\tvictim_id\u0018\n \u0001(\u0003\u0012\u0013\n\u000bvictim_name\u0018\u000b \u0001(\t\u0012;\n\u0012aggressor_city_pos\u0018\f \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u0012\u001b\n\u0013aggressor_city_name\u0018\r \u0001(\t\"\u00b1\u0001\n\u0015GetRedAlertMsgsAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00122\n\u0006alerts\u0018\u0003 \u0003(\u000b2\".com.warhegem.protocol.RedAlertMsg\"\u00ac\u0001\n\rTrainCorpsReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\"",
				".com.warhegem.protocol.Instruction\u0012\u0011\n\tplayer_id\u0018\u0002 \u0001(\u0003\u0012\u000f\n\u0007city_id\u0018\u0003 \u0001(\u0003\u0012\u0012\n\nbarrack_id\u0018\u0004 \u0001(\u0003\u00122\n\u0005force\u0018\u0005 \u0001(\u000b2#.com.warhegem.protocol.ForcesBranch\"\u00f9\u0001\n\tEquipment\u0012\u0010\n\bequip_id\u0018\u0001 \u0001(\u0003\u00124\n\nequip_type\u0018\u0002 \u0001(\u000e2 .com.warhegem.protocol.eItemType\u0012\r\n\u0005level\u0018\u0003 \u0001(\u0005\u0012\u0014\n\fsuccess_rate\u0018\u0004 \u0001(\u0005\u0012\u0011\n\tuse_level\u0018\u0005 \u0001(\u0005\u0012\u0012\n\nplace_time\u0018\u0006 \u0001(\u0003\u0012\u0010\n\bicon_url\u0018\u0007 \u0001(\t\u0012\u000e\n\u0006cfg_no\u0018\b \u0001(\u0005\u0012\u0012\n\nsell_price\u0018\t \u0001(\u0005\u0012\u000f\n\u0007quality\u0018\n \u0001(\u0005\u0012\u0011\n\tartificer\u0018\u000b \u0001(\t\"R\n\u0011Wi",
				"thdrawTroopsReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\f\n\u0004from\u0018\u0002 \u0001(\u0005\"\u009c\u0001\n\u000fTransportResReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0011\n\tfrom_city\u0018\u0002 \u0001(\u0003\u0012\u000f\n\u0007to_city\u0018\u0003 \u0001(\u0003\u00124\n\nres_amount\u0018\u0004 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\"e\n\nMakeFriend\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0011\n\tfriend_id\u0018\u0002 \u0003(\u0003\u0012\u0013\n\u000bfriend_name\u0018\u0003 \u0003(\t\"\u008d\u0001\n\u0012DissolveFriendship\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol",
				".Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u0011\n\tfriend_id\u0018\u0003 \u0003(\u0003\"M\n\u000bSeekBlindly\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\r\n\u0005count\u0018\u0002 \u0001(\u0005\"\u00ab\u0001\n\u0013PushReplyMakeFriend\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012+\n\u0005actor\u0018\u0002 \u0001(\u000b2\u001c.com.warhegem.protocol.Actor\u00126\n\u0005reply\u0018\u0003 \u0001(\u000e2'.com.warhegem.protocol.eMakeFriendReply\"\u009a\u0002\n\u0017OpenTreasureChestAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protoc",
				"ol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00121\n\btreasure\u0018\u0003 \u0003(\u000b2\u001f.com.warhegem.protocol.Treasure\u00120\n\u0006equips\u0018\u0004 \u0003(\u000b2 .com.warhegem.protocol.Equipment\u00124\n\nres_amount\u0018\u0005 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\"\u009d\u0001\n\u000fReplyMakeFriend\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u0011\n\tacceptees\u0018\u0003 \u0003(\u0003\u0012\u0011\n\trejectees\u0018\u0004 \u0003(\u0003\"k\n\u0007Consign\u0012/\n\u0003cmd",
				"\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012/\n\u0005goods\u0018\u0002 \u0001(\u000b2 .com.warhegem.protocol.Commodity\"m\n\tSellToSys\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012/\n\u0005goods\u0018\u0002 \u0001(\u000b2 .com.warhegem.protocol.Commodity\"\u00a8\u0001\n\u0003Buy\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0016\n\u000etransaction_id\u0018\u0002 \u0001(\u0003\u0012/\n\u0005goods\u0018\u0003 \u0001(\u000b2 .com.warhegem.protocol.Commodity\u0012\u0010\n\bquantity\u0018\u0004 \u0001(\u0005\u0012\u0015\n\rbuyer_city_id\u0018\u0005 \u0001(\u0003\"\u00ef\u0001\n\u0011TransactionReport\u0012\n\n\u0002i",
				"d\u0018\u0001 \u0001(\u0003\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012/\n\u0005goods\u0018\u0003 \u0001(\u000b2 .com.warhegem.protocol.Commodity\u0012\u0010\n\bquantity\u0018\u0004 \u0001(\u0005\u0012\u0011\n\tsum_value\u0018\u0005 \u0001(\u0005\u0012\u0012\n\ntrade_time\u0018\u0006 \u0001(\u0003\u0012/\n\u0004side\u0018\u0007 \u0001(\u000e2!.com.warhegem.protocol.eTradeSide\"\u00b6\u0001\n\u0003Job\u0012\u000e\n\u0006cfg_no\u0018\u0001 \u0001(\u0005\u0012-\n\u0004type\u0018\u0002 \u0001(\u000e2\u001f.com.warhegem.protocol.eJobType\u0012\u0011\n\tlast_time\u0018\u0003 \u0001(\u0003\u0012\u0015\n\rachieve_times\u0018\u0004 \u0001(\u0005\u0012\u0013\n\u000btotal_times\u0018\u0005 \u0001(\u0005\u00121\n\u0006status\u0018\u0006 \u0001(\u000e2!.com.warhegem.protocol.eJobStatus",
				"\"p\n\u000eGetEnabledJobs\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012-\n\u0004type\u0018\u0002 \u0001(\u000e2\u001f.com.warhegem.protocol.eJobType\"q\n\u000fGetAchievedJobs\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012-\n\u0004type\u0018\u0002 \u0001(\u000e2\u001f.com.warhegem.protocol.eJobType\"q\n\u000fGetFinishedJobs\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012-\n\u0004type\u0018\u0002 \u0001(\u000e2\u001f.com.warhegem.protocol.eJobType\"\u0096\u0001\n\u0004Jobs\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instructi",
				"on\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012(\n\u0004jobs\u0018\u0003 \u0003(\u000b2\u001a.com.warhegem.protocol.Job\"a\n\tFinishJob\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000e\n\u0006job_id\u0018\u0002 \u0001(\u0005\u0012\u0013\n\u000bcur_city_id\u0018\u0003 \u0001(\u0003\"L\n\tEnableJob\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000e\n\u0006job_id\u0018\u0002 \u0001(\u0005\"M\n\nAchieveJob\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000e\n\u0006job_id\u0018\u0002 \u0001(\u0005\"\\\n\bGetActor\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protoc",
				"ol.Instruction\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u0011\n\tplayer_id\u0018\u0003 \u0001(\u0003\"\u0091\u0003\n\rVarDatPackReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007city_id\u0018\u0002 \u0001(\u0003\u0012\u0010\n\bsync_res\u0018\u0003 \u0001(\b\u0012\u0011\n\tsync_prod\u0018\u0004 \u0001(\b\u0012\u0012\n\nsync_queue\u0018\u0005 \u0001(\b\u0012\u0017\n\u000fsync_reputation\u0018\u0006 \u0001(\b\u0012\u0019\n\u0011sync_player_level\u0018\u0007 \u0001(\b\u0012\u0012\n\nsync_corps\u0018\b \u0001(\b\u0012>\n\u0011sync_battle_array\u0018\t \u0003(\u000e2#.com.warhegem.protocol.eBattleArray\u00121\n\nsync_skill\u0018\n \u0003(\u000e2\u001d.com.warhegem.protocol.eSkill\u0012/\n\tsync_tech\u0018\u000b \u0003(\u000e2\u001c.com",
				".warhegem.protocol.eTech\u0012\u0019\n\u0011sync_building_ids\u0018\f \u0003(\u0003\"\u008b\b\n\u0010VarDatPackAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00124\n\nres_amount\u0018\u0003 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u00128\n\u000bres_product\u0018\u0004 \u0003(\u000b2#.com.warhegem.protocol.Productivity\u0012\u000f\n\u0007task_id\u0018\u0005 \u0003(\u0003\u0012\u0012\n\nreputation\u0018\u0006 \u0001(\u0005\u0012\u0014\n\fplayer_level\u0018\u0007 \u0001(\u0005\u0012+\n\u0005corps\u0018\b \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u0012@\n\u0014learne",
				"d_battle_array\u0018\t \u0003(\u000b2\".com.warhegem.protocol.BattleArray\u00123\n\rlearned_skill\u0018\n \u0003(\u000b2\u001c.com.warhegem.protocol.Skill\u00121\n\fstudied_tech\u0018\u000b \u0003(\u000b2\u001b.com.warhegem.protocol.Tech\u0012H\n\bbuilding\u0018\f \u0003(\u000b26.com.warhegem.protocol.VarDatPackAnswer.BuildingSimple\u0012\u000f\n\u0007city_id\u0018\r \u0001(\u0003\u0012A\n\u0005tasks\u0018\u000e \u0003(\u000b22.com.warhegem.protocol.VarDatPackAnswer.TaskSimple\u00129\n\fconsume_rate\u0018\u000f \u0003(\u000b2#.com.warhegem.protocol.Productivity\u0012\u001a\n\u0012undist_attr_points\u0018",
				"\u0010 \u0001(\u0005\u0012\u001b\n\u0013undist_skill_points\u0018\u0011 \u0001(\u0005\u00123\n\u000einfluence_zone\u0018\u0012 \u0003(\u000b2\u001b.com.warhegem.protocol.Tile\u0012\u000f\n\u0007loyalty\u0018\u0013 \u0001(\u0005\u001a\u0082\u0001\n\u000eBuildingSimple\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012\u000f\n\u0007city_id\u0018\u0002 \u0001(\u0003\u0012\u000e\n\u0006anchor\u0018\u0003 \u0001(\u0005\u0012\r\n\u0005level\u0018\u0004 \u0001(\u0005\u00124\n\u0005state\u0018\u0005 \u0001(\u000e2%.com.warhegem.protocol.eBuildingState\u001a2\n\nTaskSimple\u0012\u000f\n\u0007task_id\u0018\u0001 \u0001(\u0003\u0012\u0013\n\u000bremain_time\u0018\u0002 \u0001(\u0003\"\u009d\u0001\n\u000ePurchaseScheme\u0012\u0011\n\tscheme_id\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u0011\n\tgold_cost\u0018\u0003 \u0001(\u0005\u0012\u0018\n\u0010effect_last_time\u0018\u0004 \u0001(\u0005\u0012\f\n\u0004desc\u0018\u0005 \u0001(\t",
				"\u0012\u0018\n\u0010add_yield_effect\u0018\u0006 \u0001(\u0005\u0012\u0015\n\rshrunken_time\u0018\u0007 \u0001(\u0005\"\u00b2\u0001\n\u0012GetPurchaseSchemes\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00126\n\u0007schemes\u0018\u0003 \u0003(\u000b2%.com.warhegem.protocol.PurchaseScheme\"\u00d1\u0001\n\u0014SelectPurchaseScheme\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00121\n\bres_type\u0018\u0002 \u0001(\u000e2\u001f.com.warhegem.protocol.eResType\u0012\u000f\n\u0007task_id\u0018\u0003 \u0001(\u0003\u0012\u001a\n\u0012selected_scheme_id\u0018\u0004 \u0001(\u0005",
				"\u0012\u000f\n\u0007city_id\u0018\u0005 \u0001(\u0003\u0012\u0017\n\u000fwill_spend_gold\u0018\u0006 \u0001(\b\"p\n\rCreateNewCity\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007tile_id\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007city_id\u0018\u0004 \u0001(\u0003\"b\n\u000bCityInfoReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007city_id\u0018\u0002 \u0001(\u0003\u0012\u0011\n\tcity_name\u0018\u0003 \u0001(\t\"\u00a5\u0001\n\u000eCityInfoAnswer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012-\n\u0004info\u0018\u0003 \u0001(\u000b2\u001f.com.wa",
				"rhegem.protocol.CityInfo\"m\n\nGiveLandUp\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012.\n\u0005where\u0018\u0002 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\"N\n\nCancelTask\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007task_id\u0018\u0002 \u0001(\u0003\"f\n\u000bWhereAreYou\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0013\n\u000bplayer_name\u0018\u0002 \u0001(\t\u0012\u0011\n\tcity_name\u0018\u0003 \u0001(\t\"\u00ae\u0001\n\u0007IamHere\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!",
				".com.warhegem.protocol.eErrorCode\u0012,\n\u0003pos\u0018\u0003 \u0001(\u000b2\u001f.com.warhegem.protocol.Position\u0012\u000f\n\u0007city_id\u0018\u0004 \u0001(\u0003\"%\n\u0012ParamForNewPeerage\u0012\u000f\n\u0007peerage\u0018\u0001 \u0001(\u0005\"\u00f3\u0001\n\u0014ParamForUpgradeLevel\u0012\u001a\n\u0012undist_attr_points\u0018\u0001 \u0001(\u0005\u0012\u001b\n\u0013undist_skill_points\u0018\u0002 \u0001(\u0005\u0012E\n\u0005items\u0018\u0003 \u0003(\u000b26.com.warhegem.protocol.ParamForUpgradeLevel.SimpleItem\u0012-\n\u0003res\u0018\u0004 \u0003(\u000b2 .com.warhegem.protocol.ResAmount\u001a,\n\nSimpleItem\u0012\u000e\n\u0006cfg_no\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006amount\u0018\u0002 \u0001(\u0005\"\u009d\u0001\n\u0011NewcomerGuideI",
				"nfo\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u0013\n\u000bis_finished\u0018\u0003 \u0001(\b\u0012\r\n\u0005stage\u0018\u0004 \u0001(\u0005\"j\n\u0013NewcomerGuideInfoV2\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0013\n\u000bis_finished\u0018\u0002 \u0001(\b\u0012\r\n\u0005stage\u0018\u0003 \u0001(\u0005\"\u0091\u0001\n\u0019NewcomerGuideInfoV2Answer\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u000e\n\u0006job_id\u0018\u0003 \u0001(\u0005\"\u0096\u0001",
				"\n\u0017SetDefensiveBattleArray\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007city_id\u0018\u0002 \u0001(\u0003\u00129\n\fbattle_array\u0018\u0003 \u0001(\u000e2#.com.warhegem.protocol.eBattleArray\"`\n\nBuyLoyalty\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007city_id\u0018\u0002 \u0001(\u0003\u0012\u0010\n\bhow_many\u0018\u0003 \u0001(\u0005\"\u0088\u0001\n\u000eMailForwarding\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0013\n\u000bplayer_name\u0018\u0002 \u0003(\t\u00120\n\u0004mail\u0018\u0003 \u0001(\u000b2\".com.warhegem.protocol.Information\"q\n\u0014SpendGold",
				"AutoBuyFood\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007city_id\u0018\u0002 \u0001(\u0003\u0012\u0017\n\u000fwill_spend_gold\u0018\u0003 \u0001(\b\"\u00dd\u0001\n\tMyVariant\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\u0010\n\bval_type\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006val_i4\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006val_i8\u0018\u0004 \u0001(\u0003\u0012\r\n\u0005val_b\u0018\u0005 \u0001(\b\u0012\u000f\n\u0007val_str\u0018\u0006 \u0001(\t\u0012\r\n\u0005val_d\u0018\u0007 \u0001(\u0001\u0012\u0012\n\nval_i4_seq\u0018\u000b \u0003(\u0005\u0012\u0012\n\nval_i8_seq\u0018\f \u0003(\u0003\u0012\u0011\n\tval_b_seq\u0018\r \u0003(\b\u0012\u0013\n\u000bval_str_seq\u0018\u000e \u0003(\t\u0012\u0011\n\tval_d_seq\u0018\u000f \u0003(\u0001\"\u00bf\u0005\n\u000bGeneralItem\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012\u000e\n\u0006cfg_no\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006amount\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006ration\u0018\u0004 \u0001",
				"(\u0005\u0012\r\n\u0005level\u0018\u0005 \u0001(\u0005\u0012\u0012\n\nplace_time\u0018\u0006 \u0001(\u0003\u00128\n\fnested_items\u0018\u0007 \u0003(\u000b2\".com.warhegem.protocol.GeneralItem\u0012:\n\u0004attr\u0018\b \u0001(\u000b2,.com.warhegem.protocol.GeneralItem.Attribute\u001a\u00da\u0003\n\tAttribute\u0012.\n\u0004type\u0018\u0001 \u0001(\u000e2 .com.warhegem.protocol.eItemType\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u0010\n\bmax_pile\u0018\u0003 \u0001(\u0005\u0012\u0011\n\tuse_level\u0018\u0004 \u0001(\u0005\u0012\u0015\n\rpeerage_limit\u0018\u0005 \u0001(\u0005\u0012\u0010\n\bicon_url\u0018\u0006 \u0001(\t\u0012\f\n\u0004desc\u0018\u0007 \u0001(\t\u0012\u0012\n\nsell_price\u0018\b \u0001(\u0005\u0012\u0019\n\u0011min_consign_price\u0018\t \u0001(\u0001\u0012\u0019\n\u0011max_consign_price\u0018\n \u0001(\u0001\u0012\u000e\n",
				"\u0006attack\u0018\u000b \u0001(\u0005\u0012\u000f\n\u0007defense\u0018\f \u0001(\u0005\u0012\r\n\u0005speed\u0018\r \u0001(\u0005\u0012\r\n\u0005lucky\u0018\u000e \u0001(\u0005\u0012\u0014\n\fis_container\u0018\u000f \u0001(\b\u0012\u0010\n\bcapacity\u0018\u0010 \u0001(\u0005\u0012\u0011\n\tvaluation\u0018\u0011 \u0001(\u0005\u00128\n\u000euse_parameters\u0018\u0012 \u0003(\u000b2 .com.warhegem.protocol.MyVariant\u00125\n\u000buse_effects\u0018\u0013 \u0003(\u000b2 .com.warhegem.protocol.MyVariant\"\u00a8\u0001\n\nUseItemReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007item_id\u0018\u0002 \u0001(\u0003\u0012\u000f\n\u0007city_id\u0018\u0003 \u0001(\u0003\u00122\n\buse_args\u0018\u0004 \u0003(\u000b2 .com.warhegem.protocol.MyVariant\u0012\u0013\n\u000bitem_cfg_no\u0018\u0005 ",
				"\u0001(\u0005\"\u00dc\u0001\n\nUseItemAns\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00125\n\u000buse_effects\u0018\u0003 \u0003(\u000b2 .com.warhegem.protocol.MyVariant\u00121\n\u0005items\u0018\u0004 \u0003(\u000b2\".com.warhegem.protocol.GeneralItem\"\u00b4\u0001\n\bGetItems\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u000f\n\u0007item_id\u0018\u0003 \u0001(\u0003\u00121\n\u0005items\u0018\u0004 \u0003(\u000b2\".com.warhegem.protocol.Ge",
				"neralItem\"\u00f7\u0001\n\u000eCommodityIdAns\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012F\n\fcommodityIds\u0018\u0003 \u0003(\u000b20.com.warhegem.protocol.CommodityIdAns.SimpleInfo\u001a7\n\nSimpleInfo\u0012\u0014\n\fcommodity_id\u0018\u0001 \u0001(\u0003\u0012\u0013\n\u000bitem_cfg_no\u0018\u0002 \u0001(\u0005\"[\n\u0013CommodityByCfgNoReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0013\n\u000bitem_cfg_no\u0018\u0002 \u0001(\u0005\"\u00ac\u0001\n\u0013CommodityByCfgNoAns\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warh",
				"egem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012/\n\u0005goods\u0018\u0003 \u0001(\u000b2 .com.warhegem.protocol.Commodity\"\u00c4\u0001\n\u000fScenarioInfoAns\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\r\n\u0005vigor\u0018\u0003 \u0001(\u0005\u0012\u0013\n\u000bcur_chapter\u0018\u0004 \u0001(\u0005\u0012\u0013\n\u000bcur_section\u0018\u0005 \u0001(\u0005\u0012\u0012\n\nremain_num\u0018\u0006 \u0001(\u0005\"\u00cf\u0001\n\fChallengeReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0012\n\nchap",
				"ter_id\u0018\u0002 \u0001(\u0005\u0012\u0012\n\nsection_id\u0018\u0003 \u0001(\u0005\u0012+\n\u0005corps\u0018\u0004 \u0001(\u000b2\u001c.com.warhegem.protocol.Corps\u00129\n\fbattle_array\u0018\u0005 \u0001(\u000e2#.com.warhegem.protocol.eBattleArray\"\u00cc\u0001\n\fChallengeAns\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00121\n\u0005items\u0018\u0005 \u0003(\u000b2\".com.warhegem.protocol.GeneralItem\u0012\u0012\n\nreputation\u0018\u0006 \u0001(\u0005\u0012\u000f\n\u0007peerage\u0018\u0007 \u0001(\u0005\"\u008f\u0001\n\u0013RenewVigorSchemeAns\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.prot",
				"ocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u0012\u0012\n\nremain_num\u0018\u0003 \u0001(\u0005\"\u0083\u0001\n\rEquipCraftReq\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u0017\n\u000fartifact_cfg_no\u0018\u0002 \u0001(\u0005\u0012\u0012\n\ningredient\u0018\u0003 \u0003(\u0003\u0012\u0014\n\fis_autograph\u0018\u0004 \u0001(\b\"\u00a8\u0001\n\rEquipCraftAns\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCode\u00121\n\bknapsack\u0018\u0003 \u0001(\u000b2\u001f.com.warhegem.protocol.Knapsack\"\u009d\u0002\n\fA",
				"ctivityInfo\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\f\n\u0004type\u0018\u0003 \u0001(\u0005\u0012\f\n\u0004desc\u0018\u0004 \u0001(\t\u0012\u0012\n\nbegin_time\u0018\u0005 \u0001(\u0003\u0012\u0010\n\bend_time\u0018\u0006 \u0001(\u0003\u0012=\n\bcontents\u0018\u0007 \u0003(\u000b2+.com.warhegem.protocol.ActivityInfo.Content\u001ar\n\u0007Content\u0012\u0012\n\ncontent_id\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004note\u0018\u0002 \u0001(\t\u0012\u0013\n\u000blimit_count\u0018\u0003 \u0001(\u0005\u00120\n\u0006params\u0018\u0004 \u0003(\u000b2 .com.warhegem.protocol.MyVariant\"\u0081\u0003\n\fMyActivities\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u00123\n\berr_code\u0018\u0002 \u0001(\u000e2!.com.warhegem.protocol.eErrorCod",
				"e\u0012=\n\u0010alive_activities\u0018\u0003 \u0003(\u000b2#.com.warhegem.protocol.ActivityInfo\u0012I\n\rmy_activities\u0018\u0004 \u0003(\u000b22.com.warhegem.protocol.MyActivities.ActivityStatus\u001a\u0080\u0001\n\u000eActivityStatus\u0012\u0013\n\u000bactivity_id\u0018\u0001 \u0001(\u0005\u0012\u0012\n\ncontent_id\u0018\u0002 \u0001(\u0005\u00121\n\u0006status\u0018\u0003 \u0001(\u000e2!.com.warhegem.protocol.eJobStatus\u0012\u0012\n\nremain_num\u0018\u0004 \u0001(\u0005\"`\n\u000bPasswordMod\u0012/\n\u0003cmd\u0018\u0001 \u0001(\u000b2\".com.warhegem.protocol.Instruction\u0012\u000f\n\u0007old_pwd\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007new_pwd\u0018\u0003 \u0001(\t"};
		FileDescriptorAssigner assigner = new FileDescriptorAssigner();
		FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{ProtoBasis.getDescriptor()}, assigner);
	}
	
	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return fileDescriptor;
	}
	
	static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;

	// Filled by FileDescriptorAssigner, one pair per message class.
	static Descriptor cityTasksRespDescriptor;
	static FieldAccessorTable cityTasksRespFieldAccessorTable;
	static Descriptor taskProgressDescriptor;
	static FieldAccessorTable taskProgressFieldAccessorTable;
	static Descriptor resourceEntry2Descriptor;
	static FieldAccessorTable resourceEntry2FieldAccessorTable;
	static Descriptor mapTileInfoDescriptor;
	static FieldAccessorTable mapTileInfoFieldAccessorTable;
	static Descriptor buildInfoDescriptor;
	static FieldAccessorTable buildInfoFieldAccessorTable;
	static Descriptor equipStackDescriptor;
	static FieldAccessorTable equipStackFieldAccessorTable;
	static Descriptor equipStatsDescriptor;
	static FieldAccessorTable equipStatsFieldAccessorTable;
	static Descriptor resCostDescriptor;
	static FieldAccessorTable resCostFieldAccessorTable;
	static Descriptor troopDescriptor;
	static FieldAccessorTable troopFieldAccessorTable;
	static Descriptor amountDescriptor;
	static FieldAccessorTable amountFieldAccessorTable;
	static Descriptor soldierInfoDescriptor;
	static FieldAccessorTable soldierInfoFieldAccessorTable;
	static Descriptor skillInfoDescriptor;
	static FieldAccessorTable skillInfoFieldAccessorTable;
	static Descriptor techInfoDescriptor;
	static FieldAccessorTable techInfoFieldAccessorTable;
	static Descriptor queueDescriptor;
	static FieldAccessorTable queueFieldAccessorTable;
	static Descriptor productivityDescriptor;
	static FieldAccessorTable productivityFieldAccessorTable;
	static Descriptor anchorDescriptor;
	static FieldAccessorTable anchorFieldAccessorTable;
	static Descriptor buildingDescriptor;
	static FieldAccessorTable buildingFieldAccessorTable;
	static Descriptor equipAmountDescriptor;
	static FieldAccessorTable equipAmountFieldAccessorTable;
	static Descriptor forcesAttrDescriptor;
	static FieldAccessorTable forcesAttrFieldAccessorTable;
	static Descriptor forcesTrainingDescriptor;
	static FieldAccessorTable forcesTrainingFieldAccessorTable;
	static Descriptor forcesBranchDescriptor;
	static FieldAccessorTable forcesBranchFieldAccessorTable;
	static Descriptor corpsDescriptor;
	static FieldAccessorTable corpsFieldAccessorTable;
	static Descriptor battleArrayDescriptor;
	static FieldAccessorTable battleArrayFieldAccessorTable;
	static Descriptor skillDescriptor;
	static FieldAccessorTable skillFieldAccessorTable;
	static Descriptor techDescriptor;
	static FieldAccessorTable techFieldAccessorTable;
	static Descriptor leaderDescriptor;
	static FieldAccessorTable leaderFieldAccessorTable;
	static Descriptor setupReqDescriptor;
	static FieldAccessorTable setupReqFieldAccessorTable;
	static Descriptor buildResponseDescriptor;
	static FieldAccessorTable buildResponseFieldAccessorTable;
	static Descriptor resNeedInfoDescriptor;
	static FieldAccessorTable resNeedInfoFieldAccessorTable;
	static Descriptor statusRespDescriptor;
	static FieldAccessorTable statusRespFieldAccessorTable;
	static Descriptor buildOpReqDescriptor;
	static FieldAccessorTable buildOpReqFieldAccessorTable;
	static Descriptor buildOpRespDescriptor;
	static FieldAccessorTable buildOpRespFieldAccessorTable;
	static Descriptor schemeReqDescriptor;
	static FieldAccessorTable schemeReqFieldAccessorTable;
	static Descriptor soldierPacketDescriptor;
	static FieldAccessorTable soldierPacketFieldAccessorTable;
	static Descriptor chatMessageDescriptor;
	static FieldAccessorTable chatMessageFieldAccessorTable;
	static Descriptor attackReqDescriptor;
	static FieldAccessorTable attackReqFieldAccessorTable;
	static Descriptor cityResultRespDescriptor;
	static FieldAccessorTable cityResultRespFieldAccessorTable;
	static Descriptor cityResultItemDescriptor;
	static FieldAccessorTable cityResultItemFieldAccessorTable;
	static Descriptor loginReqDescriptor;
	static FieldAccessorTable loginReqFieldAccessorTable;
	static Descriptor sessionReqDescriptor;
	static FieldAccessorTable sessionReqFieldAccessorTable;
	static Descriptor mailCountRespDescriptor;
	static FieldAccessorTable mailCountRespFieldAccessorTable;
	static Descriptor personalRankRowDescriptor;
	static FieldAccessorTable personalRankRowFieldAccessorTable;
	static Descriptor rankReqDescriptor;
	static FieldAccessorTable rankReqFieldAccessorTable;
	static Descriptor listResponseDescriptor;
	static FieldAccessorTable listResponseFieldAccessorTable;
	static Descriptor prestigeEntryDescriptor;
	static FieldAccessorTable prestigeEntryFieldAccessorTable;
	static Descriptor cbtScoreEntryDescriptor;
	static FieldAccessorTable cbtScoreEntryFieldAccessorTable;
	static Descriptor rankAllianceEntryDescriptor;
	static FieldAccessorTable rankAllianceEntryFieldAccessorTable;
	static Descriptor rankAllianceWarEntryDescriptor;
	static FieldAccessorTable rankAllianceWarEntryFieldAccessorTable;
	static Descriptor equipEntryDescriptor;
	static FieldAccessorTable equipEntryFieldAccessorTable;
	static Descriptor rankWealthEntryDescriptor;
	static FieldAccessorTable rankWealthEntryFieldAccessorTable;
	static Descriptor itemPacketDescriptor;
	static FieldAccessorTable itemPacketFieldAccessorTable;
	static Descriptor treasureInfoDescriptor;
	static FieldAccessorTable treasureInfoFieldAccessorTable;
	static Descriptor treasureItemDescriptor;
	static FieldAccessorTable treasureItemFieldAccessorTable;
	static Descriptor treasureBoxDescriptor;
	static FieldAccessorTable treasureBoxFieldAccessorTable;
	static Descriptor moveReqDescriptor;
	static FieldAccessorTable moveReqFieldAccessorTable;
	static Descriptor moveRespDescriptor;
	static FieldAccessorTable moveRespFieldAccessorTable;
	static Descriptor destPosReqDescriptor;
	static FieldAccessorTable destPosReqFieldAccessorTable;
	static Descriptor arenaPacketDescriptor;
	static FieldAccessorTable arenaPacketFieldAccessorTable;
	static Descriptor mailContentDescriptor;
	static FieldAccessorTable mailContentFieldAccessorTable;
	static Descriptor interestReqDescriptor;
	static FieldAccessorTable interestReqFieldAccessorTable;
	static Descriptor equipFlagReqDescriptor;
	static FieldAccessorTable equipFlagReqFieldAccessorTable;
	static Descriptor equipReqDescriptor;
	static FieldAccessorTable equipReqFieldAccessorTable;
	static Descriptor exploreReportDescriptor;
	static FieldAccessorTable exploreReportFieldAccessorTable;
	static Descriptor armyReportDescriptor;
	static FieldAccessorTable armyReportFieldAccessorTable;
	static Descriptor taskReqDescriptor;
	static FieldAccessorTable taskReqFieldAccessorTable;
	static Descriptor chestOpenRequestsDescriptor;
	static FieldAccessorTable chestOpenRequestsFieldAccessorTable;
	static Descriptor playerProfileDescriptor;
	static FieldAccessorTable playerProfileFieldAccessorTable;
	static Descriptor battleCourseDescriptor;
	static FieldAccessorTable battleCourseFieldAccessorTable;
	static Descriptor ackPacketDescriptor;
	static FieldAccessorTable ackPacketFieldAccessorTable;
	static Descriptor corpsMessageDescriptor;
	static FieldAccessorTable corpsMessageFieldAccessorTable;
	static Descriptor inforListRespDescriptor;
	static FieldAccessorTable inforListRespFieldAccessorTable;
	static Descriptor inforItemDescriptor;
	static FieldAccessorTable inforItemFieldAccessorTable;
	static Descriptor heroUpdateDescriptor;
	static FieldAccessorTable heroUpdateFieldAccessorTable;
	static Descriptor heroReplyDescriptor;
	static FieldAccessorTable heroReplyFieldAccessorTable;
	static Descriptor serverReqDescriptor;
	static FieldAccessorTable serverReqFieldAccessorTable;
	static Descriptor heroListReplyDescriptor;
	static FieldAccessorTable heroListReplyFieldAccessorTable;
	static Descriptor posReqDescriptor;
	static FieldAccessorTable posReqFieldAccessorTable;
	static Descriptor cityInfoReplyDescriptor;
	static FieldAccessorTable cityInfoReplyFieldAccessorTable;
	static Descriptor goodsDescriptor;
	static FieldAccessorTable goodsFieldAccessorTable;
	static Descriptor goodsListReqDescriptor;
	static FieldAccessorTable goodsListReqFieldAccessorTable;
	static Descriptor goodsListRespDescriptor;
	static FieldAccessorTable goodsListRespFieldAccessorTable;
	static Descriptor cityAlertInfoDescriptor;
	static FieldAccessorTable cityAlertInfoFieldAccessorTable;
	static Descriptor alertListRespDescriptor;
	static FieldAccessorTable alertListRespFieldAccessorTable;
	static Descriptor barrackReqDescriptor;
	static FieldAccessorTable barrackReqFieldAccessorTable;
	static Descriptor equipInfoDescriptor;
	static FieldAccessorTable equipInfoFieldAccessorTable;
	static Descriptor friendFromReqDescriptor;
	static FieldAccessorTable friendFromReqFieldAccessorTable;
	static Descriptor resTransferReqDescriptor;
	static FieldAccessorTable resTransferReqFieldAccessorTable;
	static Descriptor friendReqDescriptor;
	static FieldAccessorTable friendReqFieldAccessorTable;
	static Descriptor dissolveFriendshipDescriptor;
	static FieldAccessorTable dissolveFriendshipFieldAccessorTable;
	static Descriptor countReqDescriptor;
	static FieldAccessorTable countReqFieldAccessorTable;
	static Descriptor actorReplyReqDescriptor;
	static FieldAccessorTable actorReplyReqFieldAccessorTable;
	static Descriptor battleResult2Descriptor;
	static FieldAccessorTable battleResult2FieldAccessorTable;
	static Descriptor actionResult3Descriptor;
	static FieldAccessorTable actionResult3FieldAccessorTable;
	static Descriptor goodsReqDescriptor;
	static FieldAccessorTable goodsReqFieldAccessorTable;
	static Descriptor goodsSimpleReqDescriptor;
	static FieldAccessorTable goodsSimpleReqFieldAccessorTable;
	static Descriptor actionRequestsDescriptor;
	static FieldAccessorTable actionRequestsFieldAccessorTable;
	static Descriptor tradeReportDescriptor;
	static FieldAccessorTable tradeReportFieldAccessorTable;
	static Descriptor achievementInfoDescriptor;
	static FieldAccessorTable achievementInfoFieldAccessorTable;
	static Descriptor jobQueryFactoryDescriptor;
	static FieldAccessorTable jobQueryFactoryFieldAccessorTable;
	static Descriptor typeReqAltDescriptor;
	static FieldAccessorTable typeReqAltFieldAccessorTable;
	static Descriptor typeReqBDescriptor;
	static FieldAccessorTable typeReqBFieldAccessorTable;
	static Descriptor jobListRespDescriptor;
	static FieldAccessorTable jobListRespFieldAccessorTable;
	static Descriptor jobReqDescriptor;
	static FieldAccessorTable jobReqFieldAccessorTable;
	static Descriptor jobIdReqDescriptor;
	static FieldAccessorTable jobIdReqFieldAccessorTable;
	static Descriptor jobIdMsgDescriptor;
	static FieldAccessorTable jobIdMsgFieldAccessorTable;
	static Descriptor namedPlayerReqDescriptor;
	static FieldAccessorTable namedPlayerReqFieldAccessorTable;
	static Descriptor citySyncInfoDescriptor;
	static FieldAccessorTable citySyncInfoFieldAccessorTable;
	static Descriptor actionResultDescriptor;
	static FieldAccessorTable actionResultFieldAccessorTable;
	static Descriptor jobSlotInfoDescriptor;
	static FieldAccessorTable jobSlotInfoFieldAccessorTable;
	static Descriptor taskSlotInfoDescriptor;
	static FieldAccessorTable taskSlotInfoFieldAccessorTable;
	static Descriptor schemeInfoDescriptor;
	static FieldAccessorTable schemeInfoFieldAccessorTable;
	static Descriptor schemeListRespDescriptor;
	static FieldAccessorTable schemeListRespFieldAccessorTable;
	static Descriptor enhanceRequestFactoryDescriptor;
	static FieldAccessorTable enhanceRequestFactoryFieldAccessorTable;
	static Descriptor tileNameReqDescriptor;
	static FieldAccessorTable tileNameReqFieldAccessorTable;
	static Descriptor cityRenameReqDescriptor;
	static FieldAccessorTable cityRenameReqFieldAccessorTable;
	static Descriptor chatPacketDescriptor;
	static FieldAccessorTable chatPacketFieldAccessorTable;
	static Descriptor whereReqDescriptor;
	static FieldAccessorTable whereReqFieldAccessorTable;
	static Descriptor taskIdReqDescriptor;
	static FieldAccessorTable taskIdReqFieldAccessorTable;
	static Descriptor nameCityReqDescriptor;
	static FieldAccessorTable nameCityReqFieldAccessorTable;
	static Descriptor posCityRespDescriptor;
	static FieldAccessorTable posCityRespFieldAccessorTable;
	static Descriptor peerageInfoDescriptor;
	static FieldAccessorTable peerageInfoFieldAccessorTable;
	static Descriptor errorPacketDescriptor;
	static FieldAccessorTable errorPacketFieldAccessorTable;
	static Descriptor itemCountInfoDescriptor;
	static FieldAccessorTable itemCountInfoFieldAccessorTable;
	static Descriptor newcomerGuideRespDescriptor;
	static FieldAccessorTable newcomerGuideRespFieldAccessorTable;
	static Descriptor newcomerGuideReqDescriptor;
	static FieldAccessorTable newcomerGuideReqFieldAccessorTable;
	static Descriptor equipPacketDescriptor;
	static FieldAccessorTable equipPacketFieldAccessorTable;
	static Descriptor battleArrayReqDescriptor;
	static FieldAccessorTable battleArrayReqFieldAccessorTable;
	static Descriptor howManyReqDescriptor;
	static FieldAccessorTable howManyReqFieldAccessorTable;
	static Descriptor mailSendReqDescriptor;
	static FieldAccessorTable mailSendReqFieldAccessorTable;
	static Descriptor spendGoldReqDescriptor;
	static FieldAccessorTable spendGoldReqFieldAccessorTable;
	static Descriptor configValueDescriptor;
	static FieldAccessorTable configValueFieldAccessorTable;
	static Descriptor itemInfoDescriptor;
	static FieldAccessorTable itemInfoFieldAccessorTable;
	static Descriptor itemCfgInfoDescriptor;
	static FieldAccessorTable itemCfgInfoFieldAccessorTable;
	static Descriptor useItemReqDescriptor;
	static FieldAccessorTable useItemReqFieldAccessorTable;
	static Descriptor mapDataPacketDescriptor;
	static FieldAccessorTable mapDataPacketFieldAccessorTable;
	static Descriptor bagPacketDescriptor;
	static FieldAccessorTable bagPacketFieldAccessorTable;
	static Descriptor alliancePacketDescriptor;
	static FieldAccessorTable alliancePacketFieldAccessorTable;
	static Descriptor commodityInfoDescriptor;
	static FieldAccessorTable commodityInfoFieldAccessorTable;
	static Descriptor itemCfgReqDescriptor;
	static FieldAccessorTable itemCfgReqFieldAccessorTable;
	static Descriptor goodsRespDescriptor;
	static FieldAccessorTable goodsRespFieldAccessorTable;
	static Descriptor notifyPacketDescriptor;
	static FieldAccessorTable notifyPacketFieldAccessorTable;
	static Descriptor unitInfoDescriptor;
	static FieldAccessorTable unitInfoFieldAccessorTable;
	static Descriptor battleResultDescriptor;
	static FieldAccessorTable battleResultFieldAccessorTable;
	static Descriptor friendPacketDescriptor;
	static FieldAccessorTable friendPacketFieldAccessorTable;
	static Descriptor artifactReqDescriptor;
	static FieldAccessorTable artifactReqFieldAccessorTable;
	static Descriptor knapsackRespDescriptor;
	static FieldAccessorTable knapsackRespFieldAccessorTable;
	static Descriptor activityInfoDescriptor;
	static FieldAccessorTable activityInfoFieldAccessorTable;
	static Descriptor activityContentDescriptor;
	static FieldAccessorTable activityContentFieldAccessorTable;
	static Descriptor activityListResponseDescriptor;
	static FieldAccessorTable activityListResponseFieldAccessorTable;
	static Descriptor activityRecordDescriptor;
	static FieldAccessorTable activityRecordFieldAccessorTable;
	static Descriptor passwordReqDescriptor;
	static FieldAccessorTable passwordReqFieldAccessorTable;
}
