/*
 * Feeds the market's goods list into a list view, reusing row views or inflating buy_item. Each
 * row shows an icon, the seller, unit and total price, and either a name-with-count or count-only
 * label. Equipment rows also get a quality frame and a strength suffix. The buy button shares the
 * activity's pageListener and takes the row position as its id, which the click listener uses to
 * find the goods again.
 */
package com.evnomex.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.ImageRegistry;
import com.evnomex.data.config.ItemConfig;
import engine.assets.ResourceLoader;
import engine.graphics.ImageResource;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.proto.EquipInfo;
import com.evnomex.proto.Goods;
import com.evnomex.proto.ItemCategory;
import com.evnomex_8849.hszg.R;

import java.text.DecimalFormat;

/**
 * 交易市场购买ViewAdapter类
 */
public class BuySubItemAdapter extends BaseAdapter {

	final BuySubActivity activity;

	private LayoutInflater inflater;

	public BuySubItemAdapter(BuySubActivity activity, LayoutInflater inflater) {
		super();

		this.activity = activity;
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		return activity.goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		if (position < activity.goodsList.size() && position >= 0) {
			return activity.goodsList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, matching the ids set on rows and buy buttons in getView.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Goods goods = activity.goodsList.get(position);

		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		ItemConfig itemConfig = ConfigManager.getInstance().getItemTable(false).getItem(goods.getCfgNo());
		String imageKey = "null";
		if (null != itemConfig) {
			// The cache key is the icon name before its first dot, so "sword.png" gives "sword".
			// Without an item config the key stays the literal "null".
			imageKey = itemConfig.icon.split("\\.")[0];
		}

		if(null == convertView) {
			convertView = inflater.inflate(R.layout.buy_item, null);
		}
		convertView.setId(position);
		ImageView goodsImg = (ImageView)convertView.findViewById(R.id.iv_goodsimg);
		// 资源页签使用固定的资源图片，其余按物品配置取图片
		boolean isResource = false;
		try {
			ImageResource bs = null;
			// The four resource tabs use a fixed image and mark the row as a resource, which later
			// hides the item name and quality frame.
			if (activity.currentTab.getId() == R.id.btn_tabgrain) {
				bs = (ImageResource)cache.get("resgrain", ImageResource.class);
				isResource = true;
			}
			else if (activity.currentTab.getId() == R.id.btn_tabiron) {
				bs = (ImageResource)cache.get("resiron", ImageResource.class);
				isResource = true;
			}
			else if (activity.currentTab.getId() == R.id.btn_tabstone) {
				bs = (ImageResource)cache.get("resstone", ImageResource.class);
				isResource = true;
			}
			else if (activity.currentTab.getId() == R.id.btn_tabwood) {
				bs = (ImageResource)cache.get("reswood", ImageResource.class);
				isResource = true;
			}
			else {
				bs = (ImageResource)cache.get(imageKey, ImageResource.class);
			}
			// A missing or unloaded image falls back to market_default, and so does any exception
			// raised while fetching it.
			if (bs != null && bs.isLoaded()) {
				goodsImg.setImageBitmap(bs.getBitmap());
			}
			else {
				bs = (ImageResource)cache.get("market_default", ImageResource.class);
				goodsImg.setImageBitmap(bs.getBitmap());
			}
		}
		catch (Exception e) {
			ImageResource bs1 = (ImageResource)cache.get("market_default", ImageResource.class);
			goodsImg.setImageBitmap(bs1.getBitmap());
		}
		// The buy button is expected to be the first child of rl_sale.
		Button buyButton = (Button)((RelativeLayout)convertView.findViewById(R.id.rl_sale)).getChildAt(0);
		buyButton.setOnClickListener(activity.pageListener);
		// Reset on every reuse of the row, so the id always matches the position
		// BuySubClickListener indexes with.
		buyButton.setId(position);

		TextView textView = (TextView)convertView.findViewById(R.id.tv_saleplayer);
		textView.setText(goods.getSeller());

		textView = (TextView)convertView.findViewById(R.id.tv_unitprice);
		DecimalFormat df = new DecimalFormat("###0.00");
		// Unit price is total price divided by count, so price 250 for count 100 shows as 2.50.
		double unitPrice = (double)goods.getPrice() / (double)goods.getCount();
		if(unitPrice >= 1) {
			df = new DecimalFormat("###0.00");
		}
		textView.setText(df.format(unitPrice));

		textView = (TextView)convertView.findViewById(R.id.tv_totalprice);
		textView.setText(Integer.toString(goods.getPrice()));

		textView = (TextView)convertView.findViewById(R.id.tv_goodsnum);
		// Stays empty unless an equipment item has a strength level above zero, which clears a
		// suffix left on a recycled row.
		String strengthText = "";

		ImageView qualityLevelEffect = (ImageView)convertView.findViewById(R.id.iv_qualityLevelEffect);
		if (null != itemConfig && false == isResource) {
			textView.setText(itemConfig.name + " x " + goods.getCount());
			if( ItemCategory.TM_EQUIPMENT == goods.getCategory() ){
				EquipInfo equipInfo = goods.getEquipInfo();

				if( equipInfo.getStrengthLevel() > 0) {
					strengthText = "+" + equipInfo.getStrengthLevel();
				}

				// The quality frame is fixed at 64 by 64 pixels, and its background comes from the
				// item's configured quality.
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(64, 64);
				qualityLevelEffect.setLayoutParams(param);
				qualityLevelEffect.setBackgroundResource(ColorUtils.getQualityBackground(itemConfig.quality));
				qualityLevelEffect.setVisibility(View.VISIBLE);
			}
			else {
				qualityLevelEffect.setVisibility(View.GONE);
			}
		}
		else {
			qualityLevelEffect.setVisibility(View.GONE);
			textView.setText("" + goods.getCount());
		}
		textView = (TextView)convertView.findViewById(R.id.tv_strengthLevel);
		textView.setText(strengthText);
		return convertView;
	}
}
