package com.evnomex.game;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The client's files: the cache folder (the resource pack is unpacked there) and the per-player
 * text stores (chat channels, mail boxes, blacklist, favourite places), each one file named by
 * its key under the cache folder.
 */
public class ChatStorage {

	/** The app's files folder, with a trailing "/". */
	public static String getCachePath() {
		File dir = ChatState.context != null ? ChatState.context.getFilesDir()
				: new File(System.getProperty("java.io.tmpdir"));
		return dir.getAbsolutePath() + "/";
	}

	public static String getWorldKey(long playerId) {
		return playerId + "_world.txt";
	}

	public static String getAllianceKey(long playerId) {
		return playerId + "_alliance.txt";
	}

	public static String getPlayerKey(long playerId) {
		return playerId + "_personal.txt";
	}

	/** The favourite places. */
	public static String getKey(long playerId) {
		return playerId + "_favorite.txt";
	}

	public static String getBlacklistKey(long playerId) {
		return playerId + "_blacklist.txt";
	}

	public static String getMailKey(long playerId, int box) {
		return playerId + "_mail" + box + ".txt";
	}

	public static String readNameData(long playerId) {
		return read(getWorldKey(playerId));
	}

	public static String readDescData(long playerId) {
		return read(getAllianceKey(playerId));
	}

	public static String readExtraData(long playerId) {
		return read(getPlayerKey(playerId));
	}

	public static String readSoldierData(long playerId) {
		return read(getBlacklistKey(playerId));
	}

	public static String readWorldData(long playerId) {
		return read(getKey(playerId));
	}

	public static String readMailBox(long playerId, int box) {
		return read(getMailKey(playerId, box));
	}

	/** The text stored under key, or "" when there is none. */
	public static String read(String key) {
		File file = new File(getCachePath() + key);
		if (!file.exists()) {
			return "";
		}
		byte[] data = new byte[(int) file.length()];
		try (InputStream in = new FileInputStream(file)) {
			int off = 0;
			while (off < data.length) {
				int n = in.read(data, off, data.length - off);
				if (n < 0) {
					break;
				}
				off += n;
			}
			return new String(data, 0, off, "UTF-8");
		} catch (IOException e) {
			return "";
		}
	}

	public static void write(String key, String text) {
		try (OutputStream out = new FileOutputStream(getCachePath() + key)) {
			out.write(text.getBytes("UTF-8"));
		} catch (IOException e) {
			android.util.Log.e("ChatStorage", "cannot write " + key, e);
		}
	}
}
