/*
 * Cancel handler for a listed goods row. The button's id, which GoodsListAdapter sets to the row
 * position, selects the goods and is recorded as selectedPosition. When an entry exists there, it
 * is sent with code 69 and a wait dialog is shown.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.Goods;

public class GoodsCancelListener implements View.OnClickListener {
	final MyGoodsSubActivity outer;
	public GoodsCancelListener(MyGoodsSubActivity _outer) {
		outer = _outer;
	}
	@Override
	public void onClick(View v) {
		int index = v.getId();
		outer.selectedPosition = index;
		Goods goods = outer.goodsItems.get(index);
		if (goods!=null) {
			MessageSender.sendPacket(goods, 69);
			outer.showNetWaitDialog(outer.getString(R.string.commitingdata));
		}
	}
};
