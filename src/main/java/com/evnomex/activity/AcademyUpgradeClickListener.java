/*
 * Handles the upgrade button on the academy screen. It rechecks resources, enforces the upgrade
 * queue cap, then sends the upgrade request and shows a wait dialog. The cap comes from the tech
 * queue config read with false, and newcomer players are measured against a separate limit from
 * everyone else.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.TechQueueConfig;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class AcademyUpgradeClickListener implements android.view.View.OnClickListener
{
	final AcademyUpgradeActivity activity;

	public AcademyUpgradeClickListener(AcademyUpgradeActivity m)
	{
		this.activity = m;
	}

	@Override
	public void onClick(View v)
	{
		// When resources fall short nothing is sent; the view is reloaded so it shows the current
		// state.
		if (!activity.checkResources())
			activity.reloadView();
		else
		{
			int size = GameManager.getInstance().getSpeedupManager().getUpgradingCount();
			boolean isNewUser = GameManager.getInstance().getPlayerInfo().newcomer;
			TechQueueConfig gearQueue = ConfigManager.getInstance()
					.getTechQueueConfig(false);

			// Example: with maxQueueNewcomer 2 and two upgrades already counted, a newcomer gets
			// the queue-full toast and no request goes out.
			if (isNewUser)
			{
				if (size >= gearQueue.maxQueueNewcomer)
				{
					Toast.makeText(
							activity,
							activity.getString(R.string.UpqueueisfullTip),
							Toast.LENGTH_SHORT).show();
					return;
				}
			} else if (size >= gearQueue.maxQueue)
			{
				Toast.makeText(activity,
						activity.getString(R.string.UpqueueisfullTip),
						Toast.LENGTH_SHORT).show();
				return;
			}

			MessageSender.sendUpgrade(activity.buildingId, activity.gameData
					.getCityData().id, 1, 0, 0, 0, 9);

			activity.showNetWaitDialog(activity
					.getString(R.string.upgradeRequesting));
		}
	}
}
