/*
 * Copies the attack screen's four seek bars into armyCounts items 0 to 3 and, unless a count
 * watcher moved the bar, into the matching text field. Unlike the donation listener, it stores the
 * raw progress with no step rounding. A count watcher raises the marching flag just before it
 * moves a bar; the flag suppresses the write-back once and is cleared after each change.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex_8849.hszg.R;

public class UnionAttackSeekListener implements SeekBar.OnSeekBarChangeListener {
    final UnionAttackActivity activity;

    public UnionAttackSeekListener(UnionAttackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditText et = null;

        if (seekBar.getId() == R.id.sb_ftman) {
            et = (EditText) activity.findViewById(R.id.et_footmanselsum);

            InventoryItem item = activity.armyCounts.getItemById(0);

            if (null == item) {
                item = new InventoryItem();
                item.id = 0;
                activity.armyCounts.addItem(item);
            }

            item.amount = progress;
        } else if (seekBar.getId() == R.id.sb_cavalry) {
            et = (EditText) activity.findViewById(R.id.et_cavalryselsum);

            InventoryItem item = activity.armyCounts.getItemById(1);

            if (null == item) {
                item = new InventoryItem();
                item.id = 1;
                activity.armyCounts.addItem(item);
            }

            item.amount = progress;
        } else if (seekBar.getId() == R.id.sb_arrow) {
            et = (EditText) activity.findViewById(R.id.et_arrowmanselsum);

            InventoryItem item = activity.armyCounts.getItemById(2);

            if (null == item) {
                item = new InventoryItem();
                item.id = 2;
                activity.armyCounts.addItem(item);
            }

            item.amount = progress;
        } else if (seekBar.getId() == R.id.sb_tank) {
            et = (EditText) activity.findViewById(R.id.et_tankselsum);

            InventoryItem item = activity.armyCounts.getItemById(3);

            if (null == item) {
                item = new InventoryItem();
                item.id = 3;
                activity.armyCounts.addItem(item);
            }

            item.amount = progress;
        }

        // Skipped for a change made by a count watcher, so the field being typed isn't rewritten;
        // et is set only by the four branches above.
        if (!activity.marching) {
            et.setText(Integer.toString(progress));
        }
        // Cleared on every call, so only the one change caused by a watcher stays quiet.
        activity.marching = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starting a drag clears the flag, so the drag's values are written to the field.
        activity.marching = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
