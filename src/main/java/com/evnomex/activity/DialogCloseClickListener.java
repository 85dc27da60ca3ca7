package com.evnomex.activity;

import android.view.View;

/**
 * The close button of the new-place dialog.
 */
class DialogCloseClickListener implements View.OnClickListener {

	final FavoriteActivity activity;

	DialogCloseClickListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addDialog.dismiss();
	}
}
