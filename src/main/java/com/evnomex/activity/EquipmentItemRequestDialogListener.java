/*
 * Confirms selling the current equipment back to the system. It builds a chest request with the
 * equipment's id, flag, equipment category and item type, the city id as seed and a count of 1. It
 * sends this through sendSellToSystem and shows a waiting dialog.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.ChestRequestBuilder;
import com.evnomex.proto.EquipInfoBuilder;
import com.evnomex.proto.EquipInfo;
import com.evnomex.proto.Goods;
import com.evnomex.proto.ItemCategory;
import com.evnomex.proto.ItemType;
import com.evnomex_8849.hszg.R;

class EquipmentItemRequestDialogListener implements DialogInterface.OnClickListener {
    final EquipmentsActivity activity;

    EquipmentItemRequestDialogListener(EquipmentsActivity a) {
        activity = a;
    }
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChestRequestBuilder req = Goods.newBuilder();
        req.setId(activity.equip.id);
        req.setCategory(ItemCategory.TM_EQUIPMENT);
        req.setFlag(activity.equip.flag);
        EquipInfoBuilder equip = EquipInfo.newBuilder();
	// Same mapping as the purchase request: types 1 to 5 become item types, and any other type
	// leaves it unset.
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
        req.setSeed(activity.gameManager.getCityData().id);
	// One item per sale, matching the "(x1)" in the sell tip text.
	req.setCount(1);
	MessageSender.sendSellToSystem(req.build());
        activity.showNetWaitDialog(
            activity.getString(R.string.Requesting)); 
    }
}
