package com.evnomex.network;

/**
 * A queued connect: where to, under which socket id, and the socket's receiver.
 */
public class ConnectRequest {
	public boolean connect;
	public String host;
	public int port;
	public String socketId;
	public SocketCallback listener;
}
