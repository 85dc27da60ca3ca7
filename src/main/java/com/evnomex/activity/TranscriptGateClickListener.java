/*
 * Decides whether a tapped chapter gate on the transcript screen can be entered. The checks run in
 * order: the chapter must not exceed maxChapter, the player's rank must meet the chapter's
 * required peerage from the transcript config, and physicalPower must be positive. The first check
 * that fails shows its toast and stops. If all pass, MainActivity opens on screen 105 with the
 * chapter id in "curChapter".
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BannerRank;
import com.evnomex.config.data.MapCell;
import com.evnomex.config.table.PeerageTable;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.ResearchList;
import com.evnomex_8849.hszg.R;

public class TranscriptGateClickListener implements View.OnClickListener{

    final TranscriptActivity activity;

    public TranscriptGateClickListener(TranscriptActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must hold an Integer chapter id; a missing tag makes the unboxing throw
        // NullPointerException.
        int chapterid = (Integer)v.getTag();
        
        ResearchList chapterInfoList = GameManager.getInstance().getResearchList();
        if(chapterInfoList.maxChapter < chapterid){// chapter beyond the highest one that is open
            activity.showToast(R.string.transcriptForwardNotOkTips);
            return;
        }
        PlayerInfo playerInfo = GameManager.getInstance().getPlayerInfo();
        MapCell cell = ConfigManager.getInstance().getTranscriptConfig(false).get(chapterid);
        PeerageTable peerageManager = ConfigManager.getInstance().getBannerRanks(false);

        // A chapter with no config entry skips the peerage check entirely.
        if(cell != null && cell.requiredPeerage > playerInfo.rank){
            String str = activity.getString(R.string.transcriptPeerageNotOk);
            BannerRank peerage = peerageManager.get(cell.requiredPeerage);
            // If the required peerage has no table entry, the generic message stays; if it has
            // one, its name fills the format string.
            if(peerage != null){
                str = String.format(activity.getString(R.string.transcriptNeedWhatPeerage),peerage.name);
            }
            activity.showToast(str);
        }
        else if(chapterInfoList.physicalPower <= 0){
            activity.showToast(R.string.transcriptBuyPhysicalPowerTips);
        }
        else{
            Log.e("dev","gate click " + chapterid);
            Intent intent = new Intent();
            intent.putExtra("screenid", 105);
            Bundle bundle = new Bundle();
            bundle.putInt("curChapter", chapterid);
            
            intent.putExtras(bundle);
            intent.setClass(activity, MainActivity.class);
            activity.startActivityForResult(intent, 0);
        }
    }
    
}
