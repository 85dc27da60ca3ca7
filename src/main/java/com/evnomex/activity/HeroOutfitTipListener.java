package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;

/**
 * An empty equipment slot of the hero screen: tells where equipment comes from.
 */
public class HeroOutfitTipListener implements View.OnClickListener {

	final HeroActivity activity;

	public HeroOutfitTipListener(HeroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity, activity.getString(R.string.heroNoEquipmentTip), Toast.LENGTH_SHORT).show();
	}
}
