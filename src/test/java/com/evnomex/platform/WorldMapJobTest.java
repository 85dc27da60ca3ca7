package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnomex.Game;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.RolesSelectActivity;
import com.evnomex.battle.CityScreen;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The world map job: the city's map button opens the map, the server's tiles arrive, the own city is selected. */
@RunWith(RobolectricTestRunner.class)
public class WorldMapJobTest {
	private LauncherDriver driver;

	@After
	public void stop() {
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void mapShowsTheServersTilesWithTheOwnCityWhereTheServerPutIt() throws Exception {
		driver = new LauncherDriver();
		driver.launch();
		driver.waitFor(platformLogin.class, 20000);
		driver.type(R.id.edit_account, "bob");
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);
		driver.waitFor(RolesSelectActivity.class, 20000);
		driver.type(R.id.edit_monarchname, "Bob");
		driver.type(R.id.edit_cityname, "Bern");
		driver.click(R.id.btn_selectok);
		MainActivity main = driver.waitFor(MainActivity.class, 20000);

		// the city menu's world-map button (ViewMenuTouchListener) makes this call on the frame thread
		main.post(((CityScreen) Game.getInstance().getCurrentScreen())::sendCityRequest);
		driver.run(2000);
		assertTrue(Game.getInstance().getCurrentScreen() instanceof WorldMapScreen);

		// the map selects the own city once its tile arrives and offers "add to favourites" as the
		// second menu button (at the bottom of the 320x470 screen): a tap on it shows the tile's position
		View engine = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		tap(engine, 188, 453);
		driver.run(500);
		Dialog dialog = ShadowDialog.getLatestDialog();
		CityData city = GameManager.getInstance().getFriendInfo();
		assertEquals(String.valueOf((int) city.storage.x), text(dialog, R.id.et_posX));
		assertEquals(String.valueOf((int) city.storage.y), text(dialog, R.id.et_posY));
	}

	private static void tap(View view, int x, int y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}
}
