/*
 * Builds the rows of the sale list from four sources in a fixed order: four resource rows, the
 * market goods, the activity's own goods list and the sold goods. getCount and getView work out
 * the group boundaries from the current list sizes on each call. Every row's sale button gets the
 * list position as its id and the activity's receiver as its click listener, so a click can be
 * traced back to its row.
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

import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.AttackLoot;
import com.evnomex.game.Building;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsBean;
import com.evnomex.game.GoodsManager;
import com.evnomex.game.PlayerProfile;
import com.evnomex.game.ResourceCost;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.data.ImageRegistry;
import com.evnomex_8849.hszg.R;

import engine.assets.ResourceLoader;
import engine.graphics.ImageResource;

public class SaleListAdapter extends BaseAdapter {
	final SaleSubActivity activity;
	private LayoutInflater inflater;
	public SaleListAdapter(SaleSubActivity sa, LayoutInflater lin) {
		activity = sa;
		inflater = lin;
	}

	/**
	 * Fills one of rows 0 to 3. Rates and deductions come from the timer registered as
	 * "generateres", which must be a ResourceGenerator. The label shows the net rate times 3600
	 * truncated to int: for example, rate 0.5 minus deduction 0.25 gives 900. The count shows the
	 * matching stock from fillResources.
	 */
	protected View getResourceView(int position, int index, View convertView,
			ViewGroup parent) {
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		ResourceGenerator stats = (ResourceGenerator) GameManager.getInstance()
				.getTimerManager().get("generateres");
		// New cost and loot objects are filled on every call, so the values reflect the generator
		// at the moment the row is drawn.
		ResourceCost resourceCost = new ResourceCost();
		AttackLoot resCurrent = new AttackLoot();
		AttackLoot resOccupied = new AttackLoot();
		stats.getRates(resCurrent);
		stats.getDeductions(resOccupied);
		stats.fillResources(resourceCost);
		String preHour = activity.getString(R.string.prehour);
		// Rows are recycled across groups, so every field that another group sets (strength text,
		// quality overlay, image) is reset below rather than left as inflated.
		if (null == convertView) {
			convertView = (View) inflater.inflate(R.layout.sale_item, null);
		}
		// Ids are set to the list position because click handlers read them back as positions.
		convertView.setId(position);

		ImageView goodsimg = (ImageView) convertView
				.findViewById(R.id.iv_goodsimg);
		TextView tv_goodsName = (TextView) convertView
				.findViewById(R.id.tv_goodsname);
		TextView tv_goodsNum = (TextView) convertView
				.findViewById(R.id.tv_goodsnum);
		TextView strengthLevel = (TextView) convertView
				.findViewById(R.id.tv_strengthLevel);

		strengthLevel.setText("");

		// If position is outside 0 to 3, lordimg stays null and getBitmap throws. That, and any
		// cache error, falls to the catch, which shows the market_default image.
		try {
			ImageResource lordimg = null;
			// per-second rate shown per hour
			if (0 == position) {
				lordimg = (ImageResource) cache.get("resgrain", ImageResource.class);
				tv_goodsName.setText(activity.getString(R.string.foodlabel)
						+ "(" + (int) ((resCurrent.food - resOccupied.food) * 3600.0F) + preHour
						+ ")");
				tv_goodsNum.setText(Integer.toString((int) resourceCost.grain));
			} else if (1 == position) {
				lordimg = (ImageResource) cache.get("reswood", ImageResource.class);
				tv_goodsName.setText(activity.getString(R.string.woodlabel)
						+ "(" + (int) ((resCurrent.wood - resOccupied.wood) * 3600.0F) + preHour
						+ ")");
				tv_goodsNum.setText(Integer.toString((int) resourceCost.wood));
			} else if (2 == position) {
				lordimg = (ImageResource) cache.get("resiron", ImageResource.class);
				tv_goodsName.setText(activity.getString(R.string.ironlabel)
						+ "(" + (int) ((resCurrent.iron - resOccupied.iron) * 3600.0F) + preHour
						+ ")");
				tv_goodsNum.setText(Integer.toString((int) resourceCost.iron));
			} else if (3 == position) {
				lordimg = (ImageResource) cache
						.get("resstone", ImageResource.class);
				tv_goodsName.setText(activity.getString(R.string.stonelabel)
						+ "(" + (int) ((resCurrent.stone - resOccupied.stone) * 3600.0F) + preHour
						+ ")");
				tv_goodsNum.setText(Integer.toString((int) resourceCost.stone));
			}

			goodsimg.setImageBitmap(lordimg.getBitmap());
			
		} catch (Exception e) {
			ImageResource lordimg = (ImageResource) cache.get("market_default", ImageResource.class);
			goodsimg.setImageBitmap(lordimg.getBitmap());					
		}
		
		// Resource rows have no quality, so the overlay is shrunk to 0 by 0 with a transparent
		// background. Without this, a recycled market row would keep its 64 by 64 quality frame.
		ImageView qualityLow = (ImageView) convertView.findViewById(R.id.iv_qualityLevelEffect);		
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(0, 0);
		qualityLow.setLayoutParams(p);					
		qualityLow.setBackgroundResource(R.color.transparent);

		RelativeLayout saleGoodsLayout = (RelativeLayout) convertView
				.findViewById(R.id.rl_sale);
		// The sale button must stay the first child of rl_sale for this cast to hold.
		Button saleButton = (Button) (saleGoodsLayout.getChildAt(0));
		saleButton.setOnClickListener(activity.receiver);
		saleButton.setId(position);
		return convertView;
	}

	/**
	 * Fills a market goods row from marketGoods at index, which getView computes as position minus
	 * 4; the count always reads 1.
	 */
	protected View getMarketItemView(int position, int index, View convertView,
			ViewGroup parent) {
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		GoodsBean tradeGoods = GameManager.getInstance().getGoodsManager().marketGoods
				.get(index);

		if (convertView == null) {
			convertView = (View) inflater.inflate(R.layout.sale_item, null);
		}

		convertView.setId(position);

		ImageView goodsimg = (ImageView) convertView
				.findViewById(R.id.iv_goodsimg);
		TextView tv_goodsName = (TextView) convertView
				.findViewById(R.id.tv_goodsname);
		TextView tv_goodsNum = (TextView) convertView
				.findViewById(R.id.tv_goodsnum);

		tv_goodsName.setText(tradeGoods.name);
		tv_goodsNum.setText("1");

		// show the strengthen level and the quality background
		TextView strengthLevel = (TextView) convertView
				.findViewById(R.id.tv_strengthLevel);
		String addtionalLevel = "";
		// Only a positive strengthen level is shown, for example 3 as "+3"; 0 or less leaves the
		// text empty.
		if( tradeGoods.strengthenLevel > 0 ) {
			addtionalLevel = "+" + tradeGoods.strengthenLevel;
		} else {
			addtionalLevel = "";
		}

		strengthLevel.setText(addtionalLevel);

		{
			ImageResource lordimg = null;
			try {
				lordimg = (ImageResource) cache.get(tradeGoods.iconName, ImageResource.class);
				// A missing or not yet loaded icon falls back to market_default; the catch does
				// the same for any exception.
				if (null == lordimg || !lordimg.isLoaded()) {
					lordimg = (ImageResource) cache.get("market_default", ImageResource.class);
				}
				goodsimg.setImageBitmap(lordimg.getBitmap());
			} catch (Exception e) {
				lordimg = (ImageResource) cache.get("market_default", ImageResource.class);
				goodsimg.setImageBitmap(lordimg.getBitmap());					
			}
			
		}

		// Market goods are the only rows with a visible quality overlay: a 64 by 64 box whose
		// background ColorUtils picks from the quality value.
		int colorQuality = tradeGoods.quality;
		ImageView qualityLow = (ImageView) convertView.findViewById(R.id.iv_qualityLevelEffect);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(64, 64);
		qualityLow.setLayoutParams(p);
		qualityLow.setBackgroundResource(ColorUtils.getQualityBackground(colorQuality));

		RelativeLayout saleGoodsLayout = (RelativeLayout) convertView
				.findViewById(R.id.rl_sale);
		Button saleButton = (Button) (saleGoodsLayout.getChildAt(0));
		saleButton.setOnClickListener(activity.receiver);
		saleButton.setId(position);
		return convertView;
	}

	/**
	 * Fills a row from the activity's goodsList at index position minus 4 minus the market count,
	 * showing the entry's own count and icon. The strength text and quality overlay are cleared as
	 * for resource rows.
	 */
	protected View getOwnGoodsView(int position, int index, View convertView,
			ViewGroup parent) {
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		Building specifiedBuilding = activity.goodsList.get(index);

		if (null == convertView) {
			convertView = (View) inflater.inflate(R.layout.sale_item, null);
		}
		convertView.setId(position);
		ImageView goodsimg = (ImageView) convertView
				.findViewById(R.id.iv_goodsimg);
		TextView tv_goodsName = (TextView) convertView
				.findViewById(R.id.tv_goodsname);
		TextView tv_goodsNum = (TextView) convertView
				.findViewById(R.id.tv_goodsnum);

		tv_goodsName.setText(specifiedBuilding.name);
		tv_goodsNum.setText(Integer.toString(specifiedBuilding.count));

		TextView strengthLevel = (TextView) convertView
				.findViewById(R.id.tv_strengthLevel);
		strengthLevel.setText("");

		{
			ImageResource lordimg = null;
			try {
				lordimg = (ImageResource) cache.get(
						specifiedBuilding.iconName, ImageResource.class);
				if (null == lordimg || !lordimg.isLoaded()) {
					lordimg = (ImageResource) cache.get("market_default", ImageResource.class);
				}
				goodsimg.setImageBitmap(lordimg.getBitmap());
			} catch (Exception e) {
				lordimg = (ImageResource) cache.get("market_default", ImageResource.class);
				goodsimg.setImageBitmap(lordimg.getBitmap());					
			}
			
		}

		ImageView qualityLow = (ImageView) convertView.findViewById(R.id.iv_qualityLevelEffect);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(0, 0);
		qualityLow.setLayoutParams(p);					
		qualityLow.setBackgroundResource(R.color.transparent);

		RelativeLayout saleGoodsLayout = (RelativeLayout) convertView
				.findViewById(R.id.rl_sale);
		Button saleButton = (Button) (saleGoodsLayout.getChildAt(0));
		saleButton.setOnClickListener(activity.receiver);
		saleButton.setId(position);
		return convertView;
	}

	/**
	 * Fills a row from soldGoods at the index after the market and own goods. As in market rows
	 * the count always reads 1, but no strength level or quality overlay is shown.
	 */
	protected View getSoldGoodsView(int position, int index, View convertView,
			ViewGroup parent) {
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		GoodsBean playerProfile = GameManager.getInstance()
				.getGoodsManager().soldGoods.get(index);

		if (convertView == null) {
			convertView = (View) inflater.inflate(R.layout.sale_item, null);
		}
		convertView.setId(position);

		ImageView goodsimg = (ImageView) convertView
				.findViewById(R.id.iv_goodsimg);
		TextView tv_goodsName = (TextView) convertView
				.findViewById(R.id.tv_goodsname);
		TextView tv_goodsNum = (TextView) convertView
				.findViewById(R.id.tv_goodsnum);

		tv_goodsName.setText(playerProfile.name);
		tv_goodsNum.setText("1");

		TextView strengthLevel = (TextView) convertView
				.findViewById(R.id.tv_strengthLevel);
		strengthLevel.setText("");

		{
			ImageResource lordimg = null;
			try {
				lordimg = (ImageResource) cache.get(
						playerProfile.iconName, ImageResource.class);
				if (null == lordimg || !lordimg.isLoaded()) {
					lordimg = (ImageResource) cache.get("market_default", ImageResource.class);
				}
				goodsimg.setImageBitmap(lordimg.getBitmap());
			} catch (Exception e) {
				lordimg = (ImageResource) cache.get("market_default", ImageResource.class);
				goodsimg.setImageBitmap(lordimg.getBitmap());					
			}
			
		}

		ImageView qualityLow = (ImageView) convertView.findViewById(R.id.iv_qualityLevelEffect);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(0, 0);
		qualityLow.setLayoutParams(p);					
		qualityLow.setBackgroundResource(R.color.transparent);

		RelativeLayout saleGoodsLayout = (RelativeLayout) convertView
				.findViewById(R.id.rl_sale);
		Button saleButton = (Button) (saleGoodsLayout.getChildAt(0));
		saleButton.setOnClickListener(activity.receiver);
		saleButton.setId(position);
		return convertView;
	}

	@Override
	public int getCount() {
		// Four resource rows plus the three list sizes; for example, 2 market, 3 own and 1 sold
		// goods give 10 rows.
		GoodsManager gm = GameManager.getInstance().getGoodsManager();
		int market = gm.marketGoods.size() + activity.goodsList.size();
		int sold = gm.soldGoods.size();
		int cellsRes = 4;
		return market + sold + cellsRes;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed: callers get null for every position and must use the position
		// instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsManager gm = GameManager.getInstance().getGoodsManager();
		int market = gm.marketGoods.size();
		int myGoods = activity.goodsList.size();
		int sold = gm.soldGoods.size();
		// Positions are checked group by group with the same arithmetic as getCount. With 2
		// market, 3 own and 1 sold goods, position 5 is market entry 1, position 6 is own entry 0
		// and position 9 is sold entry 0.
		if (position >= 0 && position < 4) {
			return getResourceView(position, position, convertView, parent);
		}

		if (position - 4 >= 0 && position - 4 < market) {
			int index = position - 4;
			return getMarketItemView(position, index, convertView, parent);
		}

		if (position - 4 - market >= 0 && position - 4 - market < myGoods) {
			int index = position - 4 - market;
			return getOwnGoodsView(position, index, convertView, parent);
		}

		if (position - 4 - market - myGoods >= 0
				&& position - 4 - market - myGoods < sold) {
			int index = position - 4 - market - myGoods;
			return getSoldGoodsView(position, index, convertView, parent);
		}
		
		// A position past all four groups yields no view.
		return null;
	}

}
