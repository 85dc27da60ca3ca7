package com.evnomex.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The unit price field of the sell screen: the typed price (empty or unreadable = 0) becomes the
 * unit price and the total price is computed again.
 */
public class UnitPriceTextWatcher implements TextWatcher {

	final SaleMyGoodsActivity activity;

	public UnitPriceTextWatcher(SaleMyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			activity.unitPriceRate = Double.parseDouble(s.toString().trim());
		} catch (NumberFormatException e) {
			activity.unitPriceRate = 0;
		}
		activity.updateTotalPrice();
	}
}
