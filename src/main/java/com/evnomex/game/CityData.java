/*
 * Holds one city's client-side state and rebuilds it from a CityInfo message in loadFromProto:
 * position, identity, resource stock and income, capacity and production rates, the building tree
 * and the build queue. While loading, it also pushes per-resource cooldowns and a protection event
 * into the game's SpeedupManager and records key building ids in the static KeyBuildings holder.
 * Buildings are kept in three collections that must stay in step: the ordered buildings list, the
 * buildingsById map of top-level nodes, and branchBuildings, the top-level nodes that had children
 * when added. findBuilding and removeBuilding reach child nodes only through branchBuildings.
 */
package com.evnomex.game;

import engine.math.CityMarker;
import app.util.LongKeyMap;
import com.evnomex.data.ConfigManager;
import com.evnomex.proto.Amount;
import com.evnomex.proto.BuildInfo;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.CityInfo;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceEntry2;
import com.evnomex.proto.ResourceType;
import com.evnomex.proto.Troop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class CityData implements Serializable {
	public CityMarker storage = new CityMarker(); //城市位置
	/**
	 * Holds the same value as id after loadFromProto, since both are set from the message's city
	 * id.
	 */
	public AtomicLong cityId = new AtomicLong();
	public int type = 0;
	public int level = 0;
	public long timestamp = 0;
	public long id = 0;
	public int status = 0;
	public String name = " "; //城市名称
	public ResourceCost stock = new ResourceCost();
	public ResourceCost income = new ResourceCost();
	/**
	 * Read from the building-level config list during loadFromProto, at the index given by the
	 * type-0 building's level.
	 */
	public float bonusRate = 0;
	/**
	 * Capacity and production hold message rates multiplied by 1000, so a rate of 0.25 is stored
	 * as 250.0.
	 */
	public AttackLoot capacity = new AttackLoot();
	public AttackLoot production = new AttackLoot();
	public ArrayList<TreeNode> buildings = new ArrayList<TreeNode>(); //城市建筑信息
	public LongKeyMap<TreeNode> buildingsById = new LongKeyMap<TreeNode>();

    /**
     * Holds only the buildings whose children list was non-empty when addBuilding ran. A node that
     * gains children later is not added here, so findBuilding and removeBuilding cannot see those
     * children.
     */
    public ArrayList<TreeNode> branchBuildings = new ArrayList<TreeNode>();
    /**
     * Build queue taken from the message's build queue; its items are rebuilt on each load.
     */
    public Inventory queue = new Inventory();

    public int category = 0;
    /**
     * After loadFromProto this is the message value divided by 1000, or 0 when the message value
     * is not positive.
     */
    public long protectionTime = 0;
    public boolean active = false;
    /** The battle array the city defends with. */
    public int arrayId = 0;

    /**
     * Returns the top-level building at a list position, or null when the index is negative or
     * past the end.
     */
    public TreeNode getBuilding(int index) {
        if (index >= buildings.size() || index < 0) {
            return null;
        } else {
            return buildings.get(index);
        }
    }

    /**
     * Looks first in buildingsById, which holds only top-level nodes, and drops a hit from all
     * three collections. On a miss, it tries each branch node's removeById in list order and
     * returns the first non-null result, leaving the top-level collections untouched. Returns null
     * when nothing matches.
     */
    public TreeNode removeBuilding(long buildingId) {
        TreeNode building = buildingsById.get(buildingId);
        if (building == null) {
            for (int i = 0; i < branchBuildings.size(); i++) {
                TreeNode itemById = branchBuildings.get(i).removeById(buildingId);
                if (itemById != null) {
                    return itemById;
                }
            }
        } else {
            buildings.remove(building);
            buildingsById.remove(buildingId);
            if (building.children.size() > 0) {
                branchBuildings.remove(building);
            }
        }
        return building;
    }

    /**
     * Registers a top-level node in the list and the id map. Attach the node's children before
     * calling, because this is the only place that decides branch membership. Ids are not checked
     * for duplicates here.
     */
    public void addBuilding(TreeNode newNode) {
        this.buildings.add(newNode);
        buildingsById.put(newNode.id, newNode);
        if (newNode.children.size() > 0) {
            this.branchBuildings.add(newNode);
        }
    }

	/**
	 * Rebuilds the city from a message; a null message leaves every field as it was. The building
	 * collections and KeyBuildings are reset first, so ids from a previously loaded city do not
	 * linger.
	 */
	public void loadFromProto(CityInfo city) {
        TreeNode newNode;
        BuildItem chief;
		BuildInfo buildInfo;
		Amount amount;
		Troop troop;
		int i;
		int count;
		ResourceEntry resEntry;
		ResourceEntry2 resEntry2;
		if(city == null)
			return;
        buildings.clear();
        buildingsById.clear();
        branchBuildings.clear();
        KeyBuildings.reset();
        chief = city.getLocation();
		storage.set(chief.getX(), chief.getY());
        level = city.getLevel();
        timestamp = city.getTimestamp();
        type = city.getType().getNumber();
        id = city.getCityId();
        name = city.getName();
        status = city.getType().getNumber();
        cityId.set(city.getCityId());
		category = city.getCategory().getNumber();
        protectionTime = city.getProtectionTime();
		// Stock and income entries are matched by resource type. FOOD fills the grain field, and
		// any type without a branch here is ignored.
		count = city.getStockCount();
		for(i = 0; i < count; i++) {
			resEntry = city.getStock(i);
			if(ResourceType.COPPER == resEntry.getType())
                stock.copper = resEntry.getValue();
			else if(ResourceType.FOOD == resEntry.getType())
                stock.grain = resEntry.getValue();
			else if(ResourceType.GOLD == resEntry.getType())
                stock.gold = resEntry.getValue();
			else if(ResourceType.IRON == resEntry.getType())
                stock.iron = resEntry.getValue();
			else if(ResourceType.POPULATION == resEntry.getType())
                stock.population = resEntry.getValue();
			else if(ResourceType.STONE == resEntry.getType())
                stock.stone = resEntry.getValue();
			else if(ResourceType.WOOD == resEntry.getType())
                stock.wood = resEntry.getValue();
		}
		count = city.getIncomeCount();
		for(i = 0; i < count; i++) {
			resEntry = city.getIncome(i);
			if(ResourceType.COPPER == resEntry.getType())
                income.copper = resEntry.getValue();
			else if(ResourceType.FOOD == resEntry.getType())
                income.grain = resEntry.getValue();
			else if(ResourceType.GOLD == resEntry.getType())
                income.gold = resEntry.getValue();
			else if(ResourceType.IRON == resEntry.getType())
                income.iron = resEntry.getValue();
			else if(ResourceType.POPULATION == resEntry.getType())
                income.population = resEntry.getValue();
			else if(ResourceType.STONE == resEntry.getType())
                income.stone = resEntry.getValue();
			else if(ResourceType.WOOD == resEntry.getType())
                income.wood = resEntry.getValue();
		}
        // Every setCooldown call below, and the building and queue loading, run between
        // beginUpdate and endUpdate on this one SpeedupManager instance.
        SpeedupManager si = GameManager.getInstance().getSpeedupManager();
        CooldownInfo coolDown;
        si.beginUpdate();
		count = city.getCapacityCount();
		for(i = 0; i < count; i++) {
			resEntry2 = city.getCapacity(i);
			// COPPER and POPULATION only set capacity. FOOD, IRON, STONE and WOOD each also build
			// a cooldown record with their own action code, so each of those entries makes exactly
			// one setCooldown call.
			if(ResourceType.COPPER == resEntry2.getType()) {
                capacity.copper = (float)(resEntry2.getRate() * 1000.0);
            } else if(ResourceType.FOOD == resEntry2.getType()) {
                capacity.food = (float)(resEntry2.getRate() * 1000.0);
                coolDown = new CooldownInfo();
                coolDown.action = 4;
                // A positive cooldown time fills target, start and duration, with start read from
                // the monotonic clock in milliseconds (nanoTime / 1000000). Otherwise an all-zero
                // record is still sent for that action.
                if (resEntry2.getCooldownTime() > 0) {
                    coolDown.targetId = resEntry2.getCooldownId();
                    coolDown.startTime = System.nanoTime() / 1000000;
                    coolDown.duration = resEntry2.getCooldownTime();
                    coolDown.type = 183;
                } else {
                    coolDown.targetId = 0;
                    coolDown.startTime = 0;
                    coolDown.duration = 0;
                    coolDown.type = 0;
                }
                si.setCooldown(coolDown);
            } else if(ResourceType.IRON == resEntry2.getType()) {
                capacity.iron = (float)(resEntry2.getRate() * 1000.0);
                coolDown = new CooldownInfo();
                coolDown.action = 5;
                if (resEntry2.getCooldownTime() > 0) {
                    coolDown.targetId = resEntry2.getCooldownId();
                    coolDown.startTime = System.nanoTime() / 1000000;
                    coolDown.duration = resEntry2.getCooldownTime();
                    coolDown.type = 183;
                } else {
                    coolDown.targetId = 0;
                    coolDown.startTime = 0;
                    coolDown.duration = 0;
                    coolDown.type = 0;
                }
                si.setCooldown(coolDown);
            } else if (ResourceType.POPULATION == resEntry2.getType()) {
                capacity.population = (float)(resEntry2.getRate() * 1000.0);
            } else if (ResourceType.STONE == resEntry2.getType()) {
                capacity.stone = (float)(resEntry2.getRate() * 1000.0);
                coolDown = new CooldownInfo();
                coolDown.action = 3;
                if (resEntry2.getCooldownTime() > 0) {
                    coolDown.targetId = resEntry2.getCooldownId();
                    coolDown.startTime = System.nanoTime() / 1000000;
                    coolDown.duration = resEntry2.getCooldownTime();
                    coolDown.type = 183;
                } else {
                    coolDown.targetId = 0;
                    coolDown.startTime = 0;
                    coolDown.duration = 0;
                    coolDown.type = 0;
                }
                si.setCooldown(coolDown);
            } else if(ResourceType.WOOD == resEntry2.getType()) {
                capacity.wood = (float)(resEntry2.getRate() * 1000.0);
                coolDown = new CooldownInfo();
                coolDown.action = 2;
                if (resEntry2.getCooldownTime() > 0) {
                    coolDown.targetId = resEntry2.getCooldownId();
                    coolDown.startTime = System.nanoTime() / 1000000;
                    coolDown.duration = resEntry2.getCooldownTime();
                    coolDown.type = 183;
                } else {
                    coolDown.targetId = 0;
                    coolDown.startTime = 0;
                    coolDown.duration = 0;
                    coolDown.type = 0;
                }
                si.setCooldown(coolDown);
            }
		}
		// Neither this loop nor the capacity loop has a GOLD branch, so a gold rate in the message
		// is skipped.
		count = city.getProductionCount();
		for(i = 0; i < count; i++) {
			resEntry2 = city.getProduction(i);
			if(ResourceType.COPPER == resEntry2.getType()) {
                production.copper = (float)(resEntry2.getRate() * 1000.0);
			}
			else if(ResourceType.FOOD == resEntry2.getType()) {
                production.food = (float)(resEntry2.getRate() * 1000.0);
			}
			else if(ResourceType.IRON == resEntry2.getType()) {
                production.iron = (float)(resEntry2.getRate() * 1000.0);
			}
			else if(ResourceType.POPULATION == resEntry2.getType()) {
                production.population = (float)(resEntry2.getRate() * 1000.0);
			}
			else if(ResourceType.STONE == resEntry2.getType()) {
                production.stone = (float)(resEntry2.getRate() * 1000.0);
			}
			else if(ResourceType.WOOD == resEntry2.getType()) {
                production.wood = (float)(resEntry2.getRate() * 1000.0);
			}
		}
        count = city.getBuildingCount();
		for(i = 0; i < count; i++) {
			buildInfo = city.getBuilding(i);
            // only top-level buildings; their children are attached below
            if (buildInfo.getLocation().getParentId() == 0) {
            	// Node fields carry building data: width takes the type number, height the state
            	// number, x the location x and y the level. The type checks below read the type
            	// through width.
            	newNode = new TreeNode();
            	newNode.id = buildInfo.getId();
            	newNode.width = buildInfo.getType().getNumber();
                newNode.x = buildInfo.getLocation().getX();
                newNode.height = buildInfo.getState().getNumber();
                newNode.y = buildInfo.getLevel();
                // Type 13 also copies its troop queue into the node's data inventory. addItem
                // merges entries of one troop type, so entries of 5 and 3 become a single item of
                // 8.
                if (13 == newNode.width) {
                    KeyBuildings.barracksId = newNode.id;
                    amount = buildInfo.getQueue();
                    if (amount != null && amount.getTroopCount() > 0) {
                        newNode.data.clear();
                        newNode.data.startTime = amount.getStartTime();
                        newNode.data.type = 242;
                        for (int j=0; j<amount.getTroopCount(); j++) {
                            troop = amount.getTroop(j);
                            InventoryItem item = new InventoryItem();
                            item.id = troop.getType().getNumber();
                            item.amount = troop.getCount();
                            newNode.data.addItem(item);
                        }
                    }
                }
                if (newNode.width == 0) {
                    KeyBuildings.mainBuildingId = newNode.id;
                    ConfigManager configManager = ConfigManager.getInstance();
                    bonusRate = configManager.loadBuildingLevels(false).get(newNode.y).bonusRate;
                }
                if (9 == newNode.width) {
                    KeyBuildings.type9BuildingId = newNode.id;
                }
                if (12 == newNode.width) {
                    KeyBuildings.type12BuildingId = newNode.id;
                }
                // Types 16 and 15 may occur more than once, so their ids are collected in lists;
                // each other key id keeps only the last building of its type.
                if (16 == newNode.width) {
                    KeyBuildings.type16BuildingIds.add(newNode.id);
                }
                if (15 == newNode.width) {
                    KeyBuildings.type15BuildingIds.add(newNode.id);
                }
                if (6 == newNode.width) {
                    KeyBuildings.type6BuildingId = newNode.id;
                }
                if (8 == newNode.width) {
                    // a market keeps one cart a level for transports (TransportResActivity)
                    stock.carts = newNode.y;
                }
                // Each child id is resolved by scanning every building in the message. The first
                // match becomes a child node with its parent set, an id with no match is skipped,
                // and only this one level is attached. The cost grows with child count times
                // building count.
                for (int j=0; j<buildInfo.getChildCount(); j++) {
                    long childId = buildInfo.getChildId(j);
                    for (int k = 0; k < count; k++) {
                        BuildInfo grandchild = city.getBuilding(k);
                        if (grandchild.getId() == childId) {
                            TreeNode tn = new TreeNode();
                            tn.parent = newNode;
                            tn.id = grandchild.getId();
                            tn.width = grandchild.getType().getNumber();
                            tn.x = grandchild.getLocation().getX();
                            tn.height = grandchild.getState().getNumber();
                            tn.y = grandchild.getLevel();
                            newNode.addChild(tn);
                            break;
                        }
                    }
                }
                // Added only after its children are attached, so addBuilding can tell whether the
                // node belongs in branchBuildings.
                addBuilding(newNode);
            }
        }
		// The queue's items are cleared even when the message queue is empty. In that case
		// startTime and type keep their earlier values, because clear only empties the item list.
		amount = city.getBuildQueue();
        queue.clear();
        if (amount != null && amount.getTroopCount() > 0) {
            queue.startTime = amount.getStartTime();
            queue.type = 242;
            for (i=0; i<amount.getTroopCount(); i++) {
                troop = amount.getTroop(i);
                InventoryItem item = new InventoryItem();
                item.id = troop.getType().getNumber();
                item.amount = troop.getCount();
                queue.addItem(item);
            }
        }
        si.endUpdate();
        // The protection event takes its start time in seconds from the monotonic clock and its
        // duration as the message value divided by 1000. A value of 90000 gives a duration of 90,
        // which also replaces the raw protectionTime set earlier.
        if (city.getProtectionTime() > 0) {
            CityEvent event = new CityEvent();
            event.cityId = city.getCityId();
            event.startTime = System.nanoTime() / 1000000000;
            event.duration = city.getProtectionTime() / 1000;
            event.type = 212;
            GameManager.getInstance().getSpeedupManager().addCityEvent(event);
            protectionTime = city.getProtectionTime() / 1000;
        } else {
            protectionTime = 0;
        }
        active = city.getActive();
        arrayId = city.getDefensiveBattleArray().getNumber();
	}	

    /**
     * Runs the same two-stage search as removeBuilding without changing anything: the top-level
     * map first, then each branch node's findById in list order. Returns null when neither finds
     * the id.
     */
    public TreeNode findBuilding(long buildingId) {
        TreeNode building = buildingsById.get(buildingId);
        if (building == null) {
            for (int i = 0; i < branchBuildings.size(); i++) {
                TreeNode itemById = branchBuildings.get(i).findById(buildingId);
                if (itemById != null) {
                    return itemById;
                }
            }
            return building;
        }
        return building;
    }
};
