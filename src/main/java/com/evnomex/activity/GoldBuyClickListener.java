/*
 * Handles the buy button on the resource shop screen. With no amount chosen it only shows a toast.
 * Otherwise it builds an action request that holds the amount and a goods entry, paid in PC_RMB,
 * with one resource of the chosen type and amount. Shop type 4 sends this as AL_BUY_RES through
 * sendPacket2 without a city id. Every other shop type adds the current city id and sends
 * BUY_RES_FROM_SYS_SHOP through sendPacket3. Both paths then show a waiting dialog.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionRequestBuilder;
import com.evnomex.proto.ActionRequests;
import com.evnomex.proto.ChestRequestBuilder;
import com.evnomex.proto.CurrencyType;
import com.evnomex.proto.Goods;
import com.evnomex.proto.ItemCategory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceItemBuilder;
import com.evnomex.proto.ResourceType;
import com.evnomex_8849.hszg.R;

public class GoldBuyClickListener implements View.OnClickListener
{
    final GoldBuySubActivity activity;

    public GoldBuyClickListener(GoldBuySubActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View arg0)
    {
        // buyAmount is set by the seek bar and text-box handlers; zero or a negative value means
        // nothing was picked.
        if (activity.buyAmount <= 0)
        {
            Toast.makeText(activity, activity.getString(R.string.plsChooseBuyNum), Toast.LENGTH_SHORT).show();
        }
        else if (4 == activity.shopType)
        {
            // The two branches build the same goods payload and differ only in the city id, the
            // request type and the send method.
            ActionRequestBuilder amb = ActionRequests.newBuilder();
            amb.setAmount(activity.buyAmount);
            ChestRequestBuilder c = Goods.newBuilder();
            c.setCurrencyType(CurrencyType.PC_RMB);
            c.setItemCategory(ItemCategory.TM_RES);
            ResourceItemBuilder rb = ResourceEntry.newBuilder();
            // ResourceType.forNumber turns the activity's stored int back into the enum value.
            rb.setType(ResourceType.forNumber(activity.resourceType));
            rb.setAmount(activity.buyAmount);
            c.addRes(rb.build());
            amb.setGoods(c.build());
            MessageBuilder mq = MessageBuilderFactory.newBuilder();
            mq.setRequestType(RequestType.AL_BUY_RES);
            amb.setHeader(mq);
            ActionRequests request = amb.build();
            MessageSender.sendPacket2(request);
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        }
        else
        {
            ActionRequestBuilder amb = ActionRequests.newBuilder();
            amb.setAmount(activity.buyAmount);
            // The city id is read from the live game state, so this path needs city data to be
            // loaded.
            amb.setCityId(activity.gameState.getCityData().cityId.get());
            ChestRequestBuilder c = Goods.newBuilder();
            c.setCurrencyType(CurrencyType.PC_RMB);
            c.setItemCategory(ItemCategory.TM_RES);
            ResourceItemBuilder rb = ResourceEntry.newBuilder();
            rb.setType(ResourceType.forNumber(activity.resourceType));
            rb.setAmount(activity.buyAmount);
            c.addRes(rb.build());
            amb.setGoods(c.build());
            MessageBuilder mq = MessageBuilderFactory.newBuilder();
            mq.setRequestType(RequestType.BUY_RES_FROM_SYS_SHOP);
            amb.setHeader(mq);
            ActionRequests request = amb.build();
            MessageSender.sendPacket3(request);
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        }
    }
}
