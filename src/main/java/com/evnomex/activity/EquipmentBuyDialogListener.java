/*
 * Confirms an equipment purchase. It reads current resources from the "generateres" timer and
 * shows a message instead of sending when gold or coupons fall short of the price. Otherwise it
 * builds a chest request for the selected equipment with a currency and item type. It sends that
 * as a BUY action seeded with the city id, then shows a waiting dialog.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionRequestBuilder;
import com.evnomex.proto.ActionRequests;
import com.evnomex.proto.ChestRequestBuilder;
import com.evnomex.proto.CurrencyType;
import com.evnomex.proto.EquipInfo;
import com.evnomex.proto.EquipInfoBuilder;
import com.evnomex.proto.Goods;
import com.evnomex.proto.ItemCategory;
import com.evnomex.proto.ItemType;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

class EquipmentBuyDialogListener implements DialogInterface.OnClickListener {
    final EquipmentsActivity activity;

    EquipmentBuyDialogListener(EquipmentsActivity a) {
       activity = a;
    }
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The timer manager entry named "generateres" is cast to ResourceGenerator. fillResources
        // then writes the current amounts into the new cost object.
        ResourceGenerator generator = 
            (ResourceGenerator)(GameManager.getInstance().
            getTimerManager().get("generateres"));
        final ResourceCost cost = new ResourceCost();
        generator.fillResources(cost);
        // A zero price skips that currency's check. Gold is tested first: goldPrice 100 with 80
        // gold shows tip 6 and returns without sending.
        if (activity.equip.goldPrice != 0 &&
            cost.gold < activity.equip.goldPrice) {
            activity.showOperationDialog(
                    activity.getString(R.string.BuyCommodityTip6));
            return;
        } 
        else if (activity.equip.couponPrice != 0 && 
            cost.copper < activity.equip.couponPrice) {
            activity.showOperationDialog(
                    activity.getString(R.string.BuyCommodityTip7));       
            return;
        }
        // Currency 0 goes with a nonzero gold price and 1 with a coupon-only price. When both
        // prices are nonzero, gold wins; when both are zero, it stays 0.
        int currency = 0;
        if(activity.equip.goldPrice != 0)
            currency = 0;
        else if(activity.equip.couponPrice != 0)
            currency = 1;
        ChestRequestBuilder req = Goods.newBuilder();
        req.setId(activity.equip.id);
        req.setLevel(activity.equip.level);
        req.setFlag(activity.equip.flag);
        req.setCount(activity.equip.count);
        req.setCategory(ItemCategory.TM_EQUIPMENT);
        req.setCurrency(CurrencyType.forNumber(currency));
        EquipInfoBuilder equip = EquipInfo.newBuilder();
	// Types 1 to 5 map to item types. Any other type leaves the item type unset on the builder.
	switch (activity.equip.type) {
            case 1:		
		equip.setItemType(ItemType.WEAPON);
                break;
            case 2:		
		equip.setItemType(ItemType.WAR_ART_BOOK);
                break;
            case 3: 
		equip.setItemType(ItemType.ARMOR);
                break;
            case 4: 
		equip.setItemType(ItemType.WAR_HORSE);
                break;
            case 5:		
		equip.setItemType(ItemType.JADE_DISK);
                break;
        }
        req.setEquip(equip);
        ActionRequestBuilder ar = ActionRequests.newBuilder();
        ar.setChest(req);
        // The action is seeded with the current city's id.
        ar.setSeed(activity.gameManager.getCityData().id);
        MessageBuilder header = MessageBuilderFactory.newBuilder(); 
        header.setRequestType(RequestType.BUY);
        ar.setHeader(header);
	MessageSender.sendPacket(ar.build());
        activity.showNetWaitDialog(
            activity.getString(R.string.Requesting)); 
    }
}
