/*
 * Click handler that withdraws troops from the union. It walks the activity's army list, adds a
 * troop entry for each item with a positive amount, and uses the item id as the unit type number.
 * If at least one entry was added, it sends an AL_WITHDRAW request for the activity's cityId with
 * those forces and shows the wait dialog; otherwise it shows a prompt toast.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.game.InventoryItem;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.Amount;
import com.evnomex.proto.ArmyEntryBuilder;
import com.evnomex.proto.ForceInfoBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnionInfoBuilder;
import com.evnomex.proto.UnionInfoFactory;
import com.evnomex.proto.UnitType;
import com.evnomex_8849.hszg.R;

/**
 * 撤回部队按钮监听
 */
class UnionWithdrawClickListener implements View.OnClickListener
{
    final UnionWithdrawActivity activity;

    UnionWithdrawClickListener(UnionWithdrawActivity res)
    {
        activity = res;
    }

    public void onClick(View v)
    {
        ForceInfoBuilder builder = Amount.newBuilder();

        // The flag keeps an all-zero selection from being sent as an empty withdrawal.
        boolean atLeastOne = false;
        for (int i = 0; i < activity.armyList.getItemCount(); i++)
        {
            ArmyEntryBuilder ai = Troop.newBuilder();
            InventoryItem item = activity.armyList.getItemAt(i);

            if (item.amount > 0)
            {
                atLeastOne = true;
                ai.setNum(item.amount);
                // The item id doubles as the unit type number; the watchers and the seek-bar
                // listener use ids 0 to 3.
                ai.setType(UnitType.forNumber(item.id));
                builder.addTroops(ai);
            }
        }

        // Example: amounts 0, 5, 0, 2 for ids 0 to 3 send two entries, type 1 with 5 and type 3
        // with 2.
        if (atLeastOne)
        {
            MessageBuilder mb = MessageBuilderFactory.newBuilder();
            mb.setRequestType(RequestType.AL_WITHDRAW);

            UnionInfoBuilder w = UnionInfoFactory.newBuilder();

            w.setCmd(mb);
            w.setCityId(activity.cityId);
            w.setForces(builder);

            MessageSender.sendPacket(w.build(), 2044);
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        }
        else
        {
            Toast.makeText(activity, activity.getString(R.string.plsChooseCorps),
                    Toast.LENGTH_SHORT).show();

        }
    }
}
