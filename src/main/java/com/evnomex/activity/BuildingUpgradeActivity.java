/*
 * Shows the upgrade screen for one lumbermill, smeltery, grange, quarry or residence. onCreate
 * reads the building id from the intent and looks up its node in the city data, whose y is the
 * level and width the type. refreshInfo then fills the views with current and next-level output,
 * the next-level cost, the build time, and whether the resources reported by the generator cover
 * that cost. A countdown task is scheduled under "fivebuildupgrade", and requestRefresh forwards
 * refresh requests to UpgradeHandler as message 4. Server replies arrive through handleMessage; on
 * an OK build response uploadResourceConfirm records an UpgradeTask, notifies the main activity
 * and closes, while the back key unregisters and cancels the timer before closing.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BuildingLevelConfig;
import com.evnomex.gameguider.TimeSplit;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;
import com.evnomex.game.AppState;
import com.evnomex.game.KeyBuildings;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.TreeNode;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.BuildResponse;
import com.evnomex.proto.BuildingType;
import com.evnomex.proto.ResultCode;

import com.evnomex_8849.hszg.R;

/**
 * Other components enter through requestRefresh (RefreshListener) and handleMessage
 * (MessageHandler); everything else runs from onCreate and those two.
 */
public class BuildingUpgradeActivity extends BaseActivity implements RefreshListener, MessageHandler {
	private ConfigManager config = ConfigManager.getInstance();
	/**
	 * Node of the building being upgraded: width holds its BuildingType number, y its level,
	 * height is set to 1 once an upgrade is accepted, and parent.children lists its siblings.
	 */
	TreeNode building;

	/**
	 * Intent extra key under which the caller passes the building id that is read into lID.
	 */
	private String extraKey = "subbuildingID";
	/**
	 * Starts true; refreshInfo and canAffordUpgrade only ever clear it, so refresh and
	 * canAffordUpgrade reset it to true before rechecking.
	 */
	private boolean canUpgrade = true;
	/**
	 * Original text colours of the wood cost view, captured once so that any cost that becomes
	 * affordable again can be restored to them.
	 */
	private ColorStateList resNormalColors;
	/**
	 * Id of the building being upgraded, taken from the intent extra; it also becomes the target
	 * id of the UpgradeTask.
	 */
	long lID;
	private ResourceCost upgradeCost;//升级需要的资源
	private int currentLevel;//当前的等级
	private int nextLevel;//升级之后的等级
	GameManager gameMgr = GameManager.getInstance();
	private UpgradeHandler handler = new UpgradeHandler(this);
	/**
	 * Timer manager holding the "fivebuildupgrade" countdown; the "generateres" generator is
	 * fetched from the same manager.
	 */
	TimerManager timerMgr = GameManager.getInstance().getTimerManager();
	
	/**
	 * Returns the 1-based position of id among the children of building's parent, and is used for
	 * every building type to number the name: the third child gives 3, so its name becomes the
	 * type label followed by 3. An id not found gives -1. Requires building and its parent to be
	 * set.
	 */
	public int getLumbermillLevel(long id)
	{
		int buildingposition;
		TreeNode tvParent = building.parent;
		for(int i=0; i< tvParent.children.size(); i++)
		{
			if(id == (tvParent.children.get(i).id))
			{
				buildingposition = i + 1;
				return buildingposition;
			}
		}
		buildingposition = -1;
		return buildingposition;
	}

	public String intToString(int value) {
		String valueString = Integer.toString(value);
		return valueString;
	}

