package com.evnomex.timer;

import android.os.SystemClock;

import com.evnomex.network.MessageSender;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Sends the sync requests that must reach the server: scheduled under "syncnetdata", each run
 * sends the requests not sent yet and sends again those whose answer did not come within their
 * timeout, until their attempts are used up; one whose attempts are used up is dropped after its
 * last timeout. markSynced drops a request once its answer came.
 */
public class SyncRequestor implements Runnable {
	private final ArrayList<SyncRequest> pending = new ArrayList<SyncRequest>();

	public SyncRequest obtainRequest() {
		return new SyncRequest();
	}

	public synchronized void addRequest(SyncRequest request) {
		pending.add(request);
	}

	/** The answer (of frame type type) for id came: the requests waiting for id are done. */
	public synchronized void markSynced(int type, long id) {
		for (Iterator<SyncRequest> it = pending.iterator(); it.hasNext();) {
			if (it.next().id == id) {
				it.remove();
			}
		}
	}

	/** Whether a request for id still waits for its answer. */
	public synchronized boolean isPending(long id) {
		for (SyncRequest request : pending) {
			if (request.id == id) {
				return true;
			}
		}
		return false;
	}

	@Override
	public synchronized void run() {
		long now = SystemClock.elapsedRealtime();
		for (Iterator<SyncRequest> it = pending.iterator(); it.hasNext();) {
			SyncRequest request = it.next();
			if (request.sentAt != 0 && now - request.sentAt < request.timeout) {
				continue;
			}
			if (request.attempts <= 0) {
				it.remove();
				continue;
			}
			request.attempts--;
			request.sentAt = now;
			MessageSender.sendPacket(request.payload, request.requestType);
		}
	}
}
