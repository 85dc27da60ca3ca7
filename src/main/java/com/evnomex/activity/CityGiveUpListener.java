/*
 * Confirms giving up the city described by the activity's dataManager. It gathers every incoming
 * attack from the speedup manager and refuses with a toast if any attack targets that city's
 * coordinates. Otherwise it closes the abandon dialog, sends the give-up request built by
 * dataManager, and shows a wait dialog.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;
import com.evnomex.game.BeAttackedAction;
import com.evnomex.game.GameManager;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageSender;

import java.util.ArrayList;

class CityGiveUpListener implements View.OnClickListener
{
	final MyCitiesActivity outer;
	CityGiveUpListener(MyCitiesActivity _outer) {
		outer = _outer;
	}
	@Override
	public void onClick(View v) {
		ArrayList<BeAttackedAction> actions = new ArrayList<BeAttackedAction>();
		GameManager.getInstance().getSpeedupManager().getBeAttackedActions(actions);
		for(int i=0; i<actions.size(); ++i) {
			UnionInfo unionInfo = actions.get(i).target;
			// Both target coordinates are cast to int before comparing, so a target at 12.0, 7.0
			// matches a city at 12, 7.
			if( ((int)unionInfo.storage.x == outer.dataManager.getX()) &&
				((int)unionInfo.storage.y == outer.dataManager.getY())) {
				Toast.makeText(outer, outer.getString(R.string.tsCannotGiveUp), Toast.LENGTH_SHORT).show();
				return ;
			}
		}

		// The dialog is dismissed only on the sending path; after a refusal it stays open.
		outer.abandonDialog.dismiss();
		MessageSender.sendGiveUp(outer.dataManager.build());

		outer.showNetWaitDialog(outer.getString(R.string.dataRequesting));
	}
};
