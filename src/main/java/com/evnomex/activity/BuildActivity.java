/*
 * Lists the buildings that can be placed on a plot, showing each one's level-1 cost against the
 * current stock, and handles the server's reply to a build request. populateBuildings inflates one
 * row per queued type, and all build buttons share one BuildClickListener. The activity registers
 * with MessageSender in onCreate and unregisters on success or on the back key. handleMessage
 * passes replies tagged with arg1 10 to onBuildComplete. On success that method builds a TreeNode
 * for the new building, updates KeyBuildings and the ResourceGenerator from the reply, adds the
 * node to the city data and returns its id to the caller.
 */
package com.evnomex.activity;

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
import android.widget.TextView;
import android.widget.Toast;

import app.util.BuildQueue;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.BuildingEntry;
import com.evnomex.data.table.BuildingLevelStats;
import com.evnomex.data.table.BuildingList;
import com.evnomex.game.AppState;
import com.evnomex.game.AttackLoot;
import com.evnomex.game.KeyBuildings;
import com.evnomex.game.BuildingInfo2;
import com.evnomex.game.CityInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.TreeNode;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.BuildInfo;
import com.evnomex.proto.BuildOpResp;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceEntry2;
import com.evnomex.proto.ResourceType;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

public class BuildActivity extends BaseActivity implements MessageHandler {

	/**
	 * Read from the intent in onCreate; its queue lists the types offered, and its x becomes the
	 * new node's x, so it must be set before populateBuildings or onBuildComplete run.
	 */
	BuildingInfo2 buildingInfo;

	/**
	 * Type whose level-1 cost hasEnoughResources checks; nothing in this class assigns it, so it
	 * must be set before that call.
	 */
	int buildType = 0;

	// building type ids: 1 timber mill, 2 quarry, 3 smeltery, 4 farmland, 5 dwellings,
	// 6 storage, 7 cellarage, 8 market, 9 aoc, 12 hidden door, 13 barracks,
	// 15 arrow tower, 16 trap
	protected ResourceCost getCost(int type, int level) {
		// Looks up the row for the given level in the type's cost table; types 8 and 12, and any
		// id not in the chain, return null.
		ResourceCost cost = null;
		if (13 == type) {
			cost = ConfigManager.getInstance().getBarracksCosts(false).get(level);
		} else if (4 == type) {
			cost = ConfigManager.getInstance().getGrangeCost(false).get(level);
		} else if (5 == type) {
			cost = ConfigManager.getInstance().getResidenceCost(false).get(level);
		} else if (6 == type) {
			cost = ConfigManager.getInstance().getDepotCostTable(false).get(level);
		} else if (7 == type) {
			cost = ConfigManager.getInstance().getCellarCostTable(false).get(level);
		} else if (8 == type) {
			// no cost is looked up for the market
		} else if (9 == type) {
			cost = ConfigManager.getInstance().getAcademyUpgradeCosts(false).get(level);
		} else if (12 == type) {
			// no cost is looked up for the hidden door
		} else if (1 == type) {
			cost = ConfigManager.getInstance().getLumbermillCost(false).get(level);
		} else if (2 == type) {
			cost = ConfigManager.getInstance().getQuarryCost(false).get(level);
		} else if (3 == type) {
			cost = ConfigManager.getInstance().getSmelteryCost(false).get(level);
		} else if (16 == type) {
			cost = ConfigManager.getInstance().getTrapCosts(false).get(level);
		} else if (15 == type) {
			cost = ConfigManager.getInstance().getArrowTowerCosts(false).get(level);
		}
		return cost;
	}

