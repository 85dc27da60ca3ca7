/*
 * Keeps the envoy screen's unit selection in step with its four seek bars, mapping sb_ftman,
 * sb_cavalry, sb_arrow and sb_tank to unit ids 0 to 3 in selectedUnits. A change also writes the
 * number into the bar's text field, unless the activity's finished flag is set. The envoy slider
 * tasks set finished just before calling setProgress. This listener clears it after each change,
 * so typed input moves a bar without being written back into its own field.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex_8849.hszg.R;

public class EnvoySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Shared activity whose selectedUnits and finished flag are read and changed on each callback.
     */
    final EnvoyActivity activity;
	
    public EnvoySeekBarListener(EnvoyActivity activity) {
        this.activity = activity;
    }
	
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        final EditText et;
        // The bar's id picks the unit id and the text field. For example, sb_tank at progress 4
        // sets item 3's amount to 4, creating item 3 first if absent.
        if(seekBar.getId() == R.id.sb_ftman){
            et  = (EditText)activity.findViewById(R.id.et_footmanselsum);
            InventoryItem ii = activity.selectedUnits.getItemById(0);
            // Created lazily and added once, so each unit id has at most one entry from this
            // listener.
            if(ii == null){
                ii = new InventoryItem();
                ii.id = 0;
                activity.selectedUnits.addItem(ii);
            }
            ii.amount = progress;
        }
        else if(seekBar.getId() == R.id.sb_cavalry){
            et  = (EditText)activity.findViewById(R.id.et_cavalryselsum);
            InventoryItem ii = activity.selectedUnits.getItemById(1);
            if(ii == null){
                ii = new InventoryItem();
                ii.id = 1;
                activity.selectedUnits.addItem(ii);
            }
            ii.amount = progress;
        }
        else if(seekBar.getId() == R.id.sb_arrow){
            et  = (EditText)activity.findViewById(R.id.et_arrowmanselsum);
            InventoryItem ii = activity.selectedUnits.getItemById(2);
            if(ii == null){
                ii = new InventoryItem();
                ii.id = 2;
                activity.selectedUnits.addItem(ii);
            }
            ii.amount = progress;
        }
        else if(seekBar.getId() == R.id.sb_tank){
            et  = (EditText)activity.findViewById(R.id.et_tankselsum);
            InventoryItem ii = activity.selectedUnits.getItemById(3);
            if(ii == null){
                ii = new InventoryItem();
                ii.id = 3;
                activity.selectedUnits.addItem(ii);
            }
            ii.amount = progress;
        }
        else {
            et = null;
        }
        
        // When finished is set, a slider task has just moved the bar from the field's text, so the
        // field is left alone.
        if (!activity.finished) {
            et.setText(Integer.toString(progress));
        }
        // Cleared after every change, so a set flag holds back only this one update.
        activity.finished = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starting a drag clears the flag, so every drag step is echoed into the text field.
        activity.finished = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
	
    }
}
