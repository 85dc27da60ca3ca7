/*
 * Keeps one BonusInfo for each type 0 to 9, all made in the constructor. getBonus looks a type up,
 * update overwrites the matching entry and reset sets every count to zero.
 */
package com.evnomex.game;

import java.io.Serializable;
import java.util.ArrayList;

public class BonusManager implements Serializable
{
	public ArrayList<BonusInfo> bonuses = new ArrayList<BonusInfo>();
	BonusManager()
	{
		for(int i = 0; i < 10; i++)
		{
			BonusInfo bonus = new BonusInfo();
			bonus.type = i;
			bonus.count = 0;
			bonuses.add(bonus);
		}
	}
	public BonusInfo getBonus(int type)
	{
		for(int i = 0; i < bonuses.size(); i++)
		{
			BonusInfo bonus = bonuses.get(i);
			if(bonus.type == type)
				return bonus;
		}
		return null;
	}
	
	public void reset()
	{
		for(int i = 0; i < bonuses.size(); i++)
		{
			BonusInfo bonus = bonuses.get(i);
			bonus.count = 0;
		}
	}
	
	/**
	 * A bonus whose type matches no entry is dropped, so update never adds entries.
	 */
	public void update(BonusInfo bonus_)
	{
		for(int i = 0; i < bonuses.size(); i++)
		{
			BonusInfo bonus = bonuses.get(i);
			if(bonus.type == bonus_.type)
			{
				bonus.copyFrom(bonus_);
				break;
			}		
		}
	}
}
