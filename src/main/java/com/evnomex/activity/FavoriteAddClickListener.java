package com.evnomex.activity;

import android.view.View;

/**
 * The favourites screen's add button: shows the new-place dialog.
 */
class FavoriteAddClickListener implements View.OnClickListener {

	final FavoriteActivity activity;

	FavoriteAddClickListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAddDialog();
	}
}