	public void refreshInfo() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		
		ImageView buildingImg = (ImageView) findViewById(R.id.buildingImg);
		TextView buildingReName = (TextView) findViewById(R.id.buildItemname);
		TextView buildingLevel = (TextView) findViewById(R.id.buildItemlevel);
		TextView buildingOutput = (TextView) findViewById(R.id.buildItemOutput);
		LinearLayout nextLeveloutputlayout = (LinearLayout) findViewById(R.id.buildingupgrade3);
		TextView nextLevelOutput = (TextView) findViewById(R.id.nextLevelOutput);
		int buildingImgId;
		String proName2 = null;
		int buildOutputNum = 0;
		String proName = null;
		if (BuildingType.valueOf(building.width) == BuildingType.LUMBERMILL) 
		{
			
			proName = getString(LumbermillActivity.lumbermillLabelRes);
			proName2 = proName + Integer.toString(getLumbermillLevel( lID)); 
			buildingImgId = LumbermillActivity.woodIconRes;
			// Output is indexed by the current level and cost by the level being upgraded to, so a
			// level 4 lumbermill shows output entry 4 and pays cost entry 5.
			buildOutputNum = config.getLumbermillOutput(false).get(currentLevel).value;
			upgradeCost = config.getLumbermillCost(false).get(nextLevel);

			// Each type reads its level cap from a fixed building-table entry (1 here, 3 smeltery,
			// 4 grange, 2 quarry, 5 residence). With a cap of 20, a level 19 building shows entry
			// 20's output, while at level 20 the next-level row is hidden.
			int maxLv = config.getBuildingTable(false).get(1).maxLevel;
			if (currentLevel <= maxLv-1)
			{
				nextLevelOutput.setText(intToString(config.getLumbermillOutput(false).get(currentLevel + 1).value));
			}
			else
			{
				nextLeveloutputlayout.setVisibility(View.GONE);
			}
		} else if (BuildingType.valueOf(building.width) == BuildingType.SMELTRY) 
		{
			proName = getString(LumbermillActivity.smelteryLabelRes);
			proName2 = proName + Integer.toString(getLumbermillLevel( lID));
			buildingImgId = LumbermillActivity.ironIconRes;
			buildOutputNum = config.getSmelteryOutput(false).get(currentLevel).value;
			upgradeCost = config.getSmelteryCost(false).get(nextLevel);

			int maxLv = config.getBuildingTable(false).get(3).maxLevel;
			if (currentLevel <= maxLv-1)
			{
				nextLevelOutput.setText(intToString(config.getSmelteryOutput(false).get(currentLevel + 1).value));
			}
			else
			{
				nextLeveloutputlayout.setVisibility(View.GONE);
			}
			
		} else if (BuildingType.valueOf(building.width) == BuildingType.GRANGE) 
		{
			proName = getString(LumbermillActivity.farmlandLabelRes);
			proName2 = proName + Integer.toString(getLumbermillLevel( lID)); 
			buildingImgId = LumbermillActivity.grainIconRes;
			buildOutputNum = config.getGrangeOutput(false).get(currentLevel).value;
			upgradeCost = config.getGrangeCost(false).get(nextLevel);

			int maxLv = config.getBuildingTable(false).get(4).maxLevel;
			if (currentLevel <= maxLv-1)
			{
				nextLevelOutput.setText(intToString(config.getGrangeOutput(false).get(currentLevel + 1).value));
			}
			else
			{
				nextLeveloutputlayout.setVisibility(View.GONE);
			}
			
		}else if (BuildingType.valueOf(building.width) == BuildingType.QUARRY) 
		{
			proName = getString(LumbermillActivity.quarryLabelRes);
			proName2 = proName + Integer.toString(getLumbermillLevel( lID)); 
			buildingImgId = LumbermillActivity.stoneIconRes;
			buildOutputNum = config.getQuarryOutput(false).get(currentLevel).value;
			upgradeCost = config.getQuarryCost(false).get(nextLevel);

			int maxLv = config.getBuildingTable(false).get(2).maxLevel;
			if (currentLevel <= maxLv-1)
			{
				nextLevelOutput.setText(intToString(config.getQuarryOutput(false).get(currentLevel + 1).value));
			}
			else
			{
				nextLeveloutputlayout.setVisibility(View.GONE);
			}
			
		}else if (BuildingType.valueOf(building.width) == BuildingType.RESIDENCE) 
		{
			proName = getString(LumbermillActivity.dwellingsLabelRes);
			proName2 = proName + Integer.toString(getLumbermillLevel( lID)); 
			buildingImgId = LumbermillActivity.personIconRes;
			buildOutputNum = config.getResidenceOutput(false).get(currentLevel).value;
			upgradeCost = config.getResidenceCost(false).get(nextLevel);

			int maxLv = config.getBuildingTable(false).get(5).maxLevel;
			if (currentLevel <= maxLv-1)
			{
				nextLevelOutput.setText(intToString(config.getResidenceOutput(false).get(currentLevel + 1).value));
			}
			else
			{
				nextLeveloutputlayout.setVisibility(View.GONE);
			}
			
		} else {
			// Any other type leaves the image id 0, the title and name null, and upgradeCost at
			// whatever value it last held.
			buildingImgId = 0;
			proName = null;
			buildOutputNum = 0;
		}

