package com.evnomex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evnomex.config.table.GoldBuyItem;
import com.evnomex.config.table.GoldBuyTable;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ResourceConfig;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

/**
 * Buying one resource with gold (opened by a row of GoldBuyActivity, extras "restype" and
 * "buytype"): the amount is chosen with the seek bar or typed, in whole batches of the
 * resource's batch size, one gold a batch, at most what the gold pays for; the buy button sends
 * the purchase (shop type 4 buys for the alliance, reply 2031; the city's own buy is answered under
 * 83) and its reply asks for the city's new stock and closes the screen.
 */
public class GoldBuySubActivity extends BaseActivity implements MessageHandler {

	GameManager gameState = GameManager.getInstance();

	int resourceType;

	int shopType;

	int buyAmount;

	int maxAmount;

	int goldCost;

	/** Set while the typed amount moves the seek bar, so the bar does not write it back. */
	boolean updatingFromText;

	EditText amountInput;

	TextView goldCostText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_goldbuysub);
		resourceType = getIntent().getIntExtra("restype", 0);
		shopType = getIntent().getIntExtra("buytype", 5);

		GoldBuyTable table = ConfigManager.getInstance().getGoldBuyTable(false);
		for (int i = 0; i < table.size(); i++) {
			GoldBuyItem item = table.get(i);
			if (item != null && item.resourceType == resourceType) {
				((TextView) findViewById(R.id.tv_resourceName)).setText(item.name);
			}
		}
		ResourceCost stock = new ResourceCost();
		((ResourceGenerator) gameState.getTimerManager().get("generateres")).fillResources(stock);
		ResourceConfig config = ConfigManager.getInstance().getResourceItemsConfig(false).get(resourceType);
		maxAmount = config != null ? (int) stock.gold * config.batchSize : 0;

		amountInput = (EditText) findViewById(R.id.et_resSelSum);
		goldCostText = (TextView) findViewById(R.id.tv_goldCost);
		SeekBar seekBar = (SeekBar) findViewById(R.id.sb_res);
		seekBar.setMax(maxAmount);
		seekBar.setOnSeekBarChangeListener(new GoldBuySeekListener(this));
		amountInput.setText("0");
		amountInput.addTextChangedListener(new GoldBuyUpdater(this, amountInput, maxAmount));
		goldCostText.setText("0");

		((Button) findViewById(R.id.btn_buy)).setOnClickListener(new GoldBuyClickListener(this));
		((Button) findViewById(R.id.btn_close)).setOnClickListener(new CloseClickListener3(this));
		MessageSender.addListener(this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (61442 == msg.what && (83 == msg.arg1 || 2031 == msg.arg1)) {
			dismissNetDialog();
			if (0 == msg.arg2) {
				MessageSender.removeListener(this);
				MessageBuilder header = MessageBuilderFactory.newBuilder();
				header.setType(RequestType.SYNC_STH);
				MessageSender.sendPacket(CitySyncInfo.newBuilder().setHeader(header)
						.setCityId(gameState.getCityData().id).setSyncResources(true).build(), 82);
				setResult(Activity.RESULT_OK, null);
				finish();
			} else {
				showErrorByCode(msg.arg2);
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			setResult(Activity.RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
