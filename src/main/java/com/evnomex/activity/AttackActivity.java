/*
 * Lets the player choose troop counts and a formation, then sends an attack against the map tile
 * passed in the intent extra "tileinfo". onCreate builds the unit seek bars and count inputs from
 * the city queue and lights the unlocked formation icons, then registers with MessageSender and
 * requests the player's own record. sendAttack packs armyList, attackType and the tile into an
 * AttackReq whose request code comes from mapTroopType. handleMessage routes replies for codes 21,
 * 23 and 29 to onAttackResult, and replies for code 68 to updateBattleStats. On success the sent
 * troops leave the city queue, a march is queued and the screen finishes.
 */
package com.evnomex.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import common.ActivityHolder;
import engine.math.CityMarker;

import com.evnomex.Game;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex.game.ActionType;
import com.evnomex.game.ArrayInfo;
import com.evnomex.game.AttackLoot;
import com.evnomex.game.AttackRequest;
import com.evnomex.game.AppState;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.TextUtil;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.AttackReq;
import com.evnomex.proto.AttackReqBuilder;
import com.evnomex.proto.Amount;
import com.evnomex.proto.ArmyEntryBuilder;
import com.evnomex.proto.ArmyReport;
import com.evnomex.proto.BattleArray;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.BuildItemBuilder;
import com.evnomex.proto.ForceInfoBuilder;
import com.evnomex.proto.HeroInfo;
import com.evnomex.proto.HeroListReply;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResourceEntry2;
import com.evnomex.proto.ResourceType;
import com.evnomex.proto.TerrainType;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

/**
 * Description: 出征
 */
public class AttackActivity extends BaseActivity implements MessageHandler {
	/**
	 * Troops chosen for the attack, one item per unit id with amount as the count. sendAttack
	 * reads it to build the request and onAttackResult reads it again to deduct troops, so it must
	 * hold the same selection at both points.
	 */
	Inventory armyList = new Inventory();
	/**
	 * Target tile read from the intent in onCreate. Its state picks the request code, terrain and
	 * target name, and its storage gives the target coordinates.
	 */
	UnionInfo tileInfo;
	ImageView baguaView;
	/**
	 * Formation sent with the request; it stays BA_NONE until something sets it.
	 */
	BattleArray attackType = BattleArray.BA_NONE;
	/**
	 * Queued amount per unit, filled by initLevelViews from item ids 0 to 3. Each value is the cap
	 * handed to that unit's count input listener; a unit missing from the queue stays 0.
	 */
	private int footmanCount = 0, cavalryCount = 0, arrowCount = 0, tankCount = 0;

	boolean pending = false;

	// Maps the target tile's terrain type to the request type that is sent
	protected int mapTroopType(int troopType) {
		// The result is always one of 21, 23 or 29, the only codes handleMessage accepts for
		// attack replies. For example, state 6 yields 29, state 4 yields 23, and 7, 8 or any
		// unlisted value falls to 21.
		switch (troopType) {
		case 4:
		case 2:
		case 5:
		case 3:
		case 9:
			return 23;

		case 6:
			return 29;

		case 7:
		case 8:
		default:
			return 21;
		}
	}

