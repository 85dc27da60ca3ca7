/*
 * Holds a player's army units twice: in armyList, whose order getArmyAt and sort work on, and in
 * armyMap, keyed by unit id, for getById and remove. load, remove and clear change both together,
 * so each unit in the map is also in the list. load rebuilds everything from a list of HeroInfo
 * protos. sort reorders only the list and leaves the map as it is.
 */
package com.evnomex.game;

import app.util.LongKeyMap;
import com.evnomex.proto.HeroInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArmyManager implements Serializable
{
	public ArrayList<ArmyUnit> armyList = new ArrayList<ArmyUnit>();
	public LongKeyMap<ArmyUnit> armyMap=new LongKeyMap<ArmyUnit>();
	
	/**
	 * Walks the list up to pos, so a negative pos, one at or past the size, or a null list returns
	 * null.
	 */
	public ArmyUnit getArmyAt(int pos)
	{
		if(armyList != null)
			for(int i=0; i < armyList.size(); i++)
		{
			ArmyUnit item = armyList.get(i);
			if(i == pos)
				return item;				
		}
		return null;
	}
	
	public void clear()
	{
		armyMap.clear();
		armyList.clear();
		
	}
	
	public void remove(long id)
	{
		if(armyMap.containsKey(id))
		{
			ArmyUnit au=armyMap.get(id);
			int pos=armyList.indexOf(au);
			armyList.remove(pos);
			armyMap.remove(id);
		}
	}
	
	public void load(List<HeroInfo> responseList)
	{		
		// Starts from empty, so units missing from the new response do not stay behind.
		clear();
		for(int i=0; i <responseList.size(); i++)
		{
			ArmyUnit item = new ArmyUnit();
			HeroInfo epl=responseList.get(i);
			item.id = epl.getId();
			// For a repeated id the first unit read is kept and later copies are skipped, so load
			// never puts two units with one id in the list.
			if(!armyMap.containsKey(item.id))
			{
				// Actor fields 9, 16, 14 and 18: level, alliance authority, online and contribution.
				item.level = epl.getPower();
				item.position = epl.getState().getNumber();
				item.online = epl.getIsOnline();
				item.contribution = epl.getStock();
				item.name = epl.getName();
				item.exp = epl.getExp();
				item.portrait = epl.getPortrait();
				
				item.status = epl.getStatus().getNumber();
				item.troops = epl.getTroops();
				
				// busy is set only when the busy time is positive; otherwise it keeps the value a
				// new ArmyUnit starts with.
				if(epl.getBusyTime()>0)
					item.busy=true;
				
				// Actor fields 10, 11, 12, 15 and 21: city, wilderness and mountain fort counts, alliance name and peerage;
				// vip_remain_time: the member's VIP mark.
				item.cityCount = epl.getAttack();
				item.vip = epl.getDeadline() > 0;
				item.wildernessCount = epl.getDefense();
				item.mountainCount = epl.getHeroLevel();
				item.allianceName = epl.getRemark();
				item.bannerId = epl.getPeerage();
				item.intelligence= epl.getIntelligence();
				item.command= epl.getCommand();
				item.speed = epl.getSpeed();
				item.cityId=epl.getCityId();
				long id = item.id;
				armyMap.put(id, item);
				armyList.add(item);
			}
		}
	}
	
	public ArmyUnit getById(long id)
	{		
		if(armyMap!=null)
		{
			return armyMap.get(id);
		}
		return null;
	}
	
	public void sort(int cxt){
		SortComparator cmp = new SortComparator(this, cxt);
		Collections.sort(armyList, cmp);  
	}
}
