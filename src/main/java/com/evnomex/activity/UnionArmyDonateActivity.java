/*
 * Lets the player donate units with ids 0 to 3 (footman, cavalry, archer and tank in the code's
 * comments) from the city queue to the alliance. initViews fills each unit's rate text from the
 * donate config table, sizes each seek bar to the amount held, then attaches one shared seek
 * listener and one text watcher per unit. The chosen amounts sit in selectedArmy.
 * updateContribPoints turns them into a points total. When the reply keyed 2016 is OK,
 * handleDonateResponse raises the player's contribution, subtracts the amounts from the city
 * queue, adds them to army storage and closes the screen.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.DonateConfig;
import com.evnomex.data.config.DonateConfigList;
import com.evnomex.game.AppState;
import com.evnomex.game.ArmyStorage;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.InventoryItem;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.StatusReply;
import com.evnomex_8849.hszg.R;

/**
 * Donation screen for unit ids 0 to 3 taken from game.getCityData().queue. It shows the
 * contribution points worked out from the donate config table.
 */
public class UnionArmyDonateActivity extends BaseActivity implements MessageHandler {

    /**
     * Holds the amounts picked for donation, one item per unit id. updateContribPoints and
     * handleDonateResponse both read it.
     */
    Inventory selectedArmy =  new Inventory();
    GameManager game = GameManager.getInstance();
    private ConfigManager configManager = ConfigManager.getInstance();
    /**
     * Loaded in initViews. updateContribPoints assumes it has already been set.
     */
    DonateConfigList donateTable = null;

    private Button okButton = null;
    private TextView contribText = null;

    /**
     * Recomputed from zero on every updateContribPoints call.
     */
    private int contribPoints = 0;
    /**
     * These four fields hold the amount of each unit in the city queue, set in initViews. Each
     * stays 0 when the unit or the queue is missing, and each is given to its unit's text watcher.
     */
    int footmanSum = 0;
    int cavalrySum = 0;
    int arrowSum = 0;
    int tankSum = 0;
    boolean submitting = false;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (! AppState.ready) {
            finish();
            return;
        }
        setContentView(R.layout.layout_unionarmydonate);

        // 帮助按钮事件
        Button btnHelp = (Button)findViewById(R.id.btn_help);
        btnHelp.setOnClickListener(new HelpClickListener4(this, R.string.unionArmyDonateHelp));

