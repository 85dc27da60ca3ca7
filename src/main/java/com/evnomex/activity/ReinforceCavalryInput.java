/*
 * Applies a typed cavalry count: parses the field, with empty text meaning 0, caps the count at
 * the cavalry bar's maximum, sets the bar and records the count on troop entry 1 of
 * activity.troopList.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class ReinforceCavalryInput extends DelayedTextAction {
	final UnionReinforceActivity activity;
	ReinforceCavalryInput(final UnionReinforceActivity activity, EditText view, int timespan)
	{
		super(view, timespan);
		this.activity = activity;
	}
	
	@Override
	public void applyValue() {
		int boxcount = 0;
		EditText et = (EditText)activity.findViewById(R.id.et_cavalryselsum);
		if(et.getText().toString().length()>0)
		{
			boxcount = Integer.parseInt(et.getText().toString());
		}
		
		SeekBar sb = (SeekBar)activity.findViewById(R.id.sb_cavalry);
		// With a maximum of 200, typing 350 stores and shows 200.
		if(boxcount > sb.getMax())
			boxcount = sb.getMax();
		// Raised before setProgress so the bar listener leaves the typed text untouched; the
		// listener resets it.
		activity.submitted = true;
		sb.setProgress(boxcount);

		InventoryItem troop = activity.troopList.getItemById(1);
		if(null==troop)
		{
			troop = new InventoryItem();
			troop.id = 1;
			// The entry is added when missing so the reinforce request includes cavalry.
			activity.troopList.addItem(troop);
		}
		troop.amount = boxcount;
	}
}
