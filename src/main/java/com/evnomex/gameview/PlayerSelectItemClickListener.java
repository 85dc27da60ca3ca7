/*
 * Reports the tapped friend to the PlayerSelectDialog's callback. The position is looked up in the
 * game's friend list, and that friend's id and name go into an Intent as playerid and playername
 * with result code 0. The dialog is dismissed even when no callback is set.
 */
package com.evnomex.gameview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evnomex.game.ApplyEntry;
import com.evnomex.game.GameManager;

class PlayerSelectItemClickListener implements AdapterView.OnItemClickListener{
   
    final PlayerSelectDialog dialog;
    
    PlayerSelectItemClickListener(PlayerSelectDialog dialog){
        this.dialog = dialog;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        ApplyEntry entry = GameManager.getInstance().getApplyList().getFriendAt(position);
        
        Intent intent = new Intent();
        intent.putExtra("playerid", entry.playerId);
        intent.putExtra("playername", entry.name);
        
        if(dialog.resultCallback != null){
            dialog.resultCallback.onResult(0, intent);
        }
        
        dialog.dismiss();
    }
}