	/**
	 * Builds and sends the request, then shows the wait dialog. The reply arrives later through
	 * handleMessage, so armyList and tileInfo must stay unchanged until onAttackResult runs.
	 */
	public void sendAttack() {
		ForceInfoBuilder armyList_;
		ArmyEntryBuilder entry;
		armyList_ = Amount.newBuilder();

		// Each selected item becomes one troop entry with item.amount as the count and item.id
		// passed through UnitType.valueOf, so the ids must be valid UnitType numbers.
		for (int i = 0; i < armyList.getItemCount(); i++) {
			entry = Troop.newBuilder();
			InventoryItem item = armyList.getItemAt(i);
			entry.setCount(item.amount);
			entry.setType(UnitType.valueOf(item.id));

			armyList_.addEntry(entry);

		}

		CityData cityData = GameManager.getInstance().getCityData();

		PlayerInfo player = GameManager.getInstance().getPlayerInfo();

		// The same code goes into the header and into sendPacket, and it is the arg1 that
		// handleMessage matches on the reply.
		int requestType = mapTroopType(tileInfo.state);
		MessageBuilder mb = MessageBuilderFactory.newBuilder();
		mb.setType(RequestType.valueOf(requestType));

		AttackReqBuilder m = AttackReq.newBuilder();
		m.setHeader(mb);
		m.setPlayerId(GameManager.getInstance().getPlayerInfo().playerId);
		m.setForce(armyList_);
		// The origin is the player's city: its id, its name and its storage position truncated to
		// int tile coordinates.
		m.setSeed(cityData.id);
		m.setName(cityData.name);
		BuildItemBuilder tile = BuildItem.newBuilder();
		tile.setX((int) cityData.storage.x);
		tile.setY((int) cityData.storage.y);
		m.setTile(tile);
		m.setPlayerId(player.playerId);
		m.setAttackType(attackType);
		m.setTime(tileInfo.endTime);
		m.setDescription(tileInfo.description);
		{
			BuildItemBuilder tileID = BuildItem.newBuilder();
			tileID.setX((int) tileInfo.storage.x);
			tileID.setY((int) tileInfo.storage.y);
			m.setTarget(tileID);
		}

		m.setTerrain(TerrainType.valueOf(tileInfo.state));
		// Tiles in state 7 or 8 are named by their leader, and every other state uses the generic
		// name for its type. onAttackResult applies the same rule to the queued march.
		if (7 == tileInfo.state || 8 == tileInfo.state) {
			m.setUnitName(tileInfo.leaderName);
		} else {
			m.setUnitName(TextUtil.getTypeName(tileInfo.state));
		}
		MessageSender.sendPacket(m.build(), requestType);
		showNetWaitDialog(getString(R.string.dataRequesting));

	}

	@Override
	public boolean handleMessage(Message ms) {
		// Only messages whose arg1 is one of this screen's request codes are consumed. Everything
		// else returns false.
		switch (ms.what) {
		case 61441:
			// For 61441, arg2 must be nonzero before checkSendFailure runs; a zero arg2 is
			// ignored.
			if (0 != ms.arg2 && (21 == ms.arg1 || 23 == ms.arg1 || 29 == ms.arg1)) {
				return checkSendFailure();
			}
			break;
		case 61442:
			if (21 == ms.arg1 || 23 == ms.arg1
					|| 29 == ms.arg1) {
				return onAttackResult((ArmyReport) ms.obj, ms.arg2);
			} else if (68 == ms.arg1) {
				// A HeroListReply under code 68 refreshes the player's combat stats.
				return updateBattleStats((HeroListReply) ms.obj, ms.arg2);
			}

			break;
		case 61446: {
			if (21 == ms.arg1 || 23 == ms.arg1
					|| 29 == ms.arg1) {
				return checkNetTimeout();
			}
		}
			break;
		}
		return false;
	}

	/**
	 * Copies attack, speed and defense from the first hero in the reply into the player record,
	 * but only when that hero's timestamp equals the player id. Speed is truncated to int. It
	 * returns true even on an error code, so the message still counts as handled.
	 */
	protected boolean updateBattleStats(HeroListReply reply, int errorCode) {
		if (null != reply && 0 == errorCode) {
			HeroInfo likeMe = reply.getHeroes(0);
			PlayerInfo player = GameManager.getInstance().getPlayerInfo();
			if (null != likeMe && player.playerId == likeMe.getTimestamp()) {
				player.attack = likeMe.getAttack();
				player.speed = (int) likeMe.getSpeed();
				player.defense = likeMe.getDefense();
			}
		}
		return true;
	}

