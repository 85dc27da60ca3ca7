/*
 * Shows a dialog listing rewards laid out three cells per row, fed by one of three sources fixed
 * at construction: a job config id, a map data packet of items, or a battle result. Each
 * constructor sets mode. onCreate inflates the layout, wires both buttons and dispatches on mode
 * to the matching show methods, and those methods all append rows to the same rewards layout.
 * Resources appear as one icon per non-zero field of a ResourceCost, and items as an icon with a
 * count. A battle result is first turned into a ResourceCost and a merged RewardItem list.
 */
package com.evnomex.newfunction;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.GuideStore;
import com.evnomex.data.config.AllianceConfigRow;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.RewardItem;
import com.evnomex.proto.BattleResult2;
import com.evnomex.proto.EquipInfo;
import com.evnomex.proto.ItemInfo;
import com.evnomex.proto.MapDataPacket;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.TreasureInfo;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

//带奖励领取的对话框

public class ReceiveRewardDialog extends Dialog{

	/**
	 * Used to create the row layouts and labels that are added at runtime.
	 */
	private Context context;
	private BattleResult2 resultInfo;
	private int rewardId;
	private MapDataPacket rewardBundle;
	/**
	 * Job config row looked up by rewardId in onCreate; showJobAttributes reads it, so it must be
	 * set before that call.
	 */
	private AllianceConfigRow record;
	private int mode = 0;// 1 是 rewardId，2 是 rewardBundle，3 是 resultInfo
	/**
	 * Uses the comdialog style; the other constructors take the theme from the caller.
	 */
	public ReceiveRewardDialog(Context ctx, int rewardId)
	{
		super(ctx,R.style.comdialog);
		this.context = ctx;
		this.rewardId = rewardId;
		mode = 1;
	}
	public ReceiveRewardDialog(Context context, int theme, int rewardId) {
        super(context, theme);
        this.context = context;
        this.rewardId = rewardId;
		mode = 1;
    }
	public ReceiveRewardDialog(Context context, int theme, MapDataPacket rewardBundle) {
        super(context, theme);
        this.context = context;
        // Rebuilt through the protobuf builder, so the dialog holds a message built from the one
        // passed in.
        this.rewardBundle = MapDataPacket.newBuilder(rewardBundle).build();
		mode = 2;
    }
	public ReceiveRewardDialog(Context context, int theme, BattleResult2 resultInfo) {
        super(context, theme);
        this.context = context;
        this.resultInfo = BattleResult2.newBuilder(resultInfo).build();
		mode = 3;
    }
	
	/** 计算资源有几种 **/
	public int countResourceTypes(ResourceCost rc)
	{
		// Counts fields that are not exactly 0, so negative amounts count too; a ResourceCost with
		// only wood and gold set gives 2.
		int count = 0;
		if (rc.wood != 0.0f)
			count++;		
		if (rc.stone != 0.0f)
			count++;		
		if (rc.iron != 0.0f)
			count++;		
		if (rc.grain != 0.0f)
			count++;		
		if (rc.copper != 0.0f)
			count++;		
		if (rc.gold != 0.0f)
			count++;		
		if (rc.population != 0.0f)
			count++;

		return count;
	}
	
	/** resultInfo转化成rewardItemList **/
	public ArrayList<RewardItem> buildRewardItems(BattleResult2 resultInfo)
	{
		ArrayList<RewardItem> itemArray = new ArrayList<RewardItem>();
		List<EquipInfo> equipArray = resultInfo.getEquipList();
		for (int i=0; i<equipArray.size(); ++i)
		{
			EquipInfo equip = equipArray.get(i);
			// Equipment sharing an item id is merged by a linear search of the items built so far,
			// each piece adding 1 to the count.
			int findId = -1;
			for (int j=0; j<itemArray.size(); ++j)
			{
				RewardItem ri = itemArray.get(j);
				if (equip.getItemId() == ri.itemId)
				{
					// 已经存在
					ri.count++;
					findId = j;
					break;
				}
			}
			
			if (findId == -1)
			{
				// 没有找到
				int itemId = equip.getItemId();
				RewardItem newRewardItem = new RewardItem();
				newRewardItem.itemId = itemId;
				ItemConfig itemConfig = ConfigManager.getInstance().getItemTable(false).getItem(itemId);
				// When the item table has no entry, icon, name and desc stay unset and only id and
				// count are filled.
				if (itemConfig != null)
				{
					newRewardItem.icon = GuideStore.getIconName(itemConfig.icon);
					newRewardItem.name = itemConfig.name;
					newRewardItem.desc = itemConfig.desc;
				}
				newRewardItem.count = 1;
				itemArray.add(newRewardItem);
			}
		}
		
		List<TreasureInfo> treasureArray = resultInfo.getTreasureList();
		for (int i=0; i<treasureArray.size(); ++i)
		{
			TreasureInfo treasure = treasureArray.get(i);
			int findId = -1;
			for (int j=0; j<itemArray.size(); ++j)
			{
				RewardItem ri = itemArray.get(j);
				// Treasures merge into the same list, so an id already seen as equipment adds to
				// that entry: two equips of id 5 and a treasure of id 5 with count 3 give one item
				// with count 5.
				if (treasure.getItemId() == ri.itemId)
				{
					// 已经存在
					ri.count += treasure.getCount();
					findId = j;
					break;
				}
			}
			
			if (findId == -1)
			{
				// 没有找到
				int itemId = treasure.getItemId();
				RewardItem newRewardItem = new RewardItem();
				newRewardItem.itemId = itemId;
				ItemConfig itemConfig = ConfigManager.getInstance().getItemTable(false).getItem(itemId);
				if (itemConfig != null)
				{
					newRewardItem.icon = GuideStore.getIconName(itemConfig.icon);
					newRewardItem.name = itemConfig.name;
					newRewardItem.desc = itemConfig.desc;
				}
				newRewardItem.count = treasure.getCount();
				itemArray.add(newRewardItem);
			}
		}		

		return itemArray;
	}
	
