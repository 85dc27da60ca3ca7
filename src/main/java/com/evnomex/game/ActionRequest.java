package com.evnomex.game;

import java.io.Serializable;

/**
 * One of the alliance's military actions on its way: it arrives duration milliseconds after
 * startTime (milliseconds of System.nanoTime()).
 */
public class ActionRequest implements Serializable {
	public long id;
	/** One of ActionType's values. */
	public int type;
	public int state;
	public int status;
	public long startTime;
	public long duration;
	public long allianceId;
	public long cityId;
	public long targetId;
	public String targetName = "";
	public long sourceId;
	public String sourceName = "";
	public int battleArray;
	public int siteId;
	public String defaultName = "";
	public Inventory troops = new Inventory();
}
