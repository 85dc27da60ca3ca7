/*
 * Confirms levelling up an equipment piece. It looks up the goods bean for activity.equipId and
 * compares its required level with the level reported by getItemData. If the level is too low it
 * shows a message; otherwise it sends an FU_UP fit-up request with the equipment id and item type.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.game.GoodsBean;
import com.evnomex.game.CityInfo;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ConsignState;
import com.evnomex.proto.EquipInfo;
import com.evnomex.proto.EquipInfoBuilder;
import com.evnomex.proto.ItemType;
import com.evnomex_8849.hszg.R;

class EquipmentLevelUpDialogListener implements DialogInterface.OnClickListener {
    final EquipmentsActivity activity;

    EquipmentLevelUpDialogListener(EquipmentsActivity a) {
        activity = a;
    }
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // equipId must resolve to a bean here; a null result would throw at the level check below.
        final GoodsBean bean =
            activity.gameManager.getGoodsManager().getEquipment(
                    activity.equipId);
        CityInfo cityInfo = activity.gameManager.getItemData();
        // Equal levels pass. With a required level of 10, city level 10 sends the request, while
        // city level 9 shows the not-enough message.
        if (bean.requiredLevel > cityInfo.level) {
           activity.showOperationDialog(activity.getString(R.string.yourLevelIsNotEnough));
        } else {
           EquipInfoBuilder info = EquipInfo.newBuilder();
           info.setEquipId(activity.equipId);
           // The bean's numeric type is turned into an ItemType through forNumber.
           info.setItemType(ItemType.forNumber(bean.type));
           MessageSender.sendFitUp(info.build(), ConsignState.FU_UP);
	   activity.showNetWaitDialog(
                   activity.getString(R.string.Requesting));
        }		
    }	
}
