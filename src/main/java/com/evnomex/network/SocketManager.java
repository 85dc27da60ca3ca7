/*
 * Manages the non-blocking sockets behind NetManager: a list of SocketConnection objects keyed by
 * socket id, one shared Selector, and a NetEvent queue that other threads fill and pollEvent
 * drains. The public request methods only enqueue events, while the package-private methods
 * perform the connects, closes and timeout checks. Results and failures go back as Messages
 * through NetManager's dispatcher. Each list is guarded by synchronizing on the list object
 * itself.
 */
package com.evnomex.network;

import android.os.Message;
import android.util.Log;

import app.util.NetEvent;
import app.util.RequestEntry;

import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Semaphore;

public class SocketManager {
	static final Semaphore connectLock = new Semaphore(1);
	protected Selector selector = null;
	private ArrayList<SocketConnection> connections = new ArrayList<SocketConnection>();
	private ArrayList<NetEvent> events = new ArrayList<NetEvent>();
	ArrayList<NetEvent> pendingEvents = new ArrayList<NetEvent>();
	private SelectorThread selectorThread;

	/**
	 * Rejects null and any id already present, returning false. openConnection closes the old
	 * entry first, so its add normally succeeds.
	 */
	private boolean addConnection(SocketConnection conn) {
		synchronized (connections) {
			if (conn != null) {
				for (int i = 0; i < connections.size(); ++i) {
					if (connections.get(i).getSocketId().equals(conn.getSocketId())) {
						return false;
					}
				}
				connections.add(conn);
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Starts a non-blocking connect, registers OP_CONNECT with the connection attached to the key,
	 * and starts the timer that checkStalled compares against 25 s. Every path returns false, so
	 * callers learn the outcome only from the messages.
	 */
	final boolean connectChannel(String whichSocket,
			SocketCallback listener, String address, int port) {
		SocketConnection conn;
		conn = openConnection(whichSocket, listener);
		if (conn != null) {
			SocketChannel channel = conn.getChannel();
			
			Log.i("netdebug", "---connect: socketid:"+whichSocket+"--address:"+address+"--port:"+port);
			
			conn.setAddress(new InetSocketAddress(address,port));
			try {
				channel.connect(conn.getAddress());
				
				if (channel.isOpen()) {
					conn.setKey(channel.register(selector,
							SelectionKey.OP_CONNECT, conn));
					conn.startTimer(System.nanoTime());
				} else {
					closeSocket(whichSocket);
					Log.i("netdebug", "---connect:[channel close] socketid:"+whichSocket+"--address:"+address+"--port:"+port);
					// report connect failure
					sendMessage(61440,0, 500, conn.getSocketId());
				}
			} catch (Exception e1) {
				closeSocket(whichSocket);
				sendMessage(61440,0, 500, conn.getSocketId());
				e1.printStackTrace();
			}
		}
		return false;
	}

	private SocketConnection removeConnection(String whichsocket) {
		synchronized (connections) {

			SocketConnection conn = null;
			for (int i = 0; i < connections.size(); ++i) {
				conn = connections.get(i);
				if (conn.getSocketId().equals(whichsocket)) {
					connections.remove(i);
					return conn;
				}
			}
			return null;
		}
	}

	/**
	 * The entry is removed before closing, so findConnection no longer sees it even when closing
	 * throws.
	 */
	final void closeSocket(String whichSocket) {
		SocketConnection conn = removeConnection(whichSocket);
		if (conn != null) {
			SocketChannel channel = conn.getChannel();
			
			Log.i("netdebug", "---closeSocket: socketid:"+whichSocket);
			
			try {
				// Cancelling the key deregisters the channel from the selector before the socket
				// is shut down.
				if (conn.getKey() != null) {
					conn.getKey().cancel();
					conn.getKey().cancel();
				}
				channel.socket().shutdownInput();
				channel.socket().shutdownOutput();
				channel.socket().close();
				channel.close();
			} catch (Exception e1) {
				try {
					channel.close();
				} catch (Exception e2) {
				}
				// report close failure
				sendMessage(61443,0, 533, conn.getSocketId());
			}
		}
	}

	/**
	 * Closes every channel but leaves the entries in the list, so findConnection still returns
	 * them afterwards.
	 */
	final void closeAll() {
		synchronized (connections) {
			SocketConnection conn;
			for (int i = 0; i < connections.size(); ++i) {
				conn = connections.get(i);
				SocketChannel channel = conn.getChannel();
				try {
					if (conn.getKey() != null) {
						conn.getKey().cancel();
					}
					channel.socket().shutdownInput();
					channel.socket().shutdownOutput();
					channel.socket().close();
					channel.close();
				} catch (Exception e1) {
					sendMessage(61443,0, 533, conn.getSocketId());
				}
			}
		}
	}

	/**
	 * Runs under the connections lock. Each request older than 15 s is reported with 61446, its id
	 * in arg1, and then removed.
	 */
	final void checkTimeouts() {
		synchronized (connections) {
			for (int j = 0; j < connections.size(); ++j) {
				SocketConnection conn = connections.get(j);
				Collection<RequestEntry<PendingRequest>> reqCollection = conn
						.getPendingRequests().values();
				for (RequestEntry<PendingRequest> entry : reqCollection ) {
					PendingRequest req = (PendingRequest) entry.value;
					int id = req.requestId;
					long nanos = req.sentTime;
					long curr = System.nanoTime();
					// Example: a request sent at nanoTime 2,000,000,000 and checked at
					// 18,500,000,000 gives 16,500 ms, which is more than 15,000, so it times out.
					long millis = (curr - nanos) / 1000000;

					// requests unanswered for more than 15 s time out
					if (nanos != 0 && millis > 15000) {
						sendMessage(61446,id, 0, conn.getSocketId());
						conn.removeRequest(id);
					}
				}

			}
		}
	}

	/**
	 * closeSocket below locks connections again from inside this block, which works because Java
	 * monitors are reentrant.
	 */
	final void checkStalled() {
		synchronized (connections) {
			for (int j = 0; j < connections.size(); ++j) {
				SocketConnection conn = connections.get(j);

				TimerState timer = conn.getTimer();
				if (timer != null && !timer.stopped) {
					long nanos = timer.startTime;
					long curr = System.nanoTime();
					long millis = (curr - nanos) / 1000000;
					// connection attempt running for more than 25 s
					if (millis > 25000) {
						SocketChannel channel = conn.getChannel();
						SelectionKey key;

						key = conn.getKey();
						// If the key has not reported connect readiness, the socket is closed and
						// reported with 500; otherwise 61449 is posted. The stopTimer call after
						// either branch means each connect is reported only once.
						if (!key.isConnectable()) {
							closeSocket(conn.getSocketId());
							sendMessage(61440,0,500, conn.getSocketId());
						} else
							sendMessage(61449,0, 0, conn.getSocketId());
						conn.stopTimer();
					}
				}

			}
		}
	}

	/**
	 * Returns the oldest queued event, or null when none are waiting.
	 */
	public NetEvent pollEvent() {
		synchronized (events) {
			NetEvent event = null;
			if (events.size() > 0) {
				event = (NetEvent) events.remove(0);
			}
			return event;
		}
	}

	public SocketConnection findConnection(String whichSocket) {
		synchronized (connections) {
			SocketConnection conn;
			for (int i = 0; i < connections.size(); ++i) {
				conn = connections.get(i);
				if (conn.getSocketId().equals(whichSocket)) {
					return conn;
				}
			}
			return null;
		}
	}

	/**
	 * Any existing socket with this id is closed first. The do/while(false) block lets a failed
	 * Selector.open break out and return null, and the selector is opened once and then shared by
	 * all connections.
	 */
	protected SocketConnection openConnection(String whichSocket, SocketCallback listener) {
		SocketConnection conn = null;
		SocketChannel sc;

		closeSocket(whichSocket);

		conn = new SocketConnection();
		do {
			if (selector == null) {
				try {
					selector = Selector.open();
				} catch (Exception e1) {
					break;
				}
			}
			try {
				sc = SocketChannel.open();
				sc.configureBlocking(false);
				sc.socket().setSoTimeout(25000);

				conn.setChannel(sc);
				conn.setSocketId(whichSocket);
				conn.setListener(listener);

				addConnection(conn);

				return conn;
			} catch (Exception e1) {

			}
		} while (false);

		return null;
	}

	/**
	 * Posts through NetManager's dispatcher; arg1 carries a type or request id and arg2 an error
	 * code such as 500.
	 */
	public void sendMessage(int event,int type,int errno, Object obj){
		NetManager netFactory=NetManager.getInstance();
		Message msg=netFactory.newMessage();
		msg.what=event;
		msg.arg1=type;
		msg.arg2=errno;
		msg.obj=obj;
		netFactory.sendMessage(msg);
	}
	
	public void enqueueEvent(NetEvent event) {
		synchronized (events) {
			events.add(event);
		}
	}

	/**
	 * Only queues the request, so it always returns true; the connect result arrives later as a
	 * message.
	 */
	public boolean requestConnection(String whichSocket,
			SocketCallback listener, String address, int port) {

		ConnectRequest connRequest = new ConnectRequest();
		connRequest.connect = true;
		connRequest.host = address;
		connRequest.port = port;
		connRequest.socketId = whichSocket;
		connRequest.listener = listener;

		enqueueEvent(new NetEvent(61440,0,0, connRequest));
		return true;
	}

	public void sendHeartbeat() {
		enqueueEvent(new NetEvent(61448,0,0, null));
	}

	public void requestClose(String whichSocket) {
		enqueueEvent(new NetEvent(61447,0,0, whichSocket));
	}

	public Selector getSelector() {
		return this.selector;
	}

	/**
	 * Stops any earlier loop first, so only one selector thread is left running after each call.
	 */
	public void startSelector() {
		stopSelector();
		
		selectorThread = new SelectorThread(this);
		selectorThread.start();
	}

	/**
	 * Does nothing unless a selector thread was started. Setting the selector to null lets
	 * openConnection open a new one.
	 */
	public void stopSelector() {
		if (selectorThread != null) {
			selectorThread.stopLoop();

			if (selector != null) {
				try {
					selector.close();
					selector = null;
				} catch (Exception e1) {

				}
			}
		}
	}

}
