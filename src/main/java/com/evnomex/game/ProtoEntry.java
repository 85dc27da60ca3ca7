package com.evnomex.game;

import java.io.Serializable;

/**
 * A resource of a sync reply: its type and amount.
 */
public class ProtoEntry implements Serializable {
	public int type;
	public int amount;
}
