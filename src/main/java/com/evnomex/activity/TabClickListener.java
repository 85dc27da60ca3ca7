package com.evnomex.activity;

import android.view.View;
import android.widget.Button;

/**
 * A goods tab of the market's buy screen: selects that tab (its goods are fetched again).
 */
public class TabClickListener implements View.OnClickListener {

	final BuySubActivity activity;

	public TabClickListener(BuySubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectTab((Button) v);
	}
}
