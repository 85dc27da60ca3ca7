/*
 * Confirms a purchase on the transcript screen. It reads the player's gold from the resource timer
 * and compares it with powerCost × buyNum. If gold is short it shows a toast; otherwise it closes
 * the buy dialog and sends a SELECT_RENEW_VIGOR_SCHEME request with buyNum.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.EnhanceRequestBuilder;
import com.evnomex.proto.EnhanceRequestFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

class TranscriptConfirmClickListener implements View.OnClickListener{
    final TranscriptActivity activity;

    TranscriptConfirmClickListener(TranscriptActivity a){
        activity = a;
    }

    public void onClick(View view) {
        // The timer registered as "generateres" is cast to ResourceGenerator and asked to fill a
        // new ResourceCost, so cost.gold is a fresh reading rather than a cached figure.
        ResourceGenerator res = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
        ResourceCost cost = new ResourceCost();
        res.fillResources(cost);
        // Example: powerCost 10 and buyNum 3 need 30 gold, so with 25 gold the toast appears and
        // the buy dialog stays open.
        if((activity.powerCost * activity.buyNum) > cost.gold){
            activity.showToast(R.string.noEnoughGold);
        }
        else{
            activity.buyDialog.dismiss();
            EnhanceRequestBuilder request = EnhanceRequestFactory.newBuilder();
            MessageBuilder msg = MessageBuilderFactory.newBuilder();
            msg.setRequestType(RequestType.SELECT_RENEW_VIGOR_SCHEME);
            request.setHead(msg);
            request.setBuyNum(activity.buyNum);
            MessageSender.sendPacket2(request.build());
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        }
    }

}
