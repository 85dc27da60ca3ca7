/*
 * One slot's state, copied whole into SlotManager's slots by copyFrom. fromProto takes id, state
 * and index from a SoldierInfo and leaves count, time and tag unchanged.
 */
package com.evnomex.game;

import com.evnomex.proto.SoldierInfo;

import java.io.Serializable;

public class SlotInfo implements Serializable
{
	public long id = 0, time = 0;
	public int index = 0, count = 0, state = 0;
	public String tag = null;

	public void copyFrom(SlotInfo other)
	{
		this.id = other.id;
		this.index = other.index;
		this.count = other.count;
		this.state = other.state;
		this.time = other.time;
		this.tag = other.tag;
	}
	public void fromProto(SoldierInfo soldier)
	{
		this.id = soldier.getId();
		this.state = soldier.getState().getNumber();
		index = soldier.getIndex().getNumber();
	}
}
