/*
 * Mirrors the withdraw screen's four seek bars into their count labels and into withdrawTroops:
 * each bar maps to a fixed item id (footman 0, cavalry 1, archer 2, tank 3), and that item is
 * created on the first change and then overwritten with each new progress value.
 */
package com.evnomex.activity;

import android.widget.SeekBar;
import android.widget.TextView;

import com.evnomex.game.InventoryItem;
import com.evnomex_8849.hszg.R;

public class WithdrawTroopsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final private WithdrawTroopsActivity activity;

    public WithdrawTroopsSeekBarListener(WithdrawTroopsActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Unlike the attack screen there is no pending flag; the label is a TextView updated
        // directly on every change, whether from a drag or from setProgress.
        if (seekBar.getId() == R.id.sb_ftman) {
            TextView notice = (TextView) activity.findViewById(R.id.tv_footmansel);
            notice.setText(Integer.toString(progress));
            InventoryItem ev = activity.withdrawTroops.getItemById(0);
            if (ev == null) {
                ev = new InventoryItem();
                ev.id = 0;
                activity.withdrawTroops.addItem(ev);
            }
            ev.amount = progress;
        } else if (seekBar.getId() == R.id.sb_cavalry) {
            TextView notice = (TextView) activity.findViewById(R.id.tv_cavalryselsum);
            notice.setText(Integer.toString(progress));
            // The item is looked up by id, so repeated changes update one entry instead of adding
            // duplicates; dragging cavalry to 5 and then 3 leaves one item with id 1 and amount 3.
            InventoryItem ev = activity.withdrawTroops.getItemById(1);
            if (ev == null) {
                ev = new InventoryItem();
                ev.id = 1;
                activity.withdrawTroops.addItem(ev);
            }
            ev.amount = progress;
        } else if (seekBar.getId() == R.id.sb_arrow) {
            TextView notice = (TextView) activity.findViewById(R.id.tv_arrowmanselsum);
            notice.setText(Integer.toString(progress));
            InventoryItem ev = activity.withdrawTroops.getItemById(2);
            if (ev == null) {
                ev = new InventoryItem();
                ev.id = 2;
                activity.withdrawTroops.addItem(ev);
            }
            ev.amount = progress;
        } else if (seekBar.getId() == R.id.sb_tank) {
            TextView notice = (TextView) activity.findViewById(R.id.tv_tankselsum);
            notice.setText(Integer.toString(progress));
            InventoryItem ev = activity.withdrawTroops.getItemById(3);
            if (ev == null) {
                ev = new InventoryItem();
                ev.id = 3;
                activity.withdrawTroops.addItem(ev);
            }
            ev.amount = progress;
        }
    }

    /**
     * Touch start and stop need no work, since each progress change is applied as it happens.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
