/*
 * Applies a typed arrowman count to the donation: it moves the sb_arrow seek bar to that count,
 * stores it as item id 2 in the activity's selectedArmy, then recomputes contribution points.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class ArrowmanDonateWatcher extends DelayedTextAction {
	final UnionArmyDonateActivity activity;
	ArrowmanDonateWatcher(UnionArmyDonateActivity context, EditText box, int timeout) {
		super(box, timeout);
		activity = context;
	}
	@Override
	public void applyValue() {
		EditText amountText = (EditText)activity.findViewById(R.id.et_arrowmanselsum);
		int amount = 0;
		// Empty text counts as zero.
		if (amountText.getText().toString().length() > 0)
			amount = Integer.parseInt(amountText.getText().toString());
		SeekBar sb = (SeekBar)activity.findViewById(R.id.sb_arrow);
		// Set before setProgress, because a seek bar's change listener is notified during that
		// call.
		activity.submitting = true;
		sb.setProgress(amount);
		InventoryItem item = activity.selectedArmy.getItemById(2);
		if (item == null) {
			item = new InventoryItem();
			item.id = 2;
			activity.selectedArmy.addItem(item);
		}
		item.amount = amount;
		activity.updateContribPoints();
	}
}