	/**
	 * On success it records the march locally, deducts the troops, applies the loot and closes the
	 * screen. On failure it only shows the error for the code and leaves the screen open.
	 */
	protected boolean onAttackResult(ArmyReport reply, int errorCode) {
		dismissNetDialog();
		if (null != reply && 0 == errorCode) {

			// The march record mirrors what sendAttack sent, rebuilt from the same cityData,
			// armyList and tileInfo.
			AttackRequest info = new AttackRequest();
			CityData cityData = GameManager.getInstance().getCityData();
			info.fromCityId = cityData.id;
			info.fromName = cityData.name;
			info.fromPos.set(cityData.storage);
			info.troops.copyFrom(armyList);
			info.targetId = tileInfo.id;
			info.targetPos.set(tileInfo.storage);
			info.terrainType = tileInfo.state;

			if (7 == info.terrainType || 8 == info.terrainType) {
				info.targetName = tileInfo.leaderName;
			} else {
				info.targetName = TextUtil.getTypeName(info.terrainType);
			}
			info.targetTime = tileInfo.endTime;
			info.type = ActionType.MILIACTION_ATTACK;
			info.targetDescription = tileInfo.description;

			// startTime is in milliseconds from the monotonic clock (nanoTime / 1,000,000), so it
			// can only be compared with other nanoTime-based values and not with wall-clock time.
			info.startTime = System.nanoTime() / 1000000;
			info.battleId = reply.getBattleId();
			// the reply's task id keys the march (one per attack); it arrives remain_time ms from now
			info.id = reply.getTaskId();
			info.duration = reply.getRemainTime();
			info.result = reply.getResult().getNumber();
			info.state = 162;

			// Deducts each sent unit from the city queue by id, and a unit not found in the queue
			// is skipped. For example, with 500 queued and 200 sent, 300 remain.
			Inventory friendArmy = GameManager.getInstance().getCityData().queue;
			if (null != friendArmy) {
				for (int i = 0; i < armyList.getItemCount(); i++) {
					InventoryItem current = armyList.getItemAt(i);

					InventoryItem army = friendArmy.getItemById(current.id);
					if (null != army) {
						army.amount -= current.amount;
					}

				}
			}

			GameManager.getInstance().getSpeedupManager().addAction(info);

			setResult(RESULT_CANCELED, null);
			// The "generateres" timer is cast to ResourceGenerator, so it must be one.
			ResourceGenerator rg = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");

			AttackLoot lootInfo = new AttackLoot();
			// Each loot value is scaled by 1000 into a float field; a COPPER value of 2.5 becomes
			// 2500. Resource types not listed leave their field unset.
			for (int j = 0; j < reply.getLootCount(); j++) {
				ResourceEntry2 loot = reply.getLoot(j);
				if (ResourceType.COPPER == loot.getType()) {
					lootInfo.copper = (float) (loot.getValue() * 1000.0);
				} else if (ResourceType.FOOD == loot.getType()) {
					lootInfo.food = (float) (loot.getValue() * 1000.0);
				} else if (ResourceType.IRON == loot.getType()) {
					lootInfo.iron = (float) (loot.getValue() * 1000.0);
				} else if (ResourceType.POPULATION == loot.getType()) {
					lootInfo.population = (float) (loot.getValue() * 1000.0);
				} else if (ResourceType.STONE == loot.getType()) {
					lootInfo.stone = (float) (loot.getValue() * 1000.0);
				} else if (ResourceType.WOOD == loot.getType()) {
					lootInfo.wood = (float) (loot.getValue() * 1000.0);
				}
			}

			rg.setProduction(lootInfo);

			// Unregistering before finish keeps the closing screen from handling further replies.
			MessageSender.removeListener(this);
			MainActivity mainactivity;
			mainactivity = ((MainActivity) ActivityHolder.activity);
			if (null != mainactivity) {
				mainactivity.postMessage(8, 169, 0, null, null);
			}
			// When the world map is the current screen, the target tile is added to its
			// pendingTiles. MainActivity, if one is held, is also sent message 53251 with arg 213.
			if (Game.getInstance().getCurrentScreen() instanceof WorldMapScreen) {
				CityMarker pt = new CityMarker(tileInfo.storage.x, tileInfo.storage.y);

				WorldMapScreen so = (WorldMapScreen) Game.getInstance().getCurrentScreen();
				so.pendingTiles.add(pt);
				if (null != mainactivity) {
					mainactivity.postMessage(53251, 213, 0, null, null);
				}
			}

			finish();
			Toast.makeText(this, getString(R.string.tAttackSuccess), Toast.LENGTH_LONG).show();

		} else {
			showErrorByCode(errorCode);

		}
		return true;
	}

