/*
 * Lists five battle arrays with their learned level and lets the player pick one, either for the
 * city or, when the intent's "flag" is 1, for the union. onCreate reads the mode, buildArrayList
 * fills entries with ids 1 to 5 and levels from the union slot manager or the item data, and
 * refreshView inflates one row per entry and marks the array currently set. Clicks and the confirm
 * request are handled by listener classes. The server reply returns through handleMessage, and on
 * success the selected id is written to the city or union data before the page closes.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.game.AppState;
import com.evnomex.game.ArrayInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.SlotInfo;
import com.evnomex.game.TextUtil;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

/**
 * 设置阵法
 */
public class BattleArraySetActivity extends BaseActivity implements MessageHandler {

	/**
	 * Entries in display order; position i holds array id i + 1, which refreshView relies on to
	 * pick images and names.
	 */
	ArrayList<BattleArrayEntry>arrays = new ArrayList<BattleArrayEntry>();
	/**
	 * Choose buttons of every inflated row, each tagged with its array id, used to mark the
	 * selected one.
	 */
	ArrayList<Button>chooseButtons = new ArrayList<Button>();
	/**
	 * Array id currently set, with 0 meaning none; loaded from game data in refreshView and stored
	 * by the reply handlers on success.
	 */
	int selectedArray = 0;
	/**
	 * 0 for the city array, 1 for the union array, as read from the "flag" extra in onCreate.
	 */
	int mode = 0;
	int cityId = 0;
	/**
	 * 创建阵法列表
	 */
	public void buildArrayList() {

		for (int index = 0; index < 5; index++) {

			final BattleArrayEntry entry = new BattleArrayEntry(this);
			int id = 0;

			// Maps index 0 to 4 onto ids 1 to 5.
			switch (index) {
			
			case 0:
				id = 1;
			break;
			case 1:
				id = 2;
				break;
			case 2:
				id = 3;
				break;
			case 3:
				id = 4;
				break;
			case 4:
				id = 5;
				break;			
			}

			entry.arrayId = id;
			
			// Union mode takes the level from the slot's state and city mode from the array info;
			// a missing record in either counts as level 0.
			if (mode == 1){
				SlotInfo slotInfo = GameManager.getInstance().getUnionTech().slotManager.getSlot(id);
				if(slotInfo != null){
					entry.level = slotInfo.state;
				}else {
					entry.level = 0;
				}				
			}else {
				ArrayInfo arrayinfo = GameManager.getInstance().getItemData().getBattleArray(id);
				
				if (arrayinfo != null) {					
					entry.level = arrayinfo.level;				
				} else {
					entry.level = 0;
				}
			}
						
			arrays.add(entry);

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_battlearrayset);
		Intent intent = getIntent();
		
		// Read before buildArrayList and refreshView, since both branch on mode.
		mode = intent.getIntExtra("flag", 0); //0 ,battle array set, 1 union array set 
		cityId = intent.getIntExtra("ucityid", 0);
		
		// 帮助按钮监听器
		Button btn = (Button) findViewById(R.id.btn_help);
		btn.setOnClickListener(new HelpClickListener4(this));

		// 关闭按钮监听器
		btn = (Button) findViewById(R.id.btn_close);
		btn.setOnClickListener(new CloseClickListener3(this));
		
		// Entries are built first because refreshView iterates them.
		buildArrayList();
		refreshView();
		MessageSender.addListener(this);
	}

	/**
	 * Builds the rows from arrays and reads the set array from game data. Rows are added to
	 * ll_battleArray and buttons to chooseButtons without clearing either, so each call adds a
	 * full new set.
	 */
	public void refreshView() {

		TextView desctv = (TextView)findViewById(R.id.tv_arraySetDesc);
		if(mode == 1){
			selectedArray = GameManager.getInstance().getUnionInfo().arrayId; // 当前联盟阵法
			String desc = getString(R.string.unionBattleArraySetDesc);
			desctv.setText(desc);			
		}else {
			selectedArray = GameManager.getInstance().getCityData().arrayId; // 当前阵法
			String desc = getString(R.string.battleArraySetDesc);
			desctv.setText(desc);
		}
	
		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_battleArray);
		// One listener serves both the row and its button; both carry the array id as tag, so
		// either click resolves to the same id.
		ArrayCellClickListener clickLisenner = new ArrayCellClickListener(this);
		
