/*
 * Handles the defence building's upgrade button. It first caps the level using the guard tech
 * table row for the level of tech 8, then applies the same queue checks as other upgrades, with
 * extraQueueLimit for VIP players and queueLimit otherwise. Finally it sends the upgrade and shows
 * the wait dialog. There is no speed-up branch, so a click always goes through these checks.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.config.table.TechLevelConfig;
import com.evnomex.data.config.TechQueueConfig;
import com.evnomex.game.BuildingInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

class DefenBuildingUpgradeClickListener implements View.OnClickListener {

	final DefenBuildingUpgradeActivity activity;
	
	DefenBuildingUpgradeClickListener(DefenBuildingUpgradeActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
		
		//检查升级等级限制
	   	   BuildingInfo info = GameManager.getInstance().getTechList().getTech(8);
		   // If tech 8 is missing or its level has no table row, the level cap is skipped and only
		   // the queue checks apply.
		   if(info != null){
				
				TechLevelConfig buildingReq = ConfigManager.getInstance().getGuardTechTable(false).get(info.level);
				if(buildingReq != null){
					// Example: a row with maxLevel 5 blocks any activity.level of 5 or more.
					if(activity.level >= buildingReq.maxLevel){
					   Toast toast = Toast.makeText(activity, activity.getString(R.string.lackCityDefenceLevel), Toast.LENGTH_SHORT);
					   toast.show();
					   return;
					}
				}
		   } 

		int upgradeCount = GameManager.getInstance().getSpeedupManager().getUpgradingCount();
		//当前领主
		PlayerInfo player = GameManager.getInstance().getPlayerInfo();
		//升级列表上限
		TechQueueConfig techConfig = ConfigManager.getInstance().getTechQueueConfig(false);
		
		//不在升级状态,先判断升级列表是否已满
		if(activity.canUpgrade()){
			if(player.vip){
    			if(upgradeCount >= techConfig.extraQueueLimit){
    				Toast toast = Toast.makeText(activity, activity.getString(R.string.UpqueueisfullTip), Toast.LENGTH_LONG);
        			toast.show();
        			return;
    			}
			}
			else{
				if(upgradeCount >= techConfig.queueLimit){
    				Toast toast = Toast.makeText(activity, activity.getString(R.string.UpqueueisfullTip), Toast.LENGTH_LONG);
        			toast.show();
        			return;
    			}
			}
			long cityId = GameManager.getInstance().getCityData().id;
			// The request is sent before the wait dialog is shown; this listener never closes the
			// dialog.
			MessageSender.sendUpgrade(activity.buildingId, cityId, 1, 6, 0, 0, activity.buildingType);
			activity.showNetWaitDialog(activity.getString(R.string.upgradeRequesting));
		}
	}

}
