package com.evnomex.network;

import java.nio.ByteBuffer;

/**
 * One frame to send: its frame type, the socket it goes out on, and the framed bytes.
 */
public class NetRequest {
	public int type;
	public String socketId;
	public ByteBuffer buffer;
}
