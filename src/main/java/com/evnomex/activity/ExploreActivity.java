/*
 * Lets the player pick how many footmen (unit id 0) to send, using a seek bar paired with a text
 * field, and handles the server's replies tagged 27. initSlider caps the bar at the queued footman
 * amount, and onProgressChanged keeps selectedUnits in step with the bar. A successful reply turns
 * the tile and the selection into an AttackRequest, deducts the troops from the city queue,
 * registers the march and its consume rates, notifies MainActivity and closes. The screen listens
 * to MessageSender from onCreate until it leaves.
 */
package com.evnomex.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex.game.ActionType;
import com.evnomex.game.AppState;
import com.evnomex.game.AttackLoot;
import com.evnomex.game.AttackRequest;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.TextUtil;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ArmyReport;
import com.evnomex.proto.ResourceType;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

/**
 * Sends footmen from the friend city's queue to explore the tile passed in the intent ("tileinfo").
 * The explore request goes out as 27 (ExploreSendClickListener); its reply records the march.
 */
public class ExploreActivity extends BaseActivity implements MessageHandler, SeekBar.OnSeekBarChangeListener {

	/**
	 * Read from the "tileinfo" extra in onCreate; onExploreResult reads its level, position, state
	 * and texts, so it must be set before a reply arrives.
	 */
	UnionInfo tileInfo = null;

	/**
	 * Troops chosen for the march, footmen (id 0) only.
	 */
	Inventory selectedUnits = new Inventory();

	/**
	 * Set by ExploreFootmanSliderTask before it moves the slider, so the slider leaves the typed
	 * text alone.
	 */
	boolean finished = false;

