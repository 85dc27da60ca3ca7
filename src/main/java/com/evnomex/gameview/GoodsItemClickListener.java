/*
 * Turns a tap in the goods list into a result for the GoodsSelectDialog's callback: the tapped
 * position indexes the dialog's filtered goods list, that item's id and name go into an Intent
 * sent with result code 0, and the dialog is then dismissed.
 */
package com.evnomex.gameview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evnomex.data.config.ItemConfig;

class GoodsItemClickListener implements AdapterView.OnItemClickListener{

    final GoodsSelectDialog goodsDialog;
    
    GoodsItemClickListener(GoodsSelectDialog dialog){
        goodsDialog = dialog;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        ItemConfig goodsConfig = goodsDialog.goods.get(position);
        
        Intent intent = new Intent();
        intent.putExtra("goodsId", goodsConfig.goodsId);
        intent.putExtra("goodsName", goodsConfig.name);
        
        if(goodsDialog.resultCallback != null){
            goodsDialog.resultCallback.onResult(0, intent);
        }
        
        goodsDialog.dismiss();
    }

    
    
}
