/*
 * Validates a VIP scheme choice before confirming: it reads current gold from the "generateres"
 * generator, copies the chosen scheme's cost into vipPrice, and shows a prompt to choose a scheme,
 * a lack-of-gold notice, or a confirm message carrying the price.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.timer.ResourceGenerator;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.VipSchemeConfig;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex_8849.hszg.R;

public class VipSetAffirmClickListener implements View.OnClickListener {
    final private VIPSetActivity activity;

    public VipSetAffirmClickListener(VIPSetActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
        ResourceCost now = new ResourceCost();
        generator.fillResources(now);
        // With no scheme chosen, vipPrice keeps its earlier value; it is only compared once a
        // scheme is chosen.
        if (activity.selectedScheme != -1) {
            VipSchemeConfig config = ConfigManager.getInstance().getVipSchemeConfigs(false).get(activity.selectedScheme);
            activity.vipPrice = config.cost;
        }

        if (activity.selectedScheme == -1) {
            activity.showConfirmDialog(activity.getString(R.string.SelectVIPSetSchemeTip));
        } else {
            // Only strictly less gold fails: a cost of 30 with 30 gold passes, while 29 gold shows
            // GoldLackTip.
            if (now.gold < activity.vipPrice) {
                activity.showConfirmDialog(activity.getString(R.string.GoldLackTip));
            } else {
                String msg = activity.getString(R.string.VIPSetAffirmTip1) + activity.vipPrice + activity.getString(R.string.VIPSetAffirmTip2);
                activity.showErrorDialog(msg);
            }
        }

    }

}
