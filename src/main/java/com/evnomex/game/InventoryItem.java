/*
 * One inventory entry, filled from a Troop message or copied from another entry; both copyFrom and
 * loadFromProto set amount, endTime, id and level, but not flag.
 */
package com.evnomex.game;

import com.evnomex.proto.Troop;

import java.io.Serializable;

public class InventoryItem implements Serializable {
    public long endTime = 0;
    public int id = 0;
    public int amount = 0;
    public int level = 0;
    public int flag = 0;

    public void copyFrom(InventoryItem m) {
        amount = m.amount;
        endTime = m.endTime;
        id = m.id;
        level = m.level;
    }

    public void loadFromProto(Troop t) {
        endTime = t.getEndTime();
        amount = t.getCount();
        id = t.getType().getNumber();
        level = t.getLevel();
    }
};
