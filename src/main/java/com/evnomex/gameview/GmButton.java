package com.evnomex.gameview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button that carries an Intent: callers put the extras of what the button stands for (the
 * chosen chat partner) into it and read them back when it is used.
 */
public class GmButton extends Button {

	private final Intent gmIntent = new Intent();

	public GmButton(Context context) {
		super(context);
	}

	public GmButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GmButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Intent getGmIntent() {
		return gmIntent;
	}
}
