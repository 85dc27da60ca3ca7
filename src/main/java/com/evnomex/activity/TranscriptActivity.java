/*
 * Drives the gate selection screen and the power purchase dialog. onCreate registers as a
 * MessageSender listener, requests scenario info and shows a wait dialog. handleMessage sends arg1
 * 112 replies to onTranscriptResult, which applies them to the game's ResearchList and redraws the
 * six gate buttons. It sends arg1 114 replies to onBuyPowerResult, which updates power and
 * purchase counts. Gate state comes from ResearchList.gateLevel checked against the player's level
 * and the MapCellTable, while the purchase dialog reads prices and limits from the
 * PowerConfigTable.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.config.data.MapCell;
import com.evnomex.data.config.MapCellTable;
import com.evnomex.data.config.PowerConfigItem;
import com.evnomex.data.config.PowerConfigTable;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.ResearchList;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.FriendPacket;
import com.evnomex.proto.NotifyPacket;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

public class TranscriptActivity extends BaseActivity implements MessageHandler {
    private Button gate1Button;
    private Button gate2Button;
    private Button gate3Button;
    private Button gate4Button;
    private Button gate5Button;
    private Button gate6Button;
    private Button buyPowerButton;
    
    /**
     * gateNumbers, gateIds, grayBackgrounds and pressBackgrounds are parallel arrays, where index
     * i describes the same gate in each.
     */
    private final int[] gateNumbers = {
        1, 2, 3, 4, 5, 6
    };
    
    private final int[] gateIds = {
        R.id.btn_gate_1, R.id.btn_gate_2, R.id.btn_gate_3, R.id.btn_gate_4, R.id.btn_gate_5, R.id.btn_gate_6
    };
    
    /**
     * Holds the null button fields at construction; refreshGateButtons assigns the real views by
     * index.
     */
    private Button[] gateButtons = {
        gate1Button, gate2Button, gate3Button, gate4Button, gate5Button, gate6Button
    };
    
    private final int[]  grayBackgrounds = {
        R.drawable.btn_gate_1_gray, R.drawable.btn_gate_2_gray, R.drawable.btn_gate_3_gray,
        R.drawable.btn_gate_4_gray, R.drawable.btn_gate_5_gray, R.drawable.btn_gate_6_gray
    };
    
    private final int[]  pressBackgrounds = {
        R.drawable.btnpress_gate_1, R.drawable.btnpress_gate_2, R.drawable.btnpress_gate_3,
        R.drawable.btnpress_gate_4, R.drawable.btnpress_gate_5, R.drawable.btnpress_gate_6
    };
    
    /**
     * Built once by showBuyDialog and then reused.
     */
    Dialog buyDialog;
    /**
     * onBuyPowerResult subtracts buyNum from buyableCount and adds it to pending power, so the
     * value it holds when the reply arrives is the amount applied.
     */
    int buyNum = 1;
    /**
     * Price per unit; stays 1 unless power config entry 3 is present.
     */
    int powerCost = 1;
    
    /**
     * On OK, stores the returned power, takes buyNum off the purchases left, then sets pending power to physicalPower plus buyNum. If
     * physicalPower reads 40 and buyNum is 5, pending becomes 45. Then it redraws and requests a
     * sync.
     */
    private boolean onBuyPowerResult(FriendPacket resp) {
        boolean success = false;

        dismissNetDialog();
        
        FriendPacket friend = resp;
        do {
            // A null reply returns false without any error text, but the wait dialog has already
            // been dismissed.
            if (friend == null) {
                break;
            }
            // A non-OK result shows the error for its numeric code and leaves the stored counts
            // unchanged.
            if (ResultCode.OK != friend.getResult()) {
                showErrorByCode(friend.getResult().getNumber());
                break;
            }

            GameManager.getInstance().getResearchList().physicalPower = friend.getPower();
            GameManager.getInstance().getResearchList().buyableCount -= buyNum;
            int totnum = GameManager.getInstance().getResearchList().physicalPower + buyNum;
            GameManager.getInstance().getResearchList().setPendingPower(totnum);
            refreshPhysicalPower();
            
            // The local values are set before the sync request goes out.
            GameManager.getInstance().sendSyncRequest();
            
            success = true;
        }
        while (false);
        return success;
    }
    
    private boolean onTranscriptResult(NotifyPacket resp) {
        boolean success = false;

        dismissNetDialog();

        do {
            if (resp == null) {
                break;
            }
            if (ResultCode.OK != resp.getResult()) {
                showErrorByCode(resp.getResult().getNumber());
                break;
            }
            
            // The notify is applied to ResearchList first, because refreshGateButtons reads
            // gateLevel from it.
            GameManager.getInstance().getResearchList().applyNotify(resp);
            refreshGateButtons();

            success = true;
        }
        while (false);
        return success;
    }

    final void showBuyDialog() {
        // The first call resets buyNum to 1 and builds the dialog; later calls only reshow it if
        // it is hidden.
        if (buyDialog == null) {
            buyNum = 1;
            
            buyDialog = new Dialog(this, R.style.comdialog);
            View v = getLayoutInflater().inflate(R.layout.buy_transcript_power, null);
            Button btn = (Button) v.findViewById(R.id.btn_closeDialog);
            btn.setOnClickListener(new CloseDialogClickListener(buyDialog));

            TextView tv = (TextView) v.findViewById(R.id.tv_stateDesc);
            String temp = getString(R.string.transcriptCurHaveVigorDesc);
            PowerConfigTable config = ConfigManager.getInstance().getPowerConfigs(false);
            // Integer.parseInt throws NumberFormatException if the config value is not a plain
            // integer.
            PowerConfigItem powerConfig = config.get(3);
            if (powerConfig != null) {
                powerCost = Integer.parseInt(powerConfig.value);
            }
            int buyCountUpLimit = 0;
            powerConfig = config.get(2);
            if (powerConfig != null) {
                buyCountUpLimit = Integer.parseInt(powerConfig.value);
            }
            // one purchase buys at most what is left today
            GameManager.getInstance().getResearchList().maxBuyCount = GameManager.getInstance().getResearchList().buyableCount;
            // Shows the current power, the limit, and the purchases used, computed as limit minus
            // buyableCount. A limit of 10 with 7 left shows 3.
            tv.setText(String.format(temp,
                    GameManager.getInstance().getResearchList().physicalPower, 
                    buyCountUpLimit, 
                    buyCountUpLimit - GameManager.getInstance().getResearchList().buyableCount));

            TextView buyFeeTv = (TextView) v.findViewById(R.id.tv_buyDesc);
            temp = getString(R.string.transcriptCurBuyConsumeDesc);

            // The fee is powerCost × buyNum, so at cost 5 and buyNum 1 it reads 5.
            buyFeeTv.setText(String.format(temp, powerCost * (buyNum), buyNum));

            EditText buyEd = (EditText) v.findViewById(R.id.et_buyNum);
            buyEd.setText(Integer.toString(buyNum));
            buyEd.setOnEditorActionListener(new TranscriptCountEditorActionListener(this, buyFeeTv));
            btn = (Button) v.findViewById(R.id.btn_confirm);
            btn.setOnClickListener(new TranscriptConfirmClickListener(this));

            btn = (Button) v.findViewById(R.id.btn_sub);
            btn.setOnClickListener(new TranscriptDecreaseClickListener(this, buyFeeTv, buyEd));

            btn = (Button) v.findViewById(R.id.btn_add);
            btn.setOnClickListener(new TranscriptIncreaseClickListener(this, buyFeeTv, buyEd));

            // When buyableCount is zero or less, the ll_optPart section is hidden.
            if (GameManager.getInstance().getResearchList().buyableCount <= 0) {
                LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll_optPart);
                ll.setVisibility(View.GONE);
            }

            buyDialog.setOnDismissListener(new DialogDismissListener(this));
            buyDialog.setContentView(v);
            buyDialog.show();
        }
        else {
            if (!buyDialog.isShowing()) {
                buyDialog.show();
            }
        }
    }

    /**
     * Gates below gateLevel get the pressed background and gates above it get gray. The gate equal
     * to gateLevel is pressed only if the player's level reaches its map cell's requiredLevel.
     * With gateLevel 3, required level 20 and player level 15, gates 1–2 are pressed and 3–6 are
     * gray. If there is no map cell for gateLevel, that button keeps its current background.
     */
    public void refreshGateButtons() {
        // A new shared listener is bound on each call, and each button carries its gate number as
        // an Integer tag.
        TranscriptGateClickListener gateListener =new TranscriptGateClickListener(this);
        PlayerInfo stringData = GameManager.getInstance().getPlayerInfo();
        ResearchList vigorInfo = GameManager.getInstance().getResearchList();
        MapCellTable mapCellTable = ConfigManager.getInstance().getTranscriptConfig(false);
        
        for (int i = 0; i < gateIds.length; ++i) {
            gateButtons[i] = (Button) findViewById(gateIds[i]);
            gateButtons[i].setTag(Integer.valueOf(gateNumbers[i]));
            gateButtons[i].setOnClickListener(gateListener);
            if (vigorInfo.gateLevel > gateNumbers[i]) {
                gateButtons[i].setBackgroundResource(pressBackgrounds[i]);
            }
            else if (vigorInfo.gateLevel == gateNumbers[i]) {
                MapCell mapCell = mapCellTable.get(vigorInfo.gateLevel);
                if (mapCell != null) {
                    if (mapCell.requiredLevel > stringData.level) {
                        gateButtons[i].setBackgroundResource(grayBackgrounds[i]);
                    }
                    else {
                        gateButtons[i].setBackgroundResource(pressBackgrounds[i]);
                    }
                }
            }
            else {
                gateButtons[i].setBackgroundResource(grayBackgrounds[i]);
            }
        }
        
        TranscriptBuyPowerClickListener powerListener = new TranscriptBuyPowerClickListener(this);
        // The buy power button gets its listener only here, after a successful 112 reply.
        buyPowerButton = (Button)findViewById(R.id.btn_buy_power);
        buyPowerButton.setOnClickListener(powerListener);
        refreshPhysicalPower();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 61441:
            // Timeouts count only when arg2 is nonzero and arg1 is one of this screen's two
            // requests, 112 or 114.
            if (msg.arg2 != 0 && (112 == msg.arg1 || 114 == msg.arg1)) {
                return checkNetTimeout();
            }                
            break;
        case 61442:
            if (112 == msg.arg1) {
                return onTranscriptResult((NotifyPacket)msg.obj);
            }
            else if (114 == msg.arg1) {
                return onBuyPowerResult((FriendPacket)msg.obj);
            }
            break;
        case 61446:
            if (112 == msg.arg1 || 114 == msg.arg1) {
                return checkSendFailure();
            }                
            break;
        }
        return false;
    }

    public void refreshPhysicalPower() {
        TextView tv1 = (TextView)findViewById(R.id.tv_physicalPower);
        // The label text is the string resource followed by the int physicalPower.
        tv1.setText(getString(R.string.transcriptPhysicalPower) + 
                GameManager.getInstance().getResearchList().physicalPower);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The power label is refreshed on return from any child screen, whatever the result code.
        refreshPhysicalPower();
        switch (resultCode) {
        default:
            break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppState.ready) {
            finish();
            return;
        }

        setContentView(R.layout.layout_transcript);
        Button btn = (Button)findViewById(R.id.btn_help);
        btn.setOnClickListener(new HelpClickListener4(this));
        btn = (Button)findViewById(R.id.btn_close);
        btn.setOnClickListener(new CloseClickListener3(this));
        MessageSender.addListener(this);        
        // The listener is added before the request is sent, so a reply that arrives straight away
        // still reaches handleMessage.
        MessageSender.sendGetScenarioInfo();

        showNetWaitDialog(getString(R.string.dataRequesting));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key removes the listener at once; onDestroy removes it however the screen
            // is left.
            MessageSender.removeListener(this);
            setResult(RESULT_CANCELED, null);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
