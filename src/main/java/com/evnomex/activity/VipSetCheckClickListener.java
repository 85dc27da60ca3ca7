package com.evnomex.activity;

import android.view.View;
import android.widget.CheckBox;

/**
 * A scheme check box of the VIP screen (its id is the scheme id): checking it chooses that scheme
 * and clears the others; clearing it leaves no scheme chosen (-1).
 */
public class VipSetCheckClickListener implements View.OnClickListener {

	final VIPSetActivity activity;

	public VipSetCheckClickListener(VIPSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CheckBox clicked = (CheckBox) v;
		for (CheckBox box : activity.schemeBoxes) {
			if (box != clicked) {
				box.setChecked(false);
			}
		}
		activity.selectedScheme = clicked.isChecked() ? clicked.getId() : -1;
	}
}
