/*
 * Lets the player pay gold to shorten a running soldier-training item (speedUpType 1) or build
 * task (speedUpType 2) and shows its remaining time. onCreate reads the target from intent extras,
 * starts a timer named unionspeedup, builds one row per speed-up config and draws the remaining
 * time once. Replies for code 2030 go to handleSpeedUpReply. On success it subtracts the gold
 * locally, stores a new start time and duration in the SpeedupManager and closes the screen; a
 * dismiss action result also closes it.
 */
package com.evnomex.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TimeFormatter;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.SpeedupConfig;
import com.evnomex.data.config.SpeedupConfigList;
import com.evnomex.game.AppState;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.BuildTask;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.ResourceStore;
import com.evnomex.game.SpeedupItem;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.PositionChangeType;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.SoldierPacket;
import com.evnomex_8849.hszg.R;

public class UnionSpeedUpActivity extends BaseActivity implements RefreshListener, MessageHandler {
	GameManager gameManager = GameManager.getInstance();
	private SpeedUpHandler speedUpHandler = new SpeedUpHandler(this);

	/**
	 * Stays -1 until onCreate; 1 selects the training path keyed by soldierType, 2 the build path
	 * keyed by upgradeType and specificType, and any other value draws nothing.
	 */
	int speedUpType = -1;
	private int soldierType = -1;
	private int upgradeType = -1;
	private int specificType = -1;
	long taskId = 0;
	private TextView residueTimeView = null;
	/**
	 * Gold subtracted from the local resource store when a speed-up succeeds.
	 */
	int costGold = 0;
	/**
	 * Seconds left, clamped at 0, as last computed by refreshRemainingTime.
	 */
	float remainingTime = 0.0f;

	/**
	 * Only a PC_DISMISS change with reason 0 closes this screen, unregistering first;
	 * handleMessage still passes every 2501 result on to handleGameMessage.
	 */
	private void handleActionResult(ActionResult2 rslt, int reason) {
		if (rslt == null) {
			return;
		}
		if (reason != 0) {
			return;
		}

		if (rslt.getChangeType() == PositionChangeType.PC_DISMISS) {
			MessageSender.removeListener(this);

			// close this activity
			setResult(0, null);
			finish();
		}
	}

	/**
	 * On OK, the reply's taskId (which shadows the field) and duration reset the local countdown.
	 * The task is reloaded, restarted at the current millisecond clock and given the new duration,
	 * so refreshRemainingTime counts down from it. An item whose startTime is 0, or a build task
	 * whose taskId is 0, is not re-added. On failure the screen stays open, with an error unless
	 * the packet is null.
	 */
	private boolean handleSpeedUpReply(SoldierPacket soldierPacket) {
		boolean handled = true;

		/*
		 * speed up response
		 */
		dismissNetDialog();
		if (soldierPacket != null && ResultCode.OK == soldierPacket.getCode()) {
			// succeeded
			long taskId = soldierPacket.getTaskId();
			long duration = soldierPacket.getDuration();

			// subtract gold
			ResourceStore hero = gameManager.getResourceStore();
			ResourceCost cost = new ResourceCost();
			cost.gold = costGold;
			hero.subtract(cost);

			// set finished time
			SpeedupManager bq = gameManager.getSpeedupManager();
			if (speedUpType == 1) {
				SpeedupItem speedUpItem = new SpeedupItem();
				bq.loadSpeedupItem(taskId, speedUpItem);
				if (speedUpItem.startTime > 0) {
					// Milliseconds from System.nanoTime, the same monotonic clock
					// refreshRemainingTime reads for elapsed time.
					speedUpItem.startTime = System.nanoTime() / 1000000L;
					speedUpItem.duration = duration;
					bq.addTraining(speedUpItem);
				}
			} else if (speedUpType == 2) {
				BuildTask task = new BuildTask();
				bq.loadBuildTask(taskId, task);
				if (task.taskId > 0) {
					task.startTime = System.nanoTime() / 1000000L;
					task.duration = duration;
					bq.add(task);
				}
			}

			setResult(0, null);
			MessageSender.removeListener(this);

			finish();
		} else {
			// unknown error
			if (soldierPacket != null) {
				showErrorByCode(soldierPacket.getCode().getNumber());
			}
			handled = false;
		}

		return handled;
	}

	/**
	 * Shows the player's gold truncated to int, then inflates one row per SpeedupConfig. All
	 * confirm buttons share one listener and each carries its config id as its tag.
	 */
	private void buildSpeedUpItems() {
		ConfigManager config = ConfigManager.getInstance();
		SpeedupConfigList itemList = config.getSpeedupConfigs(false);

		// ResidueTimeView text
		residueTimeView = (TextView) findViewById(R.id.tv_residueTime);

		// hero resource
		ResourceCost hero = new ResourceCost();
		gameManager.getResourceStore().copyTo(hero);
		int myGold = (int) hero.gold;

		// GoldNum text
		TextView goldNumView = (TextView) findViewById(R.id.tv_haveGoldNum);
		goldNumView.setText(Integer.toString(myGold));

		SpeedUpClickListener speedUpClickListener = new SpeedUpClickListener(this);

		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_speedup);

