/*
 * Reads the player's rank number from GameManager, looks it up in the config rank table and writes
 * the rank's name into the dialog's description; OK closes the screen through CloseClickListener3.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BannerRank;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex_8849.hszg.R;

/**
 * Shown when the server reports that the player's rank (peerage) went up: names the new rank;
 * OK closes it.
 */
public class PeerupDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without AppState.ready the screen closes at once, before its layout is set.
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_peerup);
		PlayerInfo player = GameManager.getInstance().getPlayerInfo();
		BannerRank rank = ConfigManager.getInstance().getBannerRanks(false).get(player.rank);
		// A rank missing from the table falls back to the bare number, so rank 7 with no row shows
		// as "7".
		String name = rank != null ? rank.name : Integer.toString(player.rank);
		((TextView) findViewById(R.id.tv_peerupDesc)).setText(getString(R.string.peerupDesc, name));
		findViewById(R.id.btn_Ok).setOnClickListener(new CloseClickListener3(this));
	}
}
