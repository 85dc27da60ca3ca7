/*
 * Starts an upgrade of the activity's building when it is affordable and the queue has room; if it
 * is unaffordable, it only refreshes the screen. The queue limit comes from the tech queue config:
 * vipMaxQueue for VIP players and maxQueue for everyone else.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.TechQueueConfig;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

/**
 * 建筑升级点击事件触发类
 */
public class BuildingUpgradeClickListener implements View.OnClickListener {

	final BuildingUpgradeActivity activity;

	public BuildingUpgradeClickListener(BuildingUpgradeActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if( !activity.canAffordUpgrade() ) {

			activity.refresh();
		}
		else {

			int leng = GameManager.getInstance().getSpeedupManager().getUpgradingCount();// 获取队列长度
			boolean vipState = GameManager.getInstance().getPlayerInfo().vip;
			TechQueueConfig config = ConfigManager.getInstance().getTechQueueConfig(false);

			if (vipState) {
				// The test is >=, so with a limit of 2 and two upgrades already running, the tap
				// is refused with a toast.
				if (leng >= config.vipMaxQueue) {
					Toast toast = Toast.makeText(activity, activity.getString(R.string.UpqueueisfullTip),
							Toast.LENGTH_SHORT);
					toast.show();
					return;
				}
			}
			else {
				if (leng >= config.maxQueue) {
					Toast toast = Toast.makeText(activity, activity.getString(R.string.UpqueueisfullTip),
							Toast.LENGTH_SHORT);
					toast.show();
					return;
				}
			}

			// Sends the activity's lID, the current city id and the building width; the other
			// numeric arguments are fixed.
			MessageSender.sendUpgrade(activity.lID, activity.gameMgr.getCityData().id, 1, 0, 0, 0, activity.building.width);
			activity.showNetWaitDialog(activity.getString(R.string.upgradeRequesting));
		}
	}

}
