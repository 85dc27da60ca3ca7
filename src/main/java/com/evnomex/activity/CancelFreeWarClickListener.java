package com.evnomex.activity;

import android.view.View;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.GovernScheme;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

/**
 * Cancel button of an active free war: asks to confirm when the gold covers the cancel cost (free
 * war entry 1, the same cost handleCancelResult spends), otherwise offers to charge.
 */
class CancelFreeWarClickListener implements View.OnClickListener {

	final FreeWarSetActivity activity;

	CancelFreeWarClickListener(FreeWarSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GovernScheme config = ConfigManager.getInstance().getSchemeList(false).get(1);
		ResourceGenerator gen = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost res = new ResourceCost();
		gen.fillResources(res);
		if (res.gold < config.goldCost) {
			activity.showChargeDialog(activity.getString(R.string.GoldLackTip));
		} else {
			activity.showCancelConfirm(String.format(activity.getString(R.string.cancelFreeWarAffirmTip), config.goldCost));
		}
	}
}
