package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evnomex.activity.EnhancedProductionActivity;
import com.evnomex.activity.MyCitiesActivity;
import com.evnomex.activity.ResInfoActivity;
import com.evnomex.activity.TransportResActivity;
import com.evnomex_8849.hszg.R;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The transport job: the market's carts (one a level, 1000 each) carry wood and stone from the main city
 * to the player's other city, where they arrive after the way; a load above the carts is refused. The world
 * map's transport on the other city sends carts there as well.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransportJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void cartsCarryTwoResourcesToTheOtherCity() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/military"));
		MilitarySteps steps = new MilitarySteps(driver);
		steps.role("tom");
		driver.server.build("tom", 8, 2);
		driver.server.found("tom", "Twin", 10, 10);
		steps.enter("tom");
		// a wood boost first: the stock sync after it leaves the market's carts
		driver.tapActor("gold");
		driver.waitFor(ResInfoActivity.class, 10000);
		driver.click(R.id.btn_strthenwood);
		EnhancedProductionActivity boost = driver.waitFor(EnhancedProductionActivity.class, 10000);
		driver.click(1);
		EconomyBuildJobTest.until(driver, boost::isFinishing, "no boost");
		driver.waitFor(ResInfoActivity.class, 10000).findViewById(R.id.btn_close).performClick();
		driver.run(1000);

		MyCitiesActivity cities = steps.open("mycity", MyCitiesActivity.class);
		ViewGroup list = (ViewGroup) cities.findViewById(R.id.ll_mycitieslist);
		assertEquals(2, list.getChildCount());
		list.getChildAt(1).findViewById(R.id.btn_transport).performClick();
		TransportResActivity transport = driver.waitFor(TransportResActivity.class, 5000);
		String most = ((TextView) transport.findViewById(R.id.tv_maxmoveresdesc)).getText().toString();
		assertTrue(most, most.endsWith("2000"));

		driver.type(R.id.et_woodselsum, "1500");
		driver.type(R.id.et_stoneselsum, "800");
		driver.run(800);
		driver.click(R.id.btn_selectok);
		assertEquals(transport.getString(R.string.selectOverMaxLimit), ShadowToast.getTextOfLatestToast());
		driver.type(R.id.et_woodselsum, "1200");
		driver.run(800);
		driver.record(transport);
		driver.click(R.id.btn_selectok);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(transport) + " " + ShadowToast.getTextOfLatestToast(), transport.isFinishing());

		// the cities' rows move the load at once: out of the main city (5000 each before), into the other
		driver.run(500);
		assertEquals("3800 4200", ((TextView) list.getChildAt(0).findViewById(R.id.tv_wood)).getText() + " "
				+ ((TextView) list.getChildAt(0).findViewById(R.id.tv_stone)).getText());
		assertEquals("6200 5800", ((TextView) list.getChildAt(1).findViewById(R.id.tv_wood)).getText() + " "
				+ ((TextView) list.getChildAt(1).findViewById(R.id.tv_stone)).getText());

		// from the world map, the other city's transport button sends the carts there too, named by the city
		cities.findViewById(R.id.btn_close).performClick();
		driver.run(500);
		steps.openMap();
		steps.find(10, 10);
		steps.button(114);
		transport = driver.waitFor(TransportResActivity.class, 5000);
		String way = ((TextView) transport.findViewById(R.id.tv_transportdesc)).getText().toString();
		assertTrue(way, way.endsWith(" Twin(10,10)"));
		driver.type(R.id.et_woodselsum, "300");
		driver.run(800);
		driver.click(R.id.btn_selectok);
		driver.run(1000);
		assertTrue(LauncherDriver.texts(transport) + " " + ShadowToast.getTextOfLatestToast(), transport.isFinishing());
		steps.closeMap();

		// after the way the other city has 1500 wood and 800 stone more (5000 each before)
		driver.server.advance(24 * 3600 * 1000L);
		cities = steps.open("mycity", MyCitiesActivity.class);
		List<String> twin = LauncherDriver.texts(cities);
		driver.record(cities);
		assertTrue(twin.toString(), twin.contains("6500") && twin.contains("5800"));
	}
}
