package com.evnomex.newfunction;

import com.evnomex_8849.hszg.R;

/**
 * Looks up the drawables and colours that item icons, item qualities and transcript chapters are
 * shown with. Icon names come from the data tables ("sword.png" or "sword"); qualities run 1
 * (common) to 5 (best).
 */
public class ColorUtils {

	private static final int[] QUALITY_COLORS = { 0xFFFFFFFF, 0xFF3CC83C, 0xFF3C8CFF, 0xFFB45AF0, 0xFFFF9628 };

	private static final int[] QUALITY_BACKGROUNDS = { R.drawable.quality_1, R.drawable.quality_2,
			R.drawable.quality_3, R.drawable.quality_4, R.drawable.quality_5 };

	/**
	 * The drawable of that name (anything from the first dot on is dropped). Throws when the app
	 * has no such drawable; the callers then show market_default.
	 */
	public static int getDrawableId(String name) {
		String key = name.split("\\.")[0];
		try {
			return R.drawable.class.getField(key).getInt(null);
		} catch (Exception e) {
			throw new IllegalArgumentException("no drawable " + key, e);
		}
	}

	/** The frame drawn over an item of that quality. */
	public static int getQualityBackground(int quality) {
		return QUALITY_BACKGROUNDS[qualityIndex(quality)];
	}

	/** The text colour of an item name of that quality. */
	public static int getQualityColor(int quality) {
		return QUALITY_COLORS[qualityIndex(quality)];
	}

	/** The picture of a transcript chapter (1, 2, ...). */
	public static int getChapterImage(int chapter) {
		try {
			return getDrawableId("ts_gate_level_" + chapter);
		} catch (IllegalArgumentException e) {
			return R.drawable.market_default;
		}
	}

	public static String formatNumber(int number) {
		return Integer.toString(number);
	}

	private static int qualityIndex(int quality) {
		return Math.max(1, Math.min(quality, QUALITY_COLORS.length)) - 1;
	}
}
