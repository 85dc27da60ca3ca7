package com.evnomex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.game.Building;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.AckPacket;
import com.evnomex.proto.ItemPacket;
import com.evnomex.proto.MapDataPacket;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResultCode;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

import app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The money tree: shaking it uses one fruit (item 2001, USE_ITEM, frame 104); fruits are bought
 * with gold (BUY_SHAKE_MONEY_TREE, frame 106), at most as many as the knapsack has free places.
 * (Without fruits, shaking opens the buy dialog.) The list shows who shook out what (GET_SHAKE_MONEY_TREE_MSG, frame 107), each line from
 * template 4 of the message templates.
 */
public class PrayTreeActivity extends HeroScreenActivity {

	static final int FRUIT = 2001;

	/** Fruits held and fruits that may still be bought. */
	static class TreeInfo {
		int itemCount;
		int remainingCount;
	}

	final TreeInfo treeInfo = new TreeInfo();

	/** Gold price of one fruit (the fruit's gold price in Item.csv). */
	int unitPrice;

	int buyCount = 1;

	Dialog buyDialog;

	List<AckPacket> messageList = new ArrayList<AckPacket>();

	final String timeKey = "time", whoKey = "who", whatKey = "what", numberKey = "number";

	final String timeTag = "[time]", whoTag = "[who]", whatTag = "[what]", numberTag = "[number]";

	private PrayTreeMessageAdapter adapter;

	/** A message time (seconds) as month-day hour:minute. */
	public String formatTime(long seconds) {
		return TimeFormatter.format(seconds * 1000L, "MM-dd HH:mm");
	}

	/** Counts the fruits held and the fruits that may still be bought, and shows them. */
	void refreshTreeInfo() {
		GoodsManager goods = GameManager.getInstance().getGoodsManager();
		treeInfo.itemCount = 0;
		for (Building prop : goods.buildings) {
			if (prop.goodsId == FRUIT) {
				treeInfo.itemCount += prop.count;
			}
		}
		treeInfo.remainingCount = goods.getFreeItemSpots();
		((TextView) findViewById(R.id.tv_fruitCount)).setText(
				String.format(getString(R.string.prayTreeFruitCount), treeInfo.itemCount));
	}

	/** The dialog that buys fruits: count (1 .. remainingCount), price, buy. */
	public void showBuyDialog() {
		if (buyDialog != null) {
			return;
		}
		buyCount = 1;
		buyDialog = new Dialog(this, R.style.comdialog);
		View root = getLayoutInflater().inflate(R.layout.praytree_buy, null);
		TextView desc = (TextView) root.findViewById(R.id.tv_buyDesc);
		desc.setText(String.format(getString(R.string.moneyTreeBuyDesc), unitPrice * buyCount, buyCount));
		EditText amount = (EditText) root.findViewById(R.id.et_buyAmount);
		amount.setText(Integer.toString(buyCount));
		amount.setOnEditorActionListener(new PrayTreeBuyAmountListener(this, desc));
		root.findViewById(R.id.btn_sub).setOnClickListener(new PrayTreeAmountMinusListener(this, desc, amount));
		root.findViewById(R.id.btn_add).setOnClickListener(new PrayTreeAmountPlusListener(this, desc, amount));
		root.findViewById(R.id.btn_confirm).setOnClickListener(new PrayTreeBuyListener(this));
		root.findViewById(R.id.btn_closeDialog).setOnClickListener(new PrayTreeDialogCloseListener(this));
		buyDialog.setOnDismissListener(new PrayTreeDialogDismissListener(this));
		buyDialog.setContentView(root);
		buyDialog.show();
	}

	void requestMessages() {
		MessageSender.sendTypedRequest(GameManager.getInstance().getPlayerInfo().playerId,
				RequestType.GET_SHAKE_MONEY_TREE_MSG.getNumber());
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0 && (104 == msg.arg1 || 106 == msg.arg1 || 107 == msg.arg1)) {
				return checkSendFailure();
			}
			break;
		case 61442:
			if (104 == msg.arg1) {
				return onShakeResult((MapDataPacket) msg.obj);
			} else if (106 == msg.arg1) {
				return onBuyResult((NetResponse) msg.obj);
			} else if (107 == msg.arg1) {
				return onMessagesResult((ItemPacket) msg.obj);
			} else if (17 == msg.arg1) {
				// the knapsack came (after a buy): count the fruits again
				refreshTreeInfo();
			}
			break;
		case 61446:
			if (104 == msg.arg1 || 106 == msg.arg1 || 107 == msg.arg1) {
				return checkNetTimeout();
			}
			break;
		}
		return false;
	}

	/** A shake used one fruit; the news list is fetched again to show what fell. */
	protected boolean onShakeResult(MapDataPacket result) {
		dismissNetDialog();
		if (result != null && ResultCode.OK == result.getResult()) {
			GoodsManager goods = GameManager.getInstance().getGoodsManager();
			for (Building prop : goods.buildings) {
				if (prop.goodsId == FRUIT && prop.count > 0) {
					goods.removeProp(prop.id, 1);
					break;
				}
			}
			refreshTreeInfo();
			requestMessages();
			return true;
		}
		if (result != null) {
			showErrorByCode(result.getResult().getNumber());
		}
		return false;
	}

	/** Fruits bought: the gold is paid; the knapsack, asked for again, brings the fruits. */
	protected boolean onBuyResult(NetResponse response) {
		dismissNetDialog();
		if (response != null && ResultCode.OK == response.getResult()) {
			ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
			ResourceCost cost = new ResourceCost();
			cost.gold = unitPrice * buyCount;
			generator.consume(cost);
			MessageSender.sendGetKnapsack(GameManager.getInstance().getPlayerInfo().playerId);
			return true;
		}
		if (response != null) {
			showErrorByCode(response.getResult().getNumber());
		}
		return false;
	}

	protected boolean onMessagesResult(ItemPacket packet) {
		dismissNetDialog();
		if (packet != null && ResultCode.OK == packet.getErrorCode()) {
			messageList.clear();
			messageList.addAll(packet.getMailListList());
			adapter.notifyDataSetChanged();
			return true;
		}
		if (packet != null) {
			showErrorByCode(packet.getErrorCode().getNumber());
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!openScreen(R.layout.layout_praytree, R.string.prayTreeHelp)) {
			return;
		}
		((Button) findViewById(R.id.btn_shake)).setOnClickListener(new PrayTreeUseItemListener(this));
		ItemConfig fruit = ConfigManager.getInstance().getItemTable(false).getItem(FRUIT);
		unitPrice = fruit != null ? fruit.goldPrice : 0;
		adapter = new PrayTreeMessageAdapter(this);
		((ListView) findViewById(R.id.lv_prayMessages)).setAdapter(adapter);
		refreshTreeInfo();
		MessageSender.addListener(this);
		// the fruits held and the free places are counted again when the knapsack comes
		MessageSender.sendGetKnapsack(GameManager.getInstance().getPlayerInfo().playerId);
		requestMessages();
		showNetWaitDialog(getString(R.string.dataRequesting));
	}
}
