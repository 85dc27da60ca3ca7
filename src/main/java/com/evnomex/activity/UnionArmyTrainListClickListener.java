/*
 * Handles a tap on a soldier type in the union training list, using the view's Integer tag as the
 * soldier type. If that type has a training task with time left, the tap opens the speed-up screen
 * for that task. Otherwise it opens the training screen, unless the training queue is already
 * full.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.TechQueueConfig;
import com.evnomex.game.SpeedupItem;
import com.evnomex.game.TroopList;
import com.evnomex_8849.hszg.R;

public class UnionArmyTrainListClickListener implements View.OnClickListener {
    final UnionArmyTrainListActivity activity;
    
    public UnionArmyTrainListClickListener(UnionArmyTrainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Integer paramTag = (Integer)v.getTag();
        
        SpeedupItem speedupItem = new SpeedupItem();
        // loadSpeedupItem fills speedupItem for this soldier type; a duration above zero is
        // treated as a running task.
        activity.trainQueue.loadSpeedupItem(paramTag.intValue(), speedupItem);
                    
        if (speedupItem.duration > 0) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
     
            bundle.putInt("speedUpType", 1); //加速类型
            bundle.putInt("speedUpSoldierType", paramTag); //加速的兵种类型
            // The task id from loadSpeedupItem is sent along with the fixed speedUpType 1 and the
            // soldier type.
            bundle.putLong("speedUpTaskId", speedupItem.taskId);
            intent.putExtras(bundle);
            intent.setClass(activity, UnionSpeedUpActivity.class);                                   
            // Request code 1 marks the speed-up launch and 0 the training launch, so the activity
            // can tell the two results apart.
            activity.startActivityForResult(intent, 1);
        }
        else {
            TroopList trainList = new TroopList();
            activity.trainQueue.fillTroops(trainList);
            TechQueueConfig config = ConfigManager.getInstance().getTechQueueConfig(false);

            // The queue is full once its troop count reaches maxTrainQueue: with a limit of 2 and
            // 2 already queued, the tap is refused.
            if (trainList.getTroopCount() >= config.maxTrainQueue) {
                Toast.makeText(activity, activity.getString(R.string.unionTrainQueueIsFull), Toast.LENGTH_SHORT).show();
            }
            else {
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                
                bundle.putInt("trainSoldierType", paramTag); //训练部队的类型
                intent.putExtras(bundle);
                intent.setClass(activity, UnionArmyTrainActivity.class);                                   
                activity.startActivityForResult(intent, 0);
            }
        }
    }
}