	/**
	 * Sets up the seek bars and count inputs from the city queue. It lights each formation icon
	 * whose level is above 0 and attaches the click listener only to those icons, so locked
	 * formations stay unclickable.
	 */
	protected void initLevelViews() {
		FormationSelectListener fsl = new FormationSelectListener(this);
		ImageView baguaView = (ImageView) findViewById(R.id.iv_bagua);
		ImageView yulinView = (ImageView) findViewById(R.id.iv_yulin);
		ImageView changsheView = (ImageView) findViewById(R.id.iv_changshe);
		ImageView shifengView = (ImageView) findViewById(R.id.iv_shifeng);
		ImageView zhuixingView = (ImageView) findViewById(R.id.iv_zhuixing);

		Inventory expeditionQueue = GameManager.getInstance().getCityData().queue;
		if (null != expeditionQueue) {
			SeekBar seekbar;
			AttackSeekBarListener sl = new AttackSeekBarListener(this);
			// Item ids 0, 1, 2 and 3 map to footman, cavalry, arrow and tank, and any other id is
			// ignored. Each bar's max and its total label take the queued amount, which also
			// becomes that unit's input cap.
			for (int i = 0; i < expeditionQueue.getItemCount(); i++) {
				InventoryItem item = expeditionQueue.getItemAt(i);
				if (2 == item.id) {
					seekbar = (SeekBar) findViewById(R.id.sb_arrow);
					seekbar.setMax(item.amount);
					seekbar.setOnSeekBarChangeListener(sl);
					((TextView) findViewById(R.id.tv_arrowmansum)).setText(Integer.toString(item.amount));
					arrowCount = item.amount;
				} else if (1 == item.id) {
					seekbar = (SeekBar) findViewById(R.id.sb_cavalry);
					seekbar.setMax(item.amount);
					seekbar.setOnSeekBarChangeListener(sl);
					((TextView) findViewById(R.id.tv_cavalrysum)).setText(Integer.toString(item.amount));
					cavalryCount = item.amount;
				} else if (0 == item.id) {
					seekbar = (SeekBar) findViewById(R.id.sb_ftman);
					seekbar.setMax(item.amount);
					seekbar.setOnSeekBarChangeListener(sl);
					((TextView) findViewById(R.id.tv_footmansum)).setText(Integer.toString(item.amount));
					footmanCount = item.amount;
				} else if (3 == item.id) {
					seekbar = (SeekBar) findViewById(R.id.sb_tank);
					seekbar.setMax(item.amount);
					seekbar.setOnSeekBarChangeListener(sl);
					((TextView) findViewById(R.id.tv_tanksum)).setText(Integer.toString(item.amount));
					tankCount = item.amount;
				}
			}
		}
		ArrayList<ArrayInfo> array = GameManager.getInstance().getItemData().battleArrays;
		if (null != array) {
			ArrayInfo current;
			for (int i = 0; i < array.size(); i++) {
				current = array.get(i);
				TextView levelView = null;
				// Formation types 1 to 5 map to the arrows, trigrams, snake, fish and cone icons.
				if (2 == current.type) {
					if (0 < current.level) {
						baguaView.setBackgroundResource(R.drawable.battle_trigrams_light);
						baguaView.setOnClickListener(fsl);
						levelView = (TextView) findViewById(R.id.tv_bagualevel);
					}
				} else if (3 == current.type) {
					if (0 < current.level) {
						changsheView.setBackgroundResource(R.drawable.battle_snake_light);
						changsheView.setOnClickListener(fsl);
						levelView = (TextView) findViewById(R.id.tv_changshelevel);
					}
				} else if (1 == current.type) {
					if (0 < current.level) {
						shifengView.setBackgroundResource(R.drawable.battle_arrows_light);
						shifengView.setOnClickListener(fsl);
						levelView = (TextView) findViewById(R.id.tv_shifenglevel);
					}
				} else if (4 == current.type) {
					if (0 < current.level) {
						yulinView.setBackgroundResource(R.drawable.battle_fish_light);
						yulinView.setOnClickListener(fsl);
						levelView = (TextView) findViewById(R.id.tv_yulinlevel);
					}
				} else if (5 == current.type) {
					if (0 < current.level) {
						zhuixingView.setBackgroundResource(R.drawable.battle_cone_light);
						zhuixingView.setOnClickListener(fsl);
						levelView = (TextView) findViewById(R.id.tv_zhuixinglevel);
					}
				}

				// Levels 1, 2 and 3 show beginner, skilled or master text, and any other level
				// leaves the label as it is.
				switch (current.level) {
				case 1:
					levelView.setText(R.string.beginnerLevel);
					break;
				case 2:
					levelView.setText(R.string.skilledLevel);
					break;
				case 3:
					levelView.setText(R.string.masterLevel);
					break;
				}
			}
		}

		// The count inputs are created after the queue loop, so each one receives the final
		// per-unit cap.
		EditText et_footman = (EditText) findViewById(R.id.et_footmanselsum);
		et_footman.addTextChangedListener(new FootmanCountInputListener(this, et_footman, footmanCount));

		EditText et_cavalry = (EditText) findViewById(R.id.et_cavalryselsum);
		et_cavalry.addTextChangedListener(new CavalryCountInputListener(this, et_cavalry, cavalryCount));

		EditText et_arrowman = (EditText) findViewById(R.id.et_arrowmanselsum);
		et_arrowman.addTextChangedListener(new ArrowCountInputListener(this, et_arrowman, arrowCount));

		EditText et_tank = (EditText) findViewById(R.id.et_tankselsum);
		et_tank.addTextChangedListener(new TankCountInputListener(this, et_tank, tankCount));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When AppState.ready is false, the screen closes before any view or listener is set up.
		if (false == AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_attack);

		// sendAttack and onAttackResult read tileInfo without null checks, so the "tileinfo" extra
		// must be present.
		tileInfo = (UnionInfo) getIntent().getSerializableExtra("tileinfo");

		Button helpBtn = (Button) findViewById(R.id.btn_help);
		helpBtn.setOnClickListener(new HelpClickListener4(this));

		Button closeBtn = (Button) findViewById(R.id.btn_close);
		closeBtn.setOnClickListener(new CloseClickListener3(this));

		Button selectOKBtn = (Button) findViewById(R.id.btn_selectok);
		selectOKBtn.setOnClickListener(new AttackClickListener(this));

		initLevelViews();

		// Registers for replies first, then requests the player's own record by name and id.
		MessageSender.addListener(this);
		PlayerInfo player = GameManager.getInstance().getPlayerInfo();
		MessageSender.sendGetActorByName(player.playerName, player.playerId);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// 返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back unregisters the listener without calling finish; the default key handling from
			// super then closes the screen.
			setResult(RESULT_CANCELED, null);
			MessageSender.removeListener(this);
		}
		return super.onKeyDown(keyCode, msg);
	}
}
