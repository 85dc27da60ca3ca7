/*
 * Confirms strengthening an equipment piece. It refreshes ownedCount from the goods manager's
 * count for item 8 and compares it with requiredCount, which EquipmentStrengthenTipListener sets.
 * If too few are owned it warns; otherwise it sends a strengthen request with the equipment id and
 * shows a waiting dialog.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.game.GameManager;
import com.evnomex.proto.EquipInfo;
import com.evnomex.proto.EquipInfoBuilder;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

class EquipmentStrengthenDialogListener implements DialogInterface.OnClickListener {
    final EquipmentsActivity activity;

    EquipmentStrengthenDialogListener(EquipmentsActivity a) {
        activity = a;
    }
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Read again on every click, so the check uses the current count rather than one stored
        // earlier.
        activity.ownedCount =
            GameManager.getInstance().getGoodsManager().getItemCount(8);
        // Equal counts pass. With 3 required, owning 3 sends the request and owning 2 shows the
        // warning.
        if (activity.ownedCount < activity.requiredCount) {
           // 数量不够，不能强化
            activity.showWarning(
                    activity.getString(R.string.StrengthenTip7));  
        }
        else {
            EquipInfoBuilder info = EquipInfo.newBuilder();
            info.setEquipId(activity.equipId);
            MessageSender.sendStrengthen(info.build());
            activity.showNetWaitDialog(
                    activity.getString(R.string.Requesting));		
        }		
    }
}
