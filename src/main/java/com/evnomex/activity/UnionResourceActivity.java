/*
 * Shows the union's resource stock against the requirement derived from the union building's
 * config and keeps the display current. refreshResourceViews builds every row and chooses which
 * buttons are active. It runs at creation, after any child activity returns, and after a
 * successful dialog result. A timer named "unionresuirefresh" is scheduled every 5 seconds with a
 * CountdownTask on this activity and is cancelled in onDestroy. requestRefresh posts message 4 to
 * refreshHandler rather than touching views itself. Network messages arrive through handleMessage
 * after onCreate registers the activity with MessageSender.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BuildingConfig;
import com.evnomex.game.AppState;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.ItemDef;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;

import com.evnomex_8849.hszg.R;

// 联盟资源界面
public class UnionResourceActivity extends BaseActivity implements RefreshListener, MessageHandler
{
    GameManager gameEngine = GameManager.getInstance();
    /**
     * The button fields are looked up again on every refresh.
     */
    private Button goldBuyButton = null;
    private Button copperBuyButton = null;
    private Button donateButton = null;
    /**
     * Receives the message that requestRefresh posts.
     */
    private ResourceRefreshHandler refreshHandler = new ResourceRefreshHandler(this);
    
    /**
     * A null result or a nonzero code leaves the views unchanged. Only a successful dialog result
     * triggers a refresh.
     */
    private void onResourceDialogResult(ActionResult2 result, int resultCode)
    {
        if ((result == null) || (resultCode != 0))
        {
            return;
        }
        
        refreshResourceViews();
    }
    
    /**
     * Derives a requirement from the building config for the union's type. Code 1 gives baseCost ×
     * 10, codes 2 to 5 give baseCost, and code 7 gives personCost. Any other code, or a missing
     * config, gives 0. For example, a baseCost of 300 gives copper 3000 and wood 300.
     */
    public int getUpgradeCost(int code)
    {
        // 资源换算公式
        int cost = 0;
        
        ResourceCost resourceStock = new ResourceCost();
        gameEngine.getResourceStore().copyTo(resourceStock);
        
        ItemDef city = gameEngine.getUnionInfo();
        
        // The config is keyed by the union's type. If no config matches, every code yields 0.
        BuildingConfig config = ConfigManager.getInstance().getBuildingConfigs(false).get(city.type);
        
        if (config != null)
        {
            switch (code)
            {
                case 1:// "铜钱"
                    cost = config.baseCost * 10;
                    break;
                case 2:// "木材"
                    cost = config.baseCost;
                    break;
                case 3:// "石料"
                    cost = config.baseCost;
                    break;
                case 4:// "粮草"
                    cost = config.baseCost;
                    break;
                case 5:// 铁矿
                    cost = config.baseCost;
                    break;
            }
            
            // Code 7 is handled outside the switch. Code 6 never matches and returns 0.
            if (code == 7)
            {
                // "人偶"
                cost = config.personCost;
            }
        }
        return cost;
    }
    
    public void refreshResourceViews()
    {
        ResourceCost res = new ResourceCost();
        // 从GameManager取资源数据填入资源框中
        gameEngine.getResourceStore().copyTo(res);
        
        goldBuyButton = (Button) findViewById(R.id.btn_goldBuy);
        copperBuyButton = (Button) findViewById(R.id.btn_copperBuy);
        PlayerInfo data = gameEngine.getPlayerInfo();
        
        // 职位不为2或3时，元宝购买按钮及铜钱购买按钮无效
        if (((data.unionRank != 3) && (data.unionRank != 2)))
        {
            goldBuyButton.setFocusable(false);
            goldBuyButton.setTextColor(0xff868686);
            goldBuyButton.setBackgroundResource(R.drawable.btn_com_nf);
            copperBuyButton.setFocusable(false);
            copperBuyButton.setTextColor(0xff868686);
            copperBuyButton.setBackgroundResource(R.drawable.btn_com_nf);
            goldBuyButton.setOnClickListener(null);
            copperBuyButton.setOnClickListener(null);
        }
        else
        {
            // New click listeners are attached on each refresh in which the rank allows buying.
            goldBuyButton.setTextColor(this.getResources().getColor(R.color.White));
            goldBuyButton.setBackgroundResource(R.drawable.btnpress_combtn);
            copperBuyButton.setTextColor(this.getResources().getColor(R.color.White));
            copperBuyButton.setBackgroundResource(R.drawable.btnpress_combtn);
            
            goldBuyButton.setOnClickListener(new GoldBuyClick(this));
            copperBuyButton.setOnClickListener(new CopperBuyClick(this));
        }
        
        // The donate button is wired for every rank.
        donateButton = (Button) findViewById(R.id.btn_donate);
        DonateButtonClick donateClick = new DonateButtonClick(this);
        donateButton.setOnClickListener(donateClick);
        
        // Each resource row shows "stock/required" and turns orange when the stock meets the
        // requirement, white otherwise. The stock is cast to int, which drops any fraction. For
        // example, wood 450.7 against 300 shows "450/300" in orange.
        TextView wood = (TextView) findViewById(R.id.text_woodNum);
        int woodValue = this.getUpgradeCost(2);// 取得升级所需要的木头数
        wood.setText(((int) res.wood) + "/" + woodValue);
        if (res.wood >= woodValue)
        {
            wood.setTextColor(0xffffae00);
        }
        else
        {
            wood.setTextColor(0xffffffff);
        }
        
        TextView stone = (TextView) findViewById(R.id.text_stoneNum);
        int stoneValue = this.getUpgradeCost(3);// 取得升级所需要的石头数
        stone.setText(((int) res.stone) + "/" + stoneValue);
        if (res.stone >= stoneValue)
        {
            stone.setTextColor(0xffffae00);
        }
        else
        {
            stone.setTextColor(0xffffffff);
        }
        
        TextView iron = (TextView) findViewById(R.id.text_ironNum);
        int ironValue = this.getUpgradeCost(5);// 取得升级所需要的铁矿数
        iron.setText(((int) res.iron) + "/" + ironValue);
        if (res.iron >= ironValue)
        {
            iron.setTextColor(0xffffae00);
        }
        else
        {
            iron.setTextColor(0xffffffff);
        }
        
        TextView grain = (TextView) findViewById(R.id.text_grainNum);
        int grainValue = this.getUpgradeCost(4);// 取得升级所需要的粮草数
        grain.setText(((int) res.grain) + "/" + grainValue);
        if (res.grain >= grainValue)
        {
            grain.setTextColor(0xffffae00);
        }
        else
        {
            grain.setTextColor(0xffffffff);
        }
        
        TextView copperCash = (TextView) findViewById(R.id.text_copperCashNum);
        int copperCashValue = this.getUpgradeCost(1);// 取得升级所需要的铜钱
        copperCash.setText(((int) res.copper) + "/" + copperCashValue);
        if (res.copper >= copperCashValue)
        {
            copperCash.setTextColor(0xffffae00);
        }
        else
        {
            copperCash.setTextColor(0xffffffff);
        }
        
        TextView person = (TextView) findViewById(R.id.text_personNum);
        int personValue = this.getUpgradeCost(7);// 取得升级所需要的人偶
        // The population row follows the same rule, using the code 7 requirement.
        person.setText(((int) res.population) + "/" + personValue);
        if (res.population >= personValue)
        {
            person.setTextColor(0xffffae00);
        }
        else
        {
            person.setTextColor(0xffffffff);
        }
        
        // 元宝数量
        TextView gold = (TextView) findViewById(R.id.text_goldNum);
        // Gold shows the stock alone, with no requirement.
        gold.setText(Integer.toString((int) res.gold));
        
        // 城内每小时粮草消耗
        TextView grainConsume = (TextView) findViewById(R.id.text_grainConsume);
        // The food value is multiplied by 1000 × 3600 and truncated to int. For example, 0.002
        // becomes 7200.
        int food = (int) (gameEngine.getUnionInfo().foodValue * 1000 * 3600);
        
        // Positive values get a leading minus because they are shown as consumption. Zero prints
        // as 0, and a negative value keeps its own sign.
        if (food > 0)
        {
            grainConsume.setText("-" + food + this.getString(R.string.prehour));
        }
        else
        {
            grainConsume.setText(food + this.getString(R.string.prehour));
        }
    }
    
    // 处理从MessageSender发过来的消息
    @Override
    public boolean handleMessage(Message msg)
    {
        // Only kind 61442 is handled. A dialog result with arg1 2501 may trigger a refresh, and
        // every 61442 message also goes to handleGameMessage. The method always returns false.
        switch (msg.what)
        {
            case 61442:
                if (2501 == msg.arg1)
                {
                    onResourceDialogResult((ActionResult2) msg.obj, msg.arg2);
                }
                handleGameMessage(msg);
                
                break;
        }
        
        return false;
    }
    
    @Override
    public void requestRefresh()
    {
        // The refresh is posted to refreshHandler as message 4 rather than updating views here.
        Message msg = refreshHandler.obtainMessage();
        msg.what = 4;
        refreshHandler.sendMessage(msg);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The views are refreshed whenever a child activity returns, whatever its result code.
        this.refreshResourceViews();
        switch (resultCode)
        {
            case RESULT_OK:
            case RESULT_CANCELED:
            default:
                break;
        }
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
        
        // If the app state is not ready, the activity finishes before any view or timer is set up.
        if (!AppState.ready)
        {
            this.finish();
            return;
        }
        
        this.setContentView(R.layout.layout_unionresource);
        
        Button helpButton = (Button) findViewById(R.id.btn_help);
        helpButton.setOnClickListener(new HelpClickListener4(this, R.string.unionResourceHelp));
        
        Button closeButton = (Button) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new CloseClickListener3(this));
        
        // The first refresh runs before the timer starts, so the screen is filled at once instead
        // of after 5 seconds.
        refreshResourceViews();
        
        // First run after 5000 ms, then every 5000 ms. The name has to match the one cancelled in
        // onDestroy.
        GameManager.getInstance().getTimerManager().schedule("unionresuirefresh", new CountdownTask(this), 5000L, 5000L);
        
        // 将来自game server的MessageSender消息逐一告知该listener
        MessageSender.addListener(this);
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        
        // Cancels the periodic refresh so it stops running after the activity is destroyed.
        GameManager.getInstance().getTimerManager().cancel("unionresuirefresh");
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
