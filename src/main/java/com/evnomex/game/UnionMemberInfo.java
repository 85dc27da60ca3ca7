package com.evnomex.game;

import java.io.Serializable;

/**
 * The player's position in its alliance.
 */
public class UnionMemberInfo implements Serializable {
	public int unionRank;
}
