/*
 * Sends the selected troop donation when the confirm button is pressed. Every item in the
 * activity's selectedArmy becomes one troop entry, including items with zero amounts. The packet
 * goes out only if at least one amount is positive; otherwise a toast says there is nothing to
 * donate.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.game.InventoryItem;
import com.evnomex.proto.ArmyEntryBuilder;
import com.evnomex.proto.ItemListMessage;
import com.evnomex.proto.ItemListMessageBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class UnionArmyDonateConfirmListener implements View.OnClickListener {
    final UnionArmyDonateActivity activity;
    
    public UnionArmyDonateConfirmListener(UnionArmyDonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ItemListMessageBuilder input = ItemListMessage.newBuilder();
        
        boolean hasArmy = false;
        
        for (int i = 0; i < activity.selectedArmy.getItemCount(); i++) {
            ArmyEntryBuilder builder = Troop.newBuilder();
           
            InventoryItem item = activity.selectedArmy.getItemAt(i);
            
            if (item.amount > 0) {
                hasArmy = true;
            }
            builder.setAmount(item.amount);
            // Item ids are used directly as unit-type numbers; the donation seek listener creates
            // items with ids 0 to 3.
            builder.setUnitType(UnitType.forNumber(item.id)); 
            
            input.addEntry(builder);
        }
        
        if (hasArmy) {
	        // The current city's id travels in the request's dialog message field.
	        input.setDialogMessage(activity.game.getCityData().id);
	        
	        MessageBuilder builder = MessageBuilderFactory.newBuilder();
	        builder.setRequestType(RequestType.AL_DONATE_CORPS);
	        input.setHeader(builder);
	        
	        MessageSender.sendPacket(input.build());
	        
	        activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        }
        else {
            Toast.makeText(activity, activity.getString(R.string.haveNoDonateArmy), Toast.LENGTH_SHORT).show();
        }
    }
}
