/*
 * Keeps the activity's selectedIndex in step with the role gallery: the new position is stored
 * before updateChoiceImages runs, so the images are redrawn for it. Clearing the selection changes
 * nothing.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.AdapterView;

public class RoleSelectListener implements AdapterView.OnItemSelectedListener {
	final RolesSelectActivity activity;
	public RoleSelectListener(RolesSelectActivity ra){
		activity = ra;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
		activity.selectedIndex = position;
		activity.updateChoiceImages();

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// nothing

	}
}
