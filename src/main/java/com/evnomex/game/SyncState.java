/*
 * Copies a packet's version and total, then turns its items into ProtoItem id and count pairs and
 * its entries into ProtoEntry type and amount pairs. getItems and getEntries hand these out as the
 * live lists.
 */
package com.evnomex.game;

import com.evnomex.proto.ErrorPacket;

import java.io.Serializable;
import java.util.ArrayList;

public class SyncState implements Serializable
{
	public int version = 0, total = 0;
	public ArrayList<ProtoItem> items = new ArrayList<ProtoItem>();
	public ArrayList<ProtoEntry> entries = new ArrayList<ProtoEntry>();

	public ArrayList<ProtoItem> getItems()
	{
		return this.items;
	}

	public void load(ErrorPacket packet)
	{
		version = packet.getVersion();
		total = packet.getTotal();

		// load appends without clearing, so after a second call the lists also still hold the
		// first packet's items and entries.
		for (int i = 0; i < packet.getItemCount(); i++)
		{
			ProtoItem item = new ProtoItem();
			item.itemId = packet.getItem(i).getId();
			item.count = packet.getItem(i).getCount();
			items.add(item);
		}
		for (int i = 0; i < packet.getEntryCount(); i++)
		{
			ProtoEntry entry = new ProtoEntry();
			entry.type = packet.getEntry(i).getType().getNumber();
			entry.amount = packet.getEntry(i).getValue();
			entries.add(entry);
		}
	}

	public ArrayList<ProtoEntry> getEntries()
	{
		return this.entries;
	}
}
