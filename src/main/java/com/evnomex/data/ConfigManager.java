/*
 * Every public getter delegates to one of two loaders: table builds a dedicated CsvTable subclass
 * by reflection, and rows wraps a plain row class in a generic RowTable. first narrows a
 * single-row settings file to its one row. Both loaders, and getTechLevelTable with its
 * caller-given path, share one map and the instance lock, so loading and lookup are serialized
 * across threads. configPath is read at each load, so it must be set before the first getter runs;
 * a table already cached keeps the rows of the folder it was read from.
 */
package com.evnomex.data;

import com.evnomex.config.data.MissionConfigTable;
import com.evnomex.config.data.StrengthConfig;
import com.evnomex.config.data.TemplateTable;
import com.evnomex.config.table.GoldBuyTable;
import com.evnomex.config.table.HeroLevelTable;
import com.evnomex.config.table.PeerageTable;
import com.evnomex.config.table.TechConfig;
import com.evnomex.config.table.TechLevelTable;
import com.evnomex.data.config.AcademyLevel;
import com.evnomex.data.config.BuildUpgradeData;
import com.evnomex.data.config.BuildingConfig;
import com.evnomex.data.config.BuildingCostTable;
import com.evnomex.data.config.BuildingLevelConfig;
import com.evnomex.data.config.CapitulateUpgradeConfig;
import com.evnomex.data.config.CityConfig;
import com.evnomex.data.config.CityDefenceLevelInfo;
import com.evnomex.data.config.ConfigEntry;
import com.evnomex.data.config.ConfigList;
import com.evnomex.data.config.DonateConfigList;
import com.evnomex.data.config.EnhanceScheme;
import com.evnomex.data.config.EquipCraftConfig;
import com.evnomex.data.config.EventTemplate;
import com.evnomex.data.config.ExtendItemConfig;
import com.evnomex.data.config.GenerateResConfig;
import com.evnomex.data.config.GovernScheme;
import com.evnomex.data.config.ItemTable;
import com.evnomex.data.config.JobTable;
import com.evnomex.data.config.MapCellTable;
import com.evnomex.data.config.MarchUpgradeConfig;
import com.evnomex.data.config.MedicineUpgradeConfig;
import com.evnomex.data.config.MigrateConfig;
import com.evnomex.data.config.OpenboxUpgradeConfig;
import com.evnomex.data.config.OpenstoreUpgradeConfig;
import com.evnomex.data.config.PowerConfigTable;
import com.evnomex.data.config.ResourceConfig;
import com.evnomex.data.config.SpeedupConfigList;
import com.evnomex.data.config.TechQueueConfig;
import com.evnomex.data.config.UpgradeTable;
import com.evnomex.data.config.VipSchemeConfig;
import com.evnomex.data.table.BarracksLevel;
import com.evnomex.data.table.BuildingData;
import com.evnomex.data.table.BuildingLevelTable;
import com.evnomex.data.table.BuildingList;
import com.evnomex.data.table.CellarTable;
import com.evnomex.data.table.CityLimit;
import com.evnomex.data.table.CsvTable;
import com.evnomex.data.table.DepotTable;
import com.evnomex.data.table.EmbattleLevelConfig;
import com.evnomex.data.table.LevelTable;
import com.evnomex.data.table.MarketPriceTable;
import com.evnomex.data.table.PriceRatioTable;
import com.evnomex.data.table.RowTable;
import com.evnomex.data.table.SoldierStats;
import com.evnomex.data.table.StrengthenCostTable;
import com.evnomex.data.table.StringTable;
import com.evnomex.data.table.ValueRow;
import java.util.HashMap;

/**
 * Hands out the game's data tables. Each table is read from a CSV file of the resource pack, the folder
 * configPath (where the downloaded pack gmres.zip is unzipped), on first use and kept; a getter called with
 * reload = true reads its file again. A file read through two row classes (e.g. GoldBuy.csv) is kept once per class.
 */
