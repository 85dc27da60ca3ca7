/*
 * Confirms a recall from the recall dialog. When gold covers recallCost, it sends an AL_RECALL
 * command for activity.pendingVarId, which MiliActionTagClickListener sets beforehand, with
 * message code 2028 and shows a waiting dialog. Otherwise it closes the dialog and reports the
 * shortfall without sending anything.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.UnionInfoBuilder;
import com.evnomex.proto.UnionInfoFactory;
import com.evnomex_8849.hszg.R;

class MiliRecallClickListener implements View.OnClickListener {
	final UnionMiliActionActivity activity;
	MiliRecallClickListener(UnionMiliActionActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// A balance equal to the cost is enough; only a smaller one blocks the request.
		if(activity.goldBalance<activity.recallCost)
		{
			activity.recallDialog.dismiss();
			activity.showMessageDialog(activity.getString(R.string.accountLackTip));
			return;
		}
		MessageBuilder cmdBuilder = MessageBuilderFactory.newBuilder();
		cmdBuilder.setType(RequestType.AL_RECALL);
		cmdBuilder.setId(activity.pendingVarId);
		UnionInfoBuilder unionBuilder = UnionInfoFactory.newBuilder();
		unionBuilder.setCmd(cmdBuilder);
		// The same id goes on both the inner command and the outer union message.
		unionBuilder.setId(activity.pendingVarId);
		MessageSender.sendPacket(unionBuilder.build(), 2028);	
		activity.recallDialog.dismiss();
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}

}
