package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/** The mail box's new-mail button: opens an empty private mail (type 5, request 1). */
public class CreateMailClickListener implements View.OnClickListener {
	final MailActivity activity;

	public CreateMailClickListener(MailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MailreplyActivity.class);
		intent.putExtra("mailtype", 5);
		activity.startActivityForResult(intent, 1);
	}
}
