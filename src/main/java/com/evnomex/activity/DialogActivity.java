/*
 * Builds a reward summary screen from the SyncState passed in the launch intent. onCreate turns
 * the state's item entries into RewardItem records and its resource entries into one ResourceCost
 * bundle. It loads this screen's bitmaps, shows each reward's description through the dialog
 * manager, then fills one vertical list in order: a row of spot counts, a grid of resource tiles
 * and a grid of item tiles. The bitmaps are loaded and released under a single screen key, and
 * every layout step must run after that load.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.GuideStore;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.game.AppState;
import com.evnomex.game.ProtoEntry;
import com.evnomex.game.ProtoItem;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.RewardItem;
import com.evnomex.game.SyncState;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class DialogActivity extends BaseActivity {
	/**
	 * Column counts for the two grids: resource rows hold up to five tiles and item rows up to
	 * three, and each total becomes a row count by division rounded up.
	 */
	private int resourcesPerRow = 5;
	private int itemsPerRow = 3;

	private com.evnomex.data.DialogManager popupManager;
	private SyncState upgradeInfo = null;
	private LinearLayout rewardsList = null;
	/**
	 * Built in onCreate from the upgrade entries. addResourceRows zeroes each field as it draws
	 * it, so after layout every field of this bundle is zero.
	 */
	private ResourceCost bonusResources = null;
	private GuideStore dataManager = GuideStore.getInstance();
	/**
	 * Key for loading bitmaps in onCreate and releasing them in onDestroy, so both calls must use
	 * the same value.
	 */
	private String screenKey = "DialogActivity";
	private ArrayList<RewardItem> rewardItems = null;

	/**
	 * Counts fields that are non-zero, so negative amounts count too; e.g. wood 50, gold -3 and
	 * the rest 0 gives 2. addResourceRows calls it to size the grid and again before each tile to
	 * learn when every field has been used.
	 */
	private int countResourceTypes(ResourceCost ress) {
		int count = 0;
		if (ress.wood != (float) 0) {
			count = 1;
		}

		if (ress.stone != (float) 0) {
			++count;
		}

		if (ress.iron != (float) 0) {
			++count;
		}

		if (ress.grain != (float) 0) {
			++count;
		}

		if (ress.copper != (float) 0) {
			++count;
		}

		if (ress.gold != (float) 0) {
			++count;
		}

		if (ress.population != (float) 0) {
			++count;
		}

		return count;
	}

	/**
	 * Maps entry type codes 1 to 7 onto the bundle's seven fields and drops any other code. If a
	 * code repeats, the later entry wins because each assignment overwrites the last.
	 */
	private ResourceCost toResourceBundle(SyncState levelInfo) {
		ResourceCost bundle = new ResourceCost();
		ArrayList<ProtoEntry> resources = levelInfo.getEntries();
		for (int i = 0; i < resources.size(); i++) {
			ProtoEntry resourceInfo = resources.get(i);
			switch (resourceInfo.type) {
				case 1:
					bundle.copper = resourceInfo.amount;
					break;
				case 2:
					bundle.wood = resourceInfo.amount;
					break;
				case 3:
					bundle.stone = resourceInfo.amount;
					break;
				case 4:
					bundle.grain = resourceInfo.amount;
					break;
				case 5:
					bundle.iron = resourceInfo.amount;
					break;
				case 6:
					bundle.gold = resourceInfo.amount;
					break;
				case 7:
					bundle.population = resourceInfo.amount;
					break;
			}
		}
		return bundle;
	}

	private String formatNumber(int number) {
		return Integer.toString(number);
	}

	/**
	 * Uses popupManager and rewardItems, so it may only run after onCreate has set both; an empty
	 * reward list makes no calls.
	 */
	private void showRewardTips() {
		for (int i = 0; i < rewardItems.size(); ++i) {
			String tipMsg = (rewardItems.get(i)).desc;
			popupManager.loadImage(this, tipMsg, 0, 0, 0);
		}
	}

	/**
	 * The row is created only when the first positive count is found, so it is added only if at
	 * least one of the two counts is above zero; otherwise nothing is added to the layout.
	 */
	private void addSpotViews(SyncState levelInfo, LinearLayout layout) {
		LinearLayout newLayout = null;

		// 添加属性点行
		if (levelInfo.version > 0) {
			if (newLayout == null) {
				newLayout = new LinearLayout(this);
			}
			TextView tv_spot = new TextView(this);
			tv_spot.setText(getString(R.string.jobAttrSpots) + "  "+ levelInfo.version);
			tv_spot.setTextSize(16);
			tv_spot.setTextColor(this.getResources().getColor(R.color.White));

			newLayout.addView(tv_spot);
			LinearLayout.LayoutParams locationParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			locationParam.setMargins(10, 0, 0, 0);
			tv_spot.setLayoutParams(locationParam);
		}
		// 添加技能点行
		if (levelInfo.total > 0) {
			if (newLayout == null) {
				newLayout = new LinearLayout(this);
			}
			TextView tv_spot = new TextView(this);
			tv_spot.setText(getString(R.string.jobSkillSpots) + "  " + levelInfo.total);
			tv_spot.setTextSize(16);
			tv_spot.setTextColor(this.getResources().getColor(R.color.White));

			newLayout.addView(tv_spot);
			LinearLayout.LayoutParams locationParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			locationParam.setMargins(30, 0, 0, 0);
			tv_spot.setLayoutParams(locationParam);
		}
		if (newLayout != null) {
			layout.addView(newLayout);
		}
	}

	/**
	 * Tiles are drawn in a fixed priority order: wood, stone, iron, grain, copper, gold,
	 * population. Each tile takes the first non-zero field and zeroes it, which consumes the
	 * caller's bundle. Example: 7 non-zero fields give 7/5 = 1 plus one for the remainder, so 2
	 * rows; row one takes five tiles, and row two takes two and then stops when the count reaches
	 * 0.
	 */
	private void addResourceRows(ResourceCost resources, LinearLayout layout) {
        int sum = countResourceTypes(resources);
        int resourceRows = sum / resourcesPerRow;
		if (sum % resourcesPerRow != 0) {
			resourceRows++;
		}
		for (int i = 0; i < resourceRows; i++) {
            LinearLayout newRow = new LinearLayout(this);
			newRow.setOrientation(LinearLayout.HORIZONTAL);
			for (int j = 0; j < resourcesPerRow; j++) {
				if (countResourceTypes(resources) == 0) {
					break;
				}
				View reward_item_layout = getLayoutInflater().inflate(
						R.layout.rewards_item, null);
				ImageView image = (ImageView) reward_item_layout
						.findViewById(R.id.rewardsImg);
				TextView tv_reward_count = (TextView) reward_item_layout
						.findViewById(R.id.rewardsCount);
				if (resources.wood != 0) {
					image.setImageResource(R.drawable.res_wood1);
					// The int cast truncates toward zero, so an amount of 12.9 shows as 12.
					tv_reward_count.setText(formatNumber((int) resources.wood));
					resources.wood = 0;
				} else if (resources.stone != 0) {
                    image.setImageResource(R.drawable.res_stone1);
					tv_reward_count.setText(formatNumber((int) resources.stone));
					resources.stone = 0;
				} else if (resources.iron != 0) {
					image.setImageResource(R.drawable.res_iron1);
                    tv_reward_count.setText(formatNumber((int) resources.iron));
					resources.iron = 0;
				} else if (resources.grain != 0) {
					image.setImageResource(R.drawable.res_grain1);
					tv_reward_count.setText(formatNumber((int) resources.grain));
					resources.grain = 0;
				} else if (resources.copper != 0) {
					image.setImageResource(R.drawable.res_coppercash1);
					tv_reward_count.setText(formatNumber((int) resources.copper));
					resources.copper = 0;
				} else if (resources.gold != 0) {
					image.setImageResource(R.drawable.res_gold1);
					tv_reward_count.setText(formatNumber((int) resources.gold));
					resources.gold = 0;
				} else if (resources.population != 0) {
					image.setImageResource(R.drawable.res_person1);
					tv_reward_count.setText(formatNumber((int) resources.population));
					resources.population = 0;
				}
				newRow.addView(reward_item_layout);
			}
			layout.addView(newRow);
		}
	}

	/**
	 * Row i, column j shows list position i*3+j. For example, 7 items give 7/3 = 2 rows plus one
	 * for the remainder, and the bound check ends the last row after a single tile.
	 */
	private void addItemRows(ArrayList<RewardItem> itemList,
			LinearLayout layout) {
		int itemRows = itemList.size() / itemsPerRow;
		if (itemList.size() % itemsPerRow != 0) {
			itemRows++;
		}
		for (int i = 0; i < itemRows; i++) {
			LinearLayout newRow = new LinearLayout(this);
			newRow.setOrientation(LinearLayout.HORIZONTAL);
			for (int j = 0; j < itemsPerRow; j++) {
				if (i * itemsPerRow + j >= itemList.size()) {
					break;
				}
				View reward_item_layout = getLayoutInflater().inflate(
						R.layout.rewards_item, null);
				ImageView image = (ImageView) reward_item_layout
						.findViewById(R.id.rewardsImg);
				TextView tv_reward_count = (TextView) reward_item_layout
						.findViewById(R.id.rewardsCount);
				RewardItem item = itemList.get(i * 3 + j);
				String icon_filename = item.icon;
				// The bitmap comes from the dialog manager, so loadBitmaps must already have run
				// for this screen key.
				image.setImageBitmap(popupManager.getImage(icon_filename).bitmap);
				tv_reward_count.setText("X" + formatNumber(item.count));
				newRow.addView(reward_item_layout);
			}
			layout.addView(newRow);
		}
	}

	/**
	 * Every item id must exist in the item table, because the config result is dereferenced
	 * without a check. The id is narrowed to int before the lookup.
	 */
	private ArrayList<RewardItem> buildRewardItems(SyncState levelInfo) {
		ArrayList<RewardItem> items = new ArrayList<RewardItem>();
		ArrayList<ProtoItem> itemsCollection = levelInfo.getItems();
		for (int i = 0; i < itemsCollection.size(); i++) {
			ProtoItem info = itemsCollection.get(i);
			int itemID = (int) info.itemId;
			RewardItem itemForDisplay = new RewardItem();
			itemForDisplay.itemId = itemID;
			ItemConfig itemcfg = ConfigManager.getInstance().getItemTable(false).getItem(itemID);
			itemForDisplay.icon = GuideStore.getIconName(itemcfg.icon);
			itemForDisplay.desc = itemcfg.desc;
			itemForDisplay.desc = itemcfg.desc;
			itemForDisplay.count = info.count;
			items.add(itemForDisplay);
		}
		return items;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Finishing before setContentView skips all layout when the app state is not ready.
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_playerupgradedialog);

		Button closeButton = (Button) findViewById(R.id.btn_closeDialog);
		closeButton.setOnClickListener(new DialogCloseListener(this));

		Button upgradeOKButton = (Button) findViewById(R.id.upgradeOK);
		upgradeOKButton.setOnClickListener(new UpgradeConfirmListener(this));

		Intent intent = getIntent();
		// The caller must supply a SyncState under this key. The reward list and the resource
		// bundle are both derived from it before any view is filled.
		upgradeInfo = (SyncState) intent.getSerializableExtra("ParamForUpgrade");
		rewardItems = buildRewardItems(upgradeInfo);
		bonusResources = toResourceBundle(upgradeInfo);

		// 获取图片管理器
		dataManager.loadBitmaps(screenKey);
		// Bitmaps are loaded first because showRewardTips and addItemRows both use the manager
		// fetched here.
		popupManager = dataManager.getDialogManager(screenKey);
		showRewardTips();

		rewardsList = (LinearLayout) findViewById(R.id.gainRewardsListView);
		// Rows are appended in a fixed order: spot counts, then resources, then items.
		addSpotViews(upgradeInfo, rewardsList);
		addResourceRows(bonusResources, rewardsList);
		addItemRows(rewardItems, rewardsList);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the bitmaps loaded in onCreate under the same key.
		dataManager.releaseBitmaps(screenKey);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Back reports a cancelled result, and the default key handling then closes the
			// screen.
			setResult(RESULT_CANCELED, null);
		}
		return super.onKeyDown(keyCode, event);
	}
}
