/*
 * Shows the auto-supply setting for the city, or for the union when the intent extra "type" is 4.
 * It lists the selectable supply schemes, the time left on the current supply event and the gold
 * held. onCreate reads the type, builds the views in initView, registers with MessageSender and
 * schedules a CountdownTask under "autosupply", while requestRefresh posts message 4 to
 * supplyHandler. handleMessage sends codes 102 and 2047 to the scheme-confirm handlers and codes
 * 103 and 2048 to the gold-toggle handlers. A confirmed scheme charges goldAmount, stores a new
 * type-212 supply event, cancels the countdown and finishes with RESULT_OK.
 */
package com.evnomex.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TimeFormatter;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.GovernScheme;
import com.evnomex.timer.TimerManager;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.CityData;
import com.evnomex.game.CityEvent;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.ItemDef;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.ResourceStore;
import com.evnomex.game.AppState;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class AutoSupplyActivity extends BaseActivity implements RefreshListener,MessageHandler {
	/**
	 * One check box per scheme, collected in initView, with each box's view id replaced by its
	 * scheme id.
	 */
	ArrayList<CheckBox> schemeCheckBoxes = new ArrayList<CheckBox>();
	/**
	 * The confirm handlers read these to look up the scheme duration and to charge gold. They are
	 * -1 and 0 until something sets them.
	 */
	int selectedSchemeId = -1, goldAmount = 0;

	private TextView remainTimeView = null;
	private LinearLayout useGoldLayout = null;
	private CheckBox useGoldCheckBox = null;

	private SupplyHandler supplyHandler = new SupplyHandler(this);
	/**
	 * Shared timer manager. The "autosupply" task scheduled in onCreate is cancelled on confirm,
	 * on back and on destroy.
	 */
	TimerManager actionLog = GameManager.getInstance().getTimerManager();
	/**
	 * A value of 4 selects the union texts, the union gold store and the union flag. Any other
	 * value, including the default 5, uses the city's.
	 */
	int supplyType = 0;

  
	/**
	 * Recomputes the seconds left on the supply event. Start and now are both nanoTime seconds, so
	 * remaining = duration - (now - start), clamped at 0; for example, start 1000, now 1600 and
	 * duration 3600 give 3000. The label is rewritten only when under 86400 s, and the gold option
	 * shows only while a type-212 event exists.
	 */
	final void refreshRemainTime() {
		CityEvent oldEvent = new CityEvent();
		if (supplyType == 4) {
			GameManager.getInstance().getSpeedupManager().readSupplyEvent(oldEvent);
		} else {
			GameManager.getInstance().getSpeedupManager().readSupplyEvent(oldEvent);
		}

		if (oldEvent.type == 212) {
			long startTime = oldEvent.startTime;
			long curTime = System.nanoTime() / 1000000000;
			long elapsedSeconds = curTime - startTime;
			int remainTime = (int) (oldEvent.duration - elapsedSeconds);

			if (remainTime <= 0) {
				remainTime = 0;
			}

			if (remainTime / 86400 < 1) {
				String remainTimeString = TimeFormatter.format(remainTime);
				remainTimeView.setText(remainTimeString);
			}
			useGoldLayout.setVisibility(View.VISIBLE);
		} else {
			remainTimeView.setText("0");
			useGoldLayout.setVisibility(View.GONE);
		}

	}

	

	public void initView() {
		remainTimeView = (TextView) findViewById(R.id.tv_curRemainTime);
		useGoldLayout = (LinearLayout) findViewById(R.id.ll_autoSupplyUseGold);
		useGoldCheckBox = (CheckBox) findViewById(R.id.cb_isUseGold);

		TextView desc = (TextView) findViewById(R.id.tv_autoSupplyDesc);
		if (supplyType == 4) {
			desc.setText(R.string.unionAutoSupplyDesc);
		} else {
			desc.setText(R.string.autoSupplyDesc);
		}

		TextView useGoldDesc = (TextView) findViewById(R.id.tv_useGoldDesc);
		if (supplyType == 4) {

			useGoldDesc.setText(R.string.unionAutoSupplyUseGoldDesc);
		} else {
			useGoldDesc.setText(R.string.autoSupplyUseGoldDesc);
		}

		// The first fill of the label adds a whole-day form that refreshRemainTime does not have.
		CityEvent oldEvent = new CityEvent();
		if (supplyType == 4) {
			GameManager.getInstance().getSpeedupManager().readSupplyEvent(oldEvent);
		} else {
			GameManager.getInstance().getSpeedupManager().readSupplyEvent(oldEvent);
		}

		String remainTimeString = "0";
		if (oldEvent.type == 212) {
			long startTime = oldEvent.startTime;
			long curTime = System.nanoTime() / 1000000000;
			long elapsedSeconds = curTime - startTime;
			double remainTime = (int) (oldEvent.duration - elapsedSeconds);

			if (remainTime <= 0) {
				remainTime = 0;
			}
			double i_days = 0;

			// More than one day left: show whole days, rounded up
			if ((i_days = remainTime / (24 * 60 * 60)) > 1) {
				// Rounds a partial day up. 100000 s gives 1.157 with a positive remainder, so it
				// becomes 2.157 and shows as 2 days. Exactly 86400 s gives a ratio of 1, which is
				// not above 1, so it uses the clock format. 172800 s has no remainder and shows 2
				// days.
				if (remainTime % (24 * 60 * 60) > 0) {
					i_days++;
				}
				remainTimeString = (int) i_days + getString(R.string.Day);
			} else {
				remainTimeString = TimeFormatter.format((long) remainTime);
			}
			useGoldLayout.setVisibility(View.VISIBLE);
		} else {
			useGoldLayout.setVisibility(View.GONE);
		}
		remainTimeView.setText(remainTimeString);

		LinearLayout schemesList = (LinearLayout) findViewById(R.id.ll_autoSupplySchemesList);
		ConfigManager configManager = ConfigManager.getInstance();
		// Each scheme inflates one row holding its description and a check box with its own
		// selection listener.
		ArrayList<GovernScheme> schemes = configManager.getSupplySchemes(false).schemes;
		for (int i = 0; i < schemes.size(); i++) {
			GovernScheme scheme = schemes.get(i);
			View schemeItem = getLayoutInflater().inflate(R.layout.governscheme_item, null);
			TextView sdescription = (TextView) schemeItem.findViewById(R.id.SchemeDescription);
			sdescription.setText(scheme.description);

			CheckBox checkBox = (CheckBox) schemeItem.findViewById(R.id.SchemeCheckbox);
			checkBox.setOnClickListener(new AutoSupplySchemeSelectListener(this));

			checkBox.setId(scheme.id);
			schemeCheckBoxes.add(checkBox);

			schemesList.addView(schemeItem);
		}

		Button confirmOKBtn = (Button) findViewById(R.id.btn_confirm);
		confirmOKBtn.setOnClickListener(new AutoSupplySetListener(this));

		int goldCount = 0;

		// Union mode reads gold from the resource store and city mode reads it from the
		// "generateres" generator. These are the same places the matching confirm handler later
		// charges.
		if (4 == supplyType) {
			ResourceCost markStore = new ResourceCost();
			GameManager.getInstance().getResourceStore().copyTo(markStore);
			goldCount = (int) (markStore.gold);

		} else {
			ResourceGenerator rg = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
			ResourceCost resources = new ResourceCost();
			rg.fillResources(resources);
			goldCount = (int) resources.gold;
		}
		TextView goldTextView = (TextView) findViewById(R.id.tv_ownGold);
		goldTextView.setText(Integer.toString(goldCount));

		// The gold check box starts from the union's enabled flag or the city's active flag, the
		// same flags the toggle handlers flip.
		if (supplyType == 4) {
			ItemDef unionResPack = GameManager.getInstance().getUnionInfo();
			useGoldCheckBox.setChecked(unionResPack.enabled);
		} else {
			CityData friendResPack = GameManager.getInstance().getCityData();
			useGoldCheckBox.setChecked(friendResPack.active);
		}

		useGoldCheckBox.setOnClickListener(new AutoSupplyToggleListener(this));
	}

	public void showConfirmDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.chargeTitle, new ChargeConfirmListener(this));

		builder.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
		builder.show();
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 61441:
			if (0 != msg.arg2 && (102 == msg.arg1 || 103 == msg.arg1 || 2047 == msg.arg1 || 2048 == msg.arg1)) {
				return checkSendFailure();
			}
			break;

		case 61442:
			if (102 == msg.arg1) {
				return onSupplyConfirmed((NetResponse) msg.obj);
			}

			else if (103 == msg.arg1) {
				return onUseGoldToggled((NetResponse) msg.obj);
			}

			else if (2047 == msg.arg1) {
				return onUnionSupplyResult((NetResponse) msg.obj);
			} else if (2048 == msg.arg1) {
				return onUnionGoldToggled((NetResponse) msg.obj);
			}

			break;
		case 61446: {
			if ((102 == msg.arg1 || 103 == msg.arg1 || 2047 == msg.arg1 || 2048 == msg.arg1)) {
				return checkNetTimeout();
			}
		}
			break;
		}
		return false;
	}

	/**
	 * Any failure, including a null response, dismisses the dialog and leaves the screen open.
	 * Only an OK response charges goldAmount through the resource generator and starts the new
	 * event.
	 */
	public boolean onSupplyConfirmed(NetResponse response) {
		dismissNetDialog();
		if (null == response || ResultCode.OK != response.getErrCode()) {
			if (null != response) {
				showErrorByCode(response.getErrCode().getNumber());
			}
			return false;
		}

		ResourceGenerator rg = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost resCost = new ResourceCost();
		resCost.gold = goldAmount;
		rg.consume(resCost);

		ConfigManager configManager = ConfigManager.getInstance();
		// selectedSchemeId must name an existing scheme, because scheme.duration is read directly.
		GovernScheme scheme = configManager.getSupplySchemes(false).get(selectedSchemeId);

		CityEvent newEvent = new CityEvent();
		// The start time is in nanoTime seconds, the unit refreshRemainTime subtracts from.
		newEvent.startTime = System.nanoTime() / 1000000000;
		newEvent.duration = scheme.duration;
		newEvent.type = 212;

		GameManager.getInstance().getSpeedupManager().setSupplyEvent(newEvent);
		MessageSender.removeListener(this);
		actionLog.cancel("autosupply");

		setResult(RESULT_OK);
		finish();
		return true;

	}

	public void showCancelableDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ok, new AutoSupplySchemeSelectListener(this));

		builder.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
		builder.show();
	}

	/**
	 * The city flag flips only on an OK reply. The check box is then reset from the flag either
	 * way, which undoes the user's click when the request failed.
	 */
	public boolean onUseGoldToggled(NetResponse response) {
		dismissNetDialog();
		if (null == response || ResultCode.OK != response.getErrCode()) {
			if (null != response) {
				showErrorByCode(response.getErrCode().getNumber());
			}
		} else {
			CityData friendResPack = GameManager.getInstance().getCityData();
			friendResPack.active = !friendResPack.active;
		}
		CityData friendResPack = GameManager.getInstance().getCityData();
		useGoldCheckBox.setChecked(friendResPack.active);
		return true;
	}

	/**
	 * Works like onSupplyConfirmed but charges gold to the union resource store instead of the
	 * generator.
	 */
	public boolean onUnionSupplyResult(NetResponse reply) {
		dismissNetDialog();
		if (null == reply || ResultCode.OK != reply.getErrCode()) {
			if (null != reply) {
				showErrorByCode(reply.getErrCode().getNumber());
			}
			return false;
		}

		ResourceStore store = GameManager.getInstance().getResourceStore();

		ResourceCost storeCost = new ResourceCost();
		storeCost.gold = goldAmount;
		store.subtract(storeCost);

		ConfigManager configManager = ConfigManager.getInstance();
		GovernScheme scheme = configManager.getSupplySchemes(false).get(selectedSchemeId);

		CityEvent newEvent = new CityEvent();
		newEvent.startTime = System.nanoTime() / 1000000000;
		newEvent.duration = scheme.duration;
		newEvent.type = 212;

		GameManager.getInstance().getSpeedupManager().setSupplyEvent(newEvent);
		MessageSender.removeListener(this);
		actionLog.cancel("autosupply");

		setResult(RESULT_OK);
		finish();
		return true;
	}

	/**
	 * Union counterpart of onUseGoldToggled: the enabled flag flips only on OK, and the box always
	 * re-syncs to it.
	 */
	public boolean onUnionGoldToggled(NetResponse reply) {
		dismissNetDialog();
		ItemDef unionResPack = GameManager.getInstance().getUnionInfo();
		if (null == reply || ResultCode.OK != reply.getErrCode()) {
			if (null != reply) {
				showErrorByCode(reply.getErrCode().getNumber());
			}
		} else {
			unionResPack.enabled = !unionResPack.enabled;
		}
		useGoldCheckBox.setChecked(unionResPack.enabled);
		return true;
	}

	@Override
	public void requestRefresh() {
		Message ms = supplyHandler.obtainMessage();
		ms.what = 4;
		supplyHandler.sendMessage(ms);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (false == AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_autosupply);

		Button helpBtn = (Button) findViewById(R.id.btn_help);
		helpBtn.setOnClickListener(new HelpClickListener4(this));
		Button closeBtn = (Button) findViewById(R.id.btn_close);
		closeBtn.setOnClickListener(new CloseClickListener3(this));

		// The type must be read before initView, which branches on it. A missing extra gives 5,
		// the city mode.
		supplyType = getIntent().getIntExtra("type", 5);
		initView();

		MessageSender.addListener(this);
		CountdownTask countdown = new CountdownTask(this);
		// Scheduled with 1000 and 1000 under the same key that the confirm, back and destroy paths
		// cancel.
		actionLog.schedule("autosupply", countdown, 1 * 1000, 1 * 1000);

	}

	@Override
	public void onDestroy() {
		MessageSender.removeListener(this);
		actionLog.cancel("autosupply");
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// 返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back unregisters, cancels the countdown and finishes explicitly with
			// RESULT_CANCELED.
			MessageSender.removeListener(this);
			actionLog.cancel("autosupply");
			setResult(RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, msg);
	}
}
