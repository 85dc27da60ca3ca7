/*
 * Holds units as ApplyEntry objects, in unitList for lookups by position and in unitMap keyed by
 * player id. Both collections are null until load runs, and null again after clear. load builds
 * fresh collections from HeroInfo protos and keeps the first entry for a repeated id. remove drops
 * an entry from both.
 */
package com.evnomex.game;

import app.util.LongKeyMap;
import com.evnomex.proto.HeroInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnitManager implements Serializable
	{
		public LongKeyMap<ApplyEntry> unitMap=null;
		public List<ApplyEntry> unitList=null;

		/**
		 * Returns null while the list is null or when pos is outside it.
		 */
		public ApplyEntry getUnitAt(int pos)
		{
			if(unitList != null)
				for(int i=0; i < unitList.size(); i++)
			{
				ApplyEntry item = unitList.get(i);
				if(i == pos){
					return item;
				}
			}
			return null;
		}

		public void clear()
		{
			unitMap=null;
			unitList=null;
		}

		/**
		 * remove reads unitMap directly, so it needs load to have run since the last clear.
		 */
		public void remove(long id){
			if(unitMap.containsKey(id)==true)
			{
				ApplyEntry ae=unitMap.get(id);
				int pos=unitList.indexOf(ae);
				unitList.remove(pos);
				unitMap.remove(id);
			}
		}

		public void load(List<HeroInfo> responseList)
		{
			unitMap=null;
			unitList=null;

			unitMap = new LongKeyMap<ApplyEntry>();
			unitList=new ArrayList<ApplyEntry>();
			for(int i=0; i <responseList.size(); i++)
			{
				ApplyEntry item = new ApplyEntry();
				HeroInfo epl=responseList.get(i);
				item.playerId = epl.getId();
				if(!unitMap.containsKey(item.playerId)){
					item.level =  epl.getLevel();
					item.name = epl.getName(); // 名称
					item.exp = epl.getExp();
					item.iconId = epl.getPortrait();
					// busy is set only when the busy time is positive; otherwise it keeps the
					// value a new ApplyEntry starts with.
					if( epl.getBusyTime()>0)
						item.busy=true;
					item.attack = epl.getAttack();
					item.defense = epl.getDefense();
					item.intelligence= epl.getIntelligence();
					item.command= epl.getCommand();
					item.speed = epl.getSpeed();
					item.cityId=epl.getCityId();
						
					long id = item.playerId;
					unitMap.put(id, item);
					unitList.add(item);
				}
			}
		}
	}
