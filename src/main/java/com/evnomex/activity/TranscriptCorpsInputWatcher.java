/*
 * Applies a typed troop count on the corps-selection screen once DelayedTextAction's delay has
 * passed. The value goes into the matching seek bar, and the bar's resulting progress becomes the
 * stock item's amount.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex.gameview.DelayedTextAction;

class TranscriptCorpsInputWatcher extends DelayedTextAction{
    final TranscriptSelectCorpsActivity activity;
    /**
     * index picks the same slot in editTextIds, seekBarIds and indices, so those three arrays must
     * stay aligned.
     */
    final int index;
    TranscriptCorpsInputWatcher(TranscriptSelectCorpsActivity a, EditText t, int d, int i){
        super(t,d);
        activity = a;
        index = i;
    }

    @Override
    public void applyValue(){
        EditText valueEdit = (EditText)activity.findViewById(activity.editTextIds[index]);
        // Empty text counts as 0.
        int v = 0;
        if(valueEdit.getText().toString().length() > 0){
            v = Integer.parseInt(valueEdit.getText().toString());
        }
        if(activity.selectionChanged){
            activity.refreshSliders();
        }
        SeekBar sb = (SeekBar)activity.findViewById(activity.seekBarIds[index]);
        // Set before setProgress so that TranscriptCorpsSeekBarListener, if it fires, does not
        // write the value back into this field while it is being edited.
        activity.selectionChanged = true;
        sb.setProgress(v);
        InventoryItem item = activity.foodStock.getItemById(activity.indices[index]);
        if(item == null){
            item = new InventoryItem();
            item.id = activity.indices[index];
            activity.foodStock.addItem(item);
        }
        // The amount is read back from the bar instead of v because SeekBar clamps to its range:
        // typing 500 on a bar with max 300 stores 300.
        item.amount = sb.getProgress();
    }
}
