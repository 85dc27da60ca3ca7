/*
 * Validates a barracks training order and sends it: the count must be at least 1 and within
 * getMaxTrainCount, and the training queue must have room under the VIP or normal limit; only then
 * does MessageSender.sendTraining go out with the player, city and building ids, followed by the
 * wait dialog.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.TechQueueConfig;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ArmyEntryBuilder;
import com.evnomex.proto.Troop;
import com.evnomex_8849.hszg.R;

//the train click listener
public class BarracksTrainListener implements View.OnClickListener {
    final private BarracksTrainActivity activity;
    
    public BarracksTrainListener(BarracksTrainActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View arg0) {
        //check train count
        if(activity.trainCount<1){
            Toast.makeText(activity, activity.getString(R.string.SpecifytraincountTip), Toast.LENGTH_SHORT).show();
            return;
        }else if(activity.trainCount>activity.getMaxTrainCount()){
            activity.showOperationDialog(activity.getString(R.string.trainCorpsResLackTip));
            return;
        }
        int count = GameManager.getInstance().getSpeedupManager().getTrainQueueSize();
        boolean isVip = GameManager.getInstance().getPlayerInfo().vip;
        TechQueueConfig limit = ConfigManager.getInstance().getTechQueueConfig(false);
        // VIP players use trainVipLimit and others trainLimit; the queue counts as full once its
        // size reaches the limit, so a limit of 2 with 2 queued blocks a third.
        if (isVip) {
            if (count >= limit.trainVipLimit) {
                Toast.makeText(activity, activity.getString(R.string.TrainqueueisfullTip), Toast.LENGTH_SHORT).show();
                return;
            }  
        } else {
            if (count >= limit.trainLimit) {
                Toast.makeText(activity, activity.getString(R.string.TrainqueueisfullTip), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        
        ArmyEntryBuilder entry = Troop.newBuilder();
        entry.setType(activity.soldierKind);
        entry.setCount(activity.trainCount);
        // The player and city ids come from activity.gameService.
        MessageSender.sendTraining(activity.gameService.getPlayerInfo().playerId, 
                activity.gameService.getCityData().id, activity.buildingId, entry.build());
        activity.showNetWaitDialog(activity.getString(R.string.upgradeRequesting));
    } 

}
