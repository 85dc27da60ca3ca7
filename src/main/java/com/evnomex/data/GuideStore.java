package com.evnomex.data;

import java.util.HashMap;

/**
 * The image sets of the open screens, by key: loadBitmaps(key) makes or reuses the key's
 * DialogManager and counts one more user, releaseBitmaps(key) counts one less and drops the
 * images when no user is left.
 */
public class GuideStore {
	private static GuideStore instance;
	private final HashMap<String, DialogManager> managers = new HashMap<String, DialogManager>();
	private final HashMap<String, Integer> users = new HashMap<String, Integer>();

	public static synchronized GuideStore getInstance() {
		if (instance == null) {
			instance = new GuideStore();
		}
		return instance;
	}

	/** The drawable name of an image file name: no folder, no extension, lower case. */
	public static String getIconName(String file) {
		String name = file.substring(file.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		return (dot > 0 ? name.substring(0, dot) : name).toLowerCase(java.util.Locale.ROOT);
	}

	public synchronized void loadBitmaps(String key) {
		if (!managers.containsKey(key)) {
			managers.put(key, new DialogManager());
		}
		Integer count = users.get(key);
		users.put(key, count == null ? 1 : count + 1);
	}

	/** The key's images, or null before loadBitmaps(key). */
	public synchronized DialogManager getDialogManager(String key) {
		return managers.get(key);
	}

	public synchronized void releaseBitmaps(String key) {
		Integer count = users.get(key);
		if (count == null) {
			return;
		}
		if (count > 1) {
			users.put(key, count - 1);
		} else {
			users.remove(key);
			DialogManager manager = managers.remove(key);
			if (manager != null) {
				manager.clear();
			}
		}
	}
}
