/*
 * Shows one chest whose id and source type arrive as intent extras, and drives its open, sell and
 * buy actions. loadChestInfo fills the chest profile from the player's goods, from the goods list
 * manager, or from a serialized ChestInfo extra. bindViews then shows open, sell and consign
 * buttons for an owned chest, or a single buy button with a copper or gold price otherwise. Server
 * replies reach handleMessage and go by arg1 to the sell, buy or open-reward handler, which adjust
 * the resource generator and either close the screen or show reward dialogs. The message listener
 * is added at the end of onCreate and removed on success, on back and in onDestroy.
 */
package com.evnomex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.AppState;
import com.evnomex.game.ChestInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsManager;
import com.evnomex.game.IntentKeys;
import com.evnomex.game.PlayerProfile;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.newfunction.ReceiveRewardDialog;
import com.evnomex.proto.BattleResult2;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

import java.util.List;

public class TreasureChestActivity extends BaseActivity implements MessageHandler {
    /**
     * The chest on display. Only loadChestInfo fills it, for the three known source types, and
     * bindViews and the sell and buy handlers read it.
     */
    com.evnomex.game.PlayerProfile chest;
    GameManager gameContext = GameManager.getInstance();
    /**
     * Read in onCreate from the extra stored under treasureIdKey.
     */
    private long chestId;
    private String treasureIdKey = "treasureId";// intent key
    private String sourceType = null;// where the chest comes from: owned, flag or extras

    /**
     * Shown when opening a chest yields no item, hero or building; dismissing it goes to
     * RewardDismissListener, just as the reward dialog does.
     */
    private void showNoPropsDialog() {
        Dialog noProps = new Dialog(this, R.style.comdialog);
        View noPropsView = this.getLayoutInflater().inflate(R.layout.openchest_noprops, null);
        Button btn_confirm = (Button) noPropsView.findViewById(R.id.btn_Confirm);
        btn_confirm.setOnClickListener(new CloseDialogClickListener(noProps));
        noProps.setOnDismissListener(new RewardDismissListener(this));
        noProps.setContentView(noPropsView);
        noProps.show();
    }

    /**
     * Maps reward type numbers 1–7 to copper, wood, stone, food, iron, gold and population. Other
     * types are skipped, and a repeated type overwrites rather than adds: copper 100 then copper 50
     * gives 50.
     */
    public ResourceCost parseResources(BattleResult2 response) {
        int value;
        ResourceCost sitePrice = new ResourceCost();

        // An empty reward list returns a ResourceCost with no field set by this method.
        List<ResourceEntry> prices = response.getRewards();

        for (int i = 0; i < prices.size(); i++) {
            ResourceEntry tmpRes = prices.get(i);
            value = tmpRes.getValue();
            switch (tmpRes.getType().getNumber()) {
            case 1:
                sitePrice.copper = value;
                break;
            case 2:
                sitePrice.wood = value;
                break;
            case 3:
                sitePrice.stone = value;
                break;
            case 4:
                sitePrice.grain = value;
                break;
            case 5:
                sitePrice.iron = value;
                break;
            case 6:
                sitePrice.gold = value;
                break;
            case 7:
                sitePrice.population = value;
                break;
            }
        }

        return sitePrice;
    }

    public String formatNumber(int num) {
        return Integer.toString(num);
    }
    
    /**
     * For SOURCE_OWNED the profile comes straight from the player's goods by chestId. For
     * SOURCE_FLAG and SOURCE_EXTRA a ChestInfo is copied field by field into a new profile, so
     * bindViews and the buy handler read a single type. Any other source leaves chest as it was.
     */
    public void loadChestInfo() {
        if (IntentKeys.SOURCE_OWNED.equals(sourceType)) {
            chest = gameContext.getGoodsManager().findPlayerProfile(chestId);
        } else if (IntentKeys.SOURCE_FLAG.equals(sourceType) || IntentKeys.SOURCE_EXTRA.equals(sourceType)) {
            ChestInfo commodity = null;
            if (IntentKeys.SOURCE_FLAG.equals(sourceType)) {
                commodity = gameContext.getGoodsListManager().getChest(chestId);
            } else if (IntentKeys.SOURCE_EXTRA.equals(sourceType)) {
                // commodityKey is an instance field initialized at construction, so it already
                // holds "commodity" here even though it is declared further down.
                commodity = (ChestInfo)getIntent().getExtras().getSerializable(commodityKey);
            }
            chest = new PlayerProfile();
            chest.lastUpdate = commodity.lastUpdate;
            chest.level = commodity.level;
            chest.exp = commodity.exp;
            chest.nickname = commodity.nickname;
            chest.gold = commodity.gold;
            chest.vip = commodity.vip;
            chest.guildName = commodity.guildName;
            chest.avatar = commodity.avatar;
            chest.signature = commodity.signature;
            chest.stamina = commodity.stamina;
            chest.energy = commodity.energy;
            chest.rank = commodity.rank;
        }
    }

