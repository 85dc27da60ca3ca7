package com.evnomex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * "+" button of the sell dialog: one more to sell (at most what is held); the count field and the
 * price text follow.
 */
public class SellOutAddListener implements View.OnClickListener {

	final GenericPropActivity activity;

	final TextView hintMsg;

	final EditText inputNum;

	public SellOutAddListener(GenericPropActivity activity, TextView hintMsg, EditText inputNum) {
		this.activity = activity;
		this.hintMsg = hintMsg;
		this.inputNum = inputNum;
	}

	@Override
	public void onClick(View v) {
		SellOutEditorListener.setQuantity(activity, hintMsg, activity.quantity + 1);
		inputNum.setText(Integer.toString(activity.quantity));
	}
}
