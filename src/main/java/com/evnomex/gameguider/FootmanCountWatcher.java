/*
 * Applies a typed footman count, after DelayedTextAction's delay, to the footman seek bar and to
 * the id-0 entry of guider.selectedCorps, creating that entry if it is missing.
 */
package com.evnomex.gameguider;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class FootmanCountWatcher extends DelayedTextAction {
    final ExploreGuider guider;
    
    FootmanCountWatcher(ExploreGuider dlg, EditText view, int millisec) {
        super(view, millisec);
        guider = dlg;
    }
    
    @Override
    public void applyValue() {
        EditText ft = (EditText) guider.findViewById(R.id.et_footmanselsum);
        int value = 0;
        // Empty text counts as 0. Text that is not a number would make parseInt throw
        // NumberFormatException.
        if (ft.getText().toString().length() > 0) {
            value = Integer.parseInt(ft.getText().toString());
        }
        
        SeekBar footman = (SeekBar) guider.findViewById(R.id.sb_ftman);
        // ready is set before setProgress so that FootmanSeekListener, which runs during the
        // change, does not write the text back into this field.
        guider.ready = true;
        footman.setProgress(value);
        InventoryItem item = guider.selectedCorps.getItemById(0);
        if (item == null) {
            item = new InventoryItem();
            item.id = 0; // footman
            guider.selectedCorps.addItem(item);
        }
        // The amount is read back from the bar, not from value, so a typed count above the bar's
        // max is stored as the max.
        item.amount = footman.getProgress();
    }
}
