package com.evnomex.network;

/**
 * The per-socket receiver the selector side hands each chunk of bytes read from the socket.
 */
public interface SocketCallback {
	void onReceive(byte[] data, int length);
}
