/*
 * Shows the unit stats, resource costs and training time for the unit type passed in the Intent,
 * and turns a training reply from the server into the next guide step. onCreate reads the guide
 * parameter, building id and unit type, fills the views in initViews, registers with MessageSender
 * and starts a LoadThread. refreshNeeds scales per-unit costs by the seek bar's progress. A
 * successful reply in handleTrainResult passes the total cost to the resource generator, registers
 * a speed-up item, notifies the main activity and the barracks guide, closes this activity and
 * advances the guide step.
 */
package com.evnomex.gameguider;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex.activity.BaseActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.BarracksLevel;
import com.evnomex.data.table.SoldierStats;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.SpeedupItem;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ArmyReport;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.UnitType;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

/**
 * Guide-step activity for training one unit type. instance is set in onCreate and cleared in
 * closeGuider or on Back, and server replies arrive through onMessage.
 */
public class TrainCorpsGuider extends  BaseActivity implements MessageHandler {
         public static TrainCorpsGuider instance;
		 private ConfigManager dataManager = ConfigManager.getInstance();
		 private GameManager   gameData = GameManager.getInstance();
		 private TextView  woodView;
		 private TextView  grainView;
		 private TextView  ironView;
		 private TextView  stoneView;
		 private TextView  copperView;
		 private TextView  personNeedView;
		 private TextView  hourView;
		 private TextView  minuteView;
		 private TextView  secondView;
		 private float woodNeed;
		 private float grainNeed;
		 private float ironNeed;
		 private float stoneNeed;
		 private float copperNeed;
		 private float personNeed;
		 private float foodRatio;
		 private int   forceType;
		 private UnitType soldierType;
		 private SoldierStats soldierInfo;
		 private ResourceCost baseStats;
		 private ResourceCost trainStats;
		 private long  buildingId;
		 /**
		  * This TimeSplit is reused by refreshNeeds(true). refreshNeeds(false) builds a new one
		  * each time.
		  */
		 private TimeSplit costCalc = new TimeSplit(this);
		 /**
		  * maxCount keeps the float result of calcMaxCount; initViews shows it as an int.
		  */
		 float  maxCount;
		 SeekBar  seekBar;
		 EditText countInput ;
		 /**
		  * trainCount multiplies the per-unit costs in buildTrainStats and becomes the count of
		  * the speed-up item on success.
		  */
		 int trainCount = 0;
		 GuideParam startParam = null;
		 Button confirmButton = null;
		 private TrainUiHandler uiHandler = new TrainUiHandler(this);
		 private  LoadThread loadThread = null;
		 
