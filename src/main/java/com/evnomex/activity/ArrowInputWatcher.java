/*
 * Runs after the delayed text action fires on the arrow count field. It reads the typed count,
 * moves the arrow seek bar to match, and records the count as unit id 2 in the dispatch screen's
 * selected units, adding an entry if none exists.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class ArrowInputWatcher extends DelayedTextAction {

	final DispatchActivity activity;
	
	ArrowInputWatcher(DispatchActivity activity,EditText tx,int seconds) {
		super(tx,seconds);
		this.activity = activity;
    }

    @Override
    public void applyValue(){
    	EditText et = (EditText)activity.findViewById(R.id.et_arrowmanselsum);
    	int count;
    	// An empty field counts as 0, so clearing the box sets this unit's amount to zero.
    	if(et.getText().toString().length() > 0)
    		count = Integer.parseInt(et.getText().toString());
    	else
    		count = 0;
    	
    	SeekBar sb_arrow = (SeekBar)activity.findViewById(R.id.sb_arrow);
    	
    	// The flag is raised before setProgress, so it is already true when any change listener on
    	// the seek bar runs.
    	activity.isDispatching = true;
    	sb_arrow.setProgress(count);
    	
    	InventoryItem item = activity.selectedUnits.getItemById(2);
    	if(item == null) {
    		item = new InventoryItem();
    		item.id = 2;
    		activity.selectedUnits.addItem(item);
    	}
    	item.amount = count;
    }
}
