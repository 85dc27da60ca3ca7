package com.evnomex.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowAlertDialog;

/** Steps the hero, shop and market job tests share: taps on views found by their tag, and a dialog's OK. */
final class HeroSteps {
	private HeroSteps() {
	}

	/** Taps the shown view whose tag is this value (a grid's goods cell). */
	static void tapTagged(LauncherDriver driver, Activity activity, Object tag) {
		View view = find(activity.getWindow().getDecorView(), tag);
		if (view == null) {
			throw new AssertionError("no view tagged " + tag + "; texts: " + LauncherDriver.texts(activity));
		}
		view.performClick();
		driver.run(500);
	}

	/** Taps the shown button of this id in the activity's window (a list row's button, an embedded tab's). */
	static void tapButton(LauncherDriver driver, Activity activity, int id) {
		View view = find(activity.getWindow().getDecorView(), id);
		if (view == null) {
			throw new AssertionError("no button " + id + "; texts: " + LauncherDriver.texts(activity));
		}
		view.performClick();
		driver.run(500);
	}

	private static View find(View view, Object tag) {
		if ((tag instanceof Integer ? view instanceof android.widget.Button && view.getId() == (Integer) tag
				: tag.equals(view.getTag())) && view.hasOnClickListeners()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), tag);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** OK on the latest alert dialog. */
	static void confirm(LauncherDriver driver) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		driver.run(1000);
	}
}
