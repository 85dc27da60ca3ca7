/*
 * Handles the confirm button of the union recall dialog. With enough gold it sends an AL_RECALL
 * request for pendingUnionId, wrapped in a union info packet. Otherwise it shows a shortage alert.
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

class RecallClickListener implements View.OnClickListener
{
   final MiliActionActivity activity;

   RecallClickListener(MiliActionActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      // With unionSurplusGold 5 and unionRecallCost 6 the dialog closes and the shortage alert
      // shows. Equal values proceed.
      if(activity.unionSurplusGold < activity.unionRecallCost)
      {
         activity.unionRecallDialog.dismiss();
         activity.showAlert(activity.getString(R.string.accountLackTip));
      }
      else
      {
         MessageBuilder builder1 = MessageBuilderFactory.newBuilder();
         builder1.setType(RequestType.AL_RECALL);
         // pendingUnionId is set by ArmyItemClickListener before the dialog opens.
         builder1.setId(activity.pendingUnionId);
         UnionInfoBuilder builder2 = UnionInfoFactory.newBuilder();
         // The inner request is nested in the union info builder, and both carry the same id.
         builder2.setRequest(builder1);
         builder2.setId(activity.pendingUnionId);
         // The packet goes out with 2028 as its second argument.
         MessageSender.sendPacket(builder2.build(), 2028);
         // On the send path the dialog is dismissed only after the packet is sent, then the wait
         // dialog covers the screen.
         activity.unionRecallDialog.dismiss();
         activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
      }
   }
}
