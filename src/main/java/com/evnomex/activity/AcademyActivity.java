/*
 * Builds the screen for one academy building from GameManager's city data, its tech list and the
 * SpeedupManager queue, and keeps the countdowns on that screen current. onCreate reads the
 * building id from the Intent. loadTechItems then turns each tech type into a TechItem holding its
 * level, increments and any running upgrade. populateViews inflates one row per item, stores the
 * countdown TextViews on the item and wires the buttons. Between rebuilds, refreshProgress
 * recomputes remaining seconds from the queue and writes them into those stored views. A matching
 * ActionResult reply, or a RESULT_OK from request 1, runs reloadData, which repeats the
 * load-and-build sequence.
 */
package com.evnomex.activity;

import android.app.Activity;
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.AcademyLevel;
import com.evnomex.data.table.BuildingEntry;
import com.evnomex.data.table.BuildingList;
import com.evnomex.config.table.TechLevelConfig;
import com.evnomex.config.table.TechLevelTable;
import com.evnomex.game.AppState;
import com.evnomex.game.BuildingInfo;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.TechList;
import com.evnomex.game.TreeNode;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.gameguider.TimeSplit;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult;
import com.evnomex.timer.TimerManager;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

/**
 * Shows the academy building and its eleven techs. Each tech row and the academy itself show
 * either a learn/upgrade button or a running countdown with a speedup button. It registers with
 * MessageSender in onCreate and runs a one-second "academyupgrading" timer. Both are removed in
 * the back-key path of onKeyDown and in onDestroy.
 */
public class AcademyActivity extends BaseActivity implements RefreshListener, MessageHandler {
    private TextView residueHourView;
    private TextView residueMinuteView;
    private TextView residueSecondView;
    /**
     * Academy config row for the current buildingLevel. It is read by populateViews for the
     * current speed bonus and refreshed by reloadData.
     */
    private AcademyLevel levelConfig;
    /**
     * Set from gameData.getTechList() and read by loadTechItems through getTech(0..10); null from
     * getTech means that tech is not learned yet.
     */
    private TechList techs;
    /**
     * Copied from building.y in onCreate and reloadData. It is compared against maxLevel to decide
     * whether a next level exists.
     */
    int buildingLevel;
    /**
     * Read once from the Intent extras under buildingIdKey. It is used both to find the TreeNode
     * in the city data and to look up the building's upgrade in the speedup queue.
     */
    long buildingId;
    /**
     * Its height field serves as a flag: populateViews sets it to 1 when an academy upgrade is
     * running and 0 otherwise. refreshProgress only runs the academy countdown while it is 1, and
     * clears it to 0 once the time is used up or the task is gone.
     */
    private TreeNode building;
    private String pageKey = "guhu";
    ScrollView scrollView;
    private ConfigManager configManager = ConfigManager.getInstance();
    String buildingIdKey = "buildingID";
    String speedupIdKey = "speedupID";
    String speedupBuildingIdKey = "speedupBuildingID";
    String speedupTypeIndexKey = "speedupTypeIndex";
    private GameManager gameData = GameManager.getInstance();
    int selectedIndex = 0;
    /**
     * Highest academy level, taken in onCreate from the building table entry with key 9.
     * reloadData does not re-read it.
     */
    int maxLevel = 0;
    private UiHandler handler = new UiHandler(this);
    TimerManager scheduler = GameManager.getInstance().getTimerManager();
    /**
     * One entry per tech type, added in type order 0..10. This makes list position i equal to
     * techType, which populateViews relies on when it picks techIcons[i].
     */
    private ArrayList<TechItem> techItems = new ArrayList<TechItem>();
    /**
     * Reused across ticks by refreshProgress for the academy lookup. handleBuildingReply compares
     * reply ids against its taskId.
     */
    private UpgradeTask upgradeTask = new UpgradeTask();
    /**
     * Must equal the length of techIcons and the number of switch cases in loadTechItems.
     * Otherwise populateViews would index past the icon array.
     */
    private int techCount = 11;
    /**
     * Ordered by techType: entry k is the icon for tech type k.
     */
    private int[] techIcons = new int[] { R.drawable.tech_lumber, R.drawable.tech_smelt, R.drawable.tech_dig, R.drawable.tech_plant,
            R.drawable.tech_detect, R.drawable.tech_march, R.drawable.tech_attack, R.drawable.tech_guard, R.drawable.tech_defence,
            R.drawable.tech_mintage, R.drawable.tech_marksmanship };

