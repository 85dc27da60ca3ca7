/*
 * Sends a union reinforcement from the reinforce screen. It first refuses when the queue of
 * reinforce actions is full. It then builds one army entry per item of activity.troopList and, if
 * any count is positive, wraps them in an AL_REINFORCE request for activity.cityId, sent with code
 * 2027 while a waiting dialog is shown.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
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

class ReinforceClickListener implements View.OnClickListener {

	final UnionReinforceActivity activity;
	
	ReinforceClickListener(UnionReinforceActivity activity)
	{
		this.activity = activity;
	}	
	
	@Override
	public void onClick(View v) {
		int actCount = GameManager.getInstance().getSpeedupManager().countActions(ActionType.MILIACTION_UNION_REINFORCE);
		// A count equal to maxActionQueue already counts as full.
		if(actCount>=ConfigManager.getInstance().getTechQueueConfig(false).maxActionQueue)
		{
			Toast.makeText(activity, activity.getString(R.string.ActqueueisfullTip), Toast.LENGTH_SHORT).show();
	    	return;
		}		
		ForceInfoBuilder force = Amount.newBuilder();
		boolean validTroop = false;
		ArmyEntryBuilder brother;
		InventoryItem troop;
		// Entries with a zero amount are still added; for amounts 0, 0, 50, 0 the force holds four
		// entries and the request is sent.
		for(int i=0;i<activity.troopList.getItemCount();++i)
		{
			brother = Troop.newBuilder();
			troop = activity.troopList.getItemAt(i);
			if(troop.amount>0)
			{
				validTroop = true;
			}
			brother.setCount(troop.amount);
			// The troop's id is used as its UnitType number, matching the ids 0 to 3 the seek bar
			// listener assigns.
			brother.setType(UnitType.forNumber(troop.id));
			force.addTroops(brother);
		}
		if(validTroop)
		{
			MessageBuilder cmdBuilder = MessageBuilderFactory.newBuilder();
			cmdBuilder.setType(RequestType.AL_REINFORCE);			
			ReinforceRequestBuilder reinforce = ReinforceRequestFactory.newBuilder();
			reinforce.setCmd(cmdBuilder);
			reinforce.setCityId(activity.cityId);
			// activity.cityId must be a key of the city config map, because the looked-up entry is
			// dereferenced for its unit id.
			reinforce.setUnitId(ConfigManager.getInstance().getCityConfigs(false).get(activity.cityId).unitId);
			
			TaskInfo researchTask = GameManager.getInstance().getTaskManager().getTask(activity.cityId);		
			// Start time and description are attached only when a task exists for this city;
			// otherwise they stay unset.
			if(null!=researchTask)
			{
				reinforce.setStartTime(researchTask.startTime);
				reinforce.setDescription(researchTask.description);
			}
			reinforce.setForce(force);
						
			MessageSender.sendPacket(reinforce.build(), 2027);
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}
		else
		{
			// Reached when every entry is zero or the troop list is empty, so nothing is sent.
			Toast.makeText(activity, activity.getString(R.string.plsChooseCorps), Toast.LENGTH_SHORT).show();
		}
	}
	
}
