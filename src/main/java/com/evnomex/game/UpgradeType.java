/*
 * Int codes that an UpgradeTask's upgradeType holds: 0 building, 1 tech, 2 battle array.
 */
package com.evnomex.game;

/**
 * What an UpgradeTask upgrades.
 */
public class UpgradeType {
	public static final int UPTYPE_BUILDING = 0;
	public static final int UPTYPE_TECH = 1;
	public static final int UPTYPE_BATTLEARRAY = 2;
}
