package com.evnomex.newfunction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps one serializable object in a file (GiftManager's saved gift record).
 */
public class CloseClickListener4 {
	/** The object stored at path, or null when there is none or it cannot be read. */
	public static Object readObject(String path, Object unused) {
		File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			return null;
		}
	}

	/** Writes value to path (creating its folder); true when it was written. */
	public static boolean writeObject(String path, Serializable value) {
		File file = new File(path);
		File dir = file.getParentFile();
		if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
			return false;
		}
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(value);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
