package com.evnomex.platform;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import app.graphics.scene.ui.ImageActor;

import com.evnomex.Game;
import com.evnomex.activity.MailActivity;
import com.evnomex.activity.MailviewActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex.game.UnionInfo;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** A user's taps on the city screen's menu and the world map, for the military jobs' tests. */
final class MilitarySteps {
	private final LauncherDriver driver;

	MilitarySteps(LauncherDriver driver) {
		this.driver = driver;
	}

	/** A returning player's role (the tutorial done), made through the protocol so that its world can be set up first. */
	void role(String name) throws java.io.IOException {
		OtherPlayer player = new OtherPlayer(driver.server, name);
		player.call(109, "NewcomerGuideInfoV2", "NewcomerGuideInfoV2Answer", "is_finished", true, "stage", 1000);
		player.close();
	}

	/** Logs in with an account whose role exists already (its world made beforehand); the city screen comes up. */
	MainActivity enter(String account) {
		driver.launch();
		driver.waitFor(platformLogin.class, 20000);
		driver.type(R.id.edit_account, account);
		driver.type(R.id.edit_password, "secret");
		driver.click(R.id.btn_login);
		MainActivity main = driver.waitFor(MainActivity.class, 20000);
		driver.run(2000);
		return driver.waitFor(MainActivity.class, 1000);
	}

	/** A button of the city screen's menu (opened first when it is folded away). */
	void menu(String name) {
		if (driver.actorCentre(name) == null) {
			driver.tapActor("openclose");
		}
		driver.tapActor(name);
		driver.run(500);
	}

	/**
	 * The screen of a city menu's button, once it has stayed up for a second. The client's login again after an
	 * unanswered heartbeat sends the city's info (44), on which some screens close (MyCitiesActivity.onLeaveResult):
	 * such a screen is opened once more.
	 */
	<T extends android.app.Activity> T open(String button, Class<T> type) {
		for (int i = 0; i < 3; i++) {
			int from = driver.started.size();
			menu(button);
			driver.run(2500);
			for (int j = driver.started.size() - 1; j >= from; j--) {
				if (type.isInstance(driver.started.get(j)) && !driver.started.get(j).isFinishing()) {
					return driver.waitFor(type, 1000, j);
				}
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " stays up");
	}

	/** The city menu's world map (once the map is up it stays). */
	void openMap() {
		if (!(Game.getInstance().getCurrentScreen() instanceof WorldMapScreen)) {
			menu("worldmap");
			driver.run(1500);
		}
		assertTrue(Game.getInstance().getCurrentScreen() + " " + LauncherDriver.texts(driver.current),
				Game.getInstance().getCurrentScreen() instanceof WorldMapScreen);
	}

	/** The map's close button: back to the city. */
	void closeMap() {
		driver.tapActor("btnclose");
		driver.run(2500);
	}

	/** The map's search by position: the map moves there and selects the tile, which is returned. */
	UnionInfo find(int x, int y) {
		driver.tapActor("search");
		Dialog search = ShadowDialog.getLatestDialog();
		((TextView) search.findViewById(R.id.et_posX)).setText(Integer.toString(x));
		((TextView) search.findViewById(R.id.et_posY)).setText(Integer.toString(y));
		search.findViewById(R.id.btn_coordinateSearch).performClick();
		driver.run(1500);
		return (UnionInfo) field(Game.getInstance().getCurrentScreen(), "selectedTile");
	}

	/** Taps the map's bottom button that offers this action (BottomMenuListener's icon ids). */
	void button(int icon) {
		StringBuilder shown = new StringBuilder();
		for (int i = 1; i <= 5; i++) {
			ImageActor button = (ImageActor) ((app.graphics.scene.Stage) field(Game.getInstance().getCurrentScreen(),
					"bottomMenuLayer")).findActor("button" + i);
			if (driver.actorCentre("button" + i) != null && button.getIconId() == icon) {
				driver.tapActor("button" + i);
				return;
			}
			shown.append(button.getIconId()).append(' ');
		}
		throw new AssertionError("no button " + icon + " among " + shown);
	}

	/** The mail box's rows of the tab it shows, each opened in turn: its title and its body's text. */
	List<String> mails(MailActivity mails) {
		ListView list = mails.findViewById(R.id.lv_maillist);
		List<String> opened = new ArrayList<>();
		for (int row = 0; row < list.getChildCount(); row++) {
			list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
			MailviewActivity view = driver.waitFor(MailviewActivity.class, 5000);
			driver.record(view);
			TextView body = view.findViewById(R.id.tv_mailcontent);
			opened.add(((TextView) view.findViewById(R.id.mailviewitle)).getText() + " / " + (body == null ? "" : body.getText()));
			view.finish();
			driver.run(500);
		}
		driver.waitFor(MailActivity.class, 5000);
		return opened;
	}

	static Object field(Object of, String name) {
		try {
			java.lang.reflect.Field field = of.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(of);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
