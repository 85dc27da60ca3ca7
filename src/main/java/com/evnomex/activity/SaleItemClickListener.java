/*
 * Turns a click on a sale list row into a SaleMyGoodsActivity launch with request code 9. The view
 * id is read as a list position in the same order SaleListAdapter uses: 4 fixed resource rows,
 * then market goods, the activity's own goods and sold goods. The matching group sets the
 * tradetype and name extras, plus goodsid for goods, and mirrors tradeType and goodsId on the
 * activity.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex.game.Building;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsBean;
import com.evnomex.game.GoodsManager;
import com.evnomex.game.PlayerProfile;
import com.evnomex_8849.hszg.R;

public class SaleItemClickListener implements View.OnClickListener {

	final SaleSubActivity activity;
	public SaleItemClickListener(SaleSubActivity sa){
		activity = sa;
	}

	@Override
	public void onClick(View view) {		
		int action = 0;
		GoodsManager gm = GameManager.getInstance().getGoodsManager();
		int market = gm.marketGoods.size();
		int myGoods = activity.goodsList.size();
		int sold = gm.soldGoods.size();

		// the view id is the list position
		int ind = view.getId();
		// All three lookups run before branching, and at most one is non-null: the one whose range
		// holds the position. Example with 2 market goods and 3 own goods: id 7 gives 7-4-2 = 1,
		// so it selects goodsList entry 1 with tradetype 2.
		GoodsBean tradeGoods = null;
		Building goodsInfo = null;
		GoodsBean playerProfile = null;
		if(ind - 4 - market - myGoods >= 0
				&& ind - 4 - market - myGoods < sold) {
			int index =  ind - 4 - market - myGoods;
			playerProfile = gm.soldGoods.get(index);
		}

		if(ind - 4 - market >= 0
				&& ind - 4 - market < myGoods) {
			int index =  ind - 4 - market;
			goodsInfo = activity.goodsList.get(index);
		}
		
		if(ind - 4 >= 0
				&& ind - 4 < market) {
			int index = ind - 4;
			tradeGoods = gm.marketGoods.get(index);
		}

		boolean go = true;
		Intent intent = new Intent();
		// Ids 0 to 3 are resource rows; each pairs a fixed restype number with its label.
		if (0 == ind) {
			intent.putExtra("tradetype", 1);
			intent.putExtra("restype", 4);
			String namelabel = activity.getString(R.string.foodlabel);
			intent.putExtra("name", namelabel);
			activity.tradeType = 1;
		} else if (1 == ind) {
			intent.putExtra("tradetype", 1);
			intent.putExtra("restype", 2);
			String namelabel = activity.getString(R.string.woodlabel);
			intent.putExtra("name", namelabel);
			activity.tradeType = 1;
		} else if (2 == ind) {
			intent.putExtra("tradetype", 1);
			intent.putExtra("restype", 5);
			String namelabel = activity.getString(R.string.ironlabel);
			intent.putExtra("name", namelabel);
			activity.tradeType = 1;
		} else if (3 == ind) {
			intent.putExtra("tradetype", 1);
			intent.putExtra("restype", 3);
			String namelabel = activity.getString(R.string.stonelabel);
			intent.putExtra("name", namelabel);
			activity.tradeType = 1;
		}			
		else if (ind - 4 >= 0 && ind - 4 < market) {
			intent.putExtra("tradetype", 3);
			intent.putExtra("goodsid", tradeGoods.id);
			intent.putExtra("name", tradeGoods.name);
			activity.tradeType = 3;
			activity.goodsId = tradeGoods.id;			
		}
		else if (ind - 4 - market >= 0
				&& ind - 4 - market < myGoods) {
			intent.putExtra("tradetype", 2);
			intent.putExtra("goodsid", goodsInfo.id);
			intent.putExtra("name", goodsInfo.name);
			activity.tradeType = 2;
			activity.goodsId = goodsInfo.id;
		}
		else if (ind - 4 - market - myGoods >= 0
				&& ind - 4 - market - myGoods < sold) {
			intent.putExtra("tradetype", 4);
			intent.putExtra("goodsid", playerProfile.id);
			intent.putExtra("name", playerProfile.name);
			activity.tradeType = 4;
			activity.goodsId = playerProfile.id;
		}
		else {
			// An id beyond all groups starts nothing.
			go = false;
		}
		
		if( go ) {
			intent.setClass(activity, SaleMyGoodsActivity.class);
			this.activity.startActivityForResult(intent, 9);
		}		
	}
}
