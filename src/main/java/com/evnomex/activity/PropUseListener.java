package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.UseItemReq;
import com.evnomex.proto.UseItemReqBuilder;
import com.evnomex_8849.hszg.R;

/**
 * "Use" button of a usable prop (type 12). The loudspeaker (item 2002) first asks for its text;
 * any other prop is used at once (USE_ITEM, frame 104; the reply removes one from the knapsack).
 */
public class PropUseListener implements View.OnClickListener {

	final GenericPropActivity activity;

	public PropUseListener(GenericPropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (FeedbackSendListener.LOUDSPEAKER_ACTION == activity.prop.goodsId) {
			activity.showFeedbackDialog();
			return;
		}
		MessageBuilder header = MessageBuilderFactory.newBuilder();
		header.setType(RequestType.USE_ITEM);
		UseItemReqBuilder body = UseItemReq.newBuilder();
		body.setCmd(header);
		body.setItemId(activity.prop.id);
		body.setItemCfgNo((int) activity.prop.goodsId);
		body.setCityId(GameManager.getInstance().getCityData().id);
		MessageSender.sendPacket(body.build());
		activity.showNetWaitDialog(activity.getString(R.string.Requesting));
	}
}
