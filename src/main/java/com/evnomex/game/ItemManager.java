package com.evnomex.game;

import app.util.LongKeyMap;
import com.evnomex.proto.ExtraInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemManager implements Serializable
{
	public List<ItemDef> itemList=new ArrayList<ItemDef>();
	public LongKeyMap<ItemDef> itemMap = new LongKeyMap<ItemDef>();
	
	/**
	 * Returns itemList.get(pos) for 0 <= pos < size, and null otherwise instead of throwing.
	 */
	public ItemDef getItemAt(int pos)
	{
		if(itemList != null)
			for(int i=0; i < itemList.size(); i++)
		{
			ItemDef item = itemList.get(i);
			if(i == pos)
			{
				return item;
			}
		}
		return null;
	}
	
	public ItemDef getItem(long id)
	{
		ItemDef item = null;
		if(itemMap != null)
			item = itemMap.get(id);
		return item;
	}
	
	public void clear()
	{
		itemMap.clear();
		itemList.clear();
	}
	
	/**
	 * Clears first. Each alliance's values go where ItemDef.fromProto puts them. Category, seq,
	 * enabled and foodValue are not copied here, so they keep their defaults. With a duplicate id both items go into the list, but the map keeps the later one.
	 */
	public void load(List<ExtraInfo> responseList)
	{
		clear();
		for(int i=0; i < responseList.size(); i++)
		{
			ItemDef item = new ItemDef();
			ExtraInfo epl=responseList.get(i);
			item.id = epl.getId();
			item.name = epl.getName();
			item.type = epl.getLevel();
			item.level = epl.getPeopleNum();
			item.quality = epl.getQuality();
			item.count = epl.getCount();
			item.icon = epl.getIcon();
			item.cost = epl.getRanking();
			item.expireTime = epl.getExpireTime();
			item.description = epl.getChieftainName();
			item.extra = epl.getIntro();
			item.tip = epl.getPoster();
			item.posX = epl.getReputation();
			item.posY = epl.getMaxMembers();
			long id = item.id;
			itemMap.put(id, item);
			itemList.add(item);
		}
	}
}
