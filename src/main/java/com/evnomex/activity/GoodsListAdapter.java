/*
 * Adapter that draws the player's listed goods from outer.goodsItems as rows. Each icon is chosen
 * by category: resource goods map their first resource type to a fixed image, and other goods use
 * their config icon name. A missing, unloaded or failing lookup falls back to market_default. New
 * rows also get a cancel button wired to the activity's netHandler, unit and total prices, a name
 * and count label, and an equipment strengthen tag; every row then gets a quality frame.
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

import com.evnomex_8849.hszg.R;
import engine.graphics.ImageResource;
import engine.assets.ResourceLoader;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.ImageRegistry;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.proto.EquipInfo;
import com.evnomex.proto.Goods;
import com.evnomex.proto.ItemCategory;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceType;

import java.text.DecimalFormat;

//商品列表的适配器
public class GoodsListAdapter extends BaseAdapter {
	/**
	 * The adapter keeps no copy of the goods and reads the activity's list on each call.
	 */
	final MyGoodsSubActivity outer;
	private LayoutInflater inflater;
	public GoodsListAdapter(MyGoodsSubActivity _outer, LayoutInflater inflater) {
		super();
		outer = _outer;
		this.inflater = inflater;
	}
	@Override
	public int getCount() {
		// The live list size is returned, so changes to goodsItems appear once the adapter is told
		// its data changed.
		return outer.goodsItems.size();
	}

	@Override
	public Object getItem(int position) {
		// An out-of-range position returns null instead of throwing.
		if (position >= outer.goodsItems.size() || position < 0)
			return null;
		Goods goods = outer.goodsItems.get(position);
		return goods;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Goods, config and icon name are read once per call. The icon name is the config icon up
		// to its first dot, so "sword_01.png" gives "sword_01"; without a config entry the literal
		// name "null" is looked up.
		View localView;
		//商品属性
		Goods goods = outer.goodsItems.get(position);
		//资源加载器
		ResourceLoader loader = ImageRegistry.getInstance().getCache();
		//读取商品配置信息
		ItemConfig conf = ConfigManager.getInstance().getItemTable(false).getItem(goods.getCfgNo());
		//商品图标名
		String iconName = conf!=null?conf.icon.split("\\.")[0]:"null";

		//资源图片加载器
		ImageResource resourceSource;
		
		
		//设定列表项
		if(convertView!=null&&convertView.getId()==position&&convertView.getTag()==goods){
			// A recycled view is reused only when its id equals this position and it still holds
			// the same goods. Only its icon is
			// refreshed, and its price and name texts stay as first drawn. A view recycled into
			// another position is always inflated anew.
			localView = convertView;
			//设置物品图标
			ImageView iv = (ImageView)localView.findViewById(R.id.iv_goodsimg);
			// Any exception thrown during the lookup or while setting the bitmap ends in the
			// catch, which shows market_default.
			try{
				// Resource goods ignore the config icon and pick an image by the type of their
				// first resource entry; any type outside the four leaves resourceSource null and
				// so falls back.
				if (goods.getCategory()==ItemCategory.TM_RES) {
					ResourceEntry res = goods.getResource(0);
					if (res.getType() == ResourceType.FOOD) {
						resourceSource = (ImageResource) (loader.get("resgrain", ImageResource.class));
					} else if (res.getType() == ResourceType.IRON) {
						resourceSource = (ImageResource) (loader.get("resiron", ImageResource.class));
					} else if (res.getType() == ResourceType.STONE) {
						resourceSource = (ImageResource) (loader.get("resstone", ImageResource.class));
					} else if (res.getType() == ResourceType.WOOD) {
						resourceSource = (ImageResource) (loader.get("reswood", ImageResource.class));
					} else resourceSource = null;
				} else {
					resourceSource = (ImageResource) (loader.get(iconName, ImageResource.class));
				}
				// An image that exists but is not loaded yet also gets market_default.
				if(resourceSource!=null&&resourceSource.isLoaded()){
					iv.setImageBitmap(resourceSource.getBitmap());
				}else{
					resourceSource = (ImageResource) loader.get("market_default", ImageResource.class);
					iv.setImageBitmap(resourceSource.getBitmap());
				}
			}catch(Exception e){
				resourceSource = (ImageResource) loader.get("market_default", ImageResource.class);
				iv.setImageBitmap(resourceSource.getBitmap());
			}
		}else{
			// A fresh row is inflated without a parent; its id and tag are set to the position and
			// goods so the reuse test can match it on a later call.
			localView=inflater.inflate(R.layout.mygoods_item, null);
			//设置列表项ID
			localView.setId(position);
			localView.setTag(goods);

			//设置物品图标
			ImageView iv = (ImageView)localView.findViewById(R.id.iv_goodsimg);
			try{
				// Same icon choice and fallbacks as in the reuse branch.
				if (goods.getCategory()==ItemCategory.TM_RES) {
					ResourceEntry res = goods.getResource(0);
					if (res.getType() == ResourceType.FOOD) {
						resourceSource = (ImageResource) (loader.get("resgrain", ImageResource.class));
					} else if (res.getType() == ResourceType.IRON) {
						resourceSource = (ImageResource) (loader.get("resiron", ImageResource.class));
					} else if (res.getType() == ResourceType.STONE) {
						resourceSource = (ImageResource) (loader.get("resstone", ImageResource.class));
					} else if (res.getType() == ResourceType.WOOD) {
						resourceSource = (ImageResource) (loader.get("reswood", ImageResource.class));
					} else resourceSource = null;
				} else {
					resourceSource = (ImageResource) (loader.get(iconName, ImageResource.class));
				}
				if(resourceSource!=null&&resourceSource.isLoaded()){
					iv.setImageBitmap(resourceSource.getBitmap());
				}else{
					resourceSource = (ImageResource) loader.get("market_default", ImageResource.class);
					iv.setImageBitmap(resourceSource.getBitmap());
				}
			}catch(Exception e){
				resourceSource = (ImageResource) loader.get("market_default", ImageResource.class);
				iv.setImageBitmap(resourceSource.getBitmap());
			}
			

			//设置取消按钮
			Button cancelBtn = (Button)localView.findViewById(R.id.btn_cancel);
			// The button's id becomes the row position, the index a handler such as
			// GoodsCancelListener reads back through getId(); after this,
			// findViewById(R.id.btn_cancel) on the row no longer finds it.
			cancelBtn.setOnClickListener(outer.netHandler);
			cancelBtn.setId(position);
			
			//计算单价，总价
			int totalPrice = goods.getTotalPrice();
			int buyCount = goods.getCount();
			// Unit price is total over count as a double: 250 for 4 goods gives 62.5, shown as
			// "62.50".
			double unitPrice = (double)totalPrice/buyCount;
			DecimalFormat format = null;
			if(unitPrice>=1.0){
				format = new DecimalFormat("###0.00");
			}else{
				format = new DecimalFormat("###0.00");
			}
			TextView tv = (TextView)localView.findViewById(R.id.tv_unitprice);
			tv.setText(format.format(unitPrice));
			tv = (TextView)localView.findViewById(R.id.tv_totalprice);
			// The total is shown as a plain integer.
			tv.setText(Integer.toString(totalPrice));

			//显示商品信息
			tv = (TextView)localView.findViewById(R.id.tv_goodsnum);
			String strengthen = "";
			// With a config the label reads name, " x ", count, for example "Iron Sword x 3";
			// without one it is a space followed by the count.
			if(conf!=null){
				//加上物品名称
				tv.setText(conf.name + " x " + goods.getCount());
				if (goods.getCategory()==ItemCategory.TM_EQUIPMENT) {
					EquipInfo eqinfo = goods.getEquipInfo();
					// The "+N" tag appears only for equipment with a positive strengthen level;
					// otherwise the strength text is set empty.
					if (eqinfo.getStrengthen()>0) {
						strengthen = "+" + eqinfo.getStrengthen();
					}
				}
			} else {
				tv.setText(" " + goods.getCount());
			}
			tv = (TextView)localView.findViewById(R.id.tv_strengthLevel);
			tv.setText(strengthen);
		}
		
		//显示品质背景特效
		ImageView ivEffect = (ImageView)localView.findViewById(R.id.iv_qualityLevelEffect);
		// Runs for new and reused rows alike. Non-equipment gets a zero-size transparent frame.
		// The equipment branch reads conf.quality, so equipment rows without a config entry are
		// treated as non-equipment.
		boolean hasQualityEffect = goods.getCategory()==ItemCategory.TM_EQUIPMENT && conf!=null;
		if(hasQualityEffect){
			// RelativeLayout.LayoutParams take raw pixels, and the new params replace any layout
			// rules the view had from XML.
			ivEffect.setLayoutParams(new RelativeLayout.LayoutParams(64, 64));
			ivEffect.setBackgroundResource(ColorUtils.getQualityBackground(conf.quality));
		}else{
			ivEffect.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
			ivEffect.setBackgroundResource(R.color.transparent);
		}
		return localView;
	}

}
