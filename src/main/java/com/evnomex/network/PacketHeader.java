package com.evnomex.network;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The 16 bytes before each frame body: body length (without the header), command (frame type),
 * and two reserved ints sent as 0. Both sides write them in network byte order.
 */
public class PacketHeader {
	public static final int SIZE = 16;

	public int length;
	public int cmd;

	/**
	 * bigEndian true gives network byte order, the order frames use on the wire.
	 */
	public byte[] toBytes(boolean bigEndian) {
		ByteBuffer buf = ByteBuffer.allocate(SIZE);
		buf.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		buf.putInt(length).putInt(cmd).putInt(0).putInt(0);
		return buf.array();
	}

	/**
	 * Reads a header in network byte order from the 16 bytes at offset.
	 */
	public static PacketHeader fromBytes(byte[] data, int offset) {
		ByteBuffer buf = ByteBuffer.wrap(data, offset, SIZE);
		PacketHeader header = new PacketHeader();
		header.length = buf.getInt();
		header.cmd = buf.getInt();
		return header;
	}
}
