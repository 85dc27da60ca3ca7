/*
 * Applies a typed gold amount: parses the gold field, with empty text meaning 0, moves the gold
 * seek bar and stores the amount in donatedResources.gold, then refreshes the donation info.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class DonateGoldInput extends DelayedTextAction {
	final UnionResourceDonateActivity activity;
	DonateGoldInput(final UnionResourceDonateActivity activity, EditText view, int timespan)
	{
		super(view, timespan);
		this.activity = activity;
	}
	@Override
	public void applyValue() {
		int donateValue = 0;		
		EditText et = (EditText)activity.findViewById(R.id.et_goldSelSum);
		if(et.getText().toString().length()>0)
    	{
        	donateValue = Integer.parseInt(et.getText().toString()); 
    	}
		SeekBar sb = (SeekBar)activity.findViewById(R.id.sb_gold);
		// Set first so the seek bar listener leaves the text field alone for this programmatic
		// change; it resets the flag itself.
		activity.initialized = true;
		sb.setProgress(donateValue);
		// Comes after setProgress, so the exact typed number overrides the listener's step
		// rounding.
		activity.donatedResources.gold = donateValue;
		
		activity.refreshDonateInfo();
	}

}
