/*
 * Lets the player pick a scheme to start a free war period, shows the time left and the player's
 * gold, and lets an active period be cancelled. onCreate builds the views in initView, registers
 * for network messages and schedules a one-second "freewarset" task; requestRefresh posts message
 * 4 to the handler, and updateFreeWarTime recomputes the time left from the saved CityEvent
 * record. Server replies reach handleMessage, where arg1 86 goes to handleSetResult and 97 to
 * handleCancelResult. On success the scheme's gold cost is charged through the "generateres"
 * ResourceGenerator, the record is saved or cleared, PlayerInfo.freeWar is updated and
 * MainActivity is sent postMessage(8, 208, ...).
 */
package com.evnomex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ActivityHolder;
import app.util.TimeFormatter;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.GovernScheme;
import com.evnomex.game.AppState;
import com.evnomex.game.CityEvent;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class FreeWarSetActivity extends BaseActivity
	implements RefreshListener, MessageHandler
{
	/**
	 * One checkbox per scheme, in the same order as the scheme list.
	 */
	ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
	/**
	 * Starts at -1; handleSetResult uses it as an index into the scheme list, so it must hold a
	 * valid position before a set reply arrives.
	 */
	int selectedIndex = -1;
	int lastSchemeIndex = 0;
	
	private TextView freeWarTimeView = null;
	/**
	 * Receives the message 4 that requestRefresh posts from the timer.
	 */
	private FreeWarSetHandler handler = new FreeWarSetHandler(this);
	
	TimerManager scheduler = GameManager.getInstance().getTimerManager();
	
	/**
	 * Seconds left in the active free war, clamped at 0; zero also decides that the cancel button
	 * is hidden.
	 */
	private int remainingSeconds = 0;
	
	private Button cancelButton = null;
	
	/**
	 * Reloads the free war record and recomputes the time left. The text is rewritten only when
	 * under a day remains, so a day count set by initView stays until the time drops below 86400
	 * seconds. Type 184 is the value handleSetResult stores when it saves a record.
	 */
	final void updateFreeWarTime() {
		Log.e("FreeWarSet", "free war update time view ----");
		
		CityEvent info = new CityEvent();
		GameManager.getInstance().getSpeedupManager().loadFreeWarInfo(info);
		
		if (info.type == 184) {
			long startTime = info.startTime;
			// Seconds from System.nanoTime, the same clock handleSetResult uses for startTime, so
			// the difference is the elapsed time. With a duration of 3600 and 600 seconds elapsed,
			// 3000 seconds remain.
			long currentTime = (long)(System.nanoTime()/1000000000);
			long elapsed = currentTime-startTime;
			
			remainingSeconds = (int)(info.duration - elapsed);
			if (remainingSeconds <= 0) {
				remainingSeconds = 0;
			}
			
			// Integer division: 90000 / 86400 is 1 and leaves the text as it is, while 80000 /
			// 86400 is 0 and refreshes it.
			if (remainingSeconds/86400 < 1) {
				//only refresh the remaining time within 24 hours.
				String timeText = TimeFormatter.format(remainingSeconds);
				
				freeWarTimeView.setText(timeText);
			}
		} else {
			// With no saved record the view shows "0" and the cancel button is hidden below.
			remainingSeconds = 0;
			freeWarTimeView.setText("0");
		}
		
		// This only hides the button; nothing here makes it visible again.
		if (remainingSeconds <= 0 && cancelButton != null) {
			cancelButton.setVisibility(View.INVISIBLE);
		}
	}
	
	public String toText(int value) {
		return Integer.toString(value);
	}
	
	/**
	 * Runs once from onCreate. It sets the time text, adds one row per scheme, shows the current
	 * gold and wires the confirm and cancel buttons. It also sets remainingSeconds, which decides
	 * whether cancel starts out hidden.
	 */
	public void initView() {
		freeWarTimeView = (TextView)findViewById(R.id.curFreeWarTime);
		String param;
		
		CityEvent info = new CityEvent();
		GameManager.getInstance().getSpeedupManager().loadFreeWarInfo(info);
		if (info.type == 184) {
			long startTime = info.startTime;
			long currentTime = (long)(System.nanoTime()/1000000000);
			long elapsed = currentTime-startTime;
			
			remainingSeconds = (int)(info.duration - elapsed);
			if (remainingSeconds <= 0) {
				remainingSeconds = 0;
			}
			String timeText;
			
			//a day or more left: show the days, rounded up
			if (remainingSeconds/86400 >= 1) {
				// Whole days, rounded up. For example, 200000 s gives 2 days plus a 27200
				// remainder, which shows 3. Exactly 172800 s shows 2. Because the test is ">= 1",
				// anything under one day (86400 s) goes to format.
				timeText = (int)(remainingSeconds%86400 > 0 ? (double)(remainingSeconds/86400 + 1) : (double)remainingSeconds/86400) + getString(R.string.Day);
			} else {
				// Under a day the text comes from TimeFormatter, the same call the timer refresh
				// uses.
				timeText = TimeFormatter.format(remainingSeconds);
			}
			
			param = timeText;
		} else {
			param = "0";
		}
		
		freeWarTimeView.setText(param);
		
		LinearLayout schemesList = (LinearLayout)findViewById(R.id.FreeWarSchemesList);
		
		// Index i here matches index i in checkBoxes and the index handleSetResult later reads
		// through selectedIndex.
		ArrayList<GovernScheme> schemes = ConfigManager.getInstance().getSchemeList(false).schemes;
		for (int i=0; i<schemes.size(); i++) {
			GovernScheme singleScheme = schemes.get(i);
			LayoutInflater inflater = getLayoutInflater();
			View schemeItem = inflater.inflate(R.layout.governscheme_item, null);
			
			TextView descriptionLabel = (TextView)schemeItem.findViewById(R.id.SchemeDescription);
			descriptionLabel.setText(singleScheme.description);
			
			CheckBox checkBox = (CheckBox)schemeItem.findViewById(R.id.SchemeCheckbox);
			checkBox.setOnClickListener(new SchemeCheckClickListener(this));
			// The checkbox's layout id is replaced with the scheme's id, so each box can be told
			// apart from its view id.
			checkBox.setId(singleScheme.id);
			checkBoxes.add(checkBox);
			schemesList.addView(schemeItem);
		}

		Button confirmButton = (Button)findViewById(R.id.btn_FreeWarSetConfirm);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		
		// The timer registered as "generateres" must be a ResourceGenerator; it fills a
		// ResourceCost with the current stock.
		ResourceGenerator gen = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost res = new ResourceCost();
		gen.fillResources(res);
		
		//load my current money.
		TextView myMoney = (TextView)findViewById(R.id.OwnGoldCnt);
		// Gold is truncated to int before it is shown.
		myMoney.setText(toText((int)res.gold));
		
		cancelButton = (Button)findViewById(R.id.btn_CancelFreeWar);
		CancelFreeWarClickListener cl = new CancelFreeWarClickListener(this);
		cancelButton.setOnClickListener(cl);
		
		// With no active period, or one that has run out, cancelling is not offered.
		if (remainingSeconds <= 0) {
			cancelButton.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Asks about charging; the positive button goes to ChargeConfirmListener and the negative one
	 * to ChargeCancelListener.
	 */
	public void showChargeDialog(String context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(context);

		builder.setPositiveButton(R.string.chargeTitle,
				new ChargeConfirmListener(this));
		builder.setNegativeButton(R.string.cancel,
				new ChargeCancelListener(this));
		builder.show();
	}
	
	/**
	 * Confirms a cancel; only the positive button uses CancelConfirmListener, and the negative one
	 * shares DialogCancelListener with showGenericDialog.
	 */
	public void showCancelConfirm(String context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(context);

		builder.setPositiveButton(R.string.ok,
				new CancelConfirmListener(this));
		builder.setNegativeButton(R.string.cancel,
				new DialogCancelListener(this));
		builder.show();
	}
	
	public void showGenericDialog(String context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(context);

		builder.setPositiveButton(R.string.ok,
				new GenericConfirmListener(this));
		builder.setNegativeButton(R.string.cancel,
				new DialogCancelListener(this));
		builder.show();
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		boolean handled = false;
		switch (msg.what) {
		case 61441: //send state
			// Only the set request (arg1 86) reacts to a nonzero send state; any other request
			// falls through and returns false.
			if (msg.arg2 != 0) {
				if (86 == msg.arg1) {
					handled = checkSendFailure();
				}
			}
			break;
		case 61442: //response received
			if (86 == msg.arg1) {
				NetResponse response = (NetResponse)msg.obj;
				// Replies return the handler's own result directly and never reach the handled
				// flag.
				return handleSetResult(response);
			} else if (97 == msg.arg1) {
				NetResponse response = (NetResponse)msg.obj;
				return handleCancelResult(response);
			}
			break;
		case 61446: //timeout
			if (86 == msg.arg1) {
				// Timeouts are checked only for the set request.
				handled = checkNetTimeout();
			} 
			break;
		default:
			break;
		}
		return handled;
	}
	
	
	public boolean handleSetResult(NetResponse response) {
		boolean returnValue = false;
		// The wait dialog is closed on every path, including a null reply, which returns false
		// with no error shown.
		dismissNetDialog();
		if (response != null && ResultCode.OK == response.getCode()) {
			// Unregisters before finishing, so no later reply reaches a closing activity.
			MessageSender.removeListener(this);
			//success, stop the countdown and activate the selected scheme.
			scheduler.cancel("freewarset");
			// Reads the same scheme list initView used, at selectedIndex; -1 or an index out of
			// range throws here.
			GovernScheme scheme = ConfigManager.getInstance().getSchemeList(false).schemes.get(selectedIndex);
			
			//set the gold consumption to the resources generator.
			ResourceGenerator gen = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
			ResourceCost cost = new ResourceCost();
			cost.gold = scheme.goldCost;
			gen.consume(cost);
			
			CityEvent info = new CityEvent();
			info.playerId = GameManager.getInstance().getPlayerInfo().playerId;
			// The start time uses the nanoTime-based seconds that updateFreeWarTime subtracts
			// from.
			info.startTime = (long)(System.nanoTime()/1000000000);
			info.duration = scheme.duration;
			// Type 184 is what both time readers check before they trust the record.
			info.type = 184;
			GameManager.getInstance().getSpeedupManager().saveFreeWarInfo(info);
			
			GameManager.getInstance().getPlayerInfo().freeWar = true;
			
			setResult(RESULT_OK);
			finish();
			
			// Runs after finish(); the main screen is told to refresh its status only when
			// ActivityHolder holds an activity.
			MainActivity mp = (MainActivity)ActivityHolder.activity;
			if (mp != null) {
				Log.e("FreeWarSet", "fresh status mark 1 ------");
				mp.postMessage(8, 208, 0, null, null);
			}
			
			returnValue = true;
		} else if (response != null) {
			int errorCode = response.getCode().getNumber();
			showErrorByCode(errorCode);
		}
		
		return returnValue;
	}
	
	public boolean handleCancelResult(NetResponse response) {
		boolean returnValue = false;
		dismissNetDialog();
		if (response != null && ResultCode.OK == response.getCode()) {
			// Cancelling charges the gold cost of the entry the scheme list returns for get(1),
			// whatever scheme was chosen to start.
			GovernScheme config = ConfigManager.getInstance().getSchemeList(false).get(1);

			ResourceGenerator gen = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
			ResourceCost cost = new ResourceCost();
			cost.gold = config.goldCost;
			gen.consume(cost);
			
			// With the record cleared, later loads no longer see type 184, so the time reads as 0.
			GameManager.getInstance().getSpeedupManager().clearFreeWarInfo();
			GameManager.getInstance().getPlayerInfo().freeWar = false;
			
			MainActivity mp = (MainActivity)ActivityHolder.activity;
			if (mp != null) {
				mp.postMessage(8, 208, 0, null, null);
			}
			
			returnValue = true;
		} else if (response != null) {
			int errorCode = response.getCode().getNumber();
			showErrorByCode(errorCode);
		}
		
		return returnValue;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_freewarset);
		
		Button btn = (Button) findViewById(R.id.btn_help);
		btn.setOnClickListener(new HelpClickListener4(this));
		btn = (Button) findViewById(R.id.btn_close);
		btn.setOnClickListener(new CloseClickListener3(this));
		
		initView();
		
		MessageSender.addListener(this);
		
		// The task is built with this activity, which is the RefreshListener that receives
		// requestRefresh.
		CountdownTask task = new CountdownTask(this);
		// First tick after one second, then one every second. It is cancelled on success, on back
		// and in onDestroy.
		scheduler.schedule("freewarset", task, 1000L, 1000L);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results from started activities are ignored for every result code.
		switch (resultCode) {
		default:
			return;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		// Also covers exits other than back or a successful set, so the timer and listener never
		// outlive the activity.
		MessageSender.removeListener(this);
		scheduler.cancel("freewarset");
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			scheduler.cancel("freewarset");
			setResult(RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	//called by the timer; the time view is updated on the handler's thread
	@Override
	public void requestRefresh() {
		Message msg = handler.obtainMessage();
		// Code 4 is the refresh request FreeWarSetHandler receives; since it is sent through the
		// handler, the view is updated on that handler's thread rather than the timer's.
		msg.what = 4;
		handler.sendMessage(msg);
	}
}
