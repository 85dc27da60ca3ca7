/*
 * Shows the rewards for one job entry. showRewardDialog looks up the job index through the
 * banner-rank table and shows the dialog. onCreate registers a bitmap set under the dialog key and
 * takes the DialogManager for that key. It then preloads the item icons and fills one layout with
 * three kinds of reward: a text line for reputation, attribute and skill points, a grid of
 * resource icons, and a grid of item icons. dismiss releases the bitmaps held under that key.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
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

public class RewardDialog2 extends Dialog{
	
	
	public static String TAG = "peerupRewardDlg";
	
	/**
	 * Holds the dialog most recently shown through showRewardDialog, and is replaced on each call.
	 */
	public static RewardDialog2 current = null;
	
	Context context = null;
	public String title = "";
	
	private GuideStore dataCache = GuideStore.getInstance();
	/**
	 * Stays null until onCreate fetches it, so preloadItems and addItemRows work only after that.
	 */
	private DialogManager resourceLoader = null;
	private String dialogKey = "";
	private View contentView = null;
	private LinearLayout rewardsLayout = null;
	/**
	 * Columns per row in the resource grid; the item grid uses itemsPerRow instead.
	 */
	private int columnCount = 4;
	private int itemsPerRow = 3;
	private int recordId = 0;
	private int jobIndex = 0;
	
	public RewardDialog2(Activity context,int theme)
	{
		super(context,theme);
		this.context = context;
	}
	
	/**
	 * The key and job index are set before show() because onCreate, which runs when the dialog is
	 * first shown, reads both. comId must be an Integer, or the cast throws.
	 */
	public static RewardDialog2 showRewardDialog(Activity a,String key,Object comId)
	{
		RewardDialog2  dlg = new RewardDialog2(a,R.style.comdialog);
		dlg.title = key;
		dlg.dialogKey = key;
		dlg.recordId = (Integer)comId;
		// The banner-rank row at recordId supplies the job id, which indexes the job table in
		// every later lookup.
		dlg.jobIndex = ConfigManager.getInstance().getBannerRanks(false).get(dlg.recordId).jobId;
		dlg.show();
		current = dlg;
		return dlg;
	}
	
	/**
	 * Both the close button and the confirm button simply dismiss the dialog, which also releases
	 * its bitmaps.
	 */
	private void bindButtons()
	{
		((Button) contentView.findViewById(R.id.btn_closeDialog)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dismiss();
			}
		});
		
		((Button)contentView.findViewById(R.id.rewardsConfirm)).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	/**
	 * Counts the seven resource fields that are non-zero, negatives included. For example, wood
	 * 100 and gold 5 give 2. addResourceRows also uses it to detect when every field has been
	 * shown.
	 */
	public int countRewards(ResourceCost cost)
	{
		int count = 0;
		if(cost.wood != 0)
		{
			count ++;
		}
		if(cost.stone != 0)
		{
			count++;
		}
		if(cost.iron != 0)
		{
			count++;
		}
		if(cost.grain != 0)
		{
			count++;
		}
		if(cost.copper != 0)
		{
			count++;
		}
		if(cost.gold != 0)
		{
			count++;
		}
		if(cost.population != 0)
		{
			count++;
		}
		
		return count;
	}
	
	//Preload the images of the reward items
	public void preloadItems()
	{
		// Each icon is loaded through this dialog's loader before addItemRows calls getImage for
		// it, so the grid can read the bitmaps.
		ArrayList<RewardItem> rewards = ConfigManager.getInstance().getJobTable(false).get(jobIndex).rewards;
		for(int i = 0;i<rewards.size();i++)
		{
			String pic = rewards.get(i).icon;
			resourceLoader.loadImage(this.context, pic , 0, 0, 0);
		}
	}
	
	/**
	 * Builds a single row holding up to three labels: reputation, attribute points and skill
	 * points. Each label appears only when its value is positive. The row is created only when a
	 * first label is needed, and it is added only if it exists, so a job with none of these adds
	 * nothing.
	 */
	public void addJobReputationViews(LinearLayout rewardsLayout)
	{
		LinearLayout jobResources = null;
		///////////////////////////////////////////////////////reputation contribution
		AllianceConfigRow job = ConfigManager.getInstance().getJobTable(false).get(jobIndex);
		if(job.reputation > 0)
		{
			if(jobResources == null)
			{
				jobResources = new LinearLayout(this.context);
			}
			TextView repText = new TextView(this.context);
			String tempStr = this.context.getString(R.string.jobReputation);
			repText.setText(tempStr + "  " + job.reputation);
			repText.setTextSize(16);
			repText.setTextColor(this.context.getResources().getColor(R.color.White));
			jobResources.addView(repText);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The first label gets a 10-pixel left margin; the two labels after it use 30.
			lp.setMargins(10, 0, 0, 0);
			repText.setLayoutParams(lp);
		}
		
		///////////////////////////////////////////////////////attribute rewards
		if(job.attrSpots > 0)
		{
			if(jobResources == null)
			{
				jobResources = new LinearLayout(this.context);
			}
			TextView repText = new TextView(this.context);
			String tempStr = this.context.getString(R.string.jobAttrSpots);
			repText.setText(tempStr + "  " + job.attrSpots);
			repText.setTextSize(16);
			repText.setTextColor(this.context.getResources().getColor(R.color.White));
			jobResources.addView(repText);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(30, 0, 0, 0);
			repText.setLayoutParams(lp);
		}
		///////////////////////////////////////////////////////skill rewards
		if(job.skillSpots > 0)
		{
			if(jobResources == null)
			{
				jobResources = new LinearLayout(this.context);
			}
			TextView repText = new TextView(this.context);
			String tempStr = this.context.getString(R.string.jobSkillSpots);
			repText.setText(tempStr + "  " + job.skillSpots);
			repText.setTextSize(16);
			repText.setTextColor(this.context.getResources().getColor(R.color.White));
			jobResources.addView(repText);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(30, 0, 0, 0);
			repText.setLayoutParams(lp);
		}
		
		if(jobResources != null)
		{
			rewardsLayout.addView(jobResources);
		}
	}
	
	//Add the rows of resource rewards
	public void addResourceRows(LinearLayout rewardsLayout)
	{
		// Builds rows of at most four resource icons. The number of rows is the count of non-zero
		// resources rounded up: 5 resources give 1 full row plus 1 more, so 2 rows.
		ResourceCost jobRes = ResourceCost.from(ConfigManager.getInstance().getJobTable(false).get(jobIndex).resources);
		
		int rows = 0;
		
		int total = countRewards(jobRes);
		
		
		rows = total / columnCount;
		
		if(total % columnCount != 0)
		{
			rows++;
		}
		
		for(int j = 0; j < rows;j++)
		{
			LinearLayout row = new LinearLayout(this.context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.BOTTOM);
			for(int i = 0;i < columnCount;i++)
			{
				// The break ends the last, partial row once every non-zero resource has been
				// placed.
				if(countRewards(jobRes) == 0)
				{
					break;
				}
				View item = getLayoutInflater().inflate(R.layout.rewards_item, null);
				ImageView rewardsImg = (ImageView) item.findViewById(R.id.rewardsImg);
				TextView rewardsCount =(TextView) item.findViewById(R.id.rewardsCount);
				
				//Show the next resource left and clear it so it is shown only once
				if(jobRes.wood != 0)
				{
					rewardsImg.setImageResource(R.drawable.res_wood1);
					rewardsCount.setText(Integer.toString((int) jobRes.wood));
					jobRes.wood = 0;
				}
				else if(jobRes.stone != 0)
				{
					rewardsImg.setImageResource(R.drawable.res_stone1);
					rewardsCount.setText(Integer.toString((int) jobRes.stone));
					jobRes.stone = 0;
				}
				else if(jobRes.iron != 0)
				{
					rewardsImg.setImageResource(R.drawable.res_iron1);
					rewardsCount.setText(Integer.toString((int) jobRes.iron));
					jobRes.iron = 0;
				}
				else if(jobRes.grain != 0)
				{
					rewardsImg.setImageResource(R.drawable.res_grain1);
					rewardsCount.setText(Integer.toString((int) jobRes.grain));
					jobRes.grain = 0;
				}
				else if(jobRes.copper != 0)
				{
					rewardsImg.setImageResource(R.drawable.res_coppercash1);
					rewardsCount.setText(Integer.toString((int) jobRes.copper));
					jobRes.copper = 0;
				}
				else if(jobRes.gold != 0)
				{
					rewardsImg.setImageResource(R.drawable.res_gold1);
					rewardsCount.setText(Integer.toString((int) jobRes.gold));
					jobRes.gold = 0;
				}
				else if(jobRes.population != 0)
				{
					rewardsImg.setImageResource(R.drawable.res_person1);
					rewardsCount.setText(Integer.toString((int) jobRes.population));
					jobRes.population = 0;
				}
				row.addView(item);		
			}
			rewardsLayout.addView(row);
		}
	}
	
	//Add the rows for the item
	public void addItemRows(LinearLayout rewardsLayout)
	{
		// Builds rows of at most three item icons. Seven items give 7/3 = 2 plus 1 for the
		// remainder, so 3 rows.
		ArrayList<RewardItem> jobItems = ConfigManager.getInstance().getJobTable(false).get(jobIndex).rewards;
		
		int rows = 0;
		
		int total = jobItems.size();
		
		
		rows = total / itemsPerRow;
		
		if(total % itemsPerRow != 0)
		{
			rows++;
		}
		
		for(int j = 0; j < rows;j++)
		{
			LinearLayout row = new LinearLayout(this.context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.BOTTOM);
			for(int i = 0;i < itemsPerRow;i++)
			{
				// The index guard skips empty slots in the last row. With 7 items the third row
				// holds only index 6.
				if(itemsPerRow * j + i  < total)
				{
					View item = getLayoutInflater().inflate(R.layout.rewards_item, null);
					ImageView rewardsImg = (ImageView) item.findViewById(R.id.rewardsImg);
					TextView rewardsCount =(TextView) item.findViewById(R.id.rewardsCount);
					
					//Image comes from this dialog's resource loader
					RewardItem jobRewardItem = jobItems.get(j * itemsPerRow + i);
					String temp = jobRewardItem.icon;
					// getImage assumes preloadItems already loaded this icon through the same
					// loader.
					rewardsImg.setImageBitmap(resourceLoader.getImage(temp).bitmap);
					rewardsCount.setText("X" + Integer.toString(jobRewardItem.count));
		            
					row.addView(item);
				}	
			}	
			rewardsLayout.addView(row);
		}
	}
	
	/**
	 * The bitmaps under the dialog key are released after the dialog closes, so every path that
	 * calls dismiss frees them.
	 */
	@Override
	public void dismiss()
	{
		super.dismiss();
		//Release the resources held under the dialog key
		dataCache.releaseBitmaps(dialogKey);
	}

	/**
	 * The order of steps matters. The bitmap set is registered and the loader fetched before
	 * preloadItems and addItemRows use the loader, and preloading comes before addItemRows reads
	 * the images. The reward views are all added before setContentView shows the layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Register the dialog key
		dataCache.loadBitmaps(dialogKey);
		//Get the resource loader for this dialog based on the dialog key
		resourceLoader = dataCache.getDialogManager(dialogKey);
		
		contentView = getLayoutInflater().inflate(R.layout.receive_succeed, null);
		
		rewardsLayout = (LinearLayout)contentView.findViewById(R.id.gainRewardsListView);
		
		//Preload the item images
		preloadItems();
		
		//Bind buttons
		bindButtons();
		
		//Add the rewards
		addJobReputationViews(rewardsLayout);
		// The resource grid and then the item grid go below the reputation row, in that order.
		addResourceRows(rewardsLayout);
		addItemRows(rewardsLayout);
		
		setContentView(contentView);
	}	
}
