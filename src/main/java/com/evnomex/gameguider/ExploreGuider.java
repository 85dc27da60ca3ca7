/*
 * Runs the guided explore step. The player picks how many footmen to send with a seek bar and a
 * linked text field. sendExplore builds an explore request from selectedCorps and the target tile
 * passed in the intent and sends it as request 27. The reply, routed through handleMessage,
 * becomes a local AttackRequest action in the speed-up manager: the sent troops leave the city
 * queue, the report's resources are set as production and the main activity is notified. The
 * screen then closes and the guide moves on; a failed reply asks the guide to retry.
 */
package com.evnomex.gameguider;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import common.ActivityHolder;

import com.evnomex.activity.BaseActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.game.ActionType;
import com.evnomex.game.AttackRequest;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.TextUtil;
import com.evnomex.game.UnionInfo;
import com.evnomex.game.AttackLoot;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.AttackReq;
import com.evnomex.proto.AttackReqBuilder;
import com.evnomex.proto.Amount;
import com.evnomex.proto.ArmyEntryBuilder;
import com.evnomex.proto.ArmyReport;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.BuildItemBuilder;
import com.evnomex.proto.ForceInfoBuilder;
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

public class ExploreGuider extends BaseActivity implements MessageHandler {
	public static ExploreGuider instance = null;
	/**
	 * Target tile from the "tileinfo" extra. Its level, position, state (terrain), leader name,
	 * creation time and description go into both the request and the local action.
	 */
	UnionInfo tileInfo;
	/**
	 * Units chosen for the expedition; sendExplore turns them into the force list and
	 * onExploreResult subtracts them from the city queue.
	 */
	Inventory selectedCorps = new Inventory();
	/**
	 * Number of footmen found in the city queue, or 0 if there are none; it bounds the count
	 * watcher.
	 */
	private int footmanMax = 0;
	boolean ready = false;
	private ExploreHandler handler = new ExploreHandler(this);
	GuideParam startParam = null;
	/**
	 * Kept for getHighlightRect (element 26).
	 */
	EditText countInput = null;
	Button okButton = null;
	/**
	 * Set through setFootmanCount; onCreate sets it to 26 after the bar is initialised.
	 */
	int footmanCount = 0;
	private RefreshThread refreshThread = null;

	/**
	 * Looks for unit id 0 in the city queue and, at the first match, sizes the seek bar to that
	 * amount and starts it at 5. The watcher is created after the loop so it gets the footmanMax
	 * just found, and the text is set to 5 after the watcher is attached so the watcher sees that
	 * initial value.
	 */
	protected void initFootmanBar() {
		GameManager gm = GameManager.getInstance();

		CityData cityInfo = gm.getCityData();
		Inventory inv = cityInfo.queue;
		if (null != inv) {
			FootmanSeekListener l = new FootmanSeekListener(this);
			for (int i = 0; i < inv.getItemCount(); i++) {
				InventoryItem item = inv.getItemAt(i);
				// unit id 0 is the footman
				if (item.id == 0) {
					SeekBar sb = (SeekBar) findViewById(R.id.sb_ftman);
					sb.setMax(item.amount);
					sb.setOnSeekBarChangeListener(l);
					TextView tv = (TextView) findViewById(R.id.tv_footmansum);
					tv.setText(Integer.toString(item.amount));
					footmanMax = item.amount;
					sb.setProgress(5);
					sb.setFocusable(false);
					break;
				}
			}
		}
		EditText tv = (EditText) findViewById(R.id.et_footmanselsum);
		tv.setFocusable(false);
		FootmanCountWatcher watcher = new FootmanCountWatcher(this, tv,
				footmanMax);
		tv.addTextChangedListener(watcher);
		tv.setText(Integer.toString(5));
		this.countInput = tv;
	}

	public void setFootmanCount(int gds) {
		footmanCount = gds;
	}