		tv_title.setText(proName);
		buildingImg.setBackgroundResource(buildingImgId);
		buildingReName.setText(proName2);

		buildingLevel.setText(intToString(currentLevel));

		buildingOutput.setText(intToString(buildOutputNum));

		// Current stock comes from the "generateres" generator filling a fresh ResourceCost; each
		// of the six resources is then compared with upgradeCost.
		ResourceGenerator gen = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost cost = new ResourceCost();
		gen.fillResources(cost);
		TextView tv_wood_need = (TextView) findViewById(R.id.resWoodneed);
		// Set on the first call only, before the checks below can switch this view to the lack
		// colour.
		if (resNormalColors == null) {
			resNormalColors = tv_wood_need.getTextColors();
		}
		// A shortfall in any one resource clears canUpgrade and paints that cost in ColorLack; an
		// amount equal to the cost counts as enough.
		if (cost.wood < upgradeCost.wood) {
			canUpgrade = false;
			Resources res = getResources();
			int color = res.getColor(R.color.ColorLack);
			tv_wood_need.setTextColor(color);
		} else {
			tv_wood_need.setTextColor(resNormalColors);
		}
		// Each cost is displayed after a cast to int.
		tv_wood_need.setText(intToString((int) upgradeCost.wood));

		TextView tv_grain_need = (TextView) findViewById(R.id.resGrainneed);
		if (cost.grain < upgradeCost.grain) {
			canUpgrade = false;
			Resources res = getResources();
			int color = res.getColor(R.color.ColorLack);
			tv_grain_need.setTextColor(color);
		} else {
			tv_grain_need.setTextColor(resNormalColors);
		}
		tv_grain_need.setText(intToString((int) upgradeCost.grain));

		TextView tv_iron_need = (TextView) findViewById(R.id.resIronneed);
		if (cost.iron < upgradeCost.iron) {
			canUpgrade = false;
			Resources res = getResources();
			int color = res.getColor(R.color.ColorLack);
			tv_iron_need.setTextColor(color);
		} else {
			tv_iron_need.setTextColor(resNormalColors);
		}
		tv_iron_need.setText(intToString((int) upgradeCost.iron));

		TextView tv_stone_need = (TextView) findViewById(R.id.resStoneneed);
		if (cost.stone < upgradeCost.stone) {
			canUpgrade = false;
			Resources res = getResources();
			int color = res.getColor(R.color.ColorLack);
			tv_stone_need.setTextColor(color);
		} else {
			tv_stone_need.setTextColor(resNormalColors);
		}
		tv_stone_need.setText(intToString((int) upgradeCost.stone));

		TextView tv_copper_need = (TextView) findViewById(R.id.resCoppercashneed);
		if (cost.copper < upgradeCost.copper) {
			canUpgrade = false;
			Resources res = getResources();
			int color = res.getColor(R.color.ColorLack);
			tv_copper_need.setTextColor(color);
		} else {
			tv_copper_need.setTextColor(resNormalColors);
		}
		tv_copper_need.setText(intToString((int) upgradeCost.copper));

		TextView tv_people_need = (TextView) findViewById(R.id.resPersonneed);
		if (cost.population < upgradeCost.population) {
			canUpgrade = false;
			Resources res = getResources();
			int color = res.getColor(R.color.ColorLack);
			tv_people_need.setTextColor(color);
		} else {
			tv_people_need.setTextColor(resNormalColors);
		}
		tv_people_need.setText(intToString((int) upgradeCost.population));

		// 计算建造时间
		int timeLevel = gameMgr.getCityData().findBuilding(KeyBuildings.mainBuildingId).y;
		BuildingLevelConfig timeCfg = config.loadBuildingLevels(false).get(timeLevel);
		float buildtime = upgradeCost.time;
		// Example: a cost time of 600 with reducePercent 20 gives 600 * 80 / 100 = 480, which is
		// truncated to int when passed to TimeSplit.
		float realTime = buildtime * (100 - timeCfg.reducePercent) / 100;