    /**
     * Needs populateViews to have run first, because it writes into the hour/minute/second views
     * that populateViews stores on each TechItem and in the residue fields. Without that, those
     * references are still null.
     */
    final void refreshProgress() {
        refreshTechStates();
        for (int i = 0; i < techItems.size(); i++) {
            TechItem t = techItems.get(i);
            // Only rows already counting down are redrawn. A row that refreshTechStates just found
            // running, after being idle at the last populateViews, has no visible countdown until
            // the next rebuild.
            if (1 == t.status) {
                int second = t.residueSeconds;
                // The queue entry can outlive its duration. At that point the row shows 00:00:00
                // and is marked idle, but its button and listener stay as populateViews set them
                // until the next reload.
                if (second <= 0) {
                    second = 0;
                    t.status = 0;
                }
                TimeSplit CT = new TimeSplit(this, second);
                techItems.get(i).hourView.setText(formatTwoDigits(CT.hours));
                techItems.get(i).minuteView.setText(formatTwoDigits(CT.minutes));
                techItems.get(i).secondView.setText(formatTwoDigits(CT.seconds));
            }
        }

        // The academy countdown is skipped entirely unless populateViews found a running building
        // upgrade.
        if (building.height == 1) {
            SpeedupManager spm = GameManager.getInstance().getSpeedupManager();
            // Building lookup: pass the building id and -1 for the tech type. The tech lookups do
            // the reverse. upgradeTask keeps the task's id after the task left the queue, until
            // its 72 reply arrives.
            int second = 0;
            if (spm.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1, upgradeTask)) {
                // Remaining time is duration minus elapsed, in milliseconds, using
                // System.nanoTime()/1000000 as "now". startTime must therefore be on that same
                // millisecond clock. For example, startTime 5000, duration 60000 and now 20500
                // give elapsed 15500, remaining 44500, which is 44 seconds after integer division.
                long sysTime = System.nanoTime() / 1000000;
                long tmp = upgradeTask.startTime;
                tmp = sysTime - tmp;
                long tmp2 = upgradeTask.duration;
                tmp2 = tmp2 - tmp;
                second = (int) (tmp2 / 1000);
                // Once the time runs out, or the task is no longer found, height drops to 0. Later
                // ticks then leave the academy views alone until populateViews sets it again.
                if (second <= 0) {
                    second = 0;
                    building.height = 0;
                }
            } else {
                building.height = 0;
            }
            TimeSplit CT = new TimeSplit(this, second);
            residueHourView.setText(formatTwoDigits(CT.hours));
            residueMinuteView.setText(formatTwoDigits(CT.minutes));
            residueSecondView.setText(formatTwoDigits(CT.seconds));
        }
    }

    public String intToString(int i) {
        return Integer.toString(i);
    }

    /**
     * Rebuilds techItems from scratch for tech types 0 to techCount-1. For each type it combines
     * the learned level from techs, the per-type level table from ConfigManager and the running
     * upgrade, if any, from SpeedupManager.
     */
    public void loadTechItems() {
        SpeedupManager sp = GameManager.getInstance().getSpeedupManager();

        // Cleared first so a reload replaces the rows instead of appending a second set.
        techItems.clear();
        for (int i = 0; i < techCount; i++) {
            TechItem item = new TechItem(this);
            UpgradeTask task = new UpgradeTask();
            BuildingInfo bi;

            // All eleven cases follow the same steps. They differ only in the tech index, the
            // table getter and the name and description strings. A change to one case usually has
            // to be repeated in the other ten.
            switch (i) {
            case 0:
                bi = techs.getTech(0);
                // The fields are preset to 0 so that, if findUpgrade writes nothing, the taskId >
                // 0 check after the switch treats the tech as idle. findUpgrade's return value is
                // not used here.
                task.taskId = 0;
                task.targetId = 0;
                sp.findUpgrade(-1, UpgradeType.UPTYPE_TECH, 0, task);
                // An unlearned tech keeps the running task's id here, or 0. A learned tech has it
                // replaced by the BuildingInfo id just below.
                item.id = task.taskId;
                item.techType = 0;
                item.name = getString(R.string.techlumber);
                item.description = getString(R.string.woodCurincrementdesc);
                if (bi != null) {
                    item.id = bi.id;
                    item.level = bi.level;
                } else {
                    item.level = 0;
                }

                // The level picks which table rows are read for the current and next increment.
                int speedlevel = item.level;
                TechLevelTable mlt = this.configManager.getLumberTechTable(false);
                item.maxLevel = mlt.getMaxLevel();

                // Level 0 has no current row: the current increment is 0 and the next is table row
                // 1.
                if (speedlevel <= 0) {
                    mlt = this.configManager.getLumberTechTable(false);
                    TechLevelConfig ti = mlt.get((speedlevel + 1));
                    item.currentIncrement = 0;
                    item.nextIncrement = ti.increment;
                } else if (speedlevel > 0 && speedlevel < item.maxLevel) {
                    mlt = this.configManager.getLumberTechTable(false);
                    TechLevelConfig ti = mlt.get(speedlevel);
                    item.currentIncrement = ti.increment;
                    mlt = this.configManager.getLumberTechTable(false);
                    ti = mlt.get((speedlevel + 1));
                    item.nextIncrement = ti.increment;
                } else if (speedlevel >= item.maxLevel) {
                    mlt = this.configManager.getLumberTechTable(false);
                    item.currentIncrement = mlt.get(speedlevel).increment;
                    item.nextIncrement = -1;
                }
                break;
            case 1:
                bi = techs.getTech(1);
                task.taskId = 0;
                task.targetId = 0;
                sp.findUpgrade(-1, UpgradeType.UPTYPE_TECH, 1, task);
                item.id = task.taskId;
                item.techType = 1;
                item.name = getString(R.string.techsmelt);
                item.description = getString(R.string.ironCurincrementdesc);
                if (bi != null) {
                    item.id = bi.id;
                    item.level = bi.level;
                } else {
                    item.level = 0;
                }

                int speedlevel1 = item.level;
                TechLevelTable mlt1 = this.configManager.getSmeltTechTable(false);
                item.maxLevel = mlt1.getMaxLevel();

                if (speedlevel1 <= 0) {
                    mlt1 = this.configManager.getSmeltTechTable(false);
                    TechLevelConfig ti = mlt1.get((speedlevel1 + 1));
                    item.currentIncrement = 0;
                    item.nextIncrement = ti.increment;
                } else if (speedlevel1 > 0 && speedlevel1 < item.maxLevel) {
                    mlt1 = this.configManager.getSmeltTechTable(false);
                    TechLevelConfig ti = mlt1.get(speedlevel1);
                    item.currentIncrement = ti.increment;
                    mlt1 = this.configManager.getSmeltTechTable(false);
                    ti = mlt1.get((speedlevel1 + 1));
                    item.nextIncrement = ti.increment;
                } else if (speedlevel1 >= item.maxLevel) {
                    mlt1 = this.configManager.getSmeltTechTable(false);
                    item.currentIncrement = mlt1.get(speedlevel1).increment;
                    item.nextIncrement = -1;
                }
                break;
            case 2:
                bi = techs.getTech(2);
                task.taskId = 0;
                task.targetId = 0;
                sp.findUpgrade(-1, UpgradeType.UPTYPE_TECH, 2, task);
                item.id = task.taskId;
                item.techType = 2;
                item.name = getString(R.string.techdig);
                item.description = getString(R.string.stoneCurincrementdesc);
                if (bi != null) {
                    item.id = bi.id;
                    item.level = bi.level;
                } else {
                    item.level = 0;
                }

                int speedlevel2 = item.level;
                TechLevelTable mlt2 = this.configManager.getDigTechTable(false);
                item.maxLevel = mlt2.getMaxLevel();

                if (speedlevel2 <= 0) {
                    mlt2 = this.configManager.getDigTechTable(false);
                    TechLevelConfig ti = mlt2.get((speedlevel2 + 1));
                    item.currentIncrement = 0;
                    item.nextIncrement = ti.increment;
                } else if (speedlevel2 > 0 && speedlevel2 < item.maxLevel) {
                    mlt2 = this.configManager.getDigTechTable(false);
                    TechLevelConfig ti = mlt2.get(speedlevel2);
                    item.currentIncrement = ti.increment;
                    mlt2 = this.configManager.getDigTechTable(false);
                    ti = mlt2.get((speedlevel2 + 1));
                    item.nextIncrement = ti.increment;
                } else if (speedlevel2 >= item.maxLevel) {
                    mlt2 = this.configManager.getDigTechTable(false);
                    item.currentIncrement = mlt2.get(speedlevel2).increment;
                    item.nextIncrement = -1;
                }
                break;
            case 3:
                bi = techs.getTech(3);
                task.taskId = 0;
                task.targetId = 0;
                sp.findUpgrade(-1, UpgradeType.UPTYPE_TECH, 3, task);
                item.id = task.taskId;
                item.techType = 3;
                item.name = getString(R.string.techplant);
                item.description = getString(R.string.grainCurincrementdesc);
                if (bi != null) {
                    item.id = bi.id;
                    item.level = bi.level;
                } else {
                    item.level = 0;
                }

                int speedlevel3 = item.level;
                TechLevelTable mlt3 = this.configManager.getPlantTechTable(false);
                item.maxLevel = mlt3.getMaxLevel();

                if (speedlevel3 <= 0) {
                    mlt3 = this.configManager.getPlantTechTable(false);
                    TechLevelConfig ti = mlt3.get((speedlevel3 + 1));
                    item.currentIncrement = 0;
                    item.nextIncrement = ti.increment;
                } else if (speedlevel3 > 0 && speedlevel3 < item.maxLevel) {
                    mlt3 = this.configManager.getPlantTechTable(false);
                    TechLevelConfig ti = mlt3.get(speedlevel3);
                    item.currentIncrement = ti.increment;
                    mlt3 = this.configManager.getPlantTechTable(false);
                    ti = mlt3.get((speedlevel3 + 1));
                    item.nextIncrement = ti.increment;
                } else if (speedlevel3 >= item.maxLevel) {
                    mlt3 = this.configManager.getPlantTechTable(false);
                    item.currentIncrement = mlt3.get(speedlevel3).increment;
                    item.nextIncrement = -1;
                }
                break;
            case 4:
                bi = techs.getTech(4);
                task.taskId = 0;
                task.targetId = 0;
                sp.findUpgrade(-1, UpgradeType.UPTYPE_TECH, 4, task);
                item.id = task.taskId;
                item.techType = 4;
                item.name = getString(R.string.techdetect);
                item.description = getString(R.string.detectCurincrementdesc);
                if (bi != null) {
                    item.id = bi.id;
                    item.level = bi.level;
                } else {
                    item.level = 0;
                }

                int speedlevel4 = item.level;
                TechLevelTable mlt4 = this.configManager.getDetectTechTable(false);
                item.maxLevel = mlt4.getMaxLevel();

                if (speedlevel4 <= 0) {
                    mlt4 = this.configManager.getDetectTechTable(false);
                    TechLevelConfig ti = mlt4.get((speedlevel4 + 1));
                    item.currentIncrement = 0;
                    item.nextIncrement = ti.increment;
                } else if (speedlevel4 > 0 && speedlevel4 < item.maxLevel) {
                    mlt4 = this.configManager.getDetectTechTable(false);
                    TechLevelConfig ti = mlt4.get(speedlevel4);
                    item.currentIncrement = ti.increment;
                    mlt4 = this.configManager.getDetectTechTable(false);
                    ti = mlt4.get((speedlevel4 + 1));
                    item.nextIncrement = ti.increment;
                } else if (speedlevel4 >= item.maxLevel) {
                    mlt4 = this.configManager.getDetectTechTable(false);
                    item.currentIncrement = mlt4.get(speedlevel4).increment;
                    item.nextIncrement = -1;
                }
                break;
            case 5:
                bi = techs.getTech(5);
                task.taskId = 0;
                task.targetId = 0;
                sp.findUpgrade(-1, UpgradeType.UPTYPE_TECH, 5, task);
                item.id = task.taskId;
                item.techType = 5;
                item.name = getString(R.string.techmarch);
                item.description = getString(R.string.rapidMarchCurincrementdesc);
                if (bi != null) {
                    item.id = bi.id;
                    item.level = bi.level;
                } else {
                    item.level = 0;
                }

                int speedlevel5 = item.level;
                TechLevelTable mlt5 = this.configManager.getMarchTechTable(false);
                item.maxLevel = mlt5.getMaxLevel();

                if (speedlevel5 <= 0) {
                    mlt5 = this.configManager.getMarchTechTable(false);
                    TechLevelConfig ti = mlt5.get((speedlevel5 + 1));
                    item.currentIncrement = 0;
                    item.nextIncrement = ti.increment;
                } else if (speedlevel5 > 0 && speedlevel5 < item.maxLevel) {
                    mlt5 = this.configManager.getMarchTechTable(false);
                    TechLevelConfig ti = mlt5.get(speedlevel5);
                    item.currentIncrement = ti.increment;
                    mlt5 = this.configManager.getMarchTechTable(false);
                    ti = mlt5.get((speedlevel5 + 1));
                    item.nextIncrement = ti.increment;
                } else if (speedlevel5 >= item.maxLevel) {
                    mlt5 = this.configManager.getMarchTechTable(false);
                    item.currentIncrement = mlt5.get(speedlevel5).increment;
                    item.nextIncrement = -1;
                }
                break;
            case 6:
                bi = techs.getTech(6);
                task.taskId = 0;
                task.targetId = 0;
                sp.findUpgrade(-1, UpgradeType.UPTYPE_TECH, 6, task);
                item.id = task.taskId;
                item.techType = 6;
                item.name = getString(R.string.techattack);
                item.description = getString(R.string.attackCurincrementdesc);
                if (bi != null) {
                    item.id = bi.id;
                    item.level = bi.level;
                } else {
                    item.level = 0;
                }

                int speedlevel6 = item.level;
                TechLevelTable mlt6 = this.configManager.getAttackTechTable(false);
                item.maxLevel = mlt6.getMaxLevel();

                if (speedlevel6 <= 0) {
                    mlt6 = this.configManager.getAttackTechTable(false);
                    TechLevelConfig ti = mlt6.get((speedlevel6 + 1));
                    item.currentIncrement = 0;
                    item.nextIncrement = ti.increment;
                } else if (speedlevel6 > 0 && speedlevel6 < item.maxLevel) {
                    mlt6 = this.configManager.getAttackTechTable(false);
                    TechLevelConfig ti = mlt6.get(speedlevel6);
                    item.currentIncrement = ti.increment;
                    mlt6 = this.configManager.getAttackTechTable(false);
                    ti = mlt6.get((speedlevel6 + 1));
                    item.nextIncrement = ti.increment;
                } else if (speedlevel6 >= item.maxLevel) {
                    mlt6 = this.configManager.getAttackTechTable(false);
                    item.currentIncrement = mlt6.get(speedlevel6).increment;
                    item.nextIncrement = -1;
                }
                break;
            case 7:
                bi = techs.getTech(7);
                task.taskId = 0;
                task.targetId = 0;
                sp.findUpgrade(-1, UpgradeType.UPTYPE_TECH, 7, task);
                item.id = task.taskId;
                item.techType = 7;
                item.name = getString(R.string.techguard);
                item.description = getString(R.string.guardCurincrementdesc);
                if (bi != null) {
                    item.id = bi.id;
                    item.level = bi.level;
                } else {
                    item.level = 0;
                }

                int speedlevel7 = item.level;
                TechLevelTable mlt7 = this.configManager.getGuardTechTable(false);
                item.maxLevel = mlt7.getMaxLevel();

                if (speedlevel7 <= 0) {
                    mlt7 = this.configManager.getGuardTechTable(false);
                    TechLevelConfig ti = mlt7.get((speedlevel7 + 1));
                    item.currentIncrement = 0;
                    item.nextIncrement = ti.increment;
                } else if (speedlevel7 > 0 && speedlevel7 < item.maxLevel) {
                    mlt7 = this.configManager.getGuardTechTable(false);
                    TechLevelConfig ti = mlt7.get(speedlevel7);
                    item.currentIncrement = ti.increment;
                    mlt7 = this.configManager.getGuardTechTable(false);
                    ti = mlt7.get((speedlevel7 + 1));
                    item.nextIncrement = ti.increment;
                } else if (speedlevel7 >= item.maxLevel) {
                    mlt7 = this.configManager.getGuardTechTable(false);
                    item.currentIncrement = mlt7.get(speedlevel7).increment;
                    item.nextIncrement = -1;
                }
                break;

            case 8:
                bi = techs.getTech(8);
                task.taskId = 0;
                task.targetId = 0;
                sp.findUpgrade(-1, UpgradeType.UPTYPE_TECH, 8, task);
                item.id = task.taskId;
                item.techType = 8;
                item.name = getString(R.string.techdefence);
                item.description = getString(R.string.defenceCurincrementdesc);
                if (bi != null) {
                    item.id = bi.id;
                    item.level = bi.level;
                } else {
                    item.level = 0;
                }

                int speedlevel8 = item.level;
                TechLevelTable mlt8 = this.configManager.getDefenceTechTable(false);
                item.maxLevel = mlt8.getMaxLevel();

                if (speedlevel8 <= 0) {
                    mlt8 = this.configManager.getDefenceTechTable(false);
                    TechLevelConfig ti = mlt8.get((speedlevel8 + 1));
                    item.currentIncrement = 0;
                    item.nextIncrement = ti.increment;
                } else if (speedlevel8 > 0 && speedlevel8 < item.maxLevel) {
                    mlt8 = this.configManager.getDefenceTechTable(false);
                    TechLevelConfig ti = mlt8.get(speedlevel8);
                    item.currentIncrement = ti.increment;
                    mlt8 = this.configManager.getDefenceTechTable(false);
                    ti = mlt8.get((speedlevel8 + 1));
                    item.nextIncrement = ti.increment;
                } else if (speedlevel8 >= item.maxLevel) {
                    mlt8 = this.configManager.getDefenceTechTable(false);
                    item.currentIncrement = mlt8.get(speedlevel8).increment;
                    item.nextIncrement = -1;
                }
                break;
            case 9:
                bi = techs.getTech(9);
                task.taskId = 0;
                task.targetId = 0;
                sp.findUpgrade(-1, UpgradeType.UPTYPE_TECH, 9, task);
                item.id = task.taskId;
                item.techType = 9;
                item.name = getString(R.string.techmintage);
                item.description = getString(R.string.copperCurincrementdesc);
                if (bi != null) {
                    item.id = bi.id;
                    item.level = bi.level;
                } else {
                    item.level = 0;
                }

                int speedlevel9 = item.level;
                TechLevelTable mlt9 = this.configManager.getMintageTechTable(false);
                item.maxLevel = mlt9.getMaxLevel();

                if (speedlevel9 <= 0) {
                    mlt9 = this.configManager.getMintageTechTable(false);
                    TechLevelConfig ti = mlt9.get((speedlevel9 + 1));
                    item.currentIncrement = 0;
                    item.nextIncrement = ti.increment;
                } else if (speedlevel9 > 0 && speedlevel9 < item.maxLevel) {
                    mlt9 = this.configManager.getMintageTechTable(false);
                    TechLevelConfig ti = mlt9.get(speedlevel9);
                    item.currentIncrement = ti.increment;
                    mlt9 = this.configManager.getMintageTechTable(false);
                    ti = mlt9.get((speedlevel9 + 1));
                    item.nextIncrement = ti.increment;
                } else if (speedlevel9 >= item.maxLevel) {
                    mlt9 = this.configManager.getMintageTechTable(false);
                    item.currentIncrement = mlt9.get(speedlevel9).increment;
                    item.nextIncrement = -1;
                }
                break;
            case 10:
                bi = techs.getTech(10);
                task.taskId = 0;
                task.targetId = 0;
                sp.findUpgrade(-1, UpgradeType.UPTYPE_TECH, 10, task);
                item.id = task.taskId;
                item.techType = 10;
                item.name = getString(R.string.techmarksmanship);
                item.description = getString(R.string.marksmanshipCurincrementdesc);
                if (bi != null) {
                    item.id = bi.id;
                    item.level = bi.level;
                } else {
                    item.level = 0;
                }

                int speedlevel10 = item.level;
                TechLevelTable mlt10 = this.configManager.getMarksmanshipTechTable(false);
                item.maxLevel = mlt10.getMaxLevel();

                if (speedlevel10 <= 0) {
                    mlt10 = this.configManager.getMarksmanshipTechTable(false);
                    TechLevelConfig ti = mlt10.get((speedlevel10 + 1));
                    item.currentIncrement = 0;
                    item.nextIncrement = ti.increment;
                } else if (speedlevel10 > 0 && speedlevel10 < item.maxLevel) {
                    mlt10 = this.configManager.getMarksmanshipTechTable(false);
                    TechLevelConfig ti = mlt10.get(speedlevel10);
                    item.currentIncrement = ti.increment;
                    mlt10 = this.configManager.getMarksmanshipTechTable(false);
                    ti = mlt10.get((speedlevel10 + 1));
                    item.nextIncrement = ti.increment;
                } else if (speedlevel10 >= item.maxLevel) {
                    mlt10 = this.configManager.getMarksmanshipTechTable(false);
                    item.currentIncrement = mlt10.get(speedlevel10).increment;
                    item.nextIncrement = -1;
                }
                break;

            default:
                break;
            }

            // A positive task id means an upgrade of this tech is in the queue. The row then
            // starts in the countdown state, with its remaining seconds computed the same way as
            // in refreshProgress and clamped at 0.
            if (task.taskId > 0) {
                item.status = 1;

                long sysTime = System.nanoTime() / 1000000;
                long tmp = task.startTime;
                tmp = sysTime - tmp;
                long tmp2 = task.duration;
                tmp2 = tmp2 - tmp;
                int second = 0;
                second = (int) (tmp2 / 1000);
                if (second <= 0) {
                    second = 0;
                }
                item.residueSeconds = second;
            } else {
                // An idle row has no remaining time. populateViews shows it the learn or upgrade
                // button instead of a countdown.
                item.status = 0;
                item.residueSeconds = 0;
            }

            techItems.add(item);
        }
    }

    /**
     * Handles only messages whose what is 61442 and whose arg1 is 72. For these, obj is cast to
     * ActionResult and arg2 is passed on as the result code. Every other message returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        boolean result = false;
        switch (message.what) {
        case 61442:
            if (72 == message.arg1) {
                ActionResult ar = (ActionResult) message.obj;
                result = handleBuildingReply(ar, message.arg2);
            }
            break;
        default:
            break;
        }

        return result;
    }

    /**
     * Reloads the whole screen when a successful reply (non-null action, result 0) carries an
     * upgrade id that is either upgradeTask.taskId or the id of one of the tech rows. It returns
     * true in every case, so handleMessage reports any 72 reply as handled, including null or
     * failed ones.
     */
    protected boolean handleBuildingReply(ActionResult action, int result) {
        if (null != action && 0 == result) {
            // Ids that belong neither to the academy task nor to any row fall through the loop
            // without a reload.
            if (action.getUpgrade().getId() != upgradeTask.taskId) {
                for (int i = 0; i < techItems.size(); i++) {
                    TechItem ti = techItems.get(i);
                    // This works for a running tech because refreshTechStates has overwritten
                    // item.id with the queue task's id.
                    if (action.getUpgrade().getId() == ti.id) {
                        reloadData();
                        return true;
                    }
                }
            } else {
                reloadData();
            }
        }

        return true;
    }

    /**
     * Pads single digits with a leading zero: 7 becomes "07", while 12 stays "12". Callers clamp
     * remaining seconds at 0 before splitting, so only non-negative values arrive from this class.
     */
    public String formatTwoDigits(int value) {
        return value < 10 ? "0" + Integer.toString(value) : Integer.toString(value);
    }

    /**
     * For each tech, looks up its running upgrade by techType and recomputes status and
     * residueSeconds from the current clock. item.id is overwritten with the running task's id and
     * keeps it after the task left the queue, until its 72 reply reloads the list.
     */
    public void refreshTechStates() {
        SpeedupManager spm = GameManager.getInstance().getSpeedupManager();
        for (int i = 0; i < techItems.size(); i++) {
            TechItem item = techItems.get(i);
            int id = item.techType;
            UpgradeTask UT = new UpgradeTask();
            // Preset so that a lookup that writes nothing leaves taskId at 0 and the row is
            // treated as idle.
            UT.taskId = 0;
            UT.targetId = 0;
            spm.findUpgrade(-1, UpgradeType.UPTYPE_TECH, id, UT);

            if (UT.taskId > 0) {
                item.id = UT.taskId;
                item.status = 1;
                long sysTime = System.nanoTime() / 1000000;
                long tmp = UT.startTime;
                tmp = sysTime - tmp;
                long tmp2 = UT.duration;
                tmp2 = tmp2 - tmp;
                int second = 0;
                second = (int) (tmp2 / 1000);
                if (second <= 0) {
                    second = 0;
                }
                item.residueSeconds = second;
            } else {
                item.status = 0;
                item.residueSeconds = 0;
            }
        }
    }

    /**
     * Appends a percent sign to the plain integer, so 15 becomes "15%".
     */
    public String formatPercent(int i) {
        return Integer.toString(i) + "%";
    }

    /**
     * Redraws everything from techItems and the academy fields. It must run after loadTechItems,
     * and it also chooses the academy's upgrade or speedup state that refreshProgress depends on.
     */
    public void populateViews() {
        scrollView = (ScrollView) findViewById(R.id.sv_building3);
        LinearLayout learnList = (LinearLayout) findViewById(R.id.ll_building4);
        // Old rows are removed so that each reload rebuilds the list rather than adding to it.
        learnList.removeAllViews();

        for (int i = 0; i < techItems.size(); i++) {
            LayoutInflater inflater = getLayoutInflater();
            // Each row is inflated without a parent and added to learnList at the end of the loop.
            View view = inflater.inflate(R.layout.tech_item, null);

            ImageView image = (ImageView) view.findViewById(R.id.techImageicon);
            // Uses the list position as the icon index, which is correct only because
            // loadTechItems adds types in order 0..10.
            image.setImageResource(techIcons[i]);

            TextView techLabel = (TextView) view.findViewById(R.id.techitemname);
            TextView techLevel = (TextView) view.findViewById(R.id.techitemlevel);
            TextView curincrementdesc = (TextView) view.findViewById(R.id.techCurincrementdesc);
            TextView curincrement = (TextView) view.findViewById(R.id.techCurincrement);
            LinearLayout NextTechDesc = (LinearLayout) view.findViewById(R.id.tv_NextTechDesc);
            TextView incrementdesc = (TextView) view.findViewById(R.id.Nextincrementdesc);
            TextView colon = (TextView) view.findViewById(R.id.tv_colon);
            TextView nextincrement = (TextView) view.findViewById(R.id.techNextincrement);

            LinearLayout residueTimeView = (LinearLayout) view.findViewById(R.id.residueTimeView);
            // These stored references are what refreshProgress writes to on each tick. Each
            // rebuild replaces them with the new row's views.
            techItems.get(i).hourView = (TextView) view.findViewById(R.id.residueHour);
            techItems.get(i).minuteView = (TextView) view.findViewById(R.id.residueMinute);
            techItems.get(i).secondView = (TextView) view.findViewById(R.id.residueSecond);

            Button btn_learn = (Button) view.findViewById(R.id.btn_techLearn);

            int id = techItems.get(i).techType;
            int level = techItems.get(i).level;
            int topLevel = techItems.get(i).maxLevel;
            int residueTime = techItems.get(i).status;

            techLabel.setText(techItems.get(i).name);
            techLevel.setText(intToString(level));
            // The button's view id is replaced by the tech type, because the learn and speedup
            // listeners for tech rows are built from the activity alone and the tech can be read
            // back from the clicked view.
            btn_learn.setId(id);

            // Status 0 gives an upgrade button for learned techs and a learn button for level 0.
            // Status 1 shows the countdown with a speedup button instead.
            if (residueTime == 0) {
                if (level > 0) {
                    btn_learn.setBackgroundResource(R.drawable.btnpress_upgrade);
                } else {
                    btn_learn.setBackgroundResource(R.drawable.btnpress_learn);
                }
                residueTimeView.setVisibility(View.GONE);
                btn_learn.setOnClickListener(new LearnClickListener(this));
            } else if (1 == residueTime) {
                residueTimeView.setVisibility(View.VISIBLE);
                btn_learn.setBackgroundResource(R.drawable.btnpress_speed);

                float residue = techItems.get(i).residueSeconds;

                int residue2 = (int) residue;
                TimeSplit CT = new TimeSplit(this, residue2);
                techItems.get(i).hourView.setText(formatTwoDigits(CT.hours));
                techItems.get(i).minuteView.setText(formatTwoDigits(CT.minutes));
                techItems.get(i).secondView.setText(formatTwoDigits(CT.seconds));

                btn_learn.setOnClickListener(new SpeedupClickListener(this));
            }

            // Tech type 8 shows its increments as plain numbers. All other types show them with a
            // percent sign.
            if (id == 8) {
                curincrementdesc.setText(techItems.get(i).description);
                curincrement.setText(intToString(techItems.get(i).currentIncrement));
                // At the top level the next-value area shows the top tip instead, and the button
                // is hidden, so no further learn or upgrade can be started from this row.
                if (level >= topLevel) { // upto top
                    incrementdesc.setText(getString(R.string.TechUptoTopTip));
                    incrementdesc.setTextColor(getResources().getColor(R.color.Orange));

                    nextincrement.setVisibility(View.GONE);
                    btn_learn.setVisibility(View.GONE);
                    colon.setVisibility(View.GONE);
                } else {
                    nextincrement.setText(intToString(techItems.get(i).nextIncrement));
                }
            } else {
                curincrementdesc.setText(techItems.get(i).description);
                curincrement.setText(formatPercent(techItems.get(i).currentIncrement));
                if (level >= topLevel) {// upto top
                    incrementdesc.setText(getString(R.string.TechUptoTopTip));
                    incrementdesc.setTextColor(getResources().getColor(R.color.Orange));

                    colon.setVisibility(View.GONE);
                    nextincrement.setVisibility(View.GONE);
                    btn_learn.setVisibility(View.GONE);
                } else {
                    nextincrement.setText(formatPercent(techItems.get(i).nextIncrement));
                }
            }

            learnList.addView(view);
        }

        // building
        TextView curbuildingLevel = (TextView) findViewById(R.id.curbuildingLevel);
        curbuildingLevel.setText(intToString(buildingLevel));

        TextView curlearnSpeedadd = (TextView) findViewById(R.id.curlearnSpeedadd);
        TextView nextlearnSpeedaddDesc = (TextView) findViewById(R.id.nextlearnSpeedaddDesc);
        TextView nextlearnSpeedadd = (TextView) findViewById(R.id.nextlearnSpeedadd);

        // True when buildingLevel is below maxLevel. With maxLevel 20, level 19 shows row 20's
        // speed bonus, while level 20 shows the top tip and hides the next value.
        if (buildingLevel <= maxLevel - 1) {
            AcademyLevel nextlevelconfig = configManager.getAcademyLevelTable(false).get(buildingLevel + 1);
            nextlearnSpeedadd.setText(formatPercent(nextlevelconfig.speedBonus));
        } else {
            nextlearnSpeedaddDesc.setText(getString(R.string.BuildingUptoTopTip));
            nextlearnSpeedaddDesc.setTextColor(getResources().getColor(R.color.Orange));
            nextlearnSpeedadd.setVisibility(View.GONE);
        }
        // The current bonus comes from levelConfig, which onCreate and reloadData set from the
        // same academy table at buildingLevel.
        curlearnSpeedadd.setText(formatPercent(levelConfig.speedBonus));

        LinearLayout academyResiduetime = (LinearLayout) findViewById(R.id.academyResiduetime);
        residueHourView = (TextView) findViewById(R.id.academyResidueHour);
        residueMinuteView = (TextView) findViewById(R.id.academyResidueMinute);
        residueSecondView = (TextView) findViewById(R.id.academyResidueSecond);
        Button btn_upgrade = (Button) findViewById(R.id.academyUpgrade);

        SpeedupManager spm = GameManager.getInstance().getSpeedupManager();
        // A local task is used here. The upgradeTask field is filled only by refreshProgress.
        UpgradeTask UT = new UpgradeTask();
        UT.taskId = 0;
        UT.targetId = 0;
        spm.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1, UT);
        // With no running academy upgrade, height is cleared and the button offers an upgrade. At
        // maxLevel the button is hidden.
        if (UT.taskId <= 0) {
            building.height = 0;
            academyResiduetime.setVisibility(View.GONE);
            btn_upgrade.setText(R.string.upgrade);
            btn_upgrade.setOnClickListener(new AcademyClickListener(this));
            if (buildingLevel >= maxLevel) {
                btn_upgrade.setVisibility(View.GONE);
            }
        } else {
            academyResiduetime.setVisibility(View.VISIBLE);
            // Setting height to 1 is what makes refreshProgress keep updating the academy
            // countdown.
            building.height = 1;

            // Same remaining-time formula as in refreshProgress, clamped at 0 so the first frame
            // never shows a negative time.
            long sysTime = System.nanoTime() / 1000000;
            long tmp = UT.startTime;
            tmp = sysTime - tmp;
            long tmp2 = UT.duration;
            tmp2 = tmp2 - tmp;
            int second = 0;
            second = (int) (tmp2 / 1000);
            if (second <= 0) {
                second = 0;
            }

            TimeSplit CT = new TimeSplit(this, second);
            residueHourView.setText(formatTwoDigits(CT.hours));
            residueMinuteView.setText(formatTwoDigits(CT.minutes));
            residueSecondView.setText(formatTwoDigits(CT.seconds));

            btn_upgrade.setText(R.string.speedup);
            btn_upgrade.setOnClickListener(new SpeedupClickListener(this, 4, buildingId));
        }

        // Posted to the ScrollView's queue, so the task runs later on the UI thread, after this
        // method and the row additions have returned.
        scrollView.post(new ScrollToBottomTask(this));
    }

    /**
     * Linear search by techType, not by list position or item.id. It returns null when no row has
     * that type.
     */
    public TechItem findTechItem(int id) {
        TechItem result = null;
        for (int i = 0; i < techItems.size(); i++) {
            result = techItems.get(i);
            if (result.techType == id) {
                return result;
            }
        }

        result = null;
        return result;
    }

    /**
     * Re-reads the building, its level, its academy config row and the tech list before
     * rebuilding. A level change made elsewhere is picked up here, while maxLevel keeps its
     * onCreate value.
     */
    public void reloadData() {
        this.building = gameData.getCityData().findBuilding(buildingId);
        // The building's y field holds its level. The same assignment is made in onCreate.
        buildingLevel = building.y;
        levelConfig = configManager.getAcademyLevelTable(false).get(buildingLevel);
        techs = gameData.getTechList();
        loadTechItems();
        populateViews();
    }

    @Override
    public void requestRefresh() {
        // No work is done here. A message with what 4 goes to handler, and its handling is in
        // UiHandler.
        Message msg = handler.obtainMessage();
        msg.what = 4;
        handler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (resultCode) {
        case Activity.RESULT_OK:
            // Only request code 1 with RESULT_OK triggers a reload. Other results leave the screen
            // as it is.
            if (1 == requestCode) {
                reloadData();
            }
            break;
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
        // When AppState.ready is false the activity finishes without loading anything, registering
        // the listener or starting the timer. onDestroy still calls removeListener and cancel in
        // that case.
        if (!AppState.ready) {
            finish();

        } else {
            setContentView(R.layout.layout_academy);

            Button btn_help = (Button) findViewById(R.id.btn_help);
            btn_help.setOnClickListener(new HelpClickListener4(this, R.string.academyHelp));

            Button btn_close = (Button) findViewById(R.id.btn_close);
            btn_close.setOnClickListener(new CloseClickListener3(this));

            btn_close.getWindowToken();

            // The starting Intent must carry extras holding a long under "buildingID". The rest of
            // onCreate assumes findBuilding returns a building for it.
            buildingId = getIntent().getExtras().getLong(buildingIdKey);

            this.building = gameData.getCityData().findBuilding(buildingId);
            buildingLevel = building.y;
            levelConfig = configManager.getAcademyLevelTable(false).get(buildingLevel);
            // The academy's level cap comes from the general building table at key 9, not from the
            // academy level table.
            BuildingList maxlevels = configManager.getBuildingTable(false);
            int buildingType = 9;
            BuildingEntry maxlevel = maxlevels.get(buildingType);
            maxLevel = maxlevel.maxLevel;

            // The tech list must be loaded before loadTechItems, and loadTechItems must run before
            // populateViews, since each step reads what the previous one set.
            techs = gameData.getTechList();
            loadTechItems();
            populateViews();

            // Registration comes after the views exist, so a reply that triggers reloadData finds
            // a fully built screen.
            MessageSender.addListener(this);

            CountdownTask task = new CountdownTask(this);
            // First tick after 1000 ms, then every 1000 ms. The name must match the one cancelled
            // in onKeyDown and onDestroy.
            scheduler.schedule("academyupgrading", task, 1000, 1000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the listener and timer are released before finish so no tick or reply reaches
        // this activity while it is closing. The caller receives RESULT_CANCELED with no data.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MessageSender.removeListener(this);
            scheduler.cancel("academyupgrading");

            setResult(Activity.RESULT_CANCELED, null);
            finish();
        }

        // The key event is passed to the superclass for every key, including back.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Repeats the cleanup from the back-key path, so the activity is also released when it is
        // finished some other way.
        MessageSender.removeListener(this);
        scheduler.cancel("academyupgrading");
        super.onDestroy();
    }
}
