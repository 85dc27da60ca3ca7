/*
 * Handles the container's upgrade button. While an upgrade is running, it opens the speed-up
 * screen for this building. Otherwise, if the activity allows upgrading and the upgrade queue has
 * room, it sends an upgrade request and shows the wait dialog. VIP players are checked against
 * extraQueueLimit and other players against queueLimit, and a full queue shows a toast.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.TechQueueConfig;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class ContainUpgradeClickListener implements View.OnClickListener {
    
	final ContainUpgradeActivity activity;
	
	public ContainUpgradeClickListener(ContainUpgradeActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isUpgrading) {
        	//正在升级，打开加速界面
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // speedupID 4 and the building id go to SpeedupActivity; request code 2 marks its
            // result.
            bundle.putInt("speedupID", 4);
            bundle.putLong("speedupBuildingID", activity.buildingId);
            intent.putExtras(bundle);
            intent.setClass(activity, SpeedupActivity.class);
            activity.startActivityForResult(intent, 2);
        }
        else {
        	long cityId = GameManager.getInstance().getCityData().id;
    		int upgradeCount = GameManager.getInstance().getSpeedupManager().getUpgradingCount();
    		//当前领主
    		PlayerInfo player = GameManager.getInstance().getPlayerInfo();
    		//升级列表上限
    		TechQueueConfig techConfig = ConfigManager.getInstance().getTechQueueConfig(false);
    		
    		//不在升级状态,先判断升级列表是否已满
    		if(activity.canUpgrade()){
    			if(player.vip){
        			// Example: with extraQueueLimit 3 and three upgrades already running, 3 >= 3
        			// blocks the request.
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
    			// The request is sent before the wait dialog opens; this listener does not close
    			// the dialog.
    			MessageSender.sendUpgrade(activity.buildingId, GameManager.getInstance().getCityData().id, 1, 6, 0, 0, activity.buildingType);
    			activity.showNetWaitDialog(activity.getString(R.string.upgradeRequesting));
    		}
        }
    }

}
