package com.evnomex.newfunction;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The notice bar's text: one line that moves across the bar once startScroll is called.
 */
public class AutoMoveTextView extends TextView {

	public AutoMoveTextView(Context context) {
		super(context);
	}

	public AutoMoveTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoMoveTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Starts moving the current text, repeating until the view goes away. */
	public void startScroll() {
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
		setSelected(true);
	}
}
