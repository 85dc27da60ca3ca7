/*
 * Lets the player spend alliance contribution on one treasure, passed in the intent under
 * "union_treasure". onCreate reads the item, and initViews fills in the icon, name, count,
 * quantity box and cost. It greys the exchange button when the cost exceeds the player's
 * contribution and attaches listeners to the reduce, add and exchange buttons and to the quantity
 * box. A reply with code 2017 goes to onExchangeResponse. On success it deducts the contribution,
 * lowers or removes the item in the game-wide EventManager, and finishes with RESULT_OK.
 */
package com.evnomex.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import engine.assets.ResourceLoader;
import engine.graphics.ImageResource;

import com.evnomex.game.AppState;
import com.evnomex.game.EventItem;
import com.evnomex.game.EventManager;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.StatusReply;
import com.evnomex.proto.ResultCode;
import com.evnomex.data.ImageRegistry;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.data.ConfigManager;

import com.evnomex_8849.hszg.R;

import java.lang.reflect.Field;

public class UnionTreasureExchangeActivity extends BaseActivity implements MessageHandler
{
	//游戏数据
	GameManager gameData = GameManager.getInstance();
	//按钮：减少，增加，兑换
	private Button helpButton=null;
	private Button addButton=null;
	private Button exchangeButton=null;
	//文本框：宝物名称，现有，消耗贡献，兑换说明
	private TextView titleView=null;
	private TextView curNumView=null;
	private TextView needContribView=null;
	private TextView descView=null;
	//兑换图标
	private ImageView picView = null;
	
	EditText numEdit = null;
	//兑换数量
	int exchangeCount = 1;
	//消耗联盟贡献总数
	int needContribution = 0;
	//当前选中的宝物
	EventItem treasure = null;

	@Override
	public boolean handleMessage(Message msg)
	{
		boolean event_processed = false;
		// Same routing as the treasure list screen, but keyed on code 2017; only a reply with that
		// code reaches onExchangeResponse.
		switch(msg.what)
		{
		//发送失败
		case 61441:
			if(msg.arg2 != 0)
			{
				if (2017 == msg.arg1)
				{
					event_processed = checkSendFailure();
				}
			}
			break;
		//收到响应
		case 61442:
			if (2017 == msg.arg1)
			{
				// Cast to StatusReply and reported as processed whatever its status.
				onExchangeResponse((StatusReply)msg.obj);
				event_processed = true;
			}
			else
				handleGameMessage(msg);
			break;
		//接收超时
		case 61446:
			if (2017 == msg.arg1)
			{
				event_processed = checkNetTimeout();
			}
			break;

		default:
			break;
		}
		return event_processed;
	}
	
	//处理兑换请求的响应(response:响应包)
	private boolean onExchangeResponse(StatusReply response) 
	{
		boolean bret = false;
		dismissNetDialog();
		if(null != response && ResultCode.OK == response.getStatus())
		{
			bret = true;
			//这里扣除我的联盟贡献，更新宝物列表
			PlayerInfo data = gameData.getPlayerInfo();
			// The spent amount comes from the reply's code, not from needContribution; for
			// example, 100 contribution minus a code of 30 leaves 70.
			data.contribution -= response.getCode();
			EventManager ML = gameData.getEventManager();
			// Looks the item up by id in the game-wide list; if it is absent, only the
			// contribution changes.
			EventItem ET = ML.getEvent(treasure.id);
			if(ET!=null){
				// With a count of 5 and exchangeCount 5, the count drops to 0 and the entry is
				// removed; with exchangeCount 3 it stays with 2.
				ET.count -= exchangeCount;//在联盟宝物列表里减去兑换的宝物
				if(ET.count <= 0)
					ML.remove(treasure.id);//删除为0的宝物
			}
			//兑换成功后返回OK给前一个界面
			setResult(RESULT_OK, null);
			// RESULT_OK makes the treasure list screen refresh its contribution and list;
			// unregistering first stops later replies from reaching a closing screen.
			MessageSender.removeListener(this);
			finish();
		}
		else if(null != response)
			showErrorByCode(response.getStatus().getNumber());
		return bret;
	}
	
