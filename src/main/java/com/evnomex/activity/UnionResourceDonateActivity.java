/*
 * Lets the player donate stored resources to the union in return for contribution points.
 * initViews loads the donate configs, fills each rate label, and snapshots the stock from the
 * "generateres" generator into storage. It then caps each seek bar and input watcher at the
 * donatable amount. Copper keeps a 1,000,000 reserve and gold a 100 reserve. refreshDonateInfo
 * turns donatedResources into a points preview and needs initViews to have run first. The server
 * reply with arg1 2014 reaches onDonateResult, which applies the donation to player and resource
 * state on success and closes the screen.
 */
package com.evnomex.activity;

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
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.StatusReply;

import com.evnomex_8849.hszg.R;

// 联盟资源捐赠界面
public class UnionResourceDonateActivity extends BaseActivity implements MessageHandler
{
    GameManager gameEngine = GameManager.getInstance();
    private ConfigManager dataManager = ConfigManager.getInstance();
    
    /**
     * Loaded in initViews. refreshDonateInfo reads it without a null check, so it must not run
     * before initViews.
     */
    DonateConfigList donateConfig = null;
    
    /**
     * The chosen donation amounts. refreshDonateInfo reads them, and onDonateResult subtracts them
     * from stock on success.
     */
    ResourceCost donatedResources = new ResourceCost();
    
    private Button okButton = null;
    
    private TextView contribPointsView = null;
    
    /**
     * The last total computed by refreshDonateInfo.
     */
    private int contribPoints = 0;
    
    /**
     * A snapshot filled once in initViews. The caps derived from it are not updated while the
     * screen is open.
     */
    ResourceCost storage = new ResourceCost();
    
    boolean initialized = false;
    
    /**
     * The donatable copper, stock minus 1,000,000 and floored at 0. It serves as the cap for the
     * copper bar and input.
     */
    int copperCanDonate = 0;
    
    /**
     * The donatable gold, stock minus 100 and floored at 0. It serves as the cap for the gold bar
     * and input.
     */
    int goldCanDonate = 0;
    
    /**
     * The dialog is dismissed first. A null reply returns false with no message, while a non-OK
     * reply shows the error for its numeric code and returns false.
     */
    private boolean onDonateResult(StatusReply result)
    {
        // 收到服务器的返回消息后，消除进度条
        this.dismissNetDialog();
        if ((result == null) || (ResultCode.OK != result.getResult()))
        {
            if (result != null)
            {
                this.showErrorByCode(result.getResult().getNumber()); // 显示错误信息框
            }
            return false;
        }
        
        // The player's contribution grows by the value in the server reply, not by the locally
        // computed contribPoints.
        gameEngine.getPlayerInfo().contribution += result.getContribution();
        
        // The donation is deducted from both the resource store and the "generateres" generator,
        // which has to be registered as a ResourceGenerator.
        gameEngine.getResourceStore().subtract(this.donatedResources);
        
        ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
        
        generator.consume(this.donatedResources);
        
        // Sets RESULT_OK, unregisters, then finishes, so no later reply is delivered to this
        // activity.
        this.setResult(RESULT_OK, null);
        // 取消注册该消息处理函数
        MessageSender.removeListener(this);
        this.finish();
        
        return true;
    }
    
    /**
     * For each resource id from 1 to 6, the points are the config's points times the whole lots
     * donated, using integer division. Each config amount must be nonzero. For example, wood with
     * amount 1000 and points 5 and 2500 donated gives 2 lots, or 10 points, and the leftover 500
     * earns nothing.
     */
    final void refreshDonateInfo()
    {
        contribPoints = 0;
        
        // The ids map as 2 wood, 3 stone, 5 iron, 4 grain, 1 copper and 6 gold, matching the
        // labels in initViews. A missing config adds nothing.
        DonateConfig config = donateConfig.get(2);
        if (config != null)
        {
            int count = ((int) donatedResources.wood) / config.amount;
            contribPoints = (config.points * count);
        }
        
        config = donateConfig.get(3);
        if (config != null)
        {
            int count = ((int) donatedResources.stone) / config.amount;
            contribPoints += (config.points * count);
        }
        
        config = donateConfig.get(5);
        if (config != null)
        {
            int count = ((int) donatedResources.iron) / config.amount;
            contribPoints += (config.points * count);
        }
        
        config = donateConfig.get(4);
        if (config != null)
        {
            int count = ((int) donatedResources.grain) / config.amount;
            contribPoints += (config.points * count);
        }
        
        config = donateConfig.get(1);
        if (config != null)
        {
            int count = ((int) donatedResources.copper) / config.amount;
            contribPoints += (config.points * count);
        }
        
        config = donateConfig.get(6);
        if (config != null)
        {
            int count = ((int) donatedResources.gold) / config.amount;
            contribPoints += (config.points * count);
        }
        
        // Only the label is updated here. The total is not sent anywhere.
        contribPointsView.setText(Integer.toString(contribPoints));
    }
    
