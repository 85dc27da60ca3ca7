/*
 * Handles a tap on a clickable location in mail text. It copies the x, y and description extras
 * from the tapped GmTextView's intent into the mail view, logs them, and opens the add-favorite
 * dialog, which MapLocationSaveListener later saves from those fields.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.evnomex.gameview.GmTextView;

public class MailAttackTextClickListener implements android.view.View.OnClickListener
{
	final MailviewActivity viewActivity;

	public MailAttackTextClickListener(MailviewActivity mailviewActivity)
	{
		this.viewActivity = mailviewActivity;
	}

	@Override
	public void onClick(View v)
	{
		// The tapped view must be a GmTextView, or this cast throws.
		GmTextView textView = (GmTextView)v;
		
		Intent intent = textView.getGmIntent();
		viewActivity.posX = intent.getIntExtra("addX", 0);
		viewActivity.posY = intent.getIntExtra("addY", 0);
		viewActivity.posDescription = intent.getStringExtra("addDesc");		
		
		Log.e("devlog", "click attack text");
		Log.e("devlog", "x " + viewActivity.posX);
		Log.e("devlog", "y " + viewActivity.posY);
		Log.e("devlog", "name " + viewActivity.posDescription);

		viewActivity.showAddFavoriteDialog();
	}
}
