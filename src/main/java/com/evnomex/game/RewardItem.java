package com.evnomex.game;

import java.io.Serializable;

/**
 * One reward shown by the reward dialogs (an item or a resource).
 */
public class RewardItem implements Serializable {
	public boolean stackable;
	public long itemId;
	public int quality;
	public int count;
	public String name = "";
	public String icon = "";
	public String desc = "";
	public int type;
}
