/*
 * Shows one item's details and, based on the origin string from the intent extras, builds a
 * Building record from the goods manager, a ChestInfo, or the item config table. It then fills the
 * views and wires the buttons from that record. onCreate runs loadProp before bindViews because
 * bindViews and every reply handler read prop. After setup the activity registers with
 * MessageSender, and handleMessage routes replies whose arg1 is 60, 61, 104 or 12 to a matching
 * handler. On success each handler updates local game state, unregisters and finishes; on failure
 * it shows an error by result code. The feedback and sell-out dialogs are built on first use and
 * re-shown afterwards.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.game.AppState;
import com.evnomex.game.Building;
import com.evnomex.game.ChestInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.IntentKeys;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.newfunction.NotifyInfo;
import com.evnomex.newfunction.NotifyLevel;
import com.evnomex.newfunction.NoticeManager;
import com.evnomex.proto.MapDataPacket;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

public class GenericPropActivity extends BaseActivity implements MessageHandler {
	GameManager gameData = GameManager.getInstance();
	private long treasureId;
	/**
	 * Extras key under which onCreate reads treasureId as a long.
	 */
	private String treasureIdKey = "treasureId";//资源key值
	/**
	 * Selects one of four branches in both loadProp and bindViews; a value matching none of them
	 * leaves prop unset.
	 */
	private String propType = null;//是从背包发给你，还是在宝箱信息中
	int defaultCount = 1;
	/**
	 * Extras key holding the serialized ChestInfo used in the commodity case.
	 */
	private String commodityKey = "commodity";
	/**
	 * Set by loadProp and read by bindViews and the reply handlers, so it must be loaded before
	 * either runs.
	 */
	Building prop;
	
	EditText feedbackInput;//BUG反馈信息
	/**
	 * Starts at 1. It multiplies npcPrice in the sell-out hint and in onGenerateResult, and it is
	 * the count removed from the goods manager there.
	 */
	int quantity = 1; //出售数量
	
	Dialog feedbackDialog = null;//bug反馈dialog
	Dialog sellOutDialog = null;//出售项目dialog
	
	/**
	 * 显示BUG反馈对话框
	 */
	final void showFeedbackDialog() {
		// Built only on the first call. Later calls re-show the same instance, so feedbackInput
		// keeps pointing at this dialog's field, which onUseResult reads.
		if(feedbackDialog == null)
		{
			feedbackDialog = new Dialog(this, R.style.comdialog);
			LayoutInflater vi = this.getLayoutInflater();
			View rootView = vi.inflate(R.layout.use_buglet, null);
			
			Button closeButton = (Button)rootView.findViewById(R.id.btn_closeDialog);
			// feedbackDialog is already assigned at this point, so the close listener receives the
			// live dialog.
			closeButton.setOnClickListener(new CloseDialogClickListener(feedbackDialog));

			//输入框
			feedbackInput = (EditText) rootView.findViewById(R.id.et_inputInfo);
			Button btnSelloutCon = (Button)rootView.findViewById(R.id.btn_Send);
			btnSelloutCon.setOnClickListener(new FeedbackSendListener(this));
			
			feedbackDialog.setOnDismissListener(new FeedbackDismissListener(this));
			feedbackDialog.setContentView(rootView);
			feedbackDialog.show();
		}
		else
		{
			if(!feedbackDialog.isShowing())
				feedbackDialog.show();
		}
	}
	
	/**
	 * 显示普通物品的出售对话框
	 */
	final void showSellOutDialog() {
		// Same lazy pattern as the feedback dialog: the hint is formatted once at creation from
		// the current quantity, and the add, subtract and editor listeners receive hintMsg and
		// inputNum.
		if(sellOutDialog == null)
		{
			sellOutDialog = new Dialog(this,R.style.comdialog);
			LayoutInflater vi = this.getLayoutInflater();
			View rootView = vi.inflate(R.layout.sellout_item, null);
			Button closeButton = (Button)rootView.findViewById(R.id.btn_closeDialog);
			closeButton.setOnClickListener(new CloseDialogClickListener(sellOutDialog));
			
			final TextView hintMsg = (TextView)rootView.findViewById(R.id.tv_selloutDesc);
			// Example: with quantity 3 and npcPrice 20, the third format argument is 60.
			hintMsg.setText(String.format(getString(R.string.sellOutTip), prop.name, quantity, prop.npcPrice * quantity));
			
			//输入框
			final EditText inputNum = (EditText) rootView.findViewById(R.id.et_selloutNum);
			inputNum.setText(Integer.toString(quantity));
			inputNum.setOnEditorActionListener(new SellOutEditorListener(this, hintMsg));
			//出售
			Button btnSelloutCon = (Button)rootView.findViewById(R.id.btn_confirm);
			btnSelloutCon.setOnClickListener(new SellOutConfirmListener(this));
			//减
			Button btnSub = (Button)rootView.findViewById(R.id.btn_sub);
			btnSub.setOnClickListener(new SellOutSubListener(this, hintMsg, inputNum));
			//加
			Button btnAdd = (Button)rootView.findViewById(R.id.btn_add);
			btnAdd.setOnClickListener(new SellOutAddListener(this, hintMsg, inputNum));
			
			sellOutDialog.setOnDismissListener(new DialogDismissListener(this));
			sellOutDialog.setContentView(rootView);
			sellOutDialog.show();
		}
		else
		{
			if(!sellOutDialog.isShowing())
				sellOutDialog.show();
		}
	}
	
	/**
	 * Only the NPC shop branch sets npcPrice. The chest and commodity branch copies copper and
	 * gold prices but leaves npcPrice at its default.
	 */
	public void loadProp(){
		//背包物品
		if(IntentKeys.KNAPSACK.equals(propType))
		{
			prop = gameData.getGoodsManager().getProp(treasureId);
		}
		else if(IntentKeys.TREASURE.equals(propType)  //宝箱信息
				|| IntentKeys.COMMODITY.equals(propType))  //商品信息
		{
			ChestInfo treasure = null;
			if(IntentKeys.TREASURE.equals(propType))//宝箱信息
			treasure = gameData.getGoodsListManager().getChest(treasureId);
			else//商品信息
			treasure =  (ChestInfo)(ChestInfo)getIntent().getExtras().getSerializable(commodityKey);

			// The chest fields are copied into a fresh Building so bindViews and the handlers can
			// read every origin the same way.
			prop = new Building();
			prop.id = treasure.id;
			prop.extraId = treasure.extraId; prop.iconName = treasure.iconName;
			prop.goodsId = treasure.goodsId;
			prop.name = treasure.name;
			prop.type = treasure.type;
			prop.extraInfo = treasure.extraInfo;
			prop.description = treasure.description;
			prop.resId = treasure.resId;
			prop.imageId = treasure.imageId;
			prop.copperPrice = treasure.copperPrice;
			prop.goldPrice = treasure.goldPrice;
			prop.count = treasure.count;
			
			long goodsId = treasure.goodsId;
			// isMagic is taken from the item table entry for goodsId rather than from the chest;
			// bindViews uses it to choose between count and 1.
			ItemConfig goods = ConfigManager.getInstance().getItemTable(false).getItem(goodsId);
			prop.isMagic = goods.isMagic;
		}
		else if(IntentKeys.NPC_SHOP.equals(propType))  //npc商店物资
		{
		  int configId = getIntent().getExtras().getInt("configid"); 
		  ItemConfig config = ConfigManager.getInstance().getItemTable(false).getItem(configId);
		  // An unknown config id leaves prop unset.
		  if(config != null)
		  {
			  prop = new Building();
			  prop.goodsId = config.goodsId;
			  prop.name = config.name;
			  prop.type = config.type;
			  prop.description=config.desc;// 说明
			  prop.iconName=config.icon;// 资源id, 道具图片id
			  prop.copperPrice=config.copperPrice;
			  prop.npcPrice=config.npcPrice;
			  prop.goldPrice=config.goldPrice;
			  		  
			  // NPC shop items are always shown as a single unit.
			  prop.count = 1;
			  prop.isMagic = config.isMagic;// ismagic 属性
		  }
		}
	}
	
	/**
	 * Both buttons have empty handlers, so either choice only closes the dialog.
	 */
	public void showTipDialog(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(msg);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		builder.show();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only the what values 61441, 61442 and 61446 with arg1 of 60, 61, 104 or 12 can be
		// claimed; everything else returns false.
		switch (msg.what) {
		// A failure is handled only when arg2 is nonzero, and in that case checkSendFailure's
		// result becomes the return value.
		case 61441:
		{
			if(msg.arg2 != 0 && (60 == msg.arg1
					|| 61 == msg.arg1
					|| 104 == msg.arg1  //use
					|| 12 == msg.arg1  //use
					))
				{
				//网络异常
				return checkSendFailure();
				}

			break;
		}
		// obj holds a NetResponse for 60, 61 and 12 and a MapDataPacket for 104. Replies for 60
		// and 61 are always reported as handled, while 104 and 12 return their handler's flag.
		case 61442:

			boolean ret = false;
			
			if(60 == msg.arg1)
			{
				onGenerateResult((NetResponse) msg.obj);
				ret = true;
			}
			else if(61 == msg.arg1)
			{
				onSellResult((NetResponse) msg.obj);
				ret = true;
			}
			else if(104 == msg.arg1)
				ret = onUseItemResult((MapDataPacket) msg.obj);
			else if(12 == msg.arg1)
			 ret = onUseResult((NetResponse) msg.obj, msg.arg2);
			
			return ret;
		// The same four arg1 values delegate to checkNetTimeout.
		case 61446:
		{
			if(60 == msg.arg1
			|| 61 == msg.arg1
			|| 104 == msg.arg1 //use
			|| 12 == msg.arg1  //use 
			)
				return checkNetTimeout();
			break;
		}
		}

		return false;
	}

	/**
	 * Handles the arg1 104 reply. On OK one unit of prop is removed and the caller gets RESULT_OK;
	 * otherwise it returns false, showing an error only when the packet exists.
	 */
	protected boolean onUseItemResult(MapDataPacket pack) {
		boolean ok = true;
		dismissNetDialog();
		if(pack != null && ResultCode.OK == pack.getResult())
		{
		//修改背包
				gameData.getGoodsManager().removeProp(prop.id, 1);
				MessageSender.removeListener(this);
				setResult(Activity.RESULT_OK, null);
				finish();;
		}
		else
		{
			ok = false;
			//此处可能为NULL
			{
				if(pack != null)
					showErrorByCode(pack.getResult().getNumber());
			}
		}
		return ok;
		
	}

	/**
	 * 生成申请返回
	 */
	public boolean onGenerateResult(NetResponse msg){
		boolean ok = true;
		dismissNetDialog();
		// Handles the arg1 60 reply. On OK, copper of npcPrice times quantity (e.g. 20 × 3 = 60)
		// is added to the timer registered as "generateres", and quantity units of prop leave the
		// goods manager before the activity closes with RESULT_OK.
		if(msg != null && ResultCode.OK == msg.getResult()){
			ResourceGenerator statusDraw=(ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
			ResourceCost resource = new ResourceCost();
			resource.copper=prop.npcPrice * quantity;
			statusDraw.add(resource);
		//修改背包
		gameData.getGoodsManager().removeProp(prop.id, quantity);
		MessageSender.removeListener(this);
		setResult(Activity.RESULT_OK, null);
		finish();
		}else{
			ok = false;
			//此处可能为NULL
			if(msg != null)
			{
				showErrorByCode(msg.getResult().getNumber());
			}
		}
		return ok;
	}
	
	
   //BUG反馈处理
	protected boolean onUseResult(NetResponse msg, int actionId) {
		boolean ok = false;
		
		// A non-null reply whose action id is not 2002 returns false before the progress dialog is
		// dismissed. A null msg passes this check and ends with false and no error shown.
		if(msg != null && 2002 != msg.getAction().getId())
		{
			return false;
		}
		
		dismissNetDialog();
		if(msg != null && ResultCode.OK == msg.getResult())
		{

			PlayerInfo gameInfo = gameData.getPlayerInfo();
			
			while (NoticeManager.getInstance().hasNotices()) NoticeManager.getInstance().removeNotice(NoticeManager.getInstance().peekNotice());
			// The queue is emptied first, so this notice is the only one left. Its text is the
			// player name plus the trimmed input; feedbackInput is only set by showFeedbackDialog,
			// which must have run before this reply.
			NotifyInfo goodInfo = new NotifyInfo();
			goodInfo.level = NotifyLevel.P_Level_1;
			goodInfo.text = gameInfo.playerName+"："+feedbackInput.getText().toString().trim();
			NoticeManager.getInstance().addNotice(goodInfo);
			//修改背包
					gameData.getGoodsManager().removeProp(prop.id, 1);
					MessageSender.removeListener(this);
					setResult(Activity.RESULT_OK, null);
					finish();
					ok = true;
		
		}
		else if(msg != null)
		{
			showErrorByCode(msg.getResult().getNumber());
		}
			
		return ok;
	}
	
	/**
	 * Reads prop, so loadProp must already have set it. Title, icon, count and description are
	 * filled first; then price and the two buttons are set, hidden or wired by propType.
	 */
	public void bindViews() {
		TextView country = (TextView) findViewById(R.id.tv_title);
		country.setText(prop.name);
		
        //图标
	        ImageView img = (ImageView) findViewById(R.id.genericPropImg);
	            // Any exception from the lookup or setter is printed, and binding continues with
	            // the image left as it was.
	            try { 
	                int imgId = ColorUtils.getDrawableId(prop.iconName);
	                img.setBackgroundResource(imgId);
	        } catch (Exception ex) {
	        	ex.printStackTrace();
		}
		
		//多个
		TextView count = (TextView) findViewById(R.id.genericPropCount);
		// Only magic items show their real count; all others show 1.
		if(prop.isMagic)
			count.setText(toText(prop.count));
		else
			count.setText(toText(1));
		
		//描述
		TextView desc = (TextView) findViewById(R.id.genericPropDesc);
		desc.setText(prop.description);
		
		//代购价格
		TextView price = (TextView) findViewById(R.id.NPCprice);
		TextView priceType = (TextView) findViewById(R.id.currencyType);

		
		Button btnSell = (Button) findViewById(R.id.btn_Sell);
		Button btnBuy = (Button) findViewById(R.id.btn_saleOnConsignment);
		//背包物资
		if(IntentKeys.KNAPSACK.equals(propType))
		{
			price.setText(toText(prop.npcPrice));
			
			// Type 12 gets use plus sell, type 10 gets only sell on the second button, and any
			// other knapsack type gets sell and consign listeners.
			if(prop.type == 12)
			{
				btnSell.setText(R.string.use);
				btnSell.setOnClickListener(new PropUseListener(this));
				btnBuy.setText(R.string.sellOutTip1);
				btnBuy.setOnClickListener(new PropSellListener(this));
			}
			else if(prop.type == 10)
			{
             btnSell.setVisibility(View.GONE);
             btnBuy.setText(R.string.sellOutTip1);
             btnBuy.setOnClickListener(new PropSellListener(this));
			}
			else
			{
				btnSell.setOnClickListener(new PropSellListener(this));
				btnBuy.setOnClickListener(new PropConsignListener(this));
			}
		}
		else if(IntentKeys.TREASURE.equals(propType)  //宝箱信息
				|| IntentKeys.COMMODITY.equals(propType))  //商品信息
		{
			// Copper wins when both prices are set. When both are zero, the price views keep their
			// layout text.
			if(prop.copperPrice != 0)
			{
				price.setText(toText(prop.copperPrice));
				priceType.setText(R.string.CurrencyCopper);
			}
			else if (prop.goldPrice != 0)
			{
				price.setText(toText(prop.goldPrice));
				priceType.setText(R.string.CurrencyGold);
			}
			
			btnSell.setVisibility(View.GONE);
			btnBuy.setText(R.string.buy);
			btnBuy.setOnClickListener(new PropBuyListener(this));
		}
		else if(IntentKeys.NPC_SHOP.equals(propType))
		{
			// NPC shop items are view-only: both buttons are hidden.
			price.setText(toText(prop.npcPrice));
			
			btnSell.setVisibility(View.GONE);
			btnBuy.setVisibility(View.GONE);
		}
		
	}
	
	
	public void onConfigurationChanged( Configuration newConfig )
	{
		super.onConfigurationChanged( newConfig );
	}
	
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// When the app is not ready, the activity finishes at once without a layout, a prop or a
		// registered listener.
		if(!AppState.ready)
		{
			finish();
		}
		else
		{
			setContentView( R.layout.layout_genericprop );
			
			Button helpBtn = (Button) findViewById( R.id.btn_help );
			helpBtn.setOnClickListener(new HelpClickListener4(this, R.string.genericPropHelp));
			Button closeBtn = (Button) findViewById( R.id.btn_close );
			closeBtn.setOnClickListener(new CloseClickListener3(this));
			
	        // The launching intent must carry extras; a missing treasureId reads as 0.
	        Bundle extra = getIntent().getExtras();
	        //宝箱id以及物品类型
	        treasureId = extra.getLong(treasureIdKey);   
	        propType = extra.getString(IntentKeys.PROP_TYPE);
	        
	        loadProp();
			bindViews();
			// 消息队列中添加监听对象
			MessageSender.addListener( this );
		}
	}

	public boolean onKeyDown( int keyCode, KeyEvent event ) 
	{ 
		  // Back unregisters and sets RESULT_CANCELED, and the default key handling still runs
		  // afterwards.
		  if( keyCode == KeyEvent.KEYCODE_BACK )
	        {
			  MessageSender.removeListener(this);
			  this.setResult(Activity.RESULT_CANCELED, null);
			  finish();
	        }
		return super.onKeyDown( keyCode, event );
	}
	
	protected void onDestroy() 
	{
		
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			// Request code 10 is the charge screen started from showChargeDialog; a successful
			// return closes this screen with RESULT_OK.
			if(10 == requestCode) 
			{
				MessageSender.removeListener(this);
				setResult(Activity.RESULT_OK, null);
				finish();
			}
			break;
		}		
	}
	
	public void showChargeDialog(String msg) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(msg);
		builder.setPositiveButton(R.string.chargeTitle, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(GenericPropActivity.this, com.evnomex.platform.ChargeActivity.class);
				startActivityForResult(intent, 10);
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		builder.show();
	
	}
	    /**
	     * Handles the arg1 61 reply. On OK the copper price, or the gold price when copper is
	     * zero, is passed to consume on the "generateres" timer, and the screen closes with
	     * RESULT_CANCELED.
	     */
	    public boolean onSellResult(NetResponse msg){
	    	boolean ok = true;
	    	dismissNetDialog();
			if(msg != null && ResultCode.OK == msg.getResult())
			{
				ResourceGenerator statusDraw=(ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
				ResourceCost resource = new ResourceCost();
				if(prop.copperPrice != 0)
				{
					resource.copper=prop.copperPrice;
				}
				else if (prop.goldPrice != 0)
				{
					resource.gold=prop.goldPrice;
				}
				statusDraw.consume(resource);
				
			MessageSender.removeListener(this);
			setResult(Activity.RESULT_CANCELED, null);
			finish();
			// finish() only schedules closing, so this knapsack request is still sent for the
			// current player.
			MessageSender.sendGetKnapsack(GameManager.getInstance().getPlayerInfo().playerId);
			}
			else
			{
				ok = false;
				//此处可能为NULL
				if (msg != null) {
					showErrorByCode(msg.getResult().getNumber());
				}
			}
			return ok;
	    }
		public void showErrorDialog(String msg) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.icon);
			builder.setTitle(R.string.tips);
			builder.setMessage(msg);
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
				
				}
			});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			builder.show();
		}
		/**
		 * Plain decimal conversion used for the counts and prices shown.
		 */
		public String toText(int percent) {
			return Integer.toString(percent);
		}
}
