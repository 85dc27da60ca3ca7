package com.evnomex.activity;

/**
 * Which jobs the job screens list: main-line (level), daily or hidden jobs.
 */
public enum JobFilter {
	F_OnLevel, F_OnDaily, F_OnHidden
}
