/*
 * Parses CSV rows into SoldierEntry objects keyed by name from the first column, with the second
 * column as an integer value, for lookup by find.
 */
package com.evnomex.gameguider;

import com.evnomex.data.table.CsvRow;
import com.evnomex.data.table.CsvTable;

import java.util.HashMap;
import java.util.Map;

public class TechTable extends CsvTable {
	public Map<String, SoldierEntry> entries = new HashMap<String, SoldierEntry>();
	
	public SoldierEntry find(String key) {
		return entries.containsKey(key)?entries.get(key):null;
	}
	
	@Override
	protected void clearEntries() {
		entries.clear();
	}
	
	@Override
	protected void readRow(int i, String[] fields) {
		// Row 0 is treated as the header. The trimmed second field is parsed as an int, and a
		// later row with the same name replaces the earlier one.
		if ( i > 0 )
		{
			SoldierEntry entry = new SoldierEntry();
			entry.name = fields[0];
			entry.value = Integer.parseInt(fields[1].trim());
			
			this.entries.put(entry.name,entry);
		}
	}
	
	@Override
	protected void readRowWithContext(int i, String[] fields, CsvRow header) {				
	}
	
}
