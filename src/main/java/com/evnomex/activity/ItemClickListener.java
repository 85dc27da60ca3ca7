package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex.game.IntentKeys;

/**
 * A cell of the knapsack grid (its tag is the item id): opens the item. A chest (kind 6) opens the
 * chest screen, equipment (kind 1 to 5) the equipment screen, anything else the prop screen. The knapsack
 * is refreshed when one of them answers RESULT_OK.
 */
public class ItemClickListener implements View.OnClickListener {

	final TreasureActivity activity;

	public ItemClickListener(TreasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		long id = (Long) v.getTag();
		TreasureItem item = activity.findItemById(id);
		if (item == null) {
			return;
		}
		Intent intent = new Intent();
		if (6 == item.kind) {
			intent.putExtra("treasureId", id);
			intent.putExtra(IntentKeys.EXTRA_TYPE, IntentKeys.SOURCE_OWNED);
			intent.setClass(activity, TreasureChestActivity.class);
		} else if (item.kind >= 1 && item.kind <= 5) {
			intent.putExtra("equipId", id);
			intent.setClass(activity, EquipmentsActivity.class);
		} else {
			intent.putExtra("treasureId", id);
			intent.putExtra(IntentKeys.PROP_TYPE, IntentKeys.KNAPSACK);
			intent.setClass(activity, GenericPropActivity.class);
		}
		activity.startActivityForResult(intent, 0);
	}
}
