package com.evnomex.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnomex.config.data.StrengthConfig;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.Building;
import com.evnomex.game.CityInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsBean;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.proto.GoodsResp;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

/**
 * The hero's equipment of one kind (the "TypeId" extra: weapon 1, warbook 2, corselet 3, warhorse
 * 4, jade 5): fit it down (FIT_UP with FU_DOWN, frame 25) or strengthen it with strengthen stones
 * (frame 26; the stones are items of type 8). Short of stones, the stone commodity (cfg 51) is fetched (frame 111) and offered in
 * the prop screen. Leaving answers RESULT_OK, so the hero screen redraws.
 */
public class HerosubEquipActivity extends HeroScreenActivity {

	private String typeIdKey = "TypeId";

	int typeId;

	CityInfo hero = GameManager.getInstance().getItemData();

	ConfigManager configManager = ConfigManager.getInstance();

	/** The equipment worn in this slot; null when the slot is empty. */
	GoodsBean currentEquip;

	String equipName = "";

	int strengthenLevel;

	/** The strengthen row of the next level (stones it needs). */
	StrengthConfig strengthenInfo;

	int requiredCount;

	int ownedCount;

	{
		backResult = RESULT_OK;
	}

	public String formatNumber(int value) {
		return Integer.toString(value);
	}

	public String formatCost(int value) {
		return Integer.toString(value);
	}

	/** Reads the strengthen level of the worn equipment and the row of the level after it. */
	public void loadStrengthenInfo() {
		strengthenLevel = currentEquip.strengthenLevel;
		strengthenInfo = configManager.getStrengthConfigs(false).get(strengthenLevel + 1);
	}

	public void refreshView() {
		currentEquip = hero.getEquipment(typeId);
		TextView title = (TextView) findViewById(R.id.tv_title);
		Button fitdown = (Button) findViewById(R.id.btn_fitdown);
		Button strengthen = (Button) findViewById(R.id.btn_strengthen);
		if (currentEquip == null) {
			title.setText(R.string.heroNoEquipmentTip);
			fitdown.setVisibility(View.GONE);
			strengthen.setVisibility(View.GONE);
			return;
		}
		equipName = currentEquip.name;
		strengthenLevel = currentEquip.strengthenLevel;
		title.setText(equipName);
		ImageView icon = (ImageView) findViewById(R.id.iv_equipment);
		try {
			icon.setImageResource(ColorUtils.getDrawableId(currentEquip.iconName));
		} catch (IllegalArgumentException e) {
			icon.setImageResource(R.drawable.market_default);
		}
		((ImageView) findViewById(R.id.iv_qualityLevelEffect))
				.setBackgroundResource(ColorUtils.getQualityBackground(currentEquip.quality));
		((TextView) findViewById(R.id.tv_strengthLevel)).setText("+" + formatNumber(strengthenLevel));
		((TextView) findViewById(R.id.tv_levellimited)).setText(formatNumber(currentEquip.requiredLevel));
		((TextView) findViewById(R.id.tv_npcprice)).setText(formatNumber(currentEquip.price));
		fitdown.setVisibility(View.VISIBLE);
		fitdown.setOnClickListener(new EquipFitdownTipListener(this));
		strengthen.setVisibility(View.VISIBLE);
		strengthen.setOnClickListener(new EquipStrengthenClickListener(this));
	}

	/** Asks before the equipment is taken off. */
	public void showTipDialog(String msg) {
		showConfirmDialog(msg, new EquipUnfitDialogListener(this));
	}

	/** Asks before the equipment is strengthened. */
	public void showRetryDialog(String msg) {
		showConfirmDialog(msg, new EquipStrengthenDialogListener(this));
	}

	/** Too few stones: offers to buy them. */
	public void showPrompt(String msg) {
		showConfirmDialog(msg, new EquipResetDialogListener(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0 && (25 == msg.arg1 || 26 == msg.arg1 || 111 == msg.arg1)) {
				return checkSendFailure();
			}
			break;
		case 61442:
			if (25 == msg.arg1) {
				return onFitdownResult((NetResponse) msg.obj);
			} else if (26 == msg.arg1) {
				return onStrengthenResult((NetResponse) msg.obj);
			} else if (111 == msg.arg1) {
				return onCommodityResult((GoodsResp) msg.obj);
			}
			break;
		case 61446:
			if (25 == msg.arg1 || 26 == msg.arg1 || 111 == msg.arg1) {
				return checkNetTimeout();
			}
			break;
		}
		return false;
	}

	/** Taken off: the slot is empty and the equipment goes back to the knapsack (with its list). */
	protected boolean onFitdownResult(NetResponse response) {
		dismissNetDialog();
		if (response != null && ResultCode.OK == response.getResult()) {
			hero.equipment[typeId] = null;
			GameManager.getInstance().getGoodsManager().goods.add(currentEquip);
			refreshView();
			return true;
		}
		if (response != null) {
			showErrorByCode(response.getResult().getNumber());
		}
		return false;
	}

	/** Strengthened: one level up, the stones used are gone. */
	protected boolean onStrengthenResult(NetResponse response) {
		dismissNetDialog();
		if (response != null && ResultCode.OK == response.getResult()) {
			currentEquip.strengthenLevel++;
			Building stones = GameManager.getInstance().getGoodsManager().findItem(8);
			if (stones != null) {
				GameManager.getInstance().getGoodsManager().removeProp(stones.id, requiredCount);
			}
			refreshView();
			return true;
		}
		if (response != null) {
			showErrorByCode(response.getResult().getNumber());
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!openScreen(R.layout.layout_herosubequip, R.string.herosubEquipHelp)) {
			return;
		}
		typeId = getIntent().getExtras().getInt(typeIdKey);
		refreshView();
		MessageSender.addListener(this);
	}
}
