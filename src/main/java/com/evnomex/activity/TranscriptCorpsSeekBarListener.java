/*
 * Keeps the troop counts of the corps-selection screen in step with its seek bars. On each
 * progress change it finds the bar's slot by view id, creates the stock item if it is missing and
 * stores the new amount, then refreshes the remaining-food display. The shared selectionChanged
 * flag decides whether the slot's text field is also updated. A drag starts with the flag false,
 * so the text follows the bar, while TranscriptCorpsInputWatcher sets it true before moving a bar.
 */
package com.evnomex.activity;

import android.util.Log;
import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;

public class TranscriptCorpsSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    final TranscriptSelectCorpsActivity activity; 

    public TranscriptCorpsSeekBarListener(TranscriptSelectCorpsActivity a) {
        activity = a;
    }

	public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        EditText valueEdit = null;
        // The first slot whose seek-bar id matches wins and the loop stops there.
        for(int i=0; i < activity.indices.length; i++){
            if(seek.getId() == activity.seekBarIds[i]){
                valueEdit = (EditText)activity.findViewById(activity.editTextIds[i]);
                InventoryItem item = activity.foodStock.getItemById(activity.indices[i]);
                if(item == null){
                    item = new InventoryItem();
                    item.id = activity.indices[i];
                    activity.foodStock.addItem(item);
                }
                item.amount = progress;
                break;
            }
        }
        if(!activity.selectionChanged){
            valueEdit.setText(Integer.toString(progress));
        }
        // The flag is cleared after every change, so the next progress event writes text unless
        // the flag is set again first.
        activity.selectionChanged = false;
        activity.updateRemainingFood();
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
        activity.selectionChanged = false;
        Log.e("dev","onStartTrackingTouch"); 
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
        // When a drag ends, the flag is set before refreshSliders runs, so bar changes made during
        // the refresh do not overwrite the text fields.
        activity.selectionChanged = true;
        activity.refreshSliders();
        Log.e("dev","onStopTrackingTouch"); 
	}
}
