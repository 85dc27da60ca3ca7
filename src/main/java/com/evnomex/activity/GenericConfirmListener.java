/*
 * Confirms a free-war purchase. The scheme at the activity's selectedIndex is read from the
 * configured scheme list, and its id is wrapped in an enhance request with a
 * SELECT_AVOID_WAR_SCHEME header. The request is then sent and a wait dialog is shown.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.GovernScheme;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.EnhanceRequestBuilder;
import com.evnomex.proto.EnhanceRequestFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

/**
 * OK of the free war purchase dialog: sends the picked scheme (request 86); handleSetResult takes
 * the reply.
 */
class GenericConfirmListener implements DialogInterface.OnClickListener {

	final FreeWarSetActivity activity;

	GenericConfirmListener(FreeWarSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// selectedIndex must be a valid index into the scheme list.
		GovernScheme scheme = ConfigManager.getInstance().getSchemeList(false).schemes.get(activity.selectedIndex);
		EnhanceRequestBuilder requestBuilder = EnhanceRequestFactory.newBuilder();
		MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
		messageBuilder.setType(RequestType.SELECT_AVOID_WAR_SCHEME);
		requestBuilder.setHeader(messageBuilder);
		requestBuilder.setSchemeId(scheme.id);
		MessageSender.sendPacket(requestBuilder.build());
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}
}
