/*
 * Delayed text action for the sale quantity field: once triggered, it parses the field into
 * saleNum, with empty text counting as 0, moves the quantity seek bar to match and recomputes the
 * total price.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class EditTextDelayedAction extends DelayedTextAction{
	final SaleMyGoodsActivity activity;
	EditTextDelayedAction(SaleMyGoodsActivity sa, EditText editTextFrom, int time){
		super(editTextFrom, time);
		activity = sa;
	}
	@Override
	public void applyValue(){
		int value = 0;
		if( activity.selectNum.getText().toString().length() > 0 )
			value = Integer.parseInt( activity.selectNum.getText().toString() );
		activity.saleNum = value;
		SeekBar seekbar = (SeekBar) activity.findViewById(R.id.sb_goodsnum);
		// Set before setProgress so the flag is already true when the seek bar's change listener
		// runs.
		activity.flag = true;
		seekbar.setProgress(value);
		activity.updateTotalPrice();
	}
}
