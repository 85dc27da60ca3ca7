package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ChestInfo;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

/**
 * Selects the tab with request type code 61441. The other four tab listeners run the same steps
 * with their own code, data object and goods list.
 */
public class ShoppingMallTab1ClickListener implements View.OnClickListener {
	final ShoppingMallActivity activity;
	
	public ShoppingMallTab1ClickListener(final ShoppingMallActivity pParent) {
		activity = pParent;
	}
	
	@Override
	public void onClick(View v) {
		int tag = v.getId();
		// The view id serves as the tab index. A click on the tab that is already selected returns
		// before the list is cleared or any request is sent.
		if(tag == activity.selectedIndex)
			return;
		
		activity.selectedIndex = tag;
		activity.clearGoodsList();
		
		// request type code of this tab
		activity.currentRequestType = 61441;
		activity.currentData = activity.newGoodsData;
		activity.updateTabs(activity.currentRequestType);
		
		activity.loadedCount = 0;
		ArrayList<ChestInfo> infoList = GameManager.getInstance().getGoodsListManager().newGoods;
		// the cached list is always dropped, so the goods are requested again
		infoList.clear();
		if(infoList.size() == 0) {
			activity.addPlaceholderRows(activity.goodsListView);
			MessageSender.sendPacket(activity.buildGoodsRequest(activity.currentRequestType, activity.newGoodsData));
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		} else {
			activity.fillGoodsGrid(activity.goodsListView, infoList);
		}
	}
}
