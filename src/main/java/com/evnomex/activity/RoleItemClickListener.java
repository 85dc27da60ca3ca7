/*
 * Item-click listener for the role selection screen whose handler takes no action for any click.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.AdapterView;

class RoleItemClickListener implements AdapterView.OnItemClickListener {

	final RolesSelectActivity activity;
	RoleItemClickListener(RolesSelectActivity ra){
		activity = ra;
	}
	@Override
	public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
	}

}