	/**
	 * Adds one inflated row per queued type to ll_building; a null queue leaves the list empty.
	 */
	protected void populateBuildings() {
		BuildQueue buildings = buildingInfo.queue;
		if (buildings != null) {
			// A single listener serves every row and tells the buttons apart by the view id set on
			// each one below.
			BuildClickListener listener = new BuildClickListener(this);
			LinearLayout lay = (LinearLayout) findViewById(R.id.ll_building);

			BuildingList buildingList = ConfigManager.getInstance()
					.getBuildingTable(false);

			for (int i = 0; i < buildings.size; i++) {
				int type = buildings.get(i);

				TextView woodTV = null;
				TextView grainTV = null;
				TextView stoneTV = null;
				TextView ironTV = null;
				TextView moneyTV = null;
				TextView personTV = null;
				Button buildBtn = null;
				ImageView buildingIV = null;
				TextView descTV = null;
				TextView nameTV = null;
				LayoutInflater inflater = getLayoutInflater();

				View view;
				// Defence types use their own layout with the level-1 combat stats; if that stats
				// row is missing, the stat labels keep the layout's text.
				if (15 == type || 16 == type) {
					// 防御建筑
					view = inflater.inflate(
							R.layout.builddefence_item, null);
					BuildingLevelStats levelStats = (15 == type ? ConfigManager.getInstance().getArrowTowerLevels(false)
							: ConfigManager.getInstance().getTrapLevels(false)).get(1);
					if (levelStats != null) {
						((TextView) view.findViewById(R.id.tv_attack)).setText(Integer.toString(levelStats.attack));
						((TextView) view.findViewById(R.id.tv_life)).setText(Integer.toString(levelStats.life));
						((TextView) view.findViewById(R.id.tv_defense)).setText(Integer.toString(levelStats.defense));
						((TextView) view.findViewById(R.id.tv_attackdis)).setText(Integer.toString(levelStats.attackDistance));
					}
				} else {
					view = inflater.inflate(R.layout.build_item,
							null);
				}
				buildingIV = (ImageView) view
						.findViewById(R.id.iv_buildingimg);
				nameTV = (TextView) view.findViewById(R.id.tv_buildingname);
				descTV = (TextView) view.findViewById(R.id.tv_buildingdesc);
				woodTV = (TextView) view.findViewById(R.id.tv_wood);
				grainTV = (TextView) view.findViewById(R.id.tv_grain);
				stoneTV = (TextView) view.findViewById(R.id.tv_stone);
				ironTV = (TextView) view.findViewById(R.id.tv_iron);
				moneyTV = (TextView) view
						.findViewById(R.id.tv_coppercash);
				personTV = (TextView) view
						.findViewById(R.id.tv_person);
				buildBtn = (Button) view.findViewById(R.id.btn_build);

				// The resource timer is fetched under the key "generateres", and fillResources
				// copies the current stock into a fresh ResourceCost for this row.
				ResourceGenerator resourceGenerator = (ResourceGenerator) GameManager
						.getInstance().getTimerManager()
						.get("generateres");
				ResourceCost curCost = new ResourceCost();
				resourceGenerator.fillResources(curCost);

				ResourceCost spentCost = null;

				// The button is hidden when stock does not cover the level-1 cost. Otherwise its
				// view id is replaced by the type, so the shared listener can read the type, and
				// R.id.btn_build no longer finds it.
				if (!curCost.covers(getCost(type, 1))) {
					buildBtn.setVisibility(View.GONE);
				} else {
					buildBtn.setVisibility(View.VISIBLE);
					buildBtn.setOnClickListener(listener);
					buildBtn.setId(type);
				}

				// Name and description come from the building table entry keyed by the same type
				// id.
				BuildingEntry buildingEntry = buildingList.get(type);
				descTV.setText(buildingEntry.description);
				nameTV.setText(buildingEntry.name);

				// Picks the image and, for types with a cost table, the cost to display; the
				// market and hidden door leave spentCost null, so their cost labels keep the
				// layout's text.
				if (13 == type) {
					buildingIV.setImageResource(R.drawable.s_barracks);
					spentCost = getCost(13, 1);
				} else if (4 == type) {
					buildingIV.setImageResource(R.drawable.s_farmland);
					spentCost = getCost(4, 1);
				} else if (5 == type) {
					buildingIV.setImageResource(R.drawable.s_dwellings);
					spentCost = getCost(5, 1);
				} else if (6 == type) {
					buildingIV.setImageResource(R.drawable.s_storage);
					spentCost = getCost(6, 1);
				} else if (7 == type) {
					buildingIV.setImageResource(R.drawable.s_cellarage);
					spentCost = getCost(7, 1);
				} else if (8 == type) {
					buildingIV.setImageResource(R.drawable.s_market);
				} else if (9 == type) {
					buildingIV.setImageResource(R.drawable.s_aocl);
					spentCost = getCost(9, 1);
				} else if (12 == type) {
					buildingIV.setImageResource(R.drawable.s_hiddendoor);
				} else if (1 == type) {
					buildingIV.setImageResource(R.drawable.s_timbermill);
					spentCost = getCost(1, 1);
				} else if (2 == type) {
					buildingIV.setImageResource(R.drawable.s_quarry);
					spentCost = getCost(2, 1);
				} else if (3 == type) {
					buildingIV.setImageResource(R.drawable.s_smeltery);
					spentCost = getCost(3, 1);
				} else if (16 == type) {
					buildingIV.setImageResource(R.drawable.s_trap);
					spentCost = getCost(16, 1);
				} else if (15 == type) {
					buildingIV.setImageResource(R.drawable.s_arrowtower);
					spentCost = getCost(15, 1);
				}
				// Each label shows the level-1 amount truncated to int and turns ColorLack when
				// stock is short, e.g. wood stock 120 against cost 150 shows "150" in ColorLack.
				// Rows are freshly inflated each time, so colours never need resetting.
				if (spentCost != null) {
					woodTV.setText(Integer.toString((int) (spentCost.wood)));
					if (curCost.wood < spentCost.wood) {
						woodTV.setTextColor(getResources().getColor(
								R.color.ColorLack));
					}
					grainTV.setText(Integer.toString((int) (spentCost.grain)));
					if (curCost.grain < spentCost.grain) {
						grainTV.setTextColor(getResources().getColor(
								R.color.ColorLack));
					}
					stoneTV.setText(Integer.toString((int) spentCost.stone));
					if (curCost.stone < spentCost.stone) {
						stoneTV.setTextColor(getResources().getColor(
								R.color.ColorLack));
					}
					ironTV.setText(Integer.toString((int) spentCost.iron));
					if (curCost.iron < spentCost.iron) {
						ironTV.setTextColor(getResources().getColor(
								R.color.ColorLack));
					}
					moneyTV.setText(Integer.toString((int) spentCost.copper));
					if (curCost.copper < spentCost.copper) {
						moneyTV.setTextColor(getResources().getColor(
								R.color.ColorLack));
					}
					personTV.setText(Integer
							.toString((int) spentCost.population));
					if (curCost.population < spentCost.population) {
						personTV.setTextColor(getResources().getColor(
								R.color.ColorLack));
					}
				}

				lay.addView(view);
			}
		}
	}

