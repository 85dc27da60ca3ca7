package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.EquipCraftConfig;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.data.config.ItemTable;
import com.evnomex.game.Building;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.proto.ArtifactReq;
import com.evnomex.proto.GoodsResp;
import com.evnomex.proto.KnapsackResp;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

/**
 * Making equipment: the list holds the equipment drawings in the knapsack (props that have a row
 * in the craft table, EquipCraft.csv); the chosen one shows the equipment it makes and its three
 * materials. With all materials held, CRAFT_EQUIP (frame 115) sends the equipment's cfg number and
 * the drawing's and materials' ids, signed with the player's name when the check box is on. A
 * missing material's button fetches that material's commodity (frame 111) to buy it.
 */
public class MakeEquipmentActivity extends HeroScreenActivity {

	ArrayList<Building> makeableList = new ArrayList<Building>();

	ItemTable itemConfigs = ConfigManager.getInstance().getItemTable(false);

	int selectedIndex = 0;

	EquipmentListAdapter adapter;

	CheckBox autoUseCheckBox;

	boolean hasMaterial1, hasMaterial2, hasMaterial3;

	/** Ids of the knapsack props used as materials 1 to 3 (0 when not held). */
	private final long[] materialIds = new long[3];

	/** The knapsack's drawings, in knapsack order. */
	void loadMakeable() {
		makeableList.clear();
		for (Building prop : GameManager.getInstance().getGoodsManager().buildings) {
			if (prop.count > 0 && craftOf(prop) != null) {
				makeableList.add(prop);
			}
		}
		if (selectedIndex >= makeableList.size()) {
			selectedIndex = 0;
		}
		adapter.notifyDataSetChanged();
	}

	private EquipCraftConfig craftOf(Building drawing) {
		return ConfigManager.getInstance().getEquipCraftTable(false).get(drawing.goodsId);
	}

	/** A knapsack prop with this cfg number, or null. */
	private Building findHeld(int cfgNo) {
		for (Building prop : GameManager.getInstance().getGoodsManager().buildings) {
			if (prop.goodsId == cfgNo && prop.count > 0) {
				return prop;
			}
		}
		return null;
	}

	/** Shows the chosen drawing: the equipment it makes and whether each material is held. */
	public void refreshDetail() {
		TextView equipName = (TextView) findViewById(R.id.tv_equipName);
		Button[] buttons = { (Button) findViewById(R.id.btn_material1), (Button) findViewById(R.id.btn_material2),
				(Button) findViewById(R.id.btn_material3) };
		boolean[] held = new boolean[3];
		EquipCraftConfig craft = makeableList.isEmpty() ? null : craftOf(makeableList.get(selectedIndex));
		ItemConfig equip = craft == null ? null : itemConfigs.getItem(craft.equipCfgNo);
		equipName.setText(equip == null ? "" : equip.name);
		if (equip != null) {
			equipName.setTextColor(ColorUtils.getQualityColor(equip.quality));
		}
		int[] materials = craft == null ? new int[3] : new int[] { craft.material1, craft.material2, craft.material3 };
		for (int i = 0; i < 3; i++) {
			Building prop = materials[i] == 0 ? null : findHeld(materials[i]);
			held[i] = craft != null && (materials[i] == 0 || prop != null);
			materialIds[i] = prop == null ? 0 : prop.id;
			ItemConfig material = materials[i] == 0 ? null : itemConfigs.getItem(materials[i]);
			buttons[i].setVisibility(material == null ? View.GONE : View.VISIBLE);
			if (material != null) {
				buttons[i].setText(material.name + (prop == null ? " x0" : " x" + prop.count));
				buttons[i].setTag(Integer.valueOf(materials[i]));
				buttons[i].setOnClickListener(prop == null ? new GoodsTagClickListener(this) : null);
			}
		}
		hasMaterial1 = held[0];
		hasMaterial2 = held[1];
		hasMaterial3 = held[2];
	}

	public void showTip(int textRes) {
		showOperationDialog(getString(textRes));
	}

	public void makeEquipment() {
		sendCraft(false);
	}

	/** Makes the equipment signed with the player's name (shown as its maker). */
	public void makeEquipmentAuto() {
		sendCraft(true);
	}

	private void sendCraft(boolean autograph) {
		Building drawing = makeableList.get(selectedIndex);
		MessageBuilder header = MessageBuilderFactory.newBuilder();
		header.setType(RequestType.CRAFT_EQUIP);
		ArtifactReq.Builder req = ArtifactReq.newBuilder();
		req.setCmd(header);
		req.setArtifactCfgNo(craftOf(drawing).equipCfgNo);
		req.addIngredient(drawing.id);
		for (long id : materialIds) {
			if (id != 0) {
				req.addIngredient(id);
			}
		}
		req.setIsAutograph(autograph);
		MessageSender.sendPacket(req.build());
		showNetWaitDialog(getString(R.string.Requesting));
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0 && (115 == msg.arg1 || 111 == msg.arg1)) {
				return checkSendFailure();
			}
			break;
		case 61442:
			if (115 == msg.arg1) {
				return onCraftResult((KnapsackResp) msg.obj);
			} else if (111 == msg.arg1) {
				return onCommodityResult((GoodsResp) msg.obj);
			} else if (17 == msg.arg1) {
				// the knapsack came: drawings and materials may have changed
				loadMakeable();
				refreshDetail();
			}
			break;
		case 61446:
			if (115 == msg.arg1 || 111 == msg.arg1) {
				return checkNetTimeout();
			}
			break;
		}
		return false;
	}

	/** Made: drawing and materials are used up, so the knapsack is fetched again. */
	protected boolean onCraftResult(KnapsackResp response) {
		dismissNetDialog();
		if (response != null && ResultCode.OK == response.getErrorCode()) {
			MessageSender.sendGetKnapsack(GameManager.getInstance().getPlayerInfo().playerId);
			return true;
		}
		if (response != null) {
			showErrorByCode(response.getErrorCode().getNumber());
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!openScreen(R.layout.layout_makeequipment, R.string.makeEquipmentHelp)) {
			return;
		}
		autoUseCheckBox = (CheckBox) findViewById(R.id.cb_autograph);
		((Button) findViewById(R.id.btn_make)).setOnClickListener(new MakeEquipmentButtonListener(this));
		ListView list = (ListView) findViewById(R.id.lv_makeable);
		adapter = new EquipmentListAdapter(this, getLayoutInflater());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new MakeEquipmentItemClickListener(this));
		loadMakeable();
		refreshDetail();
		MessageSender.addListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// back from buying a material
		loadMakeable();
		refreshDetail();
	}
}
