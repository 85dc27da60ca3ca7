package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex.game.ChestInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.IntentKeys;
import com.evnomex.proto.ItemCategory;

/**
 * A goods cell of the shopping mall (its tag is the goods id): opens the goods from the shop list,
 * a chest in the chest screen, equipment in the equipment screen, anything else in the prop screen, where it can be bought. The gold
 * shown is read again when it comes back.
 */
public class GoodsItemClickListener implements View.OnClickListener {

	final ShoppingMallActivity activity;

	public GoodsItemClickListener(ShoppingMallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		long id = (Long) v.getTag();
		ChestInfo goods = GameManager.getInstance().getGoodsListManager().getChest(id);
		if (goods == null) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra(activity.treasureIdKey, id);
		if (ItemCategory.TM_TRESURE_CHEST.getNumber() == goods.type) {
			intent.putExtra(IntentKeys.EXTRA_TYPE, IntentKeys.SOURCE_FLAG);
			intent.setClass(activity, TreasureChestActivity.class);
		} else if (ItemCategory.TM_EQUIPMENT.getNumber() == goods.type) {
			intent.setClass(activity, EquipmentsActivity.class);
		} else {
			intent.putExtra(IntentKeys.PROP_TYPE, IntentKeys.TREASURE);
			intent.setClass(activity, GenericPropActivity.class);
		}
		activity.startActivityForResult(intent, 0);
	}
}
