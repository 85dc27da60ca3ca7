/*
 * Handles a click on a row of the equipment list. It moves the selection and refreshes the list
 * highlight and the detail panel.
 */
package com.evnomex.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class MakeEquipmentItemClickListener implements AdapterView.OnItemClickListener
{
	final MakeEquipmentActivity activity;
	
	MakeEquipmentItemClickListener(MakeEquipmentActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3)
	{
		// Clicking the selected row again only logs. The list and detail are not rebuilt.
		if (position == activity.selectedIndex) {
			Log.e("MakeEquipment", "select same item");
		}
		else
		{
			Log.e("MakeEquipment", "select other item");
			activity.selectedIndex = position;
			// Redrawing makes EquipmentListAdapter compare each position with the new
			// selectedIndex, so only that row gets the focused background.
			activity.adapter.notifyDataSetChanged();
			// refreshDetail runs after selectedIndex changes, so it reads the new selection.
			activity.refreshDetail();
		}
	}
}
