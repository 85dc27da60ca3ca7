/*
 * Click handler for a node in the union tech queue, usable only by union ranks 2 and 3. It asks
 * the activity's build queue for a task matching the current tab and the clicked type. With no
 * such task it opens UnionTechLearnActivity if the queue still has room, and with a task it opens
 * UnionSpeedUpActivity for that task.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.TechQueueConfig;
import com.evnomex.game.BuildTask;
import com.evnomex.game.PlayerInfo;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

/**
 * 生产队列节点按钮监听
 */
public class TechItemClickListener implements View.OnClickListener
{
    final UnionTechnologyActivity activity;

    public TechItemClickListener(UnionTechnologyActivity res)
    {
        activity = res;
    }

    @Override
    public void onClick(View v)
    {
        PlayerInfo info = this.activity.gameManager.getPlayerInfo();

        // 只有盟主和副盟主有权限操作生产队列
        if (info.unionRank != 2 && info.unionRank != 3)// 2 盟主 3 副盟主
        {
            return;
        }

        // The view's tag holds the specific tech or formation number for this node.
        int specificType = (Integer) v.getTag();
        BuildTask task = new BuildTask();

        activity.buildQueue.queryTask(activity.tabMode, specificType, task);
        // queryTask fills the fresh task; a taskId still at 0 is read as no task running for this
        // type.
        if (task.taskId == 0)
        {
            ArrayList<BuildTask> tasks = new ArrayList<BuildTask>();
            activity.buildQueue.getTasks(tasks);

            ConfigManager conf = ConfigManager.getInstance();
            TechQueueConfig techQueueConf = conf.getTechQueueConfig(false);
            // 没有空闲的队列不能再添加新的任务
            if (tasks.size() >= techQueueConf.maxUpgradeQueue)
            {
                // Example: with maxUpgradeQueue 2 and two tasks already queued, a third is refused
                // with the queue-full toast.
                Toast.makeText(activity, this.activity.getString(R.string.unionUpdateQueueIsFull),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // 无生产队列则进入升级界面
            Bundle bundle = new Bundle();
            Intent intent = new Intent();

            bundle.putInt("learnUpUpgradeType", activity.tabMode);
            bundle.putInt("learnSpecificType", specificType);
            intent.putExtras(bundle);

            intent.setClass(activity, UnionTechLearnActivity.class);
            // Request code 0 marks the learn screen and the speed-up branch uses 1, so the
            // activity's result handling can tell the two apart.
            activity.startActivityForResult(intent, 0);

        }
        else
        {
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            // 传入加速类型，升级类型，升级科技或升级的兵阵
            bundle.putInt("speedUpType", 2);
            // Type 2 here is the value SpeedUpClickListener treats as an upgrade speed-up; the
            // task id is passed as a long.
            bundle.putInt("speedUpUpgradeType", activity.tabMode);
            bundle.putInt("speedUpSpecificType", specificType);
            bundle.putLong("speedUpTaskId", task.taskId);
            intent.putExtras(bundle);
            intent.setClass(activity, UnionSpeedUpActivity.class);
            activity.startActivityForResult(intent, 1);
        }
    }
}
