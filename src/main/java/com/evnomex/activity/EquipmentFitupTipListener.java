/*
 * Shows the confirmation text for fitting the current equipment. It asks the item data for
 * equipment of the same type. If one is found, its name goes into the replacement text between two
 * tip strings. Otherwise a single generic fit-up tip is shown.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.GoodsBean;
import com.evnomex_8849.hszg.R;

public class EquipmentFitupTipListener implements View.OnClickListener {
    final EquipmentsActivity activity;
	
    public EquipmentFitupTipListener(EquipmentsActivity a) {
        activity = a;
    }

    // 显示替换装备对话框
    @Override
    public void onClick(View v) {
        // The lookup is keyed by the equipment's type, not its id.
        final GoodsBean bean = activity.gameManager.getItemData().
            getEquipment(activity.equip.type);			
        if(bean != null) {
            String text = 
               activity.getString(R.string.fitupEquipmentTip1) +
               bean.name + activity.getString(R.string.bigcomma) +
               activity.getString(R.string.fitupEquipmentTip2);
            activity.showFitupTip(text);
        } 
        else {
            activity.showFitupTip(
               activity.getString(R.string.fitupEquipmentTip));
        }
    }
}
