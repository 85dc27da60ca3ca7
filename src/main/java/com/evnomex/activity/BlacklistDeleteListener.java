package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.BlacklistEntry;

import java.util.List;

/** A row's delete button (tag = the entry's index in the store): removes it, saves, redraws. */
public class BlacklistDeleteListener implements View.OnClickListener {
	final BlacklistManageActivity activity;

	public BlacklistDeleteListener(BlacklistManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = ((Integer) v.getTag()).intValue();
		List<BlacklistEntry> entries = BlacklistCallbackListener.entries();
		if (index >= 0 && index < entries.size()) {
			entries.remove(index);
			BlacklistCallbackListener.save(entries);
		}
		activity.refreshList();
	}
}
