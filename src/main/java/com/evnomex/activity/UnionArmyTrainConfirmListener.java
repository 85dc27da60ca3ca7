/*
 * Sends a union troop-training request when confirm is pressed. formationIndex, set by the count
 * watcher, is the number to train. Zero or less shows a toast instead. Otherwise one troop entry
 * with that amount and the activity's soldierKind goes to MessageSender, and a wait dialog is
 * shown.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.proto.ArmyEntryBuilder;
import com.evnomex.proto.Troop;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class UnionArmyTrainConfirmListener implements View.OnClickListener {
    final UnionArmyTrainActivity activity;
    
    public UnionArmyTrainConfirmListener(UnionArmyTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    	if (activity.formationIndex <= 0) {
    		Toast.makeText(activity, activity.getString(R.string.plsChooseTrainNum), Toast.LENGTH_SHORT).show();
    	}
    	else {
    		ArmyEntryBuilder b = Troop.newBuilder();
            b.setAmount(activity.formationIndex);
            b.setUnitType(activity.soldierKind);
            
            MessageSender.sendAlTrainTroops(b.build());
    		
            activity.showNetWaitDialog(activity.getString(R.string.upgradeRequesting));
    	}		
	}
}
