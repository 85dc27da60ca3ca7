/*
 * Lets the player choose soldiers from army storage to send as reinforcement to a union city, then
 * records the move once the server accepts it. onCreate reads the city and union ids from the
 * intent. initViews uses them to set up one seek bar, total label and input watcher per soldier
 * type, and onCreate then registers with MessageSender. Replies arrive through handleMessage. A
 * result with arg1 2027 goes to onReinforceResult, which records a timed action from troopList,
 * subtracts troopList from storage, notifies the main activity, requests fresh player data and
 * finishes. Each exit shown here unregisters the listener before or as the screen closes.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.CityConfig;
import com.evnomex.game.ActionRequest;
import com.evnomex.game.ActionType;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.InventoryItem;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.ArmyReport;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.PacketFactoryBuilder;
import com.evnomex.proto.PacketFactory;
import com.evnomex.proto.PositionChangeType;
import com.evnomex.proto.RequestType;

import com.evnomex_8849.hszg.R;

public class UnionReinforceActivity extends BaseActivity implements MessageHandler
{
    /**
     * The troops for this reinforcement. onReinforceResult copies them into the recorded action
     * and subtracts them from army storage.
     */
    Inventory troopList = new Inventory();
    /**
     * Comes from the "ucityid" extra, or 0 if it is missing. It is the key for the city config
     * lookup and is used as both the city and the target of the action.
     */
    int cityId = 0;
    private int unionId = 0;
    /**
     * These per-type totals are read from storage in initViews and passed to the input watchers as
     * caps. A type that is absent from storage keeps 0.
     */
    private int footmanCount = 0;
    private int cavalryCount = 0;
    private int arrowCount = 0;
    private int tankCount = 0;
    boolean submitted = false;
    
    /**
     * A null result or a nonzero code is ignored. Only a PC_DISMISS change closes the screen, and
     * it unregisters first so no further network messages reach a finished activity.
     */
    private void onDialogDismissed(final ActionResult2 result, final int code)
    {
        if ((result == null) || (code != 0))
        {
            return;
        }
        
        if (result.getChangeType() == PositionChangeType.PC_DISMISS)
        {
            MessageSender.removeListener(this);
            
            this.setResult(RESULT_CANCELED, null);
            this.finish();
        }
    }
    
    protected void initViews()
    {
        Inventory inventory = GameManager.getInstance().getArmyStorage().soldiers;
        // With no soldier inventory, no bar is configured and all four counts stay 0, so every
        // input watcher is built with a cap of 0.
        if (inventory != null)
        {
            // A single listener instance serves all four bars.
            ReinforceSeekBarListener seekListener = new ReinforceSeekBarListener(this);
            for (int i = 0; i < inventory.getItemCount(); i++)
            {
                // Each soldier id from 0 to 3 fills one row: bar max, total label and count. Other
                // ids are skipped. For example, an item with id 1 and amount 250 gives the cavalry
                // bar a max of 250, the label "250" and a cavalryCount of 250.
                InventoryItem soldier = inventory.getItemAt(i);
                if (2 == soldier.id) // 弓兵
                {
                    SeekBar bar = (SeekBar) findViewById(R.id.sb_arrow);
                    bar.setMax(soldier.amount);
                    bar.setOnSeekBarChangeListener(seekListener);
                    TextView v = (TextView) findViewById(R.id.tv_arrowmansum);
                    v.setText(Integer.toString(soldier.amount));
                    arrowCount = soldier.amount;
                }
                else if (1 == soldier.id) // 骑兵
                {
                    SeekBar bar = (SeekBar) findViewById(R.id.sb_cavalry);
                    bar.setMax(soldier.amount);
                    bar.setOnSeekBarChangeListener(seekListener);
                    TextView v = (TextView) findViewById(R.id.tv_cavalrysum);
                    v.setText(Integer.toString(soldier.amount));
                    cavalryCount = soldier.amount;
                }
                else if (soldier.id == 0) // 步兵
                {
                    SeekBar bar = (SeekBar) findViewById(R.id.sb_ftman);
                    bar.setMax(soldier.amount);
                    bar.setOnSeekBarChangeListener(seekListener);
                    TextView v = (TextView) findViewById(R.id.tv_footmansum);
                    v.setText(Integer.toString(soldier.amount));
                    footmanCount = soldier.amount;
                }
                else if (3 == soldier.id) // 坦克
                {
                    SeekBar bar = (SeekBar) findViewById(R.id.sb_tank);
                    bar.setMax(soldier.amount);
                    bar.setOnSeekBarChangeListener(seekListener);
                    TextView v = (TextView) findViewById(R.id.tv_tanksum);
                    v.setText(Integer.toString(soldier.amount));
                    tankCount = soldier.amount;
                }
            }
        }
        
        // Looks up the target city's config by cityId so that its name can be shown.
        CityConfig hill = ConfigManager.getInstance().getCityConfigs(false).get(cityId);
        
        TextView reinforceDesc = (TextView) findViewById(R.id.tv_dispatchcorpsdesc);
        
        // The %1$b and %2$b markers are swapped with String.replace, not String.format. A
        // description "Reinforce " and city "Hill" yield "Reinforce <font
        // color='#FFAE00'>Hill</font>", which Html.fromHtml renders with the name in orange.
        String fromHtmlText =  "%1$b<font color='#FFAE00'>%2$b</font>";
        String htmlStr = fromHtmlText.replace("%1$b", this.getString(R.string.reinforceDesc)).replace("%2$b", hill.name);
        reinforceDesc.setText(Html.fromHtml(htmlStr));
        
        EditText et = (EditText) findViewById(R.id.et_footmanselsum);
        // The watchers are built after the storage loop so each one receives the total just read
        // for its type.
        et.addTextChangedListener(new ReinforceFootmanInput(this, et, footmanCount));
        
        EditText et2 = (EditText) findViewById(R.id.et_cavalryselsum);
        et2.addTextChangedListener(new ReinforceCavalryInput(this, et2, cavalryCount));
        
        EditText et3 = (EditText) findViewById(R.id.et_arrowmanselsum);
        et3.addTextChangedListener(new ReinforceArrowInput(this, et3, arrowCount));
        
        EditText et4 = (EditText) findViewById(R.id.et_tankselsum);
        et4.addTextChangedListener(new ReinforceTankInput(this, et4, tankCount));
    }
    
    // 处理从MessageSender发过来的消息
    @Override
    public boolean handleMessage(Message msg) // from network
    {
        // Only messages whose arg1 is 2027 are acted on for kinds 61441 and 61446. Every other
        // case returns false.
        switch (msg.what)
        {
            case 61441:
                // The send-failure check runs only when arg2 is nonzero.
                if (msg.arg2 != 0)
                {
                    if (2027 == msg.arg1)
                    {
                        return this.checkSendFailure();
                    }
                }
                break;
            
            case 61442:
                if (2027 == msg.arg1)
                {
                    // The reinforce reply returns here directly, so it is not passed on to
                    // handleGameMessage.
                    return onReinforceResult((ArmyReport) msg.obj, msg.arg2);
                }
                if (2501 == msg.arg1)
                {
                    // After its own check, the dialog result also falls through to
                    // handleGameMessage.
                    onDialogDismissed((ActionResult2) msg.obj, msg.arg2);
                }
                handleGameMessage(msg);
                
                break;
            
            case 61446:
                if (2027 == msg.arg1)
                {
                    return this.checkNetTimeout();
                }
                break;
            
            default:
                return false;
        }
        
        return false;
    }
    
    /**
     * 接收到增援部队确认消息后的响应
     * 
     * @param report
     *            增援结果
     * @param errCode
     *            错误码
     * @return 总是返回true
     */
    protected boolean onReinforceResult(final ArmyReport report, final int errCode)
    {
        // The progress dialog is dismissed before the result is checked, so it closes on both
        // success and error.
        this.dismissNetDialog(); // 消除进度条
        
        // On error the screen stays open and the listener stays registered, so the player can
        // submit again.
        if ((report == null) || (errCode != 0))
        {
            this.showErrorByCode(errCode);
            return true;
        }
        
        ActionRequest action = new ActionRequest();
        // The start time is in milliseconds taken from the monotonic nanoTime clock, not
        // wall-clock time. For example, 5,000,000,000 ns becomes 5000 ms.
        action.startTime = System.nanoTime() / 1000000;
        action.duration = report.getDuration();
        action.id = report.getId();
        action.type = ActionType.MILIACTION_UNION_REINFORCE;
        action.allianceId = unionId;
        action.cityId = cityId;
        // The target is the same city as cityId.
        action.targetId = cityId;
        action.troops.copyFrom(troopList);
        action.state = 191;
        GameManager.getInstance().getSpeedupManager().addAction(action);
        
        // 从现有部队中减去增援部队
        Inventory storage = GameManager.getInstance().getArmyStorage().soldiers;
        if (storage != null)
        {
            // For each selected type, the matching storage item is reduced by the chosen amount,
            // and types not found in storage are skipped. For example, storage holding 500 footmen
            // with 120 selected leaves 380.
            for (int i = 0; i < troopList.getItemCount(); i++)
            {
                InventoryItem gainSoldier = troopList.getItemAt(i);
                InventoryItem lossSoldier = storage.getItemById(gainSoldier.id);
                if (lossSoldier != null)
                {
                    lossSoldier.amount -= gainSoldier.amount;
                }
            }
        }
        
        // The listener is removed before finishing so no later reply is delivered to this
        // activity.
        MessageSender.removeListener(this);
        
        // 通知主界面
        MainActivity activity = (MainActivity) ActivityHolder.activity;
        if (activity != null)
        {
            activity.postMessage(8, 169, 0, null, null);
        }
        
        // 请求刷新玩家数据
        MessageBuilder getplayerdata = MessageBuilderFactory.newBuilder();
        getplayerdata.setRequestType(RequestType.AL_GET_VAR_DAT);
        
        PacketFactoryBuilder packet = PacketFactory.newBuilder();
        packet.setMessage(getplayerdata);
        MessageSender.sendPacket(packet.build());
        
        // The result is RESULT_CANCELED even on success, so the caller cannot tell success from
        // this code alone.
        this.setResult(RESULT_CANCELED, null);
        this.finish();
        
        return true;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every result code, whether OK, canceled or other, is ignored.
        switch (resultCode)
        {
            case RESULT_OK:
            case RESULT_CANCELED:
            default:
                break;
        }
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // If the app state is not ready, the activity finishes before the layout is set or the
        // listener is added, so none of the later setup runs.
        if (!AppState.ready)
        {
            this.finish();
            return;
        }
        
        this.setContentView(R.layout.layout_unionreinforce);
        
        Button helpButton = (Button) findViewById(R.id.btn_help);
        helpButton.setOnClickListener(new HelpClickListener4(this, R.string.unionReinforceHelp));
        
        Button closeButton = (Button) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new CloseClickListener3(this));
        
        Button okButton = (Button) findViewById(R.id.btn_selectok);
        okButton.setOnClickListener(new ReinforceClickListener(this));
        
        Intent intent = this.getIntent();
        // Both ids default to 0 when the extras are missing.
        cityId = intent.getIntExtra("ucityid", 0);
        unionId = intent.getIntExtra("unionid", 0);
        
        // initViews has to run after cityId is read, because it looks up the city config by that
        // id.
        this.initViews();
        
        // 将来自game server的MessageSender消息逐一告知该listener
        MessageSender.addListener(this);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            // Back unregisters and sets a canceled result, then hands the key to the superclass.
            case KeyEvent.KEYCODE_BACK:
                this.setResult(RESULT_CANCELED, null);
                MessageSender.removeListener(this);
                break;
        }
        
        return super.onKeyDown(keyCode, event);
    }
    
}
