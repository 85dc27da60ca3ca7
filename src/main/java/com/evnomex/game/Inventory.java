/*
 * A list of items keyed by id, each with an amount, plus start time, type and counters; CityData
 * uses it for troop queues and UnionInfo for rewards. addItem and removeItem adjust amounts of
 * matching ids in place, while loadFromProto and copyFrom replace the whole list.
 */
package com.evnomex.game;

import com.evnomex.proto.Amount;
import com.evnomex.proto.Troop;

import java.io.Serializable;
import java.util.ArrayList;

public class Inventory implements Serializable {
    public long startTime = 0;
    public int type = 0;
    public long amount = 0;
    public long count = 0;
    public ArrayList<InventoryItem> items = new ArrayList<InventoryItem>();

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Linear search that returns the first item with a matching id, or null.
     */
    public InventoryItem getItemById(int troopTypeId) {
        InventoryItem ret = null;
        for(int i = 0; i < this.items.size(); i++) {
            ret = items.get(i);
            if(troopTypeId == ret.id) {
                break;
            }
            ret = null;
        }
        return ret;
    }

    /**
     * Items are copied one by one into new objects, so later changes to either inventory's items
     * do not reach the other.
     */
    public void copyFrom(Inventory source) {
        items.clear();
        for(int i = 0; i < source.items.size(); i++) {
            InventoryItem item = new InventoryItem();
            item.copyFrom(source.items.get(i));
            items.add(item);
        }
        startTime = source.startTime;
        type = source.type;
        amount = source.amount;
        count = source.count;
    }

    /**
     * If the id is already present, only the amount is added to the stored item. Otherwise the
     * given object itself is stored, so the caller's later edits to it show up here.
     */
    public void addItem(InventoryItem item) {
        boolean newOne = true;
        InventoryItem item2 = null;
        for(int i = 0; i < items.size(); i++) {
            item2 = items.get(i);
            if(item.id == item2.id) {
                newOne = false;
                break;
            }
        }
        if(newOne)
            items.add(item);
        else
            item2.amount += item.amount;
    }

    /**
     * Unlike addItem, this does not merge: repeated troop types become separate items.
     */
    public void loadFromProto(Amount amt) {
        items.clear();
        for(int i=0; i<amt.getTroopCount(); i++){
            Troop t = amt.getTroop(i);
            InventoryItem item = new InventoryItem();
            item.id = t.getType().getNumber();
            item.amount = t.getCount();
            items.add(item);
        }
        startTime = amt.getStartTime();
    }

    /**
     * Takes a list position, not an id; out-of-range positions give null.
     */
    public InventoryItem getItemAt(int itemId) {
        if (itemId >= this.items.size() || itemId < 0) {
            return null;
        } else {
            return items.get(itemId);
        }
    }

    /**
     * Only the items are removed; startTime, type, amount and count keep their values.
     */
    public void clear() {
        if (!items.isEmpty()) {
            items.clear();
        }
    }

    public void subtractAll(Inventory inventory) {
        for (int i = 0; i < inventory.getItemCount(); i++) {
            removeItem(inventory.getItemAt(i));
        }
    }

    /**
     * Subtracts from the first item with the same id. Ids not held are ignored, and no lower bound
     * is applied.
     */
    public void removeItem(InventoryItem inventoryItem) {
        for (int i = 0; i < items.size(); i++) {
            InventoryItem oi = items.get(i);
            if (inventoryItem.id == oi.id) {
                oi.amount -= inventoryItem.amount;
                break;
            }
        }
    }
};
