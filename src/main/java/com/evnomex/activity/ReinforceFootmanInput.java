/*
 * Applies a typed footman count: parses the field, with empty text meaning 0, sets the footman bar
 * and stores the bar's resulting progress on troop entry 0.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class ReinforceFootmanInput extends DelayedTextAction {
	final UnionReinforceActivity activity;
	ReinforceFootmanInput(final UnionReinforceActivity activity, EditText view, int timespan)
	{
		super(view, timespan);
		this.activity = activity;
	}
	@Override
	public void applyValue() {
		int boxcount = 0;
		EditText et = (EditText)activity.findViewById(R.id.et_footmanselsum);
		if(et.getText().toString().length()>0)
		{
			boxcount = Integer.parseInt(et.getText().toString());
		}
		SeekBar sb = (SeekBar)activity.findViewById(R.id.sb_ftman);
		// Keeps ReinforceSeekBarListener from writing the number back into this field; that
		// listener clears the flag.
		activity.submitted = true;
		sb.setProgress(boxcount);

		InventoryItem troop = activity.troopList.getItemById(0);
		if(null==troop)
		{
			troop = new InventoryItem();
			troop.id = 0;
			activity.troopList.addItem(troop);
		}
		// Reading progress back relies on the SeekBar's own clamp to 0..max, so typing 800 with a
		// maximum of 500 stores 500.
		troop.amount = sb.getProgress();
	}
}
