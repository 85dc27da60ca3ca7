/*
 * Switches the ranking screen between six tabs. Each tab is a separate activity run inside
 * RankingActivity through its LocalActivityManager. On a click, every hosted activity is destroyed
 * first. The matching sub-activity is then started under a fixed id, its window's decor view
 * replaces whatever contentLayout showed, and the clicked button is passed to selectTab for
 * highlighting.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evnomex_8849.hszg.R;

public class RankingTabListener implements View.OnClickListener
{
	final RankingActivity activity;
	
	public RankingTabListener(RankingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Destroying all hosted activities first means startActivity below creates the chosen page
		// anew instead of returning a cached instance. A click on a view matching none of the ids
		// still runs this line but leaves contentLayout unchanged.
		activity.getLocalActivityManager().removeAllActivities();
		if(v.getId() == R.id.btn_plyprestige)
		{
			Intent intent = new Intent(activity, com.evnomex.activity.SubPlyPrestigeActivity.class);
			// The Bundle is empty, so putExtras adds no extras, and tabs without these lines
			// behave the same.
			Bundle b = new Bundle();
			intent.putExtras(b);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// contentLayout is emptied before adding, so exactly one page's decor view is shown.
			activity.contentLayout.removeAllViews();
			// The id string names the hosted activity inside LocalActivityManager; each tab uses
			// its own id.
			activity.contentLayout.addView(activity.getLocalActivityManager().startActivity("plyprestige", intent).getDecorView());
			// The cast assumes every tab view handled here is a Button.
			activity.selectTab((Button)v);
		}
		else if(v.getId() == R.id.btn_plycbtscore)
		{
			Intent intent = new Intent(activity, com.evnomex.activity.SubPlyCbtScoreActivity.class);
			Bundle b = new Bundle();
			intent.putExtras(b);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.contentLayout.removeAllViews();
			activity.contentLayout.addView(activity.getLocalActivityManager().startActivity("plycbtscore", intent).getDecorView());
			activity.selectTab((Button)v);
		}
		else if(v.getId() == R.id.btn_unionprestige)
		{
			// The union tabs and the equipment tab skip the empty Bundle but otherwise follow the
			// same steps.
			Intent intent = new Intent(activity, com.evnomex.activity.SubUnionPrestigeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.contentLayout.removeAllViews();
			activity.contentLayout.addView(activity.getLocalActivityManager().startActivity("unionprestige", intent).getDecorView());
			activity.selectTab((Button)v);
		}
		else if(v.getId() == R.id.btn_unioncbtscore)
		{
			Intent intent = new Intent(activity, com.evnomex.activity.SubUnionCbtScoreActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.contentLayout.removeAllViews();
			activity.contentLayout.addView(activity.getLocalActivityManager().startActivity("unioncbtscore", intent).getDecorView());
			activity.selectTab((Button)v);
		}
		else if(v.getId() == R.id.btn_plyequip)
		{
			Intent intent = new Intent(activity, com.evnomex.activity.SubPlyEquiqActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.contentLayout.removeAllViews();
			activity.contentLayout.addView(activity.getLocalActivityManager().startActivity("plyequip", intent).getDecorView());
			activity.selectTab((Button)v);
		}
		else if(v.getId() == R.id.btn_plyeveryrich)
		{
			Intent intent = new Intent(activity, com.evnomex.activity.SubPlyRichActivity.class);
			Bundle b = new Bundle();
			intent.putExtras(b);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.contentLayout.removeAllViews();
			activity.contentLayout.addView(activity.getLocalActivityManager().startActivity("plyrich", intent).getDecorView());
			activity.selectTab((Button)v);
		}
	}

}
