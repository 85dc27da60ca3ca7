/*
 * Lets the player choose how many union soldiers of each of four types to send, and which learned
 * formation to use, against the city in the ucityid extra for the union in unionid. initSelectors
 * sizes the seek bars and count watchers from union army storage and lights formations with a
 * level above 0. The confirm button gets a UnionAttackConfirmListener. When the reply to request
 * 2026 succeeds, onAttackResult records the march as an ActionRequest in the SpeedupManager and
 * removes the sent soldiers from storage. It then notifies the main activity and the current game
 * screen, sends an AL_GET_VAR_DAT request and closes. A 2501 dismissal reply or the back key
 * unregisters the screen.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex.Game;
import com.evnomex.battle.ActionPacket;
import com.evnomex.game.ActionRequest;
import com.evnomex.game.ActionType;
import com.evnomex.game.AppState;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.SlotInfo;
import com.evnomex.game.ArrayInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.ArmyReport;
import com.evnomex.proto.BattleArray;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.PacketFactoryBuilder;
import com.evnomex.proto.PacketFactory;
import com.evnomex.proto.PositionChangeType;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class UnionAttackActivity extends BaseActivity implements
		MessageHandler {

	/**
	 * Selected soldier counts by type id. onAttackResult copies them into the queued action and
	 * subtracts them from union storage.
	 */
	Inventory armyCounts = new Inventory();
	ImageView pendingImage;
	/**
	 * Chosen formation, starting at BA_NONE; its protocol number is stored in the queued action.
	 */
	BattleArray attackMode = BattleArray.BA_NONE;
	/**
	 * Target city and union ids come from the ucityid and unionid extras, each 0 when absent.
	 */
	int targetCityId;
	private int unionId;
	/**
	 * Union stock of each type when the screen opened. Each stays 0 when storage has no item of
	 * that type, and each bounds the matching count watcher.
	 */
	private int footmanMax;
	private int cavalryMax;
	private int arrowMax;
	private int tankMax;
	boolean marching;

	/**
	 * Closes the screen only for a successful reply whose change type is PC_DISMISS; other
	 * dismissal replies are ignored.
	 */
	private void onDismissResult(ActionResult2 msg, int result) {
		if (msg != null && result == 0) {
			if (msg.getChangeType() == PositionChangeType.PC_DISMISS) {
				MessageSender.removeListener(this);
				setResult(Activity.RESULT_CANCELED, null);
				finish();
			}
		}
	}

	/**
	 * Must run after setContentView. The four count watchers are built at the end because they
	 * take the maxima found in the inventory loop.
	 */
	protected void initSelectors() {
		UnionAttackFormationListener formationListener = new UnionAttackFormationListener(this);
		ImageView ivBagua = (ImageView) findViewById(R.id.iv_bagua);
		ImageView ivYulin = (ImageView) findViewById(R.id.iv_yulin);
		ImageView ivChangshe = (ImageView) findViewById(R.id.iv_changshe);
		ImageView ivShiFeng = (ImageView) findViewById(R.id.iv_shifeng);
		ImageView ivZhuiXing = (ImageView) findViewById(R.id.iv_zhuixing);

		Inventory inventory = GameManager.getInstance().getArmyStorage().soldiers;
		if (inventory != null) {
			UnionAttackSeekListener armyCountChangeListener = new UnionAttackSeekListener(this);
			// Item ids 0 to 3 map to the footman, cavalry, arrowman and tank controls, and other
			// ids are skipped. A type absent from storage keeps its layout seek bar range and gets
			// no seek listener.
			for (int i = 0; i < inventory.getItemCount(); i++) {
				InventoryItem item = inventory.getItemAt(i);
				if (2 == item.id) {
					SeekBar arrowmanSeekBar = (SeekBar) findViewById(R.id.sb_arrow);
					arrowmanSeekBar.setMax(item.amount);
					arrowmanSeekBar
							.setOnSeekBarChangeListener(armyCountChangeListener);
					TextView arrowmansum = (TextView) findViewById(R.id.tv_arrowmansum);
					arrowmansum.setText(Integer.toString(item.amount));
					arrowMax = item.amount;
				} else if (1 == item.id) {
					SeekBar cavalrySeekBar = (SeekBar) findViewById(R.id.sb_cavalry);
					cavalrySeekBar.setMax(item.amount);
					cavalrySeekBar
							.setOnSeekBarChangeListener(armyCountChangeListener);
					TextView cavalrysum = (TextView) findViewById(R.id.tv_cavalrysum);
					cavalrysum.setText(Integer.toString(item.amount));
					cavalryMax = item.amount;
				} else if (0 == item.id) {
					SeekBar footmanSeekBar = (SeekBar) findViewById(R.id.sb_ftman);
					footmanSeekBar.setMax(item.amount);
					footmanSeekBar
							.setOnSeekBarChangeListener(armyCountChangeListener);
					TextView footmansum = (TextView) findViewById(R.id.tv_footmansum);
					footmansum.setText(Integer.toString(item.amount));
					footmanMax = item.amount;
				} else if (3 == item.id) {
					SeekBar tankSeekBar = (SeekBar) findViewById(R.id.sb_tank);
					tankSeekBar.setMax(item.amount);
					tankSeekBar
							.setOnSeekBarChangeListener(armyCountChangeListener);
					TextView tanksum = (TextView) findViewById(R.id.tv_tanksum);
					tanksum.setText(Integer.toString(item.amount));
					tankMax = item.amount;
				}
			}
		}

		ArrayList<ArrayInfo> formations = GameManager.getInstance().getItemData()
				.battleArrays;
		if (formations != null) {
			// Types 1 to 5 pick the image and level label. All five images share one click
			// listener, attached only when the level is above 0.
			for (int i = 0; i < formations.size(); i++) {
				ArrayInfo formation = formations.get(i);
				TextView countView = null;
				// only learned formations are lit and selectable
				switch (formation.type) {
				case 2:
					if (formation.level > 0) {
						ivBagua.setBackgroundResource(R.drawable.battle_trigrams_light);
						ivBagua.setOnClickListener(formationListener);
						countView = (TextView) findViewById(R.id.tv_bagualevel);
					}
					break;
				case 3:
					if (formation.level > 0) {
						ivChangshe
								.setBackgroundResource(R.drawable.battle_snake_light);

						ivChangshe.setOnClickListener(formationListener);
						countView = (TextView) findViewById(R.id.tv_changshelevel);
					}
					break;
				case 1:
					if (formation.level > 0) {
						ivShiFeng.setBackgroundResource(R.drawable.battle_arrows_light);
						ivShiFeng.setOnClickListener(formationListener);
						countView = (TextView) findViewById(R.id.tv_shifenglevel);
					}
					break;
				case 4:
					if (formation.level > 0) {
						ivYulin.setBackgroundResource(R.drawable.battle_fish_light);
						ivYulin.setOnClickListener(formationListener);
						countView = (TextView) findViewById(R.id.tv_yulinlevel);
					}
					break;
				case 5:
					if (formation.level > 0) {
						ivZhuiXing
								.setBackgroundResource(R.drawable.battle_cone_light);
						ivZhuiXing.setOnClickListener(formationListener);
						countView = (TextView) findViewById(R.id.tv_zhuixinglevel);
					}
					break;
				}

				// Level 0 matches no case below, so the countView left null is not touched. Levels
				// 1, 2 and 3 show the beginner, skilled and master labels.
				int level = formation.level;
				switch (level) {
				case 1:
					countView.setText(R.string.beginnerLevel);
					break;
				case 2:
					countView.setText(R.string.skilledLevel);
					break;
				case 3:
					countView.setText(R.string.masterLevel);
					break;
				}
			}
		}

		EditText ftmntsel = (EditText) findViewById(R.id.et_footmanselsum);
		UnionAttackFootmanCountWatcher footmanCountWatcher = new UnionAttackFootmanCountWatcher(this, ftmntsel,
				footmanMax);
		ftmntsel.addTextChangedListener(footmanCountWatcher);

		EditText cvlrysel = (EditText) findViewById(R.id.et_cavalryselsum);
		UnionAttackCavalryCountWatcher cavalryCountWatcher =
				new UnionAttackCavalryCountWatcher(this, cvlrysel, cavalryMax);
		cvlrysel.addTextChangedListener(cavalryCountWatcher);

		EditText arrwsel = (EditText) findViewById(R.id.et_arrowmanselsum);
		UnionAttackArrowCountWatcher arrowCountWatcher =
				new UnionAttackArrowCountWatcher(this, arrwsel, arrowMax);

		arrwsel.addTextChangedListener(arrowCountWatcher);

		EditText tanksel = (EditText) findViewById(R.id.et_tankselsum);
		UnionAttackTankCountWatcher tankCountWatcher = new UnionAttackTankCountWatcher(this, tanksel,
				tankMax);
		tanksel.addTextChangedListener(tankCountWatcher);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// A 61441 message with nonzero arg2 for request 2026 is consumed only when
		// checkSendFailure returns true.
		case 61441:
			if (msg.arg2 != 0) {
				switch (msg.arg1) {
				case 2026:
					if (checkSendFailure()) {
						return true;
					}
					break;
				}
			}
			break;

		case 61442:
			switch (msg.arg1) {
			// 2026 replies are always consumed and skip handleGameMessage, since onAttackResult
			// returns true in every case.
			case 2026:
				return onAttackResult((ArmyReport) msg.obj, msg.arg2);

			// 2501 runs onDismissResult and then reaches the shared handleGameMessage, as do all
			// replies other than 2026.
			case 2501:
				onDismissResult((ActionResult2) (msg.obj), msg.arg2);
			default:
				break;
			}
			handleGameMessage(msg);
			break;

		case 61446:
			// A 61446 message for 2026 is consumed only when checkNetTimeout returns true.
			if (2026 == msg.arg1) {
				if (checkNetTimeout()) {
					return true;
				}
			}
			break;
		}
		return false;
	}

	/**
	 * Dismisses the wait dialog first. On failure the error shown is the response's result number,
	 * or the raw result argument when the response is null.
	 */
	protected boolean onAttackResult(ArmyReport response, int result) {
		dismissNetDialog();
		if (response != null && result == 0) {
			ActionRequest actionRequest = new ActionRequest();
			// Start time is in milliseconds on the System.nanoTime clock, the same clock the
			// training entries and their countdown use.
			actionRequest.startTime = System.nanoTime() / 1000000;
			actionRequest.duration = response.getDuration();
			actionRequest.id = response.getId();
			actionRequest.type = ActionType.MILIACTION_UNION_ATTACK;
			actionRequest.allianceId = unionId;
			actionRequest.targetId = targetCityId;
			actionRequest.battleArray = attackMode.getNumber();
			actionRequest.troops.copyFrom(armyCounts);
			// the sent soldiers leave the union army
			Inventory inventory = GameManager.getInstance().getArmyStorage().soldiers;
			if (inventory != null) {
				// Each selected type is subtracted from the storage item with the same id; a type
				// with no storage item is skipped.
				for (int i = 0; i < armyCounts.getItemCount(); i++) {
					InventoryItem pItem = armyCounts.getItemAt(i);
					InventoryItem pInv = inventory.getItemById(pItem.id);
					if (pInv != null) {
						pInv.amount -= pItem.amount;
					}
				}

			}
			actionRequest.state = 191;
			SpeedupManager buildQueue = GameManager.getInstance().getSpeedupManager();
			buildQueue.addAction(actionRequest);

			// Unregisters before the notifications and finish, so no later reply is routed to this
			// closing screen.
			MessageSender.removeListener(this);
			// ActivityHolder.activity may be null, in which case the main activity notice and the
			// screen post are both skipped; the cast requires it to be a MainActivity.
			MainActivity mainActivity = (MainActivity) ActivityHolder.activity;
			if (mainActivity != null) {
				mainActivity.postMessage(8, 177, 0, null, null);
			}
			Game game = Game.getInstance();
			// The current game screen must be an ActionPacket for this cast. It is tagged with
			// action id 211 and posted through ActivityHolder.activity.
			ActionPacket packet = (ActionPacket) game.getCurrentScreen();
			packet.setActionId(211);
			if (ActivityHolder.activity != null) {
				ActivityHolder.activity.post(packet);
			}
			// A fresh AL_GET_VAR_DAT request is built and sent once the march is queued.
			MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
			messageBuilder.setRequestType(RequestType.AL_GET_VAR_DAT);
			PacketFactoryBuilder packetBuilder = PacketFactory.newBuilder();
			packetBuilder.setMessage(messageBuilder);
			MessageSender.sendPacket(packetBuilder.build());

			// The screen closes with RESULT_CANCELED here too, the same result the back key and
			// dismissal use.
			setResult(Activity.RESULT_CANCELED, null);
			finish();
		} else {
			showErrorByCode(response != null ? response.getResult().getNumber() : result);
		}
		return true;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Without a ready app state the screen closes before layout, extras or listener setup.
		if (!AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_unionattack);

		Button btnHelp = (Button) findViewById(R.id.btn_help);
		HelpClickListener4 helpListener =
				new HelpClickListener4(this, R.string.unionAttackHelp);
		btnHelp.setOnClickListener(helpListener);

		Button btnClose = (Button) findViewById(R.id.btn_close);
		CloseClickListener3 closeListener =
				new CloseClickListener3(this);
		btnClose.setOnClickListener(closeListener);
		Button btnAttOk = (Button) (findViewById(R.id.btn_selectok));
		UnionAttackConfirmListener okListener =
				new UnionAttackConfirmListener(this);
		btnAttOk.setOnClickListener(okListener);

		Intent intent = getIntent();
		targetCityId = intent.getIntExtra("ucityid", 0);
		unionId = intent.getIntExtra("unionid", 0);
		initSelectors();
		// Registration comes after the selectors are built and pairs with the removeListener calls
		// on back, dismissal and success.
		MessageSender.addListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets RESULT_CANCELED and unregisters, but leaves finishing to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(Activity.RESULT_CANCELED, null);
			MessageSender.removeListener(this);
		}

		return super.onKeyDown(keyCode, event);
	}

}
