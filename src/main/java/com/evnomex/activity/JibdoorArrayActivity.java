/*
 * Shows one battle array's current and next level, the copper and time the next level costs, and a
 * learn or upgrade button that is offered only when the player's copper covers that cost. onCreate
 * reads the array type from the intent, fills the screen through refreshView and only then
 * registers this activity with MessageSender. handleMessage passes messages whose arg1 is 8 either
 * to onLearnResponse or to the base class's timeout and send-failure checks. A successful response
 * queues an UpgradeTask with the speedup manager, posts a message to the main activity and
 * finishes with RESULT_OK.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex_8849.hszg.R;
import com.evnomex.gameguider.TimeSplit;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.EmbattleLevelConfig;
import com.evnomex.game.AppState;
import com.evnomex.game.ArrayInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;
import com.evnomex.proto.BuildResponse;
import com.evnomex.proto.ResultCode;

public class JibdoorArrayActivity extends BaseActivity implements MessageHandler {

    private ConfigManager configManager = ConfigManager.getInstance();
    /**需要升到的阵法等级*/
    private int nextLevel;
    /**当前阵法等级*/
    private int currentLevel;
    /**显示数据管理器*/
    GameManager gameState = GameManager.getInstance();
    /** 阵法*/
    private ArrayInfo currentSkill;
    private TimerManager protocolService = GameManager.getInstance().getTimerManager();
    private EmbattleLevelConfig arrayData;
    private ResourceCost arrayCost;
    /**
     * Starts true, and refreshView only ever sets it to false, when the player's copper is below
     * the next level's copper cost.
     */
    boolean resourcesEnough = true;
    private long lastRefreshTime;
    /** 阵法类型*/
    int arrayType;
	/** 阵法索引（主要用于Extra）*/
    private String arrayTypeExtraKey = "speedupType";
    /**
     * Plain decimal with no grouping, so 12000 becomes "12000".
     */
    public String formatNumber(int amount) {
        return Integer.toString(amount);
    }

    /**
     * Reads the array from the player's item data (0 if unlearned) and sets nextLevel to one more.
     * It fetches the cost row for nextLevel and compares its copper with the copper the
     * "generateres" timer reports. Depending on that comparison, it either wires the action button
     * or hides it.
     */
    public void refreshView() {
        //显示阵法图标和名称
        ImageView arrayImage = (ImageView)findViewById(R.id.battleArrayImg);
        TextView arrayName = (TextView)findViewById(R.id.battleArrayName);
        //显示是否学习
        TextView curLevel = (TextView)findViewById(R.id.arraycurLevel);
        TextView nextLevelText = (TextView)findViewById(R.id.arraynextLevel);
        TextView desc = (TextView) findViewById(R.id.Description);

        desc.setText(ConfigManager.getInstance().getEmbattleTable(false).get(this.arrayType).description);
        // Types outside 1 to 5 match no case, so the image and name keep whatever the layout gives
        // them.
        switch (arrayType) {
        case 1:
            arrayImage.setImageResource(R.drawable.battle_arrows_light);
            arrayName.setText(R.string.methodArrows);
            break;
        case 2:
            arrayImage.setImageResource(R.drawable.battle_trigrams_light);
            arrayName.setText(R.string.methodTrigrams);
            break;
        case 3:
            arrayImage.setImageResource(R.drawable.battle_snake_light);
            arrayName.setText(R.string.methodSnake);
            break;
        case 4:
            arrayImage.setImageResource(R.drawable.battle_fish_light);
            arrayName.setText(R.string.methodFish);
            break;
        case 5:
            arrayImage.setImageResource(R.drawable.battle_cone_light);
            arrayName.setText(R.string.methodCone);
            break;
        }
        currentSkill = gameState.getItemData().getBattleArray(this.arrayType);
        // A null array means the player has not learned it, which is treated as level 0.
        if (currentSkill != null) {
            currentLevel = currentSkill.level;
        }else{
            currentLevel = 0;//如果没学习该阵法，则为0级
        }       
        //下一级
          nextLevel = currentLevel + 1;
        // Only levels 0 to 3 have labels; at currentLevel 3, nextLevel is 4, which matches no case
        // below, so the next-level text keeps its layout value.
        switch(currentLevel){
             case 0:
                 curLevel.setText(R.string.unlearn);
                 break;
             case 1:
                 curLevel.setText(R.string.primary);
                 break;
             case 2:
                 curLevel.setText(R.string.skillful);
                 break;
             case 3:
                 curLevel.setText(R.string.master);
                 break;
         }
         switch(nextLevel){
             case 0:
                 nextLevelText.setText(R.string.unlearn);
                 break;
             case 1:
                 nextLevelText.setText(R.string.primary);
                 break;
             case 2:
                 nextLevelText.setText(R.string.skillful);
                 break;
             case 3:
                 nextLevelText.setText(R.string.master);
                 break;
         }
        //取下一级升级成本数据
        this.arrayData = this.configManager.getEmbattleLevelTable(false).get(this.nextLevel);
        this.arrayCost = arrayData.cost;
        //设置所需铜钱
        ResourceCost cost = new ResourceCost();
        //取当前拥有的资源
        ((ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres")).fillResources(cost);
        TextView coppercashneed = (TextView)findViewById(R.id.resCoppercashneed);
        if(cost.copper<arrayCost.copper){
            resourcesEnough =false;
            coppercashneed.setTextColor(getResources().getColor(R.color.ColorLack));
        }        
        coppercashneed.setText(formatNumber((int)arrayCost.copper));

        //设置所需时间
        TimeSplit t =  new TimeSplit(this, (int)arrayCost.time);
        TextView hour = (TextView)findViewById(R.id.TimerHourneed);
        TextView min = (TextView)findViewById(R.id.TimerMinneed);
        TextView sec = (TextView)findViewById(R.id.TimerSecneed);
        hour.setText(padTwoDigits(t.hours));
        min.setText(padTwoDigits(t.minutes));
        sec.setText(padTwoDigits(t.seconds));
        
        //资源不足提示及学习按钮
        TextView resourceLackTV = (TextView)findViewById(R.id.resourceLackTip);
        Button build = (Button)findViewById(R.id.btn_arrayLearn);
        
        // When copper suffices, the lack tip is hidden and the button reads learn at level 0 or
        // upgrade otherwise. When it falls short, the tip is recoloured and the button is removed,
        // so no request can start from this screen.
        if(resourcesEnough){
            resourceLackTV.setVisibility(View.GONE);
            if(0 == currentLevel) {
	            build.setText(R.string.learn);
            } else {
	            build.setText(R.string.upgrade);
            }
			build.setOnClickListener(new JibdoorUpgradeListener2(this));
        }else{
            resourceLackTV.setTextColor(getResources().getColor(R.color.ColorLack));
            build.setVisibility(View.GONE);          
        }
    }
  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a ready app state, the activity closes before any layout is set or listener is
        // registered.
        if (false == AppState.ready) {
            finish();
            return;
        }
        
        this.setContentView(R.layout.layout_jibdoorarray);
        //帮助按钮
        ((Button)findViewById(R.id.btn_help)).setOnClickListener(new HelpClickListener4(this, R.string.jibdoorArrayHelp));
        //绑定关闭button
        ((Button)findViewById(R.id.btn_close)).setOnClickListener(new CloseClickListener3(this));
        // The starting intent must carry extras; if the key is absent, Bundle.getInt yields 0,
        // which matches no array type in refreshView.
        this.arrayType = this.getIntent().getExtras().getInt(this.arrayTypeExtraKey);
        this.lastRefreshTime = gameState.getPlayerInfo().refreshTime;
        this.refreshView();
        // Registered after the first refresh. It is removed on back, after a successful learn
        // response or in onDestroy.
        MessageSender.addListener(this);           
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back unregisters first so replies stop reaching a finished activity, reports
        // RESULT_CANCELED, and still lets the superclass handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MessageSender.removeListener(this);
            setResult(Activity.RESULT_CANCELED, null);
            finish();
        } 
        return super.onKeyDown(keyCode, event);
    }   
    
    /**
     * 建造请求返回
     */    
    public void onLearnRequested(){
    }
    /**
     * Upgrade请求返回
     */
    
    public boolean onLearnResponse(BuildResponse response){
            boolean isok = false;
            dismissNetDialog();
            // A null response only dismisses the dialog and returns false; an error response also
            // shows the error for its numeric code. In both cases the listener stays registered.
            if(response == null || ResultCode.OK != response.getResult()){
                if(response != null){
                    showErrorByCode(response.getResult().getNumber());
                }
            } else {
                // The listener is removed only on success, before the task is built and the
                // activity finishes.
                MessageSender.removeListener(this);
                onLearnRequested();
                //设置状态
                UpgradeTask taskInfo = new UpgradeTask();
                taskInfo.taskId = response.getTaskId();
                taskInfo.cityId = this.gameState.getCityData().id;
                taskInfo.upgradeType = UpgradeType.UPTYPE_BATTLEARRAY;
                taskInfo.targetId = this.arrayType;
                // the queue's lookups (findUpgrade) match the array by its type
                taskInfo.targetType = this.arrayType;
                // The task records the level being upgraded from (currentLevel), not nextLevel.
                taskInfo.level = this.currentLevel;
                // nanoTime divided by a million gives monotonic milliseconds, not wall-clock time;
                // the duration comes from the server's remaining time.
                taskInfo.startTime = System.nanoTime() / 1000000;
                taskInfo.duration = response.getRemainTime();
                taskInfo.state = 161;
                //将升级结果放入数据中心
                GameManager.getInstance().getSpeedupManager().addTask(taskInfo);
                // ActivityHolder.activity must be null or a MainActivity, otherwise this cast
                // throws.
                MainActivity akMainActivity = (MainActivity)ActivityHolder.activity;
                // The notification is posted only when a main activity is currently held.
                if (null != akMainActivity) {
                	akMainActivity.postMessage(8, 168, 0, null, null);
                }
                isok = true;
                // RESULT_OK tells the caller the learn request succeeded.
                this.setResult(RESULT_OK);  
                this.finish();
            }
            return isok;        
    }
    
    /**
     * Pads single digits with a leading zero: 7 gives "07", 12 stays "12".
     */
    public String padTwoDigits(int num) {
        return num<10 ? "0" + Integer.toString(num) : Integer.toString(num);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each branch handles a message only when arg1 is 8. The 61441 branch also needs a nonzero
        // arg2, and the 61442 branch returns true whatever onLearnResponse reports. Everything
        // else returns false.
        int command = msg.what;
        switch (command) {
	        case 61442:
	            if (8 == msg.arg1) {
	                this.onLearnResponse((BuildResponse) msg.obj);
	                return true;
	            }
	            break;
            case 61446:
                if (8 == msg.arg1) {
                    return this.checkNetTimeout();
                }
                break;
            case 61441:
                if (0 != msg.arg2 && 8 == msg.arg1) {
                    return this.checkSendFailure();
                }
                break;
            default:
                break;
        }
        return false;
    }
}