		TimeSplit split = new TimeSplit(this, (int) realTime);
		TextView hour = (TextView) findViewById(R.id.TimerHourneed);
		// Each part is padded to two digits, so 5 shows as "05".
		hour.setText(formatTwoDigits(split.hours));
		TextView min = (TextView) findViewById(R.id.TimerMinneed);
		min.setText(formatTwoDigits(split.minutes));
		TextView sec = (TextView) findViewById(R.id.TimerSecneed);
		sec.setText(formatTwoDigits(split.seconds));

		// 根据是否可升级设置显示
		TextView resourceLackTip = (TextView) findViewById(R.id.resourceLackTip);
		Button btnUpgrade = (Button) findViewById(R.id.upgradeConfirm);
		// The click listener is attached only when every resource suffices; otherwise the button
		// is hidden and the lack tip is shown in ColorLack.
		if (canUpgrade) {
			resourceLackTip.setVisibility(View.GONE);
			btnUpgrade.setVisibility(View.VISIBLE);
			btnUpgrade.setOnClickListener(new BuildingUpgradeClickListener(this));
		} else {
			Resources res = getResources();
			int color = res.getColor(R.color.ColorLack);
			resourceLackTip.setTextColor(color);
			resourceLackTip.setVisibility(View.VISIBLE);
			btnUpgrade.setVisibility(View.GONE);
		}

	}

	/**
	 * Acts only on messages whose arg1 is 8, and the 61441 case additionally needs a non-zero
	 * arg2. Code 61442 carries a BuildResponse in obj and is always reported as handled; anything
	 * unmatched returns false.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0 && 8 == msg.arg1) {
				return this.checkSendFailure();
			}
			break;
		case 61446:
			if (8 == msg.arg1) {
				return this.checkNetTimeout();
			}
			break;
		case 61442:
			if (8 == msg.arg1) {
				this.uploadResourceConfirm((BuildResponse)msg.obj);
				return true;
			}
			break;
		}
		return false;
	}
	
	/**
	 * Dismisses the network dialog in every case. Returns true only for an OK response. A non-OK
	 * response shows the error for its numeric result code and keeps the screen open; a null
	 * response does nothing more.
	 */
	public boolean uploadResourceConfirm(BuildResponse resp) {

		dismissNetDialog();
		boolean isOk = false;
		
		if (resp != null && ResultCode.OK == resp.getResultCode()) {
			// Stops further replies and cancels the countdown before the building is marked and
			// the screen closes.
			MessageSender.removeListener(this);

		    timerMgr.cancel("fivebuildupgrade");
		    setUpgradingState();
		    UpgradeTask task = new UpgradeTask();
		    task.taskId = resp.getJobId();
		    task.playerId = gameMgr.getPlayerInfo().playerId;
		    task.targetId = lID;
		    task.upgradeType = UpgradeType.UPTYPE_BUILDING;
		    // Records the level before the upgrade, not nextLevel.
		    task.level = currentLevel;
		    // nanoTime is monotonic, so this millisecond start time is comparable only with other
		    // nanoTime-based values, not with wall-clock time.
		    long start = System.nanoTime() / 1000000;
			task.startTime = start; //ms
			// Duration is taken as given from the response's finish time.
			task.duration = resp.getFinishTime();
			task.targetType = building.width;
			task.state = 161;
			GameManager.getInstance().getSpeedupManager().addTask(task);
			
			// MainActivity is reached through ActivityHolder and may be null, in which case no
			// notice is posted.
			MainActivity mainActivity = (MainActivity) ActivityHolder.activity;
			if(null != mainActivity)
				mainActivity.postMessage(8, 168, 0, null, null);

			setResult(RESULT_OK);
			this.finish();
			isOk = true;
		}
		else if (resp != null) {
			this.showErrorByCode(resp.getResultCode().getNumber());
		}
		return isOk;
	}
	
	/**
	 * Marks the building node as upgrading by setting height to 1; it is called only after an OK
	 * response.
	 */
	public void setUpgradingState() {
		building.height = 1;
		
	}

	/**
	 * Values below 10 get a leading zero: 7 gives "07", while 12 stays "12".
	 */
	public String formatTwoDigits(int value) {
		String strValue;
		if (value < 10)
			strValue = "0" + Integer.toString(value);
		else
			strValue = Integer.toString(value);
		return strValue;
	}
	
    /**
     * 判断资源是否够升级。
     * 
     * @return 是否可升级
     */
    public boolean canAffordUpgrade() {

        // 建造资源检测
        canUpgrade = true;

        // C1.获得该建筑当前的信息
        building = gameMgr.getCityData().findBuilding(lID);
        // Re-reads the building from city data, so the levels reflect its current state rather
        // than its state when the screen opened; unlike refreshInfo, it touches no views.
        currentLevel = building.y;
        nextLevel = currentLevel + 1;
        
        // C2.根据建筑类型获得升级的Cost
        if (BuildingType.valueOf(building.width) == BuildingType.LUMBERMILL) {

        	upgradeCost = config.getLumbermillCost(false).get(nextLevel);
        
        } else if (BuildingType.valueOf(building.width) == BuildingType.SMELTRY) {

        	upgradeCost = config.getSmelteryCost(false).get(nextLevel);
        
        } else if (BuildingType.valueOf(building.width) == BuildingType.GRANGE) {

        	upgradeCost = config.getGrangeCost(false).get(nextLevel);
        	
        }else if (BuildingType.valueOf(building.width) == BuildingType.QUARRY) {

        	upgradeCost = config.getQuarryCost(false).get(nextLevel);
        	
        }else if (BuildingType.valueOf(building.width) == BuildingType.RESIDENCE) {

        	upgradeCost = config.getResidenceCost(false).get(nextLevel);
        	
        }
        	
        // C3.产出资源够不够了。
        ResourceGenerator gen = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
        ResourceCost cost = new ResourceCost();
        gen.fillResources(cost);
        
        // All six resources must be at least the cost; any single shortfall makes the result
        // false.
        if (cost.wood < upgradeCost.wood) {
            canUpgrade = false;
        }
        
        if (cost.grain < upgradeCost.grain) {
            canUpgrade = false;
        }
        
        if (cost.iron < upgradeCost.iron) {
            canUpgrade = false;
        }
        
        if (cost.stone < upgradeCost.stone) {
            canUpgrade = false;
        }
        
        if (cost.copper < upgradeCost.copper) {
            canUpgrade = false;
        }
        
        if (cost.population < upgradeCost.population) {
            canUpgrade = false;
        }
        
        return canUpgrade;
    }
	
	public void refresh() {

		// The reset comes first because refreshInfo can only clear the flag; without it, the
		// button would stay hidden after resources grow.
		canUpgrade = true;
		refreshInfo();
	}

	@Override
	public void requestRefresh() {
		// Posts message 4 to UpgradeHandler instead of redrawing directly in the caller.
		handler.obtainMessage(4).sendToTarget();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		// Only delegates to the base class.
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When the app is not ready, the activity closes before any layout is set or lookup is
		// made.
		if (false == AppState.ready) {

			this.finish();
			return;
		}

		setContentView(R.layout.layout_buildingupgrade);

		Button btn_help = (Button) this.findViewById(R.id.btn_help);
		btn_help.setOnClickListener(new HelpClickListener4(this, R.string.buildingUpgradeHelp));

		Button btn_close = (Button) this.findViewById(R.id.btn_close);
		btn_close.setOnClickListener(new CloseClickListener3(this));

		// 获取信息
		Intent it = this.getIntent();
		Bundle bundle = it.getExtras();
		lID = bundle.getLong(extraKey);
		building = gameMgr.getCityData().findBuilding(lID);

        // Both levels must be set before refreshInfo, which reads them.
        currentLevel = building.y;
        nextLevel = currentLevel + 1;

        refreshInfo();
        
        // Registers for network replies; the listener is removed again on an OK response or on the
        // back key.
        MessageSender.addListener(this);

        CountdownTask task = new CountdownTask(this);
        // Runs a CountdownTask for this activity after 1000 ms and then every 1000 ms under
        // "fivebuildupgrade", the name cancelled on success and on back.
        timerMgr.schedule("fivebuildupgrade", task, 1000, 1000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {

			// Back unregisters and cancels the countdown before finishing with RESULT_CANCELED;
			// super still receives every key, back included.
			MessageSender.removeListener(this);
			timerMgr.cancel("fivebuildupgrade");

			// 如果点击的是返回键，本页面返回主页面
			setResult(RESULT_CANCELED, null);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
