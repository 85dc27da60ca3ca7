/*
 * Handles the buttons in a row of the mountain-fort list. The row's view id indexes mountainForts,
 * and the chosen fort is stored on the activity. Recall sends the withdraw request directly,
 * whereas the wild-place rows open a withdraw screen. Dispatch opens the dispatch screen with a
 * fixed fort name and request code 0, and abandon opens the shared abandon dialog.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex_8849.hszg.R;
import com.evnomex.network.MessageSender;

public class CityRecallListener implements View.OnClickListener { 
	final MyCitiesActivity outer;
	protected CityRecallListener(MyCitiesActivity _outer) {
		outer = _outer;
	}
	public void onClick(View v) {
		View item = (View) v.getParent();
		outer.selectedIndex = item.getId();

		outer.selectedPlace = outer.mountainForts.get(outer.selectedIndex);
		if (v.getId() == R.id.btn_recall) {
			// Only the fort id goes with the request, and the wait dialog follows at once.
			MessageSender.sendWithdrawTroops(outer.selectedPlace.id);
			outer.showNetWaitDialog(outer.getString(R.string.dataRequesting));
		} else if(v.getId() == R.id.btn_dispatch){
			Intent intent = new Intent();
			intent.putExtra("targetid", outer.selectedPlace.id);
			intent.putExtra("targetpos", outer.selectedPlace.storage);
			intent.putExtra("targetname", outer.getString(R.string.t_mountainfort));
			intent.putExtra("targettype", outer.selectedPlace.state);

			intent.setClass(outer, DispatchActivity.class);
			outer.startActivityForResult(intent, 0);
		}else if(v.getId() == R.id.btn_abandon) {
			outer.showAbandonDialog(outer.selectedPlace);
		}

	}
};
