package com.evnomex.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.ItemDef;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.EnhanceRequestBuilder;
import com.evnomex.proto.EnhanceRequestFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

/**
 * Sends the chosen auto supply scheme. supplyType 4 targets getUnionInfo's entry with the AL_
 * request type; other types target getCityData's entry.
 * As a scheme check box's listener it picks that scheme (the box's id is the scheme id).
 */
class AutoSupplySchemeSelectListener implements DialogInterface.OnClickListener, View.OnClickListener {
    final private AutoSupplyActivity activity;
    AutoSupplySchemeSelectListener(AutoSupplyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checking a box picks its scheme and unchecks the others; unchecking it leaves none.
        activity.selectedSchemeId = ((CheckBox) v).isChecked() ? v.getId() : -1;
        for (int i = 0; i < activity.schemeCheckBoxes.size(); i++) {
            if (activity.schemeCheckBoxes.get(i) != v) {
                activity.schemeCheckBoxes.get(i).setChecked(false);
            }
        }
    }

    @SuppressWarnings("boxing")
    @Override
    public void onClick(DialogInterface dlg, int which) {
        if (4 == activity.supplyType) {
            ItemDef landinfo = GameManager.getInstance().getUnionInfo();
            EnhanceRequestBuilder requestBuilder = EnhanceRequestFactory.newBuilder();
            MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
            messageBuilder.setType(RequestType.AL_SELECT_AUTO_BUY_FOOD_SCHEME);
            requestBuilder.setHeader(messageBuilder);
            // selectedSchemeId is sent as it stands; this handler does not check it against -1.
            requestBuilder.setSchemeId(activity.selectedSchemeId);
            // The owner is landinfo.id in this branch and cityData.id in the other.
            requestBuilder.setOwnerId(landinfo.id);
            MessageSender.sendPacket(requestBuilder.build());
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        } else {
            CityData cityData = GameManager.getInstance().getCityData();
            EnhanceRequestBuilder requestBuilder = EnhanceRequestFactory.newBuilder();
            MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
            messageBuilder.setType(RequestType.SELECT_AUTO_BUY_FOOD_SCHEME);
            requestBuilder.setHeader(messageBuilder);
            requestBuilder.setSchemeId(activity.selectedSchemeId);
            requestBuilder.setOwnerId(cityData.id);
            MessageSender.sendPacket(requestBuilder.build());
            // In both branches the wait dialog is shown after sendPacket.
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        }

    }
}