		for (int i = 0; i < itemList.size(); i++) {
			// inflate from XML
			LayoutInflater inflater = getLayoutInflater();
			View rl = inflater.inflate(R.layout.unionspeedup_item, null);
			TextView goldNumber = (TextView) rl.findViewById(R.id.tv_goldNum);
			TextView desc = (TextView) rl.findViewById(R.id.tv_desc);

			Button confirmButton = (Button) rl.findViewById(R.id.btn_confirm);
			confirmButton.setOnClickListener(speedUpClickListener);

			SpeedupConfig one = itemList.get(i);
			goldNumber.setText(Integer.toString(one.gold));
			desc.setText(one.description);

			confirmButton.setTag(Integer.valueOf(one.id));

			layout.addView(rl);
		}
	}

	/**
	 * Remaining seconds are (duration - elapsed) / 1000 with integer division. For example, a
	 * duration of 60000 ms started 15500 ms ago gives 44500 / 1000 = 44. A negative result shows
	 * 00:00:00 and stores 0; when no started task is found, the view keeps its old text.
	 */
	protected void refreshRemainingTime() {
		if (speedUpType == 1) {
			SpeedupItem item = new SpeedupItem();
			// Training is looked up by soldierType here, while handleSpeedUpReply looks it up by
			// the reply's taskId.
			gameManager.getSpeedupManager().loadSpeedupItem(soldierType, item);

			if (item.startTime > 0) {
				// now the item has already been started
				long startTime = item.startTime;
				long curTime = System.nanoTime() / 1000000L;
				long tt = (item.duration - (curTime - startTime)) / 1000L;
				remainingTime = tt;

				if (remainingTime < 0.0f) {
					remainingTime = 0.0f;
				}

				if (tt > 0) {
					residueTimeView.setText(TimeFormatter.format(tt));
				} else {
					residueTimeView.setText("00:00:00");
				}
			}
		} else if (speedUpType == 2) {
			SpeedupManager bq = gameManager.getSpeedupManager();
			BuildTask task = new BuildTask();
			bq.queryTask(upgradeType, specificType, task);

			if (task.taskId > 0) {
				// now the item has already been started
				long startTime = task.startTime;
				long curTime = System.nanoTime() / 1000000L;
				long tt = (task.duration - (curTime - startTime)) / 1000L;
				remainingTime = tt;
				if (remainingTime < 0.0f) {
					remainingTime = 0.0f;
				}

				if (tt > 0) {
					residueTimeView.setText(TimeFormatter.format(tt));
				} else {
					residueTimeView.setText("00:00:00");
				}
			}
		}
	}

	/**
	 * Only request code 2030 is handled: 61441 with non-zero arg2 returns checkSendFailure and
	 * 61446 returns checkNetTimeout. A 61442 reply returns true, while 2501 and any other reply
	 * also reach handleGameMessage and end in false.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0) {
				switch (msg.arg1) {
				case 2030:
					return checkSendFailure();
				}
			}
			break;
		case 61446:
			switch (msg.arg1) {
			case 2030:
				return checkNetTimeout();
			}
			break;
		case 61442:
			switch (msg.arg1) {
			case 2030:
				handleSpeedUpReply(((SoldierPacket) msg.obj));
				return true;

			case 2501:
				handleActionResult((ActionResult2) msg.obj, msg.arg2);
				break;
			}

			handleGameMessage(msg);
			break;
		}
		return false;
	}

	@Override
	public void requestRefresh() {
		// Does no refresh itself; it queues a message with what set to 4 on speedUpHandler.
		Message msg = speedUpHandler.obtainMessage();
		msg.what = 4;
		speedUpHandler.sendMessage(msg);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppState.ready) {
			finish();
			return;
		}

		this.setContentView(R.layout.layout_unionspeedup);

		Button button = (Button) findViewById(R.id.btn_help);
		button.setOnClickListener(new HelpClickListener4(this, R.string.unionSpeedUpHelp));

		button = (Button) findViewById(R.id.btn_close);
		button.setOnClickListener(new CloseClickListener3(this));

		// Extras must be present: getExtras returns null without them, and getInt would then
		// throw.
		Bundle bundle = getIntent().getExtras();

		speedUpType = bundle.getInt("speedUpType");
		if (speedUpType == 1) {
			soldierType = bundle.getInt("speedUpSoldierType");
		} else if (speedUpType == 2) {
			upgradeType = bundle.getInt("speedUpUpgradeType");
			specificType = bundle.getInt("speedUpSpecificType");
		}
		taskId = bundle.getLong("speedUpTaskId");

		int interval = 1000;
		// Registered under the name unionspeedup with 1000 for both interval arguments; onDestroy
		// cancels it by the same name.
		GameManager.getInstance().getTimerManager().schedule("unionspeedup", new CountdownTask(this), interval, interval);

		buildSpeedUpItems();

		// Draws the remaining time once right away instead of waiting for the first timer tick.
		refreshRemainingTime();

		MessageSender.addListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GameManager.getInstance().getTimerManager().cancel("unionspeedup");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back unregisters, returns result 0 with no data and finishes; onDestroy itself only
			// cancels the timer.
			MessageSender.removeListener(this);

			// close this activity
			setResult(0, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
