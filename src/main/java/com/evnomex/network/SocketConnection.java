/*
 * Holds the state of one named socket: its channel, address, selector key and callback, requests
 * awaiting replies keyed by request id, and a connect timer. SocketManager reads the send times
 * and the timer to time out requests and stalled connects, and packet handlers call removeRequest
 * when a reply arrives.
 */
package com.evnomex.network;

import app.util.RequestMap;

import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

public class SocketConnection {

	private String socketId;
	private SocketCallback listener;
	private SocketChannel channel;
	private InetSocketAddress address;
	private SelectionKey key;

	public String getSocketId() {
		return this.socketId;
	}

	/**
	 * Send times are System.nanoTime readings; checkTimeouts never expires an entry whose time is
	 * 0.
	 */
	private RequestMap<PendingRequest> pendingRequests = new RequestMap<PendingRequest>();

	private TimerState timer;

	public void removeRequest(int id) {
		pendingRequests.remove(id);
	}

	public void addRequest(int id, long timer) {
		if (pendingRequests == null) {
			pendingRequests = new RequestMap<PendingRequest>();
		}
		PendingRequest req = new PendingRequest();
		req.requestId = id;
		req.sentTime = timer;
		pendingRequests.put(id, req);
	}

	/**
	 * curr must be a System.nanoTime reading, because checkStalled subtracts it from nanoTime to
	 * get the elapsed milliseconds.
	 */
	public void startTimer(long curr) {
		if (timer == null) {
			timer = new TimerState();
		}
		timer.stopped = false;
		timer.startTime = curr;
	}

	public void setListener(SocketCallback listener) {
		this.listener = listener;
	}

	public void setSocketId(String socketId) {
		this.socketId = socketId;
	}

	public void setAddress(InetSocketAddress address) {
		this.address = address;
	}

	public void setKey(SelectionKey key) {
		this.key = key;
	}

	public void setChannel(SocketChannel channel) {
		this.channel = channel;
	}

	public SocketCallback getListener() {
		return listener;
	}

	public SocketChannel getChannel() {
		return channel;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public SelectionKey getKey() {
		return key;
	}

	public RequestMap<PendingRequest> getPendingRequests() {
		return pendingRequests;
	}

	public TimerState getTimer() {
		return timer;
	}

	/**
	 * Marks the timer stopped so checkStalled skips it. A connection that never started a timer
	 * has a null timer and is skipped as well.
	 */
	public void stopTimer() {
		if (timer != null) {
			timer.stopped = true;
			timer.startTime = 0;
		}
	}
}