public class ConfigManager {
	/** The folder holding the pack's CSV files, without a trailing "/". Set by the start once the pack is unzipped. */
	public static String configPath;

	/**
	 * Created lazily by getInstance; its class-level lock keeps two threads from each creating
	 * one, which would split the cache in two.
	 */
	private static ConfigManager instance;

	/**
	 * One map for every loader; the key is the file, "#" and the fully qualified class, e.g.
	 * table("Job", JobTable.class) stores under "Job#com.evnomex.data.config.JobTable".
	 */
	private final HashMap<String, CsvTable> tables = new HashMap<String, CsvTable>();

	/**
	 * This lock is on the class and the loaders' lock is on the instance, so getInstance never
	 * waits behind a file being read.
	 */
	public static synchronized ConfigManager getInstance() {
		if (instance == null)
			instance = new ConfigManager();
		return instance;
	}

	/** The table of class type read from configPath + "/" + file + ".csv". */
	@SuppressWarnings("unchecked")
	private synchronized <T extends CsvTable> T table(String file, Class<T> type, boolean reload) {
		// The class name is fully qualified, so classes with the same simple name in different
		// packages still get different keys.
		String key = file + "#" + type.getName();
		T t = (T) tables.get(key);
		// A reload does not refill the cached object but stores a new one, so a caller still
		// holding the old reference keeps the old rows.
		if (t == null || reload) {
			try {
				// Every CsvTable subclass passed in needs a no-argument constructor; a missing or
				// throwing one is rethrown as an unchecked IllegalStateException with the cause
				// attached.
				t = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			// Loading runs inside the lock, so every other getter waits while the file is read;
			// the map is updated only after load returns, so if load throws, the previous entry
			// (or no entry) stays.
			t.load(configPath + "/" + file + ".csv");
			tables.put(key, t);
		}
		return t;
	}

	/** The rows of class row read from configPath + "/" + file + ".csv". */
	@SuppressWarnings("unchecked")
	private synchronized <R> RowTable<R> rows(String file, Class<R> row, boolean reload) {
		// Same key form as table, so a dedicated table class and a row class over the same file
		// never share an entry.
		String key = file + "#" + row.getName();
		RowTable<R> t = (RowTable<R>) tables.get(key);
		if (t == null || reload) {
			// A fresh generic RowTable is made per load, so any row class can be read without a
			// table class of its own.
			t = new RowTable<R>(row);
			t.load(configPath + "/" + file + ".csv");
			tables.put(key, t);
		}
		return t;
	}

	/** The only row of a settings file, or null when it has none. */
	private static <R> R first(RowTable<R> t) {
		// An empty file gives null rather than an exception; rows after the first are ignored.
		return t.schemes.isEmpty() ? null : t.schemes.get(0);
	}

	/** One tech's levels from the file at configPath + path (path starts with "/"). */
	public synchronized TechLevelTable getTechLevelTable(String path) {
		// Keys here start with the path's "/" while the file names given to table and rows do not,
		// so a tech file read both ways is cached twice.
		String key = path + "#" + TechLevelTable.class.getName();
		TechLevelTable t = (TechLevelTable) tables.get(key);
		// There is no reload flag: a path is read once and kept for the manager's life.
		if (t == null) {
			t = new TechLevelTable();
			// Unlike table and rows, no ".csv" is appended; path is joined to configPath as given.
			t.load(configPath + path);
			tables.put(key, t);
		}
		return t;
	}

	public RowTable<AcademyLevel> getAcademyLevelTable(boolean reload) {
		return rows("CollegeLevel", AcademyLevel.class, reload);
	}

	public BuildingCostTable getAcademyUpgradeCosts(boolean reload) {
		return table("CollegeCost", BuildingCostTable.class, reload);
	}

	/**
	 * Queue is a single-row settings file; this returns null when it has no data rows, so callers
	 * need a null check.
	 */
	public TechQueueConfig getTechQueueConfig(boolean reload) {
		return first(rows("Queue", TechQueueConfig.class, reload));
	}

	public RowTable<ConfigEntry> getErrorTable(boolean reload) {
		return rows("ErrorText", ConfigEntry.class, reload);
	}

	/**
	 * PlayerSetting and AllianceSetting both use ConfigList; their keys differ by file, so
	 * reloading one leaves the other as it was.
	 */
	public ConfigList getPlayerConfig(boolean reload) {
		return table("PlayerSetting", ConfigList.class, reload);
	}

	public ConfigList getUnionConfigs(boolean reload) {
		return table("AllianceSetting", ConfigList.class, reload);
	}

	public JobTable getJobTable(boolean reload) {
		return table("Job", JobTable.class, reload);
	}

	/**
	 * The arrow tower and trap cost and level files reuse the building cost and level table
	 * classes; only the file name sets them apart in the cache.
	 */
	public BuildingCostTable getArrowTowerCosts(boolean reload) {
		return table("ArrowTowerCost", BuildingCostTable.class, reload);
	}

	public BuildingLevelTable getArrowTowerLevels(boolean reload) {
		return table("ArrowTowerLevel", BuildingLevelTable.class, reload);
	}

	public BuildingCostTable getTrapCosts(boolean reload) {
		return table("TrapCost", BuildingCostTable.class, reload);
	}

	public BuildingLevelTable getTrapLevels(boolean reload) {
		return table("TrapLevel", BuildingLevelTable.class, reload);
	}

	/**
	 * Each tech getter from here to getMarksmanshipTechTable reads its own file into a
	 * TechLevelTable through table, so unlike getTechLevelTable these honour reload.
	 */
	public TechLevelTable getLumberTechTable(boolean reload) {
		return table("TechLumber", TechLevelTable.class, reload);
	}

	public TechLevelTable getSmeltTechTable(boolean reload) {
		return table("TechSmelt", TechLevelTable.class, reload);
	}

	public TechLevelTable getDigTechTable(boolean reload) {
		return table("TechDig", TechLevelTable.class, reload);
	}

	public TechLevelTable getPlantTechTable(boolean reload) {
		return table("TechPlant", TechLevelTable.class, reload);
	}

	public TechLevelTable getDetectTechTable(boolean reload) {
		return table("TechDetect", TechLevelTable.class, reload);
	}

	public TechLevelTable getMarchTechTable(boolean reload) {
		return table("TechMarch", TechLevelTable.class, reload);
	}

	public TechLevelTable getAttackTechTable(boolean reload) {
		return table("TechAttack", TechLevelTable.class, reload);
	}

	public TechLevelTable getDefenceTechTable(boolean reload) {
		return table("TechDefence", TechLevelTable.class, reload);
	}

	public TechLevelTable getGuardTechTable(boolean reload) {
		return table("TechGuard", TechLevelTable.class, reload);
	}

	public TechLevelTable getMintageTechTable(boolean reload) {
		return table("TechMintage", TechLevelTable.class, reload);
	}

	public TechLevelTable getMarksmanshipTechTable(boolean reload) {
		return table("TechMarksmanship", TechLevelTable.class, reload);
	}

	/**
	 * Tech and AllianceTech are separate files with different row classes: a generic ValueRow per
	 * tech here, and a TechConfig with name, level cap and description below.
	 */
	public RowTable<ValueRow> getTechInfoList(boolean reload) {
		return rows("Tech", ValueRow.class, reload);
	}

	public RowTable<TechConfig> getTechTable(boolean reload) {
		return rows("AllianceTech", TechConfig.class, reload);
	}

	public PeerageTable getBannerRanks(boolean reload) {
		return table("Peerage", PeerageTable.class, reload);
	}

	public RowTable<BarracksLevel> getBuildingInfos(boolean reload) {
		return rows("BarracksLevel", BarracksLevel.class, reload);
	}

	public BuildingCostTable getBarracksCosts(boolean reload) {
		return table("BarracksCost", BuildingCostTable.class, reload);
	}

	/**
	 * ValueRow serves several files (Tech, BattleArray, the five output files, CityCost, Consume,
	 * Param, RecallCost); the file name in the key keeps each one apart.
	 */
	public RowTable<ValueRow> getEmbattleTable(boolean reload) {
		return rows("BattleArray", ValueRow.class, reload);
	}

	public RowTable<EmbattleLevelConfig> getEmbattleLevelTable(boolean reload) {
		return rows("BattleArrayLevel", EmbattleLevelConfig.class, reload);
	}

	/**
	 * The mansion's level rows and cost table are separate entries, so a reload of one does not
	 * refresh the other.
	 */
	public RowTable<BuildingLevelConfig> loadBuildingLevels(boolean reload) {
		return rows("MansionLevel", BuildingLevelConfig.class, reload);
	}

	public BuildingCostTable loadResourceCosts(boolean reload) {
		return table("MansionCost", BuildingCostTable.class, reload);
	}

	public BuildingList getBuildingTable(boolean reload) {
		return table("Building", BuildingList.class, reload);
	}

	public BuildingLevelTable getWarehouseConfig(boolean reload) {
		return table("Transport", BuildingLevelTable.class, reload);
	}

	public RowTable<BuildingConfig> getBuildingConfigs(boolean reload) {
		return rows("AllianceResourceCity", BuildingConfig.class, reload);
	}

	public UpgradeTable getUnionUpgradeTable(boolean reload) {
		return table("AllianceLevel", UpgradeTable.class, reload);
	}

	/**
	 * Cellar and depot each pair the shared cost table class with a level table class of their
	 * own.
	 */
	public BuildingCostTable getCellarCostTable(boolean reload) {
		return table("CellarCost", BuildingCostTable.class, reload);
	}

	public CellarTable getCellarTable(boolean reload) {
		return table("CellarLevel", CellarTable.class, reload);
	}

	public BuildingCostTable getDepotCostTable(boolean reload) {
		return table("DepotCost", BuildingCostTable.class, reload);
	}

	public DepotTable getDepotTable(boolean reload) {
		return table("DepotLevel", DepotTable.class, reload);
	}

	/**
	 * Grange, Residence, Lumbermill, Quarry and Smeltery read their cost files into
	 * BuildingCostTable and, further on, their output files into generic ValueRow rows.
	 */
	public BuildingCostTable getGrangeCost(boolean reload) {
		return table("GrangeCost", BuildingCostTable.class, reload);
	}

	public BuildingCostTable getResidenceCost(boolean reload) {
		return table("ResidenceCost", BuildingCostTable.class, reload);
	}

	public BuildingCostTable getLumbermillCost(boolean reload) {
		return table("LumbermillCost", BuildingCostTable.class, reload);
	}

	public BuildingCostTable getQuarryCost(boolean reload) {
		return table("QuarryCost", BuildingCostTable.class, reload);
	}

	public BuildingCostTable getSmelteryCost(boolean reload) {
		return table("SmelteryCost", BuildingCostTable.class, reload);
	}

	public RowTable<ValueRow> getLumbermillOutput(boolean reload) {
		return rows("LumbermillOutput", ValueRow.class, reload);
	}

	public RowTable<ValueRow> getQuarryOutput(boolean reload) {
		return rows("QuarryOutput", ValueRow.class, reload);
	}

	public RowTable<ValueRow> getSmelteryOutput(boolean reload) {
		return rows("SmelteryOutput", ValueRow.class, reload);
	}

	public RowTable<ValueRow> getGrangeOutput(boolean reload) {
		return rows("GrangeOutput", ValueRow.class, reload);
	}

	public RowTable<ValueRow> getResidenceOutput(boolean reload) {
		return rows("ResidenceOutput", ValueRow.class, reload);
	}

	public LevelTable getLevelTable(boolean reload) {
		return table("LevelRate", LevelTable.class, reload);
	}

	/**
	 * HeroSkillLevel is read through five row classes, which makes five cache entries; a reload
	 * through one getter rereads the file for that entry only, leaving the other four on the old
	 * rows.
	 */
	public RowTable<CapitulateUpgradeConfig> getCapitulateUpgradeTable(boolean reload) {
		return rows("HeroSkillLevel", CapitulateUpgradeConfig.class, reload);
	}

	public RowTable<MarchUpgradeConfig> getMarchUpgradeTable(boolean reload) {
		return rows("HeroSkillLevel", MarchUpgradeConfig.class, reload);
	}

	public RowTable<MedicineUpgradeConfig> getMedicineUpgradeTable(boolean reload) {
		return rows("HeroSkillLevel", MedicineUpgradeConfig.class, reload);
	}

	public RowTable<OpenboxUpgradeConfig> getOpenboxUpgradeTable(boolean reload) {
		return rows("HeroSkillLevel", OpenboxUpgradeConfig.class, reload);
	}

	public RowTable<OpenstoreUpgradeConfig> getOpenstoreUpgradeTable(boolean reload) {
		return rows("HeroSkillLevel", OpenstoreUpgradeConfig.class, reload);
	}

	/**
	 * The skill kinds come from HeroSkill, a different file from the five skill-level getters
	 * above.
	 */
	public RowTable<CityDefenceLevelInfo> getSkillKindTable(boolean reload) {
		return rows("HeroSkill", CityDefenceLevelInfo.class, reload);
	}

	public HeroLevelTable getHeroLevelTable(boolean reload) {
		return table("HeroLevel", HeroLevelTable.class, reload);
	}

	public RowTable<CityConfig> getCityConfigs(boolean reload) {
		return rows("AllianceCity", CityConfig.class, reload);
	}

	public RowTable<ValueRow> getCityCostTable(boolean reload) {
		return rows("CityCost", ValueRow.class, reload);
	}

	public RowTable<CityLimit> getCityLimits(boolean reload) {
		return rows("CityLimit", CityLimit.class, reload);
	}

	public RowTable<ValueRow> getConsumeConfig(boolean reload) {
		return rows("Consume", ValueRow.class, reload);
	}

	public BuildingCostTable getSoldierCosts(boolean reload) {
		return table("SoldierCost", BuildingCostTable.class, reload);
	}

	public RowTable<SoldierStats> getSoldierStats(boolean reload) {
		return rows("Soldier", SoldierStats.class, reload);
	}

	/**
	 * ArmyDonate and ResourceDonate share DonateConfigList but are separate files and entries.
	 */
	public DonateConfigList getDonateConfigList(boolean reload) {
		return table("ArmyDonate", DonateConfigList.class, reload);
	}

	public DonateConfigList getDonateConfigs(boolean reload) {
		return table("ResourceDonate", DonateConfigList.class, reload);
	}

	public RowTable<EnhanceScheme> getEnhanceConfigs(boolean reload) {
		return rows("EnhanceScheme", EnhanceScheme.class, reload);
	}

	public RowTable<EventTemplate> getEventConfigs(boolean reload) {
		return rows("AllianceEvent", EventTemplate.class, reload);
	}

	/**
	 * Explore and Mission both read into MissionConfigTable; separate keys keep the explore and
	 * envoy texts from mixing.
	 */
	public MissionConfigTable getExploreConfigTable(boolean reload) {
		return table("Explore", MissionConfigTable.class, reload);
	}

	public MissionConfigTable getMissionConfigTable(boolean reload) {
		return table("Mission", MissionConfigTable.class, reload);
	}

	public RowTable<ExtendItemConfig> getExtendItemConfigs(boolean reload) {
		return rows("AllianceTreasure", ExtendItemConfig.class, reload);
	}

	/**
	 * AvoidWarScheme and SupplyScheme share the GovernScheme row class; each keeps its own entry.
	 */
	public RowTable<GovernScheme> getSchemeList(boolean reload) {
		return rows("AvoidWarScheme", GovernScheme.class, reload);
	}

	public RowTable<GovernScheme> getSupplySchemes(boolean reload) {
		return rows("SupplyScheme", GovernScheme.class, reload);
	}

	public RowTable<GenerateResConfig> getGenerateResItemsConfig(boolean reload) {
		return rows("GoldPrice", GenerateResConfig.class, reload);
	}

	/**
	 * GoldBuy is cached here as a GoldBuyTable and below as ResourceConfig rows; each reload flag
	 * refreshes only its own copy.
	 */
	public GoldBuyTable getGoldBuyTable(boolean reload) {
		return table("GoldBuy", GoldBuyTable.class, reload);
	}

	public RowTable<ResourceConfig> getResourceItemsConfig(boolean reload) {
		return rows("GoldBuy", ResourceConfig.class, reload);
	}

	public ItemTable getItemTable(boolean reload) {
		return table("Item", ItemTable.class, reload);
	}

	public RowTable<EquipCraftConfig> getEquipCraftTable(boolean reload) {
		return rows("EquipCraft", EquipCraftConfig.class, reload);
	}

	/**
	 * TranscriptMapScreen reads this with reload false each time it enters, so it keeps using the
	 * cached rows.
	 */
	public MapCellTable getTranscriptConfig(boolean reload) {
		return table("Transcript", MapCellTable.class, reload);
	}

	public MarketPriceTable getMarketPriceTable(boolean reload) {
		return table("MarketPrice", MarketPriceTable.class, reload);
	}

	public PriceRatioTable getPriceRatioTable(boolean reload) {
		return table("PriceRatio", PriceRatioTable.class, reload);
	}

	public RowTable<ValueRow> getParamTable(boolean reload) {
		return rows("Param", ValueRow.class, reload);
	}

	public RowTable<ValueRow> getRecallCostTable(boolean reload) {
		return rows("RecallCost", ValueRow.class, reload);
	}

	public MigrateConfig getMigrateConfig(boolean reload) {
		return table("Migrate", MigrateConfig.class, reload);
	}

	public RowTable<BuildUpgradeData> getMindPurchaseTable(boolean reload) {
		return rows("LoyaltyPrice", BuildUpgradeData.class, reload);
	}

	public PowerConfigTable getPowerConfigs(boolean reload) {
		return table("Vigor", PowerConfigTable.class, reload);
	}

	public SpeedupConfigList getSpeedupConfigs(boolean reload) {
		return table("Speedup", SpeedupConfigList.class, reload);
	}

	/**
	 * Strength rows come through rows and StrengthenCost through its own table class; they are
	 * separate files with separate reloads.
	 */
	public RowTable<StrengthConfig> getStrengthConfigs(boolean reload) {
		return rows("Strength", StrengthConfig.class, reload);
	}

	public StrengthenCostTable getStrengthenTable(boolean reload) {
		return table("StrengthenCost", StrengthenCostTable.class, reload);
	}

	public StringTable getStringTable(boolean reload) {
		return table("String", StringTable.class, reload);
	}

	public TemplateTable getTemplateTable(boolean reload) {
		return table("MailTemplate", TemplateTable.class, reload);
	}

	public RowTable<VipSchemeConfig> getVipSchemeConfigs(boolean reload) {
		return rows("VipScheme", VipSchemeConfig.class, reload);
	}

	/**
	 * The CityMap file is held as BuildingData; like every other entry, its first call pays for
	 * the file read inside the lock.
	 */
	public BuildingData getBuildingData(boolean reload) {
		return table("CityMap", BuildingData.class, reload);
	}
}
