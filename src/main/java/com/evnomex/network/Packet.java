package com.evnomex.network;

/**
 * One complete frame: its header and its body.
 */
public class Packet {
	private final PacketHeader header;
	private final byte[] body;

	public Packet(PacketHeader header, byte[] body) {
		this.header = header;
		this.body = body;
	}

	public PacketHeader getHeader() {
		return header;
	}

	public byte[] getBody() {
		return body;
	}
}
