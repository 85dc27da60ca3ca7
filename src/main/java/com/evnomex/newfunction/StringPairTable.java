/*
 * Loads CSV rows into an ordered list of trimmed string pairs taken from the first two cells, read
 * back by position with getEntry.
 */
package com.evnomex.newfunction;

import com.evnomex.data.table.CsvRow;
import com.evnomex.data.table.CsvTable;

import java.util.ArrayList;

public class StringPairTable extends CsvTable
{
	public ArrayList<StringPair> entries = new ArrayList<StringPair>();
		
	public StringPair getEntry(int index)
	{
		// ArrayList.get throws IndexOutOfBoundsException for an index outside the list.
		return this.entries.get(index);
	}

	@Override
	protected void reset() {
		entries.clear();
	}

	@Override
	protected void parseRow(int row, String items[])
	{
		// Only negative rows are skipped, so row 0 also becomes an entry.
		if (row<0)	return;

		StringPair tt = new StringPair();
		if (items.length > 1)
		{
			tt.first = items[0].trim();
			tt.second = items[1].trim();
		}
		this.entries.add(tt);
	}

	@Override
	protected void parseRow(int row, String items[], CsvRow csvRow)
	{
		if (row<0)	return;

		StringPair tt = new StringPair();
		if (items.length > 1)
		{
			tt.first = items[0].trim();
			tt.second = items[1].trim();
		}
		this.entries.add(tt);
	}
	
}
