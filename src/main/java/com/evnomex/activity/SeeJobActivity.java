/*
 * Shows one job's details and rewards and lets the player claim them once the job's progress state
 * is 2. onCreate reads the job id from the intent extras and looks up the job row and its
 * progress. It then builds the labels, bonus texts, resource icons and item cells into one rewards
 * layout, and only after that registers for network messages. checkCapacity reports the first
 * limit the reward would break, and showFailDialog picks its text from failReason. A successful
 * reward response arrives through handleMessage; it credits the resources, drops the job, requests
 * a city and knapsack sync and sets rewardClaimed, which Back turns into RESULT_OK.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.AllianceConfigRow;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.AppState;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsManager;
import com.evnomex.game.JobProgress;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.RewardItem;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.newfunction.ReceiveRewardDialog;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.CitySyncInfoBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResultCode;

import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

/**
 * Screen for one job: shows its rewards and claims them. It registers as a network listener in
 * onCreate and unregisters on Back or when it is destroyed.
 */
public class SeeJobActivity extends BaseActivity implements MessageHandler{

	 private ConfigManager gameData = ConfigManager.getInstance();
	 private GameManager gameManager = GameManager.getInstance();

	 /**
	  * Extras key under which the caller passes the job id; onCreate reads it with getInt, which
	  * yields 0 when the key is absent.
	  */
	 private String jobIdKey = "jobId";
	 private int jobId = 0;
	 private JobProgress jobProgress;
	 private LinearLayout rewardsLayout;
	 
	 /**
	  * Cells per row of resource icons in addRewardIcons; with four, six nonzero resource types
	  * fill one row of four and one of two.
	  */
	 private int columnsPerRow = 4;
	 /**
	  * Cells per row of item rewards in addRewardItems.
	  */
	 private int itemsPerRow = 3;

	 Dialog failDialog = null;
	 /**
	  * Set only after a successful reward response; onKeyDown maps it to RESULT_OK and otherwise
	  * to RESULT_CANCELED.
	  */
	 boolean rewardClaimed = false;
	 
	 /**
	  * Selects the fail dialog text. The dialog is rebuilt whenever it is shown again, so its text
	  * follows the reason in effect at that show.
	  */
	 CapacityResult failReason = CapacityResult.CapacityOK;

	/**
	 * Config row for jobId, loaded in onCreate before any view is built; the view builders,
	 * checkCapacity and onRewardReceived all read its resources and rewards.
	 */
	AllianceConfigRow job;

	/**
	 * Builds the dialog whenever it is not showing, so its text matches the current reason. A
	 * call while it is showing does nothing.
	 */
	final void showFailDialog() {

		if (null == failDialog || !failDialog.isShowing()) {
			failDialog = new Dialog(this,R.style.comdialog);
			View v = this.getLayoutInflater().inflate(
					R.layout.receive_failed, null);
			
			Button button = (Button) v.findViewById(R.id.rewardsCancel);
	        button.setOnClickListener(new CloseDialogClickListener(failDialog));

	        button = (Button) v.findViewById(R.id.rewardsKeepon);
	        button.setOnClickListener(new UpgradeRequestClickListener(this));
	        
	        DialogDismissListener dialogDismissLisener = new DialogDismissListener(this);
	        failDialog.setOnDismissListener(dialogDismissLisener);
	        
	        
	        TextView failReasonDescription = (TextView) v.findViewById(R.id.failReasonDescription);
	        // CapacityOK matches none of these branches, so in that case the description keeps the
	        // text set by the receive_failed layout.
	        if(failReason == CapacityResult.CopperToplimit){
	        	failReasonDescription.setText(R.string.CopperToplimit);
	        }
	        else if(failReason == CapacityResult.StorageNotEnough){
	        	failReasonDescription.setText(getString(R.string.storageNotEnough));
	        }
	        else if(failReason == CapacityResult.PackageNotEnough){
	        	failReasonDescription.setText(getString(R.string.packageNotEnough));
	        }
	        

			failDialog.setCanceledOnTouchOutside(true);
			failDialog.setContentView(v);

			failDialog.show();

		} else if (!failDialog.isShowing())
			failDialog.show();
	}

