/*
 * Upgrade screen for one building, identified by the long intent extra "buildingID". onCreate
 * looks up the building, loads the config for its current and next level and the resource cost for
 * the next level, and reduces the base build time by the main building's reducePercent.
 * refreshView compares local stock from the "generateres" ResourceGenerator with that cost and
 * turns the confirm button on or off. The screen registers with MessageSender and schedules a
 * countdown under "officialupgrade". handleMessage only acts on events whose arg1 is 8. A
 * successful BuildResponse records an UpgradeTask with the speedup manager, marks the building,
 * notifies MainActivity and finishes with RESULT_OK; the back key unregisters, cancels the timer
 * and finishes with RESULT_CANCELED.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BuildingLevelConfig;
import com.evnomex.gameguider.TimeSplit;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;
import com.evnomex.game.AppState;
import com.evnomex.game.KeyBuildings;
import com.evnomex.game.CityData;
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
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

/**
 * 城建升级界面
 * 
 */
public class OfficialUpgradeActivity extends BaseActivity implements RefreshListener,
        MessageHandler {

    /**
     * Bundle key that onCreate reads as a long building id.
     */
    private String extraKey = "buildingID";

    // 资源配置表
    private ConfigManager dataManager = ConfigManager.getInstance();

    /**
     * Supplies the CityData that every building lookup goes through.
     */
    GameManager gameContext = GameManager.getInstance();

    // 是否有足够资源
    private boolean resourcesEnough = true;
    /**
     * Taken once from the wood view on the first refreshView, then used to restore the normal
     * colour on every resource row.
     */
    private ColorStateList resNormalColors;

    /**
     * Level of the building being upgraded; nextLevel is always level + 1 and is the key into both
     * the level table and the cost table.
     */
    private int level;
    private int nextLevel;
    private BuildingLevelConfig currentLevelData;
    private BuildingLevelConfig nextLevelData;
    /**
     * Cost of reaching nextLevel; its time field is the base build time that onCreate discounts.
     */
    private ResourceCost resourceCost;

    /**
     * Built once in onCreate from the discounted time; refreshView only reads its hours, minutes
     * and seconds.
     */
    private TimeSplit countdown;

    private UpgradeHandler handler = new UpgradeHandler(this);

    TimerManager timer = GameManager.getInstance().getTimerManager();

    /**
     * 将int型的参数转为String
     **/
    public String formatNumber(int num) {
        return Integer.toString(num);
    }

    /**
     * Requires onCreate to have filled the level data, cost and countdown; each resource row shows
     * the required amount and turns red when stock is below it.
     */
    public void refreshView() {

        // 城市数据区域
        TextView curlevel = (TextView) findViewById(R.id.curlevelValue);
        curlevel.setText(formatNumber(level));
        TextView populaceUpper = (TextView) findViewById(R.id.populaceUpper);
        populaceUpper.setText(formatNumber(currentLevelData.populaceUpper));
        TextView coppercashUpper = (TextView) findViewById(R.id.copperUpper);
        coppercashUpper.setText(formatNumber(currentLevelData.copperUpper));
        TextView coppercashOutput = (TextView) findViewById(R.id.copperOutput);
        coppercashOutput.setText(formatNumber(currentLevelData.copperOutput));

        // 升级后的城市数据
        TextView nextlevel = (TextView) findViewById(R.id.nextlevelValue);
        nextlevel.setText(formatNumber(nextLevel));
        TextView nextpopulaceUpper = (TextView) findViewById(R.id.nextpopulaceUpper);
        nextpopulaceUpper.setText(formatNumber(nextLevelData.populaceUpper));
        TextView nextcoppercashUpper = (TextView) findViewById(R.id.nextcopperUpper);
        nextcoppercashUpper.setText(formatNumber(nextLevelData.copperUpper));
        TextView nextcoppercashOutput = (TextView) findViewById(R.id.nextcopperOutput);
        nextcoppercashOutput.setText(formatNumber(nextLevelData.copperOutput));

        // The object stored under "generateres" is cast to ResourceGenerator; fillResources then
        // writes current stock into a new ResourceCost.
        ResourceGenerator db = (ResourceGenerator) GameManager.getInstance().getTimerManager()
                .get("generateres");

        // 本地资源数量
        ResourceCost cost = new ResourceCost();
        db.fillResources(cost);

        TextView woodCount = (TextView) findViewById(R.id.resWoodneed);
        if (resNormalColors == null) {
            resNormalColors = woodCount.getTextColors();
        }
        // For example, a stock of 300 wood against a cost of 500 colours this row red and clears
        // resourcesEnough.
        if (cost.wood < resourceCost.wood) {

            resourcesEnough = false;
            woodCount.setTextColor(getResources().getColor(R.color.ColorLack));
        } else {
            woodCount.setTextColor(resNormalColors);
        }
        // The requirement is cast to int for display; the stock itself is never shown.
        woodCount.setText(formatNumber((int) resourceCost.wood));

        TextView grainCount = (TextView) findViewById(R.id.resGrainneed);
        if (cost.grain < resourceCost.grain) {

            resourcesEnough = false;
            grainCount.setTextColor(getResources().getColor(R.color.ColorLack));
        } else {
            grainCount.setTextColor(resNormalColors);
        }
        grainCount.setText(formatNumber((int) resourceCost.grain));

        TextView ironCount = (TextView) findViewById(R.id.resIronneed);
        if (cost.iron < resourceCost.iron) {

            resourcesEnough = false;
            ironCount.setTextColor(getResources().getColor(R.color.ColorLack));
        } else {
            ironCount.setTextColor(resNormalColors);
        }
        ironCount.setText(formatNumber((int) resourceCost.iron));

        TextView stoneCount = (TextView) findViewById(R.id.resStoneneed);
        if (cost.stone < resourceCost.stone) {

            resourcesEnough = false;
            stoneCount.setTextColor(getResources().getColor(R.color.ColorLack));
        } else {
            stoneCount.setTextColor(resNormalColors);
        }
        stoneCount.setText(formatNumber((int) resourceCost.stone));

        TextView coppercashCount = (TextView) findViewById(R.id.resCoppercashneed);
        if (cost.copper < resourceCost.copper) {

            resourcesEnough = false;
            coppercashCount.setTextColor(getResources().getColor(R.color.ColorLack));
        } else {
            coppercashCount.setTextColor(resNormalColors);
        }
        coppercashCount.setText(formatNumber((int) resourceCost.copper));

        TextView personCount = (TextView) findViewById(R.id.resPersonneed);
        if (cost.population < resourceCost.population) {

            resourcesEnough = false;
            personCount.setTextColor(getResources().getColor(R.color.ColorLack));
        } else {
            personCount.setTextColor(resNormalColors);
        }
        personCount.setText(formatNumber((int) resourceCost.population));

        // 时间
        TextView hour = (TextView) findViewById(R.id.TimerHourneed);
        // Each time part is zero-padded by formatTime.
        hour.setText(formatTime(countdown.hours));

        TextView min = (TextView) findViewById(R.id.TimerMinneed);
        min.setText(formatTime(countdown.minutes));

        TextView sec = (TextView) findViewById(R.id.TimerSecneed);
        sec.setText(formatTime(countdown.seconds));

        // 不够的提示
        TextView lackTip = (TextView) findViewById(R.id.resourceLackTip);
        Button upgradBtn = (Button) findViewById(R.id.upgradeConfirm);
        if (resourcesEnough == true) {

            // 第一区域，资源不足提示
            lackTip.setVisibility(View.GONE);

            // The confirm listener is attached only when every resource suffices. Otherwise the
            // button is hidden until a later refresh finds enough resources.
            upgradBtn.setVisibility(View.VISIBLE);
            upgradBtn.setOnClickListener(new OfficialUpgradeConfirmListener(this));
        } else {

            // When short, the tip turns red and the confirm button is hidden, so no upgrade can be
            // sent from this state.
            lackTip.setTextColor(getResources().getColor(R.color.ColorLack));
            lackTip.setVisibility(View.VISIBLE);
            upgradBtn.setVisibility(View.GONE);
        }
    }

    /** 
     * 时间格式化
     * */
    public String formatTime(int num) {
        // Pads to two digits: 7 becomes "07", 12 stays "12".
        if (num < 10)
            return "0" + Integer.toString(num);
        return Integer.toString(num);
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Only events whose arg1 is 8 are handled; any other event returns false.
        switch (msg.what) {
            case 61441:
                // 61441 with a nonzero arg2 goes to checkSendFailure, and that result becomes the
                // return value.
                if (msg.arg2 != 0 && 8 == msg.arg1) {

                    return checkSendFailure();
                }
                break;
            case 61442:
                // 升级请求的应答
                if (8 == msg.arg1) {
                    // obj is cast to BuildResponse; true is returned whatever onUpgradeResult
                    // reports.
                    onUpgradeResult((BuildResponse) msg.obj);
                    return true;
                }
                break;
            case 61446:
                if (8 == msg.arg1) {
                    // 61446 goes to checkNetTimeout, which decides the return value.
                    return checkNetTimeout();
                }
                break;
        }
        return false;
    }

    public boolean onUpgradeResult(BuildResponse data) {

        // Stays false except on the success path, which returns true directly.
        boolean result = false;

        // 对话框移除
        dismissNetDialog();

        // On success the listener is removed first so no later response reaches this screen, and
        // the countdown is cancelled before the activity finishes.
        if (null != data && ResultCode.OK == data.getResult()) {

            // 移除消息监听
            MessageSender.removeListener(this);
            // 移除升级倒计时
            timer.cancel("officialupgrade");

            // 标记不能再升级
            this.markUpgrading();

            // 建筑升级任务
            UpgradeTask upgradeTask = new UpgradeTask();
            upgradeTask.taskId = data.getTaskId();
            upgradeTask.cityId = gameContext.getCityData().id;
            // targetId reuses the id read from the intent, and level records the level before the
            // upgrade.
            upgradeTask.targetId = this.buildingId;
            upgradeTask.upgradeType = UpgradeType.UPTYPE_BUILDING;
            upgradeTask.level = this.level;
            // Start time in milliseconds from the monotonic System.nanoTime clock; duration comes
            // from the server response.
            upgradeTask.startTime = System.nanoTime() / 1000000;
            upgradeTask.duration = data.getDuration();
            upgradeTask.state = 161;
            // 准备任务
            GameManager.getInstance().getSpeedupManager().addTask(upgradeTask);

            // 通知主界面
            MainActivity parent = (MainActivity) ActivityHolder.activity;
            if (null != parent) {

                parent.postMessage(8, 168, 0, null, null);
            }

            // 设置结果码
            this.setResult(Activity.RESULT_OK);
            // Finishing here, after RESULT_OK is set, passes that result to the caller.
            this.finish();

            return true;
        } else if (null != data) {
            // A non-OK reply shows an error by its numeric code, and the screen stays open with
            // its listener and timer still active.
            showErrorByCode(data.getResult().getNumber());
        }

        return result;
    }

    /** 
     * 建筑ID
     * */
    long buildingId;

    /**
     * The CityData node for this building: y holds its level, width its state, and markUpgrading
     * sets height.
     */
    private TreeNode building;

    private int buildingState;

    /**
     * Reloads the building and its level data so the check uses the current level, resets the
     * flag, then clears it for each resource in short supply; it changes no views but overwrites
     * the fields that refreshView reads.
     */
    public boolean hasEnoughResources() {

        resourcesEnough = true;

        // 建筑信息
        building = gameContext.getCityData().findBuilding(buildingId);
        level = building.y;
        nextLevel = level + 1;
        currentLevelData = dataManager.loadBuildingLevels(false).get(level);
        nextLevelData = dataManager.loadBuildingLevels(false).get(nextLevel);
        // The cost is looked up by nextLevel, the same key as the next-level config.
        resourceCost = dataManager.loadResourceCosts(false).get(nextLevel);

        ResourceGenerator db = (ResourceGenerator) GameManager.getInstance().getTimerManager()
                .get("generateres");

        // 本地资源数量
        ResourceCost cost = new ResourceCost();
        db.fillResources(cost);

        // Uses the same per-resource comparisons as refreshView; one shortfall is enough to make
        // the result false.
        if (cost.wood < resourceCost.wood) {

            resourcesEnough = false;
        }

        if (cost.grain < resourceCost.grain) {

            resourcesEnough = false;
        }

        if (cost.iron < resourceCost.iron) {

            resourcesEnough = false;
        }

        if (cost.stone < resourceCost.stone) {

            resourcesEnough = false;
        }

        if (cost.copper < resourceCost.copper) {

            resourcesEnough = false;
        }

        if (cost.population < resourceCost.population) {

            resourcesEnough = false;
        }

        return this.resourcesEnough;
    }

    /**
     * 重置并刷新
     */
    public void resetAndRefresh() {

        // 重置资源标记
        resourcesEnough = true;

        // 刷新界面
        this.refreshView();
    }

    /**
     * 标记为升级中
     */
    public void markUpgrading() {
        // Changes the shared CityData node, so the change is seen wherever that node is read
        // later.
        building.height = 1;
    }

    @Override
    public void requestRefresh() {

        // Posts code 4 to the UpgradeHandler instead of updating views on the caller's thread.
        Message msg = handler.obtainMessage();
        msg.what = 4;
        handler.sendMessage(msg);
    }

    /**
     * 当横竖屏切换时会调用该方法
     * */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes before any layout, listener or timer is set up when AppState.ready is false.
        if (!AppState.ready) {
            this.finish();
            return;
        }

        this.setContentView(R.layout.layout_officialupgrade);

        Button btnHelp = (Button) findViewById(R.id.btn_help);
        btnHelp.setOnClickListener(new HelpClickListener4(this, R.string.officialUpgradeHelp));

        Button btnClose = (Button) findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new CloseClickListener3(this));

        String strId = extraKey;
        Bundle extras = getIntent().getExtras();
        // Bundle.getLong returns 0 when the key is missing, so the lookup below then searches for
        // building id 0.
        buildingId = extras.getLong(strId); // 建筑ID
        // 建筑信息
        building = gameContext.getCityData().findBuilding(buildingId);
        // 建筑状态
        buildingState = building.width;

        // 标识当前级别
        level = building.y;
        // 即将升上的级别
        nextLevel = level + 1;
        // The current-level config fills the left column; the next-level config and cost fill the
        // right column and the requirement rows.
        currentLevelData = dataManager.loadBuildingLevels(false).get(level);
        nextLevelData = dataManager.loadBuildingLevels(false).get(nextLevel);
        resourceCost = dataManager.loadResourceCosts(false).get(nextLevel);

        // 主城信息
        int level = gameContext.getCityData().findBuilding(KeyBuildings.mainBuildingId).y;
        // Build time is base × (100 − reducePercent) / 100; with reducePercent 20 and a base of
        // 600 this gives 480 seconds, truncated to int for TimeSplit.
        BuildingLevelConfig mainLevelData = dataManager.loadBuildingLevels(false).get(
                level);

        // 效果等于 基础值*(100-折扣率)/100
        float needTime = (100 - mainLevelData.reducePercent) * (float) resourceCost.time / 100.0F;

        // 倒计时
        countdown = new TimeSplit(this, (int) needTime);

        // The first render happens only after every field it reads has been assigned above.
        refreshView();

        // 消息队列
        MessageSender.addListener(this);

        // 添加倒计时
        CountdownTask task = new CountdownTask(this);
        // First run after 1000 ms, then every 1000 ms, under the key cancelled on success and on
        // back.
        timer.schedule("officialupgrade", task, 1000, 1000);

        CityData holder = gameContext.getCityData();

        // Logs both the backup and the current city id with an empty tag.
        android.util.Log.e("", "backup city id ..." + holder.cityId);
        android.util.Log.e("", "current city id ..." + holder.id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 在跟Activity窗口按BACK退出
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // 移除消息监听
            MessageSender.removeListener(this);
            // 移除升级倒计时
            timer.cancel("officialupgrade");

            // 退出时释放
            this.setResult(Activity.RESULT_CANCELED, null);
            this.finish();
        }
        // The event is still passed to the superclass after finish has been called.
        return super.onKeyDown(keyCode, event);
    }
}