    /**
     * OK hands the choice to ChestConfirmListener, and cancel goes to DialogCancelListener.
     */
    public void showConfirmDialog(String tittle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TreasureChestActivity.this);
        builder.setIcon(R.drawable.icon);
        builder.setTitle(R.string.tips);
        builder.setMessage(tittle);
        builder.setPositiveButton(R.string.ok, new ChestConfirmListener(this));
        builder.setNegativeButton(R.string.cancel, new DialogCancelListener(this));

        builder.show();

    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;
        switch (msg.what) {
        case 61446:
            if (60 == msg.arg1 || 61 == msg.arg1
                    || 30 == msg.arg1) {
                handled = checkNetTimeout();
            }
            break;
        case 61441:
            if (msg.arg2 != 0) {
                if (60 == msg.arg1 || 61 == msg.arg1
                        || 30 == msg.arg1) {
                    handled = checkSendFailure();
                }
            }
            break;
        case 61442:
            if (60 == msg.arg1) {
                NetResponse i = (NetResponse) msg.obj;
                handleSellResponse(i);
                handled = true;
            } else if (61 == msg.arg1) {
                NetResponse i = (NetResponse) msg.obj;
                handleBuyResponse(i);
                handled = true;
            } else if (30 == msg.arg1) {
                BattleResult2 i =  (BattleResult2) msg.obj;
                handleOpenRewards(i);
                handled = true;
            }
            break;
        default:
            break;
        }
        return handled;
    }

    /**
     * On OK, credits chest.score as copper, removes the chest from the goods by lastUpdate, and
     * returns RESULT_OK with EXTRA_TYPE RESULT_DONE, which makes TreasureActivity blank its grid
     * and refetch the knapsack. The listener is removed before finish, so no further reply reaches
     * this screen. A null reply only closes the wait dialog.
     */
    public boolean handleSellResponse(NetResponse response) {
        dismissNetDialog();
        if (response != null && ResultCode.OK == response.getResult()) {
            ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance()
                    .getTimerManager().get("generateres");
            ResourceCost cost = new ResourceCost();
            cost.copper = chest.score;
            generator.add(cost);    
            GoodsManager data = gameContext.getGoodsManager();
            data.removeItem(chest.lastUpdate);
            MessageSender.removeListener(this);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString(IntentKeys.EXTRA_TYPE, IntentKeys.RESULT_DONE);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        } else if (response != null) {
            int code = response.getResult().getNumber();
            showErrorByCode(code);
        }
        return false;
    }

    /**
     * Requires chest to be loaded, and the count is always shown as 1. An exp strictly above 500
     * and at most 999 hides the level label and, for owned chests, the consignment button: 600
     * hides both, while 500 and 1000 hide neither.
     */
    public void bindViews() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(chest.nickname);
        ImageView img = (ImageView) findViewById(R.id.treasureBoxImg);
        try {
            img.setBackgroundResource(ColorUtils.getDrawableId(chest.avatar));
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        LinearLayout levelLabel = (LinearLayout) findViewById(R.id.ll_tBoxLevelLabel);
        TextView levelNum = (TextView) findViewById(R.id.TreasureboxLevel);
        levelNum.setText(formatNumber(chest.vip));
        if (chest.exp > 500 && chest.exp <= 999) {
            levelLabel.setVisibility(View.GONE);
        }
        TextView count = (TextView) findViewById(R.id.TreasureboxCount);
        count.setText(formatNumber(1));
        TextView desc = (TextView) findViewById(R.id.treasureBoxDesc);
        desc.setText(chest.guildName);
        TextView npcPrice = (TextView) findViewById(R.id.NPCprice);
        TextView currencyType = (TextView) findViewById(R.id.currencyType);
        Button openBtn = (Button) findViewById(R.id.btn_Open);
        Button sellBtn = (Button) findViewById(R.id.btn_Sell);
        Button onSaleBtn = (Button) findViewById(R.id.btn_saleOnConsignment);
        // Owned chests show score as their sell price, which handleSellResponse credits as copper.
        if (IntentKeys.SOURCE_OWNED.equals(sourceType)) {
            npcPrice.setText(formatNumber(chest.score));
            openBtn.setOnClickListener(new ChestOpenListener(this));
            sellBtn.setOnClickListener(new ChestSellOutListener(this));
            if (chest.exp > 500 && chest.exp <= 999) {
                onSaleBtn.setVisibility(View.GONE);
            } else {
                onSaleBtn.setOnClickListener(new ConsignmentClickListener(this));
            }
        } else if (IntentKeys.SOURCE_FLAG.equals(sourceType) || IntentKeys.SOURCE_EXTRA.equals(sourceType)) {
            // Currency follows the same order handleBuyResponse uses: stamina first, as copper,
            // otherwise energy, as gold. If both are 0, the price text is left unchanged.
            if (chest.stamina != 0) {
                npcPrice.setText(formatNumber(chest.stamina));
                currencyType.setText(R.string.CurrencyCopper);
            } else if (chest.energy != 0) {
                npcPrice.setText(formatNumber(chest.energy));
                currencyType.setText(R.string.CurrencyGold);
            }
            // A chest that is not owned can only be bought, so the consign button is reused as the
            // buy button.
            openBtn.setVisibility(View.GONE);
            sellBtn.setVisibility(View.GONE);
            onSaleBtn.setText(R.string.buy);
            onSaleBtn.setOnClickListener(new ChestBuyTipListener(this));
        }

    }

    /**
     * Confirmation before buying: OK goes to ChestBuyListener, and cancel goes to
     * DialogCancelListener.
     */
    public void showBuyDialog(String tittle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TreasureChestActivity.this);
        builder.setIcon(R.drawable.icon);
        builder.setTitle(R.string.tips);
        builder.setMessage(tittle);
        builder.setPositiveButton(R.string.ok, new ChestBuyListener(this));
        builder.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
        builder.show();
    }

    /**
     * On success, the chest price is taken from the stock, as copper from stamina or
     * otherwise gold from energy. finish() only schedules the close, so the knapsack request after
     * it still goes out. The listener is already removed, so this screen does not handle that
     * reply.
     */
    public boolean handleBuyResponse(NetResponse response) {
        dismissNetDialog();
        if (response != null && ResultCode.OK == response.getResult()) {
            MessageSender.removeListener(this);

            ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance()
                    .getTimerManager().get("generateres");
            ResourceCost cost = new ResourceCost();
            if (chest.stamina != 0) {
                cost.copper = chest.stamina;
            } else if (chest.energy != 0) {
                cost.gold = chest.energy;
            }
            generator.consume(cost);
            
            
            // RESULT_CANCELED gives TreasureActivity's onActivityResult nothing to act on, so this
            // path does not refresh its grid.
            setResult(RESULT_CANCELED, null);
            finish();
            //rebuild knapsack information
            MessageSender.sendGetKnapsack(GameManager.getInstance().getPlayerInfo().playerId);
           return true;
        } else {
            int code = response.getResult().getNumber();
            showErrorByCode(code);
        }
        return false;
    }

    private String commodityKey = "commodity";

    /**
     * On OK, removes the listener and credits every resource parsed from the rewards. It then
     * shows either the no-props dialog or a ReceiveRewardDialog with the full result, and both
     * dismiss through RewardDismissListener. The screen itself stays open here.
     */
    public boolean handleOpenRewards(BattleResult2 result) {
        dismissNetDialog();
        if (result != null && ResultCode.OK == (result.getResult())) {
            MessageSender.removeListener(this);

            ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance()
                    .getTimerManager().get("generateres");
            generator.add(parseResources(result));

            // Resources alone do not count as props, so a reply with only copper still shows the
            // no-props dialog.
            if (result.getItemCount() <=0 && result.getHeroCount() <=0
                    && result.getBuildingCount() <=0) {
                showNoPropsDialog();
            } else {
                Dialog receive = new ReceiveRewardDialog(this, R.style.comdialog, result);
                receive.show();
                receive.setOnDismissListener(new RewardDismissListener(this));
            }
            return true;
        } else {
            int code = (result.getResult()).getNumber();
            showErrorByCode(code);
        }
        return false;
    }

    /**
     * Unlike the other prompts, the positive button is labelled chargeTitle, and both buttons use
     * charge-specific listeners.
     */
    public void showChargeDialog(String tittle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TreasureChestActivity.this);
        builder.setIcon(R.drawable.icon);
        builder.setTitle(R.string.tips);
        builder.setMessage(tittle);
        builder.setPositiveButton(R.string.chargeTitle, new ChargeConfirmListener(this));
        builder.setNegativeButton(R.string.cancel, new ChargeCancelListener(this));
        builder.show();
    }
     
    /**
     * OK goes to ChestSkillOpenListener, and cancel goes to DialogCancelListener.
     */
    public void showSkillOpenDialog(String tittle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TreasureChestActivity.this);
        builder.setIcon(R.drawable.icon);
        builder.setTitle(R.string.tips);
        builder.setMessage(tittle);
        builder.setPositiveButton(R.string.ok, new ChestSkillOpenListener(this));
        builder.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
        case RESULT_OK: {
            if (10 == requestCode) {
                MessageSender.removeListener(this);
                setResult(RESULT_OK, null);
                finish();
            }
        }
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
        // Stops before reading any extras if the app state is not ready.
        if (!AppState.ready) {
            finish();
            return;
        }
        setContentView(R.layout.layout_treasurechest);
        Button helpButton = (Button) findViewById(R.id.btn_help);
        helpButton.setOnClickListener(new HelpClickListener4(this, R.string.treasureChestHelp));
        Button closeButton = (Button) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new CloseClickListener3(this));

        // The extras must hold the chest id and source type. loadChestInfo has to run before
        // bindViews, because bindViews reads chest.
        Bundle bundle = getIntent().getExtras();
        chestId = bundle.getLong(treasureIdKey);
        sourceType = bundle.getString(IntentKeys.EXTRA_TYPE);

        loadChestInfo();
        bindViews();
        // Added last, after the views are bound, so every reply handler finds chest already set.
        MessageSender.addListener(this);
    }

    @Override
    protected void onDestroy() {
        // Covers exits that do not go through back or a success handler.
        MessageSender.removeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always returns RESULT_CANCELED, unlike a sale or a result from request 10.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MessageSender.removeListener(this);
            setResult(RESULT_CANCELED, null);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
