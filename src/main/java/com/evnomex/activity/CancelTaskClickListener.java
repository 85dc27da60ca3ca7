/*
 * Handles the confirm button of the personal recall dialog for the action chosen earlier through
 * pendingMiliId. It either reports too little gold or sends a CANCEL_TASK packet and shows a wait
 * dialog.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.AttackRequest;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

class CancelTaskClickListener implements View.OnClickListener
{
   final MiliActionActivity activity;

   CancelTaskClickListener(MiliActionActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      // pendingMiliId is set by ItemActionClickListener or ItemStatusClickListener before the
      // recall dialog opens.
      AttackRequest rej = (AttackRequest)activity.personalActionMap.get(activity.pendingMiliId);
      // Only an action in state 162 is cancelled. In any other state the click leaves the dialog
      // open and sends nothing.
      if(162 == rej.state)
      {
         // With surplusGold 10 and recallCost 20 the dialog closes and the shortage alert shows.
         // Equal amounts pass.
         if(activity.surplusGold < activity.recallCost)
         {
            activity.recallDialog.dismiss();
            activity.showAlert(activity.getString(R.string.accountLackTip));
         }
         else
         {
            activity.recallDialog.dismiss();
            MessageBuilder builder = MessageBuilderFactory.newBuilder();
            builder.setType(RequestType.CANCEL_TASK);
            builder.setId(activity.pendingMiliId);
            // The packet is sent with pendingMiliId as the second argument, the same id set on the
            // builder.
            MessageSender.sendPacket(builder.build(), activity.pendingMiliId);
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
         }
      }
   }
}
