/*
 * Shows the alliance treasure list one page at a time, along with the player's contribution.
 * onCreate loads images, binds the ListView to a TreasureAdapter, attaches a scroll listener,
 * registers with MessageSender and asks for the first page. A reply with code 2037 reaches
 * handleMessage, which passes it to onTreasureListResponse. That method appends the items to the
 * game-wide EventManager, records which page was answered and whether more remain, and redraws the
 * list. Back unregisters and cancels, and onDestroy unloads the images and empties the shared
 * list.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evnomex.game.AppState;
import com.evnomex.game.EventItem;
import com.evnomex.game.EventManager;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.GoodsListReq;
import com.evnomex.proto.GoodsListReqBuilder;
import com.evnomex.proto.HeroPacket;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.TreasureInfo;
import com.evnomex.data.ImageRegistry;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.data.ConfigManager;

import com.evnomex_8849.hszg.R;

import java.util.List;

public class UnionTreasureActivity extends BaseActivity implements MessageHandler
{
	//游戏数据
	private GameManager gameData = GameManager.getInstance();
	//是否加载资源
	int loadCount = 0;
	TreasureMessageHandler messageHandler = new TreasureMessageHandler(this);
	
	/**
	 * Stays null until refreshContribution points it at the game-wide EventManager; onCreate calls
	 * that before the first request, so replies always have a list to append to.
	 */
	EventManager treasureList = null;
	
	//列表起始索引
	private int selectedIndex = -1;
	/**
	 * Starts true so that the first call from onCreate sends a request.
	 */
	private boolean needRefresh = true;
	int pageIndex = 0;
	
	private ListView treasureListView;
	private TreasureAdapter treasureAdapter;

	//请求联盟物品列表
	protected void requestTreasureList()
	{
		// needRefresh follows the last reply's have_next, so a request (and the wait dialog) goes
		// out only while more pages remain.
		if(needRefresh)
		{
			// A selectedIndex of -1 asks for page 0. Otherwise it holds the last page answered, and
			// the request asks for the next one.
			GoodsListReqBuilder msgBuilder = GoodsListReq.newBuilder();
			//请求页码从哪个索引开始
			if(-1 == selectedIndex)
				msgBuilder.setStart(0);
			else
				msgBuilder.setStart(selectedIndex+1);
			
			// The header carries request type AL_GET_ALLIANCE_ITEMS and is attached to the page
			// request before it is built and sent.
			MessageBuilder msg = MessageBuilderFactory.newBuilder();
			msg.setRequestType(RequestType.AL_GET_ALLIANCE_ITEMS);
			msgBuilder.setMessage(msg);
			MessageSender.sendPacket2(msgBuilder.build());
			// The dialog stays up until onTreasureListResponse dismisses it; send failures and
			// timeouts go through checkSendFailure and checkNetTimeout instead.
			showNetWaitDialog(getString(R.string.gettingnetdata));
		}
	}
	
	//处理联盟物品请求的响应(response:响应包)
	private boolean onTreasureListResponse(HeroPacket response) 
	{
		boolean bret = false;
		// Dismissed before any checks, so the wait dialog closes on success, on an error status
		// and on a null reply alike.
		dismissNetDialog();
		if(null != response && ResultCode.OK == response.getStatus())
		{
			bret = true;
			//这里是将收到的联盟物品包体的中的物品列表追加到我的物品列表
			//同时刷新ListView
			List<TreasureInfo> treaList = response.getBody().getTreasureList(); 
			// Each server item becomes a new EventItem with its id, count and config number copied
			// from the reply.
			for(TreasureInfo treaInfo:treaList)
			{
				EventItem treasure = new EventItem();
				treasure.id = treaInfo.getId();
				treasure.count = treaInfo.getCount();
				treasure.cfgNo = treaInfo.getCfgNo();
				ConfigManager cm = ConfigManager.getInstance();
				//读道具配置
				ItemConfig tmpItem = cm.getItemTable(false).getItem(treasure.cfgNo);
				// With no item config for cfgNo, name and desc keep their EventItem defaults, but
				// the item is still added.
				if(null != tmpItem)
				{	
					treasure.name = tmpItem.name;
					treasure.desc = tmpItem.desc;
				}
				treasureList.add(treasure);
			}
			// If curPage comes back as 2, the next requestTreasureList asks for start 3.
			selectedIndex = response.getCurPage();
			needRefresh = response.getHaveNext();
			refreshList();
		}
		else if(null != response)
			showErrorByCode(response.getStatus().getNumber());

		return bret;
	}
	
	/**
	 * onActivityResult calls this again after an exchange returns OK, so the reduced contribution
	 * shows without a new request.
	 */
	public void refreshContribution(){
		//拿到联盟物品列表和玩家信息
		treasureList = gameData.getEventManager();
		PlayerInfo playerData = gameData.getPlayerInfo();
		//获得我的联盟贡献所代表的TextView对象引用
		TextView myContributionTv = (TextView)findViewById(R.id.tv_myContrib);
		//显示我的贡献
		myContributionTv.setText(Long.toString(playerData.contribution));
	}
	
	@Override
	public boolean handleMessage(Message msg)
	{
		boolean event_processed = false;
		// Only code 2037 is handled here. Responses with other codes go to handleGameMessage,
		// while failures and timeouts for other codes return false.
		switch(msg.what)
		{
		//发送失败
		case 61441:
			// A send failure counts only when arg2 is nonzero.
			if(msg.arg2 != 0)
			{
				if (2037 == msg.arg1)
				{
					event_processed = checkSendFailure();
				}
			}
			break;
		//收到响应
		case 61442:
			if (2037 == msg.arg1)
			{
				// Reported as processed even when the reply carries an error status.
				onTreasureListResponse((HeroPacket)msg.obj);
				event_processed = true;
			}
			else
				handleGameMessage(msg);
			break;
		//接收超时
		case 61446:
			if (2037 == msg.arg1)
			{
				event_processed = checkNetTimeout();
			}
			break;

		default:
			break;
		}
		return event_processed;
	}
	
	//刷新ListView
	public void refreshList(){
		if(treasureAdapter != null)
			treasureAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{ 
		switch (resultCode)
		{ 
		// The exchange screen returns RESULT_OK only after it has cut the contribution and the
		// item count in the shared list, so a redraw shows both.
		case RESULT_OK: 
			//兑换返回结果后，刷新联盟宝物列表和联盟贡献
			refreshContribution();
			refreshList();
			break;
		default: 
			break; 
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{ 
		super.onConfigurationChanged(newConfig); 
	}

	@Override
	protected void onDestroy() {
		// Runs the base teardown, then unloads the images loaded in onCreate and clears the shared
		// list so this visit's items do not stay in EventManager.
		super.onDestroy();
		//卸载资源
		ImageRegistry.getInstance().unloadMapResources();
		//清空联盟物品列表
		if(null != treasureList)
			treasureList.clear();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{ 
		super.onCreate(savedInstanceState);
		//游戏未准备好时，直接结束该界面
		if(!AppState.ready){
			// When the game isn't ready, the screen closes without building views or registering
			// for messages.
			finish();
		}else{
			setContentView(R.layout.layout_uniontreasure); 
			Button helpButton = (Button)findViewById(R.id.btn_help);
			helpButton.setOnClickListener(new HelpClickListener4(this, R.string.unionTreasureHelp));
			//为关闭按钮添加事件监听
			Button closeButton = (Button)findViewById(R.id.btn_close);
			closeButton.setOnClickListener(new CloseClickListener3(this));
			// loadCount is 0 on a new instance, so images load once per instance; 10 marks them as
			// loaded.
			if(this.loadCount == 0){
				ImageRegistry.getInstance().setListener(new TreasureImageListener(this));
				ImageRegistry.getInstance().loadMapResources(64, 64);
				loadCount = 10;
			}
			//获取并刷新联盟贡献
			refreshContribution();
			//请求并刷新联盟宝物列表
			treasureListView = (ListView) findViewById(R.id.lv_unionTreasure);
			treasureAdapter = new TreasureAdapter(this, getLayoutInflater());
			treasureListView.setAdapter(treasureAdapter);	
			//添加ListView滚动到底部时发请求事件监听
			treasureListView.setOnScrollListener(new TreasureScrollListener(this));
			// Registered before the first request so that its reply can reach handleMessage.
			MessageSender.addListener(this);
			requestTreasureList();
		}
	} 
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			// Back unregisters and reports RESULT_CANCELED, then the base class also handles the
			// key.
			MessageSender.removeListener(this);
			setResult(RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
