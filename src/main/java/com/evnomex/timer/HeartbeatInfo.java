package com.evnomex.timer;

/**
 * What a heartbeat is sent with: the game server's host and port, the socket and when it was
 * made (milliseconds of System.nanoTime()).
 */
public class HeartbeatInfo {
	public String sessionId;
	public int sessionToken;
	public String socketId;
	public long timestamp;
}
