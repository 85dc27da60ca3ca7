/*
 * Handles the upgrade button on the array screen. It acts only when the activity has flagged
 * resources as enough. It then checks the tech queue against the VIP limit or the default limit
 * from config, and if there is room it sends an upgrade request for the activity's array type in
 * the current city and shows a waiting dialog.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.TechQueueConfig;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class JibdoorUpgradeListener2 implements View.OnClickListener
{
    final JibdoorArrayActivity activity;

    public JibdoorUpgradeListener2(JibdoorArrayActivity activity)
    {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View arg0)
    {
        if (activity.resourcesEnough)
        {
            int curQueueNum = GameManager.getInstance().getSpeedupManager().getTechQueueCount();
            PlayerInfo pi = GameManager.getInstance().getPlayerInfo();
            // VIP players are limited by purchasedMaxQueue and others by defaultMaxQueue. With a
            // limit of 2 and 2 items already queued, the toast is shown and nothing is sent.
            boolean isPurchased = pi.vip;
            ConfigManager cm = ConfigManager.getInstance();
            TechQueueConfig qc = cm.getTechQueueConfig(false);
            if (isPurchased)
            {
                if (curQueueNum >= qc.purchasedMaxQueue)
                {
                    Toast.makeText(activity, activity.getString(R.string.techQueueisfullTip), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            else
            {
                if (curQueueNum >= qc.defaultMaxQueue)
                {
                    Toast.makeText(activity, activity.getString(R.string.techQueueisfullTip), Toast.LENGTH_SHORT).show();
                    return;
                }

            }
            // Argument 3 and arrayType sit in the positions where SkillUpgradeListener passes 4
            // and skillKind.
            MessageSender.sendUpgrade(0L, activity.gameState.getCityData().cityId.get(), 3, 0, activity.arrayType, 0, 0);
            activity.showNetWaitDialog(activity.getString(R.string.upgradeRequesting));
        }

    }

}
