/*
 * An Android screen in a guided tutorial that lists the buildings queued in the intent's
 * BuildingInfo2, shows each one's level-1 cost against the player's current resources, and offers
 * a build button only where the player can pay. Server replies reach handleMessage through the
 * MessageSender listener registered in onCreate; a build reply goes to onBuildResult. On success
 * that method turns the reply into a TreeNode, records key building ids, refreshes the resource
 * generator, returns the new id to the caller and moves the guide one step forward. The static
 * instance is set in onCreate and cleared in finishGuide.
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
import android.widget.TextView;

import app.util.BuildQueue;
import com.evnomex.activity.BaseActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.BuildingEntry;
import com.evnomex.data.table.BuildingLevelStats;
import com.evnomex.data.table.BuildingList;
import com.evnomex.timer.ResourceGenerator;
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
import com.evnomex_8849.hszg.R;

public class BuildGuider extends BaseActivity implements MessageHandler
{

	private int buildCounter = 0;

	/**
	 * Static handle to the live screen: set in onCreate, used and nulled by finishGuide.
	 */
	public static BuildGuider instance;

	GuideParam guideParam = null;

	private BuildingInfo2 buildingInfo;

	/**
	 * Holds the button of the last row built by populateBuildingList, because each loop pass
	 * overwrites it; getButtonBounds measures this button.
	 */
	Button buildButton = null;

	private BuildGuiderHandler handler = new BuildGuiderHandler(this);

	/**
	 * Packs the four values into a Message taken from handler's pool and queues it on that
	 * handler.
	 */
	final void postBuildMessage(int what, int arg1, int arg2, Object obj)
	{
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	/**
	 * Maps a building id to its cost table and returns the entry for the given level. Ids 8 and
	 * 12, and any id not listed, return null, and callers treat null as "no cost to show".
	 */
	protected ResourceCost getBuildingCost(int buildingid, int level)
	{
		ResourceCost buildingCost = null;

		if (13 == buildingid)
		{
			buildingCost = ConfigManager.getInstance().getBarracksCosts(false).get(level);
		} else if (4 == buildingid)
		{
			buildingCost = ConfigManager.getInstance().getGrangeCost(false).get(level);
		} else if (5 == buildingid)
		{
			buildingCost = ConfigManager.getInstance().getResidenceCost(false).get(level);
		} else if (6 == buildingid)
		{
			buildingCost = ConfigManager.getInstance().getDepotCostTable(false).get(level);
		} else if (7 == buildingid)
		{
			buildingCost = ConfigManager.getInstance().getCellarCostTable(false).get(level);
		} else if (8 == buildingid)
		{

		} else if (9 == buildingid)
		{
			buildingCost = ConfigManager.getInstance().getAcademyUpgradeCosts(false).get(level);
		} else if (12 == buildingid)
		{
		} else if (1 == buildingid)
		{
			buildingCost = ConfigManager.getInstance().getLumbermillCost(false).get(level);
		} else if (2 == buildingid)
		{
			buildingCost = ConfigManager.getInstance().getQuarryCost(false).get(level);
		} else if (3 == buildingid)
		{
			buildingCost = ConfigManager.getInstance().getSmelteryCost(false).get(1);
		} else if (16 == buildingid)
		{
			buildingCost = ConfigManager.getInstance().getTrapCosts(false).get(level);
		} else if (15 == buildingid)
		{
			buildingCost = ConfigManager.getInstance().getArrowTowerCosts(false).get(level);
		}
		return buildingCost;
	}

	/**
	 * Only building id 4 yields a rectangle, taken from buildButton's position on screen and its
	 * size; every other id returns null. The values are only meaningful once the button has been
	 * laid out.
	 */
	public ViewRect getButtonBounds(int buildingid)
	{
		ViewRect ret = null;

		int[] location = new int[2];

		switch (buildingid)
		{
			case 4:
				ret = new ViewRect();
				buildButton.getLocationOnScreen(location);
				ret.width = buildButton.getWidth();
				ret.height = buildButton.getHeight();
				ret.x = location[0];
				ret.y = location[1];
				break;
		}
		return ret;
	}

	/**
	 * Adds one row to ll_building for each id in the queue, in queue order; it needs
	 * setContentView to have run first. A null queue adds nothing.
	 */
	protected void populateBuildingList()
	{
		BuildQueue buildQueue = buildingInfo.queue;

		if (null == buildQueue)
			return;

		GuideActionListener listener = new GuideActionListener(this);

		LinearLayout ll_building = (LinearLayout) findViewById(R.id.ll_building);
		BuildingList buildingList = ConfigManager.getInstance()
				.getBuildingTable(false);
		ResourceCost buildingCost = null;

		for (int i = 0; i < buildQueue.size; i++)
		{
			int buildingid = buildQueue.get(i);
			buildingCost = null;
			View buildItem = null;
			// Inside this loop, buildingInfo further down is a local BuildingEntry from the
			// building table, shadowing the BuildingInfo2 field of the same name.
			LayoutInflater layoutInflater = getLayoutInflater();

			// traps and arrow towers use the defence layout with combat stats
			if (16 != buildingid
					&& 15 != buildingid)
			{
				buildItem = layoutInflater.inflate(R.layout.build_item, null);
			} else
			{
				buildItem = layoutInflater.inflate(
						R.layout.builddefence_item, null);

				// Defence rows always show level-1 stats, matching the level-1 cost used for every
				// row.
				BuildingLevelStats buildingLevelStats = null;
				if (15 == buildingid)
				{
					buildingLevelStats = ConfigManager.getInstance()
							.getArrowTowerLevels(false).get(1);
				} else
				{
					buildingLevelStats = ConfigManager.getInstance()
							.getTrapLevels(false).get(1);
				}

				if (null != buildingLevelStats)
				{
					TextView tv_attack = (TextView) buildItem
							.findViewById(R.id.tv_attack);
					tv_attack.setText(Integer.toString(buildingLevelStats.attack));

					TextView tv_life = (TextView) buildItem
							.findViewById(R.id.tv_life);
					tv_life.setText(Integer.toString(buildingLevelStats.life));

					TextView tv_defense = (TextView) buildItem
							.findViewById(R.id.tv_defense);
					tv_defense.setText(Integer
							.toString(buildingLevelStats.defense));

					TextView tv_attackdis = (TextView) buildItem
							.findViewById(R.id.tv_attackdis);
					tv_attackdis.setText(Integer
							.toString(buildingLevelStats.attackDistance));
				}
			}

			ImageView iv_buildingimg = (ImageView) buildItem
					.findViewById(R.id.iv_buildingimg);

			TextView tv_buildingname = (TextView) buildItem
					.findViewById(R.id.tv_buildingname);
			TextView tv_buildingdesc = (TextView) buildItem
					.findViewById(R.id.tv_buildingdesc);

			TextView tv_wood = (TextView) buildItem.findViewById(R.id.tv_wood);
			TextView tv_grain = (TextView) buildItem.findViewById(R.id.tv_grain);
			TextView tv_stone = (TextView) buildItem.findViewById(R.id.tv_stone);
			TextView tv_iron = (TextView) buildItem.findViewById(R.id.tv_iron);
			TextView tv_coppercash = (TextView) buildItem
					.findViewById(R.id.tv_coppercash);
			TextView tv_person = (TextView) buildItem
					.findViewById(R.id.tv_person);

			Button btn_build = (Button) buildItem.findViewById(R.id.btn_build);
			buildButton = btn_build;

			// Current stock is read fresh for each row from the "generateres" timer, so each
			// comparison below uses the same values the button check uses.
			ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance()
					.getTimerManager().get("generateres");
			ResourceCost ownedRes = new ResourceCost();
			generator.fillResources(ownedRes);

			// If the level-1 cost cannot be covered, the button is removed from the layout (GONE)
			// and gets no click listener.
			if (!ownedRes.covers(getBuildingCost(buildingid, 1)))
			{
				btn_build.setVisibility(View.GONE);
			} else
			{
				btn_build.setOnClickListener(listener);
				// Replaces the button's layout id with the building id, so the View handed to the
				// click listener carries the building id.
				btn_build.setId(buildingid);
				btn_build.setVisibility(View.VISIBLE);
			}

			BuildingEntry buildingInfo = buildingList.get(buildingid);

			tv_buildingdesc.setText(buildingInfo.description);
			tv_buildingname.setText(buildingInfo.name);

			// Ids 8 and 12 set only an image, so buildingCost stays null and their cost fields
			// keep the layout's defaults.
			if (13 == buildingid)
			{
				iv_buildingimg.setImageResource(R.drawable.s_barracks);
				buildingCost = getBuildingCost(buildingid, 1);
			} else if (4 == buildingid)
			{
				iv_buildingimg.setImageResource(R.drawable.s_farmland);
				buildingCost = getBuildingCost(buildingid, 1);
			} else if (5 == buildingid)
			{
				iv_buildingimg.setImageResource(R.drawable.s_dwellings);
				buildingCost = getBuildingCost(buildingid, 1);
			} else if (6 == buildingid)
			{
				iv_buildingimg.setImageResource(R.drawable.s_storage);
				buildingCost = getBuildingCost(buildingid, 1);
			} else if (7 == buildingid)
			{
				iv_buildingimg.setImageResource(R.drawable.s_cellarage);
				buildingCost = getBuildingCost(buildingid, 1);
			} else if (8 == buildingid)
			{
				iv_buildingimg.setImageResource(R.drawable.s_market);
			} else if (9 == buildingid)
			{
				iv_buildingimg.setImageResource(R.drawable.s_aocl);
				buildingCost = getBuildingCost(buildingid, 1);
			} else if (12 == buildingid)
			{
				iv_buildingimg.setImageResource(R.drawable.s_hiddendoor);
			} else if (1 == buildingid)
			{
				iv_buildingimg.setImageResource(R.drawable.s_timbermill);
				buildingCost = getBuildingCost(buildingid, 1);
			} else if (2 == buildingid)
			{
				iv_buildingimg.setImageResource(R.drawable.s_quarry);
				buildingCost = getBuildingCost(buildingid, 1);
			} else if (3 == buildingid)
			{
				iv_buildingimg.setImageResource(R.drawable.s_smeltery);
				buildingCost = getBuildingCost(buildingid, 1);
			} else if (16 == buildingid)
			{
				iv_buildingimg.setImageResource(R.drawable.s_trap);
				buildingCost = getBuildingCost(buildingid, 1);
			} else if (15 == buildingid)
			{
				iv_buildingimg.setImageResource(R.drawable.s_arrowtower);
				buildingCost = getBuildingCost(buildingid, 1);
			}

			if (null != buildingCost)
			{
				// Costs are cast to int, which truncates: a wood cost of 150.7 shows as "150".
				// Each field turns ColorLack only when the owned amount is strictly less, so
				// owning exactly 150.7 leaves it uncoloured.
				tv_wood.setText(Integer.toString((int) buildingCost.wood));
				if (ownedRes.wood < buildingCost.wood)
					tv_wood.setTextColor(getResources().getColor(
							R.color.ColorLack));

				tv_grain.setText(Integer.toString((int) buildingCost.grain));
				if (ownedRes.grain < buildingCost.grain)
					tv_grain.setTextColor(getResources().getColor(
							R.color.ColorLack));

				tv_stone.setText(Integer.toString((int) buildingCost.stone));
				if (ownedRes.stone < buildingCost.stone)
					tv_stone.setTextColor(getResources().getColor(
							R.color.ColorLack));

				tv_iron.setText(Integer.toString((int) buildingCost.iron));
				if (ownedRes.iron < buildingCost.iron)
					tv_iron.setTextColor(getResources().getColor(
							R.color.ColorLack));

				tv_coppercash.setText(Integer.toString((int) buildingCost.copper));
				if (ownedRes.copper < buildingCost.copper)
					tv_coppercash.setTextColor(getResources().getColor(
							R.color.ColorLack));

				tv_person.setText(Integer.toString((int) buildingCost.population));
				if (ownedRes.population < buildingCost.population)
					tv_person.setTextColor(getResources().getColor(
							R.color.ColorLack));
			}

			ll_building.addView(buildItem);
		}

	}

	/**
	 * Copies a build reply into game state. The production rates are scaled by 1000 and set as the
	 * generator's capacity; for example, a FOOD value of 2.5 becomes 2500. The stock amounts are
	 * copied unscaled. Types not listed are ignored, and if a type repeats, the last entry wins.
	 */
	protected void applyServerData(BuildOpResp response)
	{
		CityInfo cityInfo = GameManager.getInstance().getItemData();
		ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance().getTimerManager()
				.get("generateres");
		ResourceCost resource = new ResourceCost();
		AttackLoot loot = new AttackLoot();

		// fill the resource here
		if (cityInfo != null)
			cityInfo.status = (int) response.getCityStatus();
		for (int i = 0; i < response.getProductionsCount(); i++)
		{
			ResourceEntry2 re = response.getProductions(i);
			if (re.getType() == ResourceType.FOOD)
			{
				loot.food = (float) re.getValue() * 1000.0f;
			} else if (re.getType() == ResourceType.IRON)
			{
				loot.iron = (float) re.getValue() * 1000.0f;
			} else if (re.getType() == ResourceType.POPULATION)
			{
				loot.population = (float) re.getValue() * 1000.0f;
			} else if (re.getType() == ResourceType.STONE)
			{
				loot.stone = (float) re.getValue() * 1000.0f;
			} else if (re.getType() == ResourceType.WOOD)
			{
				loot.wood = (float) re.getValue() * 1000.0f;
			} else if (re.getType() == ResourceType.COPPER)
			{
				loot.copper = (float) (re.getValue() * 1000.0);
			}
		}
		for (int i = 0; i < response.getResourcesCount(); i++)
		{
			ResourceEntry re = response.getResources(i);
			if (ResourceType.COPPER == re.getType())
			{
				resource.copper = re.getValue();
			} else if (ResourceType.FOOD == re.getType())
			{
				// The server's FOOD type is stored in the grain field.
				resource.grain = re.getValue();
			} else if (ResourceType.GOLD == re.getType())
			{
				resource.gold = re.getValue();
			} else if (ResourceType.IRON == re.getType())
			{
				resource.iron = re.getValue();
			} else if (ResourceType.POPULATION == re.getType())
			{
				resource.population = re.getValue();
			} else if (ResourceType.STONE == re.getType())
			{
				resource.stone = re.getValue();
			} else if (ResourceType.WOOD == re.getType())
			{
				resource.wood = re.getValue();
			}
		}
		generator.setStock(resource);
		generator.setCapacity(loot);
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		boolean ret = false;

		// Code 61442 with arg1 10 is a build reply: obj carries the BuildOpResp and arg2 the error
		// code. Code 61446 runs the net-timeout check. Any other message returns false.
		switch (msg.what)
		{
			case 61442:

				switch (msg.arg1)
				{
					case 10:
						ret = onBuildResult((BuildOpResp) msg.obj, msg.arg2);
						break;
				}
				break;
			case 61446:
				ret = checkNetTimeout();
				break;
		}
		return ret;
	}

	/**
	 * The net dialog is hidden on both paths. Success requires a non-null response and errorcode
	 * 0; anything else hands the response's error code, or errorcode for a null response, to
	 * retryStep.
	 */
	protected boolean onBuildResult(BuildOpResp response, int errorcode)
	{
		GuiderManager gm = GuiderManager.getInstance();

		GuideDialog guider = gm.getGuider("BuildGuider");

		guider.hideNetDialog();

		if (null != response && 0 == errorcode)
		{
			// The node reuses generic fields: width holds the building type number, y holds the
			// level, and ownerId comes from the BuildingInfo2 passed in the intent.
			TreeNode root = new TreeNode();

			BuildInfo ri = response.getBuildInfo();
			root.id = ri.getId();

			root.width = ri.getType().getNumber();
			root.ownerId = buildingInfo.ownerId;

			root.y = ri.getLevel();

			// resource buildings get one child node per sub id
			if (1 == root.width || 5 == root.width || 2 == root.width || 4 == root.width
					|| 3 == root.width)
			{
				for (int i = 0; i < ri.getSubIdsCount(); i++)
				{
					long pid = ri.getSubIds(i);
					TreeNode node = new TreeNode();
					node.parent = root;
					node.id = pid;

					node.y = root.y;
					node.width = root.width;
					node.ownerId = root.ownerId;
					root.addChild(node);
				}
			}

			// Stores the new id in KeyBuildings: types 9, 12 and 13 overwrite a single id, while
			// types 15 and 16 append to a list.
			if (9 == root.width)
			{
				KeyBuildings.type9BuildingId = root.id;
			}

			if (12 == root.width)
				KeyBuildings.type12BuildingId = root.id;

			if (13 == root.width)
				KeyBuildings.barracksId = root.id;

			if (16 == root.width)
				KeyBuildings.type16BuildingIds.add(root.id);
			if (15 == root.width)
				KeyBuildings.type15BuildingIds.add(root.id);

			// Resources are refreshed before the node is added to the city data.
			applyServerData(response);

			GameManager.getInstance().getCityData().addBuilding(root);
			
			Intent i = new Intent();
			i.putExtra("buildingid", root.id);
			// The result must be set before finishGuide finishes the activity, so the calling
			// screen receives "buildingid".
			this.setResult(RESULT_OK, i);
			finishGuide();
			// guider was fetched before finishGuide closed "BuildGuider", so this call uses that
			// earlier reference to start the next step.
			guider.runGuideStep(guider.getStepCounter() + 1);
		} else
		{
			guider.retryStep(null != response ? response.getErrorCode().getNumber() : errorcode);
		}

		return true;
	}

	public void finishGuide()
	{
		// Unregisters first so no further replies reach this screen. It then finishes and clears
		// the static instance rather than this, so it acts on whichever screen onCreate last
		// stored.
		MessageSender.removeListener(this);
		GuiderManager.getInstance().closeGuider("BuildGuider");
		instance.finish();
		instance = null;

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	private GuideWorker worker = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The extras must be read before populateBuildingList, which reads buildingInfo.queue. The
		// key "buildindinfo" has to match the sender's spelling exactly.
		guideParam = (GuideParam) getIntent().getSerializableExtra(
				"StartGuideParam");
		buildingInfo = (BuildingInfo2) getIntent().getSerializableExtra(
				"buildindinfo");
		// The layout must be set before populateBuildingList looks up ll_building.
		setContentView(R.layout.layout_build);
		instance = this;
		populateBuildingList();

		// The listener is registered only after the rows are built; onKeyDown and finishGuide
		// remove it.
		MessageSender.addListener(this);

		worker = new GuideWorker(this);
		worker.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back marks the result as cancelled and stops replies reaching this screen, but leaves
		// instance set and the guider open; super then handles the key itself.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			this.setResult(RESULT_CANCELED, null);
			MessageSender.removeListener(this);
		}
		return super.onKeyDown(keyCode, event);
	}

}
