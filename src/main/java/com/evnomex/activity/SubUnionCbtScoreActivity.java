/*
 * Shows an alliance war score ranking. onCreate registers with MessageSender and requests rank
 * list 7. handleMessage passes replies with arg1 14 to handleScoreList, which refills items and
 * notifies UnionCbtScoreAdapter. Timeouts and send failures for arg1 14 go to the BaseActivity
 * checks, and the listener is removed on back and in onDestroy.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ListView;

import com.evnomex.game.AppState;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ListResponse;
import com.evnomex.proto.RankAllianceWarEntry;
import com.evnomex.proto.ScoreType;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class SubUnionCbtScoreActivity extends BaseActivity implements MessageHandler {
    
    private ListView listView;

    private UnionCbtScoreAdapter adapter;
    
    /**
     * Cleared and rebuilt from each accepted score reply.
     */
    ArrayList<RankAllianceWarEntry> items;

    protected void requestData() {
        MessageSender.sendGetRankInfo(7, 0);
        showNetWaitDialog(getString(R.string.gettingnetdata));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without AppState.ready the screen closes before any layout is set, any listener is added
        // or any data is requested.
        if (!AppState.ready) {
            finish();
            return;
        }

        setContentView(R.layout.layout_subunioncbtscore);
        
        items = new ArrayList<RankAllianceWarEntry>();
        listView = (ListView)findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new UnionCbtScoreItemClickListener(this));
        adapter = new UnionCbtScoreAdapter(this, getLayoutInflater());
        listView.setAdapter(adapter);
        MessageSender.addListener(this);
        
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageSender.removeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED, null);
            MessageSender.removeListener(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 61441:
            // A zero arg2 on this what falls through and returns false instead of checking for a
            // timeout.
            if (msg.arg2 != 0 && 14 == msg.arg1) {
                return checkNetTimeout();
            }                
            break;
        case 61442:
            if (14 == msg.arg1) {
                return handleScoreList((ListResponse)msg.obj, msg.arg2);
            }
            break;
        case 61446:
            if (14 == msg.arg1) {
                return checkSendFailure();
            }                
            break;
        }
        return false;
    }
    
    protected boolean handleScoreList(ListResponse resp, int result) {
        boolean success = false;
        dismissNetDialog();
        do {
            // dismissNetDialog has already run, so a failed reply clears the wait dialog before
            // its error is shown.
            if (resp == null || 0 != result) {
                showErrorByCode(result);
                break;
            }
            // Replies of any other ranking type return false without touching items.
            if (resp.getType() != ScoreType.PT_ALLIANCE_MILITARY_SCORES_TABLE)
                break;
            
            items.clear();

            int count = resp.getScoreCount();
            for (int i = 0; i < count; ++i) {
                RankAllianceWarEntry e = resp.getScoreEntry(i);
                items.add(e);
            }
            
            RankAllianceWarEntry self = resp.getSelfScore();
            // The own entry is appended only past the listed rows. With 20 rows, own rank 21 gives
            // 21 rows, while rank 5 leaves 20.
            if (self.getRank() > count)
                items.add(self);
                
            adapter.notifyDataSetChanged();
            
            success = true;
        }
        while (false);
        return success;
    }

}
