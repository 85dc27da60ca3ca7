package com.evnomex.game;

import com.evnomex.proto.AckPacket;

/**
 * Process-wide flags of the running client.
 */
public class AppState {
	/** The session is ready: set once the enter-world chain has finished. Every Activity
	 * finishes in onCreate while it is false. */
	public static volatile boolean ready = false;
	/** The app is in use (not sent to the background): one of its screens is started. */
	public static volatile boolean active = false;
	private static int screensShown;

	/** A screen of the app was started (true) or stopped (false). */
	public static synchronized void shown(boolean started) {
		screensShown += started ? 1 : -1;
		active = screensShown > 0;
	}
	/** Rewards and system notices are held back while set. */
	public static volatile boolean isDelayed = false;
	/** A battle replay screen is showing. */
	public static volatile boolean inBattle = false;
	/** The city screen is showing. */
	public static volatile boolean inGame = false;
	/** A battle lookup screen is open. */
	public static volatile boolean battleLookupShown = false;
	public static volatile boolean lookupBlocked = false;
	public static volatile boolean lookupSuspended = false;
	/** The battle whose countdown is running. */
	public static AckPacket pendingBattle = null;
	/** The last information packet acknowledged. */
	public static AckPacket lastAckPacket = null;
	/** The transcript gate chosen for the corps selection (cleared once it is fought). */
	public static Object currentTranscript = null;
}
