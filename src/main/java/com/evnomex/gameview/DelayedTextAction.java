package com.evnomex.gameview;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches a count field. A typed value above the limit given to the constructor is written back
 * as the limit; once the text has stayed unchanged for a short moment, applyValue runs on the
 * main thread, so a subclass moves its seek bar and stores the count only once typing settles.
 */
public abstract class DelayedTextAction implements TextWatcher {

	static final long SETTLE_MILLIS = 500L;

	protected final EditText editText;

	protected int maxValue;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable action = new Runnable() {
		@Override
		public void run() {
			applyValue();
		}
	};

	public DelayedTextAction(EditText editText, int maxValue) {
		this.editText = editText;
		this.maxValue = maxValue;
	}

	/** Changes the limit, e.g. when the seek bar bound to the field gets a new maximum. */
	public void setMax(int maxValue) {
		this.maxValue = maxValue;
	}

	/** Reads the settled text and applies it. */
	public abstract void applyValue();

	@Override
	public void afterTextChanged(Editable s) {
		handler.removeCallbacks(action);
		String text = s.toString().trim();
		if (text.length() > 0) {
			long value;
			try {
				value = Long.parseLong(text);
			} catch (NumberFormatException e) {
				value = Long.MAX_VALUE;
			}
			if (value > maxValue) {
				// setText calls back into this watcher, which then schedules the action.
				String limit = Integer.toString(maxValue);
				editText.setText(limit);
				editText.setSelection(limit.length());
				return;
			}
		}
		handler.postDelayed(action, SETTLE_MILLIS);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
