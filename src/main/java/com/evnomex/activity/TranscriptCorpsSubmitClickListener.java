/*
 * Sends the chosen troops on the corps-selection screen as a CHALLENGE_SCENARIO request, together
 * with the formation, chapter and section held by the activity. Every item in foodStock goes into
 * the force, zero amounts included. The request is sent only when at least one amount is positive;
 * otherwise a toast asks the user to choose troops.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.InventoryItem;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.Amount;
import com.evnomex.proto.ArmyEntryBuilder;
import com.evnomex.proto.ChapterReqBuilder;
import com.evnomex.proto.ForceInfoBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitInfo;
import com.evnomex.proto.UnitType;
import com.evnomex_8849.hszg.R;

class TranscriptCorpsSubmitClickListener implements View.OnClickListener{

    final TranscriptSelectCorpsActivity activity; 

    TranscriptCorpsSubmitClickListener(TranscriptSelectCorpsActivity a) {
        activity = a;
    }

    @Override
	public void onClick(View view) {
        ForceInfoBuilder forceBuilder = Amount.newBuilder();
        boolean troopIsEmpty = true;
        // Example: amounts 0 and 5 add two army entries and clear troopIsEmpty; amounts 0 and 0,
        // or an empty stock, leave it true.
        for(int i=0; i<activity.foodStock.getItemCount(); i++){
            ArmyEntryBuilder builder = Troop.newBuilder();
            InventoryItem item = activity.foodStock.getItemAt(i);
            if(item.amount > 0){
                troopIsEmpty = false;
            }
            builder.setCount(item.amount);
            // Item ids are passed straight to UnitType.forNumber, so the ids stored by the
            // seek-bar and input listeners must follow the enum's numbering.
            builder.setType(UnitType.forNumber(item.id));
            forceBuilder.addArmy(builder);
        }
        if(!troopIsEmpty){
            ChapterReqBuilder request = UnitInfo.newBuilder();
            MessageBuilder msg = MessageBuilderFactory.newBuilder();
            msg.setRequestType(RequestType.CHALLENGE_SCENARIO);
            request.setHead(msg);
            // battleArrayType is whatever TranscriptFormationClickListener last stored, or the
            // activity's earlier value if no formation was tapped.
            request.setBattleArray(activity.battleArrayType);
            request.setChapter(activity.chapter);
            request.setSection(activity.section); 
            request.setForce(forceBuilder);
            MessageSender.sendPacket(request.build());
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        }
        else{
            activity.showToast(R.string.plsChooseCorps);
        }
    }
}
