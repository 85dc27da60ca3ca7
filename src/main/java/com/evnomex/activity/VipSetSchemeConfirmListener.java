/*
 * Sends the VIP scheme selection when its dialog is clicked: a SELECT_VIP_SCHEME request carrying
 * activity.selectedScheme goes through MessageSender.sendPacket, then the wait dialog opens.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.EnhanceRequestBuilder;
import com.evnomex.proto.EnhanceRequestFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

class VipSetSchemeConfirmListener implements DialogInterface.OnClickListener {
    final private VIPSetActivity activity;

    VipSetSchemeConfirmListener(VIPSetActivity activity) {
        super();
        this.activity = activity;
    }

    @SuppressWarnings("boxing")
    @Override
    public void onClick(DialogInterface dlg, int which) {
        EnhanceRequestBuilder requestBuilder = EnhanceRequestFactory.newBuilder();
        MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
        messageBuilder.setType(RequestType.SELECT_VIP_SCHEME);
        requestBuilder.setHeader(messageBuilder);
        // Unlike the auto supply scheme request, no owner id is set; only the scheme id travels
        // with the header.
        requestBuilder.setSchemeId(activity.selectedScheme);
        MessageSender.sendPacket(requestBuilder.build());
        activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
    }
}
