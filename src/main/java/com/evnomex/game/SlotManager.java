/*
 * Keeps five slots, indexed 1 to 5 and made in the constructor. getSlot finds one by index, update
 * copies a slot over the one with the same index and reset sets every state to 0.
 */
package com.evnomex.game;

import java.io.Serializable;
import java.util.ArrayList;

public class SlotManager implements Serializable
{
	public ArrayList<SlotInfo> slots = new ArrayList<SlotInfo>();
	SlotManager()
	{
		for(int i = 0; i < 5; i++)
		{
			SlotInfo slot = new SlotInfo();
			slot.index = i + 1;
			slot.state = 0;
			slots.add(slot);
		}
	}
	public SlotInfo getSlot(int index)
	{
		for(int i = 0; i < slots.size(); i++)
		{
			SlotInfo slot = slots.get(i);
			if(slot.index == index)
				return slot;
		}
		return null;
	}
	
	public void reset()
	{
		for(int i = 0; i < slots.size(); i++)
		{
			SlotInfo slot = slots.get(i);
			slot.state = 0;
		}
	}
	
	/**
	 * A slot whose index matches no existing slot is ignored; update never adds slots.
	 */
	public void update(SlotInfo slot)
	{
		for(int i = 0; i < slots.size(); i++)
		{
			SlotInfo slot_ = slots.get(i);
			if(slot_.index == slot.index)
			{
				slot_.copyFrom(slot);
				break;
			}		
		}
	}
}