	/**
	 * Checks limits in a fixed order and returns the first one the job's resource reward would
	 * exceed: copper, then stone, wood, grain and iron together, then free item spots. The limits
	 * come from getIncome on the resource timer and the current amounts from fillResources.
	 * Example: 900 copper held, 200 rewarded and a limit of 1000 give 1100 > 1000, so
	 * CopperToplimit is returned even if storage is also short.
	 */
	final CapacityResult checkCapacity()
	{
		// check generate capacity
		ResourceGenerator gen = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
		
		ResourceCost cap = new ResourceCost();
		gen.getIncome(cap);
		
		// current amounts
		ResourceCost res = new ResourceCost();
		gen.fillResources(res);

		if((res.copper + ResourceCost.from(job.resources).copper) > cap.copper)
			return CapacityResult.CopperToplimit;
		
		// Any one of the four storable resources over its limit gives StorageNotEnough; a sum
		// exactly equal to the limit still passes.
		if((res.stone + ResourceCost.from(job.resources).stone) > cap.stone
				|| (res.wood + ResourceCost.from(job.resources).wood) > cap.wood
				|| (res.grain + ResourceCost.from(job.resources).grain) > cap.grain
				|| (res.iron + ResourceCost.from(job.resources).iron) > cap.iron)
			return CapacityResult.StorageNotEnough;
						
		// a reward of gold only needs no package space
		if(!(ResourceCost.from(job.resources).copper ==0 
				&& ResourceCost.from(job.resources).wood ==0
				&& ResourceCost.from(job.resources).stone ==0
				&& ResourceCost.from(job.resources).iron ==0
				&& ResourceCost.from(job.resources).grain ==0
				&& ResourceCost.from(job.resources).gold > 0) || job.rewards.size() > 0)
		{
			GoodsManager gl = GameManager.getInstance().getGoodsManager();
			
			// This is skipped only when gold is the only resource reward and there are no reward
			// items. A reward with no resources at all still runs it.
			int countNeeded = countMissingSlots();
			int countAvail = gl.getFreeItemSpots();
			// Strictly greater: needing exactly as many slots as are free passes.
			if (countNeeded > countAvail)
				return CapacityResult.PackageNotEnough;
		}
		
		return CapacityResult.CapacityOK;
	}
    

	/**
	 * Counts the bag slots the job's rewards would newly take. Each non-stackable reward needs
	 * one, and a stackable reward needs one only when its itemId appears in none of the system,
	 * bag and material lists. Example: a non-stackable reward, a stackable one already in the bag
	 * and a stackable one held nowhere give 2. Two stackable rewards with the same unheld id are
	 * counted twice.
	 */
	private int countMissingSlots() {
		// check rewards
		int freeSlots = 0;
		GoodsManager gl = GameManager.getInstance().getGoodsManager();
		int size = job.rewards.size();

		int sysLen = gl.systemItems.size();
		int bagLen = gl.bagItems.size();
		int matLen = gl.materialItems.size();

    	for (int i = 0; i < size; i++) {
    		RewardItem ri = job.rewards.get(i);

        	if (!ri.stackable) {
        		// always needs a slot of its own
        		freeSlots++;
        		continue;
        	}
    		boolean found = false;
    		// The three lists are searched in turn, and the first match skips the rest.
    		for (int j = 0; j < sysLen; j++) {
    			if (gl.systemItems.get(j).itemId == ri.itemId) {
    				found = true;
    				break;
    			}
    		}
    		
    		if (found)
    			continue;

    		for (int j = 0; j < bagLen; j++) {
    			if (gl.bagItems.get(j).itemId == ri.itemId) {
    				found = true;
    				break;
    			}
    		}
    		
    		if (found)
    			continue;
    		
    		for (int j = 0; j < matLen; j++) {
    			if (gl.materialItems.get(j).itemId == ri.itemId) {
    				found = true;
    				break;
    			}
    		}
    		if (!found)
    			freeSlots++;
		}
		
		return freeSlots;
	}


	/**
	 * Counts the nonzero fields among the seven resource kinds, so negative amounts count too;
	 * addRewardIcons uses it both for the row count and to detect when every field has been
	 * consumed.
	 */
	public int countResourceTypes(ResourceCost rc) {
		int ret = 0;

		if (0 != rc.wood)
			ret++;
		if (0 != rc.stone)
			ret++;
		if (0 != rc.iron)
			ret++;
		if (0 != rc.grain)
			ret++;
		if (0 != rc.copper)
			ret++;
		if (0 != rc.gold)
			ret++;
		if (0 != rc.population)
			ret++;		
		return ret;
	}

