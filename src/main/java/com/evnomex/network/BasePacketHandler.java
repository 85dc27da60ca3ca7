package com.evnomex.network;

import java.io.ByteArrayOutputStream;

/**
 * Joins the bytes read from one socket into complete frames (PacketHeader, then length body
 * bytes) and hands each to handlePacket, on the selector thread.
 */
public abstract class BasePacketHandler implements SocketCallback {
	private byte[] pending = new byte[0];

	protected abstract void handlePacket(Packet packet);

	@Override
	public void onReceive(byte[] data, int length) {
		ByteArrayOutputStream joined = new ByteArrayOutputStream(pending.length + length);
		joined.write(pending, 0, pending.length);
		joined.write(data, 0, length);
		byte[] bytes = joined.toByteArray();
		int offset = 0;
		while (bytes.length - offset >= PacketHeader.SIZE) {
			PacketHeader header = PacketHeader.fromBytes(bytes, offset);
			int end = offset + PacketHeader.SIZE + header.length;
			if (header.length < 0 || end > bytes.length) {
				break;
			}
			byte[] body = new byte[header.length];
			System.arraycopy(bytes, offset + PacketHeader.SIZE, body, 0, header.length);
			offset = end;
			handlePacket(new Packet(header, body));
		}
		pending = new byte[bytes.length - offset];
		System.arraycopy(bytes, offset, pending, 0, pending.length);
	}
}
