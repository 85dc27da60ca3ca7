/*
 * Applies the number typed in et_footmanselsum when DelayedTextAction calls applyValue. An empty
 * field counts as 0. The sb_ftman bar is moved to that value, and armyCounts item 0, created on
 * first use, takes it as its amount.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class UnionAttackFootmanCountWatcher extends DelayedTextAction {
    final UnionAttackActivity activity;
    
    UnionAttackFootmanCountWatcher(UnionAttackActivity activity, EditText et, int delayMilisecond) {
        super(et, delayMilisecond);
        this.activity = activity;
    }
    
    @Override
    public void applyValue() {
        EditText et = (EditText)activity.findViewById(R.id.et_footmanselsum);
        
        int sum = 0;
        
        if (et.getText().toString().length() > 0) {
            sum = Integer.parseInt(et.getText().toString());
        }
        
        SeekBar sb = (SeekBar) activity.findViewById(R.id.sb_ftman);
        // marching is raised before the bar moves so UnionAttackSeekListener skips writing the
        // value back into the field being typed.
        activity.marching = true;
        sb.setProgress(sum);
        
        InventoryItem item = activity.armyCounts.getItemById(0);
        
        if (null == item) {
            item = new InventoryItem();
            item.id = 0;
            activity.armyCounts.addItem(item);
        }
        
        item.amount = sum;
    }
}
