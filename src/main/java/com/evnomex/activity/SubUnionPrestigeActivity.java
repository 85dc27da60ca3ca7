/*
 * Shows an alliance prestige ranking. onCreate registers with MessageSender and requests rank list
 * 2, and handleMessage sends arg1 14 replies to handlePrestigeList. handlePrestigeList replaces
 * items with the reply's prestige entries and notifies UnionPrestigeAdapter. Timeouts and send
 * failures for the same arg1 go to the BaseActivity checks, and the listener is dropped on back
 * and in onDestroy.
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
import com.evnomex.proto.RankAllianceEntry;
import com.evnomex.proto.ScoreType;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class SubUnionPrestigeActivity extends BaseActivity implements MessageHandler {
    
    private ListView listView;

    private UnionPrestigeAdapter adapter;
    
    /**
     * Rows shown for the latest accepted prestige reply.
     */
    ArrayList<RankAllianceEntry> items;

    protected void requestData() {
        // Request (2, 0) and the wait dialog go together; handlePrestigeList dismisses the dialog
        // first thing, whatever the reply holds.
        MessageSender.sendGetRankInfo(2, 0);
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
        if (!AppState.ready) {
            finish();
            return;
        }

        setContentView(R.layout.layout_subunionprestige);
        
        items = new ArrayList<RankAllianceEntry>();
        listView = (ListView)findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new UnionPrestigeItemClickListener(this));
        adapter = new UnionPrestigeAdapter(this, getLayoutInflater());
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
            // Only a nonzero arg2 with arg1 14 counts as a timeout for this screen.
            if (msg.arg2 != 0 && 14 == msg.arg1) {
                return checkNetTimeout();
            }                
            break;
        case 61442:
            if (14 == msg.arg1) {
                return handlePrestigeList((ListResponse)msg.obj, msg.arg2);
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
    
    protected boolean handlePrestigeList(ListResponse resp, int result) {
        boolean success = false;
        dismissNetDialog();
        do {
            // On a null reply or a nonzero result, the error for that code is shown and the
            // previous rows stay on screen.
            if (resp == null || 0 != result) {
                showErrorByCode(result);
                break;
            }
            // A reply of another ranking type is dropped silently and the method returns false.
            if (resp.getType() != ScoreType.PT_ALLIANCE_PRESTIGE)
                break;
            
            items.clear();

            // count bounds both the copy loop and the own-rank test below, so one value decides
            // both.
            int count = resp.getPrestigeCount();
            for (int i = 0; i < count; ++i) {
                RankAllianceEntry e = resp.getPrestigeEntry(i);
                items.add(e);
            }
            
            RankAllianceEntry self = resp.getSelfPrestige();
            // With count 100 and own rank 100 nothing is added; at rank 101 the player's entry
            // becomes the last row.
            if (self.getRank() > count)
                items.add(self);
                
            adapter.notifyDataSetChanged();
            
            success = true;
        }
        while (false);
        return success;
    }

}
