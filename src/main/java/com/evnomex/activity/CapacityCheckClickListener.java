/*
 * Checks capacity before finishing a job. When the reward is not yet claimed, checkCapacity's
 * result is stored in failReason on the activity. Only CapacityOK sends the finish-job request,
 * with the current city id as seed; any other result opens the fail dialog instead.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class CapacityCheckClickListener implements View.OnClickListener {

	final SeeJobActivity activity;
	public CapacityCheckClickListener(SeeJobActivity sj){
		activity = sj;
	}
	@Override
	public void onClick(View view) {
		if( !activity.rewardClaimed ) {
			activity.failReason = activity.checkCapacity();
			if( CapacityResult.CapacityOK == activity.failReason ) {
				long seed = GameManager.getInstance().getCityData().id;
				MessageSender.sendFinishJob(activity.job.id, seed);		
				activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
			} else {
				activity.showFailDialog();
			}
		}
	}

}
