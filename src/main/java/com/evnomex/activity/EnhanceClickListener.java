package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * The production screen's enhance button: opens the production boost schemes for this
 * building's resource.
 */
class EnhanceClickListener implements View.OnClickListener {

	final LumbermillActivity activity;

	EnhanceClickListener(LumbermillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("restype", activity.enhanceProductType);
		intent.setClass(activity, EnhancedProductionActivity.class);
		activity.startActivityForResult(intent, 1);
	}
}