	/**
	 * The slider's maximum is the footman amount in the city queue (0 without one).
	 */
	protected void initSlider() {
		// Stays 0 if the queue is null or has no id-0 entry; if several id-0 entries exist, the
		// last one wins.
		int footmanCount = 0;
		Inventory inventory = GameManager.getInstance().getCityData().queue;
		if (inventory != null) {
			for (int i = 0; i < inventory.getItemCount(); i++) {
				InventoryItem item = inventory.getItemAt(i);
				if (0 == item.id) {
					footmanCount = item.amount;
				}
			}
		}
		SeekBar sb = (SeekBar) findViewById(R.id.sb_ftman);
		sb.setMax(footmanCount);
		sb.setOnSeekBarChangeListener(this);
		((TextView) findViewById(R.id.tv_footmansum)).setText(Integer.toString(footmanCount));
		EditText et = (EditText) findViewById(R.id.et_footmanselsum);
		// Typed text drives the bar through ExploreFootmanSliderTask, which is given the same
		// maximum.
		et.addTextChangedListener(new ExploreFootmanSliderTask(this, et, footmanCount));
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Created on the first move, so selectedUnits holds at most one id-0 entry, carrying the
		// bar's current value.
		InventoryItem ii = selectedUnits.getItemById(0);
		if (ii == null) {
			ii = new InventoryItem();
			ii.id = 0;
			selectedUnits.addItem(ii);
		}
		ii.amount = progress;
		// A move caused by typed text arrives with finished set, so the text is not rewritten and
		// text and bar don't feed each other; clearing the flag lets the next move write again.
		if (!finished) {
			((EditText) findViewById(R.id.et_footmanselsum)).setText(Integer.toString(progress));
		}
		finished = false;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// A touch on the bar always lets its moves write to the text field.
		finished = false;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only messages with arg1 27 are taken, and 61441 also needs a nonzero arg2; anything else
		// returns false.
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0 && 27 == msg.arg1) {
				return checkSendFailure();
			}
			break;
		case 61442:
			if (27 == msg.arg1) {
				return onExploreResult((ArmyReport) msg.obj, msg.arg2);
			}
			break;
		case 61446:
			if (27 == msg.arg1) {
				return checkNetTimeout();
			}
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * On success records the explore march (state 162, shown by MiliActionActivity), takes the
	 * sent footmen off the city queue, hands the march's consume rates to the resource generator
	 * and closes.
	 */
	protected boolean onExploreResult(ArmyReport result, int errcode) {
		dismissNetDialog();
		// A null report or an error code both go to showErrorByCode; either way the method returns
		// true.
		if (result != null && errcode == 0) {
			AttackRequest request = new AttackRequest();
			CityData info = GameManager.getInstance().getCityData();
			request.fromCityId = info.id;
			request.fromName = info.name;
			request.fromPos.set(info.storage);
			request.troops.copyFrom(selectedUnits);
			request.level = tileInfo.level;
			request.targetPos.set(tileInfo.storage);
			request.terrainType = tileInfo.state;
			// Tiles in state 7 or 8 are named by their leader; any other state uses TextUtil's
			// type name.
			if (7 != tileInfo.state && 8 != tileInfo.state) {
				request.targetName = TextUtil.getTypeName(tileInfo.state);
			} else {
				request.targetName = tileInfo.leaderName;
			}
			request.targetTime = tileInfo.createTime;
			request.targetDescription = tileInfo.description;
			request.type = ActionType.MILIACTION_EXPLORE;
			// Milliseconds from System.nanoTime, a monotonic clock not tied to wall time.
			request.startTime = System.nanoTime() / 1000000;
			// The reply's task id keys the march; it arrives remain_time milliseconds from now.
			request.id = result.getTaskId();
			request.duration = result.getRemainTime();
			request.state = 162;
			Inventory inventory = GameManager.getInstance().getCityData().queue;
			if (inventory != null) {
				for (int i = 0; i < selectedUnits.getItemCount(); i++) {
					InventoryItem item = selectedUnits.getItemAt(i);
					InventoryItem queueItem = inventory.getItemById(item.id);
					if (queueItem != null) {
						// Each sent unit is subtracted from the queue entry with the same id, and
						// units missing from the queue are skipped. Example: a queue of 50 with 20
						// sent leaves 30.
						queueItem.amount -= item.amount;
					}
				}
			}
			GameManager.getInstance().getSpeedupManager().addAction(request);
			ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
			AttackLoot loot = new AttackLoot();
			// The reply's consume rates, per second and scaled by 1000 as CityData keeps them.
			for (int i = 0; i < result.getConsumeRateCount(); i++) {
				com.evnomex.proto.ResourceEntry2 entry = result.getConsumeRate(i);
				// Example: a yield of 0.5 is stored as 500.
				if (ResourceType.COPPER == entry.getType())
					loot.copper = (float) (entry.getYield() * 1000);
				else if (ResourceType.FOOD == entry.getType())
					loot.food = (float) (entry.getYield() * 1000);
				else if (ResourceType.IRON == entry.getType())
					loot.iron = (float) (entry.getYield() * 1000);
				else if (ResourceType.POPULATION == entry.getType())
					loot.population = (float) (entry.getYield() * 1000);
				else if (ResourceType.STONE == entry.getType())
					loot.stone = (float) (entry.getYield() * 1000);
				else if (ResourceType.WOOD == entry.getType())
					loot.wood = (float) (entry.getYield() * 1000);
			}
			generator.setProduction(loot);
			// CANCELED is returned even on success; the listener is removed before finish so later
			// replies don't reach the closing screen.
			setResult(RESULT_CANCELED, null);
			MessageSender.removeListener(this);
			MainActivity mainActivity = (MainActivity) ActivityHolder.activity;
			if (mainActivity != null) {
				// The 8/169 message is posted only while a MainActivity is held.
				mainActivity.postMessage(8, 169, 0, null, null);
			}
			finish();
		} else {
			showErrorByCode(errcode);
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without ready game state the screen closes at once, before any layout or listener is
		// set.
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_explore);
		tileInfo = (UnionInfo) getIntent().getSerializableExtra("tileinfo");
		Button btn = (Button) findViewById(R.id.btn_selectok);
		btn.setOnClickListener(new ExploreSendClickListener(this));
		initSlider();
		// Registered only after setup, so handleMessage runs with tileInfo and the slider in
		// place.
		MessageSender.addListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back clears the listener and sets the result here, then passes the key on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED, null);
			MessageSender.removeListener(this);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Removed again for exits that bypass both the success path and the back key.
		MessageSender.removeListener(this);
		super.onDestroy();
	}
}
