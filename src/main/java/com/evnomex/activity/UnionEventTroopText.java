/*
 * Fills an alliance-event text template with troop numbers for four unit types. Each type has a
 * count token and a name token, and setTroopCounts copies counts from a troop list before
 * formatText rewrites text in place. A positive count puts the number, padded with spaces and
 * wrapped in an orange font tag, in place of the count token and the localized unit name in place
 * of the name token. A zero or negative count erases both tokens.
 */
package com.evnomex.activity;

import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;
import com.evnomex_8849.hszg.R;

import java.util.List;

public class UnionEventTroopText
{
	final UnionEventActivity activity;
	//步兵
	public String footmanNumPlaceholder;
	public String footmanPlaceholder;
	public int footmanCount;
	//骑兵
	public String cavalryNumPlaceholder;
	public String cavalryPlaceholder;
	public int cavalryCount;	
	//弓兵
	public String archerNumPlaceholder;
	public String archerPlaceholder;
	public int archerCount;
	//战车
	public String tankNumPlaceholder;
	public String tankPlaceholder;
	public int tankCount;	
	/**
	 * Holds the template before formatText runs and the HTML result after, and callers read it
	 * directly.
	 */
	public String text;
	
	UnionEventTroopText(UnionEventActivity activity,String text)
	{
		this.activity = activity;
		footmanNumPlaceholder = "[FootmanNum]";
		footmanPlaceholder = "[Footman]";
		footmanCount = 0;
		cavalryNumPlaceholder = "[CavalryNum]";
		cavalryPlaceholder = "[Cavalry]";
		cavalryCount = 0;
		archerNumPlaceholder = "[ArcherNum]";
		archerPlaceholder = "[Archer]";
		archerCount = 0;
		tankNumPlaceholder = "[TankNum]";
		tankPlaceholder = "[Tank]";
		tankCount = 0;
		this.text = null;
		this.text = text;
	}
	
	//格式化文本
	public void formatText()
	{
		if(footmanCount > 0)
		{
			// For example, a footmanCount of 350 turns "[FootmanNum][Footman]" into "<font color =
			// #ffae00> 350 </font>" followed by the localized infantry name.
			String allFtmanCount = " " + footmanCount + " ";
			String soliderNum = "<font color = #ffae00>"+allFtmanCount+"</font>";
			text = text.replace(footmanNumPlaceholder,soliderNum);
			text = text.replace(footmanPlaceholder,activity.getString(R.string.infantry));
		}
		else
		{
			// Removing both tokens when the count is zero or below keeps any bracketed token out
			// of the displayed text.
			text = text.replace(footmanNumPlaceholder,"");
			text = text.replace(footmanPlaceholder,"");
		}
		
		if(cavalryCount > 0)
		{
			String allCavCount = " " + cavalryCount + " ";
			String soliderNum = "<font color = #ffae00>"+allCavCount+"</font>";
			text = text.replace(cavalryNumPlaceholder,soliderNum);
			text = text.replace(cavalryPlaceholder,activity.getString(R.string.cavalry));
		}
		else
		{
			text = text.replace(cavalryNumPlaceholder,"");
			text = text.replace(cavalryPlaceholder,"");
		}
		
		if(archerCount > 0)
		{
			String allArcCount = " " + archerCount + " ";
			String soliderNum = "<font color = #ffae00>"+allArcCount+"</font>";
			text = text.replace(archerNumPlaceholder,soliderNum);
			text = text.replace(archerPlaceholder,activity.getString(R.string.bower));
		}
		else
		{
			text = text.replace(archerNumPlaceholder,"");
			text = text.replace(archerPlaceholder,"");
		}
		
		if(tankCount > 0)
		{
			String allTankCount = " " + tankCount + " ";
			String soliderNum = "<font color = #ffae00>"+allTankCount+"</font>";
			text = text.replace(tankNumPlaceholder,soliderNum);
			text = text.replace(tankPlaceholder,activity.getString(R.string.chariot));
		}
		else
		{
			text = text.replace(tankNumPlaceholder,"");
			text = text.replace(tankPlaceholder,"");
		}
	}
	
	//取队伍兵力数量
	public void setTroopCounts(List<Troop> troops)
	{
		// Types other than the four are skipped. A repeated type keeps the last count in the list,
		// and a type absent from the list keeps whatever count it already held, which is zero on a
		// fresh instance.
		for(int i=0; i<troops.size(); i++)
		{
			Troop troop = troops.get(i);
			
			if(troop.getType() == UnitType.FOOTMAN)
			{
				this.footmanCount = troops.get(i).getCount();
			}
			else if(troop.getType() == UnitType.CAVALRY)
			{
				this.cavalryCount = troops.get(i).getCount();
			}
			else if(troop.getType() == UnitType.ARCHER)
			{
				this.archerCount = troops.get(i).getCount();
			}
			else if(troop.getType() == UnitType.TANK)
			{
				this.tankCount = troops.get(i).getCount();
			}
		}
	}
}
