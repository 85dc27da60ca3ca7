package com.evnomex.network;

import android.util.Log;

import app.util.NetEvent;

import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

/**
 * The network thread: takes SocketManager's queued events (61440 connect, 61441 send, 61447
 * close, 61448 close all), finishes connects, reads replies into each socket's SocketCallback,
 * and checks request and connect time-outs.
 */
public class SelectorThread extends Thread {
	private final SocketManager manager;
	private volatile boolean running = true;
	private final ByteBuffer readBuffer = ByteBuffer.allocate(16384);

	public SelectorThread(SocketManager manager) {
		super("SelectorThread");
		this.manager = manager;
		setDaemon(true);
	}

	/**
	 * Ends the loop and waits for it, so that the caller may close the selector.
	 */
	public void stopLoop() {
		running = false;
		Selector selector = manager.getSelector();
		if (selector != null) {
			selector.wakeup();
		}
		if (Thread.currentThread() != this) {
			try {
				join(2000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	@Override
	public void run() {
		while (running) {
			try {
				NetEvent event;
				while (running && (event = manager.pollEvent()) != null) {
					handleEvent(event);
				}
				Selector selector = manager.getSelector();
				if (selector == null || !selector.isOpen()) {
					Thread.sleep(20);
				} else if (selector.select(20) > 0) {
					for (SelectionKey key : selector.selectedKeys()) {
						handleKey(key);
					}
					selector.selectedKeys().clear();
				}
				manager.checkTimeouts();
				manager.checkStalled();
			} catch (InterruptedException e) {
				break;
			} catch (Exception e) {
				Log.i("netdebug", "selector: " + e);
			}
		}
	}

	private void handleEvent(NetEvent event) {
		switch (event.what) {
		case 61440: {
			ConnectRequest req = (ConnectRequest) event.obj;
			manager.connectChannel(req.socketId, req.listener, req.host, req.port);
			// a loopback connect may finish at once, and then OP_CONNECT never fires
			SocketConnection conn = manager.findConnection(req.socketId);
			if (conn != null && conn.getKey() != null && conn.getChannel().isConnected()) {
				connected(conn);
			}
			break;
		}
		case 61441:
			send((NetRequest) event.obj);
			break;
		case 61447:
			manager.closeSocket((String) event.obj);
			break;
		case 61448:
			manager.closeAll();
			break;
		}
	}

	/**
	 * Writes the whole frame, then waits for its reply under the frame type. The result goes out
	 * as 61441: arg1 the frame type, arg2 0 when sent and 500 when not.
	 */
	private void send(NetRequest req) {
		SocketConnection conn = manager.findConnection(req.socketId);
		int errno = 500;
		if (conn != null && conn.getChannel().isConnected()) {
			try {
				long start = System.currentTimeMillis();
				while (req.buffer.hasRemaining() && System.currentTimeMillis() - start < 15000) {
					if (conn.getChannel().write(req.buffer) == 0) {
						Thread.sleep(5);
					}
				}
				if (!req.buffer.hasRemaining()) {
					errno = 0;
					// MARK_AS_READ (47) acknowledges a push and awaits no answer: a time of 0 never times out
					conn.addRequest(req.type, req.type == 47 ? 0 : System.nanoTime());
				}
			} catch (Exception e) {
				Log.i("netdebug", "send " + req.type + ": " + e);
			}
		}
		manager.sendMessage(61441, req.type, errno, req.socketId);
	}

	private void connected(SocketConnection conn) {
		conn.getKey().interestOps(SelectionKey.OP_READ);
		conn.stopTimer();
		manager.sendMessage(61440, 0, 0, conn.getSocketId());
	}

	private void handleKey(SelectionKey key) {
		SocketConnection conn = (SocketConnection) key.attachment();
		SocketChannel channel = (SocketChannel) key.channel();
		if (!key.isValid()) {
			return;
		}
		if (key.isConnectable()) {
			try {
				channel.finishConnect();
				connected(conn);
			} catch (Exception e) {
				Log.i("netdebug", "connect " + conn.getSocketId() + ": " + e);
				conn.stopTimer();
				manager.closeSocket(conn.getSocketId());
				manager.sendMessage(61440, 0, 500, conn.getSocketId());
			}
		} else if (key.isReadable()) {
			int n;
			try {
				readBuffer.clear();
				n = channel.read(readBuffer);
			} catch (Exception e) {
				n = -1;
			}
			if (n > 0) {
				conn.getListener().onReceive(readBuffer.array(), n);
			} else if (n < 0) {
				Log.i("netdebug", "closed by peer: " + conn.getSocketId());
				manager.closeSocket(conn.getSocketId());
				manager.sendMessage(61443, 0, 0, conn.getSocketId());
			}
		}
	}
}
