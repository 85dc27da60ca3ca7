/*
 * Applies a typed wood amount: it moves the sb_wood seek bar to that amount and stores it in
 * resources.wood, with empty text read as zero.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class WoodAmountWatcher extends DelayedTextAction {
	final TransportResActivity activity;
	WoodAmountWatcher(TransportResActivity context, EditText box, int timeout) {
		super(box, timeout);
		activity = context;
	}
	@Override
	public void applyValue() {
		EditText amountText = (EditText)activity.findViewById(R.id.et_woodselsum);
		int amount = 0;
		if (amountText.getText().toString().length() > 0)
			amount = Integer.parseInt(amountText.getText().toString());
		SeekBar sb = (SeekBar)activity.findViewById(R.id.sb_wood);
		// Set first so that TransportSeekBarListener, which runs inside setProgress, skips the
		// echo; the assignment after it then replaces the bar's clamped progress with the typed
		// amount.
		activity.pending = true;
		sb.setProgress(amount);
		activity.resources.wood = amount;
	}
}
