package com.evnomex.timer;

import com.evnomex.proto.CitySyncInfo;

/**
 * A sync the SyncRequestor sends: the request (frame type and message), the id it waits for, how
 * many times it may still be sent and how long to wait for the answer (milliseconds).
 */
public class SyncRequest {
	public int requestType;
	public long id;
	public CitySyncInfo payload;
	public int attempts;
	public long timeout;
	/** When it was last sent (SystemClock.elapsedRealtime()), 0 before. */
	long sentAt;
}
