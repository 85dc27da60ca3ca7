package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import app.graphics.scene.Stage;
import app.graphics.scene.ui.LabelActor;
import app.scene.Actor;

import com.evnomex.Game;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex_8849.hszg.R;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.DynamicMessage;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The world map job: drags show the next tiles, each place once; the search finds the other player's
 * city by its name and by the player's name, and tells of a name that no city has; the found city's tile
 * shows its owner's alliance.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapSearchJobTest {
	private LauncherDriver driver;
	private OtherPlayer bob;

	@After
	public void stop() throws Exception {
		if (bob != null) {
			bob.close();
		}
		if (driver != null) {
			driver.stop();
		}
	}

	@Test
	public void dragsShowNewTilesAndSearchFindsTheCityWithItsAlliance() throws Exception {
		driver = new LauncherDriver();
		driver.recordTo(new File("target/screens/worldmap"));
		bob = new OtherPlayer(driver.server, "Bob");
		driver.server.raise("Bob", 5, 100000);
		assertEquals(0, ((EnumValueDescriptor) OtherPlayer.get(bob.call(2000, "CreateUnionRequest", "ResultMessage",
				"ally_name", "Northmen"), "err_code")).getNumber());
		driver.enterCity("ann", "Ann", "Avalon");
		driver.tapActor("worldmap");
		driver.run(1500);
		WorldMapScreen map = (WorldMapScreen) Game.getInstance().getCurrentScreen();

		Set<String> before = tiles(map);
		float[][] drags = { { -200, 0 }, { 0, -180 }, { -200, -180 } };
		for (float[] d : drags) {
			driver.drag(240, 300, d[0], d[1]);
			driver.run(500);
			Set<String> after = tiles(map);
			assertTrue("new tiles after a drag by " + d[0] + "," + d[1], after.size() > before.size());
			assertTrue(after.containsAll(before));
			assertCovered(layer(map, "worldLayer"));
			before = after;
		}
		driver.record(driver.current);

		search(R.id.et_playerName, "Bob", R.id.btn_playerNameSearch);
		// where the server put Bob's city
		DynamicMessage kingdom = bob.call(5, "KingdomInfoReq", "KingdomInfoAnswer", "player_id", bob.id);
		DynamicMessage pos = (DynamicMessage) OtherPlayer.get(
				(DynamicMessage) ((List<?>) OtherPlayer.get(kingdom, "city_info")).get(0), "pos");
		int[] bobs = { (Integer) OtherPlayer.get(pos, "x"), (Integer) OtherPlayer.get(pos, "y") };
		assertCentred(map, bobs);
		driver.tapActor(bobs[0] + "," + bobs[1]);
		driver.record(driver.current);
		assertEquals("Northmen", ((LabelActor) layer(map, "bottomMenuLayer").findActor("txtuniondesc")).getText());

		// a drag back over known places adds none twice
		driver.drag(240, 300, 150, 150);
		driver.drag(240, 300, -150, -150);
		tiles(map);
		driver.drag(240, 300, 150, 150);
		search(R.id.et_cityName, "Bobburg", R.id.btn_cityNameSearch);
		assertCentred(map, bobs);

		search(R.id.et_cityName, "Nowhere", R.id.btn_cityNameSearch);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("No such city.", shadowOf(alert).getMessage().toString());
	}

	/** The map is centred on the tile at place: the camera is there and the tile stands mid-view. */
	private static void assertCentred(WorldMapScreen map, int[] place) throws Exception {
		assertEquals(place[0] + "," + place[1], (int) map.getTopLeft().x + "," + (int) map.getTopLeft().y);
		Stage layer = layer(map, "worldLayer");
		Actor tile = layer.findActor(place[0] + "," + place[1]);
		assertTrue(Math.abs(tile.getX() + tile.getWidth() / 2 - layer.getWidth() / 2) < tile.getWidth());
		assertTrue(Math.abs(tile.getY() + tile.getHeight() / 2 - layer.getHeight() / 2) < tile.getHeight());
	}

	/** Opens the map's search dialog by its button, types the name and taps the search button. */
	private void search(int field, String name, int button) {
		driver.tapActor("search");
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(field)).setText(name);
		dialog.findViewById(button).performClick();
		driver.run(1500);
	}

	/** The names of the map's tiles ("x,y"); fails when a place has two. */
	private static Set<String> tiles(WorldMapScreen map) throws Exception {
		Set<String> names = new HashSet<>();
		for (Actor actor : layer(map, "worldLayer").getActors()) {
			if (actor.getName().matches("-?\\d+,-?\\d+")) {
				assertTrue("two tiles at " + actor.getName(), names.add(actor.getName()));
			}
		}
		return names;
	}

	/** Every part of the view shows a tile. */
	private static void assertCovered(Stage layer) {
		for (float x = 2; x < layer.getWidth(); x += 16) {
			for (float y = 2; y < layer.getHeight(); y += 16) {
				boolean covered = false;
				for (Actor a : layer.getActors()) {
					covered |= a.getName().contains(",") && x >= a.getX() && x < a.getX() + a.getWidth()
							&& y >= a.getY() && y < a.getY() + a.getHeight();
				}
				assertTrue("no tile at " + x + "," + y, covered);
			}
		}
	}

	private static Stage layer(WorldMapScreen map, String name) throws Exception {
		java.lang.reflect.Field field = WorldMapScreen.class.getDeclaredField(name);
		field.setAccessible(true);
		return (Stage) field.get(map);
	}
}
