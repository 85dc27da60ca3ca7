/*
 * Switches the market's content area between the buy, sale and my-goods sub-activities and records
 * the active tab. The shop button opens the mall as a separate activity instead. Each tab branch
 * clears contentContainer and embeds the decor view of the sub-activity that LocalActivityManager
 * starts under a fixed id. It then calls onTabChanged with the new tab.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex_8849.hszg.R;

public class MarketTabClickListener implements View.OnClickListener
{
	final MarketActivity activity;
	
	public MarketTabClickListener(MarketActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.btn_buy)
		{
			// Tabs are numbered 1 for buy, 2 for sale and 3 for my goods. currentTab is set before
			// onTabChanged reads it.
			activity.currentTab = 1;
			Intent intent = new Intent(activity, BuySubActivity.class);
			// Only the buy tab receives the isalliance extra.
			intent.putExtra("isalliance", activity.isAlliance);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Removing old views first keeps exactly one tab's window in the container.
            activity.contentContainer.removeAllViews();
            // The id "buy" names this embedded activity within the LocalActivityManager; sale and
            // mygoods use their own ids.
            activity.contentContainer.addView(activity.getLocalActivityManager().startActivity("buy",intent).getDecorView());
            activity.onTabChanged(activity.currentTab);
		}
		else if(v.getId() == R.id.btn_sale)
		{
			activity.currentTab = 2;
			Intent intent = new Intent(activity, SaleSubActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.contentContainer.removeAllViews();
            activity.contentContainer.addView(activity.getLocalActivityManager().startActivity("sale",intent).getDecorView());
            activity.onTabChanged(activity.currentTab);
		}
		else if(v.getId() == R.id.btn_mygoods)
		{
			activity.currentTab = 3;
			Intent intent = new Intent(activity, MyGoodsSubActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.contentContainer.removeAllViews();
            activity.contentContainer.addView(activity.getLocalActivityManager().startActivity("mygoods",intent).getDecorView());
            activity.onTabChanged(activity.currentTab);
		}
		else if(v.getId() == R.id.btn_shop)
		{
            // The shop leaves currentTab and the content area unchanged and starts
            // ShoppingMallActivity for a result.
            Intent intent = new Intent();
            intent.setClass(activity, ShoppingMallActivity.class);
            activity.startActivityForResult(intent, 0);
		}
	}
}