    public String formatInt(int num) {
        return Integer.toString(num);
    }
    
	/**
	 * Fills the labels from job and jobProgress, so both must be set first, as onCreate does.
	 */
	public void bindViews() {

		TextView text = (TextView) findViewById(R.id.jobNameText);
		text.setText(job.name);

		TextView descText = (TextView) findViewById(R.id.jobDescText);
		descText.setText(job.description);
		
		TextView aimText = (TextView) findViewById(R.id.jobAimDesc);
		aimText.setText(job.aimDescription);

		TextView typeNameText = (TextView) findViewById(R.id.jobTypeName);
		// Types other than 1, 2 and 3 leave the type label as the layout sets it.
		switch(job.type){
		case 1:
			typeNameText.setText(getString(R.string.LevelJobLabel));
			break;
		case 2:
			typeNameText.setText(getString(R.string.DailyJobLabel));
			break;
		case 3:
			typeNameText.setText(getString(R.string.HiddenJobLabel));
			break;
		}

		TextView textProgress = (TextView) findViewById(R.id.jobCurProgress);
		textProgress.setText(formatInt(jobProgress.current));
		
		textProgress = (TextView) findViewById(R.id.jobTotalProgress);
		textProgress.setText(formatInt(jobProgress.total));
		
        Button button = (Button) findViewById(R.id.btn_receiveRewards);
        button.setOnClickListener(new CapacityCheckClickListener(this));
        
        // The claim button stays visible only when the progress state is exactly 2.
        if(jobProgress.state != 2)
        	button.setVisibility(View.GONE);
		
	}

	/**
	 * Puts the reputation, attribute-spot and skill-spot bonuses, each only when above zero, side
	 * by side in one row created on first need. The row is added to ll only if at least one bonus
	 * exists. Reputation gets a left margin of 10, while the attribute and skill texts always get
	 * 30, even when one of them comes first.
	 */
	public void addBonusTexts(LinearLayout ll) {

		LinearLayout lr = null;

		if (job.reputation > 0) {
			if (null == lr)
				lr = new LinearLayout(this);

			TextView bonusText = new TextView(this);
			
			bonusText.setText(getString(R.string.jobReputation) + "  " + job.reputation);
			bonusText.setTextSize(16.0f);
			bonusText.setTextColor(getResources().getColor(R.color.White));
			lr.addView(bonusText);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(10, 0, 0, 0);
			bonusText.setLayoutParams(lp);
		}
		
		if (job.attrSpots > 0) {
			if (null == lr)
				lr = new LinearLayout(this);

			TextView bonusText = new TextView(this);
			bonusText.setText(getString(R.string.jobAttrSpots) + "  " + job.attrSpots);
			bonusText.setTextSize(16.0f);
			bonusText.setTextColor(getResources().getColor(R.color.White));
			lr.addView(bonusText);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(30, 0, 0, 0);
			bonusText.setLayoutParams(lp);
		}

		if (job.skillSpots > 0) {
			if (null == lr)
				lr = new LinearLayout(this);

			TextView bonusText = new TextView(this);
			bonusText.setText(getString(R.string.jobSkillSpots) + "  " + job.skillSpots);
			bonusText.setTextSize(16.0f);
			bonusText.setTextColor(getResources().getColor(R.color.White));
			lr.addView(bonusText);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(30, 0, 0, 0);
			bonusText.setLayoutParams(lp);
			
		}
		
		
		if (null != lr)
			ll.addView(lr);		
	}
	
    /**
     * Handles only messages whose arg1 is 66, returning true when the message was consumed.
     */
    @Override
    public boolean handleMessage(Message msg)
    {
      boolean ret = false;

      
      switch (msg.what)
      {
	      // send failed
	      case 61441:
	      {
	    	  // Send failures are handled only when arg2 is nonzero.
	    	  if (msg.arg2 != 0 && 66 == msg.arg1) {
	            ret = checkSendFailure();        	  
	    	  }
	      }
	      break;

	      // reward response
	      case 61442:
	      {
	    	  if (66 == msg.arg1) {

	    		  	onRewardReceived((NetResponse)(msg.obj));
	    		  	ret = true;
	    	  }
	      }
	      break;
	      
	      // network timeout
	      case 61446:
	      {
	          if (66 == msg.arg1) {
	            ret = checkNetTimeout();        	  
	          }
	      }
	      break;

      }
      
      return ret;
    }