	//加载该兑换宝物的图标
	private void loadTreasurePic(){
		//拿到资源加载缓存
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		ConfigManager cm = ConfigManager.getInstance();
		//读道具配置
		ItemConfig tmpItem = cm.getItemTable(false).getItem(treasure.cfgNo);
		//兑换物品图标名
		String treaIcon = "null";
		// Without an item config, treaIcon keeps the literal "null", and the cache lookup below
		// decides on the fallback.
		if(null != tmpItem){
			// Keeps the text before the first dot, so "sword.png" becomes "sword", which is then
			// looked up as a drawable field name.
			treaIcon = tmpItem.icon.split("\\.")[0];
		}
		//设置宝物图标
		ImageResource bitmap = null;
		int TreaPicResId;//图标资源id
		try
		{
			// The bitmap is used only to choose a branch. When it is missing or not loaded, or
			// when an exception is thrown, the view shows the "market_default" drawable instead.
			bitmap = (ImageResource)cache.get(treaIcon, ImageResource.class);
			if(bitmap!=null&&bitmap.isLoaded())
			{
				//获得宝物图标Resource ID
				TreaPicResId = getPicResId(treaIcon);
				//设置选中宝物图标
				picView.setBackgroundResource(TreaPicResId);
			}
			else{
				//没找到相应图片资源时，需将图片名改为"market_default",即默认的icon名
				treaIcon = "market_default";
				bitmap =(ImageResource) cache.get(treaIcon, ImageResource.class);
				TreaPicResId = getPicResId(treaIcon);
				picView.setBackgroundResource(TreaPicResId);
			}
		}
		catch(Exception e)
		{
			treaIcon = "market_default";
			bitmap =(ImageResource) cache.get(treaIcon, ImageResource.class);
			TreaPicResId = getPicResId(treaIcon);
			picView.setBackgroundResource(TreaPicResId);
		}	
	}
	
	//改变“消耗贡献”文本框内容并根据“所需联盟贡献”与“当前联盟贡献”的差异修改Font和背景颜色
	final void refreshNeedContribution(){
		//“消耗联盟贡献”显示为选择的“兑换数量”和“单个宝物消耗联盟贡献”的乘积
		needContribution = exchangeCount*treasure.needContribution;
		needContribView.setText(Integer.toString(needContribution));
		//兑换所需的联盟贡献不足时设置文本框和按钮显示效果
		PlayerInfo data = gameData.getPlayerInfo();
		// A cost equal to the contribution still counts as affordable. For example, 3 items at 50
		// each cost 150, and a player holding 149 or less gets the red text and the greyed button.
		if (needContribution>data.contribution){
			//兑换所需的联盟贡献显示为贡献不足颜色
			needContribView.setTextColor(getResources().getColor(R.color.ColorLack));
			//兑换按钮置灰
			exchangeButton.setTextColor(0xFF868686);
			exchangeButton.setBackgroundResource(R.drawable.btn_com_nf);
		}
		else{
			//消耗贡献显示为白色
			needContribView.setTextColor(0xFFFFFFFF);
			//兑换按钮置亮
			exchangeButton.setTextColor(0xFFFFFFFF);
			exchangeButton.setBackgroundResource(R.drawable.btnpress_combtn);
		}
	}

	//获取drawable中资源的资源ID
	public int getPicResId(String iconName){
		// Finds a drawable by name through reflection on R.drawable. A null, blank or unknown
		// name, or any reflection error, gives R.drawable.icon.
		int defaultResId = R.drawable.icon;		
		if (iconName == null || iconName.trim().equals("")){
			return defaultResId;
		}
		else{
			try{
				Class<?> tmpClass = (Class<?>)R.drawable.class;
				Field field = tmpClass.getDeclaredField(iconName);		
				// R.drawable fields are static, so the argument passed to getInt is not used.
				int resId = field.getInt(iconName);
				return resId;
			}
			catch (SecurityException e){
				return defaultResId;
			}
			catch (NoSuchFieldException e){	
				return defaultResId;
			}
			catch (IllegalArgumentException e){
				return defaultResId;
			}
			catch (IllegalAccessException e){
				return defaultResId;
			}
		}

	}
	
