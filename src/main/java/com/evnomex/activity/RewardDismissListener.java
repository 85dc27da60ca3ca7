package com.evnomex.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.evnomex.game.IntentKeys;

/**
 * When the dialog that shows what an opened chest held is closed, the chest is gone: the chest
 * screen closes with RESULT_DONE, so the knapsack asks the server for its new content.
 */
public class RewardDismissListener implements DialogInterface.OnDismissListener {

	final TreasureChestActivity activity;

	public RewardDismissListener(TreasureChestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		Intent intent = new Intent();
		intent.putExtra(IntentKeys.EXTRA_TYPE, IntentKeys.RESULT_DONE);
		activity.setResult(TreasureChestActivity.RESULT_OK, intent);
		activity.finish();
	}
}
