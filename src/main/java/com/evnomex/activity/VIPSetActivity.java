/*
 * Shows the player's remaining VIP time, the VIP schemes from config as check boxes, and the gold
 * on hand, and applies a scheme once the server accepts it. onCreate builds the views, registers
 * with MessageSender and schedules a CountdownTask named "vipset" to run every second.
 * requestRefresh posts message 4 to VipSetHandler. A reply with code 78 goes to onSetResponse. On
 * success it cancels "vipset", charges the scheme's gold cost, saves a new VIP record of type 185
 * starting now, and posts a message to MainActivity. Back also cancels "vipset" and unregisters.
 */
package com.evnomex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ActivityHolder;
import app.util.TimeFormatter;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.VipSchemeConfig;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;
import com.evnomex.game.AppState;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.CityEvent;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;

import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

/**
* @file VIPSetActivity.java
* @brief VIP设置界面
**/
public class VIPSetActivity extends BaseActivity 
implements RefreshListener ,MessageHandler{
	//政策方案组
	ArrayList<CheckBox> schemeBoxes = new ArrayList<CheckBox>();
	//选中的方案
	int selectedScheme = -1;
	//选中方案的价格
	int vipPrice = 0;
	//VIP持续时间显示
	private TextView VIPTime=null;
	//剩余的时间
	int totalDuration = 0;
	//刷新VIP时间的消息处理者
	private VipSetHandler VIPSetHandler = new VipSetHandler(this);
	//计时器
	TimerManager scheduler = GameManager.getInstance().getTimerManager();
		
	/**
	* @brief 刷新VIP剩余时间 
	**/
	final void refreshVipTime(){
		// 设置VIP剩余时间
		CityEvent vipInfo = new CityEvent();
		// loadVipStatus fills vipInfo, and only a record of type 185 is read as VIP time.
		GameManager.getInstance().getSpeedupManager().loadVipStatus(vipInfo);
		if (vipInfo.type==185){
			// 更新时间
			long duration = vipInfo.startTime;
			// Elapsed seconds are now minus start, both from System.nanoTime divided by 10^9,
			// which is the same clock onSetResponse uses to store startTime.
			long duration2 = System.nanoTime()/1000000000L - duration;
			// For example, a 3600 s duration started 600 s ago leaves 3000; a negative remainder
			// is clamped to 0.
			int remain = (int)(vipInfo.duration - duration2);			
			if(remain <= 0) remain = 0;
			// Whole days left. The text is rewritten only while under one day, so longer spans
			// keep the text initViews set.
			int times = remain/(24*60*60);
			//否则剩余时间小于一天
			if(times<1){
				String timeStr = TimeFormatter.format(remain);
				VIPTime.setText(timeStr);					
			}
		}
		else{
			//VIP时间为0
			VIPTime.setText("0");
		}
	}
	
	/**
	* @brief 将数字转化成字符串
	* @param srcNum:	源数字
	* @return 字符串
	**/
	public String formatInt(int srcNum){
		String retStr = Integer.toString(srcNum);
		return retStr;
	}
	
	/**
	* @function initViews
	* @brief 为界面元素绑定数据,事件监听器
	**/
	public void initViews(){
		//剩余VIP时间
		VIPTime = (TextView)findViewById(R.id.curVIPTime);
		// 设置VIP剩余时间
		CityEvent vipInfo = new CityEvent();
		GameManager.getInstance().getSpeedupManager().loadVipStatus(vipInfo);
		String timeStr="0";
		double remain=0;
		if (vipInfo.type==185){
			// 更新时间
			long duration = vipInfo.startTime;
			long duration2 = System.nanoTime()/1000000000L - duration;
			remain = (int)(vipInfo.duration - duration2);	
			if(remain <= 0)  remain = 0;
			// Floating-point division, so 90000 s gives about 1.04 days; the 3600 s remainder then
			// rounds it up to show 2 days. Exactly 86400 s gives 1.0, which is not above 1, so it
			// goes to TimeFormatter.
			double times =remain/(24*60*60);
			//如果VIP持续时间为多日
			if(times>1d)
			{				
				double times1= remain%(24*60*60);
				if(times1>0)
				{
					times = times+1d;
					timeStr = (int)times+this.getString(R.string.Day);
				}
				else
				{
					timeStr = (int)times+this.getString(R.string.Day);
				}
			}
			else//否则剩余时间小于一天
				timeStr = TimeFormatter.format((long)remain);
		}
		VIPTime.setText(timeStr);
		
		//显示VIP政策方案
		LinearLayout schemesContainer = (LinearLayout)findViewById(R.id.VIPSchemesList);
		//取得全局配置管理组件实例
		ConfigManager cm =ConfigManager.getInstance();
		//通过配置管理组件实例取得VIP方案配置，得到全部政策方案
		ArrayList<VipSchemeConfig> schemeList = cm.getVipSchemeConfigs(false).schemes;
		//设置VIP方案描述
		for (int i=0; i<schemeList.size(); i++){
			VipSchemeConfig conf = schemeList.get(i);
			View view = getLayoutInflater().inflate(R.layout.governscheme_item,null);
			
			TextView SchemeDescView=(TextView)view.findViewById(R.id.SchemeDescription);
			SchemeDescView.setText(conf.desc);
			CheckBox cfc=(CheckBox)view.findViewById(R.id.SchemeCheckbox);
			cfc.setOnClickListener(new VipSetCheckClickListener(this));
			// Each check box's view id is replaced by the scheme's config id, and the box is kept
			// in schemeBoxes.
			cfc.setId(conf.id);
			schemeBoxes.add(cfc);
			//添加政策方案描述
			schemesContainer.addView( view );
			
		}
		//为选择方案中的“确定”按钮绑定事件监听
		Button btnVIPSetConfirm = (Button)findViewById(R.id.btn_VIPSetConfirm);
		btnVIPSetConfirm.setOnClickListener(new VipSetAffirmClickListener(this));	

		//金币数量
		ResourceGenerator rg = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
		// The gold shown comes from the "generateres" timer entry, cast to ResourceGenerator,
		// which fills a fresh ResourceCost.
		ResourceCost rCost = new ResourceCost();	
		//查询当前拥有的金币数量
		rg.fillResources(rCost);
		TextView ownGoldCnt = (TextView)findViewById(R.id.OwnGoldCnt);
		ownGoldCnt.setText(formatInt((int)rCost.gold));
	}
	
	//提示充值的确认框
	public void showConfirmDialog(String msg) {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		
		b.setIcon(R.drawable.icon);
		b.setTitle(R.string.tips);
		b.setMessage(msg);

		b.setPositiveButton(R.string.chargeTitle, new ChargeConfirmListener(this));

		b.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
		b.show();
	
	}
	
	//处理VIP设置过程返回的各种消息
	@Override
	public boolean handleMessage(Message msg) 
	{
		boolean event_processed = false;
		
		// Only code 78 is handled; unlike the alliance screens, responses with other codes are not
		// forwarded to handleGameMessage.
		switch(msg.what)
		{
		//发送失败
		case 61441:
			if(msg.arg2 != 0)
			{
				if (78 == msg.arg1)
				{
					event_processed = checkSendFailure();
				}
			}
			break;
		//收到响应
		case 61442:
			//此时msg.arg1为返回的消息类型
			if(78 == msg.arg1)
			{
				//处理服务器返回的VIP设置响应
				event_processed = onSetResponse((NetResponse)msg.obj);
			}
			break;
		//接收超时
		case 61446:
			if (msg.arg1 == 78)
			{
				event_processed = checkNetTimeout();
			}
			break;
		default:
			break;
		}
		return event_processed;
	}
	/**
	* @brief 处理服务器对VIP设置的响应
	* @param response 服务器响应包
	**/
	public boolean onSetResponse(NetResponse response){
		boolean event_processed = false;
		dismissNetDialog();
		//处理服务器返回的VIP设置响应
		if(null != response && ResultCode.OK == response.getStatus())
		{
			event_processed = true;
			// Unregisters and cancels the countdown before changing state, so no further replies
			// or ticks reach this screen.
			MessageSender.removeListener(this);
			// 取消VIP时间计时器
			scheduler.cancel("vipset");

			// 设置VIP
			ConfigManager cm =ConfigManager.getInstance();
			// The scheme picked through selectedScheme supplies both the gold charged and the
			// duration of the new record.
			VipSchemeConfig vipScheme = cm.getVipSchemeConfigs(false).get(selectedScheme);
			
			ResourceGenerator rg=(ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
			ResourceCost cost = new ResourceCost();
			// Only gold is set on the cost passed to consume.
			cost.gold = vipScheme.cost;
			//支付金币
			rg.consume(cost);
			
			//保存VIP信息
			CityEvent vipInfo = new CityEvent();
			vipInfo.playerId = GameManager.getInstance().getPlayerInfo().playerId;
			// Stored in the nanoTime-based seconds that refreshVipTime and initViews subtract
			// from.
			vipInfo.startTime = System.nanoTime()/1000000000L;
			vipInfo.duration = vipScheme.duration;
			// Type 185 is the value refreshVipTime and initViews test for when reading the record
			// back.
			vipInfo.type=185;

			GameManager.getInstance().getSpeedupManager().saveVipStatus(vipInfo);
			GameManager.getInstance().getPlayerInfo().vip = true;
			
			setResult(RESULT_OK);
			
			// finish only asks for the screen to close, so the message to MainActivity below is
			// still posted.
			finish();
			
			// 发送消息
			MainActivity mainActivity = (MainActivity)ActivityHolder.activity;
			if (mainActivity != null)
			{
				// Posts only when ActivityHolder holds a main screen.
				mainActivity.postMessage(8, 208, 0, null, null);
			}
		}
		else if (null != response)
			showErrorByCode(response.getStatus().getNumber());
		return event_processed;
	}
	/**
	* @brief 弹出提示对话框
	* @param strMsg 显示的提示字符串
	**/
	public void showErrorDialog(String strMsg) {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		
		b.setIcon(R.drawable.icon);
		b.setTitle(R.string.tips);
		b.setMessage(strMsg);

		b.setPositiveButton(R.string.ok, new VipSetSchemeConfirmListener(this));

		b.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
		b.show();
	}
	
	//刷新VIP时间回调函数
	@Override
	public void requestRefresh() {
		// The refresh is sent as message 4 through VipSetHandler, not done directly by the caller.
		Message msg =VIPSetHandler.obtainMessage();
		msg.what = 4;
		VIPSetHandler.sendMessage(msg);
	}
	
	//VIP政策选择界面切换到其他页面后返回时执行
	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data) {
		switch (resultCode) {
		default:
			break;
		}
	}
	
	//VIP政策选择界面横竖屏模式切换时执行
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if(!AppState.ready){
        	finish();
        }else{
			setContentView(R.layout.layout_vipset);
			//为帮助按钮添加事件监听
			Button helpButton = (Button)findViewById(R.id.btn_help);
			helpButton.setOnClickListener(new HelpClickListener4(this, R.string.vipSetHelp));
			//为关闭按钮添加事件监听
			Button closeButton = (Button)findViewById(R.id.btn_close);
			closeButton.setOnClickListener(new CloseClickListener3(this));
			//初始化界面元素数据和事件
			initViews();
			//添加消息监听器
			MessageSender.addListener(this);
			
			// 选择方案计时器
			CountdownTask countdownTask = new CountdownTask(this);
			// First run after 1000 ms, then every 1000 ms, under the name "vipset" that
			// onSetResponse and back cancel.
			scheduler.schedule("vipset", countdownTask, 1000L, 1000L);
        }
	}
	
	/**
	* @brief 接收系统消息处理
	* @param keyCode 按钮的key值
	* @param event 事件
	**/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			// Back unregisters and cancels the countdown before finishing, the same cleanup as a
			// successful reply.
			MessageSender.removeListener(this);
			scheduler.cancel("vipset"); //关闭界面时取消VIP时间计时器
			   setResult(RESULT_CANCELED, null);
			   finish();
	    }

		return super.onKeyDown(keyCode, event);
	}
}
