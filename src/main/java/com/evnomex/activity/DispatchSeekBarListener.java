/*
 * Keeps a dispatch screen's unit selection in step with its four seek bars. Each progress change
 * stores the new count in the activity's selectedUnits under a fixed unit id: sb_ftman 0,
 * sb_cavalry 1, sb_arrow 2, sb_tank 3. It also writes the number into the matching text field
 * unless the activity's isDispatching flag is set. The flag is cleared after every change, so
 * setting it holds back only the next echo into the field.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex_8849.hszg.R;

public class DispatchSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * The activity shared by every callback. Its selectedUnits holds the counts and its
     * isDispatching flag controls the echo into the text field.
     */
    final DispatchActivity activity;

    public DispatchSeekBarListener(DispatchActivity ca) {
        activity = ca;
    }
	
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        final EditText et;
        // The bar's view id selects both the text field and the unit id. For example, sb_cavalry
        // moved to 5 sets item 1's amount to 5.
        if (seekBar.getId() == R.id.sb_ftman) {
            et = (EditText) activity.findViewById(R.id.et_footmanselsum);
            InventoryItem ii = activity.selectedUnits.getItemById(0);
            // An item is created and added the first time its id is needed, so later changes
            // update the same entry instead of adding duplicates.
            if (ii == null) {
                ii = new InventoryItem();
                ii.id = 0;
                activity.selectedUnits.addItem(ii);
            }
            ii.amount = progress;
        } else if (seekBar.getId() == R.id.sb_cavalry) {
            et = (EditText) activity.findViewById(R.id.et_cavalryselsum);
            InventoryItem ii = activity.selectedUnits.getItemById(1);
            if (ii == null) {
                ii = new InventoryItem();
                ii.id = 1;
                activity.selectedUnits.addItem(ii);
            }
            ii.amount = progress;
        } else if (seekBar.getId() == R.id.sb_arrow) {
            et = (EditText) activity.findViewById(R.id.et_arrowmanselsum);
            InventoryItem ii = activity.selectedUnits.getItemById(2);
            if (ii == null) {
                ii = new InventoryItem();
                ii.id = 2;
                activity.selectedUnits.addItem(ii);
            }
            ii.amount = progress;
        } else if (seekBar.getId() == R.id.sb_tank) {
            et = (EditText) activity.findViewById(R.id.et_tankselsum);
            InventoryItem ii = activity.selectedUnits.getItemById(3);
            if (ii == null) {
                ii = new InventoryItem();
                ii.id = 3;
                activity.selectedUnits.addItem(ii);
            }
            ii.amount = progress;
        } else {
            et = null;
        }
        // While isDispatching is set, the text field keeps its current contents. The flag is reset
        // right after, whatever branch ran.
        if (!activity.isDispatching) {
            et.setText(Integer.toString(progress));
        }
        activity.isDispatching = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A touch drag starts with the flag cleared, so every step of the drag writes its number
        // into the text field.
        activity.isDispatching = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