		for (int i = 0; i < arrays.size(); i++) { // 加载阵法石
			View rlt = getLayoutInflater().inflate(R.layout.battlearrayset_item, null);
		
			TextView tv = (TextView) rlt.findViewById(R.id.tv_arrayLevel); // 阵法等级
			int level = arrays.get(i).level;
			String levelStr = getString(R.string.levelLabel);
			
			// Levels 0 to 3 get a label suffix and a color; any other value leaves the level text
			// unset.
			switch (level) {
			case 0:
				levelStr += getString(R.string.unlearn);
				tv.setText(levelStr);				
				tv.setTextColor(0xffb4b4b4);
				break;
			case 1:
				levelStr += getString(R.string.primary);
				tv.setText(levelStr);
				tv.setTextColor(0xff47ea2c);
				break;
			case 2:
				levelStr += getString(R.string.skillful);
				tv.setText(levelStr);
				tv.setTextColor(0xff0090ff);
				break;
			case 3:
				levelStr += getString(R.string.master);
				tv.setText(levelStr);
				tv.setTextColor(0xffb24fff);
				break;
			default:
				break;
			}

			Button btn = (Button) rlt.findViewById(R.id.btn_choose);
			int id = arrays.get(i).arrayId;
			btn.setTag(id);
			btn.setOnClickListener(clickLisenner);
			
			chooseButtons.add(btn);

			rlt.setTag(id);
			rlt.setOnClickListener(clickLisenner);

			ConfigManager manager = ConfigManager.getInstance();
			tv = (TextView) rlt.findViewById(R.id.tv_arrayDesc);
			// The description is looked up by array id in the embattle table, so ids 1 to 5 each
			// need a row there.
			tv.setText(manager.getEmbattleTable(false).get(id).description);

			ImageView iv = (ImageView) rlt.findViewById(R.id.iv_array);
			TextView tv_arrayName = (TextView) rlt.findViewById(R.id.tv_arrayName);

			// Name and image are chosen by position rather than id, which matches only because
			// buildArrayList adds ids in order. Level 0 or below gets the dark image and grey
			// name, anything higher the light image and white name.
			switch (i) {
			case 0:
				tv_arrayName.setText(R.string.methodArrows);
				if(level <= 0){
					iv.setImageResource(R.drawable.battle_arrows_dark);
					tv_arrayName.setTextColor(0xffb4b4b4);					
				}else{
					iv.setImageResource(R.drawable.battle_arrows_light);
					tv_arrayName.setTextColor(0xffffffff);
				}

				break;
			case 1:
				
				tv_arrayName.setText(R.string.methodTrigrams);
				if(level <= 0){
					iv.setImageResource(R.drawable.battle_trigrams_dark);
					tv_arrayName.setTextColor(0xffb4b4b4);
				}else{
					iv.setImageResource(R.drawable.battle_trigrams_light);
					tv_arrayName.setTextColor(0xffffffff);					
				}
				break;
			case 2:
				tv_arrayName.setText(R.string.methodSnake);
				if(level <= 0){
					iv.setImageResource(R.drawable.battle_snake_dark);
					tv_arrayName.setTextColor(0xffb4b4b4);					
				}else {
					iv.setImageResource(R.drawable.battle_snake_light);
					tv_arrayName.setTextColor(0xffffffff);
				}
				
				break;
			case 3:
				tv_arrayName.setText(R.string.methodFish);
				if(level <= 0){
					iv.setImageResource(R.drawable.battle_fish_dark);
					tv_arrayName.setTextColor(0xffb4b4b4);					
				}else {
					iv.setImageResource(R.drawable.battle_fish_light);
					tv_arrayName.setTextColor(0xffffffff);					
				}
				
				break;
			case 4:
				tv_arrayName.setText(R.string.methodCone);
				if (level <= 0){
					iv.setImageResource(R.drawable.battle_cone_dark);
					tv_arrayName.setTextColor(0xffb4b4b4);					
				}else {
					iv.setImageResource(R.drawable.battle_cone_light);
					tv_arrayName.setTextColor(0xffffffff);					
				}
				
				break;

			default:
				break;
			}

			layout.addView(rlt); // 将阵法石布局添加到layout中
		}
		
