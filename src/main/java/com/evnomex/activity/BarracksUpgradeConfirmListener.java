/*
 * Confirms a barracks upgrade: it re-checks resources, reloading the screen if the check fails,
 * then refuses with a toast when the upgrade queue is full, and otherwise sends the upgrade
 * request through MessageSender.sendUpgrade and shows the wait dialog.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.TechQueueConfig;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

//the upgrade confirm click listener
public class BarracksUpgradeConfirmListener implements View.OnClickListener {
    final private BarracksUpgradeActivity activity;
    public BarracksUpgradeConfirmListener(BarracksUpgradeActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View arg0) {
        // When checkResources fails the screen is reloaded and the method returns before any queue
        // check or request.
        if (!activity.checkResources()) {
            activity.reload();
            return;
        }
        int count = GameManager.getInstance().getSpeedupManager().getUpgradingCount();
        boolean isVip = GameManager.getInstance().getPlayerInfo().vip;
        TechQueueConfig limit = ConfigManager.getInstance().getTechQueueConfig(false);
        // VIP players are limited by upgradeVipLimit and others by upgradeLimit; a count equal to
        // the limit already counts as full.
        if (isVip) {
            if (count >= limit.upgradeVipLimit) {
                Toast.makeText(activity, activity.getString(R.string.UpqueueisfullTip), Toast.LENGTH_SHORT).show();
                return;
            }  
        } else {
            if (count >= limit.upgradeLimit) {
                Toast.makeText(activity, activity.getString(R.string.UpqueueisfullTip), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        MessageSender.sendUpgrade(activity.buildingId, activity.gameData.getCityData().id, 
                1, 0, 0, 0, 13);
        activity.showNetWaitDialog(activity.getString(R.string.upgradeRequesting));
    }
}
