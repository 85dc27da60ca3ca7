/*
 * Shows the official building of the current city: its level, the level table's population cap,
 * copper cap and copper output, the city's loyalty value, and the upgrade state. onCreate reads
 * the building id from the intent, loads the building and its level data, draws everything in
 * refreshView, registers for network messages and schedules "officialupgrading" every second.
 * refreshView picks an upgrade, speed-up or top-level layout from the speed-up manager's record. A
 * reply to request 96 raises loyalty and spends gold in onUpgradeResult. A 72 reply matching the
 * tracked task id reloads the building.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BuildUpgradeData;
import com.evnomex.data.config.BuildingLevelConfig;
import com.evnomex.game.AppState;
import com.evnomex.game.CityData;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.gameguider.TimeSplit;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;
import com.evnomex_8849.hszg.R;

/**
 * 修改官衙
 */
public class OfficialActivity extends BaseActivity implements MessageHandler,RefreshListener{
	
	/**
	 * Remaining upgrade time in whole seconds, clamped at zero.
	 */
	private int remainingSeconds ;
	private com.evnomex.game.TreeNode building;
	long buildingId;// 建筑物id
	int currentLevel;// 当前等级
	/**
	 * Taken from entry 0 of the building table, not from this building's own row.
	 */
	int maxLevel; // 建筑物最大等级
	private BuildingLevelConfig buildingData;
	private TextView hourText;
	private TextView minuteText;
	private TextView secondText;
	
	
	private ConfigManager dataRepo = ConfigManager.getInstance();
	/**
	 * Not read or written anywhere in this class.
	 */
	private String buildInfoKey = "buildInfo";
	/**
	 * 建筑物Id的KEY
	 */
	String buildingIdKey = "buildingID";

	/**
	 * 加速点ID
	 */
	String speedupIdKey = "speedupID";

	/**
	 * 加速时所更新的建筑物ID KEY
	 */
	String speedupBuildingIdKey = "speedupBuildingID";

	
	/**
	 * Held once at construction and used for the city and building lookups.
	 */
	GameManager gameContext = GameManager.getInstance();

	
	// 分钟、秒钟类型信息显示定时器
	private OfficialTimerHandler timerHandler = new OfficialTimerHandler(this);

	/**
	 * Holds the once-per-second "officialupgrading" task from onCreate until the back key cancels
	 * it.
	 */
	TimerManager scheduler = GameManager.getInstance().getTimerManager();
    /**
     * 建造,升级信息
     */
    private UpgradeTask timeInfo  = new UpgradeTask();
    
