/*
 * String constants shared by the shop, bag and item screens, so that the screen writing an extra
 * and the screen reading it use the same spelling.
 */
package com.evnomex.game;

/**
 * Names of the extras that the shop, bag and item screens pass each other, and their values.
 */
public class IntentKeys {
	/**
	 * Each constant is a static final String literal, so Java copies its value into the classes
	 * that use it, and a change here reaches them only when they are recompiled.
	 */
	public static final String PROP_TYPE = "propType";
	public static final String EXTRA_TYPE = "extraType";
	public static final String SOURCE_TAG_KEY = "sourceTag";
	public static final String KNAPSACK = "knapsack";
	public static final String COMMODITY = "commodity";
	public static final String TREASURE = "treasure";
	public static final String NPC_SHOP = "npcShop";
	public static final String SOURCE_OWNED = "owned";
	public static final String SOURCE_FLAG = "flag";
	public static final String SOURCE_EXTRA = "extra";
	public static final String CHARGE_SOURCE = "charge";
	public static final String GOTO_KNAPSACK = "gotoKnapsack";
	public static final String HERO_KEY = "hero";
	public static final String RESULT_DONE = "done";
	public static final String RESULT_REFRESH = "refresh";
}
