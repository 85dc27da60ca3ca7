package com.evnomex.network;

/**
 * A sent request waiting for its reply: its id (the frame type) and when it went out (nanoTime).
 */
public class PendingRequest {
	public int requestId;
	public long sentTime;
}
