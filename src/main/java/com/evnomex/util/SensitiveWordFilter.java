package com.evnomex.util;

import com.evnomex.data.ConfigManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The words players may not use in names, chat and mail, read once from the resource pack's
 * SensitiveWord.csv (one word a line). filter masks each occurrence with '*', case ignored.
 */
public class SensitiveWordFilter {
	private static SensitiveWordFilter instance;
	private final ArrayList<String> words = new ArrayList<String>();

	public static synchronized SensitiveWordFilter getInstance() {
		if (instance == null) {
			instance = new SensitiveWordFilter();
			instance.load(ConfigManager.configPath + "/SensitiveWord.csv");
		}
		return instance;
	}

	private void load(String path) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path),
				StandardCharsets.UTF_8))) {
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.length() > 0) {
					words.add(line.toLowerCase(Locale.ROOT));
				}
			}
		} catch (IOException e) {
			// no list: nothing is filtered
		}
	}

	public boolean isSensitive(String text) {
		String lower = text.toLowerCase(Locale.ROOT);
		for (String word : words) {
			if (lower.contains(word)) {
				return true;
			}
		}
		return false;
	}

	public String filter(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(text);
		String lower = text.toLowerCase(Locale.ROOT);
		for (String word : words) {
			for (int at = lower.indexOf(word); at >= 0; at = lower.indexOf(word, at + word.length())) {
				for (int i = at; i < at + word.length(); i++) {
					out.setCharAt(i, '*');
				}
			}
		}
		return out.toString();
	}
}
