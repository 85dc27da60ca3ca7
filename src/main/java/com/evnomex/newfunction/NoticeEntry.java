package com.evnomex.newfunction;

/** One row of Notice.csv. */
public class NoticeEntry {
	public int id;
	public String text;
}
