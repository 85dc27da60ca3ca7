/*
 * Lets the player withdraw troops from the alliance city named by the "ucityid" intent extra.
 * initArmySeekBars reads that city's task, sets one seek bar and total for each troop kind it
 * finds, and attaches watchers to the four quantity boxes. A reply with code 2044 goes to
 * onWithdrawResponse. On success it adds the counts in armyList to the army storage, subtracts
 * them from the city task and closes the screen. A successful 2501 reply of type PC_DISMISS also
 * closes it.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.TaskInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.PositionChangeType;
import com.evnomex.data.config.CityConfig;
import com.evnomex.data.ConfigManager;

import com.evnomex_8849.hszg.R;

public class UnionWithdrawActivity extends BaseActivity implements MessageHandler {
	/**
	 * onWithdrawResponse adds each entry to the army storage and subtracts the whole list from the
	 * city task.
	 */
	Inventory armyList = new Inventory();
	int cityId = 0;
	/**
	 * Each total is the task's amount for that kind, stays 0 when the task lacks that kind, and is
	 * handed to the matching text watcher.
	 */
	private int footmanCount = 0;
	private int cavalryCount = 0;
	private int arrowCount = 0;
	private int tankCount = 0;

	boolean dismissed = false;
	private void onDismissResponse(ActionResult2 status, int resultCode) {
		// Acts only on result code 0 with type PC_DISMISS; anything else is ignored here.
		if (status != null && resultCode == 0) {
			PositionChangeType what = status.getType();
			if (what == PositionChangeType.PC_DISMISS) {
				MessageSender.removeListener(this);
				setResult(RESULT_CANCELED,null);
				finish();
			}
		}
	}

	protected void initArmySeekBars() {

		// 构造遣散军列表
		InventoryItem slot;
		// A missing task or task detail leaves all four seek bars untouched and every total at 0.
		TaskInfo task = GameManager.getInstance().getTaskManager().getTask(cityId);
		if (task != null && task.detail != null) {

			WithdrawSeekBarListener SeekBarListener = new WithdrawSeekBarListener(
					this);

			for (int i = 0; i < task.detail.getItemCount(); ++i) {
				slot = task.detail.getItemAt(i);
				// Slot ids 0 to 3 go to the footman, cavalry, arrow and tank views; any other id
				// is skipped.
				if (2 == slot.id) {
					SeekBar SeekBar = (SeekBar) findViewById(R.id.sb_arrow);
					// The bar's maximum is the amount in the city, so a bar cannot go past it.
					SeekBar.setMax(slot.amount);
					SeekBar.setOnSeekBarChangeListener(SeekBarListener);
					((TextView) findViewById(R.id.tv_arrowmansum))
							.setText(Integer.toString(slot.amount));
					arrowCount = slot.amount;
				} else if (1 == slot.id) {
					SeekBar SeekBar = (SeekBar) findViewById(R.id.sb_cavalry);
					SeekBar.setMax(slot.amount);
					SeekBar.setOnSeekBarChangeListener(SeekBarListener);
					((TextView) findViewById(R.id.tv_cavalrysum))
							.setText(Integer.toString(slot.amount));
					cavalryCount = slot.amount;
				} else if (0 == slot.id) {
					SeekBar SeekBar = (SeekBar) findViewById(R.id.sb_ftman);
					SeekBar.setMax(slot.amount);
					SeekBar.setOnSeekBarChangeListener(SeekBarListener);
					((TextView) findViewById(R.id.tv_footmansum))
							.setText(Integer.toString(slot.amount));
					footmanCount = slot.amount;
				} else if (3 == slot.id) {
					SeekBar SeekBar = (SeekBar) findViewById(R.id.sb_tank);
					SeekBar.setMax(slot.amount);
					SeekBar.setOnSeekBarChangeListener(SeekBarListener);
					((TextView) findViewById(R.id.tv_tanksum))
							.setText(Integer.toString(slot.amount));
					tankCount = slot.amount;
				}
			}
		}
		//获取相应的城市配置
		CityConfig conf = ConfigManager.getInstance().getCityConfigs(false).get(cityId);
		
		// Requires a city config for cityId, since conf.name is read directly.
		TextView DescView=(TextView) findViewById(R.id.tv_withdrawcorpsdesc);
		 String strFrom =getString(R.string.From);
		 String strDesc =getString(R.string.withdrawDesc);
		 // The placeholders are swapped as plain text, not by String.format, giving the "From"
		 // text, the city name in the highlight colour, then the description, all rendered through
		 // Html.fromHtml.
		 String cityDesc = "%1$b<font color='#FFAE00'>%2$b</font>%3$b";
		 cityDesc=cityDesc.replace("%1$b", strFrom);
		 cityDesc=cityDesc.replace("%2$b", conf.name);
		 cityDesc=cityDesc.replace("%3$b", strDesc);
		 DescView.setText(Html.fromHtml(cityDesc));
		
		EditText et_footman = (EditText) findViewById(R.id.et_footmanselsum);
		// The watchers receive the totals set above, so this must run after the task loop.
		et_footman.addTextChangedListener(new FootmanSumWatcher(this,et_footman,footmanCount));
		EditText et_cavalry = (EditText) findViewById(R.id.et_cavalryselsum);
		et_cavalry.addTextChangedListener(new CavalrySumWatcher(this,et_cavalry,cavalryCount));
		EditText et_arrow = (EditText) findViewById(R.id.et_arrowmanselsum);
		et_arrow.addTextChangedListener(new ArrowSumWatcher(this,et_arrow,arrowCount));
		EditText et_tank = (EditText) findViewById(R.id.et_tankselsum);
		et_tank.addTextChangedListener(new TankSumWatcher(this,et_tank,tankCount));
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean event_processed = false;

		switch (msg.what) {
		//发送失败
		case 61441:
			if(msg.arg2 != 0)
			{
				if (2044 == msg.arg1)
				{
					event_processed = checkSendFailure();
				}
			}
			break;
		//收到响应
		case 61442:
			if (msg.arg1 == 2044) {
				// The result code arrives in arg2; onWithdrawResponse treats 0 as success.
				event_processed = onWithdrawResponse((NetResponse) msg.obj,
						msg.arg2);
			} 
			else
			{
				// A 2501 reply is checked for a dismissal but is still forwarded to
				// handleGameMessage.
				if(msg.arg1==2501)
				{
					onDismissResponse((ActionResult2)msg.obj, msg.arg2);
				}
				handleGameMessage(msg);
			}
			break;
		//接收超时
		case 61446:
			if (2044 == msg.arg1)
			{
				event_processed = checkNetTimeout();
			}
			break;

		default:
			break;
		}
		return event_processed;
	}

	protected boolean onWithdrawResponse(NetResponse resp, int resultCode) {
		dismissNetDialog();
		// Success needs a non-null reply and code 0; a null reply only dismisses the dialog.
		if (resp != null && resultCode == 0) {
			// 更新仓库和城市数据
			Inventory tradeInventory = GameManager.getInstance().getArmyStorage().soldiers;
			if (tradeInventory != null) {
				for (int i = 0; i < armyList.getItemCount(); ++i) {
					InventoryItem item = armyList.getItemAt(i);
					InventoryItem parent = tradeInventory.getItemById(item.id);
					if (parent != null) {
						// Storage grows by the withdrawn count, so 40 held plus 10 withdrawn gives
						// 50. Ids missing from storage are skipped here but still subtracted from
						// the task below.
						parent.amount = (item.amount + parent.amount);
					}
				}
			}

			TaskInfo task = GameManager.getInstance().getTaskManager().getTask(cityId);
			if (task != null && task.detail != null) {
				task.detail.subtractAll(armyList);
			}

			MessageSender.removeListener(this);
			setResult(RESULT_CANCELED, null);
			finish();
		} else {
			if (resp != null) {
				showErrorByCode(resp.getStatus().getNumber());
			}
		}
		// The reply is always reported as handled, whatever its outcome.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if(!AppState.ready){
        	finish();
        }else{
			setContentView(R.layout.layout_unionwithdraw);
			Button helpButton = (Button)findViewById(R.id.btn_help);
			helpButton.setOnClickListener(new HelpClickListener4(this, R.string.unionWithdrawHelp));
			//为关闭按钮添加事件监听
			Button closeButton = (Button)findViewById(R.id.btn_close);
			closeButton.setOnClickListener(new CloseClickListener3(this));
			//为遣散按钮添加事件监听
			Button dismissButton=(Button)findViewById(R.id.btn_selectok);
			dismissButton.setOnClickListener(new UnionWithdrawClickListener(this));
			//获取联盟城市ID
			cityId = getIntent().getIntExtra("ucityid", 0);
	
			// 初始化seek bar列表
			initArmySeekBars();
	
			// 监听消息返回
			MessageSender.addListener(this);
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		
		// Unlike the other screens, back here does not call finish itself; the base class handles
		// the key after the listener is removed.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			setResult(RESULT_CANCELED, null);			
			MessageSender.removeListener(this);
	    }
		return super.onKeyDown(keyCode, event);
	}
}