	/** 显示MapDataPacket中的ItemInfo **/
	public void showRewards(LinearLayout view)
	{
		if (view == null) return;
		// Reads rewardBundle, which only the mode 2 constructor sets.
		List<ItemInfo> dataList = rewardBundle.getItemList();
		int dataCount = dataList.size();
		// Rounds the row count up: 7 items give 2 rows plus 1, and the last row holds a single
		// cell.
		int rowCount = dataCount/3;
		if (dataCount%3 != 0)
			rowCount++;
		
		for(int i=0; i<rowCount; ++i)
		{
			LinearLayout lineLayout = new LinearLayout(context);
			lineLayout.setOrientation(LinearLayout.HORIZONTAL);//此方法可以设置它的对齐方式，此为水平对齐
			lineLayout.setGravity(Gravity.BOTTOM);
			for (int j=0; j<3; ++j)
			{
				// Stops at the end of the data, so a short last row is not padded.
				if ((i*3+j) >= dataCount)
					break;
				//list的每一行对应的小view		
				LayoutInflater inflater = getLayoutInflater();
				View singleLineView = inflater.inflate(R.layout.rewards_item, null);	// item布局			

				ImageView iconImage = (ImageView)singleLineView
						.findViewById(R.id.rewardsImg);								// 图标
				TextView iconCount = (TextView)singleLineView
						.findViewById(R.id.rewardsCount);							// 数量

				ItemInfo item = dataList.get(i*3+j);
				ItemConfig itemConfig = ConfigManager.getInstance().getItemTable(false).getItem(item.getItemId());
				if (itemConfig != null)
				{
					// A failing icon lookup is printed and the cell keeps its layout's default
					// image, so the remaining cells are still built.
					try{
						int resId = ColorUtils.getDrawableId(itemConfig.icon);
						iconImage.setImageResource(resId);											// 设置物品图标
					}catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				
				iconCount.setText("x"+Integer.toString(item.getCount()));
			    lineLayout.addView(singleLineView);
			}

		    view.addView(lineLayout);
		}	
	}
	
	/** 显示ResourceCost中的资源 **/
	public void showResources(ResourceCost resourceInfo, LinearLayout view)
	{
		if (resourceInfo == null || (view == null)) return;		
		// All changes below go to resourceDup, which the loop zeroes field by field as it emits
		// cells.
		ResourceCost resourceDup = ResourceCost.copyOf(resourceInfo);
		int dataCount = countResourceTypes(resourceDup);
		int rowCount = dataCount/3;
		if (dataCount%3 != 0)
			rowCount++;
		
		for(int i=0; i<rowCount; ++i)
		{
			LinearLayout lineLayout = new LinearLayout(context);
			lineLayout.setOrientation(LinearLayout.HORIZONTAL);//此方法可以设置它的对齐方式，此为水平对齐
			lineLayout.setGravity(Gravity.BOTTOM);
			for (int j=0; j<3; ++j)
			{
				// Remaining non-zero fields are recounted before each cell; at zero the current
				// row ends early.
				if (countResourceTypes(resourceDup) == 0)
					break;
				//list的每一行对应的小view		
				LayoutInflater inflater = getLayoutInflater();
				View singleLineView = inflater.inflate(R.layout.rewards_item, null);	// item布局			
				ImageView iconImage = (ImageView)singleLineView
						.findViewById(R.id.rewardsImg);								// 图标
				TextView iconCount = (TextView)singleLineView
						.findViewById(R.id.rewardsCount);							// 数量
				// 选择显示一个
				if (resourceDup.wood != 0.0f)
				{
					iconImage.setImageResource(R.drawable.res_wood1);											// 设置物品图标
					iconCount.setText(Integer.toString((int)resourceDup.wood));	
					resourceDup.wood = 0.0f;
				}
				else if (resourceDup.stone != 0.0f)
				{
					iconImage.setImageResource(R.drawable.res_stone1);											// 设置物品图标
					iconCount.setText(Integer.toString((int)resourceDup.stone));
					resourceDup.stone = 0.0f;
				}
				else if (resourceDup.iron != 0.0f)
				{
					iconImage.setImageResource(R.drawable.res_iron1);											// 设置物品图标
					iconCount.setText(Integer.toString((int)resourceDup.iron));
					resourceDup.iron = 0.0f;
				}
				else if (resourceDup.grain != 0.0f)
				{
					iconImage.setImageResource(R.drawable.res_grain1);											// 设置物品图标
					iconCount.setText(Integer.toString((int)resourceDup.grain));	
					resourceDup.grain = 0.0f;
				}
				else if (resourceDup.copper != 0.0f)
				{
					iconImage.setImageResource(R.drawable.res_coppercash1);											// 设置物品图标
					iconCount.setText(Integer.toString((int)resourceDup.copper));	
					resourceDup.copper = 0.0f;
				}
				else if (resourceDup.gold != 0.0f)
				{
					iconImage.setImageResource(R.drawable.res_gold1);											// 设置物品图标
					iconCount.setText(Integer.toString((int)resourceDup.gold));
					resourceDup.gold = 0.0f;
				}
				else if (resourceDup.population != 0.0f)
				{
					iconImage.setImageResource(R.drawable.res_person1);											// 设置物品图标
					iconCount.setText(Integer.toString((int)resourceDup.population));
					resourceDup.population = 0.0f;
				}
				
			    lineLayout.addView(singleLineView);
			}			
		    view.addView(lineLayout);
		}	
	}
	
	public void showTitle(String title)
	{
		// Finds the title view in the content view, so it needs onCreate to have set the layout
		// first.
		TextView titleText = (TextView)findViewById(R.id.tv_title);
		titleText.setText(title);
	}
	
	public void showItems(ArrayList<RewardItem> itemList, LinearLayout view)
	{
		if (itemList == null || (view == null)) return;
		int dataCount = itemList.size();
		int rowCount = dataCount/3;
		if (dataCount%3 != 0)
			rowCount++;
		for(int i=0; i<rowCount; ++i)
		{
			LinearLayout lineLayout = new LinearLayout(context);
			
			lineLayout.setOrientation(LinearLayout.HORIZONTAL);//此方法可以设置它的对齐方式，此为水平对齐
			lineLayout.setGravity(Gravity.BOTTOM);
			for (int j=0; j<3; ++j)
			{
				if ((i*3+j) >= dataCount)
					break;
				//list的每一行对应的小view		
				LayoutInflater inflater = getLayoutInflater();
				View singleLineView = inflater.inflate(R.layout.rewards_item, null);	// item布局			
				
				ImageView iconImage = (ImageView)singleLineView
						.findViewById(R.id.rewardsImg);								// 图标
				TextView iconCount = (TextView)singleLineView
						.findViewById(R.id.rewardsCount);							// 数量
				
				// Counts here are prefixed with an upper-case X, while showRewards uses a
				// lower-case x.
				RewardItem item = itemList.get(i*3+j);
				try{
					int resId = ColorUtils.getDrawableId(item.icon);
					iconImage.setImageResource(resId);											// 设置物品图标
				}catch(Exception e)
				{
					e.printStackTrace();
				}
				iconCount.setText("X"+Integer.toString(item.count));
				
			    lineLayout.addView(singleLineView);
			}
		    view.addView(lineLayout);
		}	
	}	
	
	/** 由 BattleResult2 提取资源 **/
	public ResourceCost extractResources(BattleResult2 resultInfo)
	{
		ResourceCost rc = new ResourceCost();
		List<ResourceEntry> resourceArray = resultInfo.getResourceList();
		for (int i=0; i<resourceArray.size(); ++i)
		{
			ResourceEntry resource = resourceArray.get(i);
			// Maps the type number to a field: 1 copper, 2 wood, 3 stone, 4 grain, 5 iron, 6 gold,
			// 7 population. A match assigns rather than adds, so a repeated type keeps its last
			// value, and any other number is ignored.
			switch (resource.getType().getNumber())
			{
			case 1:
			{
				rc.copper = resource.getValue();
				break;
			}
			case 2:
			{
				rc.wood = resource.getValue();
				break;
			}
			case 3:
			{
				rc.stone = resource.getValue();
				break;
			}
			case 4:
			{
				rc.grain = resource.getValue();
				break;
			}
			case 5:
			{
				rc.iron = resource.getValue();
				break;
			}
			case 6:
			{
				rc.gold = resource.getValue();
				break;
			}
			case 7:
			{
				rc.population = resource.getValue();
				break;
			}
			default:
				break;
			}
		}
		return rc;
	}
	
	/** 显示AllianceConfigRow中的声望、属性点和技能点 **/
	public void showJobAttributes(LinearLayout view)
	{
		if (view == null) return;
		// Created only when at least one value is positive, so nothing is added for a record whose
		// three values are all zero or below.
		LinearLayout headLine = null;					
		if (record.reputation > 0)							// 声望
		{
			if (headLine == null)
				headLine = new LinearLayout(context);
			TextView atkLabel = new TextView(context);
			atkLabel.setText(context.getString(R.string.jobReputation)+"  "+record.reputation);
			atkLabel.setTextSize(16);
			atkLabel.setTextColor(context.getResources().getColor(R.color.White));
			headLine.addView(atkLabel);
			LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The reputation label gets a 10 px left margin and the other two get 30 px, even when
			// one of them is first in the row.
			lp2.setMargins(10, 0, 0, 0);
			atkLabel.setLayoutParams(lp2);
		}
		if (record.attrSpots > 0)							// 属性点
		{
			if (headLine == null)
				headLine = new LinearLayout(context);
			TextView atkLabel = new TextView(context);
			atkLabel.setText(context.getString(R.string.jobAttrSpots)+"  "+record.attrSpots);
			atkLabel.setTextSize(16);
			atkLabel.setTextColor(context.getResources().getColor(R.color.White));
			headLine.addView(atkLabel);
			LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp2.setMargins(30, 0, 0, 0);
			atkLabel.setLayoutParams(lp2);
		}
		if (record.skillSpots > 0)							// 技能点
		{
			if (headLine == null)
				headLine = new LinearLayout(context);
			TextView atkLabel = new TextView(context);
			atkLabel.setText(context.getString(R.string.jobSkillSpots)+"  "+record.skillSpots);
			atkLabel.setTextSize(16);
			atkLabel.setTextColor(context.getResources().getColor(R.color.White));
			headLine.addView(atkLabel);
			LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp2.setMargins(30, 0, 0, 0);
			atkLabel.setLayoutParams(lp2);
		}
		if (headLine != null)
			view.addView(headLine);							// 添加这一行
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.receive_succeed);
		// Both buttons are given their own LearnClickListener built with this dialog.
		Button btn_close = (Button)findViewById(R.id.btn_closeDialog);
		btn_close.setOnClickListener(new 
				LearnClickListener(this));
		Button btn_confirm = (Button)findViewById(R.id.rewardsConfirm);
		btn_confirm.setOnClickListener(new 
				LearnClickListener(this));

		// The job table is queried with rewardId in every mode, but only the mode 1 branch reads
		// record; in the other modes rewardId keeps Java's default of 0.
		this.record = ConfigManager.getInstance().getJobTable(false).get(rewardId);
		
		LinearLayout rewardsCanvas = (LinearLayout)findViewById(R.id.gainRewardsListView);	// 承载奖励的布局
		
		switch (mode)
		{
		case 1:
		{
			// Rows appear as attribute points, then resources, then items, all in the same layout.
			if (record != null)
			{
				showJobAttributes(rewardsCanvas);				// 显示声望与点数
				showResources(ResourceCost.from(record.resources), rewardsCanvas);				// 显示资源
				showItems(record.rewards, rewardsCanvas);					// 显示道具
			}
			break;
		}
		case 2:
		{
			if (rewardBundle != null)
				showRewards(rewardsCanvas);
			break;
		}
		case 3:
		{
			if (resultInfo != null)
			{
				// Resources come first and the merged item list follows, both appended to the same
				// layout.
				ResourceCost rc = extractResources(resultInfo);
				showResources(rc, rewardsCanvas);	
				ArrayList<RewardItem> ia = buildRewardItems(resultInfo);
				showItems(ia, rewardsCanvas);	
			}
			break;
		}
		default:
			break;
		}
	}

}
