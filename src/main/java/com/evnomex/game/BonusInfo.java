/*
 * A bonus entry held by BonusManager, whose update copies every field over with copyFrom.
 * fromProto fills only type and count and leaves id, value and ratio as they were.
 */
package com.evnomex.game;

import com.evnomex.proto.AlTech;

import java.io.Serializable;

public class BonusInfo implements Serializable
{
	public int id = 0, type = 0, value = 0, count = 0;
	public float ratio = 0.0f;
	public void copyFrom(BonusInfo other)
	{
		this.id = other.id;
		this.type = other.type;
		this.value = other.value;
		this.count = other.count;
		this.ratio = other.ratio;
	}
	public void fromProto(AlTech bonus)
	{
		this.type = bonus.getType().getNumber();
		count = bonus.getCount();
	}
}
