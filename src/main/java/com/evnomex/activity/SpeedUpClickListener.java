/*
 * Click handler for union speed-up options. If the task's remaining time is already zero or less,
 * it only shows a finished tip. Otherwise it looks up the speed-up config keyed by the clicked
 * button's tag and compares its gold cost with the union's stored gold. When there is enough gold,
 * it sends an AL_SPEEDUP request naming the task and option, records the cost on the activity as
 * costGold, and shows the wait dialog.
 */
package com.evnomex.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.SpeedupConfig;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.SchemeReq;
import com.evnomex.proto.SchemeReqBuilder;
import com.evnomex.proto.SpeedupType;
import com.evnomex_8849.hszg.R;

/**
 * 各种加速按钮的监听
 */
public class SpeedUpClickListener implements View.OnClickListener
{
    final UnionSpeedUpActivity activity;

    public SpeedUpClickListener(UnionSpeedUpActivity res)
    {
        activity = res;
    }

    public void onClick(View v)
    {
        // The tip depends on the activity's speedUpType: 1 gives the training tip, and any other
        // value gives the upgrade tip.
        if (activity.remainingTime <= 0)
        {
            if (activity.speedUpType == 1)
            {
                Toast.makeText(activity, activity.getString(R.string.TrainIsFinishedTip),
                        Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(activity, activity.getString(R.string.UpgradeIsFinishedTip),
                        Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            ResourceCost gold = new ResourceCost();
            // The alliance's gold (its stock, which pays the speed-up) is read into a fresh stock
            // snapshot and narrowed to int for the comparison below.
            activity.gameManager.getResourceStore().copyTo(gold);
            int curGold = (int) gold.gold;
            // The button's tag chooses which option is bought, while the activity's speedUpType
            // chooses the kind of speed-up.
            int speedUpType = (Integer) v.getTag();

            ConfigManager conf = ConfigManager.getInstance();
            SpeedupConfig info = conf.getSpeedupConfigs(false).get(speedUpType);
            // An unknown tag only logs an error; the user sees nothing.
            if (info == null)
            {
                Log.e("kellan", "speedUpInfos == null");
            }
            else
            {

                // Example: with 120 gold and an option costing 150, the lack-of-funds toast is
                // shown and nothing is sent; at exactly 150 the request goes out.
                if (curGold < info.gold)
                {
                    Toast.makeText(activity, activity.getString(R.string.accountLackTip),
                            Toast.LENGTH_SHORT).show();
                }
                else
                {

                    SchemeReqBuilder ss = SchemeReq.newBuilder();
                    // Type 1 maps to training and type 2 to upgrade; any other value leaves the
                    // speed-up type unset on the request.
                    if (activity.speedUpType == 1)
                    {
                        // 训练加速
                        ss.setSpeedupType(SpeedupType.SPD_TRAINING);
                    }
                    else if (activity.speedUpType == 2)
                    {
                        // 升级加速
                        ss.setSpeedupType(SpeedupType.SPD_UPGRADE);
                    }
                    ss.setTaskId(activity.taskId);
                    ss.setSpeedupId(info.id);
                    activity.costGold = info.gold;

                    MessageBuilder mb = MessageBuilderFactory.newBuilder();
                    mb.setRequestType(RequestType.AL_SPEEDUP);
                    ss.setCmd(mb);

                    MessageSender.sendPacket(ss.build());
                    activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
                }
            }
        }
    }
}
