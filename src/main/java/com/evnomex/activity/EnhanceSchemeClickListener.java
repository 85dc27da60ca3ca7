package com.evnomex.activity;

import android.view.View;

import com.evnomex.data.ConfigManager;

/**
 * A boost scheme's confirm button (its view id is the scheme id): selects the scheme and asks
 * the server for it, or offers a top-up when the gold is short.
 */
class EnhanceSchemeClickListener implements View.OnClickListener {

	final EnhancedProductionActivity activity;

	EnhanceSchemeClickListener(EnhancedProductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedScheme = ConfigManager.getInstance().getEnhanceConfigs(false).get(v.getId());
		activity.confirmEnhance(v.getId());
	}
}
