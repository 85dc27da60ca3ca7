/*
 * Shows the upgrade screen for one defensive building, either an arrow tower (type 15) or a trap,
 * and lets the player request its next level. onCreate reads the level, type and id from the
 * launching Intent, and then refreshView fills in the current and next-level stats, the required
 * city-defence level and the cost. refreshView stores the requirement and cost in fields that
 * onCreate's button check reads right after it. The confirm button gets a click listener only when
 * stock covers the cost and tech entry 8 is high enough. The upgrade reply reaches handleMessage,
 * and on success an UpgradeTask is recorded, MainActivity is notified and the screen closes;
 * close, back, success and onDestroy all unregister from MessageSender.
 */
package com.evnomex.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import common.ActivityHolder;

import app.util.TimeFormatter;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.BuildingLevelStats;
import com.evnomex.data.config.BuildingCostTable;
import com.evnomex.data.table.BuildingEntry;
import com.evnomex.config.table.TechLevelConfig;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.AppState;
import com.evnomex.game.KeyBuildings;
import com.evnomex.game.BuildingInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.BuildResponse;

import com.evnomex_8849.hszg.R;

/**
 * 防守建筑升级界面
 */
public class DefenBuildingUpgradeActivity extends BaseActivity implements MessageHandler {

    /**
     * Intent extras copied in onCreate. level is the current level, so every cost and next-stat
     * lookup uses level + 1.
     */
    int buildingType = 0;
    int level = 0;
    long buildingId = 0;
   /**
    * Lowest city-defence level that allows the next upgrade, set by refreshView. It stays 0 when
    * no table row qualifies.
    */
   private int needCityDefenceLevel = 0;
   /**
    * Next-level cost, filled by refreshView and read again further down in the same method.
    */
   private ResourceCost costs;
    /**
     * 初始化界面显示
     */
    protected void refreshView() {
    	ImageView building = (ImageView) findViewById(R.id.iv_buildingsnap);
    	BuildingLevelStats curLevelConf;
    	BuildingLevelStats nextLevelConf;
        // Current stats come from index level and the preview from index level + 1 of the same
        // table. Any type other than 15 falls through to the trap tables here.
        if (15 == buildingType){//箭塔
			curLevelConf = ConfigManager.getInstance().getArrowTowerLevels(false).get(level);
			nextLevelConf= ConfigManager.getInstance().getArrowTowerLevels(false).get(level+1);
			costs = ConfigManager.getInstance().getArrowTowerCosts(false).get(level+1);
        	building.setImageResource(R.drawable.s_arrowtower);
        }
        else {//陷阱
        	curLevelConf= ConfigManager.getInstance().getTrapLevels(false).get(level);
			nextLevelConf= ConfigManager.getInstance().getTrapLevels(false).get(level+1);
			costs = ConfigManager.getInstance().getTrapCosts(false).get(level+1);
        	building.setImageResource(R.drawable.s_trap);
        }
        TextView curLevel=(TextView) findViewById(R.id.tv_level);
        curLevel.setText(Integer.toString(level));
        // Each stat block is written only when its table row exists, so a missing row leaves the
        // layout's default text.
        if(null !=curLevelConf){//原始等级
        	 TextView tv_ActVal = (TextView) findViewById(R.id.tv_attack);
             tv_ActVal.setText(Integer.toString(curLevelConf.attack));
             TextView tv_DefVal = (TextView) findViewById(R.id.tv_defense);
             tv_DefVal.setText(Integer.toString(curLevelConf.defense));
             TextView tv_Life = (TextView) findViewById(R.id.tv_life);
             tv_Life.setText(Integer.toString(curLevelConf.life));       
             TextView tv_actdis = (TextView) findViewById(R.id.tv_attackdis);
             tv_actdis.setText(Integer.toString(curLevelConf.attackDistance));
        }
        if(null !=nextLevelConf){//升级后
        	TextView tv_NextAct = (TextView) findViewById(R.id.tv_nextattack);
        	tv_NextAct.setText(Integer.toString(nextLevelConf.attack));
        	TextView tv_Nextdefense = (TextView) findViewById(R.id.tv_nextdefense);
        	tv_Nextdefense.setText(Integer.toString(nextLevelConf.defense));
        	TextView tv_NextLife = (TextView) findViewById(R.id.tv_nextlife);
        	tv_NextLife.setText(Integer.toString(nextLevelConf.life));
        	TextView tv_NextActDis = (TextView) findViewById(R.id.tv_nextattackdis);
        	tv_NextActDis.setText(Integer.toString(nextLevelConf.attackDistance));
        }     
        
       
        //判断当前城府等级与建筑的关系 
        BuildingInfo buildingInfo = GameManager.getInstance().getTechList().getTech(8);
    	
        TextView needCityDefenceLevelView=(TextView) findViewById(R.id.tv_needCityDefenceLevel);
        //当前城府等级和城府配置
        if(buildingInfo != null) {    		
    		// The loop runs from 1 up to the max level of building-table entry 8, or only to 1 if
    		// that entry is absent. It stops at the first guard-tech row whose maxLevel exceeds
    		// the current level. Example: at level 3, with row 1 maxLevel 2 and row 2 maxLevel 4,
    		// row 2 is first because 4 > 3, so 2 is shown and required.
    		BuildingEntry cityInfo = ConfigManager.getInstance().getBuildingTable(false).get(8);
    		int cityLevelCount = 1;
    		if(cityInfo != null) {
    			cityLevelCount = cityInfo.maxLevel;
    		}
    		for(int i = 1; i <= cityLevelCount; i++){
    			TechLevelConfig buildingRequirement = ConfigManager.getInstance().getGuardTechTable(false).get(i);
    			if(buildingRequirement != null && buildingRequirement.maxLevel > level) {
            	needCityDefenceLevel = i;
            	needCityDefenceLevelView.setText(Integer.toString(needCityDefenceLevel));            	            	                          	                
                // Red marks the requirement as unmet. The colour is only ever set to ColorLack
                // here and is not cleared.
                if(buildingInfo.level < needCityDefenceLevel)
            	{//城府等级不够红色显示
            	needCityDefenceLevelView.setTextColor(getResources().getColor(R.color.ColorLack));
            	}
    			break;         	    			
            	}
            }    		
        }      
        //升级消耗资源显示
        if (costs != null) {
			// The "generateres" resource generator copies the current stock into a fresh
			// ResourceCost, so each comparison below uses live totals.
			ResourceGenerator generate  = (ResourceGenerator) GameManager
					.getInstance().getTimerManager().get("generateres");
			ResourceCost curcost = new ResourceCost();
			generate.fillResources(curcost);
			TextView wood = (TextView) findViewById(R.id.tv_reswood);
			// The label shows the cost cast to int, while the shortage test compares the uncast
			// amounts.
			wood.setText(Integer.toString((int) costs.wood));
			if (curcost.wood < (costs.wood)) {
				wood.setTextColor(getResources().getColor(R.color.ColorLack));
			}
			TextView stone = (TextView) findViewById(R.id.tv_resstone);
			stone.setText(Integer.toString((int) costs.stone));
			if (curcost.stone < (costs.stone)) {
				stone.setTextColor(getResources().getColor(R.color.ColorLack));
			}

			TextView iron = (TextView) findViewById(R.id.tv_resiron);
			iron.setText(Integer.toString((int) costs.iron));
			if (curcost.iron < (costs.iron)) {
				iron.setTextColor(getResources().getColor(R.color.ColorLack));
			}

			TextView grain = (TextView) findViewById(R.id.tv_resgrain);
			grain.setText(Integer.toString((int) costs.grain));
			if (curcost.grain < (costs.grain)) {
				grain.setTextColor(getResources().getColor(R.color.ColorLack));
			}

			TextView copper = (TextView) findViewById(R.id.tv_rescopper);
			copper.setText(Integer.toString((int) costs.copper));
			if (curcost.copper < costs.copper) {
				copper.setTextColor(getResources().getColor(R.color.ColorLack));
			}

			TextView population = (TextView) findViewById(R.id.tv_respopulation);
			population.setText(Integer.toString((int) costs.population));
			if (curcost.population < costs.population) {
				population.setTextColor(getResources().getColor(
						R.color.ColorLack));
			}
			TextView duration = (TextView) findViewById(R.id.tv_restimer);
			// Build time is cut by the reducePercent of the level row indexed by the main
			// building's y field. For example, time 600 with reducePercent 20 gives 600 * (100 -
			// 20) / 100 = 480 before formatting.
			int milt_level = GameManager.getInstance().getCityData()
					.findBuilding(KeyBuildings.mainBuildingId).y;
			float milt_reduce = ConfigManager.getInstance().loadBuildingLevels(false).get(milt_level).reducePercent;
			float duration_s = costs.time * (100 - milt_reduce) / 100;
			duration.setText(TimeFormatter.format((long) duration_s));
		}
    }
 
