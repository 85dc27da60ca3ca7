package com.evnomex.activity;

/**
 * Whether a job's reward fits: copper over its limit, a storage resource over its limit, too few
 * free knapsack places, or it fits.
 */
public enum CapacityResult {
	CapacityOK, CopperToplimit, StorageNotEnough, PackageNotEnough
}
