/*
 * Builds the purchase confirmation text from string resources, the equipment's name and its price,
 * and passes it to showBuyTip. A nonzero gold price is used first with tip 3, else the coupon
 * price with tip 4. Tip 5 ends either text.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;

public class EquipmentBuyTipListener implements View.OnClickListener {
    final EquipmentsActivity activity;

    public EquipmentBuyTipListener(EquipmentsActivity a) {
        activity = a;
    }

    // 显示购买对话框
    @Override
    public void onClick(View v) {
        // When both prices are zero, text stays null and showBuyTip receives null.
        String text = null;
        if (activity.equip.goldPrice != 0) {
           text = activity.getString(R.string.BuyCommodityTip1) +
              activity.equip.name +
              activity.getString(R.string.BuyCommodityTip2) +
              activity.equip.goldPrice +
              activity.getString(R.string.BuyCommodityTip3);
           text += activity.getString(R.string.BuyCommodityTip5);
        } 
        else if (activity.equip.couponPrice != 0) {
           text = activity.getString(R.string.BuyCommodityTip1) +
              activity.equip.name +
              activity.getString(R.string.BuyCommodityTip2) +
              activity.equip.couponPrice +
              activity.getString(R.string.BuyCommodityTip4);
           text += activity.getString(R.string.BuyCommodityTip5);
        } 
        activity.showBuyTip(text);
    }
}