	// 响应网络消息
	private boolean onUpgradeResult(NetResponse info) {
		boolean isHandled = false; // 是否已经处理,若true则不再传递网络消息
		dismissNetDialog();

		// 成功
		if (null != info && ResultCode.OK == info.getResult()) {
			// Entry 1 of the loyalty purchase table is also what showBuyMindDialog shows, so the
			// amount and price shown match what is applied here.
			BuildUpgradeData cccc = ConfigManager.getInstance().getMindPurchaseTable(false).get(1);
			// 等级增长
			CityData ccf = gameContext.getCityData();
			ccf.level += cccc.mindIncrease;
 			// The sum is capped at 100. For example, 95 plus an increase of 10 becomes 100. The
 			// buy button is shown only below 100.
 			if(ccf.level>100)ccf.level = 100;
			// 扣除资源
			ResourceGenerator gener = (ResourceGenerator) GameManager
					.getInstance().getTimerManager().get(
							"generateres");
			ResourceCost resCast = new ResourceCost();
			resCast.gold = cccc.price;
			// The gold is taken from the local resource generator here, after the server reports
			// OK.
			gener.consume(resCast);
			refreshView();

			isHandled = true;
		} else if (null != info) {
			// A failed result shows its error and returns false. A null reply does neither.
			showErrorByCode((int) info.getResult().getNumber());
		}

		return isHandled;
	}
	/**
	 * 刷新加速时间
	 */
	final void refreshCountdown()
	{
		SpeedupManager su = GameManager.getInstance().getSpeedupManager();
		// timeInfo keeps the task's id after the task left the queue, until its 72 reply arrives
		if (su.findUpgrade(this.buildingId,
							UpgradeType.UPTYPE_BUILDING, -1, this.timeInfo)) {
			
			// System.nanoTime is monotonic and converted to ms here, so startTime must come from
			// the same clock.
			long tick = System.nanoTime() / 1000000; // ms

			// Worked example: duration 90000 ms and 30500 ms passed give (90000 - 30500) / 1000 =
			// 59 seconds, since integer division drops the remainder.
			long passTime = tick - timeInfo.startTime;
			
			remainingSeconds = (int)((timeInfo.duration - passTime) / 1000);
			if (remainingSeconds <= 0) remainingSeconds = 0;
		}
		else remainingSeconds = 0;
        
        // TimeSplit splits the seconds into hours, minutes and seconds, and each part is shown as
        // two digits.
        TimeSplit tc = new TimeSplit(this, remainingSeconds);
        
		this.hourText.setText(this.padTwoDigits(tc.hours));
		this.minuteText.setText(this.padTwoDigits(tc.minutes));
		this.secondText.setText(this.padTwoDigits(tc.seconds));
	}
	
	
	/**
	 * The message shows the increase and price from purchase table entry 1, and the OK button runs
	 * BuyLoyaltyListener.
	 */
	void showBuyMindDialog() {
		BuildUpgradeData cccc = ConfigManager.getInstance().getMindPurchaseTable(false).get(1);
		
		// 构造对话框
		String info = String.format(getString(R.string.buyMindDesc), cccc.mindIncrease, cccc.price);
		AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(info);
		builder.setPositiveButton(R.string.ok, new BuyLoyaltyListener(this));
		builder.setNegativeButton(R.string.cancel,
				new DialogCancelListener(this));
		builder.show();
	}
	

	public String toText(int value) {
		return Integer.toString(value);
	}

