/*
 * Shows what a job awards in a dialog-style screen: a row of extra stat gains, then resource
 * amounts four per row, then item icons with counts three per row. onCreate reads the job id from
 * the "jobID" extra and looks the job up in the job table. It then loads the guide bitmaps under
 * the "RewardDialog" tag and the reward icons through the DialogManager, and only after that
 * builds the three sections in order into one container. Two buttons get click listeners, and
 * onDestroy releases the bitmaps for the same tag.
 */
package com.evnomex.gameguider;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.DialogManager;
import com.evnomex.data.GuideStore;
import com.evnomex.data.config.AllianceConfigRow;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.RewardItem;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class RewardDialog extends Activity
{
	
	private GuideStore guideStore = GuideStore.getInstance();
 	private DialogManager dialogManager;
 	/**
 	 * Key for loadBitmaps, getDialogManager and releaseBitmaps; all three must use the same value.
 	 */
 	private String tag = "RewardDialog";
	
 	/**
 	 * Job id from the "jobID" extra, or 0 when the extra is absent.
 	 */
 	private int jobId=0;
 	private AllianceConfigRow jobConfig = null;
 	
 	
 	/**
 	 * Cells per row for resource rewards and for item rewards; changing them changes the row
 	 * counts computed in addResourceRows and addItemRows.
 	 */
 	private int resourceColumns = 4;
 	private int itemColumns = 3;
 	
 	
 	/**
 	 * Counts how many of the seven resource fields are non-zero, negative values included.
 	 * addResourceRows calls it again for each cell while clearing fields, so it also serves as the
 	 * count of resources still to show.
 	 */
 	public int countResources(ResourceCost costInfo)
 	{
 		int resources = 0;
 		
		if (costInfo.wood != 0)
		{
			resources++;
		}
		if (costInfo.stone != 0)
		{
			resources++;
		}
		if (costInfo.iron != 0)
		{
			resources++;
		}
		if (costInfo.grain != 0)
		{
			resources++;
		}
		if (costInfo.copper != 0)
		{
			resources++;
		}
		if (costInfo.gold != 0)
		{
			resources++;
		}
        if (costInfo.population != 0)
		{
			resources++;
		}
        
        return resources;
 	} // resources
 	
 	
 	public String toText(int value)
 	{
 		String text;

 		text = Integer.toString(value);
 		
 		return text;
 	}

 	
 	/**
 	 * Loads each reward's icon by its key so addItemRows can fetch the bitmap by the same key; it
 	 * must run before addItemRows.
 	 */
 	public void showRewardDialogs()
 	{
   	    ArrayList<RewardItem> rewards = jobConfig.rewards;
   	    
 	   
 	    for (int i=0; i<rewards.size(); i++)
 		{
 	    	String imageKey = rewards.get(i).icon;
 	    	
 	    	dialogManager.loadImage(this, imageKey, 0, 0, 0);
 	    	
 		}// for all items 		
 	}// showRewardDialogs

 	
 	/**
 	 * Builds at most one row for reputation, attribute points and skill points. Each value is
 	 * shown only when above zero; the row is created for the first such value and is added to the
 	 * table only if at least one value was shown. Reputation gets a 10-pixel left margin, the
 	 * other two 30.
 	 */
 	public void  addExtraRows(LinearLayout layoutTable)
 	{
   		LinearLayout layoutRow = null;
   		
 	    if (jobConfig.reputation >0)
 	    {
 	    	if (layoutRow == null)
 	    	{
 	    		layoutRow = new LinearLayout(this);
 	    	}
 	    	
 	    	TextView textView =  new TextView(this);
 	    	
 	    	textView.setText(this.getString(R.string.jobReputation)+"  "+jobConfig.reputation);
 	    	textView.setTextSize(16);
 	    	textView.setTextColor(this.getResources().getColor(R.color.White));
 	    	
 	    	
 	    	layoutRow.addView(textView);
 	    	
 	    	LinearLayout.LayoutParams lparams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 	    	lparams.setMargins(10,0,0,0);
 	    	 	    	
 	    	textView.setLayoutParams(lparams);
 	    	
 	    }
 	   
 	    if (jobConfig.attrSpots >0)
	    {
	    	if (layoutRow == null)
	    	{
	    		layoutRow = new LinearLayout(this);
	    	}
	    	
	    	TextView textView =  new TextView(this);
	    	
	    	textView.setText(this.getString(R.string.jobAttrSpots)+"  "+jobConfig.attrSpots);
	    	textView.setTextSize(16);
	    	textView.setTextColor(this.getResources().getColor(R.color.White));
	    	
	    	
	    	layoutRow.addView(textView);
	    	
	    	LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    	lparams.setMargins(30,0,0,0);
 	    	 	    	
	    	textView.setLayoutParams(lparams);
	    	

	    }
 	   
 	    if (jobConfig.skillSpots >0)
	    {
	    	if (layoutRow == null)
	    	{
	    		layoutRow = new LinearLayout(this);
	    	}
	    	
	    	TextView textView =  new TextView(this);
	    	
	    	textView.setText(this.getString(R.string.jobSkillSpots)+"  "+jobConfig.skillSpots);
	    	textView.setTextSize(16);
	    	textView.setTextColor(this.getResources().getColor(R.color.White));
	    	
	    	
	    	layoutRow.addView(textView);
	    	
	    	
	    	LinearLayout.LayoutParams lparams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    	lparams.setMargins(30,0,0,0);
 	    	 	    	
	    	textView.setLayoutParams(lparams);
	    	
	    	

	    }
 	    
 	   if (layoutRow != null)
	    {
 		   layoutTable.addView(layoutRow);
	    }
	   
 	}// addExtraRows
 	
 	
 	
 	
 	public void addResourceRows(LinearLayout layoutTable)
	{
		float attable;
		int resourceRows;
		int resourceNumber;
		
		// costInfo is decoded from the job's cost code, and its fields are zeroed below as each
		// resource is placed.
		ResourceCost costInfo = ResourceCost.fromCode(jobConfig.costCode);
		
 	
		
		resourceNumber = this.countResources(costInfo);

		// Rounds up: 5 non-zero resources over 4 columns give 1 full row plus 1 for the remainder,
		// 2 rows in all; 0 resources give 0 rows, and nothing is added.
		resourceRows = resourceNumber/this.resourceColumns;
		if ((resourceNumber%this.resourceColumns) != 0)
		{
			resourceRows++;
		}
		
		for (int j=0; j<resourceRows; j++)
		{
			LinearLayout layoutRow = new LinearLayout(this);
			layoutRow.setOrientation(LinearLayout.HORIZONTAL);
			layoutRow.setGravity(0x50);
	 	 	
			layoutTable. addView(layoutRow);
			
	 	   
			for (int i=0; i<this.resourceColumns; i++)
			{
			   	// The recount ends the row's cells once every resource is placed, so the last row
			   	// holds only the leftover amounts.
			   	if (this.countResources(costInfo) != 0)
			   	{
					
			         LayoutInflater inflater = getLayoutInflater();
			         	        
			         View layout = inflater.inflate(R.layout.rewards_item, null);
 
			         ImageView resourceImg = (ImageView)layout.findViewById(R.id.rewardsImg);	        
			         TextView resourceCount = (TextView)layout.findViewById(R.id.rewardsCount);
				   	   				   	
				   	// Each cell takes the first non-zero field in the fixed order wood, stone,
				   	// iron, grain, copper, gold, population, shows it as an int and zeroes it, so
				   	// the next cell moves on. With wood 100 and iron 50, the first cell shows wood
				   	// 100, the second iron 50, and the rest of the row stays empty.
				   	attable = costInfo.wood;
				   	if (attable !=0)
				    {
				   		resourceImg.setImageResource(R.drawable.res_wood1);
				   		resourceCount.setText(this.toText((int)attable));
				   		costInfo.wood = 0;
				    }
				    else
				    {
						attable = costInfo.stone;
						if (attable !=0)
						{
							resourceImg.setImageResource(R.drawable.res_stone1);
							resourceCount.setText(this.toText((int)attable));
							costInfo.stone = 0;
						}
						else
						{
							attable = costInfo.iron;
							if (attable !=0)
							{
								resourceImg.setImageResource(R.drawable.res_iron1);
								resourceCount.setText(this.toText((int)attable));
								costInfo.iron = 0;
							}
							else
							{
								attable = costInfo.grain;
								if (attable !=0)
							    {
							   		resourceImg.setImageResource(R.drawable.res_grain1);
							   		resourceCount.setText(this.toText((int)attable));
							   		costInfo.grain = 0;
							    }
								else
								{
									attable = costInfo.copper;
									if (attable !=0)
									{
										resourceImg.setImageResource(R.drawable.res_coppercash1);
										resourceCount.setText(this.toText((int)attable));
										costInfo.copper = 0;
									}
									else
									{
										attable = costInfo.gold;
										if (attable !=0)
										{
											resourceImg.setImageResource(R.drawable.res_gold1);
											resourceCount.setText(this.toText((int)attable));
											costInfo.gold = 0;	
										}
										else
										{
										    attable = costInfo.population;
								            if (attable !=0)
								            {
									       	    resourceImg.setImageResource(R.drawable.res_person1);
									       	    resourceCount.setText(this.toText((int)attable));
										        costInfo.population = 0;
								            }
										}// gold
									}// copper
								}// grain
							}// iron
						}// stone
				    }// wood
	             
			    	layoutRow.addView(layout);
			   	}// resources > 0
				    
		 	}// for all columns
			
		}// for all resource lines
	}// addResourceRows

 	
 	
 	
 	public void addItemRows(LinearLayout layoutTable)
 	{
    	ArrayList<RewardItem> rewards = jobConfig.rewards;
 	    
 	    // get the number of rows needed
 	   
 	    int rewardRows = rewards.size()/this.itemColumns;
 	    // Ceiling division: 7 rewards over 3 columns give 2 full rows plus 1 for the remainder, so
 	    // 3 rows.
 	    if ((rewards.size()%this.itemColumns) != 0)
 	    {
 	    	rewardRows++;
 	    }
 	    
 	    
 	   for (int j=0; j<rewardRows; j++)
	   {
		   LinearLayout layoutRow = new LinearLayout(this);
		   layoutRow.setOrientation(LinearLayout.HORIZONTAL);
		   layoutRow.setGravity(0x50);
  	 	
		   layoutTable.addView(layoutRow);
			
  	   
		   for (int i=0; i<this.itemColumns; i++)
		   {
              
		       // Cell i of row j holds reward itemColumns*j+i. The test skips cells past the end,
		       // so with 7 rewards the third row shows only index 6.
		       if ((this.itemColumns*j+i) < rewards.size())
		       {
		         LayoutInflater inflater = getLayoutInflater();
         	        
		         View layout = inflater.inflate(R.layout.rewards_item, null);

		         ImageView rewardImg = (ImageView)layout.findViewById(R.id.rewardsImg);	        
		         TextView rewardCount = (TextView)layout.findViewById(R.id.rewardsCount);
		         
		         RewardItem item = rewards.get(this.itemColumns*j+i);
		        
		         String imageKey = item.icon;
		         // The bitmap is found by the same icon key that showRewardDialogs loaded.
		         rewardImg.setImageBitmap(dialogManager.getImage(imageKey).bitmap);
		         
		         // The count is shown as X followed by the number, for example X3.
		         rewardCount.setText("X"+this.toText(item.count));
		         
		         
		         layoutRow.addView(layout);
		       }// item exists
		   }// loop columns
	   }// loop rows
 	}// addItemRows
 	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.layout_guiderewarddialog);
	   
		
	    Button button = (Button)findViewById(R.id.btn_closeDialog);
	    // The close button and the OK button each get a listener that holds this activity.
	    button.setOnClickListener(new RewardSyncClickListener(this));
	    button = (Button)findViewById(R.id.upgradeOK);
	    button.setOnClickListener(new RewardSyncClickListenerB(this));
	    
        jobId  = getIntent().getIntExtra("jobID", 0);
         
	   
		// jobId must have an entry in the job table, since every section built below reads
		// jobConfig.
		jobConfig = ConfigManager.getInstance().getJobTable(false).get(jobId);

     
	    // Bitmaps are loaded before the DialogManager is fetched, and the icons are loaded before
	    // any row is built; the sections then go into the container as extra row, resources, then
	    // items.
	    guideStore.loadBitmaps(tag);
	    
	    dialogManager = guideStore.getDialogManager(tag);   
	    
	    showRewardDialogs();
	    
        LinearLayout layoutTable = (LinearLayout)findViewById(R.id.gainRewardsListView);
        
        addExtraRows(layoutTable);
        addResourceRows(layoutTable);
        addItemRows(layoutTable);
	    

	}// onCreate
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Frees the bitmaps loaded under tag in onCreate.
		guideStore.releaseBitmaps(tag);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back only records RESULT_CANCELED; what happens next is left to the inherited key
		// handling.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			this.setResult(Activity.RESULT_CANCELED, null);
		}
		return super.onKeyDown(keyCode,event);
	}
	
		
}
