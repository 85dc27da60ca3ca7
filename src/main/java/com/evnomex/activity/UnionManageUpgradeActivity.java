/*
 * Shows the union's current level stats beside the next level's stats and costs, and offers an
 * upgrade request only when gold, copper and reputation all cover those costs. onCreate fills the
 * screen once through refreshUpgradeView and then registers for network messages. handleMessage
 * sends upgrade replies (arg1 2011) to handleUpgradeReply, which on success raises the level,
 * deducts the cost and redraws. A dismissal reply (2501) closes the screen. Both the dismissal and
 * back-key paths remove the listener before finishing.
 */
package com.evnomex.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BuildingConfig;
import com.evnomex.data.config.UpgradeTable;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.ItemDef;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.PositionChangeType;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

public class UnionManageUpgradeActivity extends BaseActivity implements MessageHandler
{
	private GameManager gameContext = GameManager.getInstance();
	private ConfigManager dataManager = ConfigManager.getInstance();
	private Button upgradeButton = null;
	/**
	 * Filled by refreshUpgradeView from the next level's config; only gold and copper are written
	 * here, not reputation, and handleUpgradeReply deducts this object after a successful upgrade.
	 */
	private ResourceCost upgradeCost = new ResourceCost();
	/**
	 * Set to false by refreshUpgradeView when any of the three costs exceeds what is held; decides
	 * whether the upgrade button gets a click listener.
	 */
	boolean canAfford = true;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Closes before inflating the layout, so no view or game data is touched when the app
		// state is not ready.
		if (AppState.ready == false)
		{
			finish();
			return;
		}

		setContentView(R.layout.layout_unionmanageupgrade);
		Button helpBtn = (Button) findViewById(R.id.btn_help);
		helpBtn.setOnClickListener(new HelpClickListener4(this, R.string.unionManageUpgradeHelp)); 
		
		Button close = (Button) findViewById(R.id.btn_close);
		close.setOnClickListener(new CloseClickListener3(this)); 

		refreshUpgradeView();
		