	public void sendMessage(int what, int arg1, int arg2, Object obj) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	/**
	 * Only two kinds are handled: 61446, a network timeout, and 61442 replies to request 27, the
	 * explore request sendExplore sends; everything else returns false.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean result = false;
		switch (msg.what) {
		case 61446:
			// network timeout
			result = this.checkNetTimeout();
			break;
		case 61442:
			// server response, arg1 tells which request it answers
			if (27 == msg.arg1) {
				result = onExploreResult((ArmyReport) msg.obj, msg.arg2);
			}
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Hides the network dialog, then on success records the expedition locally before closing. On
	 * failure it retries with the report's error number, or RES_RESULT when the report is null.
	 */
	protected boolean onExploreResult(ArmyReport arg, int RES_RESULT) {
		GuideDialog nd = GuiderManager.getInstance().getGuider(
				"ExploreGuider");
		nd.hideNetDialog();
		if (arg != null && RES_RESULT == 0) {
			AttackRequest req = new AttackRequest();
			CityData cityInfo = GameManager.getInstance().getCityData();
			req.fromCityId = cityInfo.id;
			req.fromName = cityInfo.name;
			req.fromPos.set(cityInfo.storage);
			req.troops.copyFrom(selectedCorps);
			req.level = tileInfo.level;
			req.targetPos.set(tileInfo.storage);
			req.terrainType = tileInfo.state;

			int specityType = req.terrainType;
			// tiles of type 7 and 8 carry their own corps name
			if (7 == specityType || 8 == specityType) {
				req.targetName = tileInfo.leaderName;
			} else {
				req.targetName = TextUtil.getTypeName(specityType);
			}
			req.targetTime = tileInfo.createTime;
			req.targetDescription = tileInfo.description;
			req.type = ActionType.MILIACTION_EXPLORE;
			// Millisecond start on the monotonic clock; the report's end time becomes the action's
			// duration.
			req.startTime = System.nanoTime() / 1000000;
			req.id = arg.getReportId();
			req.duration = arg.getEndTime();
			req.state = 162;
			// Sent units are taken out of the city queue by unit id; for example, 40 queued
			// footmen minus 5 sent leaves 35. Units missing from the queue are skipped.
			Inventory cityQueue = GameManager.getInstance().getCityData().queue;
			if (null != cityQueue) {
				for (int i = 0; i < selectedCorps.getItemCount(); i++) {
					InventoryItem item = selectedCorps.getItemAt(i);
					InventoryItem currItem = cityQueue.getItemById(item.id);
					if (null != currItem) {
						currItem.amount = currItem.amount - item.amount;
					}
				}
			}
			GameManager gm = GameManager.getInstance();
			gm.getSpeedupManager().addAction(req);
			ResourceGenerator udres = (ResourceGenerator) GameManager
					.getInstance().getTimerManager().get("generateres");
			AttackLoot up = new AttackLoot();
			// Each resource entry is multiplied by 1000 into a float (an amount of 3 becomes
			// 3000.0); resource types not listed keep the AttackLoot defaults.
			for (int i = 0; i < arg.getEntryCount(); i++) {
				ResourceEntry2 entry = arg.getEntry(i);
				if (ResourceType.COPPER == entry.getType()) {
					up.copper = (float) (entry.getAmount() * 1e3);
				} else if (ResourceType.FOOD == entry.getType()) {
					up.food = (float) (entry.getAmount() * 1e3);
				} else if (ResourceType.IRON == entry.getType()) {
					up.iron = (float) (entry.getAmount() * 1e3);
				} else if (ResourceType.POPULATION == entry.getType()) {
					up.population = (float) (entry.getAmount() * 1e3);
				} else if (ResourceType.STONE == entry.getType()) {
					up.stone = (float) (entry.getAmount() * 1e3);
				} else if (ResourceType.WOOD == entry.getType()) {
					up.wood = (float) (entry.getAmount() * 1e3);
				}
			}
			udres.setProduction(up);
			MainActivity mcity = (MainActivity) ActivityHolder.activity;
			if (null != mcity) {
				mcity.postMessage(8, 169, 0, null, null);
				mcity.postMessage(65541, 0, 0, null, null);
			}
			// closeGuide clears instance, but the guide object is held locally, so advancing the
			// step afterwards still works.
			closeGuide();
			nd.runGuideStep(nd.getStepCounter() + 1);
		} else {
			nd.retryStep(arg != null ? arg.getErrCode().getNumber() : RES_RESULT);
		}
		return true;
	}

