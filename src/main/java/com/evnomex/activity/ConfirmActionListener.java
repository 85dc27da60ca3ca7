package com.evnomex.activity;

import android.view.View;

import com.evnomex.Game;
import com.evnomex.network.MessageSender;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex_8849.hszg.R;

import engine.math.CityMarker;

/**
 * Confirms the selected union and requests player info for its id.
 */
class ConfirmActionListener implements View.OnClickListener
{
   final MainActivity activity;

   ConfirmActionListener(MainActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      if(activity.confirmDialog != null)
      {
         activity.confirmDialog.dismiss();
         activity.confirmDialog = null;
      }
      // The tile is queued only when the world map is showing; the info request is sent in any
      // scene.
      if(Game.getInstance().getCurrentScene() instanceof WorldMapScreen)
      {
         CityMarker marker = new CityMarker(activity.selectedUnion.storage.x,
            activity.selectedUnion.storage.y);
         WorldMapScreen map = (WorldMapScreen)Game.getInstance().getCurrentScene();
         map.pendingTiles.add(marker);
      }
      MessageSender.sendGetPlayerInfo(activity.selectedUnion.id);
      activity.showAlert(activity.getString(R.string.dataRequesting));
      activity.showAlert(activity.getString(R.string.dataRequesting));
   }
}