		// Example: with selectedArray 3, only the button tagged 3 gets the chosen background. Tags
		// were set as boxed ints, hence the Integer cast.
		for(int i = 0; i < chooseButtons.size(); i++){
			Button button = chooseButtons.get(i);
			int tagArray = (Integer) button.getTag();
			if (tagArray == selectedArray){
				button.setBackgroundResource(R.drawable.battlearray_choose);
			} else {
				button.setBackgroundResource(R.drawable.battlearray_unchoose);
			}
		}
		
		TextView tv = (TextView) findViewById(R.id.tv_haveSet);
		// 0 means no array is set, so a fixed label is shown instead of a name lookup.
		if(selectedArray == 0){
			tv.setText("无");
		}else {
			String arrayname = TextUtil.getBattleArrayName(selectedArray);
			tv.setText(arrayname);
		}
				
		Button btn = (Button) findViewById(R.id.btn_confirm);
		btn.setOnClickListener(new BattleArraySetConfirmListener(this));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// arg1 95 belongs to the city request and 2046 to the union request; each reply goes to
		// its own result method, while send failure and timeout for either go to the shared
		// checks.
		boolean handled = false;
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0) {
				switch (msg.arg1) {
				case 95:
				case 2046:
					handled = checkSendFailure();
					break;
				default:
					break;
				}
			}
			break;

		case 61442:
			switch (msg.arg1) {
			case 95:
				handled = onSetArrayResult((NetResponse)msg.obj);
				break;
			case 2046:
				handled = onUnionSetArrayResult((NetResponse)msg.obj);
				break;
			}
			break;

		case 61446:
			switch (msg.arg1) {
			case 95:
			case 2046:
				handled = checkNetTimeout();
				break;
			default:
				break;
			}
			break;
		}

		return handled;
	}
	
	private boolean onSetArrayResult(NetResponse resp) {
		boolean result = false;
		dismissNetDialog();

		if (resp!= null && ResultCode.OK == resp.getResult()) {
			// Stores selectedArray as it stands when the reply arrives, then unregisters and
			// closes; the result code is RESULT_CANCELED, the same as the back key.
			GameManager.getInstance().getCityData().arrayId = selectedArray;
			MessageSender.removeListener(this);
			setResult(Activity.RESULT_CANCELED, null);
			this.finish();
			result = true;

		} else if (resp != null) {
			// An error reply shows the message and leaves the page open and still registered.
			int errorCode = resp.getResult().getNumber();
			showErrorByCode(errorCode);
		}

		return result;
	}

	private boolean onUnionSetArrayResult(NetResponse resp) {
		boolean result = false;

		dismissNetDialog();
		if (resp!= null && ResultCode.OK == resp.getResult()) {
			// Same flow as onSetArrayResult, writing to the union info instead of the city data.
			GameManager.getInstance().getUnionInfo().arrayId = selectedArray;
			MessageSender.removeListener(this);
			this.setResult(Activity.RESULT_CANCELED, null);
			this.finish();
			result = true;
		} else if (resp != null) {
			int errorCode = resp.getResult().getNumber();
			this.showErrorByCode(errorCode);
		}

		return result;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key unregisters and closes; the event is still passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			this.setResult(Activity.RESULT_CANCELED, null);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
