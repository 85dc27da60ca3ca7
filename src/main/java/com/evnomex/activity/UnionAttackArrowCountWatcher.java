/*
 * Applies the number typed in et_arrowmanselsum when DelayedTextAction calls applyValue. An empty
 * field counts as 0. The sb_arrow bar is moved to that value, and armyCounts item 2, created on
 * first use, takes it as its amount.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class UnionAttackArrowCountWatcher extends DelayedTextAction {
    final UnionAttackActivity activity;

    UnionAttackArrowCountWatcher(UnionAttackActivity activity, EditText et, int delayMilisecond) {
        super(et, delayMilisecond);
        this.activity = activity;
    }

    @Override
    public void applyValue() {
        EditText et = (EditText) activity.findViewById(R.id.et_arrowmanselsum);

        int sum = 0;

        if (et.getText().toString().length() > 0) {
            sum = Integer.parseInt(et.getText().toString());
        }

        SeekBar sb = (SeekBar) activity.findViewById(R.id.sb_arrow);
        // marching is raised before the bar moves so UnionAttackSeekListener skips writing the
        // value back into the field being typed.
        activity.marching = true;
        sb.setProgress(sum);

        InventoryItem item = activity.armyCounts.getItemById(2);

        if (null == item) {
            item = new InventoryItem();
            item.id = 2;
            activity.armyCounts.addItem(item);
        }

        item.amount = sum;
    }
}