		// The listener is registered after the first refresh and removed on back, on dismissal or
		// in onDestroy.
		MessageSender.addListener(this);
	}
	
	/*
	 * 解散营地的服务器应答
	 */
	private void onDismissResponse(ActionResult2 response ,int applyResult)
	{
		// Acts only on a non-null reply whose applyResult (msg.arg2) is 0 and whose change type is
		// dismissal; removing the listener first keeps further messages from reaching the
		// finishing screen.
		if(response!=null&&applyResult==0&&response.getChangeType()==PositionChangeType.PC_DISMISS)
		{
			MessageSender.removeListener(this);
			this.setResult(0, null);
			finish();
		}
	}
	/*
	 * 建造升级营地的服务器应答
	 */
	private boolean handleUpgradeReply(NetResponse response)
	{
		dismissNetDialog();
		
		if( response != null && ResultCode.OK == response.getResult()  )	//服务器同意了
		{
			// type is the level key into the upgrade table, so after a level 3 upgrade succeeds,
			// type becomes 4 and the refresh shows config 4 as current and config 5 as next.
			gameContext.getUnionInfo().type++;
			gameContext.getResourceStore().subtract(upgradeCost);
			
			refreshUpgradeView();
			
			return true;
		}
		else if (response != null)
		{
			showErrorByCode(response.getResult().getNumber());
		}
		

		// A null reply shows no error and returns false.
		return false;
	}
	
	public void refreshUpgradeView()
	{
		// Looked up on every refresh because both the affordability branch and the max-level
		// branch change its listener and look.
		upgradeButton = (Button) findViewById(R.id.btn_upgrade);

		ItemDef ld = gameContext.getUnionInfo();
		UpgradeTable table = dataManager.getUnionUpgradeTable(false);

		// Either lookup may be null; each display block below is skipped when its config is
		// missing.
		BuildingConfig buildInfo = table.get(ld.type);
		BuildingConfig nextBuildInfo = table.get(ld.type + 1);

		if (null != buildInfo)
		{
			/*
			 * 刷新基本信息显示
			 */
			TextView level = (TextView) findViewById(R.id.tv_curLevel);
			level.setText(Integer.toString(ld.type));
			TextView zcrl = (TextView) findViewById(R.id.tv_curMaxCap);
			zcrl.setText(Integer.toString(buildInfo.maxCapacity));
			TextView jsxl = (TextView) findViewById(R.id.tv_curPGRate);
			jsxl.setText(Integer.toString(buildInfo.recoveryRate));
			TextView zpsl = (TextView) findViewById(R.id.tv_curMaxPersNum);
			zpsl.setText(Integer.toString(buildInfo.maxMembers));
		}

		if (null != nextBuildInfo)
		{
			/*
			 * 刷新升级消耗信息显示
			 */
			TextView level2 = (TextView) findViewById(R.id.tv_nextLevel);	// 升级至等级
			level2.setText(Integer.toString(ld.type + 1));
			TextView zcrl2 = (TextView) findViewById(R.id.tv_nextMaxCap);	// 升级后最大容量
			zcrl2.setText(Integer.toString(nextBuildInfo.maxCapacity));
			TextView jsxl2 = (TextView) findViewById(R.id.tv_nextPGRate);	// 升级后恢复效率
			jsxl2.setText(Integer.toString(nextBuildInfo.recoveryRate));
			TextView zpsl2 = (TextView) findViewById(R.id.tv_nextMaxPersNum);// 升级后征募上限
			zpsl2.setText(Integer.toString(nextBuildInfo.maxMembers));

			ResourceCost ntd = new ResourceCost();
			// Compared against a copy of the resource store; with 500 gold and a goldCost of 800,
			// the gold figure turns red and canAfford becomes false.
			gameContext.getResourceStore().copyTo(ntd);

			TextView jinbi = (TextView) findViewById(R.id.tv_goldNeed);
			jinbi.setText(Integer.toString(nextBuildInfo.goldCost));
			upgradeCost.gold = nextBuildInfo.goldCost;

			if (ntd.gold < nextBuildInfo.goldCost)
			{
				jinbi.setTextColor(getResources().getColor(R.color.ColorLack));
				canAfford = false;
			}

			TextView tongbi = (TextView) findViewById(R.id.tv_copperNeed);
			tongbi.setText(Integer.toString(nextBuildInfo.copperCost));
			upgradeCost.copper = nextBuildInfo.copperCost;
			if (ntd.copper < nextBuildInfo.copperCost)
			{
				tongbi.setTextColor(getResources().getColor(R.color.ColorLack));
				canAfford = false;
			}

			TextView mingwang = (TextView) findViewById(R.id.tv_reputationNeed);
			mingwang.setText(Integer.toString(nextBuildInfo.reputationCost));
			// Reputation is checked against the union info's posX field.
			if (ld.posX < nextBuildInfo.reputationCost)
			{
				mingwang.setTextColor(getResources().getColor(R.color.ColorLack));
				canAfford = false;
			}

			if (false == canAfford)
			{
				upgradeButton.setOnClickListener(null);
				upgradeButton.setTextColor(0xff868686);
				upgradeButton.setFocusable(false);
				upgradeButton.setBackgroundResource(R.drawable.btn_com_nf);
			}
			else
			{
				upgradeButton.setOnClickListener(new UpgradeClickListener(this)); 
			}
		}

		// At or past maxLevel this runs last, so it hides the cost area, shows the top-level hint
		// and strips any listener the branch above attached.
		if (ld.type >= table.limits.maxLevel)
		{
			LinearLayout zijinxuqiu = (LinearLayout) findViewById(R.id.ll_upgradeNeedInfo);
			zijinxuqiu.setVisibility(View.INVISIBLE);

			TextView maxlevel = (TextView) findViewById(R.id.tv_curLevelTopHint);
			maxlevel.setVisibility(View.VISIBLE);

			LinearLayout nextInfo = (LinearLayout) findViewById(R.id.ll_nextLevelInfo);
			nextInfo.setVisibility(View.GONE);	//这个控件就没用了

			upgradeButton.setOnClickListener(null);

			upgradeButton.setTextColor(0xff868686);
			upgradeButton.setFocusable(false);
			upgradeButton.setBackgroundResource(R.drawable.btn_com_nf);
		}
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
		default:
			break;

		case 61441:	// 请求发送结果
			// A nonzero arg2 marks a failed send; only the upgrade request (2011) is checked here.
			if(msg.arg2!=0&&2011==msg.arg1)
				return checkSendFailure();
			break;
			
		case 61442:	// 收到服务器应答
			// The upgrade reply is consumed here, while a dismissal reply is handled and then also
			// passed to handleGameMessage like other replies.
			if(2011==msg.arg1)
			{
				handleUpgradeReply((NetResponse) msg.obj);
				return true;
			}
			else if (2501 == msg.arg1)
				onDismissResponse((ActionResult2)msg.obj, msg.arg2);
			handleGameMessage(msg);
			break;
			
		case 61446:	// 请求超时
			// Timeouts are handled only for the upgrade request; others return false.
			if (2011 == msg.arg1)
			return checkNetTimeout();	
		}

		return false;
	}

	

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Removes the listener and sets result 0 before finishing, matching the dismissal
			// path; the key still goes to the superclass.
			MessageSender.removeListener(this);
			this.setResult(0, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
