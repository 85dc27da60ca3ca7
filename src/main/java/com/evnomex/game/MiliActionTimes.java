package com.evnomex.game;

/**
 * Fixed times of military actions, in milliseconds: an exploration runs up to exploreDuration
 * once it reaches its target, an envoy stays envoyDuration.
 */
public class MiliActionTimes {
	public static final long exploreDuration = 600000L;
	public static final long envoyDuration = 600000L;
}
