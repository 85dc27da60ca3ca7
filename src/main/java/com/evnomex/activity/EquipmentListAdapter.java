/*
 * Adapts makeableList of MakeEquipmentActivity for a list view. Each row shows the goods name and
 * count in its quality color, with a focused background for activity.selectedIndex. The adapter
 * reads the activity's fields on every call, so changes show after notifyDataSetChanged.
 */
package com.evnomex.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnomex.data.config.ItemConfig;
import com.evnomex.game.Building;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex_8849.hszg.R;

public class EquipmentListAdapter extends BaseAdapter
{
	final MakeEquipmentActivity activity;
	
	private LayoutInflater inflater;
	
	public EquipmentListAdapter(MakeEquipmentActivity activity, LayoutInflater inflater)
	{
		this.activity = activity;
		this.inflater = inflater;
	}
	
	public int getCount() 
	{
		// The row count tracks makeableList live, so an empty list shows no rows.
		return activity.makeableList.size();
	}
	
	public Object getItem(int position) 
	{
		// Rows are not exposed as items. getView reads makeableList directly.
		return null;
	}
	
	public long getItemId(int position) 
	{
		return 0;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// A recycled row view is reused. Only a new row inflates the layout.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.goodsselect_item, null);
		}
		// Entries of makeableList are cast to Building, so the list must hold only Building
		// objects.
		Building building = (Building) activity.makeableList.get(position);
		TextView tvGoodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
		ItemConfig config = activity.itemConfigs.getItem(building.goodsId);
		// Without a config the name and color are left as the inflated or recycled view had them.
		if(config != null)
		{
			String itemName = config.name;
			// A count above one adds a suffix: a config name "Sword" with count 3 shows "Sword"
			// followed by "x3".
			if (building.count > 1) 
			{
				itemName += "x" + building.count;
			}
			tvGoodsName.setText(itemName);
			tvGoodsName.setTextColor(ColorUtils.getQualityColor(config.quality));
		}
		// 设置选中和未选中状态
		if (position == activity.selectedIndex) {
			// Every row resets its background, so a recycled row never keeps an old highlight.
			convertView.setBackgroundResource(R.drawable.make_equipment_listitem_f);
		} else {
			convertView.setBackgroundResource(R.drawable.make_equipment_listitem_nf);
		}
		return convertView;
	}
}
