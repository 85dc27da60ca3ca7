package com.evnomex.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.io.FileWriter;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The host's part of a start under Robolectric, as a phone does it: the stand-in server on a free loopback
 * port, the app's server setting pointed at it, the launcher started, and every Activity that the program
 * starts brought up in turn while the main looper runs. Everything else is the program's own code.
 */
final class LauncherDriver {
	final StandInServer server;
	Activity current;
	final List<Activity> started = new ArrayList<>();
	private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
	private File shots;
	private int shotCount;

	LauncherDriver() throws IOException {
		server = StandInServer.start(InetAddress.getLoopbackAddress(), 0, 0, new File("src/main/data/gmres"));
		Context app = RuntimeEnvironment.getApplication();
		try (Writer out = new FileWriter(new File(app.getFilesDir(), "server.properties"))) {
			out.write("version.host=127.0.0.1\nversion.port=" + server.port()
					+ "\nlogin.host=127.0.0.1\nlogin.port=" + server.port() + "\n");
		}
	}

	/** Screenshots of each screen passed go to this folder, with the texts shown printed. */
	void recordTo(File folder) {
		shots = folder;
		folder.mkdirs();
	}

	void launch() {
		bringUp(Robolectric.buildActivity(platformLogo.class).setup());
	}

	private void bringUp(ActivityController<? extends Activity> controller) {
		Activity activity = controller.get();
		current = activity;
		started.add(activity);
		controllers.add(controller);
		run(300);
		if (shots != null) {
			record(activity);
		}
	}

	/** Runs the program for about ms milliseconds of real time (the network answers meanwhile). */
	void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				start(next);
			}
			for (int i = 0; i < controllers.size(); i++) {
				ActivityController<? extends Activity> c = controllers.get(i);
				if (c.get().isFinishing() && !c.get().isDestroyed()) {
					c.pause().stop().destroy();
				}
			}
			sleep(5);
		} while (System.currentTimeMillis() < end);
	}

	/** Starts the Activity an Intent names, as the host does: CLEAR_TOP finishes what stands above an instance. */
	private void start(Intent intent) {
		String name = intent.getComponent().getClassName();
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			for (int i = controllers.size() - 1; i >= 0; i--) {
				Activity a = controllers.get(i).get();
				if (a.getClass().getName().equals(name) && !a.isFinishing()) {
					for (int j = i + 1; j < controllers.size(); j++) {
						controllers.get(j).get().finish();
					}
					if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
						controllers.get(i).newIntent(intent);
						current = a;
						return;
					}
					a.finish();
					break;
				}
			}
		}
		try {
			bringUp(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the program until an Activity of this type is up (a tutorial may stand over it), or fails after ms. */
	<T extends Activity> T waitFor(Class<T> type, long ms) {
		return waitFor(type, ms, 0);
	}

	/** The same, counting only the Activities started from index from of started on. */
	<T extends Activity> T waitFor(Class<T> type, long ms, int from) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			for (int i = started.size() - 1; i >= from; i--) {
				Activity a = started.get(i);
				if (type.isInstance(a) && !a.isFinishing() && !a.isDestroyed()) {
					current = a;
					return type.cast(a);
				}
			}
			run(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " after " + ms + " ms; shown: " + current
				+ ", toast: " + ShadowToast.getTextOfLatestToast() + ", texts: " + texts(current));
	}

	void type(int id, String text) {
		((TextView) current.findViewById(id)).setText(text);
	}

	void click(int id) {
		current.findViewById(id).performClick();
		run(100);
	}

	void stop() {
		server.stop();
	}

	/** The texts shown by the current screen, its latest dialog and its latest toast. */
	static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<>();
		if (activity != null && activity.getWindow() != null) {
			collect(activity.getWindow().getDecorView(), texts);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
			collect(dialog.getWindow().getDecorView(), texts);
		}
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0
				&& (((TextView) view).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) == 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** Writes a screenshot of the screen (Robolectric's native graphics) and prints its texts. */
	void record(Activity activity) {
		View root = activity.getWindow().getDecorView();
		int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String name = String.format("%02d-%s.png", ++shotCount, activity.getClass().getSimpleName());
		try (FileOutputStream out = new FileOutputStream(new File(shots, name))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		System.out.println("[screen] " + name + ": " + texts(activity)
				+ (ShadowToast.getTextOfLatestToast() != null ? " toast: " + ShadowToast.getTextOfLatestToast() : ""));
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
