package com.evnomex.activity;

import android.view.View;

/** A row of the game activities list (tag = its index): selects it and shows its details. */
public class ActivityItemClickListener implements View.OnClickListener {
	final ActivityActivity activity;

	public ActivityItemClickListener(ActivityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedIndex = ((Integer) v.getTag()).intValue();
		activity.highlightSelectedActivity();
		activity.showActivityDetail();
		activity.showContentItems();
	}
}