	/**
	 * Needs treasure to be set, since every value shown comes from it. The cost and colour logic
	 * matches refreshNeedContribution, except that an affordable cost keeps the layout's default
	 * colours.
	 */
	public void initViews(){
		//兑换图标
		picView = (ImageView)findViewById(R.id.iv_treasurePic);
		loadTreasurePic();
		//兑换物品名字
		titleView=(TextView)findViewById(R.id.tv_title);
		titleView.setText(treasure.name);		
		//兑换物品数量
		curNumView=(TextView)findViewById(R.id.tv_curNum);
		curNumView.setText(Integer.toString(treasure.count));
		//兑换数量编辑框
		numEdit = (EditText)findViewById(R.id.et_exchangeNum); 
		numEdit.setText(Integer.toString(exchangeCount));
		//兑换数量编辑框文字改变事件监听
		numEdit.setOnEditorActionListener(new ExchangeEditorActionListener(this));
		//需要的联盟贡献
		needContribView=(TextView)findViewById(R.id.tv_needContribution);
		needContribution = exchangeCount*treasure.needContribution;
		needContribView.setText(Integer.toString(needContribution));
		//兑换所需的贡献不足时改变颜色
		PlayerInfo data = gameData.getPlayerInfo();
		if (needContribution>data.contribution)
			needContribView.setTextColor(getResources().getColor(R.color.ColorLack));			
		//宝物描叙
		descView=(TextView)findViewById(R.id.tv_treasureDesc);
		descView.setText(treasure.desc);
		//兑换按钮
		exchangeButton=(Button)findViewById(R.id.btn_exchange);
		TreasureExchangeClickListener exchangeClickListener = new TreasureExchangeClickListener(this);
		exchangeButton.setOnClickListener(exchangeClickListener);
		//当前联盟贡献不足以支持兑换时兑换按钮给出特殊反馈：按钮置灰
		if (needContribution>data.contribution){
			//兑换按钮置灰
			exchangeButton.setTextColor(0xFF868686);
			exchangeButton.setBackgroundResource(R.drawable.btn_com_nf);
		}
		//减按钮，可减兑换数目
		helpButton = (Button)findViewById(R.id.btn_reduce);
		// The reduce button is stored in the helpButton field.
		ExchangeReduceClickListener reduceClickListener = new ExchangeReduceClickListener(this);
		helpButton.setOnClickListener(reduceClickListener);
		//增加按钮，增加兑换数量
		addButton = (Button)findViewById(R.id.btn_add);
		ExchangeAddClickListener addClickListener = new ExchangeAddClickListener(this);
		addButton.setOnClickListener(addClickListener);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) { 
        super.onConfigurationChanged(newConfig); 
	} 
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        if(!AppState.ready){
        	// When the game isn't ready, the screen closes before reading the intent.
        	finish();
        }else{
	        setContentView(R.layout.layout_uniontreasureexchange);
			Button helpButton = (Button)findViewById(R.id.btn_help);
			helpButton.setOnClickListener(new HelpClickListener4(this, R.string.unionExchangeHelp));
			//为关闭按钮添加事件监听
			Button closeButton = (Button)findViewById(R.id.btn_close);
			closeButton.setOnClickListener(new CloseClickListener3(this));
	        //获取传递来的想要兑换的宝物
	        treasure = (EventItem)getIntent().getSerializableExtra("union_treasure");
	        //初始化界面显示
	        initViews();
			//添加消息监听
			MessageSender.addListener(this);
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			// RESULT_CANCELED makes the treasure list screen skip its refresh.
			MessageSender.removeListener(this);
			setResult(RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
