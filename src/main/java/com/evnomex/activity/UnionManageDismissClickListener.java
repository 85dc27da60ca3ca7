/*
 * Guards the dissolve action. Only a player whose unionRank is 3 gets the confirmation dialog from
 * the activity, and any other rank sees a refusal toast instead.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;

public class UnionManageDismissClickListener implements View.OnClickListener
{
	final UnionManageActivity activity;

	public UnionManageDismissClickListener(UnionManageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		if(activity.dataManager.getPlayerInfo().unionRank != 3)//检查权限
		{
			Toast.makeText( activity, activity.getString(R.string.onlyUnionLeaderCanDismiss), Toast.LENGTH_SHORT).show();
		}
		else
		{
			activity.showDismissDialog();
		}		
	}
	
}
