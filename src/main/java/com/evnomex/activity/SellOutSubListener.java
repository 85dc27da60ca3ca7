package com.evnomex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * "-" button of the sell dialog: one fewer to sell (at least 1); the count field and the price
 * text follow.
 */
public class SellOutSubListener implements View.OnClickListener {

	final GenericPropActivity activity;

	final TextView hintMsg;

	final EditText inputNum;

	public SellOutSubListener(GenericPropActivity activity, TextView hintMsg, EditText inputNum) {
		this.activity = activity;
		this.hintMsg = hintMsg;
		this.inputNum = inputNum;
	}

	@Override
	public void onClick(View v) {
		SellOutEditorListener.setQuantity(activity, hintMsg, activity.quantity - 1);
		inputNum.setText(Integer.toString(activity.quantity));
	}
}
