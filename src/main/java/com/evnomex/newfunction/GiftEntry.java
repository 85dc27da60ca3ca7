package com.evnomex.newfunction;

/** One row of GiftConfig.csv: the gift (job) id and the seconds to wait for it. */
public class GiftEntry {
	public int id;
	public int amount;
}
