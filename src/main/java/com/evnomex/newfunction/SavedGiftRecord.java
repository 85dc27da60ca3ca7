package com.evnomex.newfunction;

import java.io.Serializable;

/** What GiftManager keeps on disk of the gift wait: the day, the gift id and the seconds left. */
public class SavedGiftRecord implements Serializable {
	private static final long serialVersionUID = 1L;
	public String date;
	public int giftId;
	public long duration;
}
