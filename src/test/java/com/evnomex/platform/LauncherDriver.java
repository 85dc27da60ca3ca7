package com.evnomex.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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
	/** Each Activity started for a result: the Activity its result goes to, the asking tab's id, the request code. */
	private final java.util.Map<Activity, Object[]> resultTo = new java.util.HashMap<>();
	/** Each Intent started, the Activity that started it (a tabbed screen for its tabs) and the asking tab's id. */
	private final java.util.Map<Intent, Object[]> startedBy = new java.util.IdentityHashMap<>();
	private File shots;
	private int shotCount;

	LauncherDriver() throws IOException {
		server = StandInServer.start(InetAddress.getLoopbackAddress(), 0, 0, new File("src/main/data/gmres"));
		Context app = RuntimeEnvironment.getApplication();
		// A phone's ActivityThread has a system context, which the framework asks when an Activity starts
		// another inside it (LocalActivityManager, the tabbed screens); Robolectric leaves it empty.
		// and whose package manager tells the SDK sandbox's package (a phone without one answers none)
		org.robolectric.util.ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mSystemContext",
				RuntimeEnvironment.systemContext);
		android.content.pm.PackageManager pm = RuntimeEnvironment.systemContext.getPackageManager();
		Object binder = org.robolectric.util.ReflectionHelpers.getField(pm, "mPM");
		org.robolectric.util.ReflectionHelpers.setField(pm, "mPM", java.lang.reflect.Proxy.newProxyInstance(
				binder.getClass().getClassLoader(), binder.getClass().getInterfaces(),
				(proxy, method, args) -> method.getName().equals("getSdkSandboxPackageName") ? null
						: method.invoke(binder, args)));
		// A phone's Activity that is a tab of a tabbed screen answers that screen as its parent.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityPreCreated(Activity activity, Bundle state) {
				Activity parent = ReflectionHelpers.getField(activity, "mParent");
				if (parent != null) {
					shadowOf(activity).setParent(parent);
				}
			}

			public void onActivityCreated(Activity activity, Bundle state) {}
			public void onActivityStarted(Activity activity) {}
			public void onActivityResumed(Activity activity) {}
			public void onActivityPaused(Activity activity) {}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
			public void onActivityDestroyed(Activity activity) {}
		});
		// The host notes who starts each Activity, so that a result goes back to the one that asked for it.
		((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation()
				.addMonitor(new android.app.Instrumentation.ActivityMonitor() {
					@Override
					public android.app.Instrumentation.ActivityResult onStartActivity(Context who, Intent intent,
							Bundle options) {
						// a tab asks through its tabbed screen (startActivityFromChild), which hands the result to
						// the tab of that id: the tab shown, the one a user's tap reaches
						boolean tab = who instanceof android.app.ActivityGroup
								&& java.util.Arrays.stream(new Throwable().getStackTrace())
										.anyMatch(f -> f.getMethodName().endsWith("startActivityFromChild"));
						startedBy.put(intent, new Object[] { who, !tab ? null : ReflectionHelpers.getField(
								((android.app.ActivityGroup) who).getLocalActivityManager().getCurrentActivity(),
								"mEmbeddedID") });
						return null;
					}
				});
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

	/**
	 * Runs the program for about ms milliseconds of real time (the network answers meanwhile). As a phone does,
	 * an Activity that finishes hands its result to the one that started it for a result, and the front task
	 * (getRunningTasks) is the Activity in front.
	 */
	void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				// the same start as recorded with its request code (the host's list of every start)
				ShadowActivity.IntentForResult request = shadowOf(started.get(started.size() - 1))
						.getNextStartedActivityForResult();
				Object[] by = startedBy.remove(next);
				if (next.getComponent() != null) {
					start(next, by != null && by[0] instanceof Activity && request != null && request.requestCode >= 0
							? new Object[] { by[0], by[1], request.requestCode } : null);
				}
			}
			for (int i = 0; i < controllers.size(); i++) {
				ActivityController<? extends Activity> c = controllers.get(i);
				if (c.get().isFinishing() && !c.get().isDestroyed()) {
					Object[] to = resultTo.remove(c.get());
					if (to != null && !((Activity) to[0]).isDestroyed()) {
						// in the form a phone's SDK 35 hands it on, with its caller: a tabbed screen passes it to its tab
						ReflectionHelpers.callInstanceMethod(Activity.class, to[0], "dispatchActivityResult",
								ReflectionHelpers.ClassParameter.from(String.class, (String) to[1]),
								ReflectionHelpers.ClassParameter.from(int.class, (Integer) to[2]),
								ReflectionHelpers.ClassParameter.from(int.class, shadowOf(c.get()).getResultCode()),
								ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(c.get()).getResultIntent()),
								ReflectionHelpers.ClassParameter.from(android.app.ComponentCaller.class,
										new android.app.ComponentCaller(((Activity) to[0]).getActivityToken(), null)),
								ReflectionHelpers.ClassParameter.from(String.class, "sending result"));
					}
					c.pause().stop().destroy();
				}
			}
			Activity top = front();
			if (top instanceof framework.BaseActivity && common.ActivityHolder.activity != top) {
				// as on a phone, the engine window that a closed one uncovers is resumed: it takes the engine's globals back
				controllers.get(started.indexOf(top)).pause().resume();
			}
			if (top != null) {
				ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
				task.topActivity = top.getComponentName();
				task.baseActivity = started.get(0).getComponentName();
				shadowOf(top.getSystemService(ActivityManager.class)).setTasks(List.of(task));
			}
			sleep(5);
		} while (System.currentTimeMillis() < end);
	}

	/** The Activity in front: the last one started that is neither finishing nor destroyed, or null. */
	Activity front() {
		for (int i = controllers.size() - 1; i >= 0; i--) {
			Activity a = controllers.get(i).get();
			if (!a.isFinishing() && !a.isDestroyed()) {
				return a;
			}
		}
		return null;
	}

	/** The BACK key on the Activity in front, as a user presses it; current is then the Activity in front. */
	void back() {
		Activity top = front();
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(300);
		current = front();
	}

	/** Starts the Activity an Intent names, as the host does: CLEAR_TOP finishes what stands above an instance. */
	private void start(Intent intent, Object[] forResult) {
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
			ActivityController<? extends Activity> c = Robolectric.buildActivity(
					Class.forName(name).asSubclass(Activity.class), intent);
			if (forResult != null) {
				resultTo.put(c.get(), forResult);
			}
			bringUp(c.setup());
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

	/**
	 * A new player's whole start as a user does it: the launcher, login with the account (password "secret"),
	 * the role screen with the monarch's and the city's names, then the city screen (a new player's tutorial
	 * is left as a user leaves it). Returns the city screen's Activity, ready for taps.
	 */
	com.evnomex.activity.MainActivity enterCity(String account, String monarch, String city) {
		launch();
		waitFor(platformLogin.class, 20000);
		type(com.evnomex_8849.hszg.R.id.edit_account, account);
		type(com.evnomex_8849.hszg.R.id.edit_password, "secret");
		click(com.evnomex_8849.hszg.R.id.btn_login);
		passPrologue();
		type(com.evnomex_8849.hszg.R.id.edit_monarchname, monarch);
		type(com.evnomex_8849.hszg.R.id.edit_cityname, city);
		click(com.evnomex_8849.hszg.R.id.btn_selectok);
		com.evnomex.activity.MainActivity main = waitFor(com.evnomex.activity.MainActivity.class, 20000);
		leaveTutorial();
		return main;
	}

	/**
	 * A new account's first login passes its prologue as a user does: next on each line of the story, back
	 * to leave its battle (or its result); returns once the role screen is in front.
	 */
	void passPrologue() {
		passPrologue(false);
	}

	/** The same; one who watches lets the battle play to its result and closes that with its button. */
	void passPrologue(boolean watch) {
		long end = System.currentTimeMillis() + 60000;
		while (!(front() instanceof com.evnomex.activity.RolesSelectActivity)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no role screen after the prologue; texts: " + texts(front()));
			}
			if (watch && front() instanceof com.evnomex.activity.BattleNewResultActivity) {
				current = front();
				click(com.evnomex_8849.hszg.R.id.btn_close);
			} else if (!watch && (front() instanceof com.evnomex.activity.MainActivity
					|| front() instanceof com.evnomex.activity.BattleNewResultActivity)) {
				back();
			} else if (front() instanceof com.evnomex.gameguider.GameDramaGuider) {
				Dialog guide = com.evnomex.gameguider.GuiderManager.getInstance().getGuider("GameDramaGuider");
				View next = guide == null ? null : guide.findViewById(com.evnomex_8849.hszg.R.id.guider_next);
				if (next != null && next.getVisibility() == View.VISIBLE) {
					next.performClick();
				}
			}
			run(100);
		}
		current = front();
	}

	/** Logs out as a user does: the city's system page, its logout button; returns on the login form. */
	void logOut() {
		if (actorCentre("system") == null) {
			tapActor("openclose");
		}
		tapActor("system");
		waitFor(MoreActivity.class, 10000);
		click(com.evnomex_8849.hszg.R.id.btn_logout);
		waitFor(platformLogin.class, 10000);
	}

	/**
	 * Leaves a new player's tutorial as a user does: its escape button, then OK on "leave the tutorial?";
	 * returns once the server has taken it and the city takes taps. Does nothing when the tutorial is done.
	 */
	void leaveTutorial() {
		long end = System.currentTimeMillis() + 20000;
		while (!com.evnomex.game.GameManager.getInstance().getPlayerInfo().newcomer) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("tutorial not left; texts: " + texts(current));
			}
			for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
				View escape = dialog.isShowing() ? dialog.findViewById(com.evnomex_8849.hszg.R.id.guider_escape) : null;
				if (escape != null && escape.getVisibility() == View.VISIBLE) {
					escape.performClick();
					run(100);
					android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
					confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
				}
			}
			run(100);
		}
		run(300);
	}

	/** The engine View of the current Activity (an engine screen: the city, the world map, a battle). */
	View engineView() {
		return ((ViewGroup) front().findViewById(android.R.id.content)).getChildAt(0);
	}

	/** A finger's tap at (x, y) of the engine View: down, then up, with frames run between and after. */
	void tap(float x, float y) {
		View view = engineView();
		long t = android.os.SystemClock.uptimeMillis();
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		run(50);
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
		run(200);
	}

	/** A finger's drag on the engine View from (x, y) by (dx, dy), in ten moves. */
	void drag(float x, float y, float dx, float dy) {
		View view = engineView();
		long t = android.os.SystemClock.uptimeMillis();
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20,
					android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
			run(20);
		}
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 240, android.view.MotionEvent.ACTION_UP,
				x + dx, y + dy, 0));
		run(200);
	}

	/**
	 * Taps the centre of the shown actor of this name on the current engine screen through the engine View,
	 * as a user's finger would; fails when no such actor is shown. An actor of a map (a stage as large as the
	 * View) that lies off the View or near its edges is first dragged towards the middle, as a user does.
	 */
	void tapActor(String name) {
		Object[] found = find(name);
		if (found == null) {
			throw new AssertionError("no actor " + name + " shown on " + front());
		}
		View view = engineView();
		float w = view.getWidth(), h = view.getHeight();
		float[] centre = actorCentre(name);
		app.graphics.scene.Stage stage = (app.graphics.scene.Stage) found[0];
		if (stage.getWidth() >= w && stage.getHeight() >= h
				&& (centre[0] < w * 0.15f || centre[0] > w * 0.85f || centre[1] < h * 0.2f || centre[1] > h * 0.75f)) {
			drag(w / 2, h / 2, w / 2 - centre[0], h / 2 - centre[1]);
			centre = actorCentre(name);
		}
		tap(centre[0], centre[1]);
	}

	/** The centre in View coordinates of the shown actor of this name on the current engine screen, or null. */
	float[] actorCentre(String name) {
		Object[] found = find(name);
		if (found == null) {
			return null;
		}
		app.graphics.scene.Stage stage = (app.graphics.scene.Stage) found[0];
		app.scene.Actor actor = (app.scene.Actor) found[1];
		// Stage.hit: an actor at (x, y) of its stage is at (x * scaleX, y * scaleY) on the View
		return new float[] { (actor.getX() + actor.getWidth() * actor.getScaleX() / 2) * stage.getScaleX(),
				(actor.getY() + actor.getHeight() * actor.getScaleY() / 2) * stage.getScaleY() };
	}

	/** The shown stage of the current engine screen that holds a shown actor of this name, and that actor. */
	private Object[] find(String name) {
		Object screen = ((framework.BaseActivity) front()).getScreenRouter().getCurrentScreen();
		for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
			for (java.lang.reflect.Field field : c.getDeclaredFields()) {
				if (!app.graphics.scene.Stage.class.isAssignableFrom(field.getType())) {
					continue;
				}
				field.setAccessible(true);
				try {
					app.graphics.scene.Stage stage = (app.graphics.scene.Stage) field.get(screen);
					app.scene.Actor actor = stage == null || !stage.isVisible() || !stage.isEnabled() ? null
							: stage.findActor(name);
					if (actor != null && actor.isVisible() && actor.isEnabled()) {
						return new Object[] { stage, actor };
					}
				} catch (IllegalAccessException e) {
					throw new AssertionError(e);
				}
			}
		}
		return null;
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
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) { // with the dialogs that it shows over it
			if (dialog.isShowing() && ((android.view.ContextThemeWrapper) dialog.getContext()).getBaseContext() == activity) {
				dialog.getWindow().getDecorView().draw(canvas);
			}
		}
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
