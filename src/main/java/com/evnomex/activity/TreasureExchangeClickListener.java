/*
 * Click handler that exchanges a union treasure. If the player's contribution covers the
 * activity's needContribution, it sends an AL_EXCHANGE_MATERIAL request with the exchange count,
 * the treasure's id as kind and its cfgNo as item id, then shows the wait dialog.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.PlayerInfo;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ItemInfoMessage;
import com.evnomex.proto.ItemInfoMessageBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

/**
 * 换取宝物按钮监听
 */
class TreasureExchangeClickListener implements View.OnClickListener
{
    final UnionTreasureExchangeActivity activity;

    TreasureExchangeClickListener(UnionTreasureExchangeActivity res)
    {
        activity = res;
    }

    public void onClick(View v)
    {
        // 检验成员点数是否足够兑换此物品
        PlayerInfo myInfo = activity.gameData.getPlayerInfo();

        // Example: a need of 50 with contribution 50 passes, since equality is enough; with 49 the
        // click does nothing and shows no message.
        if (activity.needContribution <= myInfo.contribution)
        {
            ItemInfoMessageBuilder builder = ItemInfoMessage.newBuilder();
            builder.setCount(activity.exchangeCount);
            builder.setKind(activity.treasure.id);
            builder.setItemId(activity.treasure.cfgNo);

            MessageBuilder mb = MessageBuilderFactory.newBuilder();
            mb.setRequestType(RequestType.AL_EXCHANGE_MATERIAL);
            builder.setCmd(mb);
            MessageSender.sendPacket(builder.build());
            activity.showNetWaitDialog(activity.getString(R.string.gettingnetdata));
        }
    }
}
