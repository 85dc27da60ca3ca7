/*
 * Click handler for the member action buttons. It finds the member at the position stored in the
 * button's tag, then sends a transfer-leader, promote, demote or expel request according to the
 * button's label, and shows the wait dialog. A position with no member does nothing.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Button;

import com.evnomex.game.ArmyManager;
import com.evnomex.game.ArmyUnit;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

/**
 * 成员管理相关的按钮监听
 */
public class MemberOperateClickListener implements View.OnClickListener
{
    final UnionSeeMemberActivity activity;

    public MemberOperateClickListener(UnionSeeMemberActivity res)
    {
        activity = res;
    }

    public void onClick(View v)
    {
        // The tag must hold an Integer position; the cast unboxes it.
        int posId = (Integer) v.getTag();
        ArmyManager am = activity.gameManager.getArmyManager();
        ArmyUnit castle = am.getArmyAt(posId);
        if (castle != null)
        {
            Button btn = (Button) v;
            // The action is chosen by comparing the visible label with string resources, so
            // whoever sets the label decides which request goes out.
            String btnText = btn.getText().toString();
            if (btnText.equals(activity.getString(R.string.transferLeader)))
            {
                // 转让盟主
                MessageSender.sendDemise(castle.id);
            }
            else if (btnText.equals(activity.getString(R.string.promotion)))
            {
                // 任命副盟主
                MessageSender.sendPromoteAssistant(castle.id);
            }
            else if (btnText.equals(activity.getString(R.string.demotion)))
            {
                // 解任副盟主
                MessageSender.sendRetireAssistant(castle.id);
            }
            else if (btnText.equals(activity.getString(R.string.dismiss)))
            {
                // 开除
                MessageSender.sendExpelMember(castle.id);
            }

            // The dialog appears whenever a member exists at that position, even if the label
            // matched none of the four actions.
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        }
    }
}
