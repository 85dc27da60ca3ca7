/*
 * Shows the union army's four soldier slots (footman, cavalry, arrowman and tank, ids 0 to 3) with
 * stock counts and descriptions. Players of union rank 2 or 3 also see training status, a speed-up
 * or train button and a remaining-time countdown. onCreate builds the slots, starts a
 * once-per-second "uniontrain" timer with a CountdownTask, registers with MessageSender and sends
 * request 2042. Replies to 2042, 2043 and 2501 rebuild the slots through refreshSlots and
 * updateCountdowns, and onDestroy cancels the timer. requestRefresh, from RefreshListener, hands
 * refresh work to slotHandler as message 4.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TimeFormatter;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.SoldierStats;
import com.evnomex.game.AppState;
import com.evnomex.game.ArmyStorage;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.SpeedupItem;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.ListResultMessage;
import com.evnomex.proto.QueueType;
import com.evnomex.proto.CityTasksResp;
import com.evnomex_8849.hszg.R;

public class UnionArmyTrainListActivity extends BaseActivity implements
		RefreshListener, MessageHandler {

	private ArmyStorage unionInfo = GameManager.getInstance().getArmyStorage();
	SpeedupManager trainQueue = GameManager.getInstance().getSpeedupManager();
	private UnionArmyTrainListHandler slotHandler = new UnionArmyTrainListHandler(
			this);
	/**
	 * These id arrays are parallel to slotIndexes: position i in each holds the view for slot
	 * slotIndexes[i]. All must keep the same length and the footman, cavalry, arrowman, tank
	 * order.
	 */
	private int[] numViewIds = { R.id.tv_footmanNum, R.id.tv_cavalryNum,
			R.id.tv_arrowmanNum, R.id.tv_TankNum };
	private int[] descViewIds = { R.id.tv_footmanDesc, R.id.tv_cavalryDesc,
			R.id.tv_arrowmanDesc, R.id.tv_tankDesc };
	private int[] layoutIds = { R.id.ll_footmanTraining,
			R.id.ll_cavalryTraining, R.id.ll_arrowmanTraining,
			R.id.ll_tanktraining };
	private int[] residueTimeIds = { R.id.tv_footmanResidueTime,
			R.id.tv_cavalryResidueTime, R.id.tv_arrowmanResidueTime,
			R.id.tv_TankResidueTime };
	private int[] trainingNumIds = { R.id.tv_footmanTrainingNum,
			R.id.tv_cavalryTrainingNum, R.id.tv_arrowmanTrainingNum,
			R.id.tv_TankTrainingNum };
	private int[] speedButtonIds = { R.id.btn_footmanTrainSpeed,
			R.id.btn_cavalryTrainSpeed, R.id.btn_arrawmanTrainSpeed,
			R.id.btn_TankTrainSpeed };

	/**
	 * Soldier type ids used to look up inventory items, stats rows and queue entries; they also
	 * become the speed button tags.
	 */
	private int[] slotIndexes = { 0, 1, 2, 3 };

	/**
	 * Only a successful update about the current player triggers a rebuild; updates about other
	 * members are ignored.
	 */
	private void onUnionUpdate(ActionResult2 msg, int result) {
		if (msg != null && result == 0) {
			PlayerInfo playerInfo = GameManager.getInstance().getPlayerInfo();
			if (msg.getPlayerId() == playerInfo.playerId) {
				refreshSlots();
			}
		}
	}

	/**
	 * Rebuilds every slot from current storage and queue state and attaches fresh listeners on
	 * each call, so it can run again after any change.
	 */
	protected void refreshSlots() {

		Button btnDonate = (Button) findViewById(R.id.btn_donate);
		UnionArmyTrainDonateListener donateListener = new UnionArmyTrainDonateListener(this);
		btnDonate.setOnClickListener(donateListener);

		Inventory troops = unionInfo.soldiers;
		for (int i = 0; i < slotIndexes.length; i++) {
			InventoryItem item = troops.getItemById(slotIndexes[i]);
			// A type missing from the union's inventory shows 0 rather than leaving the previous
			// number in place.
			if (item != null) {
				TextView textView = (TextView) findViewById(numViewIds[i]);
				textView.setText(Integer.toString(item.amount));
			} else {
				TextView textView = (TextView) findViewById(numViewIds[i]);
				textView.setText(Integer.toString(0));
			}

			ConfigManager dataTables = ConfigManager.getInstance();
			SoldierStats soliderStats = dataTables.getSoldierStats(false).get(slotIndexes[i]);

			TextView descView = (TextView) findViewById(descViewIds[i]);
			descView.setText(soliderStats.description);

			Button btnSpeedUp = (Button) findViewById(speedButtonIds[i]);
			LinearLayout timeLayout = (LinearLayout) findViewById(layoutIds[i]);
			PlayerInfo playerInfo = GameManager.getInstance().getPlayerInfo();
			// training controls are shown only for union ranks 2 and 3
			if (playerInfo.unionRank != 2
					&& playerInfo.unionRank != 3) {
				btnSpeedUp.setVisibility(View.GONE);
				timeLayout.setVisibility(View.GONE);
			} else {
				btnSpeedUp.setVisibility(View.VISIBLE);
				timeLayout.setVisibility(View.VISIBLE);

				// getTraining fills this fresh item for the slot. A startTime above 0 marks a
				// running training; otherwise the slot is treated as idle.
				SpeedupItem trainItem = new SpeedupItem();
				trainQueue.getTraining(slotIndexes[i], trainItem);
				UnionArmyTrainListClickListener trainSpeedListener = new UnionArmyTrainListClickListener(this);
				btnSpeedUp.setOnClickListener(trainSpeedListener);
				// The tag carries the slot id, so the one shared click listener can tell which
				// slot's button was pressed.
				btnSpeedUp.setTag(slotIndexes[i]);

				if (trainItem.startTime > 0) {
					btnSpeedUp.setText(R.string.speedup);
					timeLayout.setVisibility(View.VISIBLE);
					TextView trainingNumView = (TextView) findViewById(trainingNumIds[i]);
					trainingNumView.setText(Integer.toString(trainItem.target.count));
				} else {
					btnSpeedUp.setText(R.string.train);
					timeLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 61442:
			// 2042 replies go to onTrainFinished, which always returns false, so they are never
			// consumed and skip handleGameMessage.
			if (2042 == msg.arg1) {
				if (onTrainFinished((CityTasksResp) msg.obj, msg.arg2)) {
					return true;
				}
				return false;
			}

			// 2043 replies are consumed even when the speed-up failed.
			if (2043 == msg.arg1) {
				onSpeedUpDone((ListResultMessage) msg.obj, msg.arg2);
				return true;
			}
			// 2501 updates run onUnionUpdate and then reach the shared handling, like every other
			// reply except 2042 and 2043.
			if (2501 == msg.arg1) {
				onUnionUpdate((ActionResult2) (msg.obj), msg.arg2);
			}
			handleGameMessage(msg);
			return false;
		}

		return false;
	}

	protected boolean onTrainFinished(CityTasksResp response, int result) {
		if (response != null && result == 0) {
			// Refreshes only for a successful reply about the training queue; replies about other
			// queue types change nothing here.
			if (response.getQueueType() == QueueType.Q_TRAINING) {
				refreshSlots();
				updateCountdowns();
			}
		}
		return false;
	}

	protected boolean onSpeedUpDone(ListResultMessage lrmsg, int result) {
		if (lrmsg != null && result == 0) {
			refreshSlots();
			updateCountdowns();
		}
		return true;
	}

	/**
	 * Writes the remaining-time field only for slots with a running training; idle slots keep
	 * whatever text they had.
	 */
	protected void updateCountdowns() {
		for (int i = 0; i < slotIndexes.length; i++) {
			SpeedupItem trainItem = new SpeedupItem();
			trainQueue.getTraining(slotIndexes[i], trainItem);
			if (trainItem.startTime > 0) {
				// startTime and duration are milliseconds on the System.nanoTime clock, and
				// finishTime holds the start time. For example, start 10,000, duration 60,000 and
				// now 25,000 gives (60,000 - 15,000) / 1000 = 45 seconds left.
				long timeNow = System.nanoTime() / 1000000;
				long finishTime = (long) trainItem.startTime;
				long totalTime = (long) (trainItem.duration);
				// remaining seconds of the running training
				long resdTime = (totalTime - (timeNow - finishTime)) / 1000;
				TextView restTimeView = (TextView) findViewById(residueTimeIds[i]);
				// Once the elapsed time reaches the duration the result is zero or negative, and
				// the field shows 00:00:00 instead.
				if (resdTime > 0) {
					restTimeView.setText(TimeFormatter
							.format(resdTime));
				} else {
					restTimeView.setText("00:00:00");
				}
			}
		}
	}

	@Override
	public void requestRefresh() {
		// Queues message 4 on slotHandler rather than updating views in the caller's context.
		Message msg = slotHandler.obtainMessage();
		msg.what = 4;
		slotHandler.sendMessage(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK, which UnionArmyTrainActivity sets after a successful training order,
		// rebuilds the slots and schedules the "uniontrain" timer again; other results are
		// ignored.
		switch (resultCode) {
		case RESULT_OK:
			refreshSlots();
			updateCountdowns();
			GameManager.getInstance().getTimerManager().schedule("uniontrain",
					new CountdownTask(this), 1000L, 1000L);
			break;
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Without a ready app state the screen closes before any view, timer or listener is set
		// up.
		if (!AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_unionarmytrainlist);

		Button btnHelp = (Button) findViewById(R.id.btn_help);
		HelpClickListener4 helpListener = new HelpClickListener4(this, R.string.unionArmyTrainListHelp);
		btnHelp.setOnClickListener(helpListener);

		Button btnClose = (Button) findViewById(R.id.btn_close);
		CloseClickListener3 closeListener = new CloseClickListener3(this);
		btnClose.setOnClickListener(closeListener);

		refreshSlots();
		updateCountdowns();
		// refresh the countdowns every second
		GameManager.getInstance().getTimerManager().schedule("uniontrain",
				new CountdownTask(this), 1000L, 1000L);
		MessageSender.addListener(this);
		// Sends request 2042 with argument 2; its reply reaches onTrainFinished through
		// handleMessage.
		MessageSender.sendTypedRequest(2042, 2);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the per-second timer started in onCreate or onActivityResult, so it no longer
		// drives refreshes for this destroyed screen.
		GameManager.getInstance().getTimerManager().cancel("uniontrain");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back unregisters from MessageSender but does not finish here; the superclass handles the
		// key itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(Activity.RESULT_CANCELED, null);
			MessageSender.removeListener(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
