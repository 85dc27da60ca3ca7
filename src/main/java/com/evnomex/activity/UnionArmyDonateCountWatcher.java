/*
 * Applies a typed tank count to the donation screen when DelayedTextAction calls applyValue. It
 * keeps the sb_tank bar and selectedArmy item 3 in step with the et_tankselsum field.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class UnionArmyDonateCountWatcher extends DelayedTextAction {
    final UnionArmyDonateActivity activity;
    
    UnionArmyDonateCountWatcher(UnionArmyDonateActivity activity, EditText et, int delayMilisecond) {
        super(et, delayMilisecond);
        this.activity = activity;
    }
    
    @Override
    public void applyValue() {
        EditText et = (EditText)activity.findViewById(R.id.et_tankselsum);
        
        int sum = 0;
        
        // An empty field counts as zero.
        if (et.getText().toString().length() > 0) {
            sum = Integer.parseInt(et.getText().toString());
        }
        
        SeekBar sb = (SeekBar) activity.findViewById(R.id.sb_tank);
        // submitting is set before the bar moves so UnionArmyDonateSeekListener doesn't write its
        // rounded value back into the field being typed.
        activity.submitting = true;
        sb.setProgress(sum);
        
        InventoryItem item = activity.selectedArmy.getItemById(3);
        
        if (null == item) {
            item = new InventoryItem();
            item.id = 3;
            activity.selectedArmy.addItem(item);
        }
        
        // The amount is assigned after setProgress, so the typed sum stands even where the seek
        // listener had rounded it to a step.
        item.amount = sum;
        activity.updateContribPoints();
    }
}
