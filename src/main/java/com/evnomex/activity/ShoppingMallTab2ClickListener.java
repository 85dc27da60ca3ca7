/*
 * Switches the shop's goods list to the tab with request type code 61442 when that tab is clicked.
 * A second click on the already selected view id does nothing. Otherwise the listener records the
 * selection, clears the list and points the activity's current type and data at this tab. It then
 * refreshes the tabs and requests this tab's goods behind a wait dialog.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ChestInfo;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class ShoppingMallTab2ClickListener implements View.OnClickListener {
	final ShoppingMallActivity activity;
	
	public ShoppingMallTab2ClickListener(final ShoppingMallActivity pParent) {
		activity = pParent;
	}
	
	@Override
	public void onClick(View v) {
		int tag = v.getId();
		if(tag == activity.selectedIndex)
			return;
		
		activity.selectedIndex = tag;
		activity.clearGoodsList();
		
		// request type code of this tab
		activity.currentRequestType = 61442;
		activity.currentData = activity.hotGoodsData;
		activity.updateTabs(activity.currentRequestType);
		
		// Counting of loaded goods starts again from zero for the new tab.
		activity.loadedCount = 0;
		ArrayList<ChestInfo> infoList = GameManager.getInstance().getGoodsListManager().hotGoods;
		// the cached list is always dropped, so the goods are requested again
		infoList.clear();
		if(infoList.size() == 0) {
			activity.addPlaceholderRows(activity.goodsListView);
			// The request carries this tab's own data object, which is the same one set as current
			// above.
			MessageSender.sendPacket(activity.buildGoodsRequest(activity.currentRequestType, activity.hotGoodsData));
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		} else {
			activity.fillGoodsGrid(activity.goodsListView, infoList);
		}
	}
}
