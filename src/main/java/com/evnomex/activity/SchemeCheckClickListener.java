package com.evnomex.activity;

import android.view.View;
import android.widget.CheckBox;

/**
 * Check box of a free war scheme: checking one picks it (selectedIndex is its position in the
 * list) and unchecks the others; unchecking it leaves no scheme picked.
 */
class SchemeCheckClickListener implements View.OnClickListener {

	final FreeWarSetActivity activity;

	SchemeCheckClickListener(FreeWarSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedIndex = -1;
		for (int i = 0; i < activity.checkBoxes.size(); i++) {
			CheckBox checkBox = activity.checkBoxes.get(i);
			if (checkBox == v) {
				if (checkBox.isChecked()) {
					activity.selectedIndex = i;
				}
			} else {
				checkBox.setChecked(false);
			}
		}
	}
}
