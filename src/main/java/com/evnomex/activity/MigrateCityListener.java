/*
 * Handles the confirm button of the city migration dialog. It refuses while speedup is locked,
 * closes the dialog, and checks the gold cost. It then marks both the old and the new city tiles
 * as pending on the world map when that screen is showing. Finally it sends a move-capital request
 * for migrateCity with the target coordinates.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.Game;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.BuildItemBuilder;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex_8849.hszg.R;

import engine.math.CityMarker;

class MigrateCityListener implements View.OnClickListener
{
   final MainActivity activity;

   MigrateCityListener(MainActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      // A lock leaves the dialog open and only shows a toast.
      if(GameManager.getInstance().getSpeedupManager().isLocked())
      {
         activity.showToast(R.string.tsCannotMigrateCity);
      }
      else
      {
         // The dialog is closed and cleared before the gold check, so a shortage alert appears
         // with the dialog already gone.
         if(activity.migrateDialog != null)
         {
            activity.migrateDialog.dismiss();
            activity.migrateDialog = null;
         }
         // With consumeAmount 500 and migrateRequest.gold 400 the shortage alert shows. Equal
         // values proceed.
         if(activity.consumeAmount > activity.migrateRequest.gold)
         {
            activity.showAlert(activity.getString(R.string.accountLackTip));
         }
         else
         {
            // Tiles are queued only when the world map is the current screen. The move request is
            // sent in every scene.
            if(Game.getInstance().getCurrentScreen() instanceof WorldMapScreen)
            {
               CityMarker marker1 = new CityMarker(
                  activity.migrateCity.storage.x, activity.migrateCity.storage.y);
               WorldMapScreen map = (WorldMapScreen)Game.getInstance().getCurrentScreen();
               map.pendingTiles.add(marker1);
               CityMarker marker2 = new CityMarker(
                  activity.targetCity.storage.x, activity.targetCity.storage.y);
               // Both the source and the target tiles go into pendingTiles.
               map.pendingTiles.add(marker2);
            }
            BuildItemBuilder builder = BuildItem.newBuilder();
            // The coordinates are cast to int, so a fractional x such as 12.7 is sent as 12.
            builder.setX((int)(activity.targetCity.storage.x));
            builder.setY((int)(activity.targetCity.storage.y));
            builder.setFlag(false);
            // The request names the city being moved by migrateCity.id and carries the target
            // position in the built item.
            MessageSender.sendMoveCapital(activity.migrateCity.id,builder.build());
            activity.showAlert(activity.getString(R.string.dataRequesting));
         }
      }
   }
}