	/**
	 * Closes the network wait dialog first, whatever the outcome. On OK it adds the job's resource
	 * reward to the local generator, removes the job from the progress data and sets
	 * rewardClaimed. It then sends a sync request and a knapsack request and shows the reward
	 * dialog, whose dismissal goes to JobDialogDismissListener. A non-OK response shows the
	 * server's error code; a null response shows nothing and returns false.
	 */
	public boolean onRewardReceived(NetResponse nr) {
	    boolean ret = false;
	    dismissNetDialog();

	    if (nr != null && ResultCode.OK == nr.getResult()) {
	        ret = true;
	    	
	    	ResourceGenerator gen = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
	    	gen.add(ResourceCost.from(job.resources));
	    	
	    	// remove the finished job
	    	gameManager.getSpeedInfo().removeJob(jobId);
	    	

			rewardClaimed = true;
			CityData cityData = GameManager.getInstance().getCityData();
			// The sync covers resources, buildings, army, heroes and goods, seeded from the city
			// returned by getCityData.
			CitySyncInfoBuilder csb = CitySyncInfo.newBuilder();
			MessageBuilder mb = MessageBuilderFactory.newBuilder();
			mb.setType(RequestType.SYNC_STH);
			
			csb.setSeed(cityData.id);
			csb.setHeader(mb);
			csb.setSyncResources(true);
			csb.setSyncBuildings(true);
			csb.setSyncArmy(true);
			csb.setSyncHeroes(true);
			csb.setSyncGoods(true);
			
			MessageSender.sendPacket(csb.build(), 82);
			
			// refresh the knapsack
			MessageSender.sendGetKnapsack(gameManager.getPlayerInfo().playerId);
					

	        ReceiveRewardDialog capcityLimitedDialog = new ReceiveRewardDialog(this,R.style.comdialog, jobId);
	        capcityLimitedDialog.show();
	        
	        JobDialogDismissListener dialogDismissLisener = new JobDialogDismissListener(this);
	        capcityLimitedDialog.setOnDismissListener(dialogDismissLisener);
	        
	        // Only the job with id 10324 also posts a message to the main activity, and only when
	        // ActivityHolder holds one.
	        if(job.id == 10324){
	        	MainActivity mainActivity = (MainActivity)ActivityHolder.activity;
	        	if(mainActivity != null)
	        		mainActivity.postMessage(8, 214, 0, null, null);
	        }
	        

	    } else {
	    	// notify user
	    	if (nr != null)
	    		showErrorByCode(nr.getResult().getNumber());
	    }

	    return ret;

	}
	
	/**
	 * Lays out one icon cell per nonzero resource field, columnsPerRow to a row. Each cell takes
	 * the first nonzero field in the order wood, stone, iron, grain, copper, gold, population and
	 * zeroes it in rc, so the count falls by one per cell and the inner loop breaks once none
	 * remain. Example: five nonzero fields give rows = 5 / 4 = 1, plus 1 for the remainder, so a
	 * row of 4 and a row of 1.
	 */
	public void addRewardIcons(LinearLayout ll) {

		ResourceCost rc = ResourceCost.copyOf(ResourceCost.from(job.resources));
		int n = countResourceTypes(rc);

		int rows = n / columnsPerRow;
		if (n % columnsPerRow != 0)
			rows++;

        ImageView image;
        TextView text;
        
		for (int i = 0; i < rows; i++) {

			LinearLayout lr = new LinearLayout(this);
			lr.setOrientation(LinearLayout.HORIZONTAL);
			lr.setGravity(Gravity.BOTTOM);

			for (int j = 0; j < columnsPerRow; j++) {
				if (0 == countResourceTypes(rc))
					break;

				View view = getLayoutInflater().inflate(R.layout.rewards_item,
						null);
				image = (ImageView) view.findViewById(R.id.rewardsImg);
				text = (TextView) view.findViewById(R.id.rewardsCount);

				if (0 != rc.wood) {
					image.setImageResource(R.drawable.res_wood1);
					// Amounts are cast to int before display.
					text.setText(formatInt((int) rc.wood));
					rc.wood = 0;
				} else if (0 != rc.stone) {
					image.setImageResource(R.drawable.res_stone1);
					text.setText(formatInt((int) rc.stone));
					rc.stone = 0;
				} else if (0 != rc.iron) {
					image.setImageResource(R.drawable.res_iron1);
					text.setText(formatInt((int) rc.iron));
					rc.iron = 0;
				} else if (0 != rc.grain) {
					image.setImageResource(R.drawable.res_grain1);
					text.setText(formatInt((int) rc.grain));
					rc.grain = 0;
		        } else if(0 != rc.copper) {
		        	image.setImageResource(R.drawable.res_coppercash1);
		        	text.setText(formatInt((int) rc.copper));
		        	rc.copper = 0;
		        }else if(0 != rc.gold) {
					image.setImageResource(R.drawable.res_gold1);
					text.setText(formatInt((int) rc.gold));
					rc.gold = 0;
				} else if (0 != rc.population) {
					image.setImageResource(R.drawable.res_person1);
					text.setText(formatInt((int) rc.population));
					rc.population = 0;
				}
				
				lr.addView(view);
			}
			ll.addView(lr);
		}
	}
	
