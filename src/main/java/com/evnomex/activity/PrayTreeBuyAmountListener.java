/*
 * Applies a typed purchase amount when the keyboard action fires on the amount box. The text is
 * parsed into PrayTreeActivity.buyCount, clamped to the range 1 to remainingCount, written back
 * into the box, and the price description is refreshed.
 */
package com.evnomex.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

/**
 * 摇钱树对话框编辑框软键盘监听类
 */
class PrayTreeBuyAmountListener implements TextView.OnEditorActionListener{
	
	
	private final PrayTreeActivity activity;
	private final TextView descView;
	
	PrayTreeBuyAmountListener(PrayTreeActivity activity, TextView descView) {
		this.activity = activity;
		this.descView = descView;
	}

	@Override
	public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
		if(null != v){
			// Empty text keeps the previous count. Integer.parseInt throws if the text is not a
			// decimal integer.
			if(v.getText().toString().length() > 0){
				activity.buyCount = Integer.parseInt(v.getText().toString());
			}
			if(activity.buyCount < 1){//至少得购买一颗果实
				activity.buyCount = 1;
			}
			// For example, typing 99 with 5 left gives 5, and typing 0 was already raised to 1
			// above.
			if(activity.buyCount > activity.treeInfo.remainingCount){
				activity.buyCount = activity.treeInfo.remainingCount;//已经达到剩余次数上限
			}
			
			v.setText(Integer.toString(activity.buyCount));
			
			String desc = String.format(activity.getString(R.string.moneyTreeBuyDesc),
					activity.unitPrice*activity.buyCount, activity.buyCount);
			
			descView.setText(desc);
		}
		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}

}
