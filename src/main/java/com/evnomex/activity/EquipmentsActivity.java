/*
 * onCreate fills an Equip from either the knapsack or the shop list, binds the views to it and
 * registers for network messages. handleMessage then routes answers by frame number to onResult or
 * onCommodityResult. Each confirm dialog is opened through showConfirmDialog with a listener built
 * around this screen. onResult updates local goods and resources to match a successful answer,
 * reading the fields equip, equipId, strengthenLevel and requiredCount.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnomex.config.data.StrengthConfig;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.game.Building;
import com.evnomex.game.ChestInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsBean;
import com.evnomex.game.IntentKeys;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.proto.GoodsResp;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

/**
 * One piece of equipment outside the hero: from the knapsack (extra "equipId") it can be put on
 * (FIT_UP, frame 25), sold to the NPC shop (frame 60) or strengthened (frame 26; short of stones,
 * the stone commodity, cfg 51, is fetched on frame 111 and offered in the prop screen); from the
 * shopping mall (extra "treasureId") it can be bought with gold or copper (BUY, frame 61). A done
 * deal closes the screen with RESULT_OK and RESULT_DONE, so the knapsack is fetched again.
 */
public class EquipmentsActivity extends HeroScreenActivity {

	/** The equipment shown. */
	static class Equip {
		long id;
		String name = "";
		int type;
		int level;
		/**
		 * flag holds the chest's extraId for shop goods and stays 0 for knapsack equipment.
		 */
		long flag;
		/**
		 * Starts at 1; only shop goods overwrite it with the chest's count.
		 */
		int count = 1;
		/**
		 * Both prices are set only for shop goods; couponPrice holds the copper price.
		 */
		int goldPrice;
		int couponPrice;
		/**
		 * NPC sale price, taken from the knapsack bean or from the item table's npcPrice.
		 */
		int sellPrice;
		/** strengthen cost grade (the quality) and a percent added to that cost */
		int cost;
		int bonus;
		String iconName = "";
		int quality;
	}

	GameManager gameManager = GameManager.getInstance();

	ConfigManager dataSource = ConfigManager.getInstance();

	Equip equip = new Equip();

	/** The knapsack equipment's id (0 for shop goods). */
	long equipId;

	/**
	 * Current strengthen level, shown as +N and raised by one after each successful strengthen.
	 */
	int strengthenLevel;

	/** The strengthen row of the next level (stones it needs). */
	StrengthConfig equipData;

	/**
	 * Stones the next strengthen uses; onResult removes this many from the stone prop after
	 * success.
	 */
	int requiredCount;

	int ownedCount;

	/**
	 * Plain decimal without grouping: 12500 is shown as 12500.
	 */
	public String formatNumber(int value) {
		return Integer.toString(value);
	}

	public String formatPrice(int value) {
		return Integer.toString(value);
	}

	/**
	 * Reads the current level from the knapsack (0 if the equipment is gone) and looks up the row
	 * one level higher, so level 3 fetches row 4.
	 */
	public void prepareStrengthen() {
		GoodsBean bean = gameManager.getGoodsManager().getEquipment(equipId);
		strengthenLevel = bean == null ? 0 : bean.strengthenLevel;
		equipData = dataSource.getStrengthConfigs(false).get(strengthenLevel + 1);
	}

	/**
	 * Each show method opens the same confirm dialog; only the listener run on OK differs.
	 */
	public void showBuyTip(String msg) {
		showConfirmDialog(msg, new EquipmentBuyDialogListener(this));
	}

	public void showFitupTip(String msg) {
		showConfirmDialog(msg, new EquipmentLevelUpDialogListener(this));
	}

	public void showSellDialog(String msg) {
		showConfirmDialog(msg, new EquipmentItemRequestDialogListener(this));
	}

	public void showStrengthenTip(String msg) {
		showConfirmDialog(msg, new EquipmentStrengthenDialogListener(this));
	}

