package com.evnomex.gameview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that carries an Intent: callers put the extras of what the text names (a player,
 * a map position) into it and read them back when the text is clicked.
 */
public class GmTextView extends TextView {

	private final Intent gmIntent = new Intent();

	public GmTextView(Context context) {
		super(context);
	}

	public GmTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GmTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Intent getGmIntent() {
		return gmIntent;
	}
}