    @Override
    public boolean handleMessage(Message msg) {
        // Only messages with arg1 == 8 are acted on, and all others return false. A send failure
        // also needs a non-zero arg2 before checkSendFailure decides the result.
        boolean bRet = false;
        int param1, param2;
        Object param3;
        param1 = msg.arg1;
        param2 = msg.arg2;
        param3 = msg.obj;

        switch (msg.what) {
        case 61441: //发送失败
            if((0 != msg.arg2) && (8 == param1)) {  
                bRet = checkSendFailure();
            } 
            break;
        case 61442: //升级应答
            if ((8 == param1)) {
            	bRet = onUpgradeResponse((BuildResponse)param3, param2);
            }           
            break;
        case 61446: //网络超时
            if (8 == param1) {
            	bRet = checkNetTimeout();
            }
            break;
        default:
            break;
        }

        return bRet;
    }
    
    /**
     * Closes the wait dialog first in both branches. Success needs a non-null reply and result
     * code 0; otherwise showErrorByCode runs and the screen stays open. The method always returns
     * true.
     */
    protected boolean onUpgradeResponse(BuildResponse resp, int resultCode) {
    	 Log.i("zhangsan", "---upgradeResp: -----------------------");
        dismissNetDialog();
        if((null != resp)&&(0 == resultCode) ) {
        	// The task targets level + 1 and takes its id and duration from the reply. startTime
        	// is nanoTime divided by 1,000,000, which is milliseconds on the monotonic clock
        	// rather than wall time.
        	UpgradeTask UpgradeTask = new UpgradeTask();
			UpgradeTask.targetId = buildingId;
			UpgradeTask.upgradeType = UpgradeType.UPTYPE_BUILDING;
			UpgradeTask.taskId = resp.getId();
			UpgradeTask.duration = resp.getDuration();
			UpgradeTask.level = level + 1;
			UpgradeTask.startTime = System.nanoTime() / 1000000;
			UpgradeTask.state = 161;
			UpgradeTask.targetType = buildingType;
			GameManager.getInstance().getSpeedupManager().addTask(UpgradeTask);
        	
        	setResult(RESULT_OK, null);
        	// Unregistering before finish keeps later replies away from a closing screen.
        	// MainActivity is notified only if ActivityHolder still holds an instance.
        	MessageSender.removeListener(this);
        	MainActivity mainActivity = (MainActivity) ActivityHolder.activity;
			if (mainActivity != null) {
				mainActivity.postMessage(8, 168, 0, null, null);
			}
                        
            finish();
            Log.i("zhangsan", "---upgradeResp---duration:"+UpgradeTask.duration);
        } else {
            showErrorByCode(resultCode);
        } 
        
        return true;
    }