	/** Too few strengthen stones: offers to buy them. */
	public void showWarning(String msg) {
		showConfirmDialog(msg, new EquipmentDataRequestDialogListener(this));
	}

	/** Fills equip from the knapsack equipment or from the shop goods of the extras. */
	void loadEquip() {
		Bundle extras = getIntent().getExtras();
		// getLong yields 0 when "equipId" is absent, which selects the shop branch below.
		equipId = extras.getLong("equipId");
		if (equipId != 0) {
			GoodsBean bean = gameManager.getGoodsManager().getEquipment(equipId);
			// If the equipment is no longer in the knapsack, equip keeps its defaults (empty name,
			// count 1).
			if (bean != null) {
				equip.id = bean.id;
				equip.name = bean.name;
				equip.type = bean.type;
				equip.level = bean.requiredLevel;
				equip.sellPrice = bean.price;
				equip.cost = bean.quality;
				equip.iconName = bean.iconName;
				equip.quality = bean.quality;
				strengthenLevel = bean.strengthenLevel;
			}
		} else {
			ChestInfo goods = gameManager.getGoodsListManager().getChest(extras.getLong("treasureId"));
			if (goods != null) {
				equip.id = goods.id;
				equip.flag = goods.extraId;
				equip.name = goods.name;
				equip.count = goods.count;
				equip.goldPrice = goods.goldPrice;
				equip.couponPrice = goods.copperPrice;
				equip.iconName = goods.iconName;
				equip.quality = goods.quality;
				equip.cost = goods.quality;
				// Type, level limit and NPC price come from the item table by goodsId; with no row
				// they stay 0.
				ItemConfig config = dataSource.getItemTable(false).getItem(goods.goodsId);
				if (config != null) {
					equip.type = config.type;
					equip.level = config.levelLimit;
					equip.sellPrice = config.npcPrice;
				}
			}
		}
	}

	void bindViews() {
		((TextView) findViewById(R.id.tv_title)).setText(equip.name);
		ImageView icon = (ImageView) findViewById(R.id.iv_equipment);
		// If getDrawableId throws IllegalArgumentException for the icon name, the default market
		// icon is shown instead.
		try {
			icon.setImageResource(ColorUtils.getDrawableId(equip.iconName));
		} catch (IllegalArgumentException e) {
			icon.setImageResource(R.drawable.market_default);
		}
		((ImageView) findViewById(R.id.iv_qualityLevelEffect)).setBackgroundResource(ColorUtils.getQualityBackground(equip.quality));
		((TextView) findViewById(R.id.tv_strengthLevel)).setText("+" + formatNumber(strengthenLevel));
		((TextView) findViewById(R.id.tv_levellimited)).setText(formatNumber(equip.level));
		TextView price = (TextView) findViewById(R.id.tv_npcprice);
		// owned decides the buttons: fit up, strengthen and sell for knapsack equipment, only buy
		// for shop goods.
		boolean owned = equipId != 0;
		if (owned) {
			price.setText(formatPrice(equip.sellPrice));
		} else {
			// Shop goods show the gold price when it is non-zero, otherwise the copper price; the
			// currency label follows the same choice.
			price.setText(formatPrice(equip.goldPrice != 0 ? equip.goldPrice : equip.couponPrice));
		}
		((TextView) findViewById(R.id.currencyType)).setText(owned || equip.goldPrice == 0 ? R.string.CurrencyCopper : R.string.CurrencyGold);
		Button fitup = (Button) findViewById(R.id.btn_fitup);
		Button strengthen = (Button) findViewById(R.id.btn_strengthen);
		Button sell = (Button) findViewById(R.id.btn_Sell);
		Button buy = (Button) findViewById(R.id.btn_buy);
		fitup.setVisibility(owned ? View.VISIBLE : View.GONE);
		strengthen.setVisibility(owned ? View.VISIBLE : View.GONE);
		sell.setVisibility(owned ? View.VISIBLE : View.GONE);
		buy.setVisibility(owned ? View.GONE : View.VISIBLE);
		// bindViews runs again after each strengthen, so these listeners are replaced with fresh
		// ones then.
		fitup.setOnClickListener(new EquipmentFitupTipListener(this));
		strengthen.setOnClickListener(new EquipmentStrengthenTipListener(this));
		sell.setOnClickListener(new EquipmentSellTipListener(this));
		buy.setOnClickListener(new EquipmentBuyTipListener(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		int cmd = msg.arg1;
		// mine marks the frames this screen sends; 111 is the stone commodity fetch.
		boolean mine = 25 == cmd || 26 == cmd || 60 == cmd || 61 == cmd || 111 == cmd;
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0 && mine) {
				return checkSendFailure();
			}
			break;
		case 61442:
			// 111 is tested before mine, so its answer is read as a GoodsResp and handled by
			// onCommodityResult rather than onResult.
			if (111 == cmd) {
				return onCommodityResult((GoodsResp) msg.obj);
			} else if (mine) {
				return onResult(cmd, (NetResponse) msg.obj);
			}
			break;
		case 61446:
			if (mine) {
				return checkNetTimeout();
			}
			break;
		}
		// Messages for frames outside mine, and other message kinds, return false.
		return false;
	}

