/*
 * Holds one union tile's data loaded from a ResTileInfo message: position, leader and description
 * text, score and rank, a bonus rate per resource and a reward inventory. copyFrom takes another
 * instance's fields, with bonus shared rather than copied.
 */
package com.evnomex.game;

import engine.math.CityMarker;
import com.evnomex.proto.Amount;
import com.evnomex.proto.ResTileInfo;
import com.evnomex.proto.ResourceEntry2;
import com.evnomex.proto.ResourceType;

import java.io.Serializable;

public class UnionInfo implements Serializable {
    public int id = 0;
    public long createTime = 0;
    public long endTime = 0;
    public int level = 0;
    public int state = 0;
    public int kind = 0;
	public CityMarker storage = new CityMarker();
    public String unionName = "union";
    public String description = " ";
    public String leaderName = " ";
    public long score = 0;
    public boolean open = false;
    public boolean locked = false;
    public Inventory rewards = new Inventory();
    public AttackLoot bonus = new AttackLoot();
    public String code = "";
    public int rank = 0;
    public int memberCount = 0;
	
	/**
	 * bonus is assigned by reference, so afterwards both instances share one AttackLoot and a
	 * change to it shows in both. rewards gets its own item copies. unionName is not copied.
	 */
	public void copyFrom(UnionInfo m) {
        id = m.id;
        createTime = m.createTime;
        state = m.state;
        kind = m.kind;
        level = m.level;
		storage.set(m.storage);
        description = m.description;
        bonus = m.bonus;
        rewards.copyFrom(m.rewards);
        endTime = m.endTime;
        score = m.score;
        leaderName = m.leaderName;
        open = m.open;
        locked = m.locked;
        code = m.code;
        rank = m.rank;
        memberCount = m.memberCount;
	}

	public void loadFromProto(ResTileInfo resTileInfo) {
		ResourceEntry2 re;
		int n;
        id = resTileInfo.getId();
        createTime = resTileInfo.getCreateTime();
        // state takes the message's type number, and rank below takes its rank enum number.
        state = resTileInfo.getType().getNumber();
        kind = resTileInfo.getKind();
		storage.set(resTileInfo.getLocation().getX(), resTileInfo.getLocation().getY());
		description = resTileInfo.getDescription();
		level = resTileInfo.getLevel();
		unionName = resTileInfo.getUnionName();
		leaderName = resTileInfo.getLeaderName();
		endTime = resTileInfo.getEndTime();
		score = resTileInfo.getScore();
        open = resTileInfo.getOpen();
        code = resTileInfo.getCode();
        rank = resTileInfo.getRank().getNumber();
        memberCount = resTileInfo.getMemberCount();
		// Bonus rates are stored multiplied by 1000, so 0.05 becomes 50.0. There is no GOLD
		// branch, and types without a branch are skipped.
		n = resTileInfo.getBonusCount();
		if(n > 0) {
			for(int i = 0; i < n; i++) {
				re = resTileInfo.getBonus(i);
				if(ResourceType.COPPER == re.getType()) {
                    bonus.copper = (float)(re.getRate() * 1000.0);
                }
				else if(ResourceType.FOOD == re.getType()) {
                    bonus.food = (float)(re.getRate() * 1000.0);
				}
				else if(ResourceType.IRON == re.getType()) {
                    bonus.iron = (float)(re.getRate() * 1000.0);
				}
				else if(ResourceType.POPULATION == re.getType()) {
                    bonus.population = (float)(re.getRate() * 1000.0);
				}
				else if(ResourceType.STONE == re.getType()) {
                    bonus.stone = (float)(re.getRate() * 1000.0);
				}
				else if(ResourceType.WOOD == re.getType()) {
                    bonus.wood = (float)(re.getRate() * 1000.0);
				}
			}
		}
		// rewards is rebuilt from the message's reward amount, which replaces its items and start
		// time.
		Amount amt = resTileInfo.getRewards();
        rewards.loadFromProto(amt);
	}

};
