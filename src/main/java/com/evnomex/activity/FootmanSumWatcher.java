/*
 * Delayed text action for the et_footmanselsum field. When it fires, the typed count moves the
 * sb_ftman seek bar and becomes the amount of the army-list entry with id 0, which is created if
 * absent. It shares the activity's dismissed flag with WithdrawSeekBarListener.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.gameview.DelayedTextAction;
import com.evnomex.game.InventoryItem;
import com.evnomex_8849.hszg.R;

// 投入步兵数量文本内容改变事件
class FootmanSumWatcher extends DelayedTextAction
{
    final UnionWithdrawActivity activity;

    FootmanSumWatcher(UnionWithdrawActivity res, EditText et, int delay)
    {
        super(et, delay);
        activity = res;
    }

    @Override
    public void applyValue()
    {
        EditText et = (EditText) activity.findViewById(R.id.et_footmanselsum);
        int count = 0;
        // Empty text counts as 0.
        if (et.getText().toString().length() > 0)
            count = Integer.parseInt(et.getText().toString());

        SeekBar sb = (SeekBar) activity.findViewById(R.id.sb_ftman);
        // The flag is raised before setProgress so that, when the progress changes, the seek-bar
        // listener does not write the number back into this field and then clears the flag.
        activity.dismissed = true;
        sb.setProgress(count);

        InventoryItem selectedItem = activity.armyList.getItemById(0);
        if (selectedItem == null)
        {
            selectedItem = new InventoryItem();
            selectedItem.id = 0;
            activity.armyList.addItem(selectedItem);
        }
        selectedItem.amount = count;
    }
}
