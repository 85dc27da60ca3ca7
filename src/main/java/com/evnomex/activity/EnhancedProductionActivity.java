/*
 * Lists the output-boost schemes from config, each with its gold price and description, and shows
 * the player's current gold. Each scheme button's view id is set to its scheme id. confirmEnhance
 * checks the gold balance against selectedScheme: if it is short it offers a top-up dialog,
 * otherwise it sends the request and waits. handleProduceResponse, reached through handleMessage
 * for arg1 76, deducts the price locally, records a timed rate for the resource type, asks the
 * server for a full city resync and closes. The network listener is added in onCreate and removed
 * on success or on back.
 */
package com.evnomex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.EnhanceScheme;
import com.evnomex.game.AppState;
import com.evnomex.game.CooldownInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.SpeedupManager;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.CitySyncInfoBuilder;
import com.evnomex.proto.EnhanceRequestBuilder;
import com.evnomex.proto.EnhanceRequestFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResourceType;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class EnhancedProductionActivity extends BaseActivity implements
		com.evnomex.network.MessageHandler {
	private com.evnomex.game.GameManager gameContext = GameManager
			.getInstance();
	private String buildingIdKey = "buildingID";
	SpeedupManager productionManager = GameManager.getInstance()
			.getSpeedupManager();
	/**
	 * Gold balance read from the resource timer in onCreate and read again in confirmEnhance.
	 */
	private float residueCoin;
	private TextView residueCoinView;
	/**
	 * Resource code taken from the restype extra; confirmEnhance maps 2, 3, 4 and 5 to wood,
	 * stone, food and iron.
	 */
	private int resourceType = 0;
	EnhanceScheme selectedScheme;
	/**
	 * Price captured in confirmEnhance so the success handler deducts the same amount that was
	 * checked.
	 */
	private int enhanceCost = 0;

	public String formatNumber(int number) {
		return Integer.toString(number);
	}

	public void initViews() {
		residueCoinView = (TextView) findViewById(R.id.accountResiduecoin);
		residueCoinView.setText(formatNumber((int) residueCoin));
		Button chargeButton = (Button) findViewById(R.id.btn_charge);
		chargeButton.setOnClickListener(new ChargeConfirmListener(this));

		LinearLayout scroll_enhanceItems = (LinearLayout) findViewById(R.id.enhanceItems);
		ArrayList<EnhanceScheme> schemes = ConfigManager.getInstance().getEnhanceConfigs(false).schemes;
		for (int i = 0; i < schemes.size(); i++) {
			EnhanceScheme scheme = schemes.get(i);
			View scheme_item_layout = getLayoutInflater().inflate(
					R.layout.enhance_item, null);
			TextView tv_goldspended = (TextView) scheme_item_layout
					.findViewById(R.id.EnhanceSchemeGold);
			tv_goldspended.setText(formatNumber(scheme.gold));
			TextView tv_desc = (TextView) scheme_item_layout
					.findViewById(R.id.EnhanceSchemeDesc);
			tv_desc.setText(scheme.desc);
			Button btn_enhanceScheme = (Button) scheme_item_layout
					.findViewById(R.id.btn_enhanceConfirm);
			// The button carries its scheme id as its view id, and that is the value a click
			// handler gets from the view.
			btn_enhanceScheme.setId(scheme.id);
			btn_enhanceScheme.setOnClickListener(new EnhanceSchemeClickListener(this));
			scroll_enhanceItems.addView(scheme_item_layout);
		}
	}

	public void showConfirmDialog(String tip) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(tip);

		// The positive button reuses ChargeConfirmListener, the same handler as the charge button
		// in initViews.
		builder.setPositiveButton(R.string.chargeTitle, new ChargeConfirmListener(this));

		builder.setNegativeButton(R.string.cancel, new ChargeCancelListener(this));
		builder.show();
	}

	/**
	 * Only arg1 76 is handled. The send-failure check runs only when arg2 is non-zero, and
	 * everything else returns false.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		Boolean msgConsumed = false;
		switch (msg.what) {
		case 61441: {
			if ((msg.arg2 != 0)
					&& (76 == msg.arg1))
				msgConsumed = checkSendFailure();
			break;
		}
		case 61446: {
			if (76 == msg.arg1) {
				msgConsumed = checkNetTimeout();
			}
			break;
		}
		case 61442: {
			if (76 == msg.arg1) {
				msgConsumed = handleProduceResponse((NetResponse) msg.obj);
			}
			break;
		}
		}
		return msgConsumed;
	}

	/**
	 * A null response only closes the wait dialog and shows no error; every path returns true.
	 */
	public boolean handleProduceResponse(NetResponse response) {
		dismissNetDialog();
		if ((response != null) && (ResultCode.OK == response.getResult())) {
			com.evnomex.network.MessageSender.removeListener(this);
			ResourceGenerator statsInfo = (ResourceGenerator) com.evnomex.game.GameManager.getInstance().getTimerManager().get("generateres");
			ResourceCost pdtRes = new ResourceCost();
			// Deducting the price locally keeps the shown gold in step until the resync requested
			// below arrives.
			pdtRes.gold = this.enhanceCost;
			statsInfo.consume(pdtRes);
			//记录产出倍数
			CooldownInfo cdinfo = new CooldownInfo();
			cdinfo.action = this.resourceType;
			cdinfo.rate = this.selectedScheme.rate;
			cdinfo.startTime = System.nanoTime()/1000000L;
			// Scheme duration is in seconds and is stored in milliseconds, so 3600 becomes
			// 3,600,000. The start time uses the monotonic clock in milliseconds.
			cdinfo.duration = this.selectedScheme.duration * DateUtils.SECOND_IN_MILLIS;
			cdinfo.type = 183;
			this.gameContext.getSpeedupManager().setCooldown(cdinfo);
			com.evnomex.game.CityData cityData = GameManager
					.getInstance().getCityData();
			// Asks for a full resync of buildings, resources, troops, techs and queues for the
			// city after the change.
			CitySyncInfoBuilder reqData = CitySyncInfo.newBuilder();
			MessageBuilder builder = MessageBuilderFactory.newBuilder();
			builder.setCmd(RequestType.SYNC_STH);
			reqData.setCityId(cityData.id);
			reqData.setHeader(builder);
			reqData.setSyncBuildings(true);
			reqData.setSyncResources(true);
			reqData.setSyncTroops(true);
			reqData.setSyncTechs(true);
			reqData.setSyncQueues(true);
			com.evnomex.network.MessageSender
					.sendPacket(reqData.build(),
							82);
			setResult(RESULT_OK);
			finish();
		} else {
			if (response != null) {
				showErrorByCode(response.getResult().getNumber());
			}
		}
		return true;
	}

	/**
	 * selectedScheme must be set before this is called, since its price is read at once; schemeId
	 * is the value placed in the request.
	 */
	public void confirmEnhance(int schemeId) {
		this.enhanceCost = this.selectedScheme.gold;
		ResourceGenerator resourceGenerator = (ResourceGenerator) com.evnomex.game.GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost ress = new ResourceCost();
		resourceGenerator.fillResources(ress);
		this.residueCoin = ress.gold;
		// The comparison is strict, so a balance equal to the price goes ahead: 50 gold against a
		// 50-gold scheme sends the request.
		if (this.residueCoin < this.selectedScheme.gold) {
			showConfirmDialog(getString(R.string.accountLackTip));
		} else {
			EnhanceRequestBuilder reqData = EnhanceRequestFactory.newBuilder();
			MessageBuilder builder = MessageBuilderFactory.newBuilder();
			builder.setCmd(RequestType.SELECT_ADD_YIELD_SCHEME);
			reqData.setHeader(builder);
			// Codes other than 2 to 5 leave the resource type unset in the request.
			switch (this.resourceType) {
			case 5:
				reqData.setResType(ResourceType.IRON);
				break;
			case 3:
				reqData.setResType(ResourceType.STONE);
				break;
			case 2:
				reqData.setResType(ResourceType.WOOD);
				break;
			case 4:
				reqData.setResType(ResourceType.FOOD);
				break;
			}
			reqData.setSchemeId(schemeId);
			reqData.setCityId(GameManager.getInstance()
					.getCityData().id);
			com.evnomex.network.MessageSender.sendPacket(reqData
					.build());
			// The wait dialog stays up until the reply handler dismisses it.
			showNetWaitDialog(getString(R.string.Requesting));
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

		setContentView(R.layout.layout_enhanceproduction);
		
		Button mHelpButton = (Button) findViewById(R.id.btn_help);
		mHelpButton.setOnClickListener(new HelpClickListener4(this, R.string.enhancedProductionHelp));
		Button mCloseButton = (Button) findViewById(R.id.btn_close);
		mCloseButton.setOnClickListener(new CloseClickListener3(this));

		Intent myintent = getIntent();
		resourceType = myintent.getIntExtra("restype", 0);

		ResourceGenerator resourceGenerator = (ResourceGenerator) com.evnomex.game.GameManager
				.getInstance().getTimerManager().get("generateres");
		ResourceCost ress = new ResourceCost();
		resourceGenerator.fillResources(ress);
		// The balance must be read before initViews, which displays it.
		residueCoin = ress.gold;

		initViews();

		com.evnomex.network.MessageSender.addListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			com.evnomex.network.MessageSender.removeListener(this);
			setResult(RESULT_CANCELED, null);
			// Back unregisters and finishes here, and the key still goes on to the default
			// handler.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
