/*
 * Flips the automatic food purchase setting by sending, through MessageSender, the opposite of the
 * locally cached flag, then shows the data-requesting wait dialog; the request type and the owner
 * id depend on the branch.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.ItemDef;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.SpendGoldReq;
import com.evnomex.proto.SpendGoldReqBuilder;
import com.evnomex_8849.hszg.R;

/**
 * Toggles buying food with gold automatically. supplyType 4 uses the AL_ request for getUnionInfo's
 * entry; every other type uses getCityData.
 */
class AutoSupplyToggleListener implements View.OnClickListener {
    final private AutoSupplyActivity activity;
    AutoSupplyToggleListener(AutoSupplyActivity activity) {
        super();
        this.activity = activity;
    }

    @SuppressWarnings("boxing")
    @Override
    public void onClick(View v) {
        if (4 == activity.supplyType) {
            // The union entry supplies both the current flag and the owner id for this request.
            ItemDef landinfo = GameManager.getInstance().getUnionInfo();
            SpendGoldReqBuilder requestBuilder = SpendGoldReq.newBuilder();
            MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
            messageBuilder.setType(RequestType.AL_SET_SPEND_GOLD_AUTO_BUY_FOOD);
            requestBuilder.setHeader(messageBuilder);
            // The ternary is a negation: a cached enabled of true sends false and false sends
            // true, so the request is always relative to landinfo's current flag, and two clicks
            // before that flag changes send the same value.
            requestBuilder.setEnabled(landinfo.enabled ? false : true);
            requestBuilder.setOwnerId(landinfo.id);
            // The union branch sends with sendPacket2, while the city branch below uses
            // sendPacket.
            MessageSender.sendPacket2(requestBuilder.build());
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        } else {
            CityData cityData = GameManager.getInstance().getCityData();
            SpendGoldReqBuilder requestBuilder = SpendGoldReq.newBuilder();
            MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
            messageBuilder.setType(RequestType.SET_SPEND_GOLD_AUTO_BUY_FOOD);
            requestBuilder.setHeader(messageBuilder);
            // Same toggle based on cityData.active, with cityData.id as the owner id.
            requestBuilder.setEnabled(cityData.active ? false : true);
            requestBuilder.setOwnerId(cityData.id);
            MessageSender.sendPacket(requestBuilder.build());
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        }
    }
}
