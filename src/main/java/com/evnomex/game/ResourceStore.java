/*
 * Tracks the player's resource totals in one ResourceCost and locks on that object in every
 * method, so one method's changes are not interleaved with another's. update sets the totals
 * outright from server entries, add and subtract change them by a cost, copyTo copies them into a
 * caller's object and reset zeroes them. add caps the results at the limits in the building config
 * for the union's level. subtract floors each total at zero.
 */
package com.evnomex.game;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BuildingConfig;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceType;

import java.io.Serializable;
import java.util.List;

public class ResourceStore implements Serializable
{
	public ResourceCost totals = new ResourceCost();
	
	public void reset()
	{
		synchronized(totals)
		{
			totals.wood = 0;
			totals.stone = 0;
			totals.iron = 0;
			totals.grain = 0;
			totals.population = 0;
			totals.copper = 0;
			totals.gold=0;
			
		}
	}
	public void copyTo(ResourceCost dest)
	{
		synchronized(totals)
		{
			dest.wood  = totals.wood;
			dest.stone  = totals.stone;
			dest.iron  = totals.iron;
			dest.grain  = totals.grain;
			dest.population  = totals.population;
			dest.copper = totals.copper;
			dest.gold=totals.gold;
			
			dest.copper = totals.copper;
		}		
	}
	public void add(ResourceCost resource)
	{
    	synchronized(totals)
    	{
			totals.wood += resource.wood;
			totals.stone += resource.stone;
			totals.iron += resource.iron;
			totals.grain += resource.grain;
			totals.copper+=resource.copper;
			totals.gold+=resource.gold;
			totals.population += resource.population;
			// The limits come from the building config looked up by union level, and a missing
			// config leaves the sums uncapped. Copper and gold are never capped. For example, with
			// storageLimit 1000, wood 900 plus 300 ends at 1000.
			BuildingConfig config = ConfigManager.getInstance().getBuildingConfigs(false).get(GameManager.getInstance().getUnionInfo().level);
			if (config != null)
			{
				// 资源不能超过仓库上限,人口不能超过人口上限
				if(totals.wood>config.storageLimit)
					totals.wood=config.storageLimit;
				if(totals.stone>config.storageLimit)
					totals.stone=config.storageLimit;
				if(totals.iron>config.storageLimit)
					totals.iron=config.storageLimit;
				if(totals.grain>config.storageLimit)
					totals.grain=config.storageLimit;

				if(totals.population>config.populationLimit)
					totals.population=config.populationLimit;
			}
    	}
	}
	/**
	 * Entry types not tested below are ignored, and any total with no entry in the list keeps its
	 * old value.
	 */
	public void update(List<ResourceEntry> resources)
	{
		synchronized(totals)
		{
			for (int i = 0; i < resources.size(); i++)
			{
				ResourceEntry entry = resources.get(i);
				if (entry.getType() == ResourceType.WOOD)
					totals.wood = entry.getValue();
				else if (entry.getType() == ResourceType.STONE)
					totals.stone = entry.getValue();
				else if (entry.getType() == ResourceType.IRON)
					totals.iron = entry.getValue();
				else if (entry.getType() == ResourceType.FOOD)
					totals.grain = entry.getValue();
				else if (entry.getType() == ResourceType.POPULATION)
					totals.population = entry.getValue();
				else if (entry.getType() == ResourceType.COPPER)
					totals.copper = entry.getValue();
				else if (entry.getType() == ResourceType.GOLD)
					totals.gold = entry.getValue();
			}
		}		
	}
    public void subtract(ResourceCost resource)
    {
    	synchronized(totals)
    	{
			totals.wood -= resource.wood;
			totals.stone -= resource.stone;
			totals.iron -= resource.iron;
			totals.grain -= resource.grain;
			totals.copper-=resource.copper;
			totals.gold-=resource.gold;
			totals.population -= resource.population;
			
			// Each total is floored on its own: wood 50 minus 80 gives 0, not -30, and the other
			// totals are unaffected.
			if (totals.wood < 0)
				totals.wood = 0;
			if (totals.stone < 0)
				totals.stone = 0;
			if (totals.iron < 0)
				totals.iron = 0;
			if (totals.grain < 0)
				totals.grain = 0;
			if(totals.copper<0)
				totals.copper=0;
			if(totals.gold<0)
				totals.gold=0;
			if (totals.population < 0)
				totals.population = 0;
    	}
    }
}