	/**
	 * Stores the reply's city data in CityInfo, then replaces the generator's stock with the
	 * reply's resource list and its capacity with the entry list.
	 */
	protected void updateResources(BuildOpResp bldResp) {
		CityInfo cityInfo = GameManager.getInstance().getItemData();
		ResourceGenerator resourceGenerator = (ResourceGenerator) GameManager
				.getInstance().getTimerManager()
				.get("generateres");
		ResourceCost curCost = new ResourceCost();

		AttackLoot totalloot = new AttackLoot();

		if (cityInfo != null) {
			cityInfo.buildInfo = bldResp.getCityData();
		}

		// Entry values are multiplied by 1000 into capacity, e.g. a wood entry of 2.5 becomes
		// 2500; copper is checked apart from the chain but scaled the same way, and entry types
		// not matched here are ignored.
		for (int i = 0; i < bldResp.getEntryCount(); i++) {
			ResourceEntry2 res = bldResp.getEntry(i);
			if (res.getType() == ResourceType.FOOD) {
				totalloot.food = 1000 * (float) res.getValue();
			} else if (res.getType() == ResourceType.IRON) {
				totalloot.iron = 1000 * (float) res.getValue();
			} else if (res.getType() == ResourceType.POPULATION) {
				totalloot.population = 1000 * (float) res.getValue();
			} else if (res.getType() == ResourceType.STONE) {
				totalloot.stone = 1000 * (float) res.getValue();
			} else if (res.getType() == ResourceType.WOOD) {
				totalloot.wood = 1000 * (float) res.getValue();
			}

			if (res.getType() == ResourceType.COPPER) {
				totalloot.copper = (float) (res.getValue() * 1000.0);
			}
		}

		// Stock values are copied unscaled; a resource absent from the reply keeps ResourceCost's
		// default value.
		for (int i = 0; i < bldResp.getResourceCount(); i++) {
			ResourceEntry res = bldResp.getResourceEntry(i);
			if (ResourceType.COPPER == res.getType()) {
				curCost.copper = res.getValue();
			} else if (ResourceType.FOOD == res.getType()) {
				curCost.grain = res.getValue();
			} else if (ResourceType.GOLD == res.getType()) {
				curCost.gold = res.getValue();
			} else if (ResourceType.IRON == res.getType()) {
				curCost.iron = res.getValue();
			} else if (ResourceType.POPULATION == res.getType()) {
				curCost.population = res.getValue();
			} else if (ResourceType.STONE == res.getType()) {
				curCost.stone = res.getValue();
			} else if (ResourceType.WOOD == res.getType()) {
				curCost.wood = res.getValue();
			}
		}

		resourceGenerator.setStock(curCost);
		resourceGenerator.setCapacity(totalloot);
	}

