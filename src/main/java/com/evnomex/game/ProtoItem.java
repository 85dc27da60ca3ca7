package com.evnomex.game;

import java.io.Serializable;

/**
 * An item of a sync reply: its id and count.
 */
public class ProtoItem implements Serializable {
	public long itemId;
	public int count;
}
