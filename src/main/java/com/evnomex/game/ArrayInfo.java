package com.evnomex.game;

import com.evnomex.proto.SoldierInfo;

import java.io.Serializable;

/**
 * A battle array (formation) the hero knows: its type and level.
 */
public class ArrayInfo implements Serializable {
	public int type;
	public int level;

	public void update(SoldierInfo info) {
		type = info.getType().getNumber();
		level = info.getLevel().getNumber();
	}
}