    public void initViews()
    {
        contribPointsView = (TextView) findViewById(R.id.tv_contirbPtGet);
        
        okButton = (Button) findViewById(R.id.btn_selectok);
        UnionDonateClickListener okClick = new UnionDonateClickListener(this);
        okButton.setOnClickListener(okClick);
        
        // 加载贡献点设置
        donateConfig = dataManager.getDonateConfigs(false);
        
        // The donateDesc text has to contain the tokens "replace1" and "replace2". They are
        // replaced with the lot size and the points, each wrapped in an orange font tag. For
        // example, amount 1000 and points 5 put both numbers in orange in the rate text.
        String descFormat = this.getString(R.string.donateDesc);
        String temp1, temp2;
        
        DonateConfig config = donateConfig.get(2);
        if (config != null)
        {
            TextView text = (TextView) findViewById(R.id.tv_woodcontrib); // 木头
            temp1 = "<font color = #ffae00> " + config.amount + " </font>";
            temp2 = "<font color = #ffae00> " + config.points + " </font>";
            text.setText(Html.fromHtml(descFormat.replace("replace1", temp1).replace("replace2", temp2)));
        }
        
        config = donateConfig.get(3);
        if (config != null)
        {
            TextView text = (TextView) findViewById(R.id.tv_stonecontrib); // 石头
            temp1 = "<font color = #ffae00> " + config.amount + " </font>";
            temp2 = "<font color = #ffae00> " + config.points + " </font>";
            text.setText(Html.fromHtml(descFormat.replace("replace1", temp1).replace("replace2", temp2)));
        }
        
        config = donateConfig.get(5);
        if (config != null)
        {
            TextView text = (TextView) findViewById(R.id.tv_ironcontrib); // 铁矿
            temp1 = "<font color = #ffae00> " + config.amount + " </font>";
            temp2 = "<font color = #ffae00> " + config.points + " </font>";
            text.setText(Html.fromHtml(descFormat.replace("replace1", temp1).replace("replace2", temp2)));
        }
        
        config = donateConfig.get(4);
        if (config != null)
        {
            TextView text = (TextView) findViewById(R.id.tv_graincontrib); // 粮草
            temp1 = "<font color = #ffae00> " + config.amount + " </font>";
            temp2 = "<font color = #ffae00> " + config.points + " </font>";
            text.setText(Html.fromHtml(descFormat.replace("replace1", temp1).replace("replace2", temp2)));
        }
        
        config = donateConfig.get(1);
        if (config != null)
        {
            TextView text = (TextView) findViewById(R.id.tv_coppercontrib); // 铜钱
            temp1 = "<font color = #ffae00> " + config.amount + " </font>";
            temp2 = "<font color = #ffae00> " + config.points + " </font>";
            text.setText(Html.fromHtml(descFormat.replace("replace1", temp1).replace("replace2", temp2)));
        }
        
        config = donateConfig.get(6);
        if (config != null)
        {
            TextView text = (TextView) findViewById(R.id.tv_goldcontrib); // 元宝
            temp1 = "<font color = #ffae00> " + config.amount + " </font>";
            temp2 = "<font color = #ffae00> " + config.points + " </font>";
            text.setText(Html.fromHtml(descFormat.replace("replace1", temp1).replace("replace2", temp2)));
        }
        
        ResourceGenerator generator = (ResourceGenerator) (gameEngine.getTimerManager().get("generateres"));
        
        // The generator fills storage. This requires a timer named "generateres" that is a
        // ResourceGenerator.
        generator.fillResources(storage);
        
        // A single listener instance serves all six bars.
        DonateSeekBarListener seekListener = new DonateSeekBarListener(this);
        
        // 木头
        TextView storageView = (TextView) findViewById(R.id.tv_woodStorage);
        storageView.setText(Integer.toString((int) storage.wood));
        
        SeekBar bar = (SeekBar) findViewById(R.id.sb_wood);
        // The bar max and the input cap both use the stock truncated to int, so they agree.
        bar.setMax((int) storage.wood);
        bar.setOnSeekBarChangeListener(seekListener);
        
        EditText et = (EditText) findViewById(R.id.et_woodSelSum);
        et.addTextChangedListener(new DonateWoodInput(this, et, (int) storage.wood));
        
        // 石头
        storageView = (TextView) findViewById(R.id.tv_stoneStorage);
        storageView.setText(Integer.toString((int) storage.stone));
        
        bar = (SeekBar) findViewById(R.id.sb_stone);
        bar.setMax((int) storage.stone);
        bar.setOnSeekBarChangeListener(seekListener);
        
        et = (EditText) findViewById(R.id.et_stoneSelSum);
        et.addTextChangedListener(new DonateStoneInput(this, et, (int) storage.stone));
        
        // 铁矿
        storageView = (TextView) findViewById(R.id.tv_ironStorage);
        storageView.setText(Integer.toString((int) storage.iron));
        
        bar = (SeekBar) findViewById(R.id.sb_iron);
        bar.setMax((int) storage.iron);
        bar.setOnSeekBarChangeListener(seekListener);
        
        et = (EditText) findViewById(R.id.et_ironSelSum);
        et.addTextChangedListener(new DonateIronInput(this, et, (int) storage.iron));
        
        // 粮草
        storageView = (TextView) findViewById(R.id.tv_grainStorage);
        storageView.setText(Integer.toString((int) storage.grain));
        
        bar = (SeekBar) findViewById(R.id.sb_grain);
        bar.setMax((int) storage.grain);
        bar.setOnSeekBarChangeListener(seekListener);
        
        et = (EditText) findViewById(R.id.et_grainSelSum);
        et.addTextChangedListener(new DonateGrainInput(this, et, (int) storage.grain));
        
        // 铜钱
        storageView = (TextView) findViewById(R.id.tv_copperStorage);
        storageView.setText(Integer.toString((int) storage.copper));
        
        TextView copperCanView = (TextView) findViewById(R.id.tv_copperCanNum);
        
        // 可捐赠铜钱数为库存减去1000000，不小于0
        copperCanDonate = (int) (storage.copper - 1000000);
        copperCanDonate = Math.max(copperCanDonate, 0);
        
        copperCanView.setText(Integer.toString(copperCanDonate));
        
        bar = (SeekBar) findViewById(R.id.sb_copper);
        bar.setMax(copperCanDonate);
        bar.setOnSeekBarChangeListener(seekListener);
        
        et = (EditText) findViewById(R.id.et_copperSelSum);
        et.addTextChangedListener(new DonateCopperInput(this, et, copperCanDonate));
        
        // 元宝
        storageView = (TextView) findViewById(R.id.tv_goldStorage);
        storageView.setText(Integer.toString((int) storage.gold));
        
        TextView goldCanView = (TextView) findViewById(R.id.tv_goldCanNum);
        
        // 可捐赠元宝数为库存减去100，不小于0
        goldCanDonate = (int) (storage.gold - 100);
        goldCanDonate = Math.max(goldCanDonate, 0);
        
        goldCanView.setText(Integer.toString(goldCanDonate));
        
        bar = (SeekBar) findViewById(R.id.sb_gold);
        bar.setMax(goldCanDonate);
        bar.setOnSeekBarChangeListener(seekListener);
        
        et = (EditText) findViewById(R.id.et_goldSelSum);
        et.addTextChangedListener(new DonateGoldInput(this, et, goldCanDonate));
    }
    
