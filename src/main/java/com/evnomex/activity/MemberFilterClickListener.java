/*
 * Re-sorts the army manager's member list by level (1), authority (2) or contribution (3),
 * depending on which button was clicked, and then rebuilds the member rows.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ArmyManager;
import com.evnomex_8849.hszg.R;

/**
 * 成员管理相关的按钮监听
 */
public class MemberFilterClickListener implements View.OnClickListener
{
    final UnionSeeMemberActivity activity;

    public MemberFilterClickListener(UnionSeeMemberActivity res)
    {
        activity = res;
    }

    public void onClick(View v)
    {
        ArmyManager am = activity.gameManager.getArmyManager();
        if (v.getId() == R.id.btn_level)
        {
            am.sort(1);
        }
        else if (v.getId() == R.id.btn_authority)
        {
            am.sort(2);
        }
        else if (v.getId() == R.id.btn_contirbValue)
        {
            am.sort(3);
        }

        // Old rows are cleared first so the rebuilt list does not pile up behind them; this runs
        // even when the click matched none of the three buttons.
        activity.memberListLayout.removeAllViews();
        activity.populateMemberList();
    }
}
