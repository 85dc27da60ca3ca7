/*
 * Shows a shop screen whose goods appear in a scrolling grid of rows, columnCount cells wide, with
 * one tab per goods category. onCreate sizes the cells from the screen width, draws placeholder
 * rows, registers the activity as a MessageSender listener and requests the first page of new
 * goods. Replies arrive through handleMessage, which routes them by arg1 to one of three response
 * handlers. Each handler stores the page index and total count, resets or appends the
 * GoodsListManager lists depending on loadedCount, and passes the manager's displayList to
 * fillGoodsGrid. fillGoodsGrid fills the free cells of the last partly filled row and then adds
 * new rows, so loadedCount is the shared state that ties successive pages together.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.AppState;
import com.evnomex.game.ChestInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsListManager;
import com.evnomex.game.IntentKeys;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.proto.Goods;
import com.evnomex.proto.GoodsListReq;
import com.evnomex.proto.GoodsListReqBuilder;
import com.evnomex.proto.GoodsListResp;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResultCode;

import java.util.ArrayList;
import java.util.List;

public class ShoppingMallActivity extends BaseActivity implements
		MessageHandler {

	/**
	 * Category tabs; updateTabs swaps each one between its focused and unfocused background.
	 */
	private Button newGoodsButton;
	private Button hotGoodsButton;
	private Button equipGoodsButton;
	private Button propGoodsButton;
	private Button treasureGoodsButton;

	private Button chargeButton;

	GameManager gameContext = GameManager.getInstance();

	/**
	 * Grid geometry: cells per row, rows drawn when the grid starts empty, cell width in pixels
	 * (recomputed in onCreate), and the share of screen width that a whole row may use.
	 */
	private int columnCount = 7;
	private int rowCount = 2;
	private int itemSize = 90;
	private int itemSizeBackup = 90;
	private double scaleRatio = 0.9;

	/**
	 * Number of grid cells holding goods so far. fillGoodsGrid advances it once per filled cell,
	 * and the response handlers treat 0 as the first page, clearing the grid and resetting the
	 * manager's list.
	 */
	int loadedCount = 0;

	// 61441 new, 61442 hot, 61443 equipment, 61444 props, 61445 treasure
	int currentRequestType = 61441;

	/**
	 * Paging state per category. The response handlers write pageIndex and totalCount here, and
	 * buildGoodsRequest reads pageIndex back when building a request.
	 */
	GoodsListData newGoodsData = new GoodsListData(this);
	GoodsListData hotGoodsData = new GoodsListData(this);
	GoodsListData equipGoodsData = new GoodsListData(this);
	GoodsListData propGoodsData = new GoodsListData(this);
	GoodsListData treasureGoodsData = new GoodsListData(this);
	GoodsListData currentData = newGoodsData;

	String treasureIdKey = "treasureId";

	/**
	 * Read from the launching intent; decides which result code the back key sends.
	 */
	String sourceTag = null;

	private int textSize = 0;

	int selectedIndex = -1;

	// 动态计算每个格子的大小
	private int computeColumnWidth() {
		Display display = getWindowManager().getDefaultDisplay();
		int ht = display.getHeight();
		int wd = display.getWidth();

		// On an 800 px wide display this is 0.9 * 800 / 7 = 102.86, cast to 102 px per cell.
		return (int) (scaleRatio * wd / columnCount);
	}

	/**
	 * Builds one goods-list request. New and hot goods have their own request types; the other
	 * three share GOODS_REQ and set one of the equip, prop or treasure flags. The page index comes
	 * from goodsListData, and a requestType matching no case leaves the request type unset.
	 */
	public GoodsListReq buildGoodsRequest(int requestType, GoodsListData goodsListData) {
		GoodsListReqBuilder pb = GoodsListReq.newBuilder();
		MessageBuilder msgBuilder = MessageBuilderFactory.newBuilder();

		switch (requestType) {
		case 61441:
			msgBuilder.setRequestType(RequestType.GOODS_NEW_REQ);
			break;
		case 61442:
			msgBuilder.setRequestType(RequestType.GOODS_HOT_REQ);
			break;
		case 61443:
			msgBuilder.setRequestType(RequestType.GOODS_REQ);
			pb.setEquip(true);
			break;
		case 61444:
			msgBuilder.setRequestType(RequestType.GOODS_REQ);
			pb.setProp(true);
			break;
		case 61445:
			msgBuilder.setRequestType(RequestType.GOODS_REQ);
			pb.setTreasure(true);
			break;
		default:
			break;
		}
		pb.setMessage(msgBuilder);

		pb.setPageIndex(goodsListData.pageIndex);
		return pb.build();
	}

	/**
	 * Plain decimal text, with a leading minus sign for negative values.
	 */
	public String formatInt(int v) {
		String str;
		str = Integer.toString(v);
		return str;
	}

	/**
	 * Scales the 24 px base text size for cells narrower than 150 px. For itemSize 102 the ratio
	 * is 0.68 and textSize becomes 16. A ratio of 1 or more, or an itemSize of 0 or less, keeps
	 * 24.
	 */
	public void updateTextSize() {
		double zoomRatio = (double) (itemSize) / 150.0;
		if (zoomRatio > 0.0 && zoomRatio < 1.0) {
			textSize = (int) (zoomRatio * 24);
		} else {
			textSize = 24;
		}
	}

	/**
	 * Fills the empty grid with rowCount rows of columnCount blank cells (grid image, dark info
	 * strip, empty texts), so the screen is not bare while the first page is requested. itemSize
	 * and textSize must be set before this runs.
	 */
	public void addPlaceholderRows(LinearLayout outterList) {

		// Cells are capped at 150 px square.
		int sz = Math.min(150, itemSize);
		RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(sz, sz);
		{
			double zoomRatio = (double) (itemSize) / 150.0;
			// The info strip height scales like the text: 68 px at full size, 46 px for itemSize
			// 102.
			int hv = 68;
			if (zoomRatio > 0.0 && zoomRatio < 1.0) {
				hv = (int) (zoomRatio * 68);
			}
			LinearLayout.LayoutParams modLp = new LinearLayout.LayoutParams(sz, hv);
			for (int i = 0; i < rowCount; i++) {
				LinearLayout hlist = new LinearLayout(this);
				hlist.setOrientation(LinearLayout.HORIZONTAL);
				for (int j = 0; j < columnCount; j++) {
					View vw = getLayoutInflater().inflate(
							R.layout.goods_item, null);
					ImageView iv = (ImageView) vw
							.findViewById(R.id.goods_icon);

					iv.setLayoutParams(lp11);
					iv.setImageResource(R.drawable.grid);

					View infoView = vw.findViewById(R.id.goods_infoView);
					infoView.setLayoutParams(modLp);
					infoView.setBackgroundResource(R.drawable.goods_info_dark);

					TextView nameView = (TextView) vw
							.findViewById(R.id.goods_name);
					nameView.getPaint().setFakeBoldText(true);
					nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
					nameView.setText("");

					TextView priceView = (TextView) vw
							.findViewById(R.id.goods_price);
					priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
					priceView.setText("");

					hlist.addView(vw);
				}

				outterList.addView(hlist);
			}
		}
	}

	/**
	 * Places goods after the loadedCount cells already filled. Items 0 to vcnt-1 go into the free
	 * cells of the current last row, the rest go into new rows, and leftover cells become dark
	 * placeholders. Example with columnCount 7, loadedCount 10 and 12 items: vcnt is 4, row 1
	 * receives items 0-3 in cells 3-6, 8 items remain, and two new rows hold items 4-11 plus six
	 * blanks. loadedCount ends at 22.
	 */
	public void fillGoodsGrid(LinearLayout outterList,
			ArrayList<ChestInfo> algoodsList) {
		int tcnt = algoodsList.size();
		int vcnt = 0;
		int hcnt = 0;

		// Free cells left in the last partly filled row
		if (0 == loadedCount || 0 == loadedCount % columnCount) {
			vcnt = 0;
		} else {
			vcnt = columnCount - loadedCount % columnCount;
		}
		// This is the row containing cell loadedCount. On an empty grid it is null, but the
		// partial-row loop then does not run because vcnt is 0.
		LinearLayout currentHorizontalView = (LinearLayout) outterList
				.getChildAt(loadedCount / columnCount);

		// Column index of the first free cell in that row.
		hcnt = columnCount - vcnt;

		int sz = Math.min(150, itemSize);
		RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(sz, sz);

		// (modLp and cp are used by the new rows below too)
			double zoomRatio = (double) (itemSize) / 150.0;
			int hv = 68;
			if (zoomRatio > 0.0 && zoomRatio < 1.0) {
				hv = (int) (zoomRatio * 68);
			}

			LinearLayout.LayoutParams modLp = new LinearLayout.LayoutParams(sz, hv);

			// Currency icon size, 37 by 28 px, scaled the same way; for ratio 0.68 it becomes 25
			// by 19.
			int gc = 37;
			int tc = 28;
			if (zoomRatio > 0.0 && zoomRatio < 1.0) {
				gc = (int) (zoomRatio * 37);
				tc = (int) (zoomRatio * 28);
			}

			LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(gc, tc);

			// A null cell or item is skipped without advancing hcnt or loadedCount.
			for (int i = 0; i < vcnt && i < algoodsList.size(); i++) {
				View vw = currentHorizontalView.getChildAt(hcnt);
				ChestInfo mi = algoodsList.get(i);

				if (null != vw && null != mi) {

					// Both the cell and its icon are tagged with the goods id as a Long.
					vw.setTag(Long.valueOf(mi.id));

					View infoView = vw.findViewById(R.id.goods_infoView);
					infoView.setLayoutParams(modLp);
					infoView.setBackgroundResource(R.drawable.goods_info);

					ImageView iv = (ImageView) vw.findViewById(R.id.goods_icon);

					String iconKey = mi.iconName;
					iv.setLayoutParams(lp11);
					// If looking up the icon throws, the default market image is shown and the
					// stack trace is printed.
					try {
						iv.setImageResource(ColorUtils.getDrawableId(iconKey));
					} catch (Exception ex) {
						iv.setImageResource(R.drawable.market_default);
						ex.printStackTrace();
					}

					TextView nameView = (TextView) vw
							.findViewById(R.id.goods_name);
					nameView.getPaint().setFakeBoldText(true);
					nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
					nameView.setText(mi.name);

					ImageView cv = (ImageView) vw
							.findViewById(R.id.currency_icon);

					TextView priceView = (TextView) vw
							.findViewById(R.id.goods_price);

					priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

					// Gold takes precedence over copper when both are positive. With neither
					// positive, the currency icon and price keep whatever the layout gives them.
					if (mi.goldPrice > 0) {
						cv.setLayoutParams(cp);
						cv.setImageResource(R.drawable.res_gold1);
						priceView.setText(formatInt(mi.goldPrice));
					} else if (mi.copperPrice > 0) {
						cv.setLayoutParams(cp);
						cv.setImageResource(R.drawable.res_coppercash1);
						priceView.setText(formatInt(mi.copperPrice));
					}

					iv.setTag(Long.valueOf(mi.id));
					iv.setOnClickListener(new GoodsItemClickListener(this));

					// Qualities 1 to 5 get an overlay chosen by qualityEffect; any other value
					// leaves the overlay untouched.
					if (mi.quality == 1 || 
							mi.quality == 3 || 
							mi.quality == 2 || 
							mi.quality == 5 || 
							mi.quality == 4) {
						iv = (ImageView) vw.findViewById(R.id.iv_qualityLevelEffect );
						iv.setLayoutParams(lp11);
						iv.setBackgroundResource(ColorUtils.getQualityBackground(mi.qualityEffect));
					}

					hcnt++;
					loadedCount++;
				}
			}

		// Items left over for new rows, rounded up to whole rows: 8 remaining items in 7 columns
		// need 2 rows.
		tcnt -= Math.min(tcnt, vcnt);
		int iht = tcnt / columnCount;
		if (0 != tcnt % columnCount) {
			iht++;
		}

		// On an empty grid, fewer than three rows are replaced by rowCount rows
		if (0 == loadedCount) {
			// For example, 5 items give 1 row, which is raised to 2; 14 items fill 2 rows; 15
			// items give 3 rows, which are kept.
			if (iht < 3) {
				iht = rowCount;
			}
		}

		for (int i = 0; i < iht; i++) {
			LinearLayout hlist = new LinearLayout(this);
			hlist.setOrientation(LinearLayout.HORIZONTAL);

			for (int j = 0; j < columnCount; j++) {
				View vw = getLayoutInflater().inflate(
						R.layout.goods_item, null);
				ImageView iv = (ImageView) vw
						.findViewById(R.id.goods_icon);

				iv.setLayoutParams(lp11);
				iv.setImageResource(R.drawable.grid);

				// Items after the first vcnt are laid out row by row: row i, column j takes item
				// columnCount * i + vcnt + j.
				int idx = columnCount * i + vcnt + j;
				if (idx < algoodsList.size()) {
					View infoView = vw.findViewById(R.id.goods_infoView);
					infoView.setLayoutParams(modLp);
					infoView.setBackgroundResource(R.drawable.goods_info);

					ChestInfo mi = algoodsList.get(idx);

					String iconKey = mi.iconName;
					iv.setLayoutParams(lp11);
					try {
						iv.setImageResource(ColorUtils.getDrawableId(iconKey));
					} catch (Exception ex) {
						iv.setImageResource(R.drawable.market_default);
						ex.printStackTrace();
					}

					TextView nameView = (TextView) vw
							.findViewById(R.id.goods_name);
					nameView.getPaint().setFakeBoldText(true);
					nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
					nameView.setText(mi.name);

					ImageView cv = (ImageView) vw
							.findViewById(R.id.currency_icon);

					TextView priceView = (TextView) vw
							.findViewById(R.id.goods_price);

					priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

					if (mi.goldPrice > 0) {
						cv.setLayoutParams(cp);
						cv.setImageResource(R.drawable.res_gold1);
						priceView.setText(formatInt(mi.goldPrice));
					} else if (mi.copperPrice > 0) {
						cv.setLayoutParams(cp);
						cv.setImageResource(R.drawable.res_coppercash1);
						priceView.setText(formatInt(mi.copperPrice));
					}

					iv.setTag(Long.valueOf(mi.id));
					iv.setOnClickListener(new GoodsItemClickListener(this));

					// Only real goods are counted, so blank padding cells stay free for the next
					// page.
					loadedCount++;

					if (mi.quality == 1 || 
							mi.quality == 3 || 
							mi.quality == 2 || 
							mi.quality == 5 || 
							mi.quality == 4) {
						iv = (ImageView) vw.findViewById(R.id.iv_qualityLevelEffect );
						iv.setLayoutParams(lp11);
						iv.setBackgroundResource(ColorUtils.getQualityBackground(mi.qualityEffect));
					}

				} else {
					{
						// A blank cell gets a dark strip and empty texts, matching the cells from
						// addPlaceholderRows.
						View infoView = vw.findViewById(R.id.goods_infoView);
						infoView.setLayoutParams(modLp);
						infoView.setBackgroundResource(R.drawable.goods_info_dark);

						TextView nameView = (TextView) vw
								.findViewById(R.id.goods_name);
						nameView.getPaint().setFakeBoldText(true);
						nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
						nameView.setText("");

						TextView priceView = (TextView) vw
								.findViewById(R.id.goods_price);
						priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
						priceView.setText("");
					}
				}

				hlist.addView(vw);
			}

			outterList.addView(hlist);
		}
	}

	/**
	 * Routes network events by msg.what and then by arg1, the reply kind; only kinds 71, 70 and 45
	 * are taken. 61441 with a nonzero arg2 goes to checkSendFailure, 61442 passes msg.obj as a
	 * GoodsListResp to the matching handler, and 61446 goes to checkNetTimeout. The returned flag
	 * tells the caller whether this activity handled the message.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean handled = false;
		// arg1: 71 new goods, 70 hot goods, 45 category goods
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0) {
				if (71 == msg.arg1 || 
					70 == msg.arg1 || 
					45 == msg.arg1) {
					handled = checkSendFailure();
				}
			}
			break;
		case 61442:
			if (71 == msg.arg1) {
				onNewGoodsResponse((GoodsListResp) msg.obj);
				handled = true;
			} else if (70 == msg.arg1) {
				onHotGoodsResponse((GoodsListResp) msg.obj);
				handled = true;
			} else if (45 == msg.arg1) {
				onCategoryResponse((GoodsListResp) msg.obj);
				handled = true;
			}

			break;
		case 61446:
			if (71 == msg.arg1 || 
				70 == msg.arg1 || 
				45 == msg.arg1) {
				handled = checkNetTimeout();
			}
			break;
		default:
			break;
		}
		return handled;
	}

	/**
	 * Handles a category page. currentRequestType picks which of the equip, prop or treasure data
	 * receives the page index and total, and which manager list is reset or appended. On
	 * loadedCount 0 the grid is cleared first, so the page starts at the top. For any other
	 * currentRequestType no paging data or list is touched, but the page is still drawn.
	 */
	public boolean onCategoryResponse(GoodsListResp response) {
		// The wait dialog is closed before any check, so it also closes on errors.
		dismissNetDialog();

		boolean isOk = false;
		if (null != response
				&& ResultCode.OK == response.getResultCode()) {
			List<Goods> goods = response.getGoodsList();
			GoodsListManager goodsListManager = GameManager.getInstance().getGoodsListManager();

			switch (currentRequestType) {
			case 61443:
				equipGoodsData.pageIndex = response.getPageIndex();
				equipGoodsData.totalCount = response.getTotalCount();

				if (0 == loadedCount) {
					clearGoodsList();
					goodsListManager.resetEquipGoods(goods);
				} else if (loadedCount > 0) {
					goodsListManager.appendEquipGoods(goods);
				}
				break;
			case 61444:
				propGoodsData.pageIndex = response.getPageIndex();
				propGoodsData.totalCount = response.getTotalCount();

				if (0 == loadedCount) {
					clearGoodsList();
					goodsListManager.resetPropGoods(goods);
				} else if (loadedCount > 0) {
					goodsListManager.appendPropGoods(goods);
				}
				break;
			case 61445:
				treasureGoodsData.pageIndex = response.getPageIndex();
				treasureGoodsData.totalCount = response.getTotalCount();

				if (0 == loadedCount) {
					clearGoodsList();
					goodsListManager.resetTreasureGoods(goods);
				} else if (loadedCount > 0) {
					goodsListManager.appendTreasureGoods(goods);
				}
				break;
			default:
				break;
			}

			goodsListManager.buildDisplayList(goods);
			ArrayList<ChestInfo> goodsList = goodsListManager.displayList;

			fillGoodsGrid(goodsListView, goodsList);

			isOk = true;
		} else if (null != response) {
			ResultCode resultCode = response.getResultCode();
			int errCode = resultCode.getNumber();
			showErrorByCode(errCode);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Binds the tabs, the gold label and the charge and buy buttons, so setContentView must
	 * already have run. The new-goods tab starts focused, with opaque orange text.
	 */
	public void initViews() {

		newGoodsButton = (Button) findViewById(R.id.btn_newGoods);
		ShoppingMallTab1ClickListener newGoodsTabListener = new ShoppingMallTab1ClickListener(this);
		newGoodsButton.setOnClickListener(newGoodsTabListener);
		newGoodsButton.setBackgroundResource(R.drawable.tag_shop_new_f);
		newGoodsButton.setTextColor(0xFFFFAE00);
		newGoodsButton.setGravity(Gravity.CENTER);

		hotGoodsButton = (Button) findViewById(R.id.btn_hotGoods);
		ShoppingMallTab2ClickListener hotGoodsTabListener = new ShoppingMallTab2ClickListener(this);
		hotGoodsButton.setOnClickListener(hotGoodsTabListener);

		equipGoodsButton = (Button) findViewById(R.id.btn_equipGoods);
		ShoppingMallTab3ClickListener equipGoodsTabListener = new ShoppingMallTab3ClickListener(this);
		equipGoodsButton.setOnClickListener(equipGoodsTabListener);

		propGoodsButton = (Button) findViewById(R.id.btn_propGoods);
		ShoppingMallTab4ClickListener propGoodsTabListener = new ShoppingMallTab4ClickListener(this);
		propGoodsButton.setOnClickListener(propGoodsTabListener);

		treasureGoodsButton = (Button) findViewById(R.id.btn_treasureGoods);
		ShoppingMallTab5ClickListener treasureGoodsTabListener = new ShoppingMallTab5ClickListener(this);
		treasureGoodsButton.setOnClickListener(treasureGoodsTabListener);

		TextView  goldAmount = (TextView) findViewById(R.id.goldAmount);
		// Gold comes from the timer registered as generateres, which fills a ResourceCost; the
		// amount is cast to int for display.
		ResourceGenerator levelInfo = 
				(ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost resourceCost = new ResourceCost();
		levelInfo.fillResources(resourceCost);
		goldAmount.setText(formatInt((int) resourceCost.gold));

		chargeButton = (Button) findViewById(R.id.btn_charge);
		chargeButton.setOnClickListener(new ChargeConfirmListener(this));

		Button   currencyButton = (Button) findViewById(R.id.btn_buyRes);
		currencyButton.setOnClickListener(new BuyResClickListener(this));
	}

	/**
	 * The tab whose code equals requestType gets its focused background and every other tab gets
	 * its unfocused one. A value outside 61441 to 61445 leaves all tabs unfocused.
	 */
	public void updateTabs(int requestType) {
		if (61441 == requestType) {
			newGoodsButton.setBackgroundResource(R.drawable.tag_shop_new_f);
		} else {
			newGoodsButton.setBackgroundResource(R.drawable.tag_shop_new_nf);
		}

		if (61442 == requestType) {
			hotGoodsButton.setBackgroundResource(R.drawable.tag_shop_hot_f);
		} else {
			hotGoodsButton.setBackgroundResource(R.drawable.tag_shop_hot_nf);
		}

		if (61443 == requestType) {
			equipGoodsButton.setBackgroundResource(R.drawable.tag_shop_equip_f);
		} else {
			equipGoodsButton.setBackgroundResource(R.drawable.tag_shop_equip_nf);
		}

		if (61444 == requestType) {
			propGoodsButton.setBackgroundResource(R.drawable.tag_shop_props_f);
		} else {
			propGoodsButton.setBackgroundResource(R.drawable.tag_shop_props_nf);
		}

		if (61445 == requestType) {
			treasureGoodsButton
					.setBackgroundResource(R.drawable.tag_shop_treasure_f);
		} else {
			treasureGoodsButton
					.setBackgroundResource(R.drawable.tag_shop_treasure_nf);
		}
	}

	/**
	 * Same flow as onCategoryResponse, always writing into newGoodsData and the manager's
	 * new-goods list.
	 */
	public boolean onNewGoodsResponse(GoodsListResp response) {
		dismissNetDialog();

		boolean isOk = false;
		if (null != response
				&& ResultCode.OK == response.getResultCode()) {
			newGoodsData.pageIndex = response.getPageIndex();
			newGoodsData.totalCount = response.getTotalCount();

			List<Goods> goods = response.getGoodsList();
			GoodsListManager goodsListManager = GameManager.getInstance().getGoodsListManager();

			if (0 == loadedCount) {
				clearGoodsList();
				goodsListManager.resetNewGoods(goods);
			} else if (loadedCount > 0) {
				goodsListManager.appendNewGoods(goods);
			}

			goodsListManager.buildDisplayList(goods);
			fillGoodsGrid(goodsListView, goodsListManager.displayList);

			isOk = true;
		} else if (null != response) {
			ResultCode resultCode = response.getResultCode();
			int errCode = resultCode.getNumber();
			showErrorByCode(errCode);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Re-reads gold the same way initViews does; it is called when a launched activity returns.
	 */
	public void refreshGoldAmount() {
		TextView goldAmount = (TextView) findViewById(R.id.goldAmount);
		ResourceGenerator levelInfo = 
			(ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost resourceCost = new ResourceCost();
		levelInfo.fillResources(resourceCost);
		goldAmount.setText(formatInt((int) resourceCost.gold));
	}

	/**
	 * Same flow for the hot tab, writing into hotGoodsData and the hot-goods list.
	 */
	public boolean onHotGoodsResponse(GoodsListResp response) {

		dismissNetDialog();

		boolean isOk = false;
		if (null != response
				&& ResultCode.OK == response.getResultCode()) {

			hotGoodsData.pageIndex = response.getPageIndex();
			hotGoodsData.totalCount = response.getTotalCount();

			List<Goods> goods = response.getGoodsList();
			GoodsListManager goodsListManager = GameManager.getInstance().getGoodsListManager();

			if (0 == loadedCount) {
				clearGoodsList();
				goodsListManager.resetHotGoods(goods);
			} else if (loadedCount > 0) {
				goodsListManager.appendHotGoods(goods);
			}

			goodsListManager.buildDisplayList(goods);
			ArrayList<ChestInfo> goodsList = goodsListManager.displayList;

			fillGoodsGrid(goodsListView, goodsList);



			isOk = true;
		} else if (null != response) {
			ResultCode resultCode = response.getResultCode();
			int errCode = resultCode.getNumber();
			showErrorByCode(errCode);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Removes every row, placeholders included. The null check covers calls made before the layout
	 * is bound.
	 */
	protected void clearGoodsList()
	{
		
		if (null != goodsListView) {
			goodsListView.removeAllViews();
		}
	}

	/**
	 * Gold is refreshed whatever the request or result code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		refreshGoldAmount();
		switch (resultCode) {
		default:
			return;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
	    super.onConfigurationChanged(newConfig);
	}

	/**
	 * goodsListView is the vertical container of horizontal rows that fillGoodsGrid extends.
	 */
	private ScrollView   goodsScrollView;          
	LinearLayout goodsListView;

	/**
	 * Order matters here. itemSize must be set before updateTextSize and addPlaceholderRows, and
	 * the views must be bound before initViews. The listener is added before the first request is
	 * sent, so this activity is registered when the reply arrives. If AppState.ready is false, the
	 * activity finishes before any layout or listener setup.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (false == AppState.ready) {
			finish();
			return;
		}

		/* Get Layout Resource */
		setContentView(R.layout.layout_shoppingmall);
		Button helpButton = (Button) findViewById(R.id.btn_help);
		helpButton.setOnClickListener(new HelpClickListener4(this, R.string.shoppingMallHelp));
		helpButton = (Button) findViewById(R.id.btn_close);
		helpButton.setOnClickListener(new CloseClickListener3(this));

		Intent param = getIntent();
		sourceTag = param.getStringExtra(IntentKeys.SOURCE_TAG_KEY);

		itemSize = computeColumnWidth();
		itemSizeBackup = itemSize;
		updateTextSize();

		goodsScrollView = (ScrollView) findViewById(R.id.sv_goodsView);
		goodsListView = (LinearLayout) findViewById(R.id.goodsListView);

		initViews();

		addPlaceholderRows(goodsListView);

		MessageSender.addListener(this);
		// The first page is always the new-goods page, matching the initial currentRequestType and
		// currentData.
		MessageSender.sendPacket(buildGoodsRequest(currentRequestType,
				newGoodsData));
		showNetWaitDialog(getString(R.string.dataRequesting));
	}

	@Override
	protected void onDestroy() {
		// Unregisters so that replies no longer reach a destroyed activity.
		MessageSender.removeListener(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The listener is removed here on the back key, and in onDestroy.
			MessageSender.removeListener(this);
			// Back sends RESULT_OK (-1) when the activity was opened from the charge source, and
			// RESULT_CANCELED (0) otherwise.
			if (IntentKeys.CHARGE_SOURCE.equals(sourceTag)) {
				setResult(-1, null);
			} else {
				setResult(0, null);
			}
			finish();
			break;
		default:
			break;
		}

		// super.onKeyDown runs for every key, including back after finish.
		return super.onKeyDown(keyCode, event);
	}
}