    // 处理从MessageSender发过来的消息
    @Override
    public boolean handleMessage(Message msg) // from network
    {
        // Only messages whose arg1 is 2014 are handled as donation traffic. Other 61442 messages
        // go to handleGameMessage, and everything else returns false.
        switch (msg.what)
        {
            case 61441:
                // The send-failure check runs only when arg2 is nonzero.
                if (msg.arg2 != 0)
                {
                    if (2014 == msg.arg1)
                    {
                        return checkSendFailure();
                    }
                }
                break;
            
            case 61442:
                if (2014 == msg.arg1)
                {
                    // Returns true even when onDonateResult reports failure, so the reply always
                    // counts as handled.
                    onDonateResult((StatusReply) msg.obj);
                    return true;
                }
                else
                {
                    handleGameMessage(msg);
                }
                break;
            
            case 61446:
                if (2014 == msg.arg1)
                {
                    return checkNetTimeout();
                }
                break;
        }
        
        return false;
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // If the app state is not ready, the activity finishes before the layout or listener is
        // set up.
        if (!AppState.ready)
        {
            this.finish();
            return;
        }
        
        this.setContentView(R.layout.layout_unionresourcedonate);
        
        Button helpButton = (Button) findViewById(R.id.btn_help);
        helpButton.setOnClickListener(new HelpClickListener4(this, R.string.unionResourceDonateHelp));
        
        Button closeButton = (Button) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new CloseClickListener3(this));
        
        // 初始化数据
        initViews();
        
        // 将来自game server的MessageSender消息逐一告知该listener
        MessageSender.addListener(this);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            // Back unregisters the listener, sets a canceled result and finishes, then passes the
            // key to the superclass.
            case KeyEvent.KEYCODE_BACK:
                // 移除该listener
                MessageSender.removeListener(this);
                this.setResult(RESULT_CANCELED, null);
                this.finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
