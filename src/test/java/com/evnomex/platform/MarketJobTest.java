package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnomex.activity.BuildActivity;
import com.evnomex.activity.EquipmentsActivity;
import com.evnomex.activity.GenericPropActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.MarketActivity;
import com.evnomex.activity.SaleMyGoodsActivity;
import com.evnomex.activity.TreasureActivity;
import com.evnomex.game.GameManager;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex_8849.hszg.R;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.DynamicMessage;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The market job: one strengthening stone sold to the system from the knapsack, one strengthening a sword to +1; on
 * the sale tab that sword's and a chest's sell screens with their levels and prices, the chest consigned, and one of the
 * two stones left consigned in the market;
 * another player's stones on sale show on the stones tab (the tab strip marking it) and are bought, the copper going from
 * buyer to seller.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	/** Consigns one of the sell screen's goods at this unit price. */
	private void consign(SaleMyGoodsActivity sale, String price) {
		((EditText) sale.findViewById(R.id.et_selectnum)).setText("1");
		((EditText) sale.findViewById(R.id.et_unitprice)).setText(price);
		driver.run(1000);
		driver.click(R.id.btn_selectok);
		driver.run(1000);
	}

	@Test
	public void sellsAndConsignsGoods() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/hero"));
		driver.enterCity("mia", "Mia", "Mons");
		driver.server.give("Mia", 8001, 4);
		driver.server.give("Mia", 1002, 1); // a steel sword and a golden chest for the sale tab
		driver.server.give("Mia", 6002, 1);

		// one stone sold to the system from the knapsack
		driver.tapActor("treasure");
		TreasureActivity knapsack = driver.waitFor(TreasureActivity.class, 10000);
		driver.run(1000);
		HeroSteps.tapTagged(driver, knapsack, GameManager.getInstance().getGoodsManager().findItem(8).id);
		driver.waitFor(GenericPropActivity.class, 10000);
		driver.click(R.id.btn_Sell);
		Dialog sell = ShadowDialog.getLatestDialog();
		sell.findViewById(R.id.btn_confirm).performClick();
		driver.run(1000);
		knapsack = driver.waitFor(TreasureActivity.class, 10000);
		assertEquals(3, GameManager.getInstance().getGoodsManager().getItemCount(8));
		// the sword strengthened to +1 with a stone (its knapsack not reloaded after)
		HeroSteps.tapTagged(driver, knapsack, GameManager.getInstance().getGoodsManager().goods.get(0).id);
		driver.waitFor(EquipmentsActivity.class, 10000);
		driver.click(R.id.btn_strengthen);
		HeroSteps.confirm(driver);
		driver.current.finish();
		driver.waitFor(TreasureActivity.class, 10000).finish();
		driver.run(500);

		// a market on a free place, then one of the two stones consigned for 30 copper
		driver.waitFor(MainActivity.class, 10000);
		driver.tapActor("building2");
		driver.waitFor(BuildActivity.class, 10000);
		driver.click(8); // the market's build button
		for (int i = 0; i < 150 && GameManager.getInstance().getCityData().findBuilding(2) == null; i++) {
			driver.run(100);
		}
		driver.waitFor(MainActivity.class, 10000);
		driver.tapActor("building2");
		MarketActivity market = driver.waitFor(MarketActivity.class, 10000);
		HeroSteps.tapButton(driver, market, R.id.btn_sale);
		driver.run(500);
		driver.record(market);
		// the sword's row (rows 0-3 are the resources): its level +1, its quality frame, from 20 to 1.5 times its 300 copper
		// and half the +1's 100 (LevelRate 10 for quality 2: 100 / 10 times Param 51's 10)
		HeroSteps.tapButton(driver, market, 4);
		SaleMyGoodsActivity sale = driver.waitFor(SaleMyGoodsActivity.class, 10000);
		driver.record(sale);
		assertTrue(LauncherDriver.texts(sale).toString(), LauncherDriver.texts(sale).containsAll(Arrays.asList("Steel Sword", "Enter a price from 20 to 500.")));
		assertEquals("1", ((TextView) sale.findViewById(R.id.tv_goodslevel)).getText().toString());
		assertEquals(ColorUtils.getQualityBackground(2), shadowOf(sale.findViewById(R.id.iv_qualityLevelEffect).getBackground()).getCreatedFromResId());
		driver.back();
		// the chest's row (after the stones'), up to 1.5 times its 200 copper; consigned for 50, its row goes
		ListView saleRows = (ListView) market.getLocalActivityManager().getCurrentActivity().findViewById(R.id.lv_marketcontent);
		saleRows.setSelection(6);
		driver.run(300);
		HeroSteps.tapButton(driver, market, 6);
		sale = driver.waitFor(SaleMyGoodsActivity.class, 10000);
		assertTrue(LauncherDriver.texts(sale).toString(), LauncherDriver.texts(sale).containsAll(Arrays.asList("Golden Chest", "Enter a price from 20 to 300.")));
		consign(sale, "50");
		market = driver.waitFor(MarketActivity.class, 10000);
		assertEquals(6, saleRows.getAdapter().getCount());
		HeroSteps.tapButton(driver, market, 5); // the stones' row
		SaleMyGoodsActivity consign = driver.waitFor(SaleMyGoodsActivity.class, 10000);
		consign(consign, "30");

		market = driver.waitFor(MarketActivity.class, 10000);
		// the sale tab had the consign screen's result: the stones' row shows the one left
		View own = market.getLocalActivityManager().getCurrentActivity().findViewById(R.id.lv_marketcontent).findViewById(5);
		assertEquals("1", ((TextView) own.findViewById(R.id.tv_goodsnum)).getText().toString());
		HeroSteps.tapButton(driver, market, R.id.btn_mygoods);
		driver.run(1000);
		driver.record(market);
		assertTrue(LauncherDriver.texts(market).toString(), LauncherDriver.texts(market).contains("30"));
		assertEquals(1, GameManager.getInstance().getGoodsManager().getItemCount(8));

		// another player consigns two stones for 40 copper: they show on Mia's stones tab and she buys them
		OtherPlayer olaf = new OtherPlayer(driver.server, "olaf");
		driver.server.give("olaf", 8001, 2);
		DynamicMessage bag = (DynamicMessage) OtherPlayer.get(olaf.call(7, "PlayerInfoReq", "PlayerInfoAnswer",
				"player_id", olaf.id), "knapsack");
		Object stones = ((DynamicMessage) ((List<?>) OtherPlayer.get(bag, "treasure")).get(0)).getField(
				OtherPlayer.msg("Treasure").getDescriptorForType().findFieldByName("id"));
		DynamicMessage consigned = olaf.call(59, "Consign", "CommonAnswer", "goods", OtherPlayer.msg("Commodity",
				"units", 2, "buy_price", 40, "treasure", OtherPlayer.msg("Treasure", "id", stones)));
		assertEquals(0, ((EnumValueDescriptor) OtherPlayer.get(consigned, "err_code")).getNumber());
		long miaCopper = driver.server.copper("Mia"), olafCopper = driver.server.copper("olaf");
		HeroSteps.tapButton(driver, market, R.id.btn_buy);
		Activity buy = market.getLocalActivityManager().getCurrentActivity();
		int grainSelected = brightness(buy.findViewById(R.id.btn_tabgrain));
		HeroSteps.tapButton(driver, market, R.id.btn_tabstrengthenstone);
		driver.run(1000);
		driver.record(market);
		assertTrue(LauncherDriver.texts(market).toString(), LauncherDriver.texts(market).contains("40"));
		// the grain tab dims as it is left, and the stones' row fits whole in the list below the tabs
		assertTrue(grainSelected > brightness(buy.findViewById(R.id.btn_tabgrain)));
		ListView rows = (ListView) buy.findViewById(R.id.lv_marketcontent);
		assertTrue(rows.getHeight() + "", rows.getChildAt(0).getBottom() <= rows.getHeight());
		HeroSteps.tapButton(driver, market, 0); // the first row's buy button
		driver.run(1000);
		assertEquals(miaCopper - 40, driver.server.copper("Mia"), 2);
		assertEquals(olafCopper + 40, driver.server.copper("olaf"), 2);
		bag = (DynamicMessage) OtherPlayer.get(olaf.call(7, "PlayerInfoReq", "PlayerInfoAnswer", "player_id", olaf.id),
				"knapsack");
		assertEquals(0, bag.getRepeatedFieldCount(bag.getDescriptorForType().findFieldByName("treasure")));
		market.finish();
		driver.run(500);
		driver.tapActor("treasure");
		driver.waitFor(TreasureActivity.class, 10000);
		driver.run(1000);
		assertEquals(3, GameManager.getInstance().getGoodsManager().getItemCount(8));
		olaf.close();
	}

	private static int brightness(View tab) {
		int colour = ((GradientDrawable) tab.getBackground()).getColor().getDefaultColor();
		return Color.red(colour) + Color.green(colour) + Color.blue(colour);
	}
}
