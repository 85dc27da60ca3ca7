/*
 * Handles the three buttons in a row of the owned-city list, where the row's view id indexes
 * outer.cities. Enter switches the shared current city id, sends a job action and waits on the
 * network. Transport opens the resource transport screen with the room left in that city. Dispatch
 * opens the troop dispatch screen for the city.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex_8849.hszg.R;
import com.evnomex.game.ChatState;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageSender;

public class CityItemClickListener implements View.OnClickListener {
	final MyCitiesActivity outer;
	protected CityItemClickListener(MyCitiesActivity _outer) {
		outer = _outer;
	}
	public void onClick(View v) {
		View item = (View) v.getParent();
		outer.selectedIndex = item.getId();
		CityData city = outer.cities.get(outer.selectedIndex);
		if (v.getId() == R.id.btn_enter) {
			// The shared city id is changed before the request is sent, so it already names the
			// new city when the request leaves.
			GameManager.getInstance().getCityData().cityId.set(city.id);
			ChatState.setFlag(2737);
			MessageSender.sendJobAction(0L, 31, 3);
			outer.showNetWaitDialog(outer.getString(R.string.dataRequesting));
		} else if (v.getId() == R.id.btn_transport) {
			ResourceCost transportResources = new ResourceCost();
			// Each free amount is income minus stock, per resource: with income 5000 iron and
			// stock 3200, freecapacity carries 1800 iron. A stock above income gives a negative
			// figure, which is passed on unchanged.
			transportResources.iron = city.income.iron - city.stock.iron;
			transportResources.wood = city.income.wood - city.stock.wood;
			transportResources.stone = city.income.stone - city.stock.stone;
			transportResources.grain = city.income.grain - city.stock.grain;
			Intent intent = new Intent();

			intent.putExtra("targetid", city.id);
			intent.putExtra("targetpos", city.storage);
			intent.putExtra("targetname", city.name);
			// Transport and dispatch receive the same four target extras; transport results return
			// under request code 3 and dispatch results under code 5.
			intent.putExtra("targettype", city.status);
			intent.putExtra("freecapacity", transportResources);

			intent.setClass(outer, TransportResActivity.class);
			outer.startActivityForResult(intent, 3);
		} else if(v.getId() == R.id.btn_dispatch){
			Intent intent = new Intent();

			intent.putExtra("targetid", city.id);
			intent.putExtra("targetpos", city.storage);
			intent.putExtra("targetname", city.name);
			intent.putExtra("targettype", city.status);

			intent.setClass(outer, DispatchActivity.class);
			outer.startActivityForResult(intent, 5);
		}
	}
};
