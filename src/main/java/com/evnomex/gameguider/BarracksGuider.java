/*
 * Barracks screen that shows the building's level, training-speed bonus and upgrade countdown,
 * plus one row per soldier type with its stored count and any training countdown. onCreate reads
 * the building id from the intent, fills troopList from the SpeedupManager, builds the four slots
 * with loadSoldiers and draws them with bindViews. It schedules a one-second timer task named
 * "barracksupgrading". updateTimers moves finished training batches into the stored counts and
 * counts the building upgrade down. Network results reach handleMessage, and a matching successful
 * result rebuilds everything through showLayout. The open screen is kept in the static instance
 * until it is closed or backed out of.
 */
package com.evnomex.gameguider;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnomex.activity.BaseActivity;
import com.evnomex.activity.CloseClickListener3;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.SpeedupItem;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.TreeNode;
import com.evnomex.game.TroopList;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult;
import com.evnomex.timer.TimerManager;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class BarracksGuider extends BaseActivity   implements RefreshListener,MessageHandler{

	private ConfigManager soldierConfig = ConfigManager.getInstance();
	/**
	 * Holds one entry per soldier type, built by loadSoldiers in type order 0 to 3. A slot's list
	 * index therefore equals its type and its index in soldierImages.
	 */
	private ArrayList<SoldierSlot> soldierSlots = new ArrayList<SoldierSlot>();
	/**
	 * Reused across findUpgrade calls. It holds the building's running upgrade, whose taskId
	 * onSpeedupResult compares against.
	 */
	private UpgradeTask taskRecord = new UpgradeTask();
	private TextView hourText;
	private TextView minuteText;
	private TextView secondText;
	/**
	 * Whole seconds left on the building upgrade, recomputed by bindViews and on each updateTimers
	 * call.
	 */
	private int residueSeconds;
	/**
	 * The building found by buildingId. Its y is read as the level, and its height is set by
	 * bindViews and cleared by updateTimers.
	 */
	private TreeNode buildingRecord;
	private long buildingId;
	int selectedIndex = 0;
	private int buildingLevel;
	private int maxLevel;
	private String buildingIdKey = "buildingID";
	private String speedupIdKey = "speedupID";
	private String speedupBuildingKey = "speedupBuildingID";
	private String speedupTypeKey = "speedupTypeIndex";
	private GameManager gameManager = GameManager.getInstance();
	private  TroopList troopList = new TroopList();
	/**
	 * Taken from the shared GameManager when the activity is built. onCreate schedules the
	 * barracks countdown on it and onKeyDown cancels it.
	 */
	TimerManager queueManager = GameManager.getInstance().getTimerManager();
	/**
	 * Icons in soldier type order (infantry, cavalry, bower, chariot), matching the names set in
	 * loadSoldiers.
	 */
	private int[] soldierImages = new int[]{R.drawable.soldier_infantry,R.drawable.soldier_cavalry,
			R.drawable.soldier_bower,R.drawable.soldier_chariot
		
	};
	private com.evnomex.data.table.BarracksLevel buildingStats;
	GuideParam startParam = null;
	Button upgradeButton = null;
	private Button closeButton = null;
	private UiHandler handler = new UiHandler (this);

	/**
	 * The currently open barracks screen, set in onCreate and cleared on close or back.
	 * closeGuider finishes the activity through it.
	 */
	public static BarracksGuider instance;
	

	public String toDecimalString(int value){
		return Integer.toString(value);
	}
	
	
	
	/**
	 * Only moves slots into the training state, never out. A slot whose time ran out keeps its
	 * state and gets remaining 0, which leaves updateTimers to complete it.
	 */
	public void refreshSoldierSlots(){
		for(int index = 0; index < soldierSlots.size(); ++index){
			int residue = getRemainingSeconds(soldierSlots.get(index).type);
			if(residue > 0){
				// slot states: 241 = training, 242 = idle
				soldierSlots.get(index).state = 241;
			}
			soldierSlots.get(index).remaining = residue;
		}
	}
	
	/**
	 * Writes the stored soldier count to the city queue item at the type index. It does nothing if
	 * no item exists there.
	 */
	public void setSoldierCount(int idx, int count){
		com.evnomex.game.InventoryItem buildingInfo = gameManager.getCityData().queue.getItemAt(idx);
		if(buildingInfo != null){
			buildingInfo.amount = count;
		}
	}
	
	
	
	   
	  /**
	   * Packs the code, the two ints and the object into an Android Message and queues it on
	   * handler, so the work runs on the handler's thread instead of the caller's.
	   */
	  public void postMessage(int code, int time, int count, Object obj)
	    {
	         Message message = this.handler.obtainMessage();
	         message.what = code;
	         message.arg1 = time;
	         message.arg2 = count;
	         message.obj = obj;
	         this.handler.sendMessage(message);
	    }
	
	/**
	 * Action results arrive as code 61442, with the request kind in arg1, the status in arg2 and
	 * the ActionResult in obj. Kind 72 goes to onSpeedupResult and 73 to onBuyResult; other kinds
	 * and codes return false. Code 61446 calls checkNetTimeout.
	 */
	@Override
	public boolean handleMessage(Message message) {
	      boolean ret = false;
          switch(message.what){
          case 61442:
              if(72 == message.arg1){
                  ret = onSpeedupResult((ActionResult)message.obj, message.arg2);
              }else if(73 == message.arg1){
                  ret = onBuyResult((ActionResult)message.obj, message.arg2);
              }
              break;
          case 61446:
              ret = checkNetTimeout();
              break;
          }
          return ret;
      }

	/**
	 * Rebuilds the screen only for a successful result (status 0) whose target id is the building
	 * upgrade task from the last findUpgrade call. It always reports the message as handled.
	 */
	protected boolean onSpeedupResult(ActionResult result, int status) {
		if(result != null && status == 0){
			long speedupId = result.getTarget().getId();
			if(taskRecord.taskId == speedupId){
				showLayout();
			}
		}
		return true;
	}

	/**
	 * Pads single digits for the clock fields: 7 gives "07", 42 gives "42".
	 */
	public String twoDigits(int value){
		if(value < 10){
			return "0" + Integer.toString(value);
		}else{
			return Integer.toString(value);
		}
	}
	
	/**
	 * Runs refreshSoldierSlots first so every remaining value is current before completion is
	 * checked.
	 */
	public void updateTimers(){
		refreshSoldierSlots();
		for(int index = 0; index < soldierSlots.size(); ++index){
			SoldierSlot slot = soldierSlots.get(index);
			if(241 == slot.state){
				int remaining = soldierSlots.get(index).remaining;
				int finished = 0;
				// Training has finished: the slot goes idle and its batch moves into the stored
				// count.
				if(remaining <= 0){
					slot.state = 242;
					switch(soldierSlots.get(index).type){
					case 0:
						
						// Zeroes the troop's duration so getRemainingSeconds returns 0 for it from
						// now on.
						setTrainLevel(0,0);
						 // The batch size must be read here, before setTroopCount zeroes it. For
						 // example, 30 in training and 100 stored gives a stored count of 130 and
						 // a training count of 0.
						 finished = getTrainTime(0);
						 
						 int count = getSoldierCount(0);
						 setTroopCount(0,0);
						 setSoldierCount(0, count + finished );
						 remaining = 0;
						 break;
					case 1:
					    setTrainLevel(1,0);
					    finished = getTrainTime(1);
					     count = getSoldierCount(1);
					    setTroopCount(1,0);
						 setSoldierCount(1, count + finished );
						 remaining = 0;
						 break;
					case 2:	  setTrainLevel(2,0);
					          finished = getTrainTime(2);
							  count = getSoldierCount(2);
							 setTroopCount(2,0);
							 setSoldierCount(2, count + finished );
							 remaining = 0;
							 break;
					case 3:
						 setTrainLevel(3,0);
						  finished = getTrainTime(3);
						  count = getSoldierCount(3);
						 setTroopCount(3,0);
						 setSoldierCount(3, count + finished );
						 remaining = 0;
						 break;
					}
					
					
					
					
				}
				// Only slots that were training when bindViews ran have clock views bound, so the
				// views are checked before writing.
				TimeSplit split = new TimeSplit(this, remaining);
				if(soldierSlots.get(index).hourView != null &&
				   soldierSlots.get(index).minuteView != null &&
				   soldierSlots.get(index).secondView != null){
					soldierSlots.get(index).hourView.setText(twoDigits(split.hours));
					soldierSlots.get(index).minuteView.setText(twoDigits(split.minutes));
					soldierSlots.get(index).secondView.setText(twoDigits(split.seconds));
				}
			}
		}
		
		// upgrade state 1: building upgrade in progress
		if(buildingRecord.height == 1){
			SpeedupManager speedups = GameManager.getInstance().getSpeedupManager();
			taskRecord.taskId = 0;
			taskRecord.duration = 0;
			// Re-reads the building upgrade on each call, with the record cleared first.
			speedups.findUpgrade( buildingId, UpgradeType.UPTYPE_BUILDING, -1, taskRecord);
			long startTime = taskRecord.startTime;
			// Elapsed ms is now minus startTime, and remaining seconds are (duration - elapsed) /
			// 1000, truncated. For example, a duration of 60000 with 15500 elapsed gives 44.
			long now = System.nanoTime() / 1000000;
			long lapsed = now - startTime;
			long duration = taskRecord.duration - lapsed;
			residueSeconds = (int) (duration / 1000);
			// The upgrade is done: the clock shows 00:00:00, and height 0 stops this block from
			// running on later calls.
			if(residueSeconds <= 0){
				residueSeconds = 0;
				taskRecord.duration = 0;
				buildingRecord.height = 0;
			}
			TimeSplit split = new TimeSplit(this, residueSeconds);
			hourText.setText(twoDigits(split.hours));
			minuteText.setText(twoDigits(split.minutes));
			secondText.setText(twoDigits(split.seconds));
		}
	}

	/**
	 * Sets the troop's target count, the value that getTrainTime reads back as its training batch
	 * size.
	 */
	public void setTroopCount(int id,int count){

		if(troopList != null)
		{
			SpeedupItem data = troopList.getTroopById(id);
			if(data != null){
				data.target.count = count;
			}
		}
	}
	
	/**
	 * Rebuilds the screen when a successful result targets the task id of any soldier slot,
	 * stopping at the first match.
	 */
	protected boolean onBuyResult(ActionResult result, int status) {
		if(result != null && status == 0){
			for(int index = 0; index < soldierSlots.size(); ++index)
			{
			  SoldierSlot slot = soldierSlots.get(index);
			  if(result.getTarget().getId() == slot.id){
					showLayout();
					break;
				}
			}
			
		}
		return true;
	}

	
	/**
	 * Formats a bonus for display: 12 becomes "12%".
	 */
	public String toPercentString(int value){
		return Integer.toString(value) + "%";
	}
	
	
	/**
	 * Builds the four slots in type order. A slot counts as training when its troop has a positive
	 * target count; because getRemainingSeconds never returns a negative value, the residue test
	 * always passes. A slot with no troop entry keeps the id SoldierSlot starts with and shows as
	 * idle.
	 */
	public void loadSoldiers(){
		soldierSlots.clear();
		{
			SoldierSlot slot = new SoldierSlot(this);
			SpeedupItem data = troopList.getTroopById(0);
			if(data != null){
				slot.id = data.taskId;
			}
			slot.type = 0;
			slot.name = getString(R.string.infantry);
			int speed = getTrainTime(0);
			int residue = getRemainingSeconds(0);
			if(speed > 0 && residue >= 0){
				slot.state = 241;
				slot.remaining = residue;
			    slot.trainingCount = speed;
			}else{
				slot.state = 242;
			}
			slot.count = getSoldierCount(0);
			soldierSlots.add(slot);
		}
		{
			SoldierSlot slot = new SoldierSlot(this);
            SpeedupItem data = troopList.getTroopById(1);
            if(data != null){
                slot.id = data.taskId;
            }
			slot.type = 1;
			slot.name = getString(R.string.cavalry);
			int speed = getTrainTime(1);
			int residue = getRemainingSeconds(1);
			if(speed > 0 && residue >= 0){
				slot.state = 241;
				slot.remaining = residue;
			    slot.trainingCount = speed;
			}else{
				slot.state = 242;
			}
			slot.count = getSoldierCount(1);
			soldierSlots.add(slot);
		}
		
		{
			SoldierSlot slot = new SoldierSlot(this);
			  SpeedupItem data = troopList.getTroopById(2);
	            if(data != null){
	                slot.id = data.taskId;
	            }
			slot.type = 2;
			slot.name = getString(R.string.bower);
			int speed = getTrainTime(2);
			int residue = getRemainingSeconds(2);
			if(speed > 0 && residue >= 0){
				slot.state = 241;
				slot.remaining = residue;
			    slot.trainingCount = speed;
			}else{
				slot.state = 242;
			}
			slot.count = getSoldierCount(2);
			soldierSlots.add(slot);
		}
		
		{
			SoldierSlot slot = new SoldierSlot(this);
			 SpeedupItem data = troopList.getTroopById(3);
	            if(data != null){
	                slot.id = data.taskId;
	            }
			slot.type = 3;
			slot.name = getString(R.string.chariot);
			int speed = getTrainTime(3);
			int residue = getRemainingSeconds(3);
			if(speed > 0 && residue >= 0){
				slot.state = 241;
				slot.remaining = residue;
			    slot.trainingCount = speed;
			}else{
				slot.state = 242;
			}
			slot.count = getSoldierCount(3);
			soldierSlots.add(slot);
		}
		
	}
	
	/**
	 * Writes the troop's duration, the value getRemainingSeconds counts down from; updateTimers
	 * passes 0.
	 */
	public void  setTrainLevel(int idx, int count){
		
		if(troopList != null)
		{
			SpeedupItem data = troopList.getTroopById(idx);
			if(data != null){
				data.duration  = count;
			}
		}
		
	}
	
	/**
	 * Returns the stored count for the given type, read from the city queue item at that index, or
	 * 0 when there is none.
	 */
	public int getSoldierCount(int idx){
		com.evnomex.game.InventoryItem buildingInfo = gameManager.getCityData().queue.getItemAt(idx);
		if(buildingInfo != null){
			return buildingInfo.amount;
		}else{
			return 0;
		}
	}
	
	/**
	 * Needs buildingRecord, buildingStats, buildingLevel, maxLevel and the slots to be set
	 * already, which onCreate and showLayout do before calling it.
	 */
	public void bindViews(){
        scrollView = (ScrollView)findViewById(R.id.sv_building3);

		LinearLayout soldierLayout = (LinearLayout) findViewById(R.id.ll_building3);
		TextView textView3 = (TextView)findViewById(R.id.curbuildingLevel); 
		textView3.setText(toDecimalString(buildingRecord.y));
				
		TextView mheaders = (TextView)findViewById(R.id.curtrainSpeedadd); 
		mheaders.setText(toPercentString(buildingStats.bonusPercent));
		
		TextView nexttrainSpeedaddDesc = (TextView)findViewById(R.id.nexttrainSpeedaddDesc);
		TextView nexttrainSpeedaddtextView = (TextView)findViewById(R.id.nexttrainSpeedadd);
		// Below max level, the next level's bonus is shown: level 5 with max 10 reads entry 6. At
		// max level, the label becomes the top-level tip and the value is hidden.
		if(buildingLevel <= (maxLevel - 1)){
			int nextLevel = buildingLevel + 1;
			nexttrainSpeedaddtextView.setText(toPercentString(soldierConfig.getBuildingInfos(false).get(nextLevel).bonusPercent));
		}else{
			nexttrainSpeedaddDesc.setText(getString(R.string.BuildingUptoTopTip));
			nexttrainSpeedaddDesc.setTextColor(getResources().getColor(R.color.Orange));
			nexttrainSpeedaddtextView.setVisibility(View.GONE);
		}
		for(int index = 0; index < soldierSlots.size(); ++index){
			LayoutInflater inflater = getLayoutInflater();
			View split = inflater.inflate(R.layout.soldier_item, null); 
			ImageView imageView1 = (ImageView)split.findViewById(R.id.soldierImageicon);
			imageView1.setImageResource(soldierImages[index]);

			TextView soldieritemname = (TextView)split.findViewById(R.id.soldieritemname); 
			TextView soldierQuantity = (TextView)split.findViewById(R.id.soldierQuantity); 
			LinearLayout trainingView = (LinearLayout)split.findViewById(R.id.trainingView); 
			TextView  trainingQuantity = (TextView)split.findViewById(R.id.trainingQuantity);
			Button btnTrainSpeed = (Button)split.findViewById(R.id.btn_trainSpeed);
			// The button id is set to the slot type, 0 to 3, and the building button below gets 4,
			// so all the ids stay distinct.
			btnTrainSpeed.setId(soldierSlots.get(index).type);
			if(index == 0){
				// The first slot's button is the target that getPopupRect reports for guide steps
				// 19 and 21.
				upgradeButton = btnTrainSpeed;
			}

			 
			soldieritemname.setText(soldierSlots.get(index).name);
			soldierQuantity.setText(toDecimalString(soldierSlots.get(index).count));
			if(242 == soldierSlots.get(index).state){
				trainingView.setVisibility(View.GONE);
				btnTrainSpeed.setText(R.string.train);
				btnTrainSpeed.setOnClickListener(new GuideActionListener(this));
			}else if(241 == soldierSlots.get(index).state){
				trainingQuantity.setText(toDecimalString(soldierSlots.get(index).trainingCount));
				btnTrainSpeed.setText(R.string.speedup);
				btnTrainSpeed.setOnClickListener(new GuideActionListener(this));
				int residue = soldierSlots.get(index).remaining;
				TimeSplit split1 = new TimeSplit(this, residue);
				
				soldierSlots.get(index).hourView = (TextView)split.findViewById(R.id.residueHour); 
				soldierSlots.get(index).hourView.setText(twoDigits(split1.hours));
				
				soldierSlots.get(index).minuteView = (TextView)split.findViewById(R.id.residueMinute); 
				soldierSlots.get(index).minuteView.setText(twoDigits(split1.minutes));
				
				soldierSlots.get(index).secondView = (TextView)split.findViewById(R.id.residueSecond); 
				soldierSlots.get(index).secondView.setText(twoDigits(split1.seconds));
			}
			soldierLayout.addView(split);
		}
		
		LinearLayout residuetime = (LinearLayout) findViewById(R.id.barracksResiduetime);
		hourText = (TextView)findViewById(R.id.barracksResidueHour); 
		
		minuteText = (TextView)findViewById(R.id.barracksResidueMinute); 
		
		secondText = (TextView)findViewById(R.id.barracksResidueSecond); 
		Button button = (Button)findViewById(R.id.barracksUpgrade);
		button.setId(4);
		
		SpeedupManager speedups = GameManager.getInstance().getSpeedupManager();
		// taskRecord is cleared before the lookup, and a taskId of 0 or less afterwards is read as
		// no building upgrade running.
		taskRecord.taskId = 0;
		taskRecord.duration = 0;
		speedups.findUpgrade( buildingId, UpgradeType.UPTYPE_BUILDING, -1, taskRecord);
		
		if(taskRecord.taskId <= 0){
			
			buildingRecord.height = 0;
			residuetime.setVisibility(View.GONE);
			button.setText(R.string.upgrade);
			if(buildingLevel >= maxLevel){
				button.setVisibility(View.GONE);
			}
		}else{
			// Marks the upgrade as running so updateTimers keeps counting it down.
			buildingRecord.height = 1;
			long startTime = taskRecord.startTime;
			long now = System.nanoTime() / 1000000;
			long lapsed = now - startTime;
			long duration = taskRecord.duration - lapsed;
			residueSeconds = (int) (duration / 1000);
			if(residueSeconds <= 0){
				residueSeconds = 0;
			}
			TimeSplit split = new TimeSplit(this, residueSeconds);
			hourText.setText(twoDigits(split.hours));
			minuteText.setText(twoDigits(split.minutes));
			secondText.setText(twoDigits(split.seconds));
			button.setText(R.string.speedup);
			button.setOnClickListener(new GuideActionListener(this));
		}
		// Posted to the view's queue so it runs after this pass, once the new rows have been
		// added.
		scrollView.post(new ScrollToBottomTask(this));
	}
	
	
		
	
	/**
	 * Returns the troop's target count, used as the number in training, or 0 when troopList or the
	 * entry is missing.
	 */
	public int getTrainTime(int idx){
		
		if(troopList != null)
		{
			SpeedupItem data = troopList.getTroopById(idx);
			if(data != null){
				return data.target.count;
			}
		}
		return 0;
	}
	
	
	/**
	 * Queues code 4 on handler instead of updating views in the caller.
	 */
	@Override
	public void requestRefresh() {
        Message message = this.handler.obtainMessage();
        message.what = 4;
        this.handler.sendMessage(message);
    }
	
	/**
	 * Uses the same ms arithmetic as the building countdown, clamped so a finished or overdue
	 * troop returns 0. It also returns 0 when there is no troop entry.
	 */
	public int  getRemainingSeconds(int idx){
		SpeedupItem data;
		if(troopList != null)
		{
			data = troopList.getTroopById(idx);
			if(data != null)
			{
				long now = System.nanoTime() / 1000000;
				long timePassed = now - data.startTime;
				long timeRemaining = data.duration - timePassed;
				int residueSeconds = (int) (timeRemaining / 1000);
				if(residueSeconds > 0){
					return residueSeconds;
				}
				
			}
		}
		return 0;
		
		
	}
	
	
	/**
	 * Rebuilds the whole screen from fresh data: new content view, close button rebound, troops
	 * refilled, building looked up, slots reloaded and views bound. maxLevel keeps the value that
	 * onCreate read.
	 */
	public void  showLayout(){
		setContentView(R.layout.layout_barracks);
		Button closeButton = (Button)findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new CloseClickListener3(this));
		this.closeButton = closeButton;
		this.gameManager.getSpeedupManager().fillTroops(troopList);
		buildingRecord = gameManager.getCityData().findBuilding(buildingId);
		gameManager.getSpeedupManager().fillTroops(troopList);
	    loadSoldiers();
	    buildingLevel = buildingRecord.y;
	    buildingStats = soldierConfig.getBuildingInfos(false).get(buildingLevel);
		bindViews();
	}


	/**
	 * Cancels the countdown, stops receiving network messages and closes the guider before
	 * finishing the activity held in instance.
	 */
	public void closeGuider() {
		GameManager.getInstance().getTimerManager().cancel("barracksupgrading");
		MessageSender.removeListener(this);
		GuiderManager.getInstance().closeGuider("BarracksGuider");
		instance.finish();
		instance = null;
	}

    ScrollToBottomTask popupTarget = null;



	/**
	 * Returns the screen rectangle of the control a guide step points at: the first slot's button
	 * for steps 19 and 21, the close button for step 22, and null for any other step.
	 */
	public  ViewRect getPopupRect(int step){
		ViewRect targetRect = null;
		int location[]=new int[2];
		switch(step)
		{
		case 19:
		case 21:
			targetRect = new ViewRect();
			upgradeButton.getLocationOnScreen(location);
			targetRect.width = upgradeButton.getWidth();
			targetRect.height = upgradeButton.getHeight();
			targetRect.x = location[0];
			targetRect.y = location[1];
			break;
		case 22:
			targetRect = new ViewRect();
			closeButton.getLocationOnScreen(location);
			targetRect.width = closeButton.getWidth();
			targetRect.height = closeButton.getHeight();
			targetRect.x = location[0];
			targetRect.y = location[1];
			
			
			break;
	
			
		}
			
		return targetRect;
		
	}



	/**
	 * Only a RESULT_OK return for request code 1 rebuilds the screen; other results are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(resultCode){
		case RESULT_OK:
			switch(requestCode){
			case 1:
				showLayout();
				break;
			default:
				break;
			}
			break;
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	      super.onConfigurationChanged(newConfig);
	  
	}

	
	/**
	 * The order matters. The layout must be set before views are found, the building and troops
	 * must be loaded before loadSoldiers and bindViews, and maxLevel must be read before bindViews
	 * compares against it. After that, it registers for network messages and schedules the
	 * one-second countdown under the name that closeGuider and onKeyDown cancel.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startParam = (GuideParam)getIntent().getSerializableExtra("StartGuideParam");
		// Falls back to 0 when the intent carries no building id.
		buildingId = getIntent().getLongExtra(buildingIdKey, 0);
		setContentView(R.layout.layout_barracks);
		instance = this;
		Button closeButton = (Button)findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new CloseClickListener3(this));
		this.closeButton = closeButton;
		buildingRecord = gameManager.getCityData().findBuilding(buildingId);
		gameManager.getSpeedupManager().fillTroops(troopList);
	    loadSoldiers();
	    buildingLevel = buildingRecord.y;
	    buildingStats = soldierConfig.getBuildingInfos(false).get(buildingLevel);
	    // 13: barracks building type
	    maxLevel = soldierConfig.getBuildingTable(false).get(13).maxLevel;
	    bindViews();
	    MessageSender.addListener(this);
		CountdownTask countdownTask = new CountdownTask(this);
		queueManager.schedule("barracksupgrading", countdownTask, 1000L, 1000L);
        GuiderManager.getInstance().openGuider(this, startParam, "BarracksGuider");
	}
	
	/**
	 * Back runs the same teardown as closeGuider and sets RESULT_CANCELED. Other keys go straight
	 * to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	MessageSender.removeListener(this);
    		queueManager.cancel("barracksupgrading");
    		GuiderManager.getInstance().closeGuider("BarracksGuider");
    		instance = null;
            setResult(RESULT_CANCELED, null);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

	ScrollView scrollView;


}