    /**
     * Repeats the upgrade checks with toasts. It first checks the max level from the building
     * table for this type, then whether stock covers the level + 1 cost from the tower or trap
     * table. It does not check the city-defence requirement.
     */
    protected boolean canUpgrade()
    {
    	
        boolean ret = false;
        BuildingEntry buildentry = ConfigManager.getInstance().getBuildingTable(false).get(buildingType);
        if(level+1>buildentry.maxLevel){
        	Toast.makeText(DefenBuildingUpgradeActivity.this, getString(R.string.maxleveltips), 1).show();
        }else{//未到最高等级
        	ResourceGenerator generate  = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
        	ResourceCost curCost = new ResourceCost();
            generate.fillResources(curCost);
            BuildingCostTable costtable = null;
            if(15==buildingType){
            	costtable=ConfigManager.getInstance().getArrowTowerCosts(false);
            }else if(16==buildingType){
            	costtable=ConfigManager.getInstance().getTrapCosts(false);
            }
            
            ResourceCost needCost = costtable.get(level+1);
            if(curCost.covers(needCost)){            	
            	ret = true;
            }else{//资源不足
            	Toast.makeText(DefenBuildingUpgradeActivity.this, getString(R.string.resourceLackTip), 1).show();
            }
        }      
        
        return ret;
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without AppState.ready the screen closes before any layout is set or listener
        // registered.
        if (!AppState.ready)
        {
            finish();
            return;
        }
        setContentView(R.layout.layout_defenbuildingupgrade);

		//获取传递的参数
		level = getIntent().getIntExtra("level", 1);
		buildingType = getIntent().getIntExtra(
				"buildingtype", 0);
		buildingId = getIntent().getLongExtra(
				"buildingid", 0);
		
		//当前界面的操作事件重新设置
		Button help = (Button) findViewById(R.id.btn_help);
        help.setOnClickListener(new OnClickListener(){  
            public void onClick(View v) { 
            }
        } );
       
		Button close = (Button) findViewById(R.id.btn_close);
		close.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_CANCELED, null);
				MessageSender.removeListener(DefenBuildingUpgradeActivity.this);
				finish();
			}
		});
		
        // Must run before the button check below, because it sets needCityDefenceLevel.
        refreshView();
        
        //升级条件判断
		Button selectok = (Button) findViewById(R.id.btn_selectok);
		ResourceGenerator generate = (ResourceGenerator) GameManager
				.getInstance().getTimerManager().get("generateres");
		ResourceCost curcost = new ResourceCost();
		generate.fillResources(curcost);
		BuildingCostTable costtable = null;
		if (15 == buildingType) {
			costtable = ConfigManager.getInstance().getArrowTowerCosts(false);
		} else if (16 == buildingType) {
			costtable = ConfigManager.getInstance().getTrapCosts(false);
		}

		ResourceCost needCost = costtable.get(level + 1);
		// A disabled button gets no click listener, only the non-focusable grey style. The
		// resource test is checked before the city-defence test.
		if (!curcost.covers(needCost)) {// 资源不足
			selectok.setFocusable(false);
			selectok.setBackgroundResource(R.drawable.btn_com_nf);
			selectok.setTextColor(getResources().getColor(R.color.Gray));
		} else if (GameManager.getInstance().getTechList().getTech(8)
				.level < needCityDefenceLevel) {// 城府等级不够
			selectok.setFocusable(false);
			selectok.setBackgroundResource(R.drawable.btn_com_nf);
			selectok.setTextColor(getResources().getColor(R.color.Gray));
		} else {
			selectok
					.setOnClickListener(new DefenBuildingUpgradeClickListener(this));
		}

		// Registered after setup, so handleMessage receives upgrade replies while the screen is
		// open.
		MessageSender.addListener(this);
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back sets RESULT_CANCELED and unregisters, then super handles the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            setResult(RESULT_CANCELED, null);
            MessageSender.removeListener(this);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removal is repeated here to cover exits that bypass the close and back handlers.
        MessageSender.removeListener(this);
        super.onDestroy();
    }
    
}
