/*
 * Checks the withdraw selection before sending: it builds a troop entry for each withdrawTroops
 * item and, if any amount is above zero, sends the withdraw request for the target tile and shows
 * the wait dialog.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.game.InventoryItem;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ArmyEntryBuilder;
import com.evnomex.proto.Amount;
import com.evnomex.proto.ForceInfoBuilder;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;
import com.evnomex_8849.hszg.R;

class WithdrawTroopsConfirmListener implements View.OnClickListener {
    final private WithdrawTroopsActivity activity;

    WithdrawTroopsConfirmListener(WithdrawTroopsActivity activity) {
        super();
        this.activity = activity;
    }

    @SuppressWarnings("boxing")
    @Override
    public void onClick(View v) {

        GameManager.getInstance().getCityData();
        ForceInfoBuilder forceBuilder = Amount.newBuilder();
        boolean validData = false;
        // An empty list or all-zero amounts leave validData false, and then the click ends with no
        // request, toast or dialog.
        for (int i = 0; i < activity.withdrawTroops.getItemCount(); ++i) {
            ArmyEntryBuilder am = Troop.newBuilder();
            InventoryItem ev = activity.withdrawTroops.getItemAt(i);
            if (ev.amount > 0) {
                validData = true;
            }
            am.setCount(ev.amount);
            am.setType(UnitType.forNumber(ev.id));
            forceBuilder.addTroops(am);
        }

        if (validData) {
            // Only the target tile's id is passed to sendWithdrawTroops.
            MessageSender.sendWithdrawTroops(activity.targetTile.id);
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));

        }
    }
}
