/*
 * Lists the player's goods for sale. It copies every entry from GoodsManager.goodsList except
 * logicType 12 and 10 into goodsList and shows them through SaleListAdapter. When a sale screen
 * started with request code 9 returns RESULT_OK with a positive salenum, the list redraws.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.evnomex.game.AppState;
import com.evnomex.game.Building;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsManager;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class SaleSubActivity extends BaseActivity{
	int tradeType = -1;
	long goodsId = 0;
	
	/**
	 * Created by the field initialiser, before onCreate runs.
	 */
	SaleItemClickListener receiver = new SaleItemClickListener(this);
	
	/**每个交易物品*/
	public ArrayList<Building> goodsList = new ArrayList<Building>();

	private ListView listView;
	private SaleListAdapter adapter;
	
	public void refreshList() {
		// adapter is null until onCreate sets it, and stays null if onCreate returned early.
		if (null != adapter) {
			adapter.notifyDataSetChanged();
		}
	}
	
	protected void onSaleCompleted(int resultNum) {
		// Zero sold means nothing changed, so the list isn't redrawn.
		if(0 < resultNum) {
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK: {
			int requestType = requestCode;
			if(9 == requestType){
				//出售指定物品成功
				onSaleCompleted(data.getIntExtra("salenum", 0));
			}
		} break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_subsale);
		listView = (ListView) findViewById(R.id.lv_marketcontent);
		
		GoodsManager goodsData = GameManager.getInstance().getGoodsManager();
		ArrayList<Building> tmpGoodsList = goodsData.goodsList;
		//获得所有的非资源出售类内容
		for(int i=0; i<tmpGoodsList.size(); i++){
			Building bw = tmpGoodsList.get(i);
			//跳过类型为12和10的物品
			if(bw.logicType == 12 
					|| bw.logicType == 10){
				continue;
			}
			// The list holds the same Building objects, not copies, so count changes made on them
			// show after notifyDataSetChanged.
			goodsList.add(bw);
		}
		adapter = new SaleListAdapter(this, getLayoutInflater());
		listView.setAdapter(adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED, null);
		}
		return super.onKeyDown(keyCode, event);
	}
}
