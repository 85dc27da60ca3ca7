/*
 * Handles the make button. It checks that something is makeable and that all three materials are
 * present, then makes the equipment manually or automatically depending on the checkbox.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;

public class MakeEquipmentButtonListener implements View.OnClickListener
{
	final MakeEquipmentActivity activity;
	
	public MakeEquipmentButtonListener(MakeEquipmentActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// An empty makeableList shows its own tip before the materials are checked.
		if (activity.makeableList.size() <= 0)
		{
			activity.showTip(R.string.haveNoCanMakeEquipment);
		}
		else
		{
			// All three material flags must be true. Any missing one shows the not-satisfied tip.
			if (activity.hasMaterial1 && activity.hasMaterial2 && activity.hasMaterial3) 
			{
				// An unchecked auto-use box calls makeEquipment; a checked one calls
				// makeEquipmentAuto.
				if (!activity.autoUseCheckBox.isChecked()) 
				{
					activity.makeEquipment();
				} 
				else 
				{
					activity.makeEquipmentAuto();
				}
			} 
			else 
			{
				activity.showTip(R.string.makeEquipmentNotSatisfy);
			}
		}
	}
}
