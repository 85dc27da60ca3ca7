/*
 * Keeps the reinforce screen's troop choices in step with its four seek bars. Each bar maps to one
 * troop id in activity.troopList (footman 0, cavalry 1, archer 2, tank 3) and to one text field.
 * Every change sets that entry's amount to the raw progress and creates the entry if it is absent.
 * The field is rewritten only when the change did not come from a Reinforce*Input class, which
 * raises activity.submitted beforehand.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex_8849.hszg.R;

public class ReinforceSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final UnionReinforceActivity activity;
	public ReinforceSeekBarListener(UnionReinforceActivity activity)
	{
		this.activity = activity;
	}	
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		EditText et=null;
		
		if(seekBar.getId()==R.id.sb_ftman)
		{
			et = (EditText)activity.findViewById(R.id.et_footmanselsum);
    		InventoryItem troop = activity.troopList.getItemById(0);
    		// Missing entries are created here so ReinforceClickListener sees each troop type the
    		// player has touched.
    		if(null==troop)
    		{
    			troop = new InventoryItem();
    			troop.id = 0;
    			activity.troopList.addItem(troop);
    		}
    		troop.amount = progress;
		}
		else if(seekBar.getId()==R.id.sb_cavalry)
		{
			et = (EditText)activity.findViewById(R.id.et_cavalryselsum);
    		InventoryItem troop = activity.troopList.getItemById(1);
    		if(null==troop)
    		{
    			troop = new InventoryItem();
    			troop.id = 1;
    			activity.troopList.addItem(troop);
    		}
    		troop.amount = progress;
		}
		else if(seekBar.getId()==R.id.sb_arrow)
		{			                
			et = (EditText)activity.findViewById(R.id.et_arrowmanselsum);
			InventoryItem troop = activity.troopList.getItemById(2);
    		if(null==troop)
    		{
    			troop = new InventoryItem();
    			troop.id = 2;
    			activity.troopList.addItem(troop);
    		}
    		troop.amount = progress;
		}
		else if(seekBar.getId()==R.id.sb_tank)
		{
			et = (EditText)activity.findViewById(R.id.et_tankselsum);
    		InventoryItem troop = activity.troopList.getItemById(3);
    		if(null==troop)
    		{
    			troop = new InventoryItem();
    			troop.id = 3;
    			activity.troopList.addItem(troop);
    		}
    		troop.amount = progress;
		}
		
		// Skipped for typed values, so the field the user is editing is not rewritten.
		if(!activity.submitted)
		{
			et.setText(Integer.toString(progress));
		}
		// Cleared after each change so the next drag echoes into the field.
		activity.submitted = false;
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Also cleared when a drag starts, in case a typed value left the flag raised without a
		// progress change.
		activity.submitted = false;
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
