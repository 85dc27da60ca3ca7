package com.evnomex.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * The images one screen or dialog uses, by name: each is the app's drawable of that name, loaded
 * once and scaled to the size asked for (0 keeps the image's own size).
 */
public class DialogManager {

	/** A loaded image. */
	public static class Image {
		public Bitmap bitmap;
		public Drawable drawable;
	}

	private final HashMap<String, Image> images = new HashMap<String, Image>();

	/** Loads the drawable named name (a file name's folder and extension are ignored). */
	public synchronized void loadImage(Context context, String name, int width, int height, int flags) {
		if (name == null || images.containsKey(name)) {
			return;
		}
		String resName = GuideStore.getIconName(name);
		int id = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
		Bitmap bitmap = id != 0 ? BitmapFactory.decodeResource(context.getResources(), id) : null;
		if (bitmap == null) { // a shape drawable, which has no bitmap to decode, is drawn at the size asked for (0: its own)
			Drawable shape = id != 0 ? context.getResources().getDrawable(id, null) : new ColorDrawable(0);
			bitmap = Bitmap.createBitmap(Math.max(1, width > 0 ? width : shape.getIntrinsicWidth()),
					Math.max(1, height > 0 ? height : width > 0 ? width : shape.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
			shape.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			shape.draw(new Canvas(bitmap));
		} else if (width > 0 && height > 0) {
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		Image image = new Image();
		image.bitmap = bitmap;
		image.drawable = new BitmapDrawable(context.getResources(), bitmap);
		images.put(name, image);
	}

	/** The image loaded under name, or null when it was not loaded. */
	public synchronized Image getImage(String name) {
		return images.get(name);
	}

	synchronized void clear() {
		images.clear();
	}
}
