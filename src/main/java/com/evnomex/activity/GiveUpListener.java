/*
 * Handles the confirm button of the land abandon dialog by sending a cede request for
 * activity.counter. Any pending speedup action blocks it.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

class GiveUpListener implements View.OnClickListener
{
   final MainActivity activity;

   GiveUpListener(MainActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      // While getActionCount is above zero only a toast shows and the dialog stays open.
      if(GameManager.getInstance().getSpeedupManager().getActionCount() > 0)
      {
         activity.showToast(R.string.tsCannotGiveUp);
      }
      else
      {
         activity.abandonDialog.dismiss();
         // counter is set by MainMessageHandler on message 9 with arg1 4096, just before the
         // dialog opens.
         MessageSender.sendCedeLand(activity.counter);
         activity.showAlert(activity.getString(R.string.dataRequesting));
      }
   }
}
