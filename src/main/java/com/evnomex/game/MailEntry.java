package com.evnomex.game;

import com.evnomex.proto.AckPacket;

import java.io.Serializable;

/**
 * A stored mail or report: the information packet and whether it was read (0 unread).
 */
public class MailEntry implements Serializable {
	public AckPacket content;
	public int state;
}
