/*
 * Lets the player pick amounts of wood, stone, iron, grain and copper to ship from their city to a
 * target. The target's id, name, position and type come from the launching intent. initView reads
 * current stock from the "generateres" ResourceGenerator timer and caps each seek bar and input
 * watcher at that stock. It also shows a from/to description and the maximum movable amount. After
 * initView the activity registers with MessageSender. Replies with subtype 53 go to
 * onTransportReply, which on success deducts the resources field from the generator and returns it
 * to the caller.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import engine.math.CityMarker;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.BuildingLevelTable;
import com.evnomex.data.table.BuildingLevelStats;
import com.evnomex.game.AppState;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.proto.NetResponse;
import com.evnomex_8849.hszg.R;

public class TransportResActivity extends BaseActivity implements
		MessageHandler {

	/**
	 * Amounts deducted from stock and returned under "transportres" on success. No line in this
	 * class writes them, so they must be filled before a reply arrives.
	 */
	ResourceCost resources = new ResourceCost();
	long targetId = 0L;
	private CityMarker targetPos = new CityMarker();
	private String targetName = "";
	private int targetType = 0;
	/**
	 * Carts times warehouse capacity, set in initView. It stays 0 until then.
	 */
	int maxMove = 0;

	/**
	 * Each cap equals the stock when initView ran and is handed to that resource's input watcher.
	 * Later stock changes do not update them.
	 */
	private int woodMax = 0;
	private int stoneMax = 0;
	private int ironMax = 0;
	private int grainMax = 0;
	private int copperMax = 0;

	boolean pending = false;

	protected void initView() {
		CityData itemData = GameManager.getInstance().getCityData();
		TransportSeekBarListener seekBarLis = new TransportSeekBarListener(this);
		// The timer registered as "generateres" must be a ResourceGenerator for this cast to
		// succeed. fillResources writes the current stock into capacity.
		ResourceGenerator generator = (ResourceGenerator) GameManager
				.getInstance().getTimerManager().get("generateres");
		ResourceCost capacity = new ResourceCost();
		generator.fillResources(capacity);

		// 1.木材
		SeekBar woodSeekBar = (SeekBar) findViewById(R.id.sb_wood);
		// For each resource, the seek bar max, the total label and the watcher cap all use the
		// same stock value, truncated to int; for example, 1234.7 wood becomes 1234.
		woodSeekBar.setMax((int) capacity.wood);
		woodSeekBar.setOnSeekBarChangeListener(seekBarLis);
		TextView woodSumText = (TextView) findViewById(R.id.tv_woodsum);
		woodSumText.setText(Integer.toString((int) capacity.wood));
		woodMax = (int) capacity.wood;

		// 2.石料
		SeekBar stoneSeekBar = (SeekBar) findViewById(R.id.sb_stone);
		stoneSeekBar.setMax((int) capacity.stone);
		stoneSeekBar.setOnSeekBarChangeListener(seekBarLis);
		TextView stoneSumText = (TextView) findViewById(R.id.tv_stonesum);
		stoneSumText.setText(Integer.toString((int) capacity.stone));
		stoneMax = (int) capacity.stone;

		// 3.铁矿
		SeekBar ironSeekBar = (SeekBar) findViewById(R.id.sb_iron);
		ironSeekBar.setMax((int) capacity.iron);
		ironSeekBar.setOnSeekBarChangeListener(seekBarLis);
		TextView ironSumText = (TextView) findViewById(R.id.tv_ironsum);
		ironSumText.setText(Integer.toString((int) capacity.iron));
		ironMax = (int) capacity.iron;

		// 4.粮
		SeekBar grainSeekBar = (SeekBar) findViewById(R.id.sb_grain);
		grainSeekBar.setMax((int) capacity.grain);
		grainSeekBar.setOnSeekBarChangeListener(seekBarLis);
		TextView grainSumText = (TextView) findViewById(R.id.tv_grainsum);
		grainSumText.setText(Integer.toString((int) capacity.grain));
		grainMax = (int) capacity.grain;

		// 5.铜
		SeekBar copperSeekBar = (SeekBar) findViewById(R.id.sb_copper);
		copperSeekBar.setMax((int) capacity.copper);
		copperSeekBar.setOnSeekBarChangeListener(seekBarLis);
		TextView copperSumText = (TextView) findViewById(R.id.tv_coppersum);
		copperSumText.setText(Integer.toString((int) capacity.copper));
		copperMax = (int) capacity.copper;

		// 6.资源运送描述
		String desc = String.format(getString(R.string.transportresdesc),
				itemData.name + "(" + (int) itemData.storage.x + ","
						+ (int) itemData.storage.y + ")", targetName + "("
						+ (int) targetPos.x + "," + (int) targetPos.y + ")");

		TextView tv = (TextView) findViewById(R.id.tv_transportdesc);
		tv.setText(desc);

		TextView maxMoveResDesc = (TextView) findViewById(R.id.tv_maxmoveresdesc);
		String maxMoveResDescStr = getString(R.string.maxmoveresdesc);

		BuildingLevelTable bld = ConfigManager.getInstance().getWarehouseConfig(false);
		// Always reads the level-1 warehouse row, and that row must exist.
		BuildingLevelStats bldlevelinfo = bld.get(1);
		if (bld != null) // 有仓库
		{
			// For example, 10 carts times capacity 500 gives maxMove 5000, shown after the label
			// text.
			maxMove = (int) capacity.carts * bldlevelinfo.capacity;
			maxMoveResDesc.setText(maxMoveResDescStr + maxMove);
		}
		// 7.注册传资源输入框watcher
		EditText woodEditText = (EditText) findViewById(R.id.et_woodselsum);
		// The watchers must be created after the caps above are set, because each one receives its
		// cap by value.
		woodEditText.addTextChangedListener(new WoodAmountWatcher(this,
				woodEditText, woodMax));
		EditText stoneEditText = (EditText) findViewById(R.id.et_stoneselsum);
		stoneEditText.addTextChangedListener(new StoneAmountWatcher(this,
				stoneEditText, stoneMax));
		EditText ironEditText = (EditText) findViewById(R.id.et_ironselsum);
		ironEditText.addTextChangedListener(new IronAmountWatcher(this,
				ironEditText, ironMax));
		EditText grainEditText = (EditText) findViewById(R.id.et_grainselsum);
		grainEditText.addTextChangedListener(new GrainAmountWatcher(this,
				grainEditText, grainMax));
		EditText copperEditText = (EditText) findViewById(R.id.et_copperselsum);
		copperEditText.addTextChangedListener(new CopperAmountWatcher(this,
				copperEditText, copperMax));

	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only subtype 53 is handled. A what of 61441 with a non-zero arg2 goes to
		// checkSendFailure, 61442 to onTransportReply with arg2 as the error code, and 61446 to
		// checkNetTimeout.
		int subType = msg.arg1;
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0 && 53 == subType) {
				return checkSendFailure();
			}
			break;
		case 61442:
			if (53 == subType) {
				return onTransportReply((NetResponse) msg.obj, msg.arg2);
			}
			break;
		case 61446:
			if (53 == subType) {
				return checkNetTimeout();
			}
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * 操作指令反馈
	 * 
	 * @param errCode
	 *            返回码
	 */
	protected boolean onTransportReply(NetResponse typeResponse, int errCode) {
		// Success is judged by a non-null response and errCode 0 only; the response's own result
		// code is not read. The method always returns true, so every subtype-53 reply counts as
		// handled. A null response with errCode 0 still reaches showErrorByCode(0).
		dismissNetDialog();
		if (typeResponse != null && errCode == 0) {
			ResourceGenerator generator = null;
			generator = (ResourceGenerator) GameManager.getInstance()
					.getTimerManager().get("generateres");
			// Removes the shipped amounts from the local stock before reporting to the caller.
			generator.consume(resources);

			Intent intent = new Intent();
			// This putExtra overload only accepts Serializable or Parcelable values, so
			// ResourceCost must be one of them.
			intent.putExtra("transportres", resources);
			setResult(Activity.RESULT_OK, intent);
			MessageSender.removeListener(this);
			finish();
		} else {
			showErrorByCode(errCode);
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result code falls to default, so returned results are ignored, and super is not
		// called.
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

		this.setContentView(R.layout.layout_transportres);
		Intent intent = this.getIntent();
		// targetid and targettype default to 0. targetname and targetpos have no default, so a
		// missing extra replaces the field initializers with null.
		targetId = intent.getLongExtra("targetid", 0L);
		targetName = intent.getStringExtra("targetname");
		targetPos = (CityMarker) intent.getSerializableExtra("targetpos");
		targetType = intent.getIntExtra("targettype", 0);

		Button btnHelp = (Button) findViewById(R.id.btn_help);
		btnHelp.setOnClickListener(new HelpClickListener4(this));

		Button btnClose = (Button) findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new CloseClickListener3(this));

		Button btnViewUnits = (Button) findViewById(R.id.btn_selectok);
		btnViewUnits.setOnClickListener(new TransportSubmitListener(this));

		// Runs after the buttons are wired and the target extras are read, because the description
		// uses targetName and targetPos.
		initView();
		MessageSender.addListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			// Back sets RESULT_CANCELED and unregisters but does not call finish here. Closing is
			// left to the default Back handling in super.onKeyDown.
			setResult(Activity.RESULT_CANCELED, null);
			MessageSender.removeListener(this);
		}
		}
		return super.onKeyDown(keyCode, event);
	}
}
