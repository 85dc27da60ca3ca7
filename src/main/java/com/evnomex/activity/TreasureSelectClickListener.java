package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Exchange button of a row of the alliance treasure list (the button's id is the row): opens the
 * exchange screen for that treasure. A successful exchange answers RESULT_OK, and the list and the
 * contribution are then fetched again.
 */
public class TreasureSelectClickListener implements View.OnClickListener {

	final UnionTreasureActivity activity;

	public TreasureSelectClickListener(UnionTreasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("union_treasure", activity.treasureList.getEventAt(v.getId()));
		intent.setClass(activity, UnionTreasureExchangeActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
