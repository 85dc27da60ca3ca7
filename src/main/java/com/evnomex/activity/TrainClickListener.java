package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * A troop row's train button (its view id is the troop type): opens the training screen for
 * that type in this barracks.
 */
class TrainClickListener implements View.OnClickListener {

	final BarracksActivity activity;

	TrainClickListener(BarracksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedIndex = activity.scrollView.getScrollY();
		Bundle bundle = new Bundle();
		bundle.putLong(activity.buildingIdKey, activity.buildingId);
		bundle.putInt(activity.speedupTypeIndexKey, v.getId());
		Intent intent = new Intent();
		intent.setClass(activity, BarracksTrainActivity.class);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 1);
	}
}
