package com.evnomex.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

/**
 * The count field of the sell dialog: a typed count is kept between 1 and what is held (the
 * field shows the count kept) and the price text follows.
 */
public class SellOutEditorListener implements TextView.OnEditorActionListener {

	final GenericPropActivity activity;

	final TextView hintMsg;

	public SellOutEditorListener(GenericPropActivity activity, TextView hintMsg) {
		this.activity = activity;
		this.hintMsg = hintMsg;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		int typed;
		try {
			typed = Integer.parseInt(v.getText().toString().trim());
		} catch (NumberFormatException e) {
			typed = activity.quantity;
		}
		setQuantity(activity, hintMsg, typed);
		v.setText(Integer.toString(activity.quantity));
		return false;
	}

	/** Sets the count to sell, kept between 1 and the count held, and rewrites the price text. */
	static void setQuantity(GenericPropActivity activity, TextView hintMsg, int quantity) {
		activity.quantity = Math.max(1, Math.min(quantity, activity.prop.count));
		hintMsg.setText(String.format(activity.getString(R.string.sellOutTip), activity.prop.name,
				activity.quantity, activity.prop.npcPrice * activity.quantity));
	}
}
