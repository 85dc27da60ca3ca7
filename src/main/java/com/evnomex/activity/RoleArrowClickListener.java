/*
 * Steps the role gallery one position left or right through setSelection, staying within positions
 * 0 to 3. It does not write selectedIndex itself.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;

public class RoleArrowClickListener implements View.OnClickListener {
	final RolesSelectActivity activity;
	public RoleArrowClickListener(RolesSelectActivity ra){
		activity = ra;
	}

	@Override
	public void onClick(View v) {
		
		if (v.getId() == R.id.roles_btn_left) {
			if (activity.selectedIndex > 0) {
				activity.rolesGallery.setSelection(activity.selectedIndex - 1);
			}
		} else if (v.getId() == R.id.roles_btn_right) {
			if (activity.selectedIndex < 3) { //only 4 elements are visible now
				activity.rolesGallery.setSelection(activity.selectedIndex + 1);
			}
		}
	}

}
