/*
 * Shows a sell screen for one item chosen by the "tradetype" extra (1 resource, 2 goods, 3
 * soldier, 4 equipment) and reports the outcome to the caller. onCreate reads the extras and binds
 * the views, then initViews sets the quantity limit, icon and allowed price range for that kind.
 * The seek bar listener, text watchers and confirm listener are each handed this activity. Replies
 * for request 59 come through handleMessage, and on success onSellResult deducts the sold amount
 * from local game state and finishes with RESULT_OK and "salenum". The MessageSender listener is
 * registered only while the screen is in front.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import engine.assets.ResourceLoader;
import engine.graphics.ImageResource;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.ImageRegistry;
import com.evnomex.data.table.LevelTable;
import com.evnomex.data.table.MarketPrice;
import com.evnomex.data.table.MarketPriceTable;
import com.evnomex.data.table.PriceRatio;
import com.evnomex.game.AppState;
import com.evnomex.game.Building;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsBean;
import com.evnomex.game.GoodsManager;
import com.evnomex.game.PlayerProfile;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResourceType;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;


import java.lang.reflect.Field;

public class SaleMyGoodsActivity extends BaseActivity implements MessageHandler {
	/**
	 * The default -1 matches none of the four branches in initViews or onSellResult, so a missing
	 * extra leaves maxNum at 0 and both prices at -1.
	 */
	int tradeType = -1;
	/**
	 * initViews compares it through ResourceType.forNumber, but onSellResult compares it with the
	 * raw values 4, 5, 3 and 2; onCreate sets it to -1 when the extra is absent.
	 */
	int resType = 0;			//资源类型 
	private long goodsId = 0;
	int saleNum = 0;			//要出售的个数
	int totalPrice = 0;			//出售总价
	/**
	 * Sets the seek bar maximum and the count in tv_curGoodsNum; EditTextDelayedAction receives a
	 * copy of it, so later changes here don't reach that watcher.
	 */
	private int maxNum = 0;		//最大的出售数量
	
	boolean flag = false;
	/**
	 * Only decides whether the price field gets a hint; the tip text is set from minPrice and
	 * maxPrice either way.
	 */
	boolean hasPrice = false;
	/**
	 * Stays -1 until a branch in initViews sets the range.
	 */
	float minPrice = -1;
	float maxPrice = -1;
	/**
	 * Multiplied by saleNum in updateTotalPrice; it starts at 0, so the first total shown is 0.
	 */
	double unitPriceRate = 0;

	private TextView totalPriceText;
	EditText selectNum;
	private EditText unitPrice;
	private ImageView goodsImage;
	/**
	 * goodsBean is set only for soldiers, goodsItem only for goods and goodsEntry only for
	 * equipment; each stays null for the other kinds.
	 */
	GoodsBean goodsBean;
	Building goodsItem;
	GoodsBean goodsEntry;
	private LinearLayout levelLayout = null;
	private	TextView levelText = null;

	
	/**
	 * Finds the R.drawable field with this name by reflection and returns its id. A null or blank
	 * name, or any of the caught exceptions, gives R.drawable.icon instead. The field is static,
	 * so the argument passed to getInt is ignored.
	 */
	public int getDrawableId(String fieldName){
		int idVal = R.drawable.icon;
		if(fieldName ==null || fieldName.trim().equals(""))
			return idVal;
		try{
			Class resourceClass = R.drawable.class;
			Field field = resourceClass.getDeclaredField(fieldName);
			idVal = field.getInt(fieldName);
	        return idVal;
		}catch (SecurityException e) {
		}catch (NoSuchFieldException e) {
			
		}catch (IllegalArgumentException e) {
			
		}catch (IllegalAccessException e) {
			
		}
        return idVal;
	}

	
	protected void initViews(){
		// totalPriceText must be bound before updateTotalPrice writes to it; saleNum is still 0
		// here, so the total shows 0.
		totalPriceText = (TextView) findViewById(R.id.tv_totalPrice);
		updateTotalPrice();
		
		SaleNumSeekBarListener changeListener = new SaleNumSeekBarListener(this);
		SeekBar sb = (SeekBar) findViewById(R.id.sb_goodsnum);
		sb.setOnSeekBarChangeListener(changeListener);
		
		ResourceLoader resLoader = ImageRegistry.getInstance().getCache();
		GoodsManager gm = GameManager.getInstance().getGoodsManager();
		MarketPriceTable mptable = ConfigManager.getInstance().getMarketPriceTable(false);
		// basenum is the value of parameter row 51 and feeds only the soldier upgrade sum below.
		int basenum = ConfigManager.getInstance().getParamTable(false).get(51).value;
		PriceRatio priceRatio  = ConfigManager.getInstance().getPriceRatioTable(false).getRatio();
		float highcoe = priceRatio.high;
		float lowcoe = priceRatio.low;

		//出售资源
		if(1 ==  tradeType){
			// Fills a ResourceCost with the current stocks; the chosen resource's amount, cast to
			// int with any fraction dropped, becomes maxNum.
			ResourceGenerator res = (ResourceGenerator)GameManager.getInstance().getTimerManager().get(
					"generateres");
			ResourceCost resourceCost = new ResourceCost();
			res.fillResources(resourceCost);
			// Each resource branch takes the same steps: read the market range, load the icon with
			// market_default as fallback if loading throws, then size the seek bar to the stock. A
			// resType that matches no branch leaves maxNum at 0 and the image unchanged.
			if(ResourceType.forNumber(resType) == ResourceType.FOOD){
				MarketPrice mkp = mptable.get(10003);	//粮食资源的标签
				if(mkp != null){
					minPrice = mkp.min;
					maxPrice = mkp.max;
					hasPrice = true;
				}
				ImageResource drawable = null;
				try{
					drawable = (ImageResource)resLoader.get("resgrain", ImageResource.class);
				}catch(Exception e){
					drawable = (ImageResource)resLoader.get("market_default", ImageResource.class);
				}
				this.maxNum = (int)resourceCost.grain;
				sb.setMax(this.maxNum);
				goodsImage.setImageBitmap(drawable.getBitmap());
			}
			else if(ResourceType.forNumber(resType) == ResourceType.IRON){
				MarketPrice mkp = mptable.get(10004);	//铁资源的标签
				if(mkp != null){
					minPrice = mkp.min;
					maxPrice = mkp.max;
					hasPrice = true;
				}
				ImageResource drawable = null;
				try{
					drawable = (ImageResource)resLoader.get("resiron", ImageResource.class);
				}catch(Exception e){
					drawable = (ImageResource)resLoader.get("market_default", ImageResource.class);
				}
				this.maxNum = (int)resourceCost.iron;
				sb.setMax(this.maxNum);
				goodsImage.setImageBitmap(drawable.getBitmap());
			}
			else if(ResourceType.forNumber(resType) == ResourceType.STONE){
				MarketPrice mkp = mptable.get(10002);	//石头资源的标签
				if(mkp != null){
					minPrice = mkp.min;
					maxPrice = mkp.max;
					hasPrice = true;
				}
				ImageResource drawable = null;
				try{
					drawable = (ImageResource)resLoader.get("resstone", ImageResource.class);
				}catch(Exception e){
					drawable = (ImageResource)resLoader.get("market_default", ImageResource.class);
				}
				this.maxNum = (int)resourceCost.stone;
				sb.setMax(this.maxNum);
				goodsImage.setImageBitmap(drawable.getBitmap());
			}
			else if(ResourceType.forNumber(resType) == ResourceType.WOOD){
				MarketPrice mkp = mptable.get(10001);	//木头资源的标签
				if(mkp != null){
					minPrice = mkp.min;
					maxPrice = mkp.max;
					hasPrice = true;
				}
				ImageResource drawable = null;
				try{
					drawable = (ImageResource)resLoader.get("reswood", ImageResource.class);
				}catch(Exception e){
					drawable = (ImageResource)resLoader.get("market_default", ImageResource.class);
				}
				this.maxNum = (int)resourceCost.wood;
				sb.setMax(this.maxNum);
				goodsImage.setImageBitmap(drawable.getBitmap());
			}
			// Only soldiers use the level row; every other kind hides it.
			levelLayout.setVisibility(View.GONE);
		}
		//出售士兵
		else if(3 == tradeType){
			// Soldiers and equipment are sold one at a time, so the quantity is fixed at 1.
			goodsBean = gm.getSoldier(goodsId);
			maxNum = 1;
			sb.setMax(maxNum);
			sb.setProgress(1);
			selectNum.setText("1");

			String resName = goodsBean.iconName;
			try{
				// getDrawableId already falls back to R.drawable.icon for unknown names, so this
				// catch only covers exceptions thrown by setBackgroundResource itself.
				goodsImage.setBackgroundResource(getDrawableId(resName));
			}catch(Exception e){
				goodsImage.setBackgroundResource(R.drawable.market_default);
			}

			LevelTable levelTable = ConfigManager.getInstance().getLevelTable(false);
			//如果有进阶，重新计算出售的价格
			int addEffect = 0;
			int colorId = goodsBean.color;			//颜色
			// Each level up to goodsBean.strengthenLevel adds (100 / rate) * basenum, with integer division.
			// Rates 20 and 25 with basenum 10 give 5*10 + 4*10 = 90. A rate above 100 adds 0, and
			// a rate of 0 throws ArithmeticException.
			if(goodsBean.strengthenLevel > 0){
				for(int curlevel=1; curlevel<=goodsBean.strengthenLevel; curlevel++){	//累加
					int addPercent = 100/levelTable.getLevel(curlevel, colorId).rate;			//增加的百分比
					addEffect += (addPercent*basenum);			//进阶增加效果
				}
			}
			
			// Example: addEffect 90, lowcoe 0.5, price 100 and highcoe 1.5 give a maximum of 45 +
			// 150 = 195; the minimum is fixed at 20.
			minPrice = 20;
			maxPrice = addEffect*lowcoe + goodsBean.price * highcoe;
			hasPrice = true;

			levelText.setText(Integer.toString(goodsBean.strengthenLevel));
		}
		//出售物品
		else if(2 == tradeType){
			goodsItem = gm.getGoods(goodsId);
			// Goods can be sold in part, so the limit is the owned count.
			maxNum = goodsItem.count;
			sb.setMax(goodsItem.count);
			sb.setProgress(1);
			selectNum.setText("1");

			String resName = goodsItem.iconName;
			try{
				goodsImage.setBackgroundResource(getDrawableId(resName));
			}catch(Exception e){
				goodsImage.setBackgroundResource(R.drawable.market_default);
			}

			// A market entry keyed by the goods type sets the range; without one the maximum is
			// price times highcoe, for example 80 * 1.5 = 120.
			MarketPrice mkPrice = mptable.get(goodsItem.type);
			if(mkPrice != null){
				minPrice = mkPrice.min;
				maxPrice = mkPrice.max;
				hasPrice = true;
			}
			else{
				minPrice = 20;
				maxPrice = goodsItem.price * highcoe;
				hasPrice = true;
			}
			levelLayout.setVisibility(View.GONE);
		}
		//出售装备
		else if(4 == tradeType){
			goodsEntry = gm.getEquipment(goodsId);
			maxNum = 1;
			sb.setMax(maxNum);
			sb.setProgress(1);
			selectNum.setText("1");

			String resName = goodsEntry.iconName;
			try{
				goodsImage.setBackgroundResource(getDrawableId(resName));
			}catch(Exception e){
				goodsImage.setBackgroundResource(R.drawable.market_default);
			}

			minPrice = 20;
			maxPrice = goodsEntry.price * highcoe;
			hasPrice = true;
			levelLayout.setVisibility(View.GONE);
		}

		TextView tv_curGoodsNum = (TextView) findViewById(R.id.tv_curGoodsNum);
		tv_curGoodsNum.setText(Integer.toString(maxNum));

		if(hasPrice){
			// Concatenating floats keeps the decimals, as in "20.0 ~ 195.0", while the tip below
			// casts to int and drops fractions, so 195.9 shows as 195.
			String limitPriceText = minPrice + " ~ " +maxPrice;
			unitPrice.setHint(limitPriceText);
		}
		TextView tv_limitPriceTip = (TextView) findViewById(R.id.tv_limitPriceTip);
		tv_limitPriceTip.setText(
				String.format(getString(R.string.plsInputPrice), (int)minPrice, (int)maxPrice));
		
		// Only soldiers get the quality frame, drawn at 80 by 80 from goodsBean.color.
		if(3 == tradeType){
			ImageView vessel = (ImageView) findViewById(R.id.iv_qualityLevelEffect);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(80, 80);
			vessel.setLayoutParams(layoutParams);
			vessel.setBackgroundResource(
				ColorUtils.getQualityBackground(goodsBean.color));
		}
	}
	
	protected void updateTotalPrice(){
		// The total is floor(unitPriceRate * saleNum): a rate of 12.5 and 3 units give 37.5, shown
		// as 37. A product beyond int range is clamped to Integer.MAX_VALUE by the cast.
		double cost = unitPriceRate*saleNum;
		totalPrice = (int) Math.floor(cost);
		totalPriceText.setText(Integer.toString(totalPrice));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK: {
			
		} break;
		}
	}
	
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When AppState.ready is false the activity closes at once and nothing below runs.
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_salemygoods);
		
		Button button = (Button) findViewById(R.id.btn_help);
		button.setOnClickListener(new HelpClickListener4(this, R.string.saleMyGoodsHelp));
		
		button = (Button) findViewById(R.id.btn_close);
		button.setOnClickListener(new CloseClickListener3(this));
		
		Intent intent = getIntent();
		tradeType = intent.getIntExtra("tradetype", -1);	//获得要出售的类型
		goodsId = intent.getLongExtra("goodsid", 0);		//获得要出售的ID
		resType = intent.getIntExtra("restype", -1);		//获得要出售的资源类型
		
		// These views must be bound before initViews, which writes to each of them.
		selectNum = (EditText) findViewById(R.id.et_selectnum);
		unitPrice = (EditText) findViewById(R.id.et_unitprice);
		goodsImage = (ImageView) findViewById(R.id.iv_goodsimg);
		
		levelLayout = (LinearLayout) findViewById(R.id.ll_level);
		levelText = (TextView) findViewById(R.id.tv_goodslevel);
		
		// Resource icons keep their layout size; every other kind is forced to 80 by 80.
		if(1 != tradeType){
			goodsImage.getLayoutParams().width = 80;
			goodsImage.getLayoutParams().height = 80;
		}
		Button selectOkButton = (Button) findViewById(R.id.btn_selectok);
		selectOkButton.setOnClickListener(new SaleConfirmClickListener(this));
		
		TextView goodsNameText = (TextView) findViewById(R.id.tv_goodsname);
		goodsNameText.setText(getIntent().getStringExtra("name"));

		initViews();

		// The watchers are attached only after initViews, so its setText("1") calls don't trigger
		// them, and EditTextDelayedAction gets the final maxNum.
		TextWatcher selectedNumTxtWatcher = new EditTextDelayedAction(this, selectNum, maxNum);
		selectNum.addTextChangedListener(selectedNumTxtWatcher);
		
		TextWatcher unitPriceTextWatcher = new UnitPriceTextWatcher(this);
		unitPrice.addTextChangedListener(unitPriceTextWatcher);
		
		// The listener is removed again on pause, stop, destroy, back key and a successful sale;
		// onResume adds it again.
		MessageSender.addListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageSender.removeListener(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back cancels the sale and stops listening before the default back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED, null);
			MessageSender.removeListener(this);		
		}
		return super.onKeyDown(keyCode, event);
	}

	
	@Override
	public boolean handleMessage(Message msg) {
		// Returns true only when a message about request 59 was handled; every other message
		// returns false.
		boolean isProcessed = false;
		//59为出售请求的消息编号
		switch (msg.what) {
		case 61442:		//收到网络回复
			if (59 == msg.arg1) {
				NetResponse response = (NetResponse) msg.obj;
				isProcessed = onSellResult(response, msg.arg2);
			}
			break;
		case 61446:		//网络超时
			if (59 == msg.arg1) {
				isProcessed = checkNetTimeout();
			}
			break;
		case 61441:		//发送失败
			// A send failure counts only when arg2 is non-zero.
			if (msg.arg2 != 0) {
				if (59 == msg.arg1) {
					isProcessed = checkSendFailure();
				}
			}
			break;
		default:
			break;
		}
		return isProcessed;
	}
	
	/**
	 * A sale succeeds only with a non-null response and result 0. Otherwise the error for that
	 * code is shown, false is returned and the screen stays open.
	 */
	protected boolean onSellResult(NetResponse response, int result) {
		boolean ret = false;
		dismissNetDialog();
		if (null != response && 0 == result) {
			//出售成功，那么直接退出出售的界面
			GoodsManager goodsData = GameManager.getInstance().getGoodsManager();		//获得物品数据
			
			//如果是资源部分
			if(1 == tradeType){
				//刷新资源数据，减去当期已经出售的资源数
				ResourceGenerator res = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
				// Only the sold resource's field is set, so consume deducts just that kind; a
				// resType that matches no branch deducts nothing.
				ResourceCost reducatedResource = new ResourceCost();
				//刷新粮食
				if (resType == 4) {
					reducatedResource.grain = this.saleNum;
				}
				//刷新铁
				else if(resType == 5){
					reducatedResource.iron = this.saleNum;
				}
				//刷新石头
				else if(resType == 3){
					reducatedResource.stone = this.saleNum;
				}
				//刷新木头
				else if(resType == 2){
					reducatedResource.wood = this.saleNum;
				}
				res.consume(reducatedResource);
			}
			//如果是士兵
			else if(3 == tradeType){
				goodsData.removeSoldier(this.goodsId);
			}
			//如果是装备
			else if(4 == tradeType){
				goodsData.removeEquipment(goodsId);
			}
			//如果是可以出售的建筑
			else if(2 == tradeType){
				// Example: with 5 owned, selling 2 leaves a count of 3, and selling 5 or more
				// removes the entry.
				Building bw = goodsData.getGoods(goodsId);
				//全部出售，移除该物品
				if(this.saleNum >= bw.count){
					goodsData.removeGoods(this.goodsId, saleNum);
				}
				else{
					//总量大于出售量，那么只是递减
					bw.count -= this.saleNum;
				}
			}
			ret = true;
			// The listener is removed before finish, so later replies are no longer delivered to
			// this screen.
			MessageSender.removeListener(this);		//删除消息监听
			Intent intent = new Intent();
			// SaleSubActivity reads salenum and redraws its list only when the value is above
			// zero.
			intent.putExtra("salenum", saleNum);		//改变现有的数量
			setResult(RESULT_OK, intent);
			finish();
		} else {
			showErrorByCode(result);
		}
		return ret;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-register after a pause or stop; removing first avoids a double registration.
		MessageSender.removeListener(this);
		MessageSender.addListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the registration in onResume, so replies reach this screen only while it is
		// in front.
		MessageSender.removeListener(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		MessageSender.removeListener(this);
	}
	
}
