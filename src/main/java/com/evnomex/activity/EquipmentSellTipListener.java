/*
 * Builds the sell confirmation text from the equipment name, a fixed "(x1)" count, its sell price
 * and string resources, and passes it to showSellDialog.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;

public class EquipmentSellTipListener implements View.OnClickListener {
    final EquipmentsActivity activity;

    public EquipmentSellTipListener(EquipmentsActivity a) {
        activity = a;
    }
	
    @Override
    public void onClick(View v) {
        // The count shown is always one, matching the count of 1 sent by
        // EquipmentItemRequestDialogListener.
        String text = 
        activity.getString(R.string.sellOutTip1) +
        activity.equip.name + "(x1)" +
        activity.getString(R.string.sellOutTip2) +
        activity.equip.sellPrice +
        activity.getString(R.string.bigcomma) +
        activity.getString(R.string.sellOutTip3);
        activity.showSellDialog(text);        
    }
}
