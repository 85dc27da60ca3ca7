/*
 * Confirm handler on the building upgrade screen. Without enough resources it only calls
 * resetAndRefresh on the activity. Otherwise it compares the number of running upgrades with the
 * build queue cap for VIP or regular players and shows a toast when the queue is full. If there is
 * room, it sends an upgrade request for the activity's buildingId and shows a wait dialog.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.TechQueueConfig;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;

public class OfficialUpgradeConfirmListener implements View.OnClickListener {
	final OfficialUpgradeActivity outer;
	public OfficialUpgradeConfirmListener(OfficialUpgradeActivity _outer) {
		outer = _outer;
	}
	@Override
	public void onClick(View v) {
		
		if (!outer.hasEnoughResources()) {
			outer.resetAndRefresh();
			
		} else {
			// The count comes from getUpgradingCount, while the caps are the build fields of the
			// same TechQueueConfig the academy reads for techs; with buildQueueMax 2 and two
			// upgrades running, the request is refused.
			int techQueueCount = GameManager.getInstance().getSpeedupManager().getUpgradingCount();
			boolean premium = GameManager.getInstance().getPlayerInfo().vip;
			TechQueueConfig config = ConfigManager.getInstance().getTechQueueConfig(false);
			if (premium) {
				if(techQueueCount>=config.buildPremiumMax){
					Toast.makeText(outer, outer.getString(R.string.UpqueueisfullTip), Toast.LENGTH_SHORT).show();
					return;
				}
			}
			else if (techQueueCount>=config.buildQueueMax) {
				Toast.makeText(outer, outer.getString(R.string.UpqueueisfullTip), Toast.LENGTH_SHORT).show();
				return;
			}
			long playerid = outer.gameContext.getPlayerInfo().playerId;
			//准备升级buidingId建筑物
			MessageSender.sendUpgrade(outer.buildingId,playerid, 1, 0, 0, 0, 0);
			//建筑升级等待
			outer.showNetWaitDialog(outer.getString(R.string.upgradeRequesting));
		}
	}
}
