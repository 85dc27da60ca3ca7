/*
 * Requests the player's next rank. It copies the current rank into the activity's currentLevel and
 * looks up the banner rank entry at rank plus one. It then sends a finish-job request with that
 * entry's jobId and the player id, and shows a wait dialog.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.network.MessageSender;

public class PeerInfoUpgradeListener implements View.OnClickListener {
	final PeerInfoActivity outer;
	public PeerInfoUpgradeListener(final PeerInfoActivity outer) {
		this.outer = outer;
	}
	
	@Override
	public void onClick(View v) {
		long playerId = GameManager.getInstance().getPlayerInfo().playerId;
		PlayerInfo playerInfo = GameManager.getInstance().getPlayerInfo();
		outer.currentLevel = playerInfo.rank;
		
		// For rank 4, the entry fetched with get(5) supplies the jobId.
		MessageSender.sendFinishJob(ConfigManager.getInstance().getBannerRanks(false).get(outer.currentLevel+1).jobId, playerId);
		outer.showNetWaitDialog(outer.getString(R.string.dataRequesting));
	}

};
