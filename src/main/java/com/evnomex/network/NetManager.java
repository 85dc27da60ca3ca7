/*
 * Serves as the shared networking hub: a lazily built singleton that owns the SocketManager and
 * its selector thread, the single DownloadThread, and a MessageDispatcher that carries results
 * back as Messages. Outgoing packets and connect or close requests become NetEvents queued for the
 * selector side, while download tasks go to the receiver thread. Message handlers are kept in a
 * reference-counted list, so registering the same handler twice raises its count instead of adding
 * a second entry.
 */
package com.evnomex.network;

import android.os.Message;
import android.util.Log;

import app.util.NetEvent;

import com.evnomex.game.RefreshListener;
import com.evnomex.util.RefCounted;

import java.util.ArrayList;
import java.util.Timer;

public class NetManager implements RefreshListener {

	private static NetManager instance = null;
	private DownloadThread receiver = null;
	private SocketManager socketManager = null;
	ArrayList<RefCounted<ConnectionListener>> connectionListeners = new ArrayList<RefCounted<ConnectionListener>>();
	ArrayList<RefCounted<MessageHandler>> callbacks = new ArrayList<RefCounted<MessageHandler>>();
	ArrayList<RefCounted<MessageHandler>> retiredCallbacks = new ArrayList<RefCounted<MessageHandler>>();
	private MessageDispatcher handler = new MessageDispatcher(this);
	private Timer timer = null;

	private NetManager() {
		socketManager = new SocketManager();
	}

	/**
	 * This method is not synchronized. The first caller builds the instance, and release() clears
	 * it, so the next call builds a fresh manager with a new SocketManager.
	 */
	public static NetManager getInstance() {
		if (instance == null) {
			instance = new NetManager();
		}
		return instance;
	}

	/**
	 * Only the first call creates and starts the thread; later calls return that same thread and
	 * ignore their listener until stopReceiver clears it.
	 */
	public DownloadThread startReceiver(LoadListener listener) {
		if (receiver == null) {
			receiver = new DownloadThread(listener);
			receiver.startThread();
		}
		return receiver;
	}

	/**
	 * Matches by equals rather than identity, and returns null when the handler is not registered.
	 */
	public RefCounted<MessageHandler> findCallback(MessageHandler callback) {
		RefCounted<MessageHandler> tempCallback;
		for (int i = 0; i < callbacks.size(); ++i) {
			tempCallback = (RefCounted<MessageHandler>) callbacks.get(i);
			if (tempCallback.getValue().equals(callback)) {
				return tempCallback;
			}
		}
		return null;
	}

	public void startNetwork() {
		socketManager.startSelector();
	}

	public void sendMessage(Message n) {
		if (handler != null) {
			handler.sendMessage(n);
		}
	}

	/**
	 * The request is only queued here, so this returns before anything is written; arg1 carries
	 * the request type.
	 */
	public void sendPacket(NetRequest r) {
		NetEvent event = new NetEvent();
		// send event
		event.what = 61441;
		event.arg1 = r.type;
		event.obj = r;
		socketManager.enqueueEvent(event);
	}

	/**
	 * Tasks are dropped silently when no receiver is running.
	 */
	public void enqueueTask(DownloadTask n) {
		if (receiver != null) {
			receiver.enqueueTask(n);
		}
	}

	public void closeSocket(String whichSocket) {
		socketManager.requestClose(whichSocket);
	}

	/**
	 * requestConnection only queues the request and always returns true; the connect itself
	 * happens later, and a failure arrives as a message.
	 */
	public boolean connect(String address, int port, SocketCallback listener,
			String whichSocket) {
		boolean ret = socketManager.requestConnection(whichSocket, listener,
				address, port);
		return ret;
	}

	public void shutdown() {
		socketManager.stopSelector();

		socketManager.sendHeartbeat();
	}

	/**
	 * A null handler is ignored. An equal entry that already exists is retained again; otherwise a
	 * new entry starts with one retain.
	 */
	public void registerCallback(MessageHandler callback) {
		int size = callbacks.size();
		boolean found = false;
		RefCounted<MessageHandler> tempCallback;
		if (callback != null) {
			for (int i = 0; i < size; ++i) {
				tempCallback = callbacks.get(i);
				if (tempCallback.getValue().equals(callback)) {
					found = true;
					tempCallback.retain();
					break;
				}
			}
			if (!found) {
				tempCallback = new RefCounted<MessageHandler>();
				tempCallback.setValue(callback);
				tempCallback.retain();
				callbacks.add(tempCallback);
			}
		}
	}

	/**
	 * Gives up one reference (getRefCount); the entry is removed when none is left.
	 */
	public void unregisterCallback(MessageHandler callback) {
		RefCounted<MessageHandler> tempCallback;
		for (int i = 0; i < callbacks.size(); ++i) {
			tempCallback = callbacks.get(i);
			if (tempCallback.getValue().equals(callback)) {
				if (tempCallback.getRefCount() <= 0) {
					callbacks.remove(i);
				}
				break;
			}
		}
	}

	public void release() {
		this.shutdown();
		instance = null;
	}

	@Override
	public void requestRefresh() {
		Log.v("NETLOG", "NetFactory::TimerCall++++++++++++++++++");
	}

	/**
	 * Clearing the field lets the next startReceiver create a new thread, since a finished Thread
	 * cannot be started again.
	 */
	public void stopReceiver() {
		if (receiver != null) {
			receiver.stopThread();
			receiver = null;
		}
		this.clearRetired();
	}

	public Message newMessage() {
		return handler.obtainMessage();
	}

	/**
	 * Empties only connectionListeners; the callback lists are left untouched.
	 */
	public void clearRetired() {
		if (connectionListeners.size() > 0) {
			connectionListeners.clear();
		}
	}

	public SocketManager getSocketManager() {
		if (socketManager != null) {
			return socketManager;
		}
		return null;
	}
}