	/** 显示界面 */
	public void refreshView() {

		// 官吏忠诚度
		CityData ccf = gameContext.getCityData();
		// The loyalty number shown is the city's level field, the same field onUpgradeResult
		// raises.
		int loyalty = ccf.level;
		TextView loyaltyView = (TextView) findViewById(R.id.citymindValue);
		loyaltyView.setText(toText(loyalty));
		
		
		//购买官吏忠诚度
		final Button buton = (Button) findViewById(R.id.btn_buyMind);
		// The buy button is shown only when the city status is 8 and loyalty is below 100. In
		// every other case it is hidden.
		if (ccf.status == 8
				){
			if(loyalty < 100) {
				buton.setVisibility(View.VISIBLE);
				buton.setOnClickListener(new BuyMindClickListener(this));
			} else {
				buton.setVisibility(View.GONE);
			}
		} else {
			buton.setVisibility(View.GONE);
		}
		
		
		// 官衙当前等级
		TextView currentLevelView = (TextView) findViewById(R.id.curlevelValue);
		currentLevelView.setText(toText(this.currentLevel));

		// 人口上限
		TextView populaceUpperView = (TextView) findViewById(R.id.populaceUpper);
		populaceUpperView.setText(toText(this.buildingData.populaceUpper));

		// 铜钱存储上限
		TextView copperUpperView = (TextView) findViewById(R.id.copperUpper);
		copperUpperView.setText(toText(this.buildingData.copperUpper));

		// 铜钱税收
		TextView copperOutputView = (TextView) findViewById(R.id.copperOutput);
		copperOutputView.setText(toText(this.buildingData.copperOutput));
		
		TextView tipText = (TextView) findViewById(R.id.officialTopLevelTip);
		
		// 升级
		Button upgradeButtom = (Button) findViewById(R.id.btn_upgrade);

		// 官吏升级时间显示
		LinearLayout timeLayout = (LinearLayout) findViewById(R.id.upgradetimeView);

		// The three time views are looked up again on every refresh before refreshCountdown or the
		// code below writes to them.
		hourText = (TextView) findViewById(R.id.TimerHourneed);
		minuteText = (TextView) findViewById(R.id.TimerMinneed);
		secondText = (TextView) findViewById(R.id.TimerSecneed);
        SpeedupManager su = GameManager.getInstance().getSpeedupManager();
        // 重置建筑物数据
        this.timeInfo.taskId = 0;
        this.timeInfo.targetId = 0;
        su.findUpgrade(this.buildingId, UpgradeType.UPTYPE_BUILDING, -1, this.timeInfo);
        
        if (this.timeInfo.taskId > 0)//正在升级
        {
        	// height is set to 1 while an upgrade runs and to 0 otherwise.
        	this.building.height = 1;
            long passTime = System.nanoTime() / 1000000 - this.timeInfo.startTime;
            this.remainingSeconds = (int)((this.timeInfo.duration - passTime) / 1000);
            if (remainingSeconds <= 0) remainingSeconds = 0;
        	
            TimeSplit tc = new TimeSplit(this, this.remainingSeconds);
            
            this.hourText.setText(this.padTwoDigits(tc.hours));
            this.minuteText.setText(this.padTwoDigits(tc.minutes));
            this.secondText.setText(this.padTwoDigits(tc.seconds));
            
        	
        	// While upgrading, the same button becomes the speed-up button and the countdown row
        	// is shown.
        	upgradeButtom.setBackgroundResource(R.drawable.btnpress_speed);
        	upgradeButtom.setOnClickListener(new SpeedupClickListener(this));
            timeLayout.setVisibility(View.VISIBLE);
            
            tipText.setVisibility(View.GONE);
            
        } 
        else//不在升级状态
        {
        	this.building.height = 0;   
        	// Below maxLevel the button offers an upgrade. At maxLevel or above it is hidden and
        	// the top-level tip is shown in orange.
        	if (this.currentLevel < this.maxLevel)//可以升级
        	{
        		tipText.setVisibility(View.GONE);
        		
	        	upgradeButtom.setBackgroundResource(R.drawable.btnpress_upgrade);
	        	upgradeButtom.setOnClickListener(new OfficialUpgradeListener(this));
	            
	        	timeLayout.setVisibility(View.GONE);	        	
        	}
        	else//已经处于最高等级，不能再升级
        	{
        		tipText.setVisibility(View.VISIBLE);
        		tipText.setText(getString(R.string.BuildingUptoTopTip));
        		tipText.setTextColor(getResources().getColor(R.color.Orange));
                
        		upgradeButtom.setVisibility(View.GONE);
        		timeLayout.setVisibility(View.GONE);
        	}
        }
        
        	
        // 自动事务设置
        Button btn_autoSupply = (Button) findViewById(R.id.btn_autoSupply);
		// These four buttons get their listeners on every refresh, whatever the upgrade state.
		btn_autoSupply.setOnClickListener(new AutoSupplyClickListener(this));
		// 免战令设置
		Button btn_freeWarSet = (Button) findViewById(R.id.btn_freeWarSet);
		btn_freeWarSet.setOnClickListener(new FreewarMarkClickListener(this));
		// VIP级别设置
		Button btn_VIPSet = (Button) findViewById(R.id.btn_VIPSet);
		btn_VIPSet.setOnClickListener(new VipMarkClickListener(this));
		
		// 战斗阵法配置    
		Button btn_batlArraySet = (Button) findViewById(R.id.btn_battleArraySet);
		btn_batlArraySet.setOnClickListener(new BattleArrayClickListener(this));    // 开启战阵配置
        }
    
    /**
	 * 格式化
	 * 
	 * @param value
	 * @return
	 */
	public String padTwoDigits(int value) {
		// Values below 10 get a leading zero, so 7 becomes "07" and 12 stays "12".
		return value < 10 ? ("0" + Integer.toString(value)) : Integer
				.toString(value);
	}

