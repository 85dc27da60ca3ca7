/*
 * Lists five battle arrays (ids 1 to 5), each with the player's level and, while an upgrade is
 * running, a countdown of the time left. loadMethods builds one MethodItem per array from CityInfo
 * and the SpeedupManager. buildMethodList turns those items into rows and stores each row's time
 * views in its item, and reload runs the two in that order. A timer task named "jibdoorupgrading"
 * is scheduled every second, and refreshCountdowns recomputes the times left and rewrites the
 * stored views. A speedup reply for a listed task, or a RESULT_OK return for request code 1,
 * rebuilds the whole list.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.gameguider.TimeSplit;
import com.evnomex.timer.TimerManager;
import com.evnomex.game.ArrayInfo;
import com.evnomex.game.CityInfo;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.AppState;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class JibdoorActivity extends BaseActivity implements RefreshListener, MessageHandler{

	/**
	 * Must match the five cases in loadMethods and buildMethodList. An index without a case gets
	 * array id 0 and no icon or name.
	 */
	private int methodCount 	= 5;								//兵法数目
	String speedupIdKey 		= "speedupID";
	String speedupTypeKey 		= "speedupType";
	String speedupTypeIndexKey	= "speedupTypeIndex"; 
	private CityInfo playerInfo;									//玩家信息
	private GameManager gameContext = GameManager.getInstance();				//游戏全局
	/**
	 * Recreated by each loadMethods. The time views are attached afterwards by buildMethodList.
	 */
	public ArrayList<MethodItem> methodItems = new ArrayList<MethodItem>();		//兵法信息
	int slot = 0;
	private RefreshHandler refreshHandler = new RefreshHandler(this);
	
	TimerManager timerManager = GameManager.getInstance().getTimerManager();

	
	ScrollView scrollView;
		
	/**
	 * Re-reads levels and seconds left, then rewrites hh:mm:ss for items in state 1. An item that
	 * reaches zero shows 00:00:00 and drops to state 0, and later ticks skip it until reload
	 * builds new rows.
	 */
	final void refreshCountdowns()
	{
		refreshMethodStates( );
		
		for (int j=0; j<methodItems.size(); ++j){
			MethodItem item = methodItems.get(j);
			if(1 ==item.state)		//升级中
			{
				float timeleft = item.timeLeft;
				if(timeleft<=0)
				{
					timeleft = 0;
					item.state = 0;
				}
				TimeSplit residueleft = new TimeSplit(this, (int)timeleft);
				methodItems.get(j).hourView.setText(formatTwoDigits(residueleft.hours));		//更新兵法时
				methodItems.get(j).minuteView.setText(formatTwoDigits(residueleft.minutes));		//更新兵法分
				methodItems.get(j).secondView.setText(formatTwoDigits(residueleft.seconds));		//更新兵法秒			
			}
		}
	}

	@Override
	public boolean handleMessage(Message message) {
		switch(message.what)
		{
			case 61442: //收到回应
			{
				int action = message.arg1;
				switch(action){
				    case 72: //加速
				    	return onSpeedupResponse((ActionResult)message.obj, message.arg2);
				}
				break;
			}
		}
		return false;
	}

	/**
	 * The second parameter receives message.arg2. A null result or nonzero arg2 is ignored. The
	 * list is reloaded only when the returned task id equals a listed item's taskId, and true is
	 * returned in every case so the reply counts as handled.
	 */
	protected boolean onSpeedupResponse(ActionResult obj, int arg1) {
		// 从服务器返回
		if(obj ==null || arg1 != 0) return true;
		
		for(int i=0; i<methodItems.size(); ++i)
		{
			MethodItem item = methodItems.get(i);
			long id = obj.getTask().getId();			//加速id
			if(id == item.taskId)				//兵法加速
			{
				reload();
				return true;
			}
		}
		
		return true; 
	}
	
	/**
	 * Pads to two digits for the countdown: 7 gives "07" and 42 gives "42".
	 */
	public String formatTwoDigits(int i){					//整形数据转化为两位数字模式，不足两位以0补充
		if(i<10) return "0"+Integer.toString(i);
		else 	 return Integer.toString(i);		
	}
	
	/**
	 * Unlike loadMethods, this leaves taskId and state untouched and only zeroes timeLeft when no
	 * upgrade is found. A finished countdown therefore leaves state 1 only through
	 * refreshCountdowns.
	 */
	public void refreshMethodStates( ){							//刷新兵法掌握情况与剩余时间
		
		for(int i=0; i<methodItems.size(); i++)
		{
			MethodItem item = methodItems.get(i);
			int id = item.arrayId;						//获得兵法id
			ArrayInfo array = playerInfo.getBattleArray(id);
			if(null != array){
				item.level = array.level;					//兵法掌握情况
			}
			else//不存在该兵法信息
			{
				item.level = 0;							//不存在的兵法均为未学状态
			}
			SpeedupManager sum = GameManager.getInstance().getSpeedupManager();
			UpgradeTask ut = new UpgradeTask();
			ut.taskId = 0;
			ut.targetId = 0;
			// Presetting taskId to 0 lets the check below treat an UpgradeTask that findUpgrade
			// did not fill as no upgrade.
			sum.findUpgrade(-1, UpgradeType.UPTYPE_BATTLEARRAY, id, ut); //查询正在进行的升级兵法
			if( ut.taskId >0  ) 
			{
				item.state = 1;
				long gettime = ut.startTime;
				// Elapsed time is System.nanoTime in milliseconds minus startTime, so startTime
				// must be on that same clock. With a duration of 60000 ms and 15000 ms elapsed, 45
				// seconds remain; a negative result is clamped to 0.
				long interval = System.nanoTime()/1000000-gettime;
				int left =(int) ((ut.duration - interval)/1000);
				left = left>0?left:0;
				item.timeLeft = left;	
			}
			else
			{
				item.timeLeft = 0;
			}
		}
	}	
	
	public void loadMethods(){						//由兵法种类初始化属于自己的兵法等级、状态			
		methodItems.clear();
	    long startTime = gameContext.getPlayerInfo().startTime;	//开始计时时间

		for(int i=0; i<methodCount; i++)
		{
			MethodItem item = new MethodItem(this);
			int ArrayID = 0;
			// Index i maps to array id i+1.
			switch (i)														//逐条添加兵法对应兵法ID、兵法掌握情况
	        {
	            case 0: ArrayID = 1; break;
	            case 1: ArrayID = 2; break;
	            case 2: ArrayID = 3; break;
	            case 3: ArrayID = 4; break;
	            case 4: ArrayID = 5; break;
	        }
			item.arrayId = ArrayID;
			ArrayInfo array = playerInfo.getBattleArray(ArrayID);
			if(null != array){
				item.level = array.level;					//兵法掌握情况
			}
			else//不存在该兵法信息
			{
				item.level = 0;							//不存在的兵法均为未学状态
			}
			SpeedupManager sum = GameManager.getInstance().getSpeedupManager();
			UpgradeTask ut = new UpgradeTask();
			ut.taskId = 0;
			ut.targetId = 0;
			sum.findUpgrade(-1, UpgradeType.UPTYPE_BATTLEARRAY, ArrayID, ut); //查询正在进行的升级兵法(可能不存在）
			// Kept so onSpeedupResponse can match a reply's task id to this row.
			item.taskId = ut.taskId;
			if( ut.taskId >0  )//获得 升级兵法信息
			{
				item.state = 1;
				long gettime = ut.startTime;
				long interval = System.nanoTime()/1000000-gettime;
				int left =(int) ((ut.duration - interval)/1000);
				if(left >0)
				item.timeLeft = left;	
				else
				item.timeLeft = 0;
			}
			else
			{
				item.state = 0;
			}
			methodItems.add(item);
		}
	}
	
	/**
	 * Must run after loadMethods, because it writes view references into the current items.
	 */
	public void buildMethodList(){
		scrollView = (ScrollView) findViewById(R.id.sv_building3);				//获得自视图
        LinearLayout view = (LinearLayout) findViewById(R.id.ll_building3);		//获得兵法列表区
        view.removeAllViews();													//清除该自视图的所有视图
        for(int i=0; i<methodItems.size(); i++){								//遍历每一条兵法
        	final View methodView = getLayoutInflater().inflate(R.layout.method_item, null);
        	ImageView methodIcon = (ImageView)methodView.findViewById(R.id.methodImageicon);
        	TextView methodName = (TextView) methodView.findViewById(R.id.methoditemname);
        	TextView methodStatus = (TextView) methodView.findViewById(R.id.methoditemstatus);
        	TextView methodDesc = (TextView) methodView.findViewById(R.id.methoditemdesc);
    		
			LinearLayout timeResidue = (LinearLayout) methodView.findViewById(R.id.residueTimeView);		  //剩余时间
			// These views are the ones refreshCountdowns rewrites on each tick.
			methodItems.get(i).hourView = (TextView)methodView.findViewById(R.id.residueHour);						  //时
			methodItems.get(i).minuteView = (TextView)methodView.findViewById(R.id.residueMinute);					  //分
			methodItems.get(i).secondView = (TextView)methodView.findViewById(R.id.residueSecond);					  //秒
    		
    		int status = methodItems.get(i).level;
    		// Levels 0 to 3 map to labels. Level 3 is treated as the top level, because the button
    		// is hidden for it below.
    		switch(status)
        	{
              case 0: methodStatus.setText(R.string.unlearn);break;			//未掌握
              case 1: methodStatus.setText(R.string.primary);break;	//初级
              case 2: methodStatus.setText(R.string.skillful);break;//熟练        			
              case 3: methodStatus.setText(R.string.master);break;//精通
        	}	
    		
    		Button learnButton = (Button)methodView.findViewById(R.id.btn_methodLearn);	//学习、升级、加速按钮
    		int saveid = methodItems.get(i).arrayId;
    		// The button's view id is set to the array id (1 to 5), which identifies the row it
    		// belongs to.
    		learnButton.setId(saveid);
    		int methodState = methodItems.get(i).state;
    		// No upgrade running: the countdown is hidden. Level 0 gets the learn background,
    		// levels 1 and 2 get upgrade, and level 3 hides the button.
    		if(methodState ==0)
    		{
    			timeResidue.setVisibility(View.GONE);						//隐藏时间点                		（加速）
    			if(status ==0 )												//未学状态
    			{
    				learnButton.setBackgroundResource(R.drawable.btnpress_learn);					//设置学习按钮背景             （学习）
    				learnButton.setOnClickListener(new JibdoorLearnListener(this));					//设置学习监听
    			}
    			else
    			{
    				if(status == 3)
    				{
    					learnButton.setVisibility(View.GONE);					//屏蔽学习、升级
    				}
    				else
    				{
    					learnButton.setBackgroundResource(R.drawable.btnpress_upgrade);			//设置学习按钮背景              （升级）
    					learnButton.setOnClickListener(new JibdoorLearnListener(this));				//设置升级监听
    				}
    				
    			}
    		}
    		else if(1 ==methodState)
			{
				// Upgrade running: the button becomes a speedup button, and the countdown starts
				// from the timeLeft computed by loadMethods.
				timeResidue.setVisibility(View.VISIBLE);
				
				learnButton.setBackgroundResource(R.drawable.btnpress_speed);					//设置学习按钮背景               （加速）
				learnButton.setOnClickListener(new SpeedupClickListener(this, 3, 0));				//设置加速监听
    			
				float gettime = methodItems.get(i).timeLeft;
				
				TimeSplit residueleft = new TimeSplit(this, (int)gettime);
				methodItems.get(i).hourView.setText(formatTwoDigits(residueleft.hours));		//时
				methodItems.get(i).minuteView.setText(formatTwoDigits(residueleft.minutes));		//分
				methodItems.get(i).secondView.setText(formatTwoDigits(residueleft.seconds));		//秒
				
			}

    		// The description is looked up in the embattle table by array id, not by row index.
    		methodDesc.setText(ConfigManager.getInstance().getEmbattleTable(false).get(saveid).description);  //获取兵法描述
    		switch(i)
        	{
              case 0: methodIcon.setImageResource(R.drawable.battle_arrows_light);
            		  methodName.setText(R.string.methodArrows); 
            		  break;			
              case 1: methodIcon.setImageResource(R.drawable.battle_trigrams_light);       
            		  methodName.setText(R.string.methodTrigrams); 
            		  break;
              case 2: methodIcon.setImageResource(R.drawable.battle_snake_light); 
            		  methodName.setText(R.string.methodSnake); 
            		  break;        			
              case 3: methodIcon.setImageResource(R.drawable.battle_fish_light); 
            		  methodName.setText(R.string.methodFish); 
            		  break;
              case 4: methodIcon.setImageResource(R.drawable.battle_cone_light); 
            		  methodName.setText(R.string.methodCone); 
            		  break;
        	}	
		    view.addView(methodView);											//加入列表
        }
        // Posting the scroll defers it until the rows just added have been laid out.
        scrollView.post(new ScrollToBottomTask(this));							//视图更新后更新视觉效果
	}		
	public void reload(){//刷新
		playerInfo = gameContext.getItemData();									//获得玩家信息
		loadMethods();															//刷新兵法信息
		buildMethodList();														//刷新兵法列表	
	}

	@Override
	public void requestRefresh() {
		// The view work is handed to refreshHandler as message 4 instead of being done in this
		// call.
		android.os.Message msg = refreshHandler.obtainMessage();
		msg.what = 4;
		refreshHandler.sendMessage(msg);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(resultCode)
		{
			case RESULT_OK:
			{
				// Only a RESULT_OK return for request code 1 reloads the list.
				if(1 == requestCode)		//兵法种类返回
					reload();		//重新设置数据
				break;
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);   
	} 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		//准备完毕
		if(!AppState.ready)
		{
			finish();
			return;
		} 
		//缺省设置
		setContentView(R.layout.layout_jibdoor);
				
		Button btn_help = (Button) findViewById(R.id.btn_help);
		btn_help.setOnClickListener(new HelpClickListener4(this, R.string.jibdoorHelp));
				
		Button btn_close = (Button) findViewById(R.id.btn_close);
		btn_close.setOnClickListener(new CloseClickListener3(this));

		//初始化其它成员...
		playerInfo = gameContext.getItemData();									//获得玩家信息
		loadMethods();															//刷新兵法信息
		buildMethodList();			
				
		//协议
		MessageSender.addListener(this); 
		CountdownTask timertask = new CountdownTask(this);
		// Scheduled only after the list exists. The first run comes after 1000 ms and then every
		// 1000 ms; the timer is cancelled by name on back and in onDestroy.
		timerManager.schedule("jibdoorupgrading",timertask,1000, 1000);//每秒刷新 兵法升级时间
	}

	@Override
	protected void onDestroy() {
		// The listener is removed and the timer cancelled before the base class tears the activity
		// down.
		MessageSender.removeListener(this);
		timerManager.cancel("jibdoorupgrading");						//关闭升级计时功能
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		 if (keyCoder == KeyEvent.KEYCODE_BACK) {
			 	MessageSender.removeListener(this);
			    // The listener and timer are also released in onDestroy.
			    timerManager.cancel("jibdoorupgrading");						//关闭升级计时功能
	            // Back reports RESULT_CANCELED to the caller.
	            setResult(RESULT_CANCELED, null);	// 不需要传递参数
	            finish();
         }
		return super.onKeyDown(keyCoder, event);
	}
}
