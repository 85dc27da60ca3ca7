/*
 * Shows a wealth ranking list. onCreate registers the screen with MessageSender and requests rank
 * list 5. handleMessage routes replies by what and arg1, and handleRichList refills items and
 * calls notifyDataSetChanged on the adapter. A reply with arg1 55 removes each returned id from
 * the game's apply list, and one with arg1 54 reads an id from the response. The listener is
 * removed on back and again in onDestroy, and showPlayerDialog builds one FriendInfoDialog lazily
 * and reuses it for later taps.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ListView;

import com.evnomex.game.ApplyEntry;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.gameview.FriendInfoDialog;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.DissolveFriendshipFactory;
import com.evnomex.proto.ListResponse;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.RankWealthEntry;
import com.evnomex.proto.ScoreType;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

public class SubPlyRichActivity extends BaseActivity implements MessageHandler {
    
    private ListView listView;

    private PlayerRankAdapter adapter;
    
    /**
     * Rows of the current ranking; cleared and refilled on each accepted list reply, so rows from
     * two replies are never mixed.
     */
    ArrayList<RankWealthEntry> items;
    /**
     * Null until the first showPlayerDialog call, then kept and reused.
     */
    FriendInfoDialog dialog;
    ApplyEntry playerInfo;

    /**
     * Sends request (5, 0) together with the wait dialog; handleRichList dismisses that dialog on
     * any list reply, whether it succeeds or not.
     */
    protected void requestData() {
        MessageSender.sendGetRankInfo(5, 0);
        showNetWaitDialog(getString(R.string.gettingnetdata));
    }
    
    protected void showPlayerDialog(ApplyEntry info, boolean addComplete) {
        // The first call builds and shows the dialog and wires its four callbacks. Later calls
        // only swap in the new info and reshow it, so the callbacks are attached once.
        if (dialog == null) {
            dialog = FriendInfoDialog.createAndShow(this, info, addComplete);
            dialog.setBlacklistCallback(new BlacklistCallbackListener(this));
            dialog.setMailCallback(new MailCallbackListener(this));
            dialog.setFriendCallback(new SubPlyRichResultListener(this));
            dialog.setOnDismissListener(new DialogDismissListener(this));
        }
        else {
            dialog.updateView(info, addComplete);
            dialog.ensureShowing();
        }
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

        setContentView(R.layout.layout_subplyrich);
        
        items = new ArrayList<RankWealthEntry>();
        playerInfo = new ApplyEntry();
        listView = (ListView)findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new SubPlyRichItemClickListener(this));
        adapter = new PlayerRankAdapter(this, getLayoutInflater());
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
            // The timeout check runs only when arg2 is nonzero and arg1 is 14. Every other
            // what/arg1 pair falls through to return false, leaving it unhandled by this screen.
            if (msg.arg2 != 0 && 14 == msg.arg1) {
                return checkNetTimeout();
            }                
            break;
        case 61442:
            if (14 == msg.arg1) {
                return handleRichList((ListResponse)msg.obj, msg.arg2);
            }
            else if (54 == msg.arg1) {
                return handleOrderResult((NetResponse)msg.obj, msg.arg2);
            }
            else if (55 == msg.arg1) {
                return handleSelectResult((DissolveFriendshipFactory)msg.obj, msg.arg2);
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
    
    protected boolean handleOrderResult(NetResponse resp, int result) {
        if (resp != null && 0 == result) {
            resp.getInfo().getId();
        }
        return true;
    }
    
    protected boolean handleSelectResult(DissolveFriendshipFactory info, int result) {
        // Only a non-null reply with result 0 changes the apply list; either way the message is
        // reported as handled.
        if (info != null && 0 == result) {
            List<Long> idList = info.getIds();
            for (int i = 0; i < idList.size(); i++) {
                long excete = idList.get(i);
                GameManager.getInstance().getApplyList().remove(excete);
            }
        }
        return true;
    }
    
    protected boolean handleRichList(ListResponse resp, int result) {
        boolean success = false;
        dismissNetDialog();
        do {
            // A null reply or a nonzero result shows the error for that code and leaves items as
            // they were.
            if (resp == null || 0 != result) {
                showErrorByCode(result);
                break;
            }
            // A reply of any other ranking type is ignored without an error, and the method
            // returns false.
            if (resp.getType() != ScoreType.PT_SUPER_RICH)
                break;
            
            items.clear();
            int count = resp.getWealthCount();
            for (int i = 0; i < count; ++i) {
                RankWealthEntry e = resp.getWealthEntry(i);
                items.add(e);
            }
            
            RankWealthEntry self = resp.getSelfWealth();
            // The player's own entry is appended only when its rank lies past the listed rows.
            // With 50 rows, rank 73 adds a 51st row, while rank 12 is already among them and is
            // not repeated.
            if (self.getRank() > count)
                items.add(self);
                
            adapter.notifyDataSetChanged();
            
            success = true;
        }
        while (false);
        return success;
    }

}
