/*
 * Prepares the strengthen confirmation. prepareStrengthen runs first, then requiredCount is copied
 * from equipData.needCount. The cost for the next level comes from the strengthen table, adjusted
 * by the equipment's bonus percent. The text built from these values is passed to
 * showStrengthenTip.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;

public class EquipmentStrengthenTipListener implements View.OnClickListener {
    final EquipmentsActivity activity;

    public EquipmentStrengthenTipListener(EquipmentsActivity a) {
        activity = a;
    }
	
    @Override
    public void onClick(View v) {
        // Called before equipData, strengthenLevel and the cost table are read below.
        activity.prepareStrengthen();
        activity.requiredCount = activity.equipData.needCount;

        // Looked up for strengthenLevel + 1, the level being reached, with the equipment's cost as
        // the second argument.
        int cost = activity.dataSource.getStrengthenTable(false).getStrengthenCost(
            activity.strengthenLevel + 1, 
            activity.equip.cost).value;
        // Applies bonus as a percentage with integer division, multiplying first so small bonuses
        // are not lost. Cost 200 with bonus 25 gives 200 * 125 / 100 = 250; bonus 0 leaves 200.
        cost = cost * (activity.equip.bonus + 100) / 100;
	final String name = activity.equip.name;
		// 计算总价

	String text;
	// Above level 0, the text puts "+" and the formatted level before the name; for example, level
	// 2 shows "+2" followed by the name. At level 0 the prefix is left out.
	if (activity.strengthenLevel > 0) {
            text = activity.getString(R.string.StrengthenTip1) +
                "+" +
                activity.formatNumber(activity.strengthenLevel) +
                name +
                activity.getString(R.string.StrengthenTip2) +
                activity.formatNumber(activity.requiredCount) +
                
                activity.getString(R.string.StrengthenTip3) +
                activity.getString(R.string.StrengthenTip4) +
                activity.formatPrice(cost) +
                activity.getString(R.string.StrengthenTip5);
        } else {
            text = activity.getString(R.string.StrengthenTip1) +
                name +
                activity.getString(R.string.StrengthenTip2) +
                activity.formatNumber(activity.requiredCount) +
                
                activity.getString(R.string.StrengthenTip3) +
                activity.getString(R.string.StrengthenTip4) +
                activity.formatPrice(cost) +
                activity.getString(R.string.StrengthenTip5);
        }
        activity.showStrengthenTip(text);
    }
}
