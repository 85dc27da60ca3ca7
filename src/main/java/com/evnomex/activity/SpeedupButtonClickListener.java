/*
 * Handles a click on one speed-up option. If no time remains, it shows a finished tip and stops.
 * Otherwise it looks up the option's config by the clicked view's id, stores the option's gold
 * cost on the activity and asks the activity for the speed-up.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.SpeedupConfig;
import com.evnomex_8849.hszg.R;

public class SpeedupButtonClickListener implements View.OnClickListener {
	final SpeedupActivity activity;
	
	public SpeedupButtonClickListener(final SpeedupActivity pParent) {
		activity = pParent;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.remainSeconds <= 0.0f) {
			// Mode 1 gets the training tip; any other mode gets the upgrade tip.
			if(activity.speedupMode == 1) {
				Toast.makeText(activity, activity.getString(R.string.TrainIsFinishedTip), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, activity.getString(R.string.UpgradeIsFinishedTip), Toast.LENGTH_SHORT).show();
			}
			return;
		}
		
		// The view id is used as an index into the config list, so the option views need ids that
		// are valid positions in that list.
		int index = v.getId();
		SpeedupConfig config = ConfigManager.getInstance().getSpeedupConfigs(false).get(index);
		
		// The cost is set before the request, so the activity holds the chosen option's gold
		// amount when requestSpeedup runs.
		activity.requiredCoin = config.gold;
		activity.requestSpeedup(index);
	}

}
