/*
 * Lists each entry of the gold-buy config table as a row showing its name, gold cost, unit amount
 * and resource icon. Every row's buy button shares one listener and carries its resource type as a
 * tag. The buy mode comes from the "buytype" extra and defaults to 5. Once registered with
 * MessageSender, the screen watches 61442 messages: in mode 4, a reply with arg1 83 or 2031 and
 * arg2 0 closes it with RESULT_CANCELED.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.config.table.GoldBuyItem;
import com.evnomex.config.table.GoldBuyTable;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.NetResponse;
import com.evnomex_8849.hszg.R;

/**
 * 金币资源购买
 */
public class GoldBuyActivity extends BaseActivity implements MessageHandler
{
	private  LinearLayout   resourceLayout;      //资源布局
	private GameManager   gameData = GameManager.getInstance();
	
	/**
	 * Set from the intent in onCreate; only the value 4 changes how replies are handled.
	 */
	int buyType = 0;
	
	/**
	 * 资源购买处理
	 */
	private void onBuyResponse(NetResponse result, int action)
	{
		// Example: a non-null reply with action 0 closes the screen when buyType is 4, but with
		// the default 5 the screen stays open.
		if(result != null && 0 == action && 4 == buyType)
		{
			MessageSender.removeListener(this);
			setResult(Activity.RESULT_CANCELED, null);
			finish();
		}
	}
	
	/**
	 * 设置资源图标
	 * @param icon
	 * @param type
	 */
	private void setResourceIcon(ImageView icon, int type)
	{
		// Types outside 1 to 5 leave the icon's background untouched.
		switch(type)
		{
		case 1: 
			icon.setBackgroundResource(R.drawable.res_coppercash2);
			break;
		case 2: 
			icon.setBackgroundResource(R.drawable.res_wood2);
			break;
		case 3: 
			icon.setBackgroundResource(R.drawable.res_stone2);
			break;
		case 4: 
			icon.setBackgroundResource(R.drawable.res_grain2);
			break;
		case 5: 
			icon.setBackgroundResource(R.drawable.res_iron2);
			break;
		}
	}
	
	/**
	 * 加载资源
	 */
	public void loadResources() {
		resourceLayout = (LinearLayout) findViewById( R.id.ll_resource );
		// Clearing first lets a repeated call rebuild the list without duplicate rows.
		resourceLayout.removeAllViews();
		
		LayoutInflater vi = this.getLayoutInflater();
		// One listener instance serves all rows and tells them apart by the button tag.
		goldBuyItemResponse itemResponse = new goldBuyItemResponse(this);
		GoldBuyTable resourcesCfg = ConfigManager.getInstance().getGoldBuyTable(false);
		
		for(int i = 0; i <resourcesCfg.size(); ++i) 
		{
			View view = vi.inflate(R.layout.goldbuy_item, null);
			GoldBuyItem resourceCfg = resourcesCfg.get(i);
			if(resourceCfg != null)
			{
				((TextView)view.findViewById(R.id.tv_resourceName)).setText(resourceCfg.name);
				((TextView)view.findViewById(R.id.tv_goldNum)).setText(Integer.toString(resourceCfg.goldNum));
				((TextView)view.findViewById(R.id.tv_unitNum)).setText(Integer.toString(resourceCfg.unitNum));
				setResourceIcon((ImageView) view.findViewById(R.id.iv_resourceIcon), resourceCfg.resourceType);
				//构建buy消息
				Button buy  = (Button)view.findViewById(R.id.btn_buy);
				buy.setTag(resourceCfg.resourceType);
				buy.setOnClickListener(itemResponse);
			}
			// A null config entry still adds its inflated row at position i, showing only the
			// layout defaults.
			resourceLayout.addView(view,i);
		}
		
	}
	
	/**
	 * 消息处理
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what)
		{
		case 61442:
			// With buyType 4, every 61442 message goes on to handleGameMessage as well, including
			// the buy's reply (83, or 2031 from the alliance shop).
			if(83 == msg.arg1 || 2031 == msg.arg1)
			{
				onBuyResponse((NetResponse) msg.obj, msg.arg2);
			}

			if(4 == buyType)
			{
				handleGameMessage(msg);
			}
			break;
		}
		
		// Always false, even after a reply was acted on.
		return false;
	}


	public void onConfigurationChanged( Configuration newConfig )
	{
		super.onConfigurationChanged( newConfig );

	}

	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		if(!AppState.ready)
		{
			finish();
		}
		else
		{
			setContentView( R.layout.layout_goldbuy );
			
			buyType = this.getIntent().getIntExtra("buytype", 5);
			
			Button helpBtn = (Button) findViewById( R.id.btn_help );
			helpBtn.setOnClickListener(new HelpClickListener4(this, R.string.goldBuyHelp));
			Button closeBtn = (Button) findViewById( R.id.btn_close );
			closeBtn.setOnClickListener(new CloseClickListener3(this));
			
			loadResources();
			// 消息队列中添加监听对象
			MessageSender.addListener( this );
		}
	}
	

	
	public boolean onKeyDown( int keyCode, KeyEvent event ) 
	{ 
		  // Back unregisters and returns RESULT_CANCELED, and the default key handling still runs.
		  if( keyCode == KeyEvent.KEYCODE_BACK )
	        {
			  MessageSender.removeListener(this);
			  this.setResult(Activity.RESULT_CANCELED, null);
			  finish();
	        }
		return super.onKeyDown( keyCode, event );
	}
	
}
