/*
 * Runs after the delayed text action fires on the cavalry count field. It reads the typed count,
 * moves the cavalry seek bar to match, and stores the count as unit id 1 in the dispatch screen's
 * selected units, creating the entry the first time.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class CavalryInputWatcher extends DelayedTextAction {

	final DispatchActivity activity;
	
	CavalryInputWatcher(DispatchActivity activity,EditText tx,int seconds) {
		super(tx,seconds);
		this.activity = activity;
    }

    @Override
    public void applyValue(){
    	EditText et = (EditText)activity.findViewById(R.id.et_cavalryselsum);
    	int count;
    	// An empty field is treated as 0 rather than parsed.
    	if(et.getText().toString().length() > 0)
    		count = Integer.parseInt(et.getText().toString());
    	else
    		count = 0;
    	
    	SeekBar sb_cavalry = (SeekBar)activity.findViewById(R.id.sb_cavalry);
    	// The flag is raised before setProgress, so it is already true when any seek bar change
    	// listener runs.
    	activity.isDispatching = true;
    	sb_cavalry.setProgress(count);
    	
    	InventoryItem item = activity.selectedUnits.getItemById(1);
    	if(item == null) {
    		item = new InventoryItem();
    		item.id = 1;
    		activity.selectedUnits.addItem(item);
    	}
    	item.amount = count;
    }
}
