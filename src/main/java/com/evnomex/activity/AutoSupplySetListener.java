/*
 * Checks the chosen auto supply scheme against the available gold before confirming: it reads
 * current gold, looks up the scheme's goldCost, and shows either a lack-of-gold notice or a
 * confirm prompt carrying the cost; with no scheme chosen it asks for one.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.timer.ResourceGenerator;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.GovernScheme;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex_8849.hszg.R;

public class AutoSupplySetListener implements View.OnClickListener {
    final private AutoSupplyActivity activity;
    public AutoSupplySetListener(AutoSupplyActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View arg0) {
        int totalGold = 0;
        // supplyType 4 reads gold from getResourceStore's stock; other types read it from the
        // generateres module.
        if (4 == activity.supplyType) {
            ResourceCost stock = new ResourceCost();
            GameManager.getInstance().getResourceStore().copyTo(stock);
            totalGold = (int)stock.gold;
        } else {
            ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance().getTimerManager().get(
                    "generateres");
            ResourceCost now = new ResourceCost();
            generator.fillResources(now);
            totalGold = (int)now.gold;
        }

        // selectedSchemeId is -1 when no scheme box is checked, as AutoSupplySchemeSelectListener
        // sets it.
        if (activity.selectedSchemeId != -1) {
            GovernScheme config = ConfigManager.getInstance().getSupplySchemes(false).get(activity.selectedSchemeId);
            // goldAmount keeps the cost of the scheme checked at this click.
            activity.goldAmount = config.goldCost;
            // Only strictly less gold fails: a goldCost of 50 with 30 gold gives the lack tip,
            // while 50 or more gold shows the prompt with 50.
            if (totalGold < activity.goldAmount) {
                activity.showConfirmDialog(activity.getString(R.string.accountLackTip));
            } else {
                // Type 4 uses the union wording; either string takes goldAmount as its single
                // format argument.
                String message = 4 == activity.supplyType ?
                        activity.getString(R.string.unionAutoSupplySetAffirmTip)
                        : activity.getString(R.string.autoSupplySetAffirmTip);
                String msg = String.format(message, Integer.valueOf(activity.goldAmount));
                activity.showCancelableDialog(msg);
            }
        } else {
            activity.showConfirmDialog(activity.getString(R.string.selectAutoSupplySetSchemeTip));
        }

    }

}
