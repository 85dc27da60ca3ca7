/*
 * Sends a union attack on the activity's target city when confirm is pressed. It first refuses
 * when the running union-attack actions have reached the queue limit. It then builds one troop
 * entry per armyCounts item and sends only if some amount is positive. The request carries the
 * target city, the city's configured duration, the timing of any task held for that city, the
 * forces, and the formation chosen through UnionAttackFormationListener.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.TechQueueConfig;
import com.evnomex.game.ActionType;
import com.evnomex.game.GameManager;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.TaskInfo;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.Amount;
import com.evnomex.proto.ArmyEntryBuilder;
import com.evnomex.proto.ForceInfoBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.ReinforceRequestBuilder;
import com.evnomex.proto.ReinforceRequestFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;
import com.evnomex_8849.hszg.R;

class UnionAttackConfirmListener implements View.OnClickListener {
    final UnionAttackActivity activity;
    
    UnionAttackConfirmListener(UnionAttackActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		int auTaskCount = GameManager.getInstance().getSpeedupManager().countActions(ActionType.MILIACTION_UNION_ATTACK); // 军团作战任务队列-军事行动
		TechQueueConfig obj = ConfigManager.getInstance().getTechQueueConfig(false);
		
		// Only MILIACTION_UNION_ATTACK actions are counted: with maxActionQueue 3 and 3 such
		// actions running, the attack is refused with a toast.
		if (auTaskCount >= obj.maxActionQueue)
		{
			Toast.makeText(activity, activity.getString(R.string.ActqueueisfullTip), Toast.LENGTH_SHORT).show();
		}
		else
		{
			// 向服务器发送打怪消息
			ForceInfoBuilder army = Amount.newBuilder();
			
			boolean hasArmy = false;
	        
	        // Zero amounts are added as entries too; they just don't count toward hasArmy.
	        for (int i = 0; i < activity.armyCounts.getItemCount(); i++) {
	            ArmyEntryBuilder builder = Troop.newBuilder();
	           
	            InventoryItem item = activity.armyCounts.getItemAt(i);
	            
	            if (item.amount > 0) {
	                hasArmy = true;
	            }
	            builder.setAmount(item.amount);
	            builder.setUnitType(UnitType.forNumber(item.id)); 
	            
	            army.addEntry(builder);
	        }
	        
	        if (hasArmy) {
		        MessageBuilder mb = MessageBuilderFactory.newBuilder();
		        mb.setRequestType(RequestType.AL_ATTACK);
		        
		        ReinforceRequestBuilder msg = ReinforceRequestFactory.newBuilder();
		        msg.setHeader(mb);
		        msg.setTargetCityId(activity.targetCityId);
		        
		        // The duration comes from the city configs looked up by targetCityId, so that city
		        // needs a config entry.
		        msg.setDuration(ConfigManager.getInstance().getCityConfigs(false).get(activity.targetCityId).duration);
		        
		        //获取时间信息
	            TaskInfo task = GameManager.getInstance().getTaskManager().getTask(activity.targetCityId);
	            
	            // Without a task for the target city, the start time and description are left
	            // unset.
	            if (null != task) {
	                msg.setStartTime(task.startTime);
	                msg.setDescription(task.description);
	            }
		        
		        msg.setForceInfo(army);
		        
		        // attackMode holds whichever formation was picked last; nothing here checks that
		        // one was picked.
		        msg.setAttackMode(activity.attackMode); //设置阵型
		        
		        MessageSender.sendPacket(msg.build(), 2026);
		        
		        activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	        }
	        else {
	            Toast.makeText(activity, activity.getString(R.string.plsChooseCorps), Toast.LENGTH_SHORT).show();
	        }
		}	    
	}
}
