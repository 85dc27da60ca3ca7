/*
 * Blocks a union member of rank 3 from leaving with a toast; for any other rank, it opens the
 * activity's quit dialog, and nothing is sent from this listener.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;

public class UnionExitListener implements View.OnClickListener {
	final UnionActivity activity;

	public UnionExitListener(UnionActivity context) {
		activity = context;
	}

	public void onClick(View view) {
		// role 3 is the union leader, who may not leave
		if(activity.game.getPlayerInfo().unionRank == 3){
			Toast.makeText(activity, activity.getString(R.string.unionLeaderCanotExit), Toast.LENGTH_SHORT).show();
		}else{
			activity.showQuitDialog();
		}

	}
}