	/**
	 * Element 26 is the count field and 27 the OK button; other ids return null.
	 */
	public ViewRect getHighlightRect(int elementID) {
		ViewRect rect = null;
		int[] viewpos = new int[2];
		if (26 == elementID) {
			rect = new ViewRect();
			countInput.getLocationOnScreen(viewpos);
			rect.x = viewpos[0];
			rect.y = viewpos[1];
			rect.width = countInput.getWidth();
			rect.height = countInput.getHeight();
		} else if (27 == elementID) {
			rect = new ViewRect();
			okButton.getLocationOnScreen(viewpos);
			rect.x = viewpos[0];
			rect.y = viewpos[1];
			rect.width = okButton.getWidth();
			rect.height = okButton.getHeight();
		}
		return rect;
	}

	/**
	 * Unregisters, tells GuiderManager the guide is closed, and finishes through the static
	 * reference, which must still be set.
	 */
	public void closeGuide() {
		MessageSender.removeListener(this);
		GuiderManager.getInstance().closeGuider("ExploreGuider");

		instance.finish();
		instance = null;
	}

	/**
	 * Adds an entry for every selected item, zero counts included, but the packet is sent only if
	 * at least one count is positive; otherwise a toast asks the player to choose troops.
	 */
	public void sendExplore() {
		ForceInfoBuilder forces = Amount.newBuilder();
		boolean emptyForce = true;
		for (int i = 0; i < selectedCorps.getItemCount(); i++) {
			ArmyEntryBuilder troop = Troop.newBuilder();
			InventoryItem item = selectedCorps.getItemAt(i);
			if (item.amount > 0)
				emptyForce = false;
			troop.setCount(item.amount);
			troop.setType(UnitType.forNumber(item.id));
			forces.addEntry(troop);
		}
		if (!emptyForce) {
			CityData cityInfo = GameManager.getInstance().getCityData();
			PlayerInfo pinfo = GameManager.getInstance().getPlayerInfo();
			MessageBuilder mb = MessageBuilderFactory.newBuilder();
			mb.setRequestType(RequestType.EXPLORE);
			AttackReqBuilder req = AttackReq.newBuilder();
			req.setHeader(mb);
			req.setPlayerId(GameManager.getInstance().getPlayerInfo().playerId);
			req.setForces(forces);
			req.setSeed(cityInfo.id);
			req.setCityName(cityInfo.name);
			BuildItemBuilder origin = BuildItem.newBuilder();
			origin.setX((int) cityInfo.storage.x);
			origin.setY((int) cityInfo.storage.y);
			req.setOrigin(origin);
			req.setPlayerId(pinfo.playerId);
			req.setCreateTime(tileInfo.createTime);
			req.setDescription(tileInfo.description);
			BuildItemBuilder target = BuildItem.newBuilder();
			target.setX((int) tileInfo.storage.x);
			target.setY((int) tileInfo.storage.y);
			req.setTarget(target);
			req.setTerrain(TerrainType.forNumber(tileInfo.state));
			// Same naming rule as in onExploreResult: tile types 7 and 8 use their leader name,
			// and other types use the name TextUtil gives the type.
			int specityType = tileInfo.state;
			if (7 == specityType || 8 == specityType) {
				req.setCorpsName(tileInfo.leaderName);
			} else {
				req.setCorpsName(TextUtil.getTypeName(specityType));
			}
			// Request code 27 is what handleMessage matches to route the reply to onExploreResult.
			MessageSender.sendPacket(req.build(), 27);
		} else {
			Toast.makeText(ExploreGuider.this,
					getString(R.string.plsChooseCorps), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * The layout is set before views are looked up, and instance is set before any path can reach
	 * closeGuide. The bar is initialised before the listener is registered and the refresh thread
	 * starts.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		startParam = (GuideParam) i
				.getSerializableExtra("StartGuideParam");
		tileInfo = (UnionInfo) i.getSerializableExtra("tileinfo");
		setContentView(R.layout.layout_explore);
		instance = this;
		Button btn = (Button) findViewById(R.id.btn_selectok);
		btn.setOnClickListener(new ExploreSendListener(this));
		this.okButton = btn;
		ScrollView sv = (ScrollView) findViewById(R.id.sv_explore);
		sv.setOnTouchListener(new ScrollTouchListener(this));
		this.initFootmanBar();
		MessageSender.addListener(this);
		setFootmanCount(26);
		refreshThread = new RefreshThread(this);
		refreshThread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(RESULT_CANCELED, null);
			MessageSender.removeListener(this);
		}
		return super.onKeyDown(keyCode, event);
	}

}
