package com.evnomex.activity;

import android.view.View;

/** The mail box's delete-all button: asks first (showDeleteDialog). */
public class DeleteAllClickListener implements View.OnClickListener {
	final MailActivity activity;

	public DeleteAllClickListener(MailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDeleteDialog();
	}
}
