package com.evnomex.game;

import java.io.Serializable;

/**
 * An alliance treasure: an item and how many the alliance holds, with its contribution price.
 */
public class EventItem implements Serializable {
	public long id;
	public int count;
	public int cfgNo;
	public int needContribution;
	public String name = "";
	public String desc = "";
	public int quality;
}
