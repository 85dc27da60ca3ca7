/*
 * Lists running upgrade tasks and troop training, each row with a countdown and a speed-up button.
 * refreshList pulls fresh tasks and troops from the SpeedupManager and inflates one row for each
 * into container. updateTimes refetches the same data and rewrites only the countdown text,
 * finding rows by their tags. A timer named "commontimer" runs a CountdownTask every second from
 * onCreate until onDestroy cancels it, and requestRefresh hands work to timerHandler as message 5.
 * When rows outnumber live entries, checkRefresh clears container and rebuilds it.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TimeFormatter;
import com.evnomex.game.AppState;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.SpeedupItem;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.TextUtil;
import com.evnomex.game.TroopList;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class TimeManageActivity extends BaseActivity implements RefreshListener {

    /**
     * Holds one row per task and troop. Task rows carry a Long tag (taskId) and troop rows an
     * Integer tag (troop typeId).
     */
    private LinearLayout container = null;

    private TimeManageHandler timerHandler = new TimeManageHandler(this);

    /**
     * tasks and trainQueue are scratch lists, cleared and refilled on every refreshList and
     * updateTimes; checkRefresh compares against their latest sizes.
     */
    private ArrayList<UpgradeTask> tasks = new ArrayList<UpgradeTask>();

    private TroopList trainQueue = new TroopList();

    /**
     * Returns the first child whose tag is an Integer equal to id, or null. The instanceof test
     * keeps Long-tagged task rows from matching even when the numbers coincide.
     */
    private View findViewByTag(int id) {
        View v = null;
        for (int i = 0; i < container.getChildCount(); ++i) {
            v = container.getChildAt(i);
            if (v.getTag() instanceof Integer && id == ((Integer) v.getTag()).intValue()) {
                break;
            }
            // Reset so that a loop ending without a match returns null rather than the last child.
            v = null;
        }
        return v;
    }

    /**
     * The same search over Long tags, used for task rows.
     */
    private View findViewByLongTag(long id) {
        View v = null;
        for (int i = 0; i < container.getChildCount(); ++i) {
            v = container.getChildAt(i);
            if (v.getTag() instanceof Long && id == ((Long) v.getTag()).longValue()) {
                break;
            }
            v = null;
        }
        return v;
    }

    /**
     * Appends rows without clearing container, so callers must start from an empty container.
     * onCreate starts that way, and checkRefresh calls removeAllViews first.
     */
    private void refreshList() {
        SpeedupManager shopInfo = GameManager.getInstance().getSpeedupManager();
        tasks.clear();
        shopInfo.fillUpgradeTasks(tasks);
        trainQueue.clear();
        shopInfo.fillTroops(trainQueue);

        // Milliseconds from System.nanoTime, a monotonic clock, so remaining time is measured on
        // that scale rather than on wall-clock time.
        long curTime = System.nanoTime() / 1000000;

        // One listener per kind is shared by all rows of that kind; the button's tag tells it
        // which target was tapped.
        SpeedupClickListener onBuildingListener = new SpeedupClickListener(this, 4, 0);
        SpeedupClickListener onTrainListener = new SpeedupClickListener(this, 1, 0);
        SpeedupClickListener onTechListener = new SpeedupClickListener(this, 2, 0);
        SpeedupClickListener onBattleArrayListener = new SpeedupClickListener(this, 3, 0);

        String name = "";
        for (int i = 0; i < tasks.size(); ++i) {
            UpgradeTask anTask = tasks.get(i);
            if (UpgradeType.UPTYPE_BUILDING == anTask.upgradeType) {
                name = TextUtil.getBuildingName(anTask.targetId);
            }
            else if (UpgradeType.UPTYPE_BATTLEARRAY == anTask.upgradeType) {
                name = TextUtil.getBattleArrayName(anTask.targetId);
            }
            else if (UpgradeType.UPTYPE_TECH == anTask.upgradeType) {
                name = TextUtil.getTechName(anTask.targetId);
            }

            String title = getString(R.string.upgrade) + name;
            String endTime = "";
            // Remaining ms = duration - (curTime - startTime). A task started at 10,000 and
            // lasting 90,000, read at 40,000, leaves 60,000 ms, which is formatted as 60 seconds.
            // A result of zero or less shows 00:00:00.
            long time = anTask.duration - curTime + anTask.startTime;
            if (time > 0) {
                time /= 1000;
                endTime = TimeFormatter.format(time);
            }
            else {
                endTime = "00:00:00";
            }
            View v = getLayoutInflater().inflate(R.layout.timemanage_item, null);
            v.setTag(Long.valueOf(anTask.taskId));
            TextView tv = (TextView) v.findViewById(R.id.tv_timeName);
            tv.setText(title);
            tv = (TextView) v.findViewById(R.id.tv_timeValue);
            tv.setText(endTime);
            Button btn = (Button) v.findViewById(R.id.btn_speedUp);
            if (UpgradeType.UPTYPE_BUILDING == anTask.upgradeType) {
                // Buildings tag the button with a Long target id, while battle arrays and techs
                // use an Integer, so each listener reads its own tag type.
                btn.setTag(Long.valueOf(anTask.targetId));
                btn.setOnClickListener(onBuildingListener);
            }
            else if (UpgradeType.UPTYPE_BATTLEARRAY == anTask.upgradeType) {
                btn.setTag(Integer.valueOf((int) anTask.targetId));
                btn.setOnClickListener(onBattleArrayListener);
            }
            else if (UpgradeType.UPTYPE_TECH == anTask.upgradeType) {
                btn.setTag(Integer.valueOf((int) anTask.targetId));
                btn.setOnClickListener(onTechListener);
            }
            container.addView(v);
        }

        SpeedupItem anItem = null;
        for (int i = 0; i < trainQueue.getTroopCount(); ++i) {
            anItem = trainQueue.getTroopAt(i);
            name = TextUtil.getTroopName(anItem.target.typeId);
            name = getString(R.string.train) + name;
            String endTime = "";
            long time = anItem.duration - curTime + anItem.startTime;
            if (time > 0) {
                time /= 1000;
                endTime = TimeFormatter.format(time);
            }
            else {
                endTime = "00:00:00";
            }
            View v = getLayoutInflater().inflate(R.layout.timemanage_item, null);
            // Troop rows are tagged by typeId, so updateTimes finds them through findViewByTag.
            v.setTag(Integer.valueOf(anItem.target.typeId));
            TextView tv = (TextView) v.findViewById(R.id.tv_timeName);
            tv.setText(name);
            tv = (TextView) v.findViewById(R.id.tv_timeValue);
            tv.setText(endTime);
            Button btn = (Button) v.findViewById(R.id.btn_speedUp);
            btn.setTag(Integer.valueOf(anItem.target.typeId));
            btn.setOnClickListener(onTrainListener);
            container.addView(v);
        }
    }

    /**
     * Refetches tasks and troops and rewrites the countdown of each row still found by its tag. It
     * then lets checkRefresh rebuild the list if entries have dropped out.
     */
    final void updateTimes() {
        SpeedupManager shopInfo = GameManager.getInstance().getSpeedupManager();
        tasks.clear();
        shopInfo.fillUpgradeTasks(tasks);
        trainQueue.clear();
        shopInfo.fillTroops(trainQueue);
        long curTime = System.nanoTime() / 1000000;
        for (int i = 0; i < tasks.size(); ++i) {
            UpgradeTask anTask = tasks.get(i);
            String endTime = "";
            long time = anTask.duration - curTime + anTask.startTime;
            if (time > 0) {
                time /= 1000;
                endTime = TimeFormatter.format(time);
            }
            else {
                endTime = "00:00:00";
            }
            // A task with no row is skipped here, because rows are only created by refreshList.
            View v = findViewByLongTag(anTask.taskId);
            if (v != null) {
                TextView tv = (TextView) v.findViewById(R.id.tv_timeValue);
                if (tv != null) {
                    tv.setText(endTime);
                }
            }
        }

        SpeedupItem anItem = null;
        for (int i = 0; i < trainQueue.getTroopCount(); ++i) {
            anItem = trainQueue.getTroopAt(i);
            String endTime = "";
            long time = anItem.duration - curTime + anItem.startTime;
            if (time > 0) {
                time /= 1000;
                endTime = TimeFormatter.format(time);
            }
            else {
                endTime = "00:00:00";
            }
            View v = findViewByTag(anItem.target.typeId);
            if (v != null) {
                TextView tv = (TextView) v.findViewById(R.id.tv_timeValue);
                if (tv != null) {
                    tv.setText(endTime);
                }
            }
        }

        checkRefresh();
    }

    // rebuilds the list once finished entries have dropped out of the queues
    private void checkRefresh() {
        // With 5 rows and now 3 tasks plus 1 troop, 5 > 4 triggers a full rebuild; an equal or
        // larger count leaves the rows in place.
        if (container.getChildCount() > tasks.size() + trainQueue.getTroopCount()) {
            container.removeAllViews();
            refreshList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from another screen updates the countdowns at once instead of waiting for the
        // next tick.
        updateTimes();
        switch (resultCode) {
        default:
            break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppState.ready) {
            finish();
            return;
        }

        setContentView(R.layout.layout_timemanage);
        Button btn = (Button) findViewById(R.id.btn_help);
        btn.setOnClickListener(new HelpClickListener4(this, R.string.timeManageHelp));

        btn = (Button) findViewById(R.id.btn_close);
        btn.setOnClickListener(new CloseClickListener3(this));

        container = (LinearLayout) findViewById(R.id.ll_timeList);

        // Rows are built before the timer starts. The first tick comes after 1000 ms and then
        // every 1000 ms.
        refreshList();
        CountdownTask task = new CountdownTask(this);
        GameManager.getInstance().getTimerManager().schedule("commontimer", task, 1000L, 1000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the same name used when scheduling in onCreate.
        GameManager.getInstance().getTimerManager().cancel("commontimer");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED, null);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void requestRefresh() {
        // Posts message 5 to timerHandler instead of touching views in the caller.
        Message msg = timerHandler.obtainMessage();
        msg.what = 5;
        timerHandler.sendMessage(msg);
    }

}
