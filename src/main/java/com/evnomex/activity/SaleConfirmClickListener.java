/*
 * Confirms a sale from the sell-goods screen and sends the listing to the server. A click is
 * refused first by the location check on the collected actions. The quantity, total price and
 * optional unit-price limits are checked next. Only when all of these pass is one goods packet
 * built, with item details chosen by the activity's tradeType, and the commit wait dialog shown.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.game.BeAttackedAction;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ChestRequestBuilder;
import com.evnomex.proto.EquipInfo;
import com.evnomex.proto.EquipInfoBuilder;
import com.evnomex.proto.Goods;
import com.evnomex.proto.GoodsItemBuilder;
import com.evnomex.proto.ItemCategory;
import com.evnomex.proto.ItemType;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceItemBuilder;
import com.evnomex.proto.ResourceType;
import com.evnomex.proto.TreasureInfo;
import com.evnomex.proto.TreasureItem;
import com.evnomex.proto.TreasureItemBuilder;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class SaleConfirmClickListener implements View.OnClickListener {

	final SaleMyGoodsActivity activity;
	public SaleConfirmClickListener(SaleMyGoodsActivity sa){
		activity = sa;
	}
	@Override
	public void onClick(View v) {
		//first gather some information
		boolean flag = true;
		ArrayList<BeAttackedAction> actions = new ArrayList<BeAttackedAction>();
		GameManager gm = GameManager.getInstance();
		// The sale is refused if any collected action's destination equals the location held in
		// getCityData. Destinations are truncated to int before the comparison.
		gm.getSpeedupManager().getBeAttackedActions(actions);
		CityData target = gm.getCityData();
		int x = (int) target.storage.x;
		int y = (int) target.storage.y;
		for(int i = 0; i < actions.size(); i++)
		{
			UnionInfo info =  actions.get(i).target;
			int des_x = (int)info.storage.x;
			int des_y = (int)info.storage.y;
			if(des_x == x && des_y == y)
			{
				// Returning here skips every later check, so only this toast appears and no packet
				// is sent.
				Toast.makeText(activity, activity.getString(R.string.tsCannotSale),
						Toast.LENGTH_SHORT).show();
				return;
			}
		}
		
				
		int tempSaleNum = activity.saleNum;
		// Checks stop at the first failure, each with its own short toast: a count of 0 or less,
		// then a total price below 20 (19 fails, 20 passes). Only when hasPrice is set is a unit
		// price outside minPrice to maxPrice checked, with both bounds inclusive.
		if( tempSaleNum <= 0 ) {
			Toast.makeText(activity, activity.getString(R.string.plsChooseSaleNum), Toast.LENGTH_SHORT).show();
			flag = false;
		} else if( this.activity.totalPrice < 20 ) {
			Toast.makeText(this.activity, activity.getString(R.string.salePriceTooLow), Toast.LENGTH_SHORT).show();
			flag = false;				
		} else if( activity.hasPrice ) {
			if( activity.unitPriceRate < activity.minPrice 
					|| activity.unitPriceRate > activity.maxPrice ) {
				Toast.makeText(activity, activity.getString(R.string.priceNotInLimit), Toast.LENGTH_SHORT).show();
				flag = false;
			}
		}
		
		if ( flag )
		{
			PlayerInfo playerInfo = GameManager.getInstance().getPlayerInfo();
			ChestRequestBuilder builder = Goods.newBuilder();
			builder.setPrice(activity.totalPrice);
			builder.setPlayerId(playerInfo.playerId);
			builder.setCityId(playerInfo.cityId);
			builder.setCount(tempSaleNum);
			// The category comes from tradeType's number, and for tradeType 3 it is then replaced
			// by TM_EQUIPMENT. tradeType 3 fills equipment from goodsBean, 2 a treasure from
			// goodsItem, 4 a chest from goodsEntry, and 1 a resource entry of resType whose amount
			// equals the sale count. Any other value sends only the common fields.
			builder.setCategory(ItemCategory.forNumber(activity.tradeType));
			if( 3 == activity.tradeType ) {
				builder.setCategory(ItemCategory.TM_EQUIPMENT);				
				EquipInfoBuilder equip = EquipInfo.newBuilder();
				equip.setId( activity.goodsBean.id );
				equip.setType( ItemType.forNumber(activity.goodsBean.type) );
				builder.setEquipment(equip);
				builder.setGoodsState(activity.goodsBean.state);
				builder.setGoodsId(activity.goodsBean.id);
			}
			else if( 2 == activity.tradeType ) {
				GoodsItemBuilder goods = TreasureInfo.newBuilder();
				goods.setId(activity.goodsItem.id);
				goods.setType( ItemType.forNumber(activity.goodsItem.type) );
				builder.setTreasure(goods.build());
				builder.setGoodsState(activity.goodsItem.state);
				builder.setGoodsId(activity.goodsItem.id);
			} 
			else if( 4 == activity.tradeType ) {
				TreasureItemBuilder goods = TreasureItem.newBuilder();				 
				goods.setId(activity.goodsEntry.id);
				builder.setChest(goods.build());
				builder.setGoodsState(activity.goodsEntry.state);
				builder.setGoodsId(activity.goodsEntry.id);
			}
			else if( 1 == activity.tradeType ) {
				ResourceItemBuilder res = ResourceEntry.newBuilder();
				res.setType(ResourceType.forNumber(activity.resType));
				res.setAmount(activity.saleNum);					
				builder.addRes(res.build());
			}
			
			// The seed is the current city id, read again from GameManager.
			builder.setSeed(GameManager.getInstance().getCityData().id);
			
			MessageSender.sendPacket(builder.build(), 59);			
			activity.showNetWaitDialog(activity.getString(R.string.commitingdata));	
		}
				
	}
}
