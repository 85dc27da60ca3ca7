package com.evnomex.activity;

import android.view.View;

import com.evnomex.Game;
import com.evnomex.network.MessageSender;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex_8849.hszg.R;

import engine.math.CityMarker;

/**
 * Confirms the recall dialog of the selected tile and asks the server to withdraw the tile's troops (by its id).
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
      if(activity.recallDialog != null)
      {
         activity.recallDialog.dismiss();
         activity.recallDialog = null;
      }
      // The tile is queued only when the world map is showing; the withdraw request is sent in any
      // scene.
      if(Game.getInstance().getCurrentScreen() instanceof WorldMapScreen)
      {
         CityMarker marker = new CityMarker(activity.selectedTile.storage.x,
            activity.selectedTile.storage.y);
         WorldMapScreen map = (WorldMapScreen)Game.getInstance().getCurrentScreen();
         map.pendingTiles.add(marker);
      }
      MessageSender.sendWithdrawTroops(activity.selectedTile.id);
      activity.showAlert(activity.getString(R.string.dataRequesting));
   }
}
