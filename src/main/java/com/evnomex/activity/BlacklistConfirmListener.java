package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.game.BlacklistEntry;

import java.util.ArrayList;

/** OK in the remove-all dialog: empties the blacklist, saves it and redraws the list. */
public class BlacklistConfirmListener implements DialogInterface.OnClickListener {
	final BlacklistManageActivity activity;

	public BlacklistConfirmListener(BlacklistManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BlacklistCallbackListener.save(new ArrayList<BlacklistEntry>());
		activity.refreshList();
	}
}
