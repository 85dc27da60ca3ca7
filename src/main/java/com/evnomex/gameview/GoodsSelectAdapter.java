/*
 * Supplies the rows of the goods selection list from the dialog's filtered goods, one row per
 * entry, showing each name in a color chosen from its quality.
 */
package com.evnomex.gameview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnomex.data.config.ItemConfig;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex_8849.hszg.R;

public class GoodsSelectAdapter extends BaseAdapter{
  
    final GoodsSelectDialog dialog;
    private LayoutInflater inflater;
    
    public GoodsSelectAdapter(GoodsSelectDialog dialog, LayoutInflater inflater){
        this.dialog = dialog;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return dialog.goods.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row's position equals its index in dialog.goods, the same index GoodsItemClickListener
        // uses on a tap. A new row is inflated on every call.
        ItemConfig config = dialog.goods.get(position);
        
        View view = inflater.inflate(R.layout.goodsselect_item, null);
        TextView textView = (TextView)view.findViewById(R.id.tv_goodsName);
        textView.setText(config.name);
        textView.setTextColor(ColorUtils.getQualityColor(config.quality));

        return view;
    }

}
