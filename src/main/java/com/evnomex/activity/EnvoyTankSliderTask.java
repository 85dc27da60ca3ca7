/*
 * Applies the number typed in the tank count field to the tank seek bar and to unit id 3 in the
 * envoy screen's selection, as the applyValue step of a DelayedTextAction. The finished flag is
 * set before setProgress, so EnvoySeekBarListener does not rewrite the field.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

/*
 * 战车滑动条任务
 */
class EnvoyTankSliderTask extends DelayedTextAction {
    final EnvoyActivity activity;
	
    EnvoyTankSliderTask(EnvoyActivity a, EditText e, int delay) {
        super(e, delay);
        activity = a;
    }
	
    // 重写以便根据内容来改变滑动条
    @Override
    public void applyValue() {
        final EditText et  = (EditText)activity.findViewById(R.id.et_tankselsum);
        final SeekBar sb;
        int value = 0;
        // A blank field gives 0; unreadable text makes parseInt throw.
        if (et.getText().toString().length() > 0) {
            value = Integer.parseInt(et.getText().toString());
        }
        sb = (SeekBar)activity.findViewById(R.id.sb_tank);
        activity.finished = true;
        sb.setProgress(value);
        InventoryItem ii = activity.selectedUnits.getItemById(3);
        if (ii == null) {
            ii = new InventoryItem();
            ii.id = 3;
            activity.selectedUnits.addItem(ii);
        }
        // Unlike the other slider tasks, the amount is read back from the bar after setProgress.
        // It therefore holds the clamped position: typing 500 on a bar with max 300 stores 300.
        ii.amount = sb.getProgress();
    }
}
