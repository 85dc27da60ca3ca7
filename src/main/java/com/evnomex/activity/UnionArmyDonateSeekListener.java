/*
 * Keeps the donation amounts in step with four seek bars. Each bar maps to a selectedArmy item id:
 * sb_ftman to 0, sb_cavalry to 1, sb_arrow to 2 and sb_tank to 3. The item is created on first
 * use, and the bar's progress is rounded down to that unit's step from donateTable. The submitting
 * flag, which the count watcher sets before it moves a bar, keeps the rounded amount out of the
 * text field. Every progress change clears the flag and refreshes the contribution points.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.data.config.DonateConfig;
import com.evnomex.game.InventoryItem;
import com.evnomex_8849.hszg.R;

public class UnionArmyDonateSeekListener implements SeekBar.OnSeekBarChangeListener {
    final UnionArmyDonateActivity activity;
    
    public UnionArmyDonateSeekListener(UnionArmyDonateActivity activity) {
        this.activity = activity;
    }
   
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.sb_ftman) {
            InventoryItem item = activity.selectedArmy.getItemById(0);
            
            if (null == item) {
                item = new InventoryItem();
                item.id = 0;
                activity.selectedArmy.addItem(item);
            }
            
            EditText et = (EditText)activity.findViewById(R.id.et_footmanselsum);
            
            DonateConfig donateItem = activity.donateTable.get(0);
            
            // If this unit has no config entry, the item keeps its earlier amount and the field is
            // left alone, but points are still recomputed below.
            if (donateItem != null) {
                // Progress equal to footmanSum is kept exactly, so that value stays reachable even
                // when it isn't a multiple of the step. Any other value is floored: with step 50,
                // progress 130 gives 130 / 50 = 2, so the amount is 100.
                if (progress == activity.footmanSum) {
                    item.amount = progress;
                }
                else {
                    int num = progress / donateItem.step;
                    item.amount = num * donateItem.step;
                }
                
                // Skipped while a count watcher is driving the bar, so the text the player typed
                // isn't overwritten.
                if (!activity.submitting) {
                    et.setText(Integer.toString(item.amount));
                }
            }
        }
        else if (seekBar.getId() == R.id.sb_cavalry) {
            InventoryItem item = activity.selectedArmy.getItemById(1);
            
            if (null == item) {
                item = new InventoryItem();
                item.id = 1;
                activity.selectedArmy.addItem(item);
            }
            
            EditText et = (EditText)activity.findViewById(R.id.et_cavalryselsum);
            
            DonateConfig donateItem = activity.donateTable.get(1);
            
            if (donateItem != null) {
                // Same rule as the first branch, checked against cavalrySum.
                if (progress == activity.cavalrySum) {
                    item.amount = progress;
                }
                else {
                    int num = progress / donateItem.step;
                    item.amount = num * donateItem.step;
                }
                
                if (!activity.submitting) {
                    et.setText(Integer.toString(item.amount));
                }
            }
        }
        else if (seekBar.getId() == R.id.sb_arrow) {
            InventoryItem item = activity.selectedArmy.getItemById(2);
            
            if (null == item) {
                item = new InventoryItem();
                item.id = 2;
                activity.selectedArmy.addItem(item);
            }
            
            EditText et = (EditText)activity.findViewById(R.id.et_arrowmanselsum);
            
            DonateConfig donateItem = activity.donateTable.get(2);
            
            if (donateItem != null) {
                // Same rule, checked against arrowSum.
                if (progress == activity.arrowSum) {
                    item.amount = progress;
                }
                else {
                    int num = progress / donateItem.step;
                    item.amount = num * donateItem.step;
                }
                
                if (!activity.submitting) {
                    et.setText(Integer.toString(item.amount));
                }
            }
        }
        else if (seekBar.getId() == R.id.sb_tank) {
            InventoryItem item = activity.selectedArmy.getItemById(3);
            
            if (null == item) {
                item = new InventoryItem();
                item.id = 3;
                activity.selectedArmy.addItem(item);
            }
            
            EditText et = (EditText)activity.findViewById(R.id.et_tankselsum);
            
            DonateConfig donateItem = activity.donateTable.get(3);
            
            if (donateItem != null) {
                // Same rule, checked against tankSum.
                if (progress == activity.tankSum) {
                    item.amount = progress;
                }
                else {
                    int num = progress / donateItem.step;
                    item.amount = num * donateItem.step;
                }
                
                if (!activity.submitting) {
                    et.setText(Integer.toString(item.amount));
                }
            }
        }
        // Cleared after every change, so only the one setProgress made by a count watcher is kept
        // quiet; later changes write to the field again.
        activity.submitting = false;
        activity.updateContribPoints();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A touch on any bar clears the flag, so the drag's values show in the text field.
        activity.submitting = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