		 /** The largest count the current resources can pay for. */
		 public int calcMaxCount(){
			 // The lookup requires a ResourceGenerator registered under "generateres"; another
			 // type there would make the cast fail.
			 ResourceGenerator generator =(ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
		     ResourceCost cost = new ResourceCost(); 
		     generator.fillResources(cost);
		     // The maximum is the smallest ratio of stock to per-unit cost over six resources.
		     // Example: wood 1000/50 = 20, grain 300/20 = 15 and every other ratio larger gives
		     // 15. baseStats must be set first, which initViews does before calling this.
		     maxCount = cost.wood/baseStats.wood;
		     float tmp = cost.grain/baseStats.grain;
		     maxCount = (maxCount < tmp) ? maxCount : tmp;
			 tmp = cost.iron/baseStats.iron;
		     maxCount = (maxCount < tmp) ? maxCount : tmp;
			 tmp = cost.stone/baseStats.stone;
		     maxCount = (maxCount < tmp) ? maxCount : tmp;
			 tmp = cost.copper/baseStats.copper;
		     maxCount = (maxCount < tmp) ? maxCount : tmp;
			 tmp = cost.population/baseStats.population;
		     maxCount = (maxCount < tmp) ? maxCount : tmp;
			 // The cast drops the fraction, so 15.8 affordable units becomes 15.
			 return (int)maxCount;
		 }
		 
		/**
		 * Throws NumberFormatException for empty or non-numeric text.
		 */
		public int  parseCount(String s) {
			return Integer.parseInt(s);
		}
		
		public String formatInt(int t) {
			return Integer.toString(t);
		}
		
		public void sendHandlerMessage(int aid, int arg1, int arg2, Object obj) {
			// obtainMessage reuses pooled Message objects. Sending through uiHandler lets any
			// thread queue work that TrainUiHandler then runs on its own thread.
			Message msg = uiHandler.obtainMessage();
		    msg.what = aid;
		    msg.arg1 = arg1;
		    msg.arg2 = arg2;
		    msg.obj = obj;
		    uiHandler.sendMessage(msg);
		}
		
		//init or refresh the needs
		public void refreshNeeds(boolean limit) {
			
			if(limit){
				// With limit true, each cost is the per-unit cost times the bar's progress, cast
				// to int for display; for example, wood 50 at progress 5 shows 250.
				woodNeed = (float)(baseStats.wood * seekBar.getProgress());
				woodView.setText(formatInt((int)woodNeed));
				grainNeed = (float)(baseStats.grain * seekBar.getProgress());
				grainView.setText(formatInt((int)grainNeed));
				ironNeed = (float)(baseStats.iron* seekBar.getProgress());
				ironView.setText(formatInt((int)ironNeed));
				stoneNeed = (float)(baseStats.stone* seekBar.getProgress());
				stoneView.setText(formatInt((int)stoneNeed));
				copperNeed = (float)(baseStats.copper * seekBar.getProgress());
				copperView.setText(formatInt((int)copperNeed));
				personNeed = (float)(baseStats.population * seekBar.getProgress());
				personNeedView.setText(formatInt((int)(personNeed)));
				
				// The time shown here comes from grain cost times progress, for example 20 × 5 =
				// 100 passed to costCalc. No barracks reduction is applied on this path.
				foodRatio = (float)(baseStats.grain * seekBar.getProgress());
				costCalc.setCount((int)foodRatio);
				hourView.setText(twoDigits(costCalc.hours));
				minuteView.setText(twoDigits(costCalc.minutes));
				secondView.setText(twoDigits(costCalc.seconds));
			}
			else {
				woodView.setText(formatInt((int) baseStats.wood));
				grainView.setText(formatInt((int)baseStats.grain));
				ironView.setText(formatInt((int)baseStats.iron));
				stoneView.setText(formatInt((int)baseStats.stone));
				copperView.setText(formatInt((int)baseStats.copper));
				personNeedView.setText(formatInt((int)baseStats.population));
				
				// With limit false, single-unit costs are shown and the time is cut by the
				// barracks level's reduction percent. The level is the y field of the building
				// found by buildingId.
				int level = gameData.getCityData().findBuilding(buildingId).y;
			    BarracksLevel tmpInfo = this.dataManager.getBuildingInfos(false).get(level);
				// Example: grain 120 with a reduction of 25 gives 120 × 75 / 100 = 90 before
				// TimeSplit splits it.
				float temp = baseStats.grain * (100 - tmpInfo.reduction);
				temp = temp/100;
				TimeSplit  timeCalc = new TimeSplit(this, (int)temp);
				hourView.setText(twoDigits(timeCalc.hours));
				minuteView.setText(twoDigits(timeCalc.minutes));
				secondView.setText(twoDigits(timeCalc.seconds));
			}
		}

		@Override
		public boolean handleMessage(Message msg) {
			boolean result = false;
			ArmyReport resp = null;   
			// Only two outer codes are handled. 61442 with arg1 46 passes msg.obj as an ArmyReport
			// to handleTrainResult, and 61446 runs checkNetTimeout; any other code returns false.
			switch(msg.what){
			case 61442: {
				int cmd = msg.arg1;
				switch(cmd){
				case 46: {
					if(msg.arg1 == 46){
						resp = (ArmyReport)msg.obj;
						result = handleTrainResult(resp);
					}
				}
				break;
				}
			}
			break;
			
			case 61446:
				result = checkNetTimeout();
				break;
			}
			return result;
		}
		
	public boolean handleTrainResult(ArmyReport resp){
		GuiderManager manager = GuiderManager.getInstance();
		// Requires a dialog registered as "TrainCorpsGuider" in GuiderManager, since it is used
		// without a null check.
		GuideDialog dialog = manager.getGuider("TrainCorpsGuider");
		dialog.hideNetDialog();
		if(resp == null || ResultCode.OK != resp.getErrCode()){
			// A failed reply retries the current step with the server result code (FAILED for a
			// null reply).
			dialog.retryStep(resp != null ? resp.getErrCode().getNumber() : ResultCode.FAILED.getNumber());
		}
		else{
			// On success, unregistering comes first so that no further replies reach this
			// activity. Then the total cost is passed on and the training item is recorded.
			MessageSender.removeListener(this);
			sendStatsToServer();
			SpeedupItem item = new SpeedupItem();
			// startTime is in milliseconds from System.nanoTime, which is a monotonic clock and
			// not wall-clock time.
			item.startTime = System.nanoTime() / 1000000;
			item.duration = resp.getDuration();
			item.taskId = resp.getJobId();
			item.state = 163;
			item.target.typeId = resp.getTypeId();
			item.target.typeId = forceType;
			item.target.count = trainCount;
			gameData.getSpeedupManager().addTraining(item);
			
			// The main activity is told only if ActivityHolder currently holds one.
			MainActivity  mainAct = (MainActivity) ActivityHolder.activity;
			if(mainAct != null){
				mainAct.postMessage(8, 170, 0, null, null);
			}
            // BarracksGuider.instance must be non-null at this point.
            BarracksGuider.instance.postMessage(104, 0, 0, null);
			// dialog was fetched before closeGuider removes it from GuiderManager, so this local
			// reference can still advance the guide afterwards.
			closeGuider();
		
            dialog.runGuideStep(dialog.getStepCounter() + 1);
		}
		// Returns true for both success and failure replies.
		return true;
	}
		
	/** Pads values below ten with a leading zero. */
	public String twoDigits(int value) {
		String str;
		if(value < 10)
			str = "0"+ Integer.toString(value);
		else 
			str = Integer.toString(value);
		return str;
	}
		
	public void initViews() {
		TextView  title = (TextView)findViewById(R.id.tv_title);
		ImageView image = (ImageView) findViewById(R.id.soldierImg);
		TextView textView = (TextView) findViewById(R.id.soldierKindname);
		
		// forceType 0 to 3 picks the unit type, image and texts. Any other value leaves
		// soldierType unset and the views at their layout defaults, but the stats below are still
		// looked up by forceType.
		switch (forceType) {
		    case 0: { //InFant
		    	soldierType = UnitType.FOOTMAN;
		   	    image.setImageResource(R.drawable.soldier_infantry);
		   	    textView.setText(R.string.infantry);
		   	    title.setText(R.string.infantryTitle);
		    	}
		    	break;
		    case 1: {  //Cavalry
		    	soldierType = UnitType.CAVALRY;
				image.setImageResource(R.drawable.soldier_cavalry);
		    	textView.setText(R.string.cavalry);
		   	    title.setText(R.string.cavalryTitle);
		    	}
		    	break;
		    case 2: {  //bower
		    	soldierType = UnitType.ARCHER;
		    	image.setImageResource(R.drawable.soldier_bower);
		    	textView.setText(R.string.bower);
		   	    title.setText(R.string.bowerTitle);
		    	}
		    	break;
		    case 3: {  //chariot
		    	soldierType = UnitType.TANK;
		    	image.setImageResource(R.drawable.soldier_chariot);
		    	textView.setText(R.string.chariot);
		   	    title.setText(R.string.chariotTitle);
		    	}
		    	break;
		    default:
		    	break;
		}
		
	  	// Stats and costs are both fetched by forceType; baseStats must be set here before
	  	// calcMaxCount and refreshNeeds run.
	  	soldierInfo = dataManager.getSoldierStats(false).get(forceType);
		baseStats = dataManager.getSoldierCosts(false).get(forceType);
	  
		 // init the soldiers statistical data
		TextView temp = (TextView)findViewById(R.id.lifeValue);
		temp.setText(formatInt(soldierInfo.life));
			
		temp = (TextView)findViewById(R.id.attackValue);
		temp.setText(formatInt(soldierInfo.attack));
		  	  
		temp = (TextView)findViewById(R.id.defenseValue);
		temp.setText(formatInt(soldierInfo.defense));
		  	  
		temp = (TextView)findViewById(R.id.scopeValue);
		temp.setText(formatInt(soldierInfo.scope));
			  
		temp = (TextView)findViewById(R.id.speedValue);
		temp.setText(formatInt(soldierInfo.speed));
		  	  
		temp = (TextView)findViewById(R.id.loadValue);
		temp.setText(formatInt(soldierInfo.load));
			  
		temp = (TextView)findViewById(R.id.FoodConsumeValue);
		temp.setText(formatInt(soldierInfo.foodConsume));  
           
		woodView   = (TextView)findViewById(R.id.resWoodneed);
		grainView  = (TextView)findViewById(R.id.resGrainneed);
		ironView   = (TextView)findViewById(R.id.resIronneed);
		stoneView  = (TextView)findViewById(R.id.resStoneneed);
		copperView = (TextView)findViewById(R.id.resCoppercashneed);
		personNeedView = (TextView)findViewById(R.id.resPersonneed);
		hourView   = (TextView)findViewById(R.id.TimerHourneed);
		minuteView = (TextView)findViewById(R.id.TimerMinneed);
		secondView = (TextView)findViewById(R.id.TimerSecneed);
		countInput = (EditText)findViewById(R.id.soldierCount);
		seekBar = (SeekBar)findViewById(R.id.soldierSeekBar);
		
		SeekChangeListener seekListener = new SeekChangeListener(this);
		// The listener is attached before the progress is set, so the calls below already reach
		// it.
		seekBar.setOnSeekBarChangeListener(seekListener);
		// Progress is set to 5 before the max. SeekBar.setMax lowers the progress to the max when
		// the max is smaller, so with only 3 affordable units the bar ends at 3.
		seekBar.setProgress(5);
		seekBar.setMax(calcMaxCount());
		CountEditorListener countListener = new CountEditorListener(this);
		countInput.setOnEditorActionListener(countListener);
		// The count field starts from the bar's value after that clamp.
		countInput.setText(formatInt(seekBar.getProgress()));
		
		Button confirmBtn = (Button)findViewById(R.id.trainConfirm);
		confirmBtn.setOnClickListener(new GuideActionListener(this));
		confirmButton = confirmBtn;
		// The first display shows single-unit costs with the barracks reduction applied, even if
		// the bar starts above 1.
		refreshNeeds(false);
		TextView tempView = (TextView)findViewById(R.id.MaxTrainCount);
		// maxCount was filled in by the calcMaxCount call above.
		tempView.setText(formatInt((int)maxCount));

	}
	 
	/**
	 * Each total is the per-unit cost times trainCount. The result is also kept in trainStats.
	 */
	public ResourceCost buildTrainStats(){
		trainStats = new ResourceCost();
		trainStats.copper = baseStats.copper * trainCount;
	    trainStats.time  = baseStats.time * trainCount;
		trainStats.grain = baseStats.grain * trainCount;
		trainStats.iron  = baseStats.iron * trainCount;
		trainStats.population = baseStats.population * trainCount;
		trainStats.stone =  baseStats.stone * trainCount;
		trainStats.grain = baseStats.grain * trainCount;
		trainStats.wood = baseStats.wood * trainCount;
		return trainStats;
	}

	/**
	 * Only id 20 maps to the confirm button; any other id returns null. getLocationOnScreen gives
	 * real coordinates only after layout.
	 */
	public ViewRect getButtonRect(int buttonId){
		ViewRect rect = null;  
		int[] location = new int[2];
		switch(buttonId){
		case 20:
			rect = new ViewRect();
            confirmButton.getLocationOnScreen(location); 
			rect.width = confirmButton.getWidth();
			rect.height = confirmButton.getHeight();
			rect.x = location[0];
			rect.y = location[1];
			break;
		default:
			//unknown button id
			break;
		}
		return rect;
	}
	
	public void sendStatsToServer(){
		ResourceGenerator generator =(ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
		// buildTrainStats is called here, so trainCount must already hold the trained amount.
		generator.consume(buildTrainStats());
	}
	
	/**
	 * Unregisters, drops the entry from GuiderManager, then finishes through the static instance
	 * and clears it, so instance must still point to this activity.
	 */
	public void closeGuider() {
		MessageSender.removeListener(this);
		GuiderManager manager = GuiderManager.getInstance();
		manager.closeGuider("TrainCorpsGuider");
		instance.finish();
		instance = null;
	}

	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }//onConfigurationChanged()
		
	
	@Override
    public void onCreate(Bundle savedInstanceState){
		    
		    super.onCreate(savedInstanceState);
		    // Missing extras fall back to null for startParam and 0 for buildingId and forceType.
		    startParam = (GuideParam)getIntent().getSerializableExtra("StartGuideParam");
		    buildingId = getIntent().getLongExtra("buildingID", 0);
		    forceType = getIntent().getIntExtra("forceType", 0);
		    // The layout must be set before initViews, because initViews finds every view by id.
		    setContentView(R.layout.layout_barrackstrain);
		    instance = this;
		    
		    initViews();
		    
		    // Registration comes after the views are built, so replies never arrive before the
		    // views exist.
		    MessageSender.addListener(this);

		    // start loading thread
		    loadThread = new LoadThread(this);
		    loadThread.start();
	}
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back unregisters, sets result 0, finishes and clears instance before the key is passed
		// on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			this.setResult(0, null);
			finish();
			instance = null;
		}
		return super.onKeyDown(keyCode, event);
	}
}
