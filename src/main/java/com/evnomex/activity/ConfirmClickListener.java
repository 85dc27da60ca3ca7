package com.evnomex.activity;

import android.view.View;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.GovernScheme;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

/**
 * Confirm button of the free war screen: with a scheme picked, asks to buy it when the gold
 * covers its cost, otherwise offers to charge. With none picked nothing happens.
 */
class ConfirmClickListener implements View.OnClickListener {

	final FreeWarSetActivity activity;

	ConfirmClickListener(FreeWarSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedIndex < 0) {
			return;
		}
		GovernScheme scheme = ConfigManager.getInstance().getSchemeList(false).schemes.get(activity.selectedIndex);
		ResourceGenerator gen = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost res = new ResourceCost();
		gen.fillResources(res);
		// Equal gold passes.
		if (res.gold < scheme.goldCost) {
			activity.showChargeDialog(activity.getString(R.string.GoldLackTip));
		} else {
			activity.showGenericDialog(String.format(activity.getString(R.string.freeWarSetAffirmTip), scheme.goldCost));
		}
	}
}
