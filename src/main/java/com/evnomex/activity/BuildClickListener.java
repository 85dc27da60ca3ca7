/*
 * Requests construction of the building type given by the clicked view's id, but only when the
 * activity reports enough resources. Types 15 and 16 are refused with a tip unless tech 8 is in
 * the tech list. Otherwise it sends the create request for the current city and shows a waiting
 * dialog.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

/**
 * 建筑创建点击事件触发类
 */
public class BuildClickListener implements View.OnClickListener {

	final BuildActivity activity;

	public BuildClickListener(BuildActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// The view id doubles as the building type and is stored even when no request follows.
		activity.buildType = v.getId();

		if( activity.hasEnoughResources() )
		{
			//创建类型为15或16时，须已有8号建筑，否则弹出提示并返回
			if( (16 == activity.buildType || 15 == activity.buildType) &&
			GameManager.getInstance().getTechList().getTech(8) == null ){
				Toast.makeText(activity, activity.getString(R.string.trapunbuildtips), Toast.LENGTH_LONG).show();
				return;
			}

			CityData city = GameManager.getInstance().getCityData();
			MessageSender.sendCreateBuilding(activity.buildType, city.id, 0x0l, (int) activity.buildingInfo.id);
			activity.showNetWaitDialog(activity.getString(R.string.createbuilding));
		}
	}

}
