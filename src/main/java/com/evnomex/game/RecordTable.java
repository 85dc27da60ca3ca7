/*
 * Keeps server records in two lists. records is read from and written back to a six-column CSV
 * file through CsvTable, while serverRecords is rebuilt from GameServer messages. refreshRecords
 * updates each saved record from the server list by matching names and drops saved entries that no
 * longer appear there. getActiveRecord and activateRecord use active equal to 1 to mark the chosen
 * record.
 */
package com.evnomex.game;

import com.evnomex.data.table.CsvRow;
import com.evnomex.data.table.CsvTable;
import com.evnomex.proto.GameServer;

import java.util.ArrayList;
import java.util.List;

public class RecordTable extends CsvTable {
	
	public ArrayList<ServerRecord> records = new ArrayList<ServerRecord>();
    public ArrayList<ServerRecord> serverRecords = new ArrayList<ServerRecord>();

	public ServerRecord findRecord(String token) {
		ServerRecord ret = null;
		for(int i = 0; i < records.size(); i++) {
            ret = records.get(i);
			if(ret.name.equals(token)) {
				break;
			}
			ret = null;
		}
		return ret;
	}
    
	/**
	 * Left empty; records are only built in the two-argument overload.
	 */
	@Override
	protected void parseRow(int lineNumber, String[] columns, CsvRow row) {
	}

	/**
	 * Columns map to id, name, host, icon, status and active, the same order saveRecords writes.
	 * Numeric columns are trimmed before parsing.
	 */
	@Override
	protected void parseRow(int lineNumber, String[] columns) {
		if(columns.length > 0) {
            ServerRecord record = new ServerRecord();
			record.id = Integer.parseInt(columns[0].trim());
			record.name = columns[1];
			record.host = columns[2];
			record.icon = columns[3];
			record.status = Integer.parseInt(columns[4].trim());
			record.active = Integer.parseInt(columns[5].trim());
            records.add(record);
		}
	}

	@Override
	protected void resetData() {
        records.clear();
	}

    /**
     * The loop flags matching-id entries active and the rest inactive, removing the matching ones.
     * resetData then empties the list, so records ends with r as its only entry; the inactive
     * flags stay set on the objects that were removed.
     */
    public void activateRecord(ServerRecord r) {
        for (int i = 0; i < records.size(); i++) {
            ServerRecord d = records.get(i);
            if (r.id == d.id) {
                d.active = 1;
                records.remove(i);
                i--;
            } else {
                d.active = 0;
            }
        }
        r.active = 1; // mark this record as the active one
        resetData();
        records.add(r);
    }
	
	/**
	 * Replaces serverRecords with one record per message, in message order, including the port
	 * fields that the CSV does not hold.
	 */
	public void loadServerRecords(List<GameServer> rs) {
        serverRecords.clear();
        for (int i = 0; i < rs.size(); i++) {
            ServerRecord d = new ServerRecord();
            GameServer r = rs.get(i);
            d.id = r.getId();
            d.name = r.getName();
            d.host = r.getHost();
            d.icon = r.getIcon();
            d.status = r.getStatus();
            d.port = r.getPort();
            d.servletPort = r.getServletPort();
            d.filePort = r.getFilePort();
            d.flag = r.getFlag();
            serverRecords.add(d);
        }
	}

	public ArrayList<ServerRecord> getRecords() {
		return records;
	}

	public int getRecordCount() {
		return records.size();
	}

	public ArrayList<ServerRecord> getServerRecords() {
        return serverRecords;
    }

	public int getServerRecordCount() {
		return serverRecords.size();
	}

	/**
	 * Returns the first server record whose name equals token exactly, or null.
	 */
	public ServerRecord findServerRecord(String token) {
		ServerRecord ret = null;
		for(int i = 0; i < serverRecords.size(); i++) {
            ret = serverRecords.get(i);
			if(ret.name.equals(token)) {
				break;
			}
			ret = null;
		}
		return ret;
	}

    /**
     * Matching is by name, and id and active are never overwritten. When no server record matches,
     * every saved record with that name is removed, and i steps back so the entry that slid into
     * position i is still visited.
     */
    public void refreshRecords() {
        for (int i = 0; i < records.size(); i++) {
            ServerRecord r = records.get(i);
            String token = r.name;
            ServerRecord r2 = findServerRecord(token);
            if (r2 != null) {
                r.name = r2.name;
                r.host = r2.host;
                r.icon = r2.icon;
                r.status = r2.status;
                r.port = r2.port;
                r.servletPort = r2.servletPort;
                r.filePort = r2.filePort;
                r.flag = r2.flag;
            } else {
                removeRecordByName(token);
                i--;
            }
        }
    }

    public void removeRecordByName(String token) {
        for (int i = 0; i < records.size(); i++) {
            ServerRecord record = records.get(i);
            if (record.name.equals(token)) {
                records.remove(i);
                i--;
            }
        }
    }

    /**
     * Returns the first record with active equal to 1, or null when none is marked.
     */
    public ServerRecord getActiveRecord() {
        ServerRecord ret = null;
        for (int i = 0; i < records.size(); i++) {
            ret = records.get(i);
            if (1 == ret.active) {
                break;
            }
            ret = null;
        }
        return ret;
    }

    /**
     * Writes only the six columns parseRow reads, so port, servletPort, filePort and flag are not
     * saved and are not restored on reload.
     */
    public void saveRecords(String absoluteFilePath) {
        String[][] data = new String[records.size()][];

        for (int i = 0; i < records.size(); i++) {
            ServerRecord record = records.get(i);
            data[i] = new String [6];
            data[i][0] = String.valueOf(record.id);
            data[i][1] = record.name;
            data[i][2] = record.host;
            data[i][3] = record.icon;
            data[i][4] = String.valueOf(record.status);
            data[i][5] = String.valueOf(record.active);
        }
        writeRows(absoluteFilePath, data);
    }
}
