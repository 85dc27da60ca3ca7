/*
 * Handles the minus button of the fruit-buying dialog. It lowers the purchase count kept on
 * PrayTreeActivity, then rewrites the price description and the amount box from that shared count.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

/**
 * 摇钱树对话框减少购买数量按钮监听类
 */
class PrayTreeAmountMinusListener implements View.OnClickListener{
	
	
	private final PrayTreeActivity activity;
	private final TextView descView;
	private final EditText amountView;
	
	PrayTreeAmountMinusListener(PrayTreeActivity activity, TextView descView, EditText amountView) {
		this.activity = activity;
		this.descView = descView;
		this.amountView = amountView;
	}

	@Override
	public void onClick(View v) {
		// Below 2 the count wraps to the top, remainingCount, instead of reaching 0. If
		// remainingCount is itself 0, the count becomes 0.
		if(activity.buyCount > 1){
			activity.buyCount--;
		}
		else{
			activity.buyCount = activity.treeInfo.remainingCount;
		}
		
		// The total is unitPrice times buyCount, and the format string receives the total first,
		// then the count. For example, a price of 20 and a count of 3 give 60 and 3.
		String desc = String.format(activity.getString(R.string.moneyTreeBuyDesc),
				activity.unitPrice*activity.buyCount, activity.buyCount);
		
		descView.setText(desc);
		amountView.setText(Integer.toString(activity.buyCount));
	}

}
