/*
 * Builds an in-memory table of gift entries from CSV rows, each holding an integer id and amount
 * parsed from the first two cells, kept both in file order and indexed by id for getEntry. reset
 * empties both collections, and both parseRow overloads apply the same rules.
 */
package com.evnomex.newfunction;

import app.util.IntKeyMap;
import com.evnomex.data.table.CsvRow;
import com.evnomex.data.table.CsvTable;

import java.util.ArrayList;

//天赐宝箱 *****************************************************************************************************************************
//配置表格

public class GiftConfigTable extends CsvTable
{
	public IntKeyMap<GiftEntry> entriesById = new IntKeyMap<GiftEntry>();
	public ArrayList<GiftEntry> entries = new ArrayList<GiftEntry>();
		
	public GiftEntry getEntry(int id)
	{
		return entriesById.get(id);
	}

	@Override
	protected void reset() {
		entriesById.clear();
		entries.clear();
	}
	
	@Override
	protected void parseRow(int row, String items[])
	{
		// Row 0 is never turned into an entry, so the first line of the file is ignored.
		if (row <=0 )	return;																// 跳过第一行

		GiftEntry tt = new GiftEntry();
		if (items.length>1)
		{
		// Integer.parseInt throws NumberFormatException on a cell that is not a whole number, and
		// the exception leaves this method.
		tt.id = Integer.parseInt(items[0].trim());
		tt.amount = Integer.parseInt(items[1].trim());
		}
		this.entriesById.put(tt.id, tt);
		this.entries.add(tt);
	}

	@Override
	protected void parseRow(int row, String items[], CsvRow csvRow)
	{
		if (row <=0 )	return;																// 跳过第一行

		GiftEntry tt = new GiftEntry();
		if (items.length>1)
		{
		tt.id = Integer.parseInt(items[0].trim());
		tt.amount = Integer.parseInt(items[1].trim());
		}
		this.entriesById.put(tt.id, tt);
		this.entries.add(tt);
	}

};
