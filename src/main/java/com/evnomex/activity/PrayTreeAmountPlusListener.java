/*
 * Handles the plus button of the fruit-buying dialog. It raises the purchase count kept on
 * PrayTreeActivity, then refreshes the price description and the amount box from that same count.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

/**
 * 摇钱树对话框增加购买数量按钮监听类
 */
class PrayTreeAmountPlusListener implements View.OnClickListener{
	
	
	private final PrayTreeActivity activity;
	private final TextView descView;
	private final EditText amountView;
	
	PrayTreeAmountPlusListener(PrayTreeActivity activity, TextView descView, EditText amountView) {
		this.activity = activity;
		this.descView = descView;
		this.amountView = amountView;
	}

	@Override
	public void onClick(View v) {
		// Once the count reaches remainingCount, the next click wraps it back to 1. For example,
		// with 5 left the counts go 4, 5, 1, 2.
		if(activity.buyCount < activity.treeInfo.remainingCount){
			activity.buyCount++;
		}
		else{
			activity.buyCount = 1;
		}
		
		// The price is recomputed from the new count, such as 20 times 4 giving 80, so the text
		// always matches the amount box.
		String desc = String.format(activity.getString(R.string.moneyTreeBuyDesc),
				activity.unitPrice*activity.buyCount, activity.buyCount);
		
		descView.setText(desc);
		
		amountView.setText(Integer.toString(activity.buyCount));
	}

}
