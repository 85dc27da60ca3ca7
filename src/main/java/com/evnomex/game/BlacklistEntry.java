package com.evnomex.game;

import java.io.Serializable;

/**
 * A player on the chat blacklist.
 */
public class BlacklistEntry implements Serializable {
	public String name = "";
	public long id;
}
