/*
 * Unless the reward is already claimed, dismisses and clears any open fail dialog, then sends the
 * finish-job request for the activity's job with the city id as seed. No capacity check is run,
 * and the upgrade-requesting wait dialog is shown.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class UpgradeRequestClickListener implements android.view.View.OnClickListener {

	final SeeJobActivity activity;
	
	public UpgradeRequestClickListener(SeeJobActivity sj){
		activity = sj;
	}
	@Override
	public void onClick(View view) {
		if( !activity.rewardClaimed ) {
			if( null != activity.failDialog ) {
				activity.failDialog.dismiss();
				activity.failDialog = null;
			}
			long seed = GameManager.getInstance().getCityData().id;
			MessageSender.sendFinishJob(activity.job.id, seed);		
			activity.showNetWaitDialog(activity.getString(R.string.upgradeRequesting));
		}
	}

}
