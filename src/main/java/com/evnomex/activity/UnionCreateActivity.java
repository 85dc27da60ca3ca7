/*
 * Screen for creating a union. refreshView reads the copper cost and required level from the first
 * two union config entries and compares them with the player's copper, taken from the
 * "generateres" ResourceGenerator, and the city level. It then either disables the create button
 * or attaches a UnionCreateClickListener. The activity registers with MessageSender, and
 * handleMessage routes the create reply to onCreateResult. On an OK result, onCreateResult updates
 * union and player data, deducts the copper, closes this screen and any UnionNoJoinActivity, and
 * opens UnionActivity.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ConfigEntry;
import com.evnomex.data.config.ConfigList;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.AppState;
import com.evnomex.game.CityInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.ItemDef;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ExtraInfo;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.StatusMessage;
import com.evnomex_8849.hszg.R;

public class UnionCreateActivity extends BaseActivity implements MessageHandler
{
	//创建联盟需要的等级
	private int needLevel = 5;
	//创建联盟需要铜钱个数
	private int needCopper = 100000;
	private Button createButton = null;
	EditText unionNameInput = null;
	EditText unionIntroInput = null;
	/**
	 * Singleton captured once when the activity object is constructed and shared by all methods
	 * here.
	 */
	GameManager game = GameManager.getInstance();

	/**
	 * Returns false for a null or non-OK reply, showing an error only when a reply exists. On OK
	 * it does the whole switch to union membership and returns true.
	 */
	private boolean onCreateResult(StatusMessage resultmsg)
	{
		// Runs before the result check, so the network dialog closes on failure as well as on
		// success.
		dismissNetDialog();
		if(resultmsg == null ||  resultmsg.getResult()!= ResultCode.OK)
		{
			if(resultmsg != null)
			{
				showErrorByCode(resultmsg.getResult().getNumber());
			}
			return false;
		}
		
		// Removed only on success, so after a failed attempt the screen still receives the reply
		// to a retry.
		MessageSender.removeListener(this);	
		setResult(0, null);
		finish();
		// The static instance is finished and unregistered too, so going back from UnionActivity
		// does not return to the no-union screen.
		if(UnionNoJoinActivity.instance != null)
		{
			UnionNoJoinActivity.instance.finish();
			MessageSender.removeListener((MessageHandler) UnionNoJoinActivity.instance);
		}
		
		//创建成功，更新联盟信息
		ItemDef city = game.getUnionInfo();
		ExtraInfo extraInfo =resultmsg.getExtraInfo();
		city.fromProto(extraInfo);
		
		PlayerInfo role = game.getPlayerInfo();
		// Sets state and unionRank to the fixed values 1 and 3 and copies the union name and id
		// from the reply, so later readers of PlayerInfo see the new membership.
		role.state = 1;
		role.unionRank = 3;
		role.unionName = extraInfo.getUnionName();
		role.unionId = extraInfo.getUnionId();
		
		//扣除铜钱
		ResourceCost partOut = new ResourceCost();
		// Deducts the cost locally, using the value refreshView loaded. For example, config value
		// "50000" makes the deduction 50000, and with no config entry it stays 100000.
		partOut.copper = needCopper;
		ResourceGenerator generator = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
		generator.consume(partOut);
		
		//跳转到联盟总览界面
		Intent intent = new Intent();
		intent.setClass(this, UnionActivity.class);
				
		// Runs after finish() because finish only schedules the close, so this launch still
		// happens.
		startActivityForResult(intent,0);	
		
		return true;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	public void refreshView()
	{
		// Entries 0 and 1 override the copper and level defaults. A null entry keeps the default,
		// and a non-numeric value makes Integer.parseInt throw NumberFormatException.
		ConfigList unionConfigs = ConfigManager.getInstance().getUnionConfigs(false);
		ConfigEntry ed = unionConfigs.get(0);

		if(ed != null)
		{
			needCopper = Integer.parseInt(ed.value);
		}

		ConfigEntry er = unionConfigs.get(1);
		if(er != null)
		{
			needLevel = Integer.parseInt(er.value);
		}
		
		unionNameInput = (EditText)findViewById(R.id.et_inputUnionName);
		unionIntroInput = (EditText)findViewById(R.id.et_inputUnionIntro);
		
		CityInfo city = game.getItemData();
		ResourceGenerator generator = (ResourceGenerator)game.getTimerManager().get("generateres");
		ResourceCost myCost = new ResourceCost();  
		// fillResources writes the player's current resource amounts into myCost, which is only
		// read for the copper check.
		generator.fillResources(myCost);
	
		createButton = (Button)findViewById(R.id.btn_create);
		
		TextView useCopper = (TextView)findViewById(R.id.tv_needCopper);
		useCopper.setText(Integer.toString(needCopper));		
		// For example, 80000 copper against a cost of 100000 turns the cost text red and, below,
		// disables the button.
		if(myCost.copper < needCopper)
		{
			useCopper.setTextColor(getResources().getColor(R.color.Red));
		}
		
		TextView levelLimit = (TextView)findViewById(R.id.tv_needLevel);	
		levelLimit.setText(Integer.toString(needLevel));		
		if(city.level < needLevel)
		{
			levelLimit.setTextColor(getResources().getColor(R.color.Red));
		}
		
		TextView tipText = (TextView)findViewById(R.id.tv_unEnoughHint);
		// When either requirement fails, the button gets no click listener, so tapping does
		// nothing and the hint stays visible. Otherwise the listener is attached and the hint is
		// hidden.
		if(city.level < needLevel|| myCost.copper < needCopper)
		{
			createButton.setFocusable(false);		
			createButton.setTextColor(-7960954);		
			createButton.setBackgroundResource(R.drawable.btn_com_nf);
			
		}
		else
		{
			UnionCreateClickListener createListener = new UnionCreateClickListener(this);
			
			createButton.setOnClickListener(createListener);
			tipText.setVisibility(View.INVISIBLE);
		}
	
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (!AppState.ready)
		{
			finish();
			return;
		}
		
		setContentView(R.layout.layout_unioncreate);
		
		Button btnHelp = (Button) findViewById(R.id.btn_help);
        btnHelp.setOnClickListener(new HelpClickListener4(this, R.string.unionCreateHelp));
        
        Button btnClose = (Button) findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new CloseClickListener3(this));
        
        // Must follow setContentView, because refreshView finds all of its views in that layout.
        refreshView();
        
        // The listener is added last. It is removed on back, on a successful create and
        // in onDestroy.
        MessageSender.addListener(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			MessageSender.removeListener(this);
			setResult(0, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Message 61441 with arg1 2000 and a nonzero arg2 goes to checkSendFailure. Message 61442
		// with arg1 2000 is the create reply and is consumed, while other 61442 messages go to
		// handleGameMessage. Message 61446 with arg1 2000 goes to checkNetTimeout. Anything else
		// returns false.
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0 && 2000 == msg.arg1) {
				return checkSendFailure();
			}
			break;

		case 61442:
			if (2000 == msg.arg1) {
				onCreateResult((StatusMessage) msg.obj);
				return true;
			}
			handleGameMessage(msg);
			break;
		case 61446:
			if (2000 == msg.arg1) {
				return checkNetTimeout();
			}
			break;
		default:
			break;
		}
		return false;
	}
}
