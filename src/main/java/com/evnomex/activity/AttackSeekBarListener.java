/*
 * Keeps the attack screen's four troop seek bars, their count fields and armyList in step: each
 * progress change stores the count on the item whose id matches the bar (0 footman, 1 cavalry, 2
 * archer, 3 tank), creating the item on first use, and echoes the value into the field unless the
 * change came from typed input.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex_8849.hszg.R;

public class AttackSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final private AttackActivity activity;
    public AttackSeekBarListener(AttackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditText notice = null;
        if (seekBar.getId() == R.id.sb_ftman) {
            notice = (EditText) activity.findViewById(R.id.et_footmanselsum);
            InventoryItem ev = activity.armyList.getItemById(0);
            if (ev == null) {
                ev = new InventoryItem();
                ev.id = 0;
                activity.armyList.addItem(ev);
            }
            ev.amount = progress;
        } else if (seekBar.getId() == R.id.sb_cavalry) {
            notice = (EditText) activity.findViewById(R.id.et_cavalryselsum);
            InventoryItem ev = activity.armyList.getItemById(1);
            if (ev == null) {
                ev = new InventoryItem();
                ev.id = 1;
                activity.armyList.addItem(ev);
            }
            ev.amount = progress;
        } else if (seekBar.getId() == R.id.sb_arrow) {
            notice = (EditText) activity.findViewById(R.id.et_arrowmanselsum);
            InventoryItem ev = activity.armyList.getItemById(2);
            if (ev == null) {
                ev = new InventoryItem();
                ev.id = 2;
                activity.armyList.addItem(ev);
            }
            ev.amount = progress;
        } else if (seekBar.getId() == R.id.sb_tank) {
            notice = (EditText) activity.findViewById(R.id.et_tankselsum);
            InventoryItem ev = activity.armyList.getItemById(3);
            if (ev == null) {
                ev = new InventoryItem();
                ev.id = 3;
                activity.armyList.addItem(ev);
            }
            ev.amount = progress;
        }
        // The count-input listeners set pending before calling setProgress, so here setText is
        // skipped and the field being typed in is not rewritten. Example: typing 12 into
        // et_footmanselsum sets pending, setProgress(12) lands here, item 0 gets amount 12, the
        // text stays as typed, and pending is cleared.
        if (!activity.pending) {
            notice.setText(Integer.toString(progress));
        }
        activity.pending = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Clearing pending when a drag starts means every dragged value is written to its field,
        // even if an earlier setProgress left pending set.
        activity.pending = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