	/*
     * 重新加载建筑物信息
     */
    public void reloadBuilding() {
    	// The building is looked up again by id, so a level changed elsewhere is picked up. The
    	// level config is then chosen by the new level before the view is redrawn.
    	building = this.gameContext.getCityData().findBuilding(this.buildingId);
    	this.currentLevel = building.y;
        this.buildingData = this.dataRepo.loadBuildingLevels(false).get(this.currentLevel);
    	refreshView();
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.evnomex.game.RefreshListener#onTick()
	 */
	@Override
	public void requestRefresh() {
		Message message = this.timerHandler.obtainMessage();
		// The tick only posts message 4 to timerHandler, which handles it on that handler's thread
		// instead of the timer's thread.
		message.what = 4;
		this.timerHandler.sendMessage(message);
	}	

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onActivityResult(int, int,
	 * android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case Activity.RESULT_OK:
			// Only request code 1 with RESULT_OK reloads the building. A cancel changes nothing.
			if (1 == requestCode) {
				this.reloadBuilding();
			}
			break;
		case Activity.RESULT_CANCELED:
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 启动失败
		if (!AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_official);
		// 帮助
		Button btn_help = (Button) findViewById(R.id.btn_help);
		btn_help.setOnClickListener(new HelpClickListener4(this, R.string.officialHelp));

		// 关闭
		Button closeBtn = (Button) findViewById(R.id.btn_close);
		closeBtn.setOnClickListener(new CloseClickListener3(this));

		// 建筑物Id
		this.buildingId = this.getIntent().getExtras().getLong(
				this.buildingIdKey);
		building = this.gameContext.getCityData().findBuilding(this.buildingId);

		this.currentLevel = building.y;
        // The level config is indexed by the building's level, which is kept in its y field.
        this.buildingData = this.dataRepo.loadBuildingLevels(false).get(this.currentLevel);
        
        this.maxLevel = this.dataRepo.getBuildingTable(false).get(0).maxLevel;
        
    	
        refreshView();

		MessageSender.addListener(this); // 监听网络

		// 注册刷新定时器(重新显示剩余时间)
		CountdownTask ct = new CountdownTask(this);
		// The task first runs one second after scheduling and then every second after that, until
		// onKeyDown cancels it.
		this.scheduler.schedule("officialupgrading", ct, 1000, 1000);
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 取消监听网络
			MessageSender.removeListener(this);

			// Cancelling by name stops the once-per-second refresh before the activity finishes.
			scheduler.cancel("officialupgrading");
			setResult(Activity.RESULT_CANCELED, null);
			finish();
		}

		// 默认处理按键,第一个参数是按键值,第二个是按键事件
		return super.onKeyDown(keyCode, event);
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evnomex.network.MessageHandler#handleMessage(android.os.Message)
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean isHandled = false; 
		switch (msg.what) {
		// 请求失败
		case 61441:
			// Failures and timeouts are handled only for request 96. A 72 reply is matched only in
			// the 61442 case.
			if ((0 != msg.arg2) && (96 == msg.arg1)) {
				isHandled = checkSendFailure();
			}
			break;
		case 61442:
			if (72 == msg.arg1) {
				isHandled = onBuildingInfoLoaded((ActionResult) msg.obj,
						msg.arg2);
			} else if (96 == msg.arg1) {
				isHandled = onUpgradeResult((NetResponse) msg.obj);
			}
			break;
		case 61446:
			if (96 == msg.arg1) {
				isHandled = checkNetTimeout();
			}
			break;
		}

		return isHandled;
	}

	/**
	 * 响应建筑物信息读取成功
	 * 
	 * @param resp
	 * @param result
	 * @return
	 */
	protected boolean onBuildingInfoLoaded(ActionResult resp, int result) {
		// isHandled is never changed from true, so every 72 reply is consumed here, whether or not
		// it matches.
		boolean isHandled = true; // 是否已经处理,若true则不再传递网络消息

		if ((null != resp) && (0 == result)) 
			if(resp.getTarget().getId() == this.timeInfo.taskId)
				reloadBuilding();
		
		return isHandled;
	}	

}
