/*
 * Screen for pulling troops back from a map tile to the player's city. onCreate reads the target
 * tile from the intent, wires the help, close and confirm buttons, registers for network replies
 * and calls updateView. updateView sets up one seek bar and one total label for each troop kind in
 * the tile's rewards and builds the description from the tile kind and the tile and city
 * coordinates. handleMessage routes replies tagged 52. On success, the amounts in withdrawTroops
 * are added to the city's queue, a sync request goes out, and the inventory is returned to the
 * caller before the screen finishes.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evnomex.game.AppState;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.CitySyncInfoBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

public class WithdrawTroopsActivity  extends BaseActivity implements MessageHandler {
	/**
	 * Amounts to withdraw. onWithdrawResult adds each of its items to the city queue and hands the
	 * whole inventory back to the caller.
	 */
	Inventory withdrawTroops = new Inventory();
	UnionInfo targetTile;//待发送的目标点

	protected void updateView()
	{
		CityData city = GameManager.getInstance().getCityData();
		// The tile's rewards inventory supplies the troop amounts. When it is null no seek bar is
		// set up, but the description below is still built.
		Inventory inventory = targetTile.rewards;

		if (inventory != null)
		{
			//兵种滚动条
			WithdrawTroopsSeekBarListener withdrawTroopsSeekBarListener = new WithdrawTroopsSeekBarListener(this);

			for(int i=0; i<inventory.getItemCount(); i++)
			{
				// Items with ids outside 0 to 3 match no branch and are skipped, which leaves the
				// views for that kind untouched.
				InventoryItem item = inventory.getItemAt(i);

				//弓兵
				if (2 == item.id)
				{
					//滚动条
					SeekBar seekBar = (SeekBar)findViewById(R.id.sb_arrow);
					// The bar's maximum is the full amount on the tile, so for example 500 archers
					// give the user a range from 0 to 500.
					seekBar.setMax(item.amount);
					seekBar.setOnSeekBarChangeListener(withdrawTroopsSeekBarListener);

					//兵力总数
					TextView tv = (TextView)findViewById(R.id.tv_arrowmansum);
					tv.setText(Integer.toString(item.amount));
				}
				//骑兵
				else if (1 == item.id)
				{
					//滚动条
					SeekBar seekBar = (SeekBar)findViewById(R.id.sb_cavalry);
					seekBar.setMax(item.amount);
					seekBar.setOnSeekBarChangeListener(withdrawTroopsSeekBarListener);

					//兵力总数
					TextView tv = (TextView)findViewById(R.id.tv_cavalrysum);
					tv.setText(Integer.toString(item.amount));
				}
				//步兵
				else if (0 == item.id)
				{
					//滚动条
					SeekBar seekBar = (SeekBar)findViewById(R.id.sb_ftman);
					seekBar.setMax(item.amount);
					seekBar.setOnSeekBarChangeListener(withdrawTroopsSeekBarListener);

					//兵力总数
					TextView tv = (TextView)findViewById(R.id.tv_footmansum);
					tv.setText(Integer.toString(item.amount));
				}
				//战车
				else if (3 == item.id)
					{
					//滚动条
					SeekBar seekBar = (SeekBar)findViewById(R.id.sb_tank);
					seekBar.setMax(item.amount);
					seekBar.setOnSeekBarChangeListener(withdrawTroopsSeekBarListener);

					//兵力总数
					TextView tv = (TextView)findViewById(R.id.tv_tanksum);
					tv.setText(Integer.toString(item.amount));
				}
			}
		}
		// The format string takes the tile text as its first argument and the city text as its
		// second.
		String s = getString(R.string.withdrawcorpsdesc);

		// Coordinates are cast to int, which drops any fraction; for example, a city at (12.7,
		// 3.2) prints as Name(12,3).
		String city_name = city.name + "("+(int)(city.storage.x) + "," + (int)(city.storage.y) + ")";
		String tile_name = null;

		if(4 == targetTile.state)//农田
		{
			tile_name = getString(R.string.t_farmland);
		}
		else if (2 == targetTile.state)//伐木场
		{
			tile_name = getString(R.string.t_forest);
		}
		else if (5 == targetTile.state)//铁矿
		{
			tile_name =  getString(R.string.t_ironmine);
		}
		else if (3 == targetTile.state)//石矿
		{
			tile_name =  getString(R.string.t_mineral);
		}

		tile_name += "("+(int)(targetTile.storage.x) + "," + (int)(targetTile.storage.y) + ")";

		s = String.format(s, tile_name, city_name);

		TextView tv_desc = (TextView) findViewById(R.id.tv_withdrawdesc);
		tv_desc.setText(s);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch(resultCode)
		{
		case Activity.RESULT_OK://选择了决定按钮
		{
			;
		}
		break;
		case Activity.RESULT_CANCELED:
		{
			;
		}
		break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// When the shared app state is not ready, the activity closes before any view or listener
		// is set up, so nothing below runs without game data.
		if (!AppState.ready)
		{
			finish();
			return;
		}
		// The caller must supply a UnionInfo under "targettile", because updateView reads its
		// rewards, state and storage.
		targetTile = (UnionInfo) getIntent().getSerializableExtra("targettile");

		setContentView(R.layout.layout_withdrawtroops);
		// 帮助
		Button button = (Button) findViewById(R.id.btn_help);
		button.setOnClickListener(new HelpClickListener4(this));

		// 关闭
		button = (Button) findViewById(R.id.btn_close);
		button.setOnClickListener(new CloseClickListener3(this));

		// 选定
		button = (Button) findViewById(R.id.btn_selectok);
		button.setOnClickListener(new WithdrawTroopsConfirmListener(this));
		// Registered before any request can go out, so no reply is missed. It is removed again on
		// back, on success or in onDestroy.
		MessageSender.addListener(this);
		updateView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back marks the result as cancelled and unregisters this handler before the default key
		// handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult(Activity.RESULT_CANCELED, null);

			MessageSender.removeListener(this);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		boolean handled = false;
		
		// Only messages whose arg1 is 52 are claimed here, and anything else returns false,
		// meaning this screen did not handle it.
		switch(msg.what)
		{
		case 61442://服务器应答
			if (52 == msg.arg1)
			{
				handled = this.onWithdrawResult((NetResponse)msg.obj,msg.arg2);
			}
			break;
		case 61441://请求发送结果
			// A send-result message is passed to checkSendFailure only when arg2 is non-zero; a
			// zero arg2 is ignored.
			if ((0 != msg.arg2) && (52 == msg.arg1))
			{
				handled = checkSendFailure();
			}
			break;
		case 61446://请求超时
			if (52 == msg.arg1)
			{
				handled = checkNetTimeout();
			}
			break;
		}
		
		return handled;
	}

	protected boolean onWithdrawResult(NetResponse resp, int errorCode)
	{
		// The wait dialog is closed first, whether the reply succeeded or failed.
		dismissNetDialog();
		
		if ((null != resp) && (0 == errorCode))
		{
			CityData cityData = GameManager.getInstance().getCityData();
			//把撤回的兵力加回城市兵力
			Inventory queue = cityData.queue;

			if (null != queue)
			{
				for(int i=0; i<withdrawTroops.getItemCount(); i++)
				{
					InventoryItem item = withdrawTroops.getItemAt(i);
					// Kinds with no matching queue entry are skipped. For a kind that does match,
					// if the queue holds 300 and 120 are withdrawn, the entry becomes 420.
					InventoryItem item2 = queue.getItemById(item.id);

					if (null != item2)
					{
						item2.amount = item2.amount + item.amount;//城市兵力加上撤回的兵力
					}
				}
			}

			// After the local update, a sync request seeded with the city id asks for materials,
			// collectors and the other flagged data.
			CitySyncInfoBuilder requestBuilder = CitySyncInfo.newBuilder();
			MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
			messageBuilder.setRequestType(RequestType.SYNC_STH);
			requestBuilder.setSeed(cityData.id);
			requestBuilder.setMessage(messageBuilder);

			requestBuilder.setSyncT1(true);
			requestBuilder.setSyncT5(true);
			requestBuilder.setSyncT3(true);
			requestBuilder.setSyncMaterials(true);//材料
			requestBuilder.setSyncCollectors(true);//资源采集器
			MessageSender.sendPacket(requestBuilder.build(),82);//发送请求

			//调用父节点，切换画面
			Intent intent = new Intent();
			// The caller receives the withdrawn inventory under "withdrawtroops". Unregistering
			// before finish stops the closing screen from taking further replies.
			intent.putExtra("withdrawtroops", withdrawTroops);
			setResult(Activity.RESULT_OK, intent);
			MessageSender.removeListener(this);

			finish();
		}
		else
		{
			// On failure the screen stays open and remains registered for replies.
			showErrorByCode(errorCode);
		}
		
		// Returns true on both paths, which marks the reply as handled by this screen.
		return true;
	}
}
