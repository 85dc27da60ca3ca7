package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex.game.ItemDef;

/**
 * "See" button of an alliance row: its id is the row's index in the list; opens that alliance's
 * info from the list already loaded (message type 4).
 */
class UnionListSeeClickListener implements View.OnClickListener {

	final UnionListActivity activity;

	UnionListSeeClickListener(UnionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ItemDef union = activity.dataManager.getItemManager().getItemAt(v.getId());
		if (union != null) {
			Intent intent = new Intent();
			intent.putExtra("messagetype", 4);
			intent.putExtra("allianceid", union.id);
			intent.setClass(activity, UnionInfoActivity.class);
			activity.startActivityForResult(intent, 0);
		}
	}
}
