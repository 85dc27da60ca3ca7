package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evnomex.activity.EquipmentsActivity;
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

/** The equipment job: a sword of the knapsack strengthened with a stone and fitted on the hero; a sword made from a drawing. */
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
		driver.enterCity("erik", "Erik", "Eide");
		// the Item table's iron sword, two strengthening stones, the sword drawing and its other materials
		for (int cfg : new int[] { 1001, 8001, 8001, 10002, 10001, 7001 }) {
			driver.server.give("Erik", cfg, 1);
		}
		driver.tapActor("treasure");
		TreasureActivity knapsack = driver.waitFor(TreasureActivity.class, 10000);
		driver.run(1000);
		long sword = GameManager.getInstance().getResourceData().goods.get(0).id;
		HeroSteps.tapTagged(driver, knapsack, sword);
		EquipmentsActivity equipment = driver.waitFor(EquipmentsActivity.class, 10000);
		driver.click(R.id.btn_strengthen);
		HeroSteps.confirm(driver);
		driver.record(equipment);
		driver.click(R.id.btn_fitup);
		HeroSteps.confirm(driver);

		// the server's hero wears the sword at +1
		MessageSender.sendGetPlayerInfo(GameManager.getInstance().getStringData().playerId);
		driver.run(1000);
		GoodsBean worn = GameManager.getInstance().getItemData().getEquipment(1);
		assertNotNull(worn);
		assertEquals(sword, worn.id);
		assertEquals(1, worn.strengthenLevel);

		driver.waitFor(TreasureActivity.class, 10000).finish();
		driver.run(500);
		driver.tapActor("makeequipment");
		MakeEquipmentActivity make = driver.waitFor(MakeEquipmentActivity.class, 10000);
		driver.run(1000);
		driver.click(R.id.btn_make);
		driver.run(1500);
		driver.record(make);
		// drawing and materials used up; the knapsack now holds the steel sword
		assertEquals("Steel Sword", GameManager.getInstance().getResourceData().goods.get(0).name);
		assertEquals(0, GameManager.getInstance().getResourceData().getItemCount(10));
	}
}
