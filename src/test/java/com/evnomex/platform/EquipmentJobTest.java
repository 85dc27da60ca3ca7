package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.evnomex.activity.EquipmentsActivity;
import com.evnomex.activity.HeroActivity;
import com.evnomex.activity.HerosubEquipActivity;
import com.evnomex.activity.MakeEquipmentActivity;
import com.evnomex.activity.TreasureActivity;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsBean;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The equipment job: a sword of the knapsack strengthened with a stone and its copper (refused while the copper is
 * short) and fitted on the hero, its worn screen showing its level limit and price; a sword made from a drawing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EquipmentJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void strengthensFitsAndMakesEquipment() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/hero"));
		driver.server.raise("Erik", 1, 150); // less copper than the +1 costs
		driver.enterCity("erik", "Erik", "Eide");
		// the Item table's iron sword, two strengthening stones, the sword drawing and its other materials
		for (int cfg : new int[] { 1001, 8001, 8001, 10002, 10001, 7001 }) {
			driver.server.give("Erik", cfg, 1);
		}
		driver.tapActor("treasure");
		TreasureActivity knapsack = driver.waitFor(TreasureActivity.class, 10000);
		driver.run(1000);
		long sword = GameManager.getInstance().getGoodsManager().goods.get(0).id;
		HeroSteps.tapTagged(driver, knapsack, sword);
		EquipmentsActivity equipment = driver.waitFor(EquipmentsActivity.class, 10000);
		// the sword's own picture, its level limit and price from the Item table
		assertEquals(R.drawable.sword,
				shadowOf(((ImageView) equipment.findViewById(R.id.iv_equipment)).getDrawable()).getCreatedFromResId());
		// +1 of a quality 1 item costs 200 copper (StrengthenCost.csv): with 150 it is refused, stones kept
		driver.click(R.id.btn_strengthen);
		assertTrue(LauncherDriver.texts(equipment).toString(), LauncherDriver.texts(equipment).toString().contains("200"));
		assertTrue(LauncherDriver.texts(equipment).toString(), LauncherDriver.texts(equipment).toString().contains("Strengthen Iron Sword needs "));
		HeroSteps.confirm(driver);
		assertTrue(LauncherDriver.texts(equipment).toString(), LauncherDriver.texts(equipment).contains("Not enough copper."));
		assertEquals(2, GameManager.getInstance().getGoodsManager().getItemCount(8));
		driver.server.raise("Erik", 1, 1000);
		driver.click(R.id.btn_strengthen);
		HeroSteps.confirm(driver);
		driver.record(equipment);
		assertEquals(800, driver.server.copper("Erik"), 2);
		// the client's stock shows the copper left
		EconomyBuildJobTest.until(driver, () -> Math.abs(EconomyBuildJobTest.stock().copper - 800) < 20, "the old copper still shown");
		driver.click(R.id.btn_fitup);
		HeroSteps.confirm(driver);

		// the server's hero wears the sword at +1
		MessageSender.sendGetPlayerInfo(GameManager.getInstance().getPlayerInfo().playerId);
		driver.run(1000);
		GoodsBean worn = GameManager.getInstance().getItemData().getEquipment(1);
		assertNotNull(worn);
		assertEquals(sword, worn.id);
		assertEquals(1, worn.strengthenLevel);

		// the worn sword's screen shows its level limit and NPC price (Item.csv: 1, 100)
		driver.waitFor(TreasureActivity.class, 10000).finish();
		driver.run(500);
		driver.tapActor("heroface");
		HeroActivity hero = driver.waitFor(HeroActivity.class, 10000);
		driver.run(1000);
		driver.click(R.drawable.equip_weapon_default);
		HerosubEquipActivity wornScreen = driver.waitFor(HerosubEquipActivity.class, 10000);
		driver.record(wornScreen);
		assertEquals("1", ((TextView) wornScreen.findViewById(R.id.tv_levellimited)).getText().toString());
		assertEquals("100", ((TextView) wornScreen.findViewById(R.id.tv_npcprice)).getText().toString());
		wornScreen.finish();
		hero.finish();
		driver.run(500);
		driver.tapActor("makeequipment");
		MakeEquipmentActivity make = driver.waitFor(MakeEquipmentActivity.class, 10000);
		driver.run(1000);
		driver.click(R.id.btn_make);
		driver.run(1500);
		driver.record(make);
		// drawing and materials used up; the knapsack now holds the steel sword
		assertEquals("Steel Sword", GameManager.getInstance().getGoodsManager().goods.get(0).name);
		assertEquals(0, GameManager.getInstance().getGoodsManager().getItemCount(10));
	}
}
