package com.evnomex.activity;

import android.widget.SeekBar;

/**
 * The count slider of the sell screen: dragging it sets the count to sell, writes it into the
 * count field and updates the total price. A move made by the count field itself (flag raised by
 * EditTextDelayedAction) is not written back.
 */
public class SaleNumSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final SaleMyGoodsActivity activity;

	public SaleNumSeekBarListener(SaleMyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (activity.flag || !fromUser) {
			activity.flag = false;
			return;
		}
		activity.saleNum = progress;
		activity.selectNum.setText(Integer.toString(progress));
		activity.updateTotalPrice();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