	/** The answer to a fit up (25), strengthen (26), sell (60) or buy (61). */
	protected boolean onResult(int cmd, NetResponse response) {
		// The wait dialog closes before any check, so it also goes away on a null response or an
		// error code.
		dismissNetDialog();
		if (response == null) {
			return false;
		}
		if (ResultCode.OK != response.getResult()) {
			showErrorByCode(response.getResult().getNumber());
			return false;
		}
		// bean is read before any change; for a fit up it is the piece about to be worn.
		GoodsBean bean = gameManager.getGoodsManager().getEquipment(equipId);
		ResourceCost money = new ResourceCost();
		ResourceGenerator generator = (ResourceGenerator) gameManager.getTimerManager().get("generateres");
		// Fit up: the piece already worn in the same type slot returns to the knapsack list, and
		// the new piece takes that slot by its type index.
		if (25 == cmd) {
			GoodsBean worn = gameManager.getItemData().getEquipment(equip.type);
			gameManager.getGoodsManager().removeEquipment(equipId);
			if (worn != null) {
				gameManager.getGoodsManager().goods.add(worn);
			}
			gameManager.getItemData().equipment[equip.type] = bean;
		} else if (26 == cmd) {
			if (bean != null) {
				bean.strengthenLevel++;
			}
			strengthenLevel++;
			Building stones = gameManager.getGoodsManager().findItem(8);
			if (stones != null) {
				gameManager.getGoodsManager().removeProp(stones.id, requiredCount);
			}
			bindViews();
			return true;
		} else if (60 == cmd) {
			// Sell adds sellPrice as copper and drops the piece from the knapsack.
			money.copper = equip.sellPrice;
			generator.add(money);
			gameManager.getGoodsManager().removeEquipment(equipId);
		} else {
			// Buy spends gold when goldPrice is non-zero, else copper, matching the price shown.
			if (equip.goldPrice != 0) {
				money.gold = equip.goldPrice;
			} else {
				money.copper = equip.couponPrice;
			}
			generator.consume(money);
		}
		// The listener is removed before finishing, so later network messages no longer reach this
		// screen.
		MessageSender.removeListener(this);
		Intent intent = new Intent();
		intent.putExtra(IntentKeys.EXTRA_TYPE, IntentKeys.RESULT_DONE);
		setResult(RESULT_OK, intent);
		finish();
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When openScreen returns false, nothing is loaded and no listener is registered.
		if (!openScreen(R.layout.layout_equipments, R.string.equipmentsHelp)) {
			return;
		}
		// loadEquip must run before bindViews, which reads equip and equipId.
		loadEquip();
		bindViews();
		MessageSender.addListener(this);
	}
}