	/**
	 * Lays out the item rewards itemsPerRow to a row, reading item j + i * itemsPerRow. Example:
	 * seven items with three per row give rows = 2, plus 1 for the remainder. The third row shows
	 * only index 6, and then the bound check breaks the loop.
	 */
	public void addRewardItems(LinearLayout ll) {

		ArrayList<RewardItem> rewardItems = job.rewards;
		int size = rewardItems.size();

		int rows = size / itemsPerRow;
		if (size % itemsPerRow != 0)
			rows++;

        ImageView image;
        TextView text;
        
		for (int i = 0; i < rows; i++) {

			LinearLayout lr = new LinearLayout(this);
			lr.setOrientation(LinearLayout.HORIZONTAL);
			lr.setGravity(Gravity.BOTTOM);

			for (int j = 0; j < itemsPerRow; j++) {
				if (j + i * itemsPerRow >= size)
					break;

				View view = getLayoutInflater().inflate(R.layout.rewards_item,
						null);
				image = (ImageView) view.findViewById(R.id.rewardsImg);
				text = (TextView) view.findViewById(R.id.rewardsCount);
				
				RewardItem rewardItem = rewardItems.get(j + i * itemsPerRow);
				// A failing quality lookup is printed and skipped, so the cell still shows its
				// count.
				try {
        			image.setBackgroundResource(ColorUtils.getQualityBackground(rewardItem.quality));
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
				
				text.setText("X" + formatInt(rewardItem.count));

				lr.addView(view);
			}
			ll.addView(lr);
		}
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
	
	/**
	 * Finishes at once when AppState is not ready, before any layout is set. Otherwise the job row
	 * and its progress are loaded before bindViews and the reward builders, which all read them,
	 * and the listener is added last.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AppState.ready) {
          this.finish();
          return;
        }
        
        setContentView(R.layout.layout_seejob);

        Button button = (Button) findViewById(R.id.btn_help);
        button.setOnClickListener(new HelpClickListener4(this, R.string.seeJobHelp));
 
        button = (Button) findViewById(R.id.btn_close);
        button.setOnClickListener(new CloseClickListener3(this));

		Bundle bundle = getIntent().getExtras();
		jobId = bundle.getInt(jobIdKey);

		// A missing extra reads as 0, and that id is then looked up in the job table.
		job = gameData.getJobTable(false).get(jobId);
		jobProgress = gameManager.getSpeedInfo().getJobProgress(jobId); 

		rewardsLayout = (LinearLayout) findViewById(R.id.rewardsView);


		bindViews();
		addBonusTexts(rewardsLayout);
		addRewardIcons(rewardsLayout);
		addRewardItems(rewardsLayout);

		// Added after all views exist. It is removed on Back and in onDestroy.
		MessageSender.addListener(this);
		
    }

    @Override
    protected void onDestroy() {
      super.onDestroy();
    }

    /**
     * Back unregisters the listener and sets a result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        MessageSender.removeListener(this);
        
        // The result tells the caller whether a reward was claimed during this visit.
        if(rewardClaimed)
    		this.setResult(RESULT_OK,null);
    	else 
    		this.setResult(RESULT_CANCELED,null);
        
        this.finish();
      }
      // The key event still goes to the superclass after finish is called.
      return super.onKeyDown(keyCode, event);
    }
}