        // 关闭按钮事件
        Button btnClose = (Button)findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new CloseClickListener3(this));

        initViews();
        MessageSender.addListener(this);
    }

    private boolean handleDonateResponse(StatusReply response) {

        this.dismissNetDialog();
        boolean success = false;
        if (response != null && ResultCode.OK == response.getStatus()) {
            //若捐献操作成功
            success = true;

            // The reply's code is added to the contribution, so the figure from the reply counts,
            // not the locally computed contribPoints.
            game.getPlayerInfo().contribution += response.getCode();
            //计算最新兵力
            Inventory inv = GameManager.getInstance().getCityData().queue;
            // Each picked amount is subtracted from the queue entry with the same id, and picks
            // with no matching entry are skipped. For example, 500 held with 120 picked leaves
            // 380. A null queue skips the whole step.
            if (inv != null) {

                for (int i = 0; i < selectedArmy.getItemCount(); ++i) {

                    InventoryItem item = selectedArmy.getItemAt(i);
                    InventoryItem itemInv = inv.getItemById(item.id);
                    if (itemInv != null) {
                        itemInv.amount -= item.amount;
                    }
                }
            }

            //发送成功，放入联盟仓库
            ArmyStorage armyStorage = this.game.getArmyStorage();
            // Every chosen item goes into the storage returned by getArmyStorage(), including ones
            // with amount 0.
            for (int i = 0; i < selectedArmy.getItemCount(); ++i) {

                InventoryItem item = selectedArmy.getItemAt(i);
                armyStorage.soldiers.addItem(item);

            }

            //发送成功，关闭界面
            this.setResult(Activity.RESULT_OK, null);
            // The listener is removed before finish so that later replies do not reach this
            // closing screen.
            MessageSender.removeListener(this);
            this.finish();
        } else if (response != null) {
            // On a failing status the screen stays open with its picks unchanged. A null reply
            // only dismisses the wait dialog.
            this.showErrorByCode(response.getStatus().getNumber());
        }

        return success;
    }
    
    /**
     * Each unit's points are its config points times the whole number of unitCount blocks picked,
     * and leftover units earn nothing. For example, with unitCount 100 and points 5, picking 250
     * footmen gives 250 / 100 = 2 blocks, so 10 points. A unit with no config row or no pick adds
     * 0.
     */
    final void updateContribPoints() {
        contribPoints = 0;
        
        //步兵贡献点数 = 单位贡献点 * 步兵放入数/单位贡献点需要兵力
        DonateConfig footmanDonateConfig = donateTable.get(0);
        InventoryItem item = selectedArmy.getItemById(0);
        if (footmanDonateConfig != null && item != null) {
            int units = item.amount / footmanDonateConfig.unitCount;
            // The first unit assigns rather than adds. This gives the same total because
            // contribPoints was reset to 0 above.
            contribPoints = footmanDonateConfig.points * units;
        }
        
        //骑兵
        DonateConfig cavalryDonateConfig = donateTable.get(1);
        item = selectedArmy.getItemById(1);
        if (cavalryDonateConfig != null && item != null) {
            int units = item.amount / cavalryDonateConfig.unitCount;
            contribPoints += cavalryDonateConfig.points * units;
        }
            
        //弓箭手
        DonateConfig arrowDonateConfig = donateTable.get(2);
        item = selectedArmy.getItemById(2);
        if (arrowDonateConfig != null && item != null) {
            int units = item.amount / arrowDonateConfig.unitCount;
            contribPoints += arrowDonateConfig.points * units;
        }

        //坦克
        DonateConfig tankDonateConfig = donateTable.get(3);
        item = selectedArmy.getItemById(3);
        if (tankDonateConfig != null && item != null) {
            int units = item.amount / tankDonateConfig.unitCount;
            contribPoints += tankDonateConfig.points * units;
        }

        contribText.setText(Integer.toString(this.contribPoints));
    }

    public void initViews() {

        contribText = (TextView)this.findViewById(R.id.tv_contirbPtGet);

        // 确认捐献
        this.okButton = (Button)findViewById(R.id.btn_selectok);
        UnionArmyDonateConfirmListener listener = new UnionArmyDonateConfirmListener(this);
        this.okButton.setOnClickListener(listener);

        //数据初始化
        this.donateTable = this.configManager.getDonateConfigList(false);
        String donateDesc = getString(R.string.donateDesc);
        
        //填充各个兵种贡献点数
        //步兵
        DonateConfig donateConfig = this.donateTable.get(0);
        if (donateConfig != null) {

            TextView textview = (TextView)findViewById(R.id.tv_ftmancontrib);
            String num1Color = "<font color = #ffae00> " + donateConfig.unitCount + " </font>"; 
            String num2Color = "<font color = #ffae00> " + donateConfig.points + " </font>"; 
            String donateTxt = donateDesc.replace("replace1", num1Color).replace("replace2", num2Color);

            textview.setText(Html.fromHtml(donateTxt));
        }
        
        //骑兵
        donateConfig = this.donateTable.get(1);
        if (donateConfig != null) {

            TextView textview = (TextView)findViewById(R.id.tv_cavalrycontrib);
            String num1Color = "<font color = #ffae00> " + donateConfig.unitCount + " </font>"; 
            String num2Color = "<font color = #ffae00> " + donateConfig.points + " </font>"; 
            String donateTxt = donateDesc.replace("replace1", num1Color).replace("replace2", num2Color);

            textview.setText(Html.fromHtml(donateTxt));
        }

        //弓箭手
        donateConfig = this.donateTable.get(2);
        if (donateConfig != null) {

            TextView textview = (TextView)findViewById(R.id.tv_arrowcontrib);
            String num1Color = "<font color = #ffae00> " + donateConfig.unitCount + " </font>"; 
            String num2Color = "<font color = #ffae00> " + donateConfig.points + " </font>"; 
            String donateTxt = donateDesc.replace("replace1", num1Color).replace("replace2", num2Color);

            textview.setText(Html.fromHtml(donateTxt));
        }

        //坦克
        donateConfig = this.donateTable.get(3);
        if (donateConfig != null) {

            TextView textview = (TextView)findViewById(R.id.tv_tankcontrib);
            String num1Color = "<font color = #ffae00> " + donateConfig.unitCount + " </font>"; 
            String num2Color = "<font color = #ffae00> " + donateConfig.points + " </font>"; 
            String donateTxt = donateDesc.replace("replace1", num1Color).replace("replace2", num2Color);

            textview.setText(Html.fromHtml(donateTxt));
        }
        
        // Only queue entries with ids 0 to 3 are used. Each sets its seek bar's maximum to the
        // amount held, so a bar cannot pick more than that. All four bars share one listener.
        Inventory inven = game.getCityData().queue;
        if (null != inven) {

            UnionArmyDonateSeekListener listener1 = new UnionArmyDonateSeekListener(this);
            for (int i = 0; i < inven.getItemCount(); ++i) {

                InventoryItem item = inven.getItemAt(i);
                SeekBar seekBar;
                if (item.id == 0) {
                    seekBar = (SeekBar)findViewById(R.id.sb_ftman);
                    seekBar.setMax(item.amount);
                    seekBar.setOnSeekBarChangeListener(listener1);
                    this.footmanSum = item.amount;
                    TextView textview = (TextView)findViewById(R.id.tv_footmansum);
                    textview.setText(Integer.toString(this.footmanSum));
                } else if (1 == item.id) {
                    seekBar = (SeekBar)findViewById(R.id.sb_cavalry);
                    seekBar.setMax(item.amount);
                    seekBar.setOnSeekBarChangeListener(listener1);
                    this.cavalrySum = item.amount;
                    TextView textview = (TextView)findViewById(R.id.tv_cavalrysum);
                    textview.setText(Integer.toString(this.cavalrySum));
                } else if (2 == item.id) {
                    seekBar = (SeekBar)findViewById(R.id.sb_arrow);
                    seekBar.setMax(item.amount);
                    seekBar.setOnSeekBarChangeListener(listener1);
                    this.arrowSum = item.amount;
                    TextView textview = (TextView)findViewById(R.id.tv_arrowmansum);
                    textview.setText(Integer.toString(this.arrowSum));
                } else if (3 == item.id) {
                    seekBar = (SeekBar)findViewById(R.id.sb_tank);
                    seekBar.setMax(item.amount);
                    seekBar.setOnSeekBarChangeListener(listener1);
                    this.tankSum = item.amount;
                    TextView textview = (TextView)findViewById(R.id.tv_tanksum);
                    textview.setText(Integer.toString(this.tankSum));
                }
            }
        }

        //捐献数量输入监听
        //步兵
        EditText editText = (EditText)findViewById(R.id.et_footmanselsum);
        // The watchers are built after the queue loop because each receives its sum as a value
        // when constructed. Built earlier, each would get 0.
        FootmanDonateWatcher ftmanWather = new FootmanDonateWatcher(this, editText, this.footmanSum);
        editText.addTextChangedListener(ftmanWather);
        
        //骑兵
        editText = (EditText)findViewById(R.id.et_cavalryselsum);
        CavalryDonateWatcher cavalryWather = new CavalryDonateWatcher(this, editText, this.cavalrySum);
        editText.addTextChangedListener(cavalryWather);
        
        //弓箭手
        editText = (EditText)findViewById(R.id.et_arrowmanselsum);
        ArrowmanDonateWatcher arrowWather = new ArrowmanDonateWatcher(this, editText, this.arrowSum);
        editText.addTextChangedListener(arrowWather);
        
        //坦克
        editText = (EditText)findViewById(R.id.et_tankselsum);
        UnionArmyDonateCountWatcher tankWather = new UnionArmyDonateCountWatcher(this, editText, this.tankSum);
        editText.addTextChangedListener(tankWather);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back the listener is removed and a cancelled result is set before finish. The key
        // event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MessageSender.removeListener(this);
            this.setResult(Activity.RESULT_CANCELED, null);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only the reply keyed 2016 is handled here, and it returns true. Send failures with
        // nonzero arg2 and timeouts for that code go to checkSendFailure and checkNetTimeout.
        // Every other reply is passed to handleGameMessage and returns false.
        switch (msg.what) {
        case 61441: {
            // 发送失败
            if (msg.arg2 != 0) {
                if (2016 == msg.arg1 ) {
                    return this.checkSendFailure();
                }
            }
            break;
        }
        case 61442: {
            // 收到回复
            if (2016 == msg.arg1) {
                this.handleDonateResponse((StatusReply)msg.obj);
                return true;
            }
            handleGameMessage(msg);
            break;
        }
        case 61446: {
            // 超时
            if (2016 == msg.arg1 ) {
                return this.checkNetTimeout();
            }
            break;
        }
        }
        return false;
    }
}
