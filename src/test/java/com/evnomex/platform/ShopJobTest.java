package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evnomex.activity.EquipmentsActivity;
import com.evnomex.activity.GenericPropActivity;
import com.evnomex.activity.ShoppingMallActivity;
import com.evnomex.activity.TreasureActivity;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsManager;
import com.evnomex_8849.hszg.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The shop and knapsack job: two goods bought for gold in the shop show in the knapsack. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopJobTest {
	/** The shop's goods ids: 1000000 + the Item table's goodsId (2002 loudspeaker, 1001 iron sword). */
	static final long LOUDSPEAKER = 1002002, IRON_SWORD = 1001001;

	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void boughtGoodsShowInTheKnapsack() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/hero"));
		driver.enterCity("sina", "Sina", "Sion");
		driver.tapActor("shop");
		ShoppingMallActivity shop = driver.waitFor(ShoppingMallActivity.class, 10000);
		driver.run(1000);
		driver.record(shop);

		HeroSteps.tapTagged(driver, shop, LOUDSPEAKER);
		driver.waitFor(GenericPropActivity.class, 10000);
		driver.click(R.id.btn_saleOnConsignment);
		driver.run(1000);
		HeroSteps.tapTagged(driver, driver.waitFor(ShoppingMallActivity.class, 10000), IRON_SWORD);
		driver.waitFor(EquipmentsActivity.class, 10000);
		driver.click(R.id.btn_buy);
		HeroSteps.confirm(driver);

		driver.waitFor(ShoppingMallActivity.class, 10000).finish();
		driver.run(500);
		driver.tapActor("treasure");
		TreasureActivity knapsack = driver.waitFor(TreasureActivity.class, 10000);
		driver.run(1000);
		driver.record(knapsack);
		GoodsManager bag = GameManager.getInstance().getResourceData();
		assertEquals(1, bag.getItemCount(12));
		assertEquals(1, bag.goods.size());
		assertEquals("Iron Sword", bag.goods.get(0).name);
		assertNotNull(bag.findItem(12));
		// 100 gold less the shop's prices (5 and 2)
		assertEquals(93, driver.server.gold("Sina"));
	}
}