	/**
	 * The network dialog is dismissed on both paths; the method always returns false.
	 */
	protected boolean onBuildComplete(BuildOpResp bldResp, int ret) {
		dismissNetDialog();
		if (bldResp != null && ret == 0) {
			// The node's width holds the building type number, x comes from the plot passed in the
			// intent, and y comes from the reply.
			TreeNode treeNode = new TreeNode();

			BuildInfo buildInfo = bldResp.getBuildInfo();
			treeNode.id = buildInfo.getId();
			treeNode.width = buildInfo.getType().getNumber();
			treeNode.x = buildingInfo.x;
			treeNode.y = buildInfo.getY();
			// timber mill, dwellings, quarry, farmland and smeltery carry child plots
			if (1 == treeNode.width
					|| 5 == treeNode.width
					|| 2 == treeNode.width
					|| 4 == treeNode.width
					|| 3 == treeNode.width) {
				// One child is created per child id in the reply, each linked to this node and
				// copying its x, y and width.
				for (int i = 0; i < buildInfo.getChildCount(); i++) {
					long childID = buildInfo.getChildId(i);
					TreeNode childNode = new TreeNode();
					childNode.parent = treeNode;
					childNode.id = childID;
					childNode.y = treeNode.y;
					childNode.width = treeNode.width;
					childNode.x = treeNode.x;
					treeNode.addChild(childNode);
				}
			}
			// The aoc, hidden door and barracks ids are recorded in KeyBuildings. A built trap or
			// tower is removed from its KeyBuildings list by id.
			if (9 == treeNode.width) {
				KeyBuildings.type9BuildingId = treeNode.id;
			}
			if (12 == treeNode.width) {
				KeyBuildings.type12BuildingId = treeNode.id;
			}
			if (13 == treeNode.width) {
				KeyBuildings.barracksId = treeNode.id;
			}
			if (16 == treeNode.width) {
				KeyBuildings.type16BuildingIds.remove(Long.valueOf(treeNode.id));
			}
			if (15 == treeNode.width) {
				KeyBuildings.type15BuildingIds.remove(Long.valueOf(treeNode.id));
			}

			// Stock, capacity and city data are refreshed before the node is added and the
			// activity closes.
			updateResources(bldResp);

			GameManager.getInstance().getCityData().addBuilding(treeNode);

			// Unregistering before finish keeps later replies from reaching this closed activity.
			MessageSender.removeListener(this);

			Intent result = new Intent();
			// The caller receives the new building's id under "buildingid".
			result.putExtra("buildingid", treeNode.id);
			setResult(RESULT_OK, result);
			finish();
		}
		else {
			// On failure the activity stays open and registered, so another build can be tried.
			showErrorByCode(ret);
		}
		return false;
	}

	/**
	 * Applies the same level-1 coverage test as the row buttons, but for buildType, and shows a
	 * long toast when resources are short.
	 */
	protected boolean hasEnoughResources() {
		ResourceGenerator resourceGenerator = (ResourceGenerator) GameManager
				.getInstance().getTimerManager()
				.get("generateres");
		ResourceCost curCost = new ResourceCost();
		resourceGenerator.fillResources(curCost);

		if (curCost.covers(getCost(buildType, 1))) {
			return true;
		} else {
			Toast.makeText(this, getString(R.string.resourceLackTip),
					Toast.LENGTH_LONG).show();
			return false;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the app state is not ready the activity closes before any layout is set or listener
		// registered.
		if (!AppState.ready) {
			finish();
			return;
		}

		// This key must match the one the caller used when putting the plot info into the intent.
		buildingInfo = (BuildingInfo2) getIntent().getSerializableExtra(
				"buildindinfo");

		setContentView(R.layout.layout_build);

		Button btn = (Button) findViewById(R.id.btn_help);
		btn.setOnClickListener(new HelpClickListener4(this, R.string.buildHelp));

		btn = (Button) findViewById(R.id.btn_close);
		btn.setOnClickListener(new CloseClickListener3(this));

		// Needs the layout set and buildingInfo read first, since it looks up ll_building and
		// reads the queue.
		populateBuildings();

		// Registered only after the list is built, so replies are handled only once the screen is
		// complete.
		MessageSender.addListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets a cancelled result and unregisters this activity, then default handling closes
		// it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED, null);
			MessageSender.removeListener(BuildActivity.this);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only messages with arg1 10 are handled: one code checks for a timeout, one with a
		// nonzero arg2 reports a send failure, and one carries the build reply with arg2 as its
		// return code. Anything else returns false.
		switch (msg.what) {
		case 61446:
			if (10 == msg.arg1) {
				return checkNetTimeout();
			}
			break;
		case 61441:
			if (10 == msg.arg1) {
				if (0 != msg.arg2) {
					return checkSendFailure();
				}
			}
			break;
		case 61442:
			if (10 == msg.arg1) {
				BuildOpResp bldResp = (BuildOpResp) msg.obj;
				return onBuildComplete(bldResp, msg.arg2);
			}
			break;
		}
		return false;
	}
}
