/*
 * Builds and sends a troop movement when the march button is pressed. Each entry in selectedUnits
 * becomes an army entry in the force. If at least one amount is positive, an attack request is
 * built with the player, current city, source and target positions, target type and name. It is
 * sent as packet 51 and the wait dialog is shown. With no positive amount, a toast asks the player
 * to choose troops.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.InventoryItem;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.Amount;
import com.evnomex.proto.ArmyEntryBuilder;
import com.evnomex.proto.AttackReq;
import com.evnomex.proto.AttackReqBuilder;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.BuildItemBuilder;
import com.evnomex.proto.ForceInfoBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.TerrainType;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;
import com.evnomex_8849.hszg.R;

class DispatchMarchClickListener implements View.OnClickListener {

	final DispatchActivity activity;
	
	DispatchMarchClickListener(DispatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//确定出兵
		ForceInfoBuilder forceInfoBuilder = Amount.newBuilder();
		
		//过滤出兵数据
		boolean isNotNull = false;
		
		// Zero amounts are still added to the force; only one positive entry is needed to send.
		// Example: amounts 0, 0, 5, 0 send all four entries.
		for(int i = 0;i < activity.selectedUnits.getItemCount();i++){
			ArmyEntryBuilder troopBuilder = Troop.newBuilder();
			InventoryItem item = activity.selectedUnits.getItemAt(i);
			if(item.amount > 0){
				isNotNull = true;
			}
			troopBuilder.setAmount(item.amount);
			// The ids come from the input watchers: 0 footman, 1 cavalry, 2 arrow, 3 tank. Each is
			// converted with UnitType.forNumber.
			troopBuilder.setUnitType(UnitType.forNumber(item.id));
			forceInfoBuilder.addArmyEntry(troopBuilder);
		}
		
		if(isNotNull){
			CityData city = GameManager.getInstance().getCityData();
			MessageBuilder msgBuilder = MessageBuilderFactory.newBuilder();
			// The MOVE_TROOPS header is set on the message builder, which is then attached to the
			// attack request.
			msgBuilder.setRequestType(RequestType.MOVE_TROOPS);
			
			AttackReqBuilder attackBuilder = AttackReq.newBuilder();
			attackBuilder.setRequest(msgBuilder);
			attackBuilder.setPlayerId(GameManager.getInstance().getPlayerInfo().playerId);
			attackBuilder.setForce(forceInfoBuilder);
			attackBuilder.setCityId(city.id);
			attackBuilder.setCityName(city.name);
			BuildItemBuilder sourceIndexBuilder = BuildItem.newBuilder();
			// The source is the current city's storage position, with each coordinate cast to int.
			sourceIndexBuilder.setX((int)city.storage.x);
			sourceIndexBuilder.setY((int)city.storage.y);
			attackBuilder.setSourcePos(sourceIndexBuilder);
			
			BuildItemBuilder targetIndexBuilder = BuildItem.newBuilder();
			// The target comes from the dispatch screen's targetPos, cast the same way.
			targetIndexBuilder.setX((int)activity.targetPos.x);
			targetIndexBuilder.setY((int)activity.targetPos.y);
			attackBuilder.setTargetPos(targetIndexBuilder);
			// targetType is a plain number converted with TerrainType.forNumber.
			attackBuilder.setTargetType(TerrainType.forNumber(activity.targetType));
			attackBuilder.setTargetName(activity.targetName);
			
			MessageSender.sendPacket(attackBuilder.build(), 51);
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}
		else{
			Toast toast = Toast.makeText(activity, activity.getString(R.string.plsChooseCorps), Toast.LENGTH_SHORT);
			toast.show();
		}
	}

}
