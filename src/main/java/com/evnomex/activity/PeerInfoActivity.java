package com.evnomex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evnomex.config.table.PeerageTable;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.AllianceConfigRow;
import com.evnomex.data.config.BannerRank;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

/**
 * The player's rank (MainActivity what 86): the current rank and what it allows, the next rank
 * and its job; the upgrade button finishes that job, and a job that costs an item offers the
 * item (its config number on the button's tag). The network part posts what 4 here when the
 * rank or the jobs change.
 */
public class PeerInfoActivity extends HeroScreenActivity {

	public static PeerInfoActivity instance;

	int currentLevel;

	int selectedId;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (4 == msg.what) {
				dismissNetDialog();
				refreshView();
			}
		}
	};

	/** Posts a message to this screen's main-thread handler (what 4: the rank changed). */
	public void dispatchMessage(int what, int arg1, int arg2, Object obj) {
		handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
	}

	void refreshView() {
		PeerageTable ranks = ConfigManager.getInstance().getBannerRanks(false);
		currentLevel = GameManager.getInstance().getPlayerInfo().rank;
		BannerRank rank = ranks.get(currentLevel);
		BannerRank next = ranks.get(currentLevel + 1);
		((TextView) findViewById(R.id.tv_peerName)).setText(rank != null ? rank.name : "");
		((TextView) findViewById(R.id.tv_peerLimit)).setText(rank != null
				? getString(R.string.peerLimitDesc, rank.cityLimit, rank.landLimit, rank.specialTileLimit) : "");
		Button upgrade = (Button) findViewById(R.id.btn_peerUpgrade);
		Button cost = (Button) findViewById(R.id.btn_peerCost);
		TextView nextName = (TextView) findViewById(R.id.tv_nextPeer);
		TextView job = (TextView) findViewById(R.id.tv_peerJob);
		cost.setVisibility(View.GONE);
		if (next == null) {
			nextName.setText(R.string.peerTop);
			job.setText("");
			upgrade.setVisibility(View.GONE);
			return;
		}
		nextName.setText(next.name);
		AllianceConfigRow row = ConfigManager.getInstance().getJobTable(false).get(next.jobId);
		job.setText(row != null ? row.aimDescription : "");
		upgrade.setVisibility(View.VISIBLE);
		upgrade.setOnClickListener(new PeerInfoUpgradeListener(this));
		if (row != null && row.costCode != null && row.costCode.trim().matches("[1-9][0-9]*")) {
			cost.setTag(Integer.valueOf(row.costCode.trim()));
			cost.setVisibility(View.VISIBLE);
			cost.setOnClickListener(new PeerInfoDispatchListener(this));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!openScreen(R.layout.layout_peerinfo, R.string.peerInfoHelp)) {
			return;
		}
		instance = this;
		refreshView();
		MessageSender.addListener(this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Finishing the rank job (frame 66) and asking for the job's item (111): a failure
		// shows its text; a finished job comes back as what 4 once the new rank arrives.
		if (61442 == msg.what && (66 == msg.arg1 || 111 == msg.arg1)) {
			dismissNetDialog();
			if (msg.arg2 != 0) {
				showErrorByCode(msg.arg2);
			}
			return true;
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
