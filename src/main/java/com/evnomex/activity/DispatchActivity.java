/*
 * Lets the player choose how many units of each of four kinds to send from the current city to a
 * target named in the launch intent, then handles the server's reply to that dispatch.
 * setupUnitSliders reads the city's unit queue to set up each slider, label and input watcher.
 * handleMessage routes replies with arg1 51 to dispatchTroops, the send-failure check or the
 * timeout check. On success the request is recorded as an action, the chosen units are deducted
 * from the city queue, resource figures go to the resource timer and the screen closes.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import common.ActivityHolder;
import engine.math.CityMarker;

import com.evnomex.game.ActionType;
import com.evnomex.game.AppState;
import com.evnomex.game.AttackLoot;
import com.evnomex.game.AttackRequest;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.InventoryItem;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.proto.ArmyReport;
import com.evnomex.proto.ResourceEntry2;
import com.evnomex.proto.ResourceType;
import com.evnomex_8849.hszg.R;

public class DispatchActivity extends BaseActivity implements com.evnomex.network.MessageHandler  {

	/**
	 * Units chosen for dispatch. dispatchTroops copies them into the request and subtracts each
	 * amount from the matching queue entry.
	 */
	com.evnomex.game.Inventory selectedUnits = new Inventory();
	private int targetId = 0;
	CityMarker targetPos = new CityMarker();
	String targetName = "";
	int targetType = 0;
    /**
     * Available count per unit kind, set from the city queue in setupUnitSliders and passed to the
     * matching input watcher. A kind that is missing from the queue stays 0.
     */
    private int footmanCount = 0;
    private int cavalryCount = 0;
    private int arrowCount = 0;
    private int tankCount = 0;
    boolean isDispatching = false;

    /**
     * Each queue entry with id 0 to 3 sets its slider's maximum and its total label to the entry's
     * amount; other ids are ignored. The watchers are built after the loop so they receive the
     * counts just read. If the queue is null, every count stays 0.
     */
    protected void setupUnitSliders() {
        com.evnomex.game.CityData cityData = GameManager.getInstance().getCityData();
        com.evnomex.game.Inventory inventory = cityData.queue;
        if (inventory != null) {
            SeekBar sb = null;
            TextView tv = null;
            com.evnomex.game.InventoryItem item = null;
            DispatchSeekBarListener seekBarChangeListener = new DispatchSeekBarListener(this);
            for (int i = 0; i < inventory.getItemCount(); ++i) {
                item = inventory.getItemAt(i);
                if (2 == item.id) {// 弓兵
                    sb = (SeekBar) findViewById(R.id.sb_arrow);
                    sb.setMax(item.amount);
                    sb.setOnSeekBarChangeListener(seekBarChangeListener);
                    tv = (TextView) findViewById(R.id.tv_arrowmansum);
                    tv.setText(Integer.toString(item.amount));
                    arrowCount = item.amount;
                } else if (1 == item.id) {// 骑兵
                    sb = (SeekBar) findViewById(R.id.sb_cavalry);
                    sb.setMax(item.amount);
                    sb.setOnSeekBarChangeListener(seekBarChangeListener);
                    tv = (TextView) findViewById(R.id.tv_cavalrysum);
                    tv.setText(Integer.toString(item.amount));
                    cavalryCount = item.amount;
                } else if (0 == item.id) {// 步兵
                    sb = (SeekBar) findViewById(R.id.sb_ftman);
                    sb.setMax(item.amount);
                    sb.setOnSeekBarChangeListener(seekBarChangeListener);
                    tv = (TextView) findViewById(R.id.tv_footmansum);
                    tv.setText(Integer.toString(item.amount));
                    footmanCount = item.amount;
                } else if (3 == item.id) {// 坦克
                    sb = (SeekBar) findViewById(R.id.sb_tank);
                    sb.setMax(item.amount);
                    sb.setOnSeekBarChangeListener(seekBarChangeListener);
                    tv = (TextView) findViewById(R.id.tv_tanksum);
                    tv.setText(Integer.toString(item.amount));
                    tankCount = item.amount;
                }
            }
        }
        // Coordinates are cast to int, which truncates, so a position of (12.7, 3.2) shows as
        // (12,3).
        String sDesc = (cityData.name + "(" + (int) cityData.storage.x + "," + (int) cityData.storage.y + ")");
        String eDesc = (targetName + "(" + (int) targetPos.x + "," + (int) targetPos.y + ")");
        // The format string takes the origin text first and the target text second.
        String descXY = String.format(getString(R.string.dispatchcorpsdesc), sDesc, eDesc);
        TextView dispatchCorpsDescTV = (TextView) findViewById(R.id.tv_dispatchcorpsdesc);
        dispatchCorpsDescTV.setText(descXY);
        //步兵
        EditText footmanText = (EditText) findViewById(R.id.et_footmanselsum);
        FootmanInputWatcher watcher = new FootmanInputWatcher(this, footmanText, footmanCount);
        footmanText.addTextChangedListener(watcher);
        //骑兵
        EditText cavalryText = null;
        cavalryText = (EditText) findViewById(R.id.et_cavalryselsum);
        CavalryInputWatcher watcher2 = new CavalryInputWatcher(this, cavalryText, cavalryCount);
        cavalryText.addTextChangedListener(watcher2);
        //弓兵
        EditText arrowText = null;
        arrowText = (EditText) findViewById(R.id.et_arrowmanselsum);
        ArrowInputWatcher watcher3 = new ArrowInputWatcher(this, arrowText, arrowCount);
        arrowText.addTextChangedListener(watcher3);
        //坦克
        EditText tankText = null;
        tankText = (EditText) findViewById(R.id.et_tankselsum);
        TankInputWatcher watcher4 = new TankInputWatcher(this, tankText, tankCount);
        tankText.addTextChangedListener(watcher4);
    }

    /**
     * Only messages whose arg1 is 51 are handled, and anything else returns false so other
     * handlers can take it. For the first kind, the failure check runs only when arg2 is non-zero.
     */
    @Override
	public boolean handleMessage(Message msg) {
		Boolean msgConsumed = false;
		switch (msg.what) {
		case 61441: {
			if ((msg.arg2 != 0) && (51 == msg.arg1)) {
				msgConsumed = checkSendFailure();
			}
			break;
		}
		case 61442: {
			if (51 == msg.arg1) {
				// arg2 carries the result code, and dispatchTroops treats 0 as success.
				ArmyReport armyReport = (ArmyReport) (msg.obj);
				msgConsumed = dispatchTroops(armyReport, msg.arg2);
			}
			break;
		}
		case 61446: {
			if (51 == msg.arg1) {
				msgConsumed = checkNetTimeout();
			}
			break;
		}
		default:
			break;
		}
		return msgConsumed;
	}
	
	/**
	 * Closes the wait dialog first in every case and always returns true, so the reply is consumed
	 * whether it succeeded or not. Success needs both a non-null report and a zero code; any other
	 * result is shown through showErrorByCode.
	 */
	protected boolean dispatchTroops(ArmyReport armyReport, int szResultCode) {
		dismissNetDialog();
		if ((armyReport != null) && (szResultCode == 0)) {
			AttackRequest attackdata = new AttackRequest();
			com.evnomex.game.CityData cityData = GameManager.getInstance().getCityData();
			attackdata.fromCityId = cityData.id;
			attackdata.fromName = cityData.name;
			attackdata.fromPos.set(cityData.storage);
			attackdata.troops.copyFrom(selectedUnits);
			attackdata.troops.copyFrom(selectedUnits);
			attackdata.status = 0;
			attackdata.targetPos.set(targetPos);
			attackdata.targetType = targetType;
			attackdata.targetName = targetName;
			attackdata.targetId = targetId;
			attackdata.targetName = targetName;
			attackdata.type = ActionType.MILIACTION_DISPATCH;
			// The start time comes from the monotonic clock in milliseconds (5,000,000,000 ns
			// gives 5000), so it can only be compared with values taken the same way.
			attackdata.startTime = System.nanoTime()/1000000L;
			attackdata.id = armyReport.getOrderId();// 返回军令编号
			attackdata.firstDispatchTime = armyReport.getFirstDispatchTime();// 返回首次派兵时间
			attackdata.state = 162;
			com.evnomex.game.Inventory queue = GameManager.getInstance()
					.getCityData().queue;
			if (queue != null) {
				InventoryItem item = null;
				// Deducts the sent units from the city queue by id; e.g. 100 footmen in the queue
				// with 30 selected leaves 70. Ids that are not in the queue are skipped.
				for (int i = 0; i < selectedUnits.getItemCount(); i++) {
					item = selectedUnits.getItemAt(i);
					InventoryItem targetitem = queue.getItemById(item.id);
					if (targetitem != null) {
						targetitem.amount -= item.amount;
					}
				}
			}
			GameManager.getInstance().getSpeedupManager().addAction(attackdata);
			ResourceGenerator statsInfo = (ResourceGenerator) GameManager
					.getInstance().getTimerManager()
					.get("generateres");
			AttackLoot loot = new AttackLoot();
			// Each amount is multiplied by 1000 before it reaches the resource timer, so 2.5
			// becomes 2500. Types outside these six are ignored.
			for (int i = 0; i < armyReport.getResourceCount(); i++) {
				ResourceEntry2 entry = armyReport.getResource(i);
				if (ResourceType.COPPER == entry.getType()) {
					loot.copper = (float) (entry.getAmount()*1000.0);
				} else if (ResourceType.FOOD == entry.getType()) {
					loot.food = (float) (entry.getAmount()*1000.0);
				} else if (ResourceType.IRON == entry.getType()) {
					loot.iron = (float) (entry.getAmount()*1000.0);
				} else if (ResourceType.POPULATION == entry.getType()) {
					loot.population = (float) (entry.getAmount()*1000.0);
				} else if (ResourceType.STONE == entry.getType()) {
					loot.stone = (float) (entry.getAmount()*1000.0);
				} else if (ResourceType.WOOD == entry.getType()) {
					loot.wood = (float) (entry.getAmount()*1000.0);
				}
			}
			// The timer registered as generateres must exist, because it is used without a null
			// check.
			statsInfo.setProduction(loot);
			setResult(RESULT_OK, (new Intent()));
			// Unregistering before finish keeps later replies from reaching this closing screen.
			com.evnomex.network.MessageSender.removeListener(this);
			finish();
			// ActivityHolder.activity must be a MainActivity or null here, or the cast throws.
			MainActivity mainAct = (MainActivity) ActivityHolder.activity;
			if (null != mainAct) {
				mainAct.postMessage(8, 169, 0, null, null);
			}
			finish();
			Toast.makeText(DispatchActivity.this,
					getString(R.string.tDispatchSuccess),
					Toast.LENGTH_LONG).show();
		} else {
			// On failure the screen stays open and the listener stays registered, so the reply to
			// another attempt can still be handled.
			showErrorByCode(szResultCode);
		}
		return true;
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No result code is handled; every result falls to the empty default.
        switch (resultCode) {
        default:
            break;
        }

    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppState.ready) {
			finish();
			return;
		}
        setContentView(R.layout.layout_dispatch);

        Intent intent = getIntent();
        // A missing targettype defaults to -1, unlike the field's initial 0. The caller must pass
        // targetpos as a CityMarker, because setupUnitSliders reads its coordinates.
        targetId = intent.getIntExtra("targetid", 0);
        targetPos = (CityMarker)intent.getSerializableExtra("targetpos");
        targetName = intent.getStringExtra("targetname");
        targetType = intent.getIntExtra("targettype", -1);

        Button mHelpButton = (Button) findViewById(R.id.btn_help);
        mHelpButton.setOnClickListener(new HelpClickListener4(this));

        Button mCloseButton = (Button) findViewById(R.id.btn_close);
        mCloseButton.setOnClickListener(new CloseClickListener3(this));
        Button mLeftOKButton = (Button) findViewById(R.id.btn_selectok);
        DispatchMarchClickListener attackVerifyListener = new DispatchMarchClickListener(
            this);
        mLeftOKButton.setOnClickListener(attackVerifyListener);

        // Runs after the target fields are read, since the description text uses the target name
        // and position.
        setupUnitSliders();

        // Registered only after the views are ready. It is removed on a successful dispatch, on
        // the back key or in onDestroy.
        com.evnomex.network.MessageSender.addListener(this);
        
	}

	/**
	 * 监听返回键
	*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			setResult(RESULT_CANCELED, null);
			// Unregisters before the default handling closes the screen, so no later reply reaches
			// it.
			com.evnomex.network.MessageSender.removeListener(this);
		}
		return super.onKeyDown(keyCode, event);
	}

}
