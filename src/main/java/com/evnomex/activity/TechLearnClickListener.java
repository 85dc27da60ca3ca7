/*
 * Sends the learn or upgrade request chosen on the learn screen. For upgradeType 1 it sends an
 * advance-tech request, and for 2 a battle-array upgrade, using specificType as the enum number,
 * then shows the wait dialog. Any other upgrade type does nothing.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.AdvanceType;
import com.evnomex.proto.BattleArray;
import com.evnomex_8849.hszg.R;

/**
 * 学习科技和升级兵阵点击响应 
 */
public class TechLearnClickListener implements View.OnClickListener
{
    final UnionTechLearnActivity activity;

    public TechLearnClickListener(UnionTechLearnActivity res)
    {
        activity = res;
    }

    public void onClick(View v)
    {
        // 琢磨科技
        if (activity.upgradeType == 1)
        {
            // When forNumber gives null, meaning no enum value matches, nothing is sent and no
            // dialog is shown.
            AdvanceType type = AdvanceType.forNumber(activity.specificType);
            if (type != null)
            {
                MessageSender.sendAdvanceTech(type);
                activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
            }
        }
        else if (activity.upgradeType == 2)
        {
            // 升级兵阵
            BattleArray array = BattleArray.forNumber(activity.specificType);
            if (array != null)
            {
                MessageSender.sendUpgradeBattleArray(array);
                activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
            }
        }
    }
}
