package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evnomex.activity.EquipmentsActivity;
import com.evnomex.activity.GenericPropActivity;
import com.evnomex.activity.ShoppingMallActivity;
import com.evnomex.activity.TreasureActivity;
import com.evnomex.activity.TreasureChestActivity;
import com.evnomex.game.Building;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The shop and knapsack job: goods and a chest bought for gold in the shop show in the knapsack; too little gold is refused; a fruit and the loudspeaker are used from the knapsack. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopJobTest {
	/** The shop's goods ids: 1000000 + the Item table's goodsId (2002 loudspeaker, 1001 iron sword, 6001 wooden chest). */
	static final long LOUDSPEAKER = 1002002, IRON_SWORD = 1001001, WAR_HORSE = 1004001, WOODEN_CHEST = 1006001, GOLDEN_CHEST = 1006002;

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
		driver.server.raise("Sina", 1, 5000, 10, new int[0]); // 10 gold
		driver.enterCity("sina", "Sina", "Sion");
		driver.tapActor("shop");
		ShoppingMallActivity shop = driver.waitFor(ShoppingMallActivity.class, 10000);
		driver.run(1000);
		driver.record(shop);
		// the war horse's cell has the frame of its quality 2 (Item table)
		View frame = ((View) shop.getWindow().getDecorView().findViewWithTag(WAR_HORSE).getParent()).findViewById(R.id.iv_qualityLevelEffect);
		assertEquals(ColorUtils.getQualityBackground(2), shadowOf(frame.getBackground()).getCreatedFromResId());

		HeroSteps.tapTagged(driver, shop, LOUDSPEAKER);
		driver.waitFor(GenericPropActivity.class, 10000);
		driver.click(R.id.btn_saleOnConsignment);
		driver.run(1000);
		HeroSteps.tapTagged(driver, driver.waitFor(ShoppingMallActivity.class, 10000), IRON_SWORD);
		driver.waitFor(EquipmentsActivity.class, 10000);
		driver.click(R.id.btn_buy);
		HeroSteps.confirm(driver);

		// 3 gold left: the war horse's confirm names its 6 gold, then the shop refuses; so does a second loudspeaker
		HeroSteps.tapTagged(driver, driver.waitFor(ShoppingMallActivity.class, 10000), WAR_HORSE);
		EquipmentsActivity horse = driver.waitFor(EquipmentsActivity.class, 10000);
		assertTrue(LauncherDriver.texts(horse).toString(), LauncherDriver.texts(horse).containsAll(Arrays.asList("6", "Gold")));
		driver.click(R.id.btn_buy);
		assertTrue(LauncherDriver.texts(horse).toString(), LauncherDriver.texts(horse).contains("Buy War Horse for 6 gold?"));
		HeroSteps.confirm(driver);
		assertTrue(LauncherDriver.texts(horse).toString(), LauncherDriver.texts(horse).contains("Not enough gold."));
		driver.back(); // back drops the screen's listener, as a user leaves it
		HeroSteps.tapTagged(driver, driver.waitFor(ShoppingMallActivity.class, 10000), LOUDSPEAKER);
		GenericPropActivity loudspeaker = driver.waitFor(GenericPropActivity.class, 10000);
		driver.click(R.id.btn_saleOnConsignment);
		driver.record(loudspeaker);
		assertTrue(LauncherDriver.texts(loudspeaker).toString(), LauncherDriver.texts(loudspeaker).contains("Not enough gold."));
		driver.back();

		// chests: the golden one's confirm names its 4 gold and it is refused; the wooden one, 1 gold, is bought
		HeroSteps.tapTagged(driver, driver.waitFor(ShoppingMallActivity.class, 10000), GOLDEN_CHEST);
		TreasureChestActivity chest = driver.waitFor(TreasureChestActivity.class, 10000);
		driver.click(R.id.btn_saleOnConsignment);
		assertTrue(LauncherDriver.texts(chest).toString(), LauncherDriver.texts(chest).contains("Buy Golden Chest for 4 gold?"));
		HeroSteps.confirm(driver);
		assertTrue(LauncherDriver.texts(chest).toString(), LauncherDriver.texts(chest).contains("Not enough gold."));
		driver.back();
		HeroSteps.tapTagged(driver, driver.waitFor(ShoppingMallActivity.class, 10000), WOODEN_CHEST);
		chest = driver.waitFor(TreasureChestActivity.class, 10000);
		driver.record(chest);
		driver.click(R.id.btn_saleOnConsignment);
		assertTrue(LauncherDriver.texts(chest).toString(), LauncherDriver.texts(chest).contains("Buy Wooden Chest for 1 gold?"));
		HeroSteps.confirm(driver);
		shop = driver.waitFor(ShoppingMallActivity.class, 10000);
		assertEquals("2", ((android.widget.TextView) shop.findViewById(R.id.goldAmount)).getText().toString());

		driver.waitFor(ShoppingMallActivity.class, 10000).finish();
		driver.run(500);
		driver.tapActor("treasure");
		TreasureActivity knapsack = driver.waitFor(TreasureActivity.class, 10000);
		driver.run(1000);
		driver.record(knapsack);
		GoodsManager bag = GameManager.getInstance().getGoodsManager();
		assertEquals(1, bag.getItemCount(12));
		assertEquals(1, bag.goods.size());
		assertEquals("Iron Sword", bag.goods.get(0).name);
		assertNotNull(bag.findItem(12));
		assertEquals(1, bag.players.size());
		// 10 gold less the shop's prices (5, 2 and 1)
		assertEquals(2, driver.server.gold("Sina"));
		// the chest, opened from the knapsack: its name, text and sell price (50, Item table)
		HeroSteps.tapTagged(driver, knapsack, bag.players.get(0).lastUpdate);
		TreasureChestActivity owned = driver.waitFor(TreasureChestActivity.class, 10000);
		driver.record(owned);
		assertTrue(LauncherDriver.texts(owned).toString(), LauncherDriver.texts(owned).containsAll(Arrays.asList("Wooden Chest", "A chest. Open it with a key.", "50")));
		driver.back();

		// a money-tree fruit in the knapsack sells for 250 copper; used, its copper price (500, Item table) is credited
		knapsack.finish();
		driver.server.give("Sina", 2001, 1);
		driver.tapActor("treasure");
		knapsack = driver.waitFor(TreasureActivity.class, 10000);
		driver.run(1000);
		long copper = driver.server.copper("Sina");
		HeroSteps.tapTagged(driver, knapsack, fruit(bag).id);
		GenericPropActivity fruit = driver.waitFor(GenericPropActivity.class, 10000);
		driver.record(fruit);
		assertTrue(LauncherDriver.texts(fruit).toString(), LauncherDriver.texts(fruit).containsAll(Arrays.asList("250", "Copper")));
		driver.click(R.id.btn_Sell); // its Use button
		driver.run(1000);
		assertEquals(copper + 500, driver.server.copper("Sina"));
		assertEquals(null, fruit(bag));
		ResourceCost shown = new ResourceCost();
		((ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres")).fillResources(shown);
		assertEquals(copper + 500, shown.copper, 2);

		// the loudspeaker bought above, used: its line goes to the world and it leaves the knapsack
		knapsack = driver.waitFor(TreasureActivity.class, 10000);
		HeroSteps.tapTagged(driver, knapsack, bag.findItem(12).id);
		GenericPropActivity loudspeakerUse = driver.waitFor(GenericPropActivity.class, 10000);
		driver.click(R.id.btn_Sell); // its Use button
		Dialog line = ShadowDialog.getLatestDialog();
		((EditText) line.findViewById(R.id.et_inputInfo)).setText("Hear me");
		line.findViewById(R.id.btn_Send).performClick();
		driver.run(1000);
		driver.record(driver.front());
		assertEquals(0, bag.getItemCount(12));
		knapsack = driver.waitFor(TreasureActivity.class, 10000);
		knapsack.finish();
		driver.run(500);
		driver.tapActor("treasure");
		driver.waitFor(TreasureActivity.class, 10000);
		driver.run(1000);
		assertEquals(0, bag.getItemCount(12));
	}

	private static Building fruit(GoodsManager bag) {
		for (Building prop : bag.buildings) {
			if (prop.goodsId == 2001 && prop.count > 0) {
				return prop;
			}
		}
		return null;
	}
}
