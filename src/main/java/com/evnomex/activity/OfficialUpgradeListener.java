/*
 * Opens the building upgrade screen for the activity's building unless currentLevel has reached
 * maxLevel, in which case a toast says the building is at top level. The screen receives
 * buildingId under the key held in buildingIdKey, and its result returns under request code 1.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;

public class OfficialUpgradeListener implements View.OnClickListener {
	final OfficialActivity outer;
	public OfficialUpgradeListener(OfficialActivity _outer) {
		outer =_outer;
	}
	@Override
	public void onClick(View v) {
		if (outer.currentLevel >= outer.maxLevel) {
			Toast.makeText(outer, outer.getString(R.string.BuildingUptoTopTip), Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			intent.setClass(outer, OfficialUpgradeActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong(outer.buildingIdKey, outer.buildingId);
			intent.putExtras(bundle);
			outer.startActivityForResult(intent, 1);			
		}
	}
};
