/*
 * Handles the buttons inside one row of the wild-place list on the cities screen. It finds the row
 * through the button's parent, uses that row's view id as the index into wildPlaces, and stores
 * the index and place on the activity. Depending on the button pressed, it then opens the withdraw
 * screen, the dispatch screen or the abandon dialog.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex_8849.hszg.R;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageSender;

public class CityDispatchListener implements View.OnClickListener
{
	final MyCitiesActivity outer;
	protected CityDispatchListener(MyCitiesActivity _outer) {
		outer = _outer;
	}

	public void onClick(View v) {
		// Precondition: each row view's id equals its position in wildPlaces.
		View item = (View) v.getParent();
		outer.selectedIndex = item.getId();

		// selectedIndex and selectedPlace are written on the activity before branching, so they
		// stay set whichever button was pressed.
		outer.selectedPlace = (UnionInfo) outer.wildPlaces.get(outer.selectedIndex);
		if (v.getId() == R.id.btn_recall) {
			// the withdraw screen sends the request; its reply (52), which this screen hears too, clears the row
			Intent intent = new Intent(outer, WithdrawTroopsActivity.class);
			intent.putExtra("targettile", outer.selectedPlace);
			outer.startActivity(intent);
		} else if(v.getId() == R.id.btn_dispatch){
			// The dispatch screen receives the place id, its position, a name derived from its
			// state through getLandTypeName, and the state itself; its result comes back under
			// request code 5.
			Intent intent = new Intent();
			String category = outer.getLandTypeName(outer.selectedPlace.state);
			intent.putExtra("targetid", outer.selectedPlace.id);
			intent.putExtra("targetpos", outer.selectedPlace.storage);
			intent.putExtra("targetname", category);
			intent.putExtra("targettype", outer.selectedPlace.state);

			intent.setClass(outer, DispatchActivity.class);
			outer.startActivityForResult(intent, 5);
		} else if(v.getId() == R.id.btn_abandon) {
			outer.showAbandonDialog(outer.selectedPlace);
		}
	}
}
