package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.game.TreeNode;

/**
 * The defence building's upgrade button: opens its upgrade screen with the building's id, type
 * and current level.
 */
class DefenBuildingClickListener implements View.OnClickListener {

	final DefenBuildingActivity activity;

	DefenBuildingClickListener(DefenBuildingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TreeNode building = GameManager.getInstance().getCityData().findBuilding(activity.buildingId);
		Intent intent = new Intent();
		intent.putExtra("level", building.y);
		intent.putExtra("buildingtype", building.width);
		intent.putExtra("buildingid", activity.buildingId);
		intent.setClass(activity, DefenBuildingUpgradeActivity.class);
		activity.startActivityForResult(intent, 1);
	}
}
