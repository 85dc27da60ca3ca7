package com.evnomex.game;

import android.content.Context;

/**
 * Client-wide session and screen state: the application context, the screen size, the login
 * session (user id, session key, game server address), the flags of the running request
 * sequences and the "something new" marks shown on the city screen.
 */
public class ChatState {
	public static Context context;
	public static int screenWidth;
	public static int screenHeight;
	/** Battle images are drawn for 800x480 and scaled by this, never above 1. */
	public static float scale = 1.0f;
	/** Scale of the screen's controls, set by the screen that lays them out. */
	public static float uiScale = 1.0f;
	public static int clientCode;

	/** The account's user id from the login reply. */
	public static int accountId;
	/** The session key from the login reply. */
	public static String loginToken;
	/** The game server's host and port from the login reply. */
	public static String sessionId;
	public static int sessionToken;

	/** New mail or report. */
	public static boolean hasUnread;
	/** New chat message. */
	public static boolean unread;
	/** New job. */
	public static boolean hasNewJob;
	/** The peerage has changed. */
	public static boolean peerUnread;

	/** Codes of the request sequences that are running (2734, 2737, ...). */
	private static final java.util.Set<Integer> flags = new java.util.HashSet<Integer>();

	public static synchronized void setFlag(int flag) {
		flags.add(flag);
	}

	public static synchronized void clearFlag(int flag) {
		flags.remove(flag);
	}

	public static synchronized boolean isFlagSet(int flag) {
		return flags.contains(flag);
	}
}
