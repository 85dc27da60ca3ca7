/*
 * Seek-bar listener for the withdraw screen. Each of the four bars maps to an army-list entry id
 * (sb_ftman 0, sb_cavalry 1, sb_arrow 2, sb_tank 3), which is created if absent, and the entry's
 * amount becomes the new progress. It copies the progress into the matching count field unless the
 * dismissed flag shows that a text watcher moved the bar. The four text watchers raise that flag,
 * and this listener clears it.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex_8849.hszg.R;

/**
 * 撤回部队界面Seekbar改变事件
 */
public class WithdrawSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    final UnionWithdrawActivity activity;

    public WithdrawSeekBarListener(UnionWithdrawActivity res)
    {
        activity = res;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // The matching count field is chosen together with the army entry in the branches below.
        EditText et = null;
        // 步兵
        if (seekBar.getId() == R.id.sb_ftman)
        {
            et = (EditText) activity.findViewById(R.id.et_footmanselsum);
            // 修改选中的部队信息
            InventoryItem selectedItem = activity.armyList.getItemById(0);

            if (selectedItem == null)
            {
                selectedItem = new InventoryItem();
                selectedItem.id = 0;
                activity.armyList.addItem(selectedItem);
            }
            selectedItem.amount = progress;
        }
        // 骑兵
        else if (seekBar.getId() == R.id.sb_cavalry)
        {
            et = (EditText) activity.findViewById(R.id.et_cavalryselsum);
            // 修改选中的部队信息
            InventoryItem selectedItem = activity.armyList.getItemById(1);

            if (selectedItem == null)
            {
                selectedItem = new InventoryItem();
                selectedItem.id = 1;
                activity.armyList.addItem(selectedItem);
            }

            selectedItem.amount = progress;
        }
        // 弓兵
        else if (seekBar.getId() == R.id.sb_arrow)
        {
            et = (EditText) activity.findViewById(R.id.et_arrowmanselsum);
            // 修改选中的部队信息
            InventoryItem selectedItem = activity.armyList.getItemById(2);
            if (selectedItem == null)
            {
                selectedItem = new InventoryItem();
                selectedItem.id = 2;
                activity.armyList.addItem(selectedItem);
            }
            selectedItem.amount = progress;
        }
        // 战车
        else if (seekBar.getId() == R.id.sb_tank)
        {
            et = (EditText) activity.findViewById(R.id.et_tankselsum);
            // 修改选中的部队信息
            InventoryItem selectedItem = activity.armyList.getItemById(3);
            if (selectedItem == null)
            {
                selectedItem = new InventoryItem();
                selectedItem.id = 3;
                activity.armyList.addItem(selectedItem);
            }
            selectedItem.amount = progress;
        }

        // When a watcher moved the bar, dismissed is true, so the field keeps the text the user
        // typed instead of having it rewritten.
        if (!activity.dismissed)
        {
            et.setText(Integer.toString(progress));
        }

        // The flag covers one change only; clearing it lets later drags update the text again.
        activity.dismissed = false;
    }

    public void onStartTrackingTouch(SeekBar seekBar)
    {
        // Clearing on touch also covers a watcher whose setProgress did not change the value; in
        // that case no progress event arrived to reset the flag.
        activity.dismissed = false;
    }

    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
