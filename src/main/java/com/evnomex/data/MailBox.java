package com.evnomex.data;

import android.util.Base64;

import com.evnomex.game.MailEntry;
import com.evnomex.proto.AckPacket;
import com.evnomex.proto.MessageType;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

/**
 * One of the player's mail boxes, oldest first, kept in the player's local store: each line of
 * the stored text is the read state and the packet's bytes (Base64).
 */
public class MailBox {
	private final ArrayList<MailEntry> entries = new ArrayList<MailEntry>();
	private String key;

	/** The file key the box is saved under when it changes. */
	public void setKey(String key) {
		this.key = key;
	}

	/** Loads the box from its stored text. Lines that do not parse are skipped. */
	public synchronized void setValue(String text) {
		entries.clear();
		if (text == null) {
			return;
		}
		for (String line : text.split("\n")) {
			int comma = line.indexOf(',');
			if (comma < 0) {
				continue;
			}
			try {
				MailEntry entry = new MailEntry();
				entry.state = Integer.parseInt(line.substring(0, comma));
				entry.content = AckPacket.parseFrom(Base64.decode(line.substring(comma + 1), Base64.NO_WRAP));
				entries.add(entry);
			} catch (IllegalArgumentException | InvalidProtocolBufferException e) {
				// a damaged line is dropped
			}
		}
	}

	public synchronized String getValue() {
		StringBuilder text = new StringBuilder();
		for (MailEntry entry : entries) {
			text.append(entry.state).append(',')
					.append(Base64.encodeToString(entry.content.toByteArray(), Base64.NO_WRAP)).append('\n');
		}
		return text.toString();
	}

	private void save() {
		if (key != null) {
			com.evnomex.game.ChatStorage.write(key, getValue());
		}
	}

	public synchronized void add(MailEntry entry) {
		entries.add(entry);
		save();
	}

	public synchronized int size() {
		return entries.size();
	}

	/** The entry at index (0 the oldest), or null. */
	public synchronized MailEntry getEntry(int index) {
		return index >= 0 && index < entries.size() ? entries.get(index) : null;
	}

	/** The mail whose report id is id (as the mail list hands it to the mail view), or null. */
	public synchronized MailEntry getMail(long id) {
		for (MailEntry entry : entries) {
			if (mailId(entry.content) == id) {
				return entry;
			}
		}
		return null;
	}

	public synchronized void removeMail(long id) {
		entries.remove(getMail(id));
		save();
	}

	/** The id of a mail: that of its report, by the mail's type. */
	static long mailId(AckPacket mail) {
		MessageType type = mail.getType();
		if (type == MessageType.EXPLORE_REPORT || type == MessageType.SEND_ENVOY_REPORT) {
			return mail.getExploreReport().getId();
		} else if (type == MessageType.BATTLE_REPORT || type == MessageType.ALLIANCE_BATTLE_REPORT
				|| type == MessageType.SCENARIO_BATTLE_REPORT) {
			return mail.getBattleProfile().getUserId();
		} else if (type == MessageType.TRANSACTION_REPORT) {
			return mail.getTransaction().getId();
		} else if (type == MessageType.TROOPS_ESCAPE_REPORT || type == MessageType.ALLIANCE_TROOPS_ESCAPE) {
			return mail.getTroopsEscape().getId();
		}
		return mail.getMailContent().getId();
	}
}
